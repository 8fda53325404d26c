package com.by.puppygo.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws one bitmap, or a part of it, into a rectangle of a canvas.
 */
public class BitmapPainter {

    private final Bitmap bitmap;

    public BitmapPainter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * A null src draws the whole bitmap. The chosen part is scaled to fill dst, whatever its size.
     */
    public void draw(Canvas canvas, Paint paint, Rect src, Rect dst) {
        canvas.drawBitmap(bitmap, src, dst, paint);
    }
}

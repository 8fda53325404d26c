/*
 * Joystick-style control view: a paw knob follows the finger inside a circle, a background bitmap
 * rotates toward the drag angle while pressed, and the angle picks a direction code. A press
 * starts a Timer whose RemoteTimerTask reports that code to the RemoteListener every 60 ms once
 * the finger leaves the dead zone. A release recentres the knob, sets the code to 17 and cancels
 * the timer. onMeasure sets the sizes and bounds that onDraw and onTouchEvent read, so it must run
 * first.
 */
package com.by.puppygo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.by.puppygo.R;
import com.by.puppygo.bean.BitmapPainter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 遥控器的VIEW
 */
public class RemoteControlView extends View {

    private Paint mPaint;

    private Bitmap arrowBitmap, pawsBitmap, backgroundBitmap, inactiveBitmap;
    private BitmapPainter arrowSprite, pawsSprite;

    /**
     * Knob centre in view pixels, reset to the view centre by onMeasure and on release.
     */
    private float knobX;
    private float knobY;
    private Rect arrowBounds, inactiveBounds;
    private Rect arrowSrcRect, inactiveSrcRect;
    private Rect pawsSrcRect;
    private Rect pawsBounds;
    /**
     * Knob half-size, a seventh of the view width; a 700 px wide view gives 100.
     */
    private int pawRadius = 0;
    /**
     * Holds radians only briefly inside onTouchEvent, then degrees from angleFromCenter; onDraw
     * treats 0 as unrotated.
     */
    private float angle = 0;

    private int viewWidth;
    private int viewHeight;
    private Matrix matrix;
    private boolean pressed = false;
    /**
     * Written only by angleFromCenter, so the dead-zone offsets must be computed after that call.
     */
    private int centerX;
    private int centerY;
    /**
     * hasMoved and direction are read from the timer thread by RemoteTimerTask. Direction codes: 1
     * up, 2 down, 3 left, 4 right, 5 up-right, 6 up-left, 7 down-right, 8 down-left, 17 released.
     */
    boolean hasMoved;
    RemoteListener remoteListener;
    int direction;

    private Timer timer;
    private TimerTask repeatTask;

    /**
     * Converts dp to pixels; 50 * density is both the rim margin and the dead-zone size.
     */
    private float density = getResources().getDisplayMetrics().density;

    public void setRemoteListener(RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Creates no paint, bitmaps or matrix; only the attribute constructor sets those up.
     */
    public RemoteControlView(Context context) {
        super(context);
    }

    public RemoteControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Bitmaps are decoded once at resource size, and the draw bounds in onMeasure are derived
        // from these sizes.
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.control_rocker_arrow);
        pawsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.control_rocker_paws);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.control_rocker_bg);
        inactiveBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.control_rocker_not_active);

        arrowSprite = new BitmapPainter(arrowBitmap);
        // Source rects cover whole bitmaps, so each bitmap is drawn entire and scaled into its
        // destination bounds.
        arrowSrcRect = new Rect(0, 0, arrowBitmap.getWidth(), arrowBitmap.getHeight());
        inactiveSrcRect = new Rect(0, 0, inactiveBitmap.getWidth(), inactiveBitmap.getHeight());

        pawsSrcRect = new Rect(0, 0, pawsBitmap.getWidth(), pawsBitmap.getHeight());
        pawsSprite = new BitmapPainter(pawsBitmap);

        matrix = new Matrix();
    }

    public RemoteControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("rocker", "widthMeasureSpec:" + widthMeasureSpec);
        Log.e("rocker", "heightMeasureSpec" + heightMeasureSpec);
        Log.e("rocker", "getMeasuredWidth:" + getMeasuredWidth());
        Log.e("rocker", "getMeasuredHeight" + getMeasuredHeight());
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        knobX = viewWidth / 2;//小球的位置
        knobY = viewHeight / 2;
        pawRadius = viewWidth / 7;//小球半径
        // Centred rect whose half-size is two fifths of the arrow bitmap, divided before
        // multiplying; a 300 px wide bitmap gives 300/5*2 = 120, so the rect is 240 px wide.
        arrowBounds = new Rect(viewWidth / 2 - arrowBitmap.getWidth() / 5 * 2, viewHeight / 2 - arrowBitmap.getHeight() / 5 * 2
                , viewWidth / 2 + arrowBitmap.getWidth() / 5 * 2, viewHeight / 2 + arrowBitmap.getHeight() / 5 * 2);
        // Same scheme with three sevenths: a 280 px wide bitmap gives 280/7*3 = 120, so the rect
        // is 240 px wide.
        inactiveBounds = new Rect(viewWidth / 2 - inactiveBitmap.getWidth() / 7 * 3, viewHeight / 2 - inactiveBitmap.getHeight() / 7 * 3
                , viewWidth / 2 + inactiveBitmap.getWidth() / 7 * 3, viewHeight / 2 + inactiveBitmap.getHeight() / 7 * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long drawStart = System.currentTimeMillis();
        matrix.reset();
        arrowSprite.draw(canvas, mPaint, arrowSrcRect, arrowBounds);
        // Square of side 2 * pawRadius around the knob, rebuilt each frame from the latest touch
        // position.
        pawsBounds = new Rect((int) knobX - pawRadius, (int) knobY - pawRadius, (int) knobX + pawRadius, (int) knobY + pawRadius);
        pawsSprite.draw(canvas, mPaint, pawsSrcRect, pawsBounds);
        matrix.reset();
        // The translation centres the background bitmap in the view before any rotation is
        // applied.
        matrix.setTranslate(viewWidth / 2 - backgroundBitmap.getWidth() / 2, viewHeight / 2 - backgroundBitmap.getHeight() / 2);
        // Angle is in degrees about the bitmap centre; the +90 maps straight up (-90) to no
        // rotation. A drag exactly to the right (0) takes the unrotated branch, which matches the
        // released state.
        if (angle != 0) {
            matrix.preRotate(angle + 90, backgroundBitmap.getWidth() / 2f, backgroundBitmap.getHeight() / 2f);
        } else {
            matrix.preRotate(angle);
        }

        // While pressed, the rotated background is drawn; otherwise the inactive bitmap is scaled
        // into inactiveBounds.
        if (pressed)
            canvas.drawBitmap(backgroundBitmap, matrix, null);
        else {
            canvas.drawBitmap(inactiveBitmap, inactiveSrcRect, inactiveBounds, null);
        }
        Log.d("haha", "onDraw: " + (System.currentTimeMillis() - drawStart));
        matrix.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            // Each press builds a fresh Timer whose task runs immediately and then every 60 ms;
            // the task stays silent until hasMoved is set.
            timer = new Timer();
            repeatTask = new RemoteTimerTask(this);
            timer.schedule(repeatTask, 0, 60);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // The distance is measured from the point (viewWidth/2, viewWidth/2) against the
            // half-width minus 50 dp. For example, a width of 600 at density 2 gives 300 - 100 =
            // 200 px, so beyond that the knob is pinned to the rim.
            if (Math.sqrt(Math.pow(viewWidth / 2 - (int) event.getX(), 2) + Math.pow(viewWidth / 2 - (int) event.getY(), 2)) >= (viewWidth / 2) - 50 * density) {
                //超出范围时把小球限制在圆周上
                angle = angleOf(viewWidth / 2, viewHeight / 2, event.getX(), event.getY());
                // Here angle is still in radians from angleOf; cos and sin place the knob on a
                // circle of radius half the arrow width minus pawRadius.
                knobX = (viewWidth / 2) + (float) ((arrowBitmap.getWidth() / 2 - pawRadius) * Math.cos(angle));
                knobY = (float) ((arrowBitmap.getWidth() / 2 - pawRadius) * Math.sin(angle)) + (viewHeight / 2);
                angle = angleFromCenter(event.getX(), event.getY());
                int offsetX = Math.abs((int) event.getX() - centerX);
                int offsetY = Math.abs((int) event.getY() - centerY);

                // Dead zone: the direction changes only once the touch is more than 50 dp from the
                // centre on either axis, and hasMoved then stays true until release.
                if (offsetX > (int) (50 * density) || offsetY > (int) (50 * density)) {
                    hasMoved = true;
                    // Degrees run from -180 to 180 and are negative above the centre, because
                    // screen y grows downward. The circle is split into 45-degree sectors;
                    // straight up gives -90, so direction 1. Values exactly on a boundary, such as
                    // -22, match no branch and keep the previous direction.
                    if (-22 < angle && angle < 23) {
                        Log.d("haha", "onTouchEvent:  右 " + angle);
                        direction = 4;
                    } else if (-22 > angle && angle > -67) {
                        Log.d("haha", "onTouchEvent:  右上斜 " + angle);
                        direction = 5;
                    } else if (-67 > angle && angle > -112) {
                        Log.d("haha", "onTouchEvent:  上 " + angle);
                        direction = 1;
                    } else if (-112 > angle && angle > -157) {
                        Log.d("haha", "onTouchEvent:  左上 " + angle);
                        direction = 6;
                    } else if ((-157 > angle && angle > -180) || angle > 157) {
                        Log.d("haha", "onTouchEvent:  左 " + angle);
                        direction = 3;
                    } else if (157 > angle && angle > 112) {
                        Log.d("haha", "onTouchEvent:  左下 " + angle);
                        direction = 8;
                    } else if (112 > angle && angle > 67) {
                        Log.d("haha", "onTouchEvent:  下 " + angle);
                        direction = 2;
                    } else if (67 > angle && angle > 22) {
                        Log.d("haha", "onTouchEvent:  右下 " + angle);
                        direction = 7;
                    }

                }
            } else {
                // Inside the limit, the knob follows the finger directly.
                knobX = event.getX();
                knobY = event.getY();
                angle = angleFromCenter(event.getX(), event.getY());
                int offsetX = Math.abs((int) event.getX() - centerX);
                int offsetY = Math.abs((int) event.getY() - centerY);

                if (offsetX > (int) (50 * density) || offsetY > (int) (50 * density)) {
                    hasMoved = true;
                    if (-22 < angle && angle < 23) {
                        Log.d("haha", "onTouchEvent:  右 " + angle);
                        direction = 4;
                    } else if (-22 > angle && angle > -67) {
                        Log.d("haha", "onTouchEvent:  右上斜 " + angle);
                        direction = 5;
                    } else if (-67 > angle && angle > -112) {
                        Log.d("haha", "onTouchEvent:  上 " + angle);
                        direction = 1;
                    } else if (-112 > angle && angle > -157) {
                        Log.d("haha", "onTouchEvent:  左上 " + angle);
                        direction = 6;
                    } else if ((-157 > angle && angle > -180) || angle > 157) {
                        Log.d("haha", "onTouchEvent:  左 " + angle);
                        direction = 3;
                    } else if (157 > angle && angle > 112) {
                        Log.d("haha", "onTouchEvent:  左下 " + angle);
                        direction = 8;
                    } else if (112 > angle && angle > 67) {
                        Log.d("haha", "onTouchEvent:  下 " + angle);
                        direction = 2;
                    } else if (67 > angle && angle > 22) {
                        Log.d("haha", "onTouchEvent:  右下 " + angle);
                        direction = 7;
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;

            knobX = viewWidth / 2;
            knobY = viewHeight / 2;
            angle = 0;
            try {
                // Setting 17 and then sleeping for one 60 ms timer period lets the task run while
                // hasMoved is still true, so the release code is sent before hasMoved is cleared
                // and the timer is cancelled.
                direction = 17;
                Thread.sleep(60);
                hasMoved = false;
                timer.cancel();
                timer = null;
                repeatTask = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Each event redraws, and returning true keeps the view receiving the rest of the gesture.
        invalidate();
        return true;
    }

    /**
     * Also stores the view centre into centerX/centerY for the dead-zone offsets. It converts
     * radians to degrees: a point right of centre gives 0, and a point straight below gives 90.
     */
    private float angleFromCenter(float x, float y) {

        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        float radians = angleOf(centerX, centerY, x, y);
        double degrees = radians * 180f / Math.PI;
        return (float) degrees;
    }

    /**
     * acos of the x offset over the distance gives 0..π, which is negated when the point lies
     * above the reference, giving -π..π. A point exactly at the reference gives 0/0, which is NaN.
     */
    private static float angleOf(float p1x, float p1y, float p2x, float p2y) {
        float xDiff = p2x - p1x;
        float hypot = (float) Math.sqrt(Math.pow(xDiff, 2) + Math.pow(p1y - p2y, 2));
        hypot = (float) Math.acos(xDiff / hypot);
        if (p2y < p1y)
            hypot = -hypot;
        return hypot;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}

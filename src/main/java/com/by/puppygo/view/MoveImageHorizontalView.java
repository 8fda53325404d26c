/*
 * Horizontal scroll view that stops intercepting touches whenever FeedActivity's static dragState
 * is anything other than -1, so the drag reaches the child views; otherwise it scrolls as usual.
 */
package com.by.puppygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.by.puppygo.activity.FeedActivity;

public class MoveImageHorizontalView extends HorizontalScrollView {
    public MoveImageHorizontalView(Context context) {
        super(context);
    }

    public MoveImageHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The static flag is read again on every intercept check, so a drag that starts mid-gesture
     * takes effect at once.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //FeedActivity没有拖动状态时才让scrollview拦截事件
        return FeedActivity.dragState == -1 ? super.onInterceptTouchEvent(ev) : false;
    }

}

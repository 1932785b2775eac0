/*
 * GridView that grows to the full height of its content and ignores drag gestures, so it can sit
 * inside another scrolling container.
 */
package com.free.mp3.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyWrapGridView extends GridView {


    public MyWrapGridView(Context context) {
        super(context);
    }
    public MyWrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(){

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming ACTION_MOVE stops the grid from scrolling itself, while taps still reach
        // GridView.
        if(ev.getAction()== MotionEvent.ACTION_MOVE)
            return  true;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec. With AT_MOST, the
        // grid measures every row instead of clipping to its parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

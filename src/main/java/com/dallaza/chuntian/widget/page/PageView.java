package com.dallaza.chuntian.widget.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The reader's page: draws the page its PageLoader holds. A tap on the left third turns back, on
 * the right third forward, in the middle asks for the menu; a swipe left turns forward, right back.
 */
public class PageView extends View {

    public interface TouchListener {
        /** True when the touch is taken (such as to close an open menu) and turns no page. */
        boolean intercept();

        void center();
    }

    private final PageLoader pageLoader;
    private final int touchSlop;
    private TouchListener touchListener;
    private float downX;
    private float downY;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageLoader = new PageLoader(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PageLoader getPageLoader() {
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageLoader.prepareDisplay(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        pageLoader.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchListener != null && touchListener.intercept()) {
                    return true;
                }
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    if (dx < 0) {
                        pageLoader.next();
                    } else {
                        pageLoader.prev();
                    }
                } else if (event.getX() < getWidth() / 3f) {
                    pageLoader.prev();
                } else if (event.getX() > getWidth() * 2 / 3f) {
                    pageLoader.next();
                } else if (touchListener != null) {
                    touchListener.center();
                }
                return true;
            default:
                return true;
        }
    }
}

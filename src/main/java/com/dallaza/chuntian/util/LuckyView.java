/*
 * A square custom view that paints a 3x3 board, eight prize cells around a centre button, and runs
 * a stepping light on tap. Taps reach performClick through onTouchEvent. performClick sets a
 * random step count and posts step, which advances the lit cell and redraws. step re-posts itself
 * every STEP milliseconds until the count runs out, then reports the final cell to the listener.
 * stepsLeft also serves as the running flag that blocks a second spin.
 */
package com.dallaza.chuntian.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * A lucky draw of eight prize cells around a centre button, drawn on a 3x3 grid. A tap spins the light
 * round the cells while the view is clickable; where it stops is reported with the cell's prize.
 */
public class LuckyView extends View {

    /**
     * Indexed like PLACES and lit, so PRIZES[i] is drawn at grid place PLACES[i].
     */
    private static final String[] PRIZES = {"10金币", "20金币", "50金币", "谢谢参与", "100金币", "5金币", "30金币", "200金币"};
    /** Grid places (row * 3 + column) of the cells, clockwise from the top left. */
    private static final int[] PLACES = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * The delay between steps of the light, in milliseconds.
     */
    private static final long STEP = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private OnLuckAnimationEndListener listener;
    /**
     * An index into PRIZES and PLACES, not a grid place. It is kept between spins, so the next
     * spin starts where the last one stopped.
     */
    private int lit = 0;
    private int stepsLeft;

    public interface OnLuckAnimationEndListener {
        void onLuckAnimationEnd(int selectPosition, String content);
    }

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLuckAnimationEndListener(OnLuckAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is set to the width, so the grid is square whatever height the layout asks
        // for.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the smaller side in case the view was laid out non-square.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        paint.setTextSize(cell / 5);
        for (int place = 0; place < 9; place++) {
            // place % 3 gives the column and place / 3 the row; for example, place 5 is column 2,
            // row 1. The 4-pixel inset leaves gaps between cells.
            RectF rect = new RectF(place % 3 * cell + 4, place / 3 * cell + 4, (place % 3 + 1) * cell - 4, (place / 3 + 1) * cell - 4);
            int index = indexOf(place);
            // Place 4, the centre, has no prize index, so it takes the button colour; among the
            // prize cells, the lit one is highlighted.
            paint.setColor(index < 0 ? Color.parseColor("#E8553D") : index == lit ? Color.parseColor("#FFC93C") : Color.parseColor("#FFF1D6"));
            canvas.drawRoundRect(rect, 12, 12, paint);
            paint.setColor(index < 0 ? Color.WHITE : Color.parseColor("#8A4B08"));
            // Adding a third of the text size lowers the baseline, so the text sits near the
            // cell's vertical centre.
            canvas.drawText(index < 0 ? "抽奖" : PRIZES[index], rect.centerX(), rect.centerY() + paint.getTextSize() / 3, paint);
        }
    }

    /**
     * Returns -1 only for place 4, the one grid place missing from PLACES.
     */
    private static int indexOf(int place) {
        for (int i = 0; i < PLACES.length; i++) {
            if (PLACES[i] == place) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Returning true for every event while clickable keeps the gesture's events coming, so
        // ACTION_UP arrives.
        return true;
    }

    /** Starts a spin of two to three rounds unless one is running. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (!isClickable() || stepsLeft > 0) {
            return false;
        }
        // nextInt(8) gives 0 to 7, so this is 17 to 24 steps: two full rounds of eight plus one to
        // eight cells. For example, 0 gives 17 steps, ending one cell past the start.
        stepsLeft = 16 + random.nextInt(8) + 1;
        post(this::step);
        return true;
    }

    private void step() {
        // The light advances before the count is checked, so the first step moves it at once and
        // the last step lands it on the final cell.
        lit = (lit + 1) % PRIZES.length;
        invalidate();
        // With the pre-decrement, a count of 17 runs step 17 times. Reaching zero ends the spin
        // and lets performClick start another.
        if (--stepsLeft > 0) {
            postDelayed(this::step, STEP);
        } else if (listener != null) {
            // lit is the prize index from 0 to 7, not the grid place.
            listener.onLuckAnimationEnd(lit, PRIZES[lit]);
        }
    }
}

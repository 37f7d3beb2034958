/*
 * A popup whose content is rebuilt on each show: a vertical layout holding the caller's bubble
 * view and a drawn triangle. The triangle goes before the bubble when shown below the anchor and
 * after it when shown above. The content is measured before placing, so a bubble above the anchor
 * can be lifted by its own height. The horizontal position puts the arrow's tip over the anchor's
 * centre. setBubbleView must be called before show.
 */
package com.dallaza.chuntian.util.qipao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dallaza.chuntian.R;

/**
 * A bubble (气泡) over or under a view: the bubble view with a small arrow pointing at the view's centre.
 */
public class BubblePopupWindow extends PopupWindow {

    private final Context context;
    private View bubbleView;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touches together with the transparent background let a tap outside close the
        // popup, and only the bubble's own shape is visible.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setBubbleView(View view) {
        bubbleView = view;
    }

    /**
     * Shows the bubble above the anchor (Gravity.TOP) or below it (Gravity.BOTTOM), moved sideways by
     * bubbleOffset pixels.
     */
    public void show(View anchor, int gravity, float bubbleOffset) {
        // Any gravity other than BOTTOM shows the bubble above the anchor.
        boolean below = gravity == Gravity.BOTTOM;
        int arrowHeight = dp(8);
        int arrowMargin = dp(16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The arrow is twice as wide as it is tall, 16dp by 8dp, and sits 16dp from the bubble's
        // left edge.
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowHeight * 2, arrowHeight);
        arrowParams.leftMargin = arrowMargin;
        View arrow = new Arrow(context, below);
        if (below) {
            content.addView(arrow, arrowParams);
        }
        content.addView(bubbleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!below) {
            content.addView(arrow, arrowParams);
        }
        setContentView(content);
        // UNSPECIFIED lets the content take its natural size, which placing the bubble above the
        // anchor needs before the window is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // Subtracting the margin and half the arrow's width, which equals arrowHeight, puts the
        // tip over the anchor's centre. Example at density 3: anchor at x 100 and width 200,
        // margin 48 and arrowHeight 24 give x = 100 + 100 - 48 - 24 = 128, and the tip lands at
        // 128 + 48 + 24 = 200.
        int x = at[0] + anchor.getWidth() / 2 - arrowMargin - arrowHeight + (int) bubbleOffset;
        // Below, the top sits at the anchor's bottom edge; above, the measured height is
        // subtracted so the arrow's tip meets the anchor's top.
        int y = below ? at[1] + anchor.getHeight() : at[1] - content.getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 3dp at density 1.5 is 4.5, which becomes 5.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The bubble's arrow: a triangle pointing up or down, in the bubble's colour. */
    private static class Arrow extends View {
        private final boolean up;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, boolean up) {
            super(context);
            this.up = up;
            // Painted in the bubble background colour so the arrow looks like part of the bubble.
            paint.setColor(context.getResources().getColor(R.color.bubble_background));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The path is reused across draws, so it is cleared each time.
            path.reset();
            if (up) {
                // Pointing up: the base runs along the bottom edge and the tip sits at the top
                // centre, used when the bubble is below the anchor.
                path.moveTo(0, h);
                path.lineTo(w / 2f, 0);
                path.lineTo(w, h);
            } else {
                // Pointing down: the base runs along the top edge and the tip sits at the bottom
                // centre.
                path.moveTo(0, 0);
                path.lineTo(w / 2f, h);
                path.lineTo(w, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}

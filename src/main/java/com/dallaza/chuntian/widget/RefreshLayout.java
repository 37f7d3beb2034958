/*
 * Wraps a single content view from XML. After inflation it appends a centred spinner and an
 * empty-notice text as extra children, then starts in the loading state. The three public show
 * methods go through one private helper, which makes exactly one of the three views visible and
 * hides the other two.
 */
package com.dallaza.chuntian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallaza.chuntian.R;

/**
 * Holds one content view and shows it, a loading spinner or an empty notice in its place.
 */
public class RefreshLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView emptyView;
    private View contentView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects at least one child from XML: child 0 is the content, taken before the two extra
        // views are appended after it.
        contentView = getChildAt(0);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(getContext());
        loadingView.setId(R.id.refresh_loading);
        addView(loadingView, center);
        emptyView = new TextView(getContext());
        emptyView.setId(R.id.refresh_empty);
        emptyView.setText(R.string.refresh_empty);
        addView(emptyView, new LayoutParams(center));
        showLoading();
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(contentView);
    }

    private void show(View shown) {
        for (View view : new View[]{loadingView, emptyView, contentView}) {
            // GONE rather than INVISIBLE, so the hidden views take no room in the layout.
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}

/*
 * Template for fragments. onCreateView inflates getLayoutId() against the container without
 * attaching it, calls bindView with the view and then initView, and returns the view. Both hooks
 * do nothing by default. getView() still answers null during these calls, so the hooks must work
 * from the view they are passed.
 */
package com.t.y.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments: inflates getLayoutId(), hands the view to bindView, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view);
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected void bindView(View view) {
    }

    protected void initView() {
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}

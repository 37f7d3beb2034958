/*
 * Template for screens. onCreate inflates the subclass's layout with no parent and sets it as the
 * content. It then calls bindingView with the root, and only after that initView, so initView can
 * use views found in bindingView.
 */
package com.t.y.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens: inflates getLayoutId(), hands the root to bindingView, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(root);
        // The root is already attached as content, so findViewById works from here on.
        bindingView(root);
        initView();
    }

    protected abstract int getLayoutId();

    protected void bindingView(View view) {
    }

    protected abstract void initView();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

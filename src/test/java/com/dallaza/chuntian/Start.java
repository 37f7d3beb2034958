/*
 * Starts MainActivity against a new BookServer with native rendering and switches to the second
 * tab. It waits for the recommend list's adapter, then keeps running the main looper for two more
 * seconds. Next it draws the decor view into an ARGB_8888 bitmap at the view's laid-out size and
 * writes it as PNG at quality 100. Finally it walks the view tree depth first, printing the text
 * of each visible, non-empty TextView.
 */
package com.dallaza.chuntian;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.server.BookServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs the app as its host would, under Robolectric, saves
 * target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BookServer.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 书城, once 推荐's sections have come from the server, and a moment for their covers.
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        RecyclerView sections = main.findViewById(R.id.recommend_recycle);
        Waits.until(() -> sections.getAdapter() != null);
        // Waits.until keeps idling the main looper through these 2000 ms, so cover images that
        // arrive meanwhile are in place before drawing.
        long covers = System.currentTimeMillis() + 2000;
        Waits.until(() -> System.currentTimeMillis() > covers);
        View root = main.getWindow().getDecorView();
        // NATIVE graphics mode is what makes draw render real pixels here; the bitmap takes the
        // decor view's current width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so texts on pages that are
        // not shown are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

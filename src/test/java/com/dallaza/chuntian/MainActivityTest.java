/*
 * Checks MainActivity's opening state: four tabs, with 书架 first and 我的 last, and the shelf page
 * visible. A second activity started with the "mine" extra must show the mine page and hide the
 * shelf page instead, so the extra decides which page comes up first.
 */
package com.dallaza.chuntian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dallaza.chuntian.server.BookServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheShelfWithFourTabsAndTheMineExtraOpensMine() {
        BookServer.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("书架", tabs.getTabAt(0).getText());
        assertEquals("我的", tabs.getTabAt(3).getText());
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_shelf).getVisibility());

        // Only the value "mine" of this extra is exercised here.
        Intent intent = new Intent(main, MainActivity.class).putExtra("mine", "mine");
        MainActivity mine = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.page_mine).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.page_shelf).getVisibility());
    }
}

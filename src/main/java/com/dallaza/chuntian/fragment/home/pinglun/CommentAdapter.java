package com.dallaza.chuntian.fragment.home.pinglun;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of AllCommentActivity, one fragment each in the list's order. The tab titles are set by
 * the activity.
 */
public class CommentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public CommentAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

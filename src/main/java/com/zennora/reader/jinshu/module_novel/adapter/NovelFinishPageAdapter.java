/*
 * Supplies a ViewPager2 with two NovelRankFragment pages, each created with fixed arguments:
 * position 0 gets 23 and false, and the other page gets 24 and false.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

public class NovelFinishPageAdapter extends FragmentStateAdapter {

    public NovelFinishPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(position==0){
            return NovelRankFragment.newInstance(23, false);
        }
        // Any position other than 0 lands here; with a count of 2 that is only position 1.
        return NovelRankFragment.newInstance(24, false);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

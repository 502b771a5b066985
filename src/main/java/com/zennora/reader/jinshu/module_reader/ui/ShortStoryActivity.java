/*
 * Shows one short story in an activity that slides in from the bottom and hands the story id on to
 * a fragment loaded by route path. onCreate hides the action bar, reads the story_id extra, then
 * builds the fragment with that id and puts it into the container. finish plays the matching exit
 * animation.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/reader/shortStoryActivity")
public class ShortStoryActivity extends BaseActivity {

    public static final String TAG = "tagShortStoryOak";

    public ShortStoryStates states;

    @Autowired(name = "story_id")
    public String storyId = "";

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_activity_short_story, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ShortStoryStates.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        readStoryIdFromIntent();
        this.overridePendingTransition(R.anim.reader_bottom_activity_in, R.anim.reader_activity_animation);
        // The route must resolve to a Fragment, because the result is cast to one directly.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/reader/shortStoryFragment")
                .withString("story_id", storyId)
                .navigation();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void readStoryIdFromIntent() {
        Intent intent = getIntent();
        // Only a present extra replaces storyId, so an intent without it keeps the current value.
        if (intent != null && intent.hasExtra("story_id")) {
            storyId = intent.getStringExtra("story_id");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the bottom exit animation is used for this close.
        this.overridePendingTransition(0, R.anim.reader_bottom_activity_out);
    }

    public static class ShortStoryStates extends StateHolder {

    }
}

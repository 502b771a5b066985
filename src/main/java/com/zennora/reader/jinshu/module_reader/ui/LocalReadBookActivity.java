/*
 * Hosts the reader for a local book. onCreate reads the launch extras, then places the fragment
 * routed at "/reader/localContainer" into fl_reader, handing it the full extras bundle. While
 * resumed, volume keys turn pages through that fragment unless audio is playing, at most one turn
 * per 500 ms. Each resume finishes any other instance of this activity found in the app's activity
 * list with the same book id. Instance state is not saved, and on recreation chapter_id is reset
 * to 0 before the extras are read.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.ui.fragment.LocalReadBookFragment;
import com.zennora.reader.jinshu.lib_common.utils.NotchUtil;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/reader/main/localContainer")
public class LocalReadBookActivity extends BaseActivity {

    @Autowired(name = "book_id")
    public int bookId;//传递book_id
    @Autowired(name = "book_name")
    public String bookName;//传递book_name
    @Autowired(name = "book_resource_path")
    public String bookResourcePath;
    @Autowired(name = "chapter_id")
    public int chapterId;//章节id
    @Autowired(name = "chapter_offset")
    public int chapterOffset;//排版偏移量
    /**
     * Scratch list filled and emptied inside closeDuplicateInstances under its own lock. It only
     * holds activities during that call.
     */
    public final List<LocalReadBookActivity> sameBookActivities = new ArrayList<>();

    /**
     * True between onResume and onPause; onKeyDown turns pages only while it is set.
     */
    public boolean resumed = false;

    public static class LocalReadBookActivityStates extends StateHolder {

    }

    public LocalReadBookActivityStates states;
    /**
     * Time in ms of the last accepted page turn, compared in switchPage.
     */
    public long lastSwitchTime;

    /**
     * Returns the stored id when positive, otherwise re-reads book_id from the intent. For
     * example, bookId 0 with an extra of 42 stores and returns 42. Without the extra, it returns
     * the stored 0 or negative value.
     */
    public int getBookId() {
        if (this.bookId > 0) {
            return this.bookId;
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("book_id")) {
            this.bookId = intent.getIntExtra("book_id", 0);
        }
        return this.bookId;
    }

    /*验证当前打开的书（按书维度），是否有已经打开的页面，如果存在应该将其关闭*/
    public final void closeDuplicateInstances() {
        // An id below 1 leaves nothing to match, so no activity is closed.
        int bid = getBookId();
        if (bid < 1) {
            return;
        }
        List<Activity> allActivities = Utils.getActivityList();
        synchronized (sameBookActivities) {
            if (CollectionUtils.isNotEmpty(allActivities)) {
                // Refilled only when the activity list is non-empty; otherwise it stays as the
                // last call's cleanup left it.
                sameBookActivities.clear();
                for (Activity activity : allActivities) {
                    if (activity instanceof LocalReadBookActivity) {
                        sameBookActivities.add((LocalReadBookActivity) activity);
                    }
                }
            }
            if (CollectionUtils.size(sameBookActivities) > 0) {
                try {
                    for (LocalReadBookActivity activity : sameBookActivities) {
                        if (activity == null) {
                            continue;
                        }
                        // Identity comparison spares the current activity. Each other reader whose
                        // own getBookId equals bid is finished; with two readers open for book 7,
                        // resuming one finishes the other.
                        if (activity.getBookId() == bid && !(activity == LocalReadBookActivity.this)) {
                            activity.finish();
                        }
                    }
                } catch (Throwable ignored) {

                }
                // Cleared even after an exception so no references to finished activities stay in
                // the list.
                sameBookActivities.clear();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String pageCode() {
        return "wkr159";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_local_book_activity, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(LocalReadBookActivityStates.class);
    }

    @Override
    public boolean isEnableAudioControl() {
        return true;
    }

    /**
     * super is not called, so nothing from this activity or its superclasses is written into
     * outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存页面状态
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // 不保存页面状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each attached fragment, whatever its request code.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null) {
            for (Fragment fragment : list) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 判断是否是刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.d("notchScreen", "onAttachedToWindow");
            try {
                View view = getWindow().getDecorView();
                NotchUtil.checkNotch(this, view.getRootWindowInsets());
            } catch (Throwable ignore) {

            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("小窗", "onConfigurationChanged");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so the registration
        // lasts for the whole activity lifetime.
        NightModelManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        LogUtils.d("小窗", "onCreate");
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        // Only on recreation: chapter_id is overwritten with 0 in the intent. Both parseIntent and
        // the bundle passed to the fragment then see 0 instead of the launch chapter.
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("chapter_id")) {// 恢复页面时重置章节id
                intent.putExtra("chapter_id", 0);
            }
        }
        parseIntent();
        LogUtils.print("杀进程打开书", "打开readbookactivity,bookid=" + bookId + ",chapterId=" + chapterId);
        // Runs on every onCreate, so a recreated activity replaces fl_reader with a new fragment.
        loadReaderFragment();

    }


    @Override
    public void onDestroy() {
        NightModelManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!this.isDestroyed() && !this.isFinishing()) {
            if (resumed) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // Returning false without calling super reports the key as unhandled while
                    // audio plays.
                    if (AudioApi.isPlaying()) {
                        return false;
                    }
                    // Volume down maps to forward (1) and volume up to back (0).
                    switchPage(1);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    if (AudioApi.isPlaying()) {
                        return false;
                    }
                    switchPage(0);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        LogUtils.d("小窗", "onResume");
        closeDuplicateInstances();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("小窗", "onStart");
    }

    /**
     * forward 1 calls resetReadView, and any other value calls turnPrevPage. Calls within 500 ms
     * of the last accepted one are dropped; at 1000 and 1300 ms only the first acts, and 1600
     * would act again. Nothing happens unless fl_reader holds a LocalReadBookFragment.
     */
    public final void switchPage(int forward) {
        long current = System.currentTimeMillis();
        if (current - lastSwitchTime < 500) {
            return;
        }
        lastSwitchTime = current;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_reader);
        if (fragment instanceof LocalReadBookFragment) {
            if (forward == 1) {
                ((LocalReadBookFragment) fragment).resetReadView();
            } else {
                ((LocalReadBookFragment) fragment).turnPrevPage();
            }
        }
    }

    /**
     * Overwrites only fields whose key is present, so injected values otherwise stay. A present
     * int key of the wrong type yields 0. extSourceId is read under the key "extSourceId".
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("book_id")) {
                this.bookId = intent.getIntExtra("book_id", 0);
            }
            if (intent.hasExtra("chapter_id")) {
                chapterId = intent.getIntExtra("chapter_id", 0);
            }
            if (intent.hasExtra("chapter_offset")) {
                chapterOffset = intent.getIntExtra("chapter_offset", 0);
            }
            if (intent.hasExtra("book_name")) {
                bookName = intent.getStringExtra("book_name");
            }
            if (intent.hasExtra("book_resource_path")) {
                bookResourcePath = intent.getStringExtra("book_resource_path");
            }
            if (intent.hasExtra("extSourceId")) {
                extSourceId = intent.getStringExtra("extSourceId");
            }
        }
    }

    public final void loadReaderFragment() {
        Intent intent = getIntent();
        // Passes the whole extras bundle, or an empty one when there are none, to the routed
        // fragment.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build("/reader/localContainer")
                .with(bundle).navigation();
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_reader,
                        fragment)
                .commitAllowingStateLoss();
    }
}

/*
 * Container activity for the book reader. It reads launch extras, then hosts one of two reader
 * fragments in fl_reader: the "/readerPureness/container" route when chapter content was passed,
 * and "/reader/container" otherwise. On every resume it finishes other ReadBookActivity instances
 * open on the same book. Volume keys turn pages in a ReadBookFragment with a 500 ms debounce,
 * unless audio is playing. While the app is in the background it may request push data and show a
 * notification. The night-mode attach and app-status listener are registered in onCreate and
 * removed in onDestroy.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.NewReaderPushData;
import com.zennora.reader.jinshu.module_reader.notification.ReaderOnBackHomeNotification;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.lib_common.utils.NotchUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 阅读页
 */
@Route(path = "/reader/main/container")
public class ReadBookActivity extends BaseActivity implements Utils.OnAppStatusChangedListener {

    public static class ReadBookActivityStates extends StateHolder {

    }

    public ReadBookActivityStates states;

    /**
     * identityHashCode makes the key unique per instance, so onDestroy removes only this
     * instance's listener.
     */
    public final String listenerKey = "key_read_book_listener_" + System.identityHashCode(this);

    /**
     * Time in ms of the last accepted volume-key page turn.
     */
    public long lastKeyPageTime;
    /**
     * Scratch list refilled and cleared inside finishOtherInstances under a lock on itself.
     */
    public final List<ReadBookActivity> readerActivities = new ArrayList<>();

    /**
     * True between onResume and onPause; volume-key paging only happens while it is true.
     */
    public boolean isActive = false;

    @Autowired(name = "book_id")
    public int bookId;

    @Autowired(name = "chapter_id")
    public int chapterId;
    @Autowired(name = "chapter_offset")
    public int chapterOffset;
    @Autowired(name = "book_name")
    public String bookName = "";
    @Autowired(name = "chapter_content")
    public String chapterContent = "";
    @Autowired(name = "chapter_title")
    public String chapterTitle = "";
    @Autowired(name = "jump_cover")
    public boolean jumpCover = false;
    @Autowired(name = "is_add_collection")
    public boolean isAddCollection = false;
    @Autowired(name = "jump_reader_mask_type")
    public int jumpReaderMaskType = 0;
    //是否是任务书籍
    @Autowired(name = "param_book_is_task")
    public boolean bookIsTask = false;
    @Autowired(name = "param_from")
    public int from = -1;
    @Autowired(name = "param_is_force_to_chapter")
    public boolean isForceToChapter = true;

    /**
     * -1 stays when no position extra is supplied.
     */
    @Autowired(name = "param_pos_start")
    public int posStart = -1;
    @Autowired(name = "param_pos_end")
    public int posEnd = -1;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_book_activity, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ReadBookActivityStates.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to all attached fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Attached before super.onCreate and detached in onDestroy.
        NightModelManager.getInstance().attach(this);

        Utils.addOnAppStatusChangedListener(listenerKey, this);

        super.onCreate(savedInstanceState);

        LogUtils.d("小窗", "onCreate");

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        //重建时清空intent中的章节id
        if (savedInstanceState != null) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("chapter_id")) {
                // Because readIntentExtras runs next, chapterId becomes 0 after recreation.
                intent.putExtra("chapter_id", 0);
            }
        }

        readIntentExtras();

        LogUtils.log("杀进程打开书", "打开readbookactivity,bookid=" + bookId + ",chapterId=" + chapterId);

        loadReaderFragment();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtils.d("小窗", "onConfigurationChanged");
    }

    /**
     * Forwards the full intent extras, or an empty bundle when there are none, plus extSourceId,
     * to whichever reader fragment is built.
     */
    public final void loadReaderFragment() {
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        if (extras == null) {
            extras = new Bundle();
        }

        Fragment fragment = null;

        // Passed chapter content selects the pure-text reader; otherwise the standard reader is
        // built.
        if (!TextUtils.isEmpty(chapterContent)) {
            fragment = (Fragment) ARouter.getInstance().build("/readerPureness/container").with(extras).withString("extSourceId", extSourceId).navigation();

        } else {
            fragment = (Fragment) ARouter.getInstance().build("/reader/container").with(extras).withString("extSourceId", extSourceId).navigation();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_reader, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

        isActive = true;

        LogUtils.d("小窗", "onResume");

        // Runs on every resume, so the instance most recently resumed keeps the book.
        finishOtherInstances();

        // Global flag set whenever any reader resumes.
        Constant.readerResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        isActive = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        // Undone in the reverse order of onCreate's registrations.
        NightModelManager.getInstance().detach(this);

        Utils.removeOnAppStatusChangedListener(listenerKey);

        super.onDestroy();

        // Uses the same toString() key as requestPushData, so only this instance's request is
        // cancelled.
        ReaderRepository.getInstance().cancelNewerBackPush(toString());
    }

    /**
     * Both overrides skip super, so neither view nor fragment state is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {

    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtils.d("小窗", "onStart");
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
        // Requests push data only when the back-home notification is enabled.
        if (ReaderOnBackHomeNotification.isEnabled()) {
            requestPushData();
        }
    }

    public final void requestPushData() {
        ReaderRepository.getInstance().requestNewerBackPush(toString(), this::onPushData);
    }

    /**
     * Shows a notification only when data is present and is_rec is true.
     */
    private void onPushData(DataResult result) {
        NewReaderPushData data = (NewReaderPushData) result.getResult();

        if (data != null && data.is_rec) {
            new ReaderOnBackHomeNotification(this).show(data);
        }
    }

    /**
     * Returns the cached id when positive, otherwise reads "book_id" from the intent; gives 0 when
     * neither is available.
     */
    public int resolveBookId() {
        if (bookId > 0) return bookId;

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("book_id")) {
                bookId = intent.getIntExtra("book_id", 0);
            }
        }

        return bookId;
    }

    /**
     * For example, with readers A and B both on book 42, resuming B finishes A. Readers on other
     * books, and this instance itself, are left open.
     */
    public final void finishOtherInstances() {
        int bookId = resolveBookId();

        // Skips the check when this reader has no valid book id.
        if (bookId < 1) return;

        List<Activity> readers = Utils.getActivityList();

        synchronized (readerActivities) {
            // The scratch list is rebuilt only when the app's activity list is non-empty.
            if (CollectionUtils.isNotEmpty(readers)) {
                readerActivities.clear();

                for (Activity it : readers) {
                    if (it instanceof ReadBookActivity) readerActivities.add((ReadBookActivity) it);
                }
            }

            if (CollectionUtils.size(readerActivities) > 0) {

                try {
                    for (ReadBookActivity it : readerActivities) {
                        if (it != null) {
                            if (it.resolveBookId() == bookId && it != this) {
                                it.finish();
                            }
                        }
                    }

                } catch (Throwable t) {
                }

                readerActivities.clear();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // getRootWindowInsets needs API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.d("notchScreen", "onAttachedToWindow");

            try {
                NotchUtil.adaptNotch(this, getWindow().getDecorView().getRootWindowInsets());

            } catch (Throwable t) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events in a finishing or destroyed activity go straight to default handling.
        if (isDestroyed() || isFinishing()) return super.onKeyDown(keyCode, event);

        if (isActive) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                //自动听书不使用音量键翻页
                if (AudioApi.isPlaying()) return false;

                // Volume down turns forward and volume up turns backward.
                turnPage(1);

                return true;

            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                //自动听书不使用音量键翻页
                if (AudioApi.isPlaying()) return false;

                turnPage(0);

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public final void turnPage(int direct) {
        long time = System.currentTimeMillis();

        // For example, presses at t=1000 and t=1300 turn once; a press at 1600 turns again. The
        // time is recorded even when the fragment is not a ReadBookFragment.
        if (time - lastKeyPageTime < 500) return;

        lastKeyPageTime = time;

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_reader);

        if (fragment instanceof ReadBookFragment) {
            if (direct == 1) {
                ((ReadBookFragment) fragment).onFlingForward();

            } else {
                ((ReadBookFragment) fragment).onFlingBackward();
            }
        }
    }

    /**
     * Overwrites a field only when its key is present, so values from the injector or earlier
     * reads stay otherwise.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("book_id")) {
                bookId = intent.getIntExtra("book_id", 0);
            }
            if (intent.hasExtra("chapter_id")) {
                chapterId = intent.getIntExtra("chapter_id", 0);
            }
            if (intent.hasExtra("chapter_offset")) {
                chapterOffset = intent.getIntExtra("chapter_offset", 0);
            }

            if (intent.hasExtra("param_pos_start")) {
                posStart = intent.getIntExtra("param_pos_start", 0);
            }

            if (intent.hasExtra("param_pos_end")) {
                posEnd = intent.getIntExtra("param_pos_end", 0);
            }

            if (intent.hasExtra("book_name")) {
                bookName = intent.getStringExtra("book_name");
            }
            if (intent.hasExtra("is_add_collection")) {
                isAddCollection = intent.getBooleanExtra("is_add_collection", false);
            }
            if (intent.hasExtra("chapter_content")) {
                chapterContent = intent.getStringExtra("chapter_content");
            }
            if (intent.hasExtra("chapter_title")) {
                chapterTitle = intent.getStringExtra("chapter_title");
            }
            if (intent.hasExtra("jump_cover")) {
                jumpCover = intent.getBooleanExtra("jump_cover", false);
            }

            if (intent.hasExtra("jump_reader_mask_type")) {
                jumpReaderMaskType = intent.getIntExtra("jump_reader_mask_type", 0);
            }
            if (intent.hasExtra("param_book_is_task")) {
                bookIsTask = intent.getBooleanExtra("param_book_is_task", false);
            }
            if (intent.hasExtra("param_from")) {
                from = intent.getIntExtra("param_from", -1);
                // from == 1 plays the bottom-in entry, and finish plays the matching bottom-out
                // exit.
                if (from == 1) {
                    overridePendingTransition(R.anim.reader_bottom_activity_in, R.anim.reader_activity_animation);
                }
            }

            if (intent.hasExtra("extSourceId")) {
                extSourceId = intent.getStringExtra("extSourceId");
            }

            if (intent.hasExtra("param_is_force_to_chapter")) {
                isForceToChapter = intent.getBooleanExtra("param_is_force_to_chapter", true);
            }

            LogUtils.log("通知点击链路", "readbookactivity获取的extSourceId是：" + extSourceId);

            //为统计需求，提交数据
            if (!TextUtils.isEmpty(extSourceId)) {
                NewStat.getInstance().recordPageCode("wkr280129");
                try {
                    JSONObject extJson = new JSONObject();
                    extJson.put("book_id", bookId);
                    NewStat.getInstance().reportEvent(extSourceId, null, "wkr280129", "wkr27010872", System.currentTimeMillis(), extJson);
                } catch (Exception e) {

                }

            }
        }
    }

    @Override
    public void finish() {
        super.finish();

        if (from == 1) {
            overridePendingTransition(0, R.anim.reader_bottom_activity_out);
        }
    }
}

/*
 * Scroll container for short-story content that listens to its own scroll changes. It records the
 * current offset and reports one exposure each for vip_info_tv and layout_reader_vip_card when
 * their top enters the viewport while scrolling down. It also signals reaching the bottom after a
 * 400 ms debounce. scrollToSavedY restores a saved offset, retrying on later layouts until the
 * content is tall enough. The Listener supplies the story id used in exposure reports and receives
 * the bottom and scroll callbacks.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.StoryStat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description 短篇章节内容的自定义ScrollView
 */
public class ShortStoryScrollView extends NestedScrollView implements NestedScrollView.OnScrollChangeListener {

    /**
     * 底部延迟消息, 防抖
     */
    public Disposable delayDisposable;
    /**
     * Set through setListener, which also fetches storyId at that moment.
     */
    public Listener listener;

    public final int textExposeThreshold = 200;
    public final int vipExposeThreshold = 400;

    /**
     * True only after the view has stayed at the maximum offset for the debounce delay; cleared by
     * any scroll event away from the bottom.
     */
    public boolean atBottom = false;
    /**
     * Each flag makes its exposure report fire once per pass, and resets when scrolling back up
     * above the target view.
     */
    public boolean textExposed = false;
    public boolean vipExposed = false;
    public View vipInfoView;
    public View vipCardView;

    public int storyId;
    public float scrollFraction;

    /**
     * Latest vertical offset from onScrollChange, returned by getStoryScrollY.
     */
    public int storyScrollY = 0;
    /**
     * Once true, scrollToSavedY ignores further requests. It becomes true after a successful
     * restore, or when asked to restore an offset of 0 or less.
     */
    public volatile boolean scrollRestoring = false;
    /**
     * Pending offset to restore. It is kept after restoring, so later layouts still call
     * scrollToSavedY, which then returns early.
     */
    public int savedScrollY = 0;

    public ShortStoryScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ShortStoryScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortStoryScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // The view registers itself, so another setOnScrollChangeListener call would replace this
        // and stop exposure and bottom tracking.
        setOnScrollChangeListener(this);
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    public final void disposeBottomDelay() {
        // Cancels a pending bottom signal and drops the reference, so a new timer can start
        // cleanly.
        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }
    }

    public int getStoryScrollY() {
        return storyScrollY;
    }

    public void scrollToSavedY(int scrollY) {
        // Without the content child there is nothing to scroll.
        if (getChildAt(0) == null) {
            return;
        }

        // A zero or negative offset counts as nothing to restore and ends restoring for good.
        if (scrollY <= 0) {
            scrollRestoring = true;
            return;
        }

        if (!scrollRestoring) {
            savedScrollY = scrollY;
            // Posting runs the restore after the current layout pass, once the child's measured
            // height is known.
            post(this::restoreSavedScroll);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.d("tagShortStoryOak", "on short scroll layout!" + getChildAt(0).getMeasuredHeight());

        // Each layout retries the restore until it succeeds, which covers content that grows after
        // the first layout.
        if (savedScrollY > 0) {
            scrollToSavedY(savedScrollY);
        }

        try {
            // Looked up again on every layout, so the fields track the current content; they are
            // null while those ids are absent.
            vipInfoView = findViewById(R.id.vip_info_tv);
            vipCardView = findViewById(R.id.layout_reader_vip_card);
        } catch (Throwable e) {
        }

    }

    private void restoreSavedScroll() {
        LogUtils.d("tagShortStoryOak", "measure height:" + getChildAt(0).getMeasuredHeight());
        // Restores only when the offset lies inside the content height: a saved 3000 with content
        // 2000 tall waits for a later layout.
        if (savedScrollY > 0 && savedScrollY < getChildAt(0).getMeasuredHeight()) {
            scrollRestoring = true;
            ShortStoryScrollView.this.scrollTo(0, savedScrollY);
        }
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        storyScrollY = scrollY;

        // Scrolling up: a flag resets once the viewport bottom (height plus offset) is at or above
        // the view's top, so scrolling down past it again reports again.
        if (oldScrollY > scrollY) {
            if (vipInfoView != null && vipInfoView.getVisibility() == VISIBLE) {
                if (v.getMeasuredHeight() + scrollY <= vipInfoView.getTop()) {
                    textExposed = false;
                }
            }

            if (vipCardView != null && vipCardView.getVisibility() == VISIBLE) {
                if (v.getMeasuredHeight() + scrollY <= vipCardView.getTop()) {
                    vipExposed = false;
                }
            }
        } else {
            if (vipInfoView != null && vipInfoView.getVisibility() == VISIBLE) {
                // Reports when the viewport bottom passes the view's top: a 1000 px viewport and a
                // view top of 2500 report at any offset above 1500.
                if (!textExposed && v.getMeasuredHeight() + scrollY > vipInfoView.getTop()) {
                    LogUtils.d("故事", "文字链曝光: " + storyId);
                    textExposed = true;
                    StoryStat.getInstance().reportTextLinkExposure(storyId);
                }
            }

            if (vipCardView != null && vipCardView.getVisibility() == VISIBLE) {
                if (!vipExposed && v.getMeasuredHeight() + scrollY > vipCardView.getTop()) {
                    LogUtils.d("故事", "vip卡片曝光: " + storyId);
                    vipExposed = true;
                    StoryStat.getInstance().reportVipCardExposure(storyId);
                }
            }
        }

        // The maximum offset is the child height minus the viewport height; only an exact match
        // counts as the bottom.
        if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
            LogUtils.d("tagShortStoryOak", "已滑动到了底部！！");
            disposeBottomDelay();
            // Each bottom event restarts a 400 ms timer delivered on the main thread, so atBottom
            // and onBottomReached follow only 400 ms without another scroll event.
            delayDisposable = Observable.just(1).delay(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        atBottom = true;
                        if (listener != null) {
                            listener.onBottomReached();
                        }
                    });
        } else {
            LogUtils.d("tagShortStoryOak", "没有滑动到底部！！" + v.getChildAt(0).getMeasuredHeight());
            disposeBottomDelay();
            // Leaving the bottom cancels the pending signal at once.
            atBottom = false;
        }

        if (listener != null) {
            // Forwarded on every scroll event, after the exposure and bottom handling.
            listener.onStoryScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            // storyId is read only here, so it reflects the listener's answer at the time of this
            // call.
            storyId = listener.onStoryIdRequested(this);
        }
    }

    public interface Listener {

        int onStoryIdRequested(ShortStoryScrollView view);

        void onBottomReached();

        void onStoryScrolled(@NonNull NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}

/*
 * Runs a voice-book page: a title and a three-column grid of recommended books, plus two image
 * buttons, one opening an automatic-voice screen and one starting a share flow. The share flow
 * fetches a book list, shows a book picker popup, asks the requester for share data for the chosen
 * book and passes it to the app's voice share. Results arrive through the requester's LiveData,
 * observed in onInitData. The books list, the popup and the chosen cover are fields shared by
 * these callbacks. A loading indicator is shown before each request and dismissed when its result
 * or the picker image arrives.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.GridBookAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.VoiceRecommendBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageActivityH5ActionBinding;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.view.ChoseBookPop;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

@Route(path = "/homepage/voiceAction")
public class VoiceActionActivity extends BaseActivity implements ChoseBookPop.Listener {
    /**
     * Requester and state are filled by initViewModel; getDataBindingConfig passes whatever state
     * holds to the layout, so it relies on initViewModel having run first.
     */
    public HomeContentDataRequester requester;
    public VoiceActionState state;
    public ClickProxy clickProxy;
    public GridBookAdapter adapter;
    /**
     * Cover of the book picked in the popup, set by onBookChosen and read by handleShare to
     * replace the share icon.
     */
    public String cover;

    @Override
    public String pageCode() {
        return "wkr2";
    }

    /**
     * Loading and empty flags exposed to the layout as vm; nothing in this class changes them.
     */
    public static class VoiceActionState extends StateHolder {
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> empty = new State<>(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewStat.getInstance().recordShow(null, "wkr2", "wkr2026", "wkr202602", null, System.currentTimeMillis(), null);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Also creates clickProxy here, so onInput, which sets its listener, depends on this
        // method having run first.
        return new DataBindingConfig(R.layout.homepage_activity_h5_action, BR.vm, state)
            .addBindingParam(BR.click, clickProxy = new ClickProxy())
            .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                }
            });
    }

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(VoiceActionState.class);
        requester = getActivityScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        final HomepageActivityH5ActionBinding binding = (HomepageActivityH5ActionBinding) getBinding();
        // Three spans; SpacesItemDecoration computes its column as position % 3, so both numbers
        // must change together.
        binding.rvBooks.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBooks.addItemDecoration(new SpacesItemDecoration());
        adapter = new GridBookAdapter();
        binding.rvBooks.setAdapter(adapter);
        Glide.with(this).asBitmap().load("https://static.example/res/android/static/icon/bg_ai_action.webp").into(binding.ivBackground);
        Glide.with(this).asBitmap().load("https://static.example/res/android/static/icon/src_auto_audio.webp").into(binding.ivAutoAudio);
        Glide.with(this).asBitmap().load("https://static.example/res/android/static/icon/src_share_audio.webp").into(binding.ivShareAudio);
        // Share button: reloadData either reuses the cached book list or fetches it, then the
        // click is reported with type "0".
        binding.ivShareAudio.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                reloadData();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "0");
                    // Reporting runs after the reload has already started, and any error it throws
                    // is swallowed so it cannot undo or stop that action.
                    NewStat.getInstance().reportClick(null, "wkr2", "wkr2026", "wkr202603", null, System.currentTimeMillis(), jsonObject);
                } catch (Throwable e) {
                }

            }
        });
        // The auto-voice button reports the same element code as the share button, told apart by
        // type "1".
        binding.ivAutoAudio.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/reader/audio/autoVoice").navigation();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "1");
                    NewStat.getInstance().reportClick(null, "wkr2", "wkr2026", "wkr202603", null, System.currentTimeMillis(), jsonObject);
                } catch (Throwable e) {
                }
            }
        });
        // Observers are registered before the first request so its result is not missed; only the
        // recommend request is sent at start, and the book list waits for a share click.
        requester.getVoiceBooksResult().observe(this, this::handleBooks);
        requester.getVoiceRecommendResult().observe(this, voiceRecommendBeanData -> bindRecommend(binding, voiceRecommendBeanData));
        requester.getVoiceShareResult().observe(this, this::handleShare);
        requester.requestVoiceRecommend();
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                }
            }
        });
    }

    /**
     * Replaces the cached books only when the result has at least one entry; on an empty or failed
     * result the loading indicator still closes, the old list is kept and no picker appears.
     */
    private void handleBooks(DataResult<List<VoiceRecommendBean.Bean>> result) {
        dismissLoading();
        if (result != null && CollectionUtils.isNotEmpty(result.getResult())) {
            books.clear();
            books.addAll(result.getResult());
            showChoosePop();
        }
    }

    /**
     * Title and list are applied separately: a blank title leaves the layout's text as it was, and
     * an empty list leaves the grid unchanged.
     */
    private void bindRecommend(HomepageActivityH5ActionBinding binding, DataResult<VoiceRecommendBean> result) {
        if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().title)) {
            binding.tvTitle.setText(result.getResult().title);
        }
        if (result != null && result.getResult() != null && CollectionUtils.isNotEmpty(result.getResult().list)) {
            adapter.submitList(result.getResult().list);
        }
    }

    /**
     * On a share result the picker is closed first, then the chosen book's cover, when not empty,
     * overrides the icon in the share data before it is handed to MainAppUtil.shareVoice.
     */
    private void handleShare(DataResult<VoiceShareBean> result) {
        dismissLoading();
        if (result != null && result.getResult() != null) {
            dismissPopup();
            VoiceShareBean bean = result.getResult();
            bean.setIcon(!TextUtils.isEmpty(cover) ? cover : bean.getIcon());
            MainAppUtil.shareVoice(bean);
        }
    }

    /**
     * Cache of picker books, filled by handleBooks and reused by reloadData so later share clicks
     * skip the network request.
     */
    public final List<VoiceRecommendBean.Bean> books = new ArrayList<>();
    /**
     * Popup currently shown, or null; dismissPopup clears it.
     */
    public ChoseBookPop popup;

    /**
     * Shows loading, fetches the picker's image, and only then builds the popup with that image;
     * if the image fails the loading indicator closes and no popup is shown.
     */
    public final void showChoosePop() {
        showLoading();
        Glide.with(this).asDrawable().load("https://static.example/res/upload/d97e594280467d3f6e1b7ca5fc5327b5.png")
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // submit() calls back on Glide's worker thread after a network load, so the
                    // picker is built and shown on the main thread.
                    runOnUiThread(() -> {
                        dismissLoading();
                        popup = new ChoseBookPop(VoiceActionActivity.this, resource, books, VoiceActionActivity.this);
                        // The popup cannot be closed by an outside tap, only by back or code, and
                        // isDestroyOnDismiss makes each display use a fresh ChoseBookPop.
                        new XPopup.Builder(VoiceActionActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(true).isDestroyOnDismiss(true).asCustom(popup).show();
                    });
                    // Returning false leaves the result to also be delivered to the request's own
                    // target.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    runOnUiThread(VoiceActionActivity.this::dismissLoading);
                    return false;
                }
            }).submit();
    }

    /**
     * Called by ChoseBookPop when a book is picked; the cover is kept for handleShare, and the
     * popup stays open until the share result arrives.
     */
    @Override
    public void onBookChosen(VoiceRecommendBean.Bean book) {
        showLoading();
        cover = book.cover;
        requester.requestVoiceShare(book.book_id, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the grid adapter.
        adapter.pause();
    }

    /**
     * Insets grid cells so three columns sit with a gap between them and none at the outer edges.
     * With spacing of 14 px, column 0 gets 0 left and 14 right, column 1 gets 7 and 7, and column
     * 2 gets 14 left and 0 right, so each cell gives up the same 14 px of width.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing = ScreenUtils.dp2px(14.0F); // 间距
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = 0;
            outRect.bottom = 0;
            int position = parent.getChildLayoutPosition(view);
            int column = position % 3;
            if (column == 0) {
                // 最左侧列：左侧0，右侧整个间距
                outRect.left = 0;
                outRect.right = spacing;
            } else if (column == 1) {
                // 中间列：左右各一半间距
                outRect.left = spacing >> 1;
                outRect.right = spacing >> 1;
            } else {
                // 最右侧列：左侧整个间距，右侧0
                outRect.left = spacing;
                outRect.right = 0;
            }
        }
    }

    /**
     * Always closes any open picker first; with no cached books it requests them and handleBooks
     * opens the picker later, otherwise the picker is shown again at once.
     */
    public final void reloadData() {
        dismissPopup();
        if (CollectionUtils.isEmpty(books)) {
            showLoading();
            requester.requestVoiceBooks();
        } else {
            showChoosePop();
        }
    }

    /**
     * Dismisses only if showing, but clears the reference in either case so the next picker starts
     * from null.
     */
    public final void dismissPopup() {
        if (popup != null) {
            if (popup.isShow()) {
                popup.dismiss();
            }
            popup = null;
        }
    }
}

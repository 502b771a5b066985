/*
 * Shows the favorites shelf as a three-column grid of novels, audio books, stories, comics and
 * collections, with an edit mode for selecting and deleting entries. Results from
 * FavoriteBookShelfRequester's LiveData go through applyShelfResult, which hands the list to the
 * adapter, sets the empty and loading flags in FavoriteBookShelfStates and resizes the footer. A
 * reload happens on the first visible resume, on pull-to-refresh, on retry and on login.
 * LiveDataBus shelf-change events only set needRefresh, and the reload waits until the page is
 * next visible. Edit mode keeps selectedBeans, each entity's selected flag, the top and bottom
 * popups and the delete dialog in step, and exitEditMode resets all of them and puts the
 * item-type-2 entry back.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_novel.adapter.ShelfFootLogoAdapter;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelShelfFootData;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.FavoriteBookShelfAdapter;
import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfBean;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteBookShelfRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import com.chad.library.adapter.base.QuickAdapterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import toast.ToastUtils;

@SuppressLint("NotifyDataSetChanged")
public class FavoriteBookShelfFragment extends FavoriteBaseFragment
        implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Passed to the adapter constructor and to each requester call that takes a type, and written
     * as "type" into every stat payload built here; it stays 0 unless assigned from outside.
     */
    public int type = 0;

    /**
     * Fragment-scoped holder of the observable flags bound into the layout. It is assigned in
     * initViewModel, and getDataBindingConfig hands it to the binding, so it must be set before
     * the binding config is built.
     */
    public FavoriteBookShelfStates states;
    /**
     * Fragment-scoped requester that loads, syncs and deletes shelf entries; it is also registered
     * as a lifecycle observer in initViewModel.
     */
    public FavoriteBookShelfRequester requester;
    /**
     * Built in initAdapter; most methods below dereference it without a null check, so they rely
     * on initAdapter having run first.
     */
    public FavoriteBookShelfAdapter shelfAdapter;
    /**
     * Wraps shelfAdapter followed by footAdapter; its combined adapter is the one bound to the
     * RecyclerView, so RecyclerView positions past the shelf items belong to the footer.
     */
    public QuickAdapterHelper concatHelper;
    /**
     * Holds either nothing or a single NovelShelfFootData row, as decided by updateFootView.
     */
    public ShelfFootLogoAdapter footAdapter;
    /**
     * Created inside getDataBindingConfig and only given its listener in initListener, so
     * initListener must run after the binding config exists.
     */
    public ClickProxy clickProxy;

    /**
     * A footer view outside the list, found in onViewCreated; updateFootView shows it for short
     * lists and hides it once footAdapter carries the footer row instead.
     */
    public View footView;
    public GridItemDecoration itemDecoration;
    public GridLayoutManager gridLayoutManager;

    public CommonListEditTopPop topPop;
    public CommonListEditBottomPop bottomPop;

    /**
     * True until the first onShelfVisible, which then reloads unconditionally; later visits reload
     * only when needRefresh is set.
     */
    public boolean firstLoad = true;
    /**
     * Set by shelf-change events and by a login that arrives while the page is not visible;
     * onShelfVisible consumes it and clears it before reloading.
     */
    public boolean needRefresh = false;
    /**
     * Mirrors the last onHiddenChanged value; together with resumed it decides whether a reload
     * may run now or must wait.
     */
    public boolean hidden = false;
    /**
     * Set in onResume and cleared in onPause; onLogin, onBackPressed and onHiddenChanged only act
     * fully while it is true.
     */
    public boolean resumed;
    /**
     * Reports positions to onItemShow for show statistics; onRefresh resets it against the shelf
     * RecyclerView before reloading.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Beans picked in edit mode, kept in step with each entity's selected flag. The delete path
     * reads it after the dialog closes, so it must still hold the selection when onDeleteResult
     * runs; exitEditMode clears it.
     */
    public final List<FavoriteBookShelfBean> selectedBeans = new ArrayList<>();
    /**
     * Filled only in onDeleteResult from the deleted beans, posted as JSON, then cleared by
     * exitEditMode.
     */
    public final List<Integer> selectedIds = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; type keeps its default of 0.
     */
    public static FavoriteBookShelfFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteBookShelfFragment fragment = new FavoriteBookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Builds the grid manager, decoration, adapters and item-show listener first, because the
        // binding parameters below read concatHelper, itemDecoration, gridLayoutManager and
        // itemShowListener; calling this method again would replace all of them.
        initAdapter();
        return new DataBindingConfig(R.layout.fragment_favorite_book_shelf, 145, states)
                .addBindingParam(24, clickProxy = new ClickProxy())
                .addBindingParam(71, this)
                .addBindingParam(5, concatHelper.getAdapter())
                .addBindingParam(56, itemDecoration)
                .addBindingParam(64, gridLayoutManager)
                .addBindingParam(77, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Both objects come from the fragment scope, so they share the fragment's lifetime rather
        // than the view's.
        states = getFragmentScopeViewModel(FavoriteBookShelfStates.class);
        requester = getFragmentScopeViewModel(FavoriteBookShelfRequester.class);
        // Registering the requester as an observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.requester);
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the stored local-count flag before any observer is attached; onLogin clears it
        // again before its own reload.
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_bookshelf_has_local_count", false);
        observeData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Layout clicks routed through clickProxy all land in onEmptyButtonClick, which filters
        // them by view id.
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer view is looked up only after the base class has set up the view, and
        // updateFootView needs it before the first result is applied.
        footView = view.findViewById(R.id.root_novel_book_shelf_foot);
    }

    /**
     * Does nothing; updateLoadingState sets loadMoreEnabled to false in both of its branches, so
     * load-more is not offered.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns refresh off for the running reload; applyShelfResult turns it back on when the
        // result comes in.
        updateLoadingState(false, false);
        itemShowListener.reset(shelfAdapter.getRecyclerView());
        requester.reloadShelf(type);
    }

    @Override
    public void onRetryClick() {
        // Switches the empty view to its loading state before retrying, so the error or no-network
        // page does not stay on screen while the reload runs.
        states.emptyType.set(WsDefaultView.STATE_LOADING);
        requester.reloadShelf(type);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings screen from the no-network page via the standard
        // settings action.
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    /**
     * All observers use the view lifecycle owner, so they are detached when the view is destroyed
     * and added again for a new view. The five shelf-change keys only mark the shelf stale, which
     * defers the reload to onShelfVisible.
     */
    public final void observeData() {
        requester.getBookShelfResult().observe(getViewLifecycleOwner(), this::onBookShelfResult);
        requester.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), this::onLogin);
        LiveDataBus.get().with("key_novel_shelf_change").observe(getViewLifecycleOwner(), o -> onNovelShelfChange(o));
        LiveDataBus.get().with("key_audio_shelf_change").observe(getViewLifecycleOwner(), o -> onAudioShelfChange(o));
        LiveDataBus.get().with("key_story_shelf_change").observe(getViewLifecycleOwner(), o -> onStoryShelfChange(o));
        LiveDataBus.get().with("key_video_shelf_change").observe(getViewLifecycleOwner(), o -> onVideoShelfChange(o));
        LiveDataBus.get().with("key_comic_shelf_change").observe(getViewLifecycleOwner(), o -> onComicShelfChange(o));
    }

    /**
     * Applies the result as a full replacement. When requester.trySync(type) returns true, refresh
     * is turned off again, overriding the re-enable done at the end of applyShelfResult.
     */
    private void onBookShelfResult(DataResult<List<FavoriteBookShelfBean>> result) {
        applyShelfResult(result, true);
        if (requester.trySync(type)) {
            updateLoadingState(false, false);
        }
    }

    /**
     * On a true success result, each selected bean gives its id (book id first, else the
     * collection detailId) and is removed from the adapter. The collected ids are posted as JSON
     * and edit mode is closed. For example, selecting books 12 and 40 posts "[12,40]". Both
     * failure paths show the same network toast and leave the selection untouched.
     */
    private void onDeleteResult(DataResult<Boolean> result) {
        if (result.getResponseStatus().isSuccess()) {
            if (result.getResult()) {
                for (FavoriteBookShelfBean item : selectedBeans) {
                    if (item != null) {
                        if (item.mBookDetailEntity != null) {
                            selectedIds.add(item.mBookDetailEntity.id);
                        } else if (item.mCollectionDetailEntity != null) {
                            selectedIds.add(item.mCollectionDetailEntity.detailId);
                        }
                    }
                    // Removal runs for every selected bean, including null entries and beans with
                    // neither entity, which add no id.
                    shelfAdapter.remove(item);
                }
                if (CollectionUtils.isNotEmpty(selectedIds)) {
                    LiveDataBus.get().with("novel_sync_remove_favorite_book_shelf").postValue(new Gson().toJson(selectedIds));
                    // Refresh is allowed again only once the removal has been posted; exitEditMode
                    // then clears selectedBeans and selectedIds and re-adds the item-type-2 entry
                    // if it is missing.
                    updateLoadingState(true, false);
                    exitEditMode(true);
                } else {
                    // With no id collected, edit mode stays open and only the footer is resized
                    // for the shorter list.
                    updateFootView();
                }
            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
        // Posts true on the visibility-status channel in every outcome, undoing the false posted
        // when the bottom popup was shown.
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
    }

    /**
     * Observed with the view lifecycle as owner, like the other observers; the null check still
     * guards the adapter. The list is cleared immediately. The reload
     * runs only while resumed and visible; otherwise it is deferred through needRefresh.
     */
    private void onLogin(UserInfo loginBean) {
        if (shelfAdapter != null) {
            states.emptyVisible.set(true);
            states.emptyType.set(WsDefaultView.STATE_LOADING);
            // Empties the list so the entries shown before the login do not remain while the
            // loading state is displayed.
            shelfAdapter.submitList(new ArrayList<>());
            shelfAdapter.notifyDataSetChanged();
            if (resumed && !hidden) {
                if (shelfAdapter != null && requester != null) {
                    needRefresh = false;
                    // Clears the stored local-count flag, as initData does, before the reload for
                    // the new user.
                    MMKVUtils.getInstance().putBoolean("mmkv_common_key_bookshelf_has_local_count", false);
                    requester.reloadShelf(type);
                } else {
                    needRefresh = true;
                }
            } else {
                needRefresh = true;
            }
        }
    }

    /**
     * Each shelf-change handler ignores its payload and only marks the shelf stale; the reload
     * happens on the next onShelfVisible.
     */
    private void onNovelShelfChange(Object o) {
        needRefresh = true;
    }

    private void onAudioShelfChange(Object o) {
        needRefresh = true;
    }

    private void onStoryShelfChange(Object o) {
        needRefresh = true;
    }

    private void onVideoShelfChange(Object o) {
        needRefresh = true;
    }

    private void onComicShelfChange(Object o) {
        needRefresh = true;
    }

    /**
     * Always returns true, so every long press is consumed. Edit mode is entered only when the
     * fragment is alive and added, edit mode is off, the bean is non-null, and it is not a book
     * entity of item type 2, 3 or 4. For example, a type-1 book or a collection starts edit mode,
     * while a type-3 entry does nothing.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read by the adapter position before any liveness check, so a position from
        // the click callback must still be valid in the adapter's list.
        FavoriteBookShelfBean bean = (FavoriteBookShelfBean) adapter.getItems().get(position);
        if (isFragmentAlive() && isAdded()) {
            if (shelfAdapter.getEditMode()) {
                return true;
            }
            if (bean != null) {
                if (bean.mBookDetailEntity != null && (bean.mBookDetailEntity.getItemType() == 2 || bean.mBookDetailEntity.getItemType() == 3 || bean.mBookDetailEntity.getItemType() == 4)) {
                    return true;
                }
                enterEditMode();
            }
        }
        return true;
    }

    /**
     * In edit mode a click toggles selection. Otherwise it is debounced and routes by entity and
     * feedType, and then may notify the requester. Null beans and book entities of item type 3
     * ignore clicks in both modes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FavoriteBookShelfBean bean = (FavoriteBookShelfBean) adapter.getItems().get(position);
        if (bean == null) {
            return;
        }
        if (bean.mBookDetailEntity != null && bean.mBookDetailEntity.getItemType() == 3) {
            return;
        }
        // The collection entity is checked before the book entity. The bean is added to or removed
        // from selectedBeans so the list matches the selected flag. The counters then read, for
        // example, "(3)" with three picks and an empty text with none. The payload rebinds only
        // the selection state of this row.
        if (shelfAdapter.getEditMode()) {
            try {
                if (bean.mCollectionDetailEntity != null) {
                    if (bean.mCollectionDetailEntity.isSelected()) {
                        bean.mCollectionDetailEntity.setSelected(false);
                        selectedBeans.remove(bean);
                    } else {
                        bean.mCollectionDetailEntity.setSelected(true);
                        selectedBeans.add(bean);
                    }
                } else if (bean.mBookDetailEntity != null) {
                    if (bean.mBookDetailEntity.isSelected()) {
                        bean.mBookDetailEntity.setSelected(false);
                        selectedBeans.remove(bean);
                    } else {
                        bean.mBookDetailEntity.setSelected(true);
                        selectedBeans.add(bean);
                    }
                }
                if (null != bottomPop) {
                    bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedBeans) ? "" : "(" + selectedBeans.size() + ")");
                }
                if (null != topPop) {
                    topPop.setSelectedCount(selectedBeans.size());
                }
                shelfAdapter.notifyItemChanged(position, FavoriteBookShelfAdapter.SELECT_STATUS_PAYLOAD);
            } catch (Exception e) {

            }
            return;
        }

        // Fast-click debouncing applies only to navigation; edit-mode toggles above are not
        // debounced here.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Navigation needs an attached fragment, so a late click after detach is dropped.
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }

        // A book entity of item type 2 opens the home page instead of any content.
        if (bean.mBookDetailEntity != null && 2 == bean.mBookDetailEntity.getItemType()) {
            JumpPageUtil.jumpToHome();
        } else if (bean.mCollectionDetailEntity != null) {
            NewStat.getInstance().setCurrentPosition("wkr33301");
            JSONObject extenalJson = new JSONObject();
            try {
                extenalJson.put("type", type);
                extenalJson.put("collection_id", bean.mCollectionDetailEntity.detailId);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
            Intent intent = new Intent(getContext(), CollectionActivity.class);
            intent.putExtra("collection_id", Long.valueOf(bean.mCollectionDetailEntity.detailId));
            startActivity(intent);
        } else if (bean.mBookDetailEntity != null) {
            // For feedType 101, audio_flag 0 opens the reader route at the saved chapter_id with
            // param_from 4; any other audio_flag opens the audio route with param_from 1 and no
            // chapter.
            if (bean.feedType == 101 && bean.mBookDetailEntity != null) {
                if (bean.mBookDetailEntity.audio_flag == 0) {
                    NewStat.getInstance().setCurrentPosition("wkr33301");
                    JSONObject extenalJson = new JSONObject();
                    try {
                        extenalJson.put("type", type);
                        extenalJson.put("book_id", bean.mBookDetailEntity.id);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                    ARouter.getInstance().build("/reader/main/container").withInt("param_from", 4).withInt("book_id", bean.mBookDetailEntity.id).withInt("chapter_id", bean.mBookDetailEntity.chapter_id).navigation(getActivity());
                } else {
                    NewStat.getInstance().setCurrentPosition("wkr33301");
                    JSONObject extenalJson = new JSONObject();
                    try {
                        extenalJson.put("type", type);
                        extenalJson.put("audio_book_id", bean.mBookDetailEntity.id);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                    ARouter.getInstance().build("/reader/audio/container").withInt("param_from", 1).withInt("book_id", bean.mBookDetailEntity.id).navigation(getActivity());
                }
            } else if (bean.feedType == 102) {
                NewStat.getInstance().setCurrentPosition("wkr33301");
                JSONObject extenalJson = new JSONObject();
                try {
                    extenalJson.put("type", type);
                    extenalJson.put("story_id", bean.mBookDetailEntity.id);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                ARouter.getInstance().build("/reader/shortStoryActivity").withString("story_id", String.valueOf(bean.mBookDetailEntity.id)).navigation(getContext());
            } else if (bean.feedType == 103) {
                NewStat.getInstance().setCurrentPosition("wkr33301");
                JSONObject extenalJson = new JSONObject();
                try {
                    extenalJson.put("type", type);
                    extenalJson.put("comic_id", bean.mBookDetailEntity.id);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                CollectionApiUtil.saveHistoryComic(new HistoryComicInfoBean.Builder(bean.mBookDetailEntity.id, bean.mBookDetailEntity.name, bean.mBookDetailEntity.cover)
                        .setChapterId(bean.mBookDetailEntity.chapter_id)
                        .setChapterNo(bean.mBookDetailEntity.getCurrentChapterNo())
                        .setChapterCount(bean.mBookDetailEntity.chapter_count)
                        .setFinish(bean.mBookDetailEntity.finish)
                        .setIsCollection(1)
                        .build());
                JumpPageUtil.jumpToComicReader(bean.mBookDetailEntity.id);
            }
        }

        // Runs after navigation, and only for text books (feedType 101, audio_flag 0) of item type
        // 1, telling the requester which book id was opened.
        if (bean.mBookDetailEntity != null && bean.feedType == 101 && bean.mBookDetailEntity.audio_flag == 0) {
            if (bean.mBookDetailEntity.getItemType() == 1) {
                requester.updateNovelShelf(bean.mBookDetailEntity.id);
            }
        }
    }

    /**
     * Positions outside the shelf adapter's range are ignored, which also skips rows that belong
     * to the appended footer adapter.
     */
    private void onItemShow(int position) {
        if (position < 0 || position >= shelfAdapter.getItemCount()) {
            return;
        }
        try {
            FavoriteBookShelfBean feedItemBean = (FavoriteBookShelfBean) shelfAdapter.getItems().get(position);
            if (feedItemBean == null) {
                return;
            }
            // Builds a show-stat payload keyed by content kind: book_id or audio_book_id for 101
            // (only when id > 0), story_id for 102, comic_id for 103 and collection_id for
            // feedType 4. Any other feedType reports nothing, and any exception from JSON or stats
            // is swallowed.
            if (feedItemBean.feedType == 101) {
                if (feedItemBean.mBookDetailEntity != null && feedItemBean.mBookDetailEntity.id > 0) {
                    JSONObject extenalJson = new JSONObject();
                    if (feedItemBean.mBookDetailEntity.audio_flag == 0) {
                        extenalJson.put("type", type);
                        extenalJson.put("book_id", feedItemBean.mBookDetailEntity.id);
                    } else {
                        extenalJson.put("type", type);
                        extenalJson.put("audio_book_id", feedItemBean.mBookDetailEntity.id);
                    }
                    NewStat.getInstance().reportShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                }
            } else if (feedItemBean.feedType == 102) {
                if (feedItemBean.mBookDetailEntity != null) {
                    JSONObject extenalJson = new JSONObject();
                    extenalJson.put("type", type);
                    extenalJson.put("story_id", feedItemBean.mBookDetailEntity.id);
                    NewStat.getInstance().reportShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                }
            } else if (feedItemBean.feedType == 103) {
                if (feedItemBean.mBookDetailEntity != null) {
                    JSONObject extenalJson = new JSONObject();
                    extenalJson.put("type", type);
                    extenalJson.put("comic_id", feedItemBean.mBookDetailEntity.id);
                    NewStat.getInstance().reportShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                }
            } else if (feedItemBean.feedType == 4) {
                if (feedItemBean.mCollectionDetailEntity != null) {
                    JSONObject extenalJson = new JSONObject();
                    extenalJson.put("type", type);
                    extenalJson.put("collection_id", feedItemBean.mCollectionDetailEntity.detailId);
                    NewStat.getInstance().reportShow(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), extenalJson);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing unless the adapter reports a novel item. The item-type-2 entry is removed first
     * so it is not part of the editable list. The edit flag is set before the range notify so
     * rebinding with OPEN_EDIT_PAYLOAD sees edit mode, and the popups are shown last.
     */
    public final void enterEditMode() {
        if (shelfAdapter == null || !shelfAdapter.hasNovelItem()) {
            return;
        }
        removeTypeTwoItem();
        // Posts false so the enclosing pager stops accepting swipes while editing; exitEditMode
        // posts true to restore it.
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(false);
        // Enabling the back callback routes the back key to onBackPressed, which leaves edit mode.
        backPressedCallback.setEnabled(true);
        shelfAdapter.setEditMode(true);
        updateLoadingState(false, false);
        shelfAdapter.notifyItemRangeChanged(0, shelfAdapter.getItemCount(), FavoriteBookShelfAdapter.OPEN_EDIT_PAYLOAD);
        showBottomPop();
        showTopPop();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void exitEditMode(boolean resetRefresh) {
        backPressedCallback.setEnabled(false);
        if (null != topPop) {
            topPop.dismiss();
        }
        if (null != bottomPop) {
            bottomPop.dismiss();
        }
        if (CollectionUtils.isNotEmpty(selectedBeans)) {
            selectedBeans.clear();
        }
        selectedIds.clear();
        if (shelfAdapter.getEditMode()) {
            shelfAdapter.setEditMode(false);
            // Clears the selected flag on every entity so that entering edit mode again starts
            // with nothing checked.
            for (int i = 0; i < shelfAdapter.getItemCount(); i++) {
                FavoriteBookShelfBean bookShelfBean = shelfAdapter.getItem(i);
                if (bookShelfBean != null) {
                    if (bookShelfBean.mBookDetailEntity != null) {
                        bookShelfBean.mBookDetailEntity.setSelected(false);
                    } else if (bookShelfBean.mCollectionDetailEntity != null) {
                        bookShelfBean.mCollectionDetailEntity.setSelected(false);
                    }
                }
            }
            shelfAdapter.notifyDataSetChanged();
        }
        LiveDataBus.get().with("key_favorite_viewpager_is_userinout_enable", Boolean.class).postValue(true);
        FavoriteBookShelfAdapter adapter = this.shelfAdapter;
        // Re-append the trailing placeholder item (item type 2) if it is missing
        if (adapter != null && adapter.findItemTypeTwoPosition() == -1) {
            FavoriteBookShelfBean visibilityDetailEntity = new FavoriteBookShelfBean();
            NovelBookDetailEntity fakeBookDetailEntity = new NovelBookDetailEntity();
            fakeBookDetailEntity.setItemType(2);
            visibilityDetailEntity.mBookDetailEntity = fakeBookDetailEntity;
            this.shelfAdapter.add(visibilityDetailEntity);
            // The item count changed, so the footer choice is recomputed.
            updateFootView();
        }
    }

    /**
     * While requester.isLoading(type) is true, refresh is forced off whatever is passed. Otherwise
     * the refreshEnabled argument applies. For example, updateLoadingState(true, false) during a
     * load still yields refresh off.
     */
    public final void updateLoadingState(boolean refreshEnabled, boolean loadmoreEnabled) {
        if (requester.isLoading(type)) {
            states.refreshEnabled.set(false);
            states.loadMoreEnabled.set(false);
        } else {
            states.refreshEnabled.set(refreshEnabled);
            states.loadMoreEnabled.set(false);
        }
    }

    /**
     * The popup is created once and reused; on reuse its count text is reset to empty. Showing it
     * posts false on the visibility-status channel, which later paths post back to true.
     */
    public final void showBottomPop() {
        if (null == getActivity() || !isFragmentAlive() || !isAdded()) {
            return;
        }
        String bottomTitle = "";
        if (null == bottomPop) {
            bottomPop = new CommonListEditBottomPop(getContext(), false, new CommonListEditBottomPop.OnListEditListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onDelete() {
                    // Deleting with nothing selected does nothing. Otherwise it reports a click
                    // with the selected ids grouped by kind and opens the confirmation dialog.
                    if (CollectionUtils.isNotEmpty(selectedBeans)) {
                        JSONObject extenalJson = new JSONObject();
                        try {
                            extenalJson.put("type", type);
                            StringBuilder bookStr = new StringBuilder();
                            StringBuilder audioStr = new StringBuilder();
                            StringBuilder storyStr = new StringBuilder();
                            StringBuilder collectStr = new StringBuilder();
                            StringBuilder comicStr = new StringBuilder();
                            // Sorts selected ids into comma-terminated lists: feedType 101 splits
                            // by audio_flag into book or audio ids, 102 goes to stories, 103 to
                            // comics and 4 to collections.
                            for (int i = 0; i < selectedBeans.size(); i++) {
                                FavoriteBookShelfBean item = selectedBeans.get(i);
                                if (item == null) {
                                    continue;
                                }

                                if (item.feedType == 101) {
                                    if (item.mBookDetailEntity != null) {
                                        if (item.mBookDetailEntity.audio_flag == 0) {
                                            bookStr.append(item.mBookDetailEntity.id).append(",");
                                        } else {
                                            audioStr.append(item.mBookDetailEntity.id).append(",");
                                        }
                                    }
                                } else if (item.feedType == 102) {
                                    if (item.mBookDetailEntity != null) {
                                        storyStr.append(item.mBookDetailEntity.id).append(",");
                                    }
                                } else if (item.feedType == 103) {
                                    if (item.mBookDetailEntity != null) {
                                        comicStr.append(item.mBookDetailEntity.id).append(",");
                                    }
                                } else if (item.feedType == 4) {
                                    if (item.mCollectionDetailEntity != null) {
                                        collectStr.append(item.mCollectionDetailEntity.detailId).append(",");
                                    }
                                }
                            }
                            // The isEmpty checks guard the substring, which would get an end index
                            // of -1 on an empty builder. For example, "5,9," becomes "5,9".
                            if (!TextUtils.isEmpty(bookStr)) {
                                extenalJson.put("book_ids", bookStr.substring(0, bookStr.length() - 1));
                            }
                            if (!TextUtils.isEmpty(audioStr)) {
                                extenalJson.put("audio_ids", audioStr.substring(0, audioStr.length() - 1));
                            }
                            if (!TextUtils.isEmpty(storyStr)) {
                                extenalJson.put("story_ids", storyStr.substring(0, storyStr.length() - 1));
                            }
                            if (!TextUtils.isEmpty(comicStr)) {
                                extenalJson.put("comic_ids", comicStr.substring(0, comicStr.length() - 1));
                            }
                            if (!TextUtils.isEmpty(collectStr)) {
                                extenalJson.put("collect_ids", collectStr.substring(0, collectStr.length() - 1));
                            }
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), extenalJson);
                        showDeleteDialog();
                    }
                }
            });
        } else {
            bottomPop.setDeleteCountText(bottomTitle);
        }
        // The bottom popup is anchored to the bottom of the activity's root decor view.
        bottomPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(false);
    }

    public final void showTopPop() {
        if (null == getActivity() || !isFragmentAlive() || !isAdded()) {
            return;
        }
        // The top popup is created once; on reuse reset() is called before it is shown again.
        if (null == topPop) {
            topPop = new CommonListEditTopPop(getContext(), 0, new CommonListEditTopPop.OnListEditListener() {
                @Override
                public void onSelectAll(boolean isAll) {
                    FavoriteBookShelfAdapter adapter = shelfAdapter;
                    // selectedBeans is rebuilt from scratch. Select-all sets the flag on every
                    // non-null item and adds it, while deselect-all clears the flags and leaves
                    // the list empty.
                    selectedBeans.clear();
                    if (isAll) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            FavoriteBookShelfBean item = adapter.getItem(i);
                            if (item == null) {
                                continue;
                            }
                            if (item.mBookDetailEntity != null) {
                                item.mBookDetailEntity.setSelected(true);
                            } else if (item.mCollectionDetailEntity != null) {
                                item.mCollectionDetailEntity.setSelected(true);
                            }
                            selectedBeans.add(adapter.getItem(i));
                        }
                    } else {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            FavoriteBookShelfBean item = adapter.getItem(i);
                            if (item == null) {
                                continue;
                            }
                            if (item.mBookDetailEntity != null) {
                                item.mBookDetailEntity.setSelected(false);
                            } else if (item.mCollectionDetailEntity != null) {
                                item.mCollectionDetailEntity.setSelected(false);
                            }
                        }
                    }
                    if (null != bottomPop) {
                        bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedBeans) ? "" : "(" + selectedBeans.size() + ")");
                    }
                    if (null != topPop) {
                        topPop.setSelectedCount(selectedBeans.size());
                    }
                    // One range notify with the selection payload rebinds only the checkboxes of
                    // all shelf rows.
                    shelfAdapter.notifyItemRangeChanged(0, shelfAdapter.getItemCount(), FavoriteBookShelfAdapter.SELECT_STATUS_PAYLOAD);

                }

                @Override
                public void onFinish() {
                    // Same sequence as the back key in edit mode: allow refresh, leave edit mode,
                    // then post visibility true.
                    updateLoadingState(true, true);
                    exitEditMode(false);
                    LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
                }
            });
        } else {
            topPop.reset();
        }
        topPop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    /**
     * Needs an attached fragment with a context. Confirming reports the same grouped ids as the
     * bottom popup, but under a different stat id.
     */
    public final void showDeleteDialog() {
        if (!isAdded() || getContext() == null) {
            return;
        }

        CommonBottomDeleteDialog deleteDialog = new CommonBottomDeleteDialog(getContext());
        deleteDialog.setContent("删除所选书籍", "您书架的书籍及阅读进度会被同时删除，确定删除吗？", "删除", "取消", new CommonBottomDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDeleteDialog dialog) {
                JSONObject extenalJson = new JSONObject();
                try {
                    extenalJson.put("type", type);
                    StringBuilder bookStr = new StringBuilder();
                    StringBuilder audioStr = new StringBuilder();
                    StringBuilder storyStr = new StringBuilder();
                    StringBuilder collectStr = new StringBuilder();
                    StringBuilder comicStr = new StringBuilder();
                    for (int i = 0; i < selectedBeans.size(); i++) {
                        FavoriteBookShelfBean item = selectedBeans.get(i);
                        if (item == null) {
                            continue;
                        }

                        if (item.feedType == 101) {
                            if (item.mBookDetailEntity != null) {
                                if (item.mBookDetailEntity.audio_flag == 0) {
                                    bookStr.append(item.mBookDetailEntity.id).append(",");
                                } else {
                                    audioStr.append(item.mBookDetailEntity.id).append(",");
                                }
                            }
                        } else if (item.feedType == 102) {
                            if (item.mBookDetailEntity != null) {
                                storyStr.append(item.mBookDetailEntity.id).append(",");
                            }
                        } else if (item.feedType == 103) {
                            if (item.mBookDetailEntity != null) {
                                comicStr.append(item.mBookDetailEntity.id).append(",");
                            }
                        } else if (item.feedType == 4) {
                            if (item.mCollectionDetailEntity != null) {
                                collectStr.append(item.mCollectionDetailEntity.detailId).append(",");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bookStr)) {
                        extenalJson.put("book_ids", bookStr.substring(0, bookStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(audioStr)) {
                        extenalJson.put("audio_ids", audioStr.substring(0, audioStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(storyStr)) {
                        extenalJson.put("story_ids", storyStr.substring(0, storyStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(comicStr)) {
                        extenalJson.put("comic_ids", comicStr.substring(0, comicStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(collectStr)) {
                        extenalJson.put("collect_ids", collectStr.substring(0, collectStr.length() - 1));
                    }
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), extenalJson);
                dialog.dismiss();
                // deleteBooks always runs and saveBooks only when a network is connected. The
                // result arrives through getDeleteResult in onDeleteResult, which reads
                // selectedBeans again, so the selection must not change in between.
                requester.deleteBooks(selectedBeans, type);
                if (NetworkUtils.isNetworkConnected()) {
                    requester.saveBooks(selectedBeans);
                } else {
                    ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                }
            }

            @Override
            public void onCancel(CommonBottomDeleteDialog dialog) {
                dialog.dismiss();
            }
        });
        // The dialog is destroyed when dismissed, so each delete builds a fresh one.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(deleteDialog).show();
    }

    /**
     * Synchronized on the fragment. reset marks the remote result loaded; otherwise the local one.
     * Only a reset replaces the list, and a non-reset success just rebinds. A failure shows the
     * error or no-network page only when the adapter is empty, so existing entries stay visible.
     * Any throwable is swallowed.
     */
    public final synchronized void applyShelfResult(DataResult<List<FavoriteBookShelfBean>> result, boolean reset) {
        try {
            if (reset) {
                states.remoteLoaded.set(true);
            } else {
                states.localLoaded.set(true);
            }
            if (result.getResponseStatus().isSuccess()) {
                if (reset) {
                    // An empty success result clears the list and sets listEmpty but leaves
                    // emptyVisible as it was.
                    if (CollectionUtils.isEmpty(result.getResult())) {
                        updateLoadingState(false, false);
                        shelfAdapter.submitList(new ArrayList<>());
                        states.listEmpty.set(true);
                    } else {
                        states.listEmpty.set(false);
                        states.emptyVisible.set(false);
                        shelfAdapter.submitList(result.getResult());
                    }
                }
                shelfAdapter.notifyDataSetChanged();
            } else {
                if (shelfAdapter.getItemCount() == 0) {
                    if (NetworkUtils.isNetworkConnected()) {
                        states.emptyType.set(WsDefaultView.STATE_ERROR);
                    } else {
                        states.emptyType.set(WsDefaultView.STATE_NO_NETWORK);
                    }
                    states.emptyVisible.set(true);
                }
            }
            // Runs on success and failure alike: the footer follows the item count, and refresh is
            // allowed unless a load is still running.
            updateFootView();
            updateLoadingState(true, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only the empty-page button acts, switching the parent NovelMainFragment to tab 5; other
     * parents or views do nothing.
     */
    private void onEmptyButtonClick(View v) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        if (v.getId() == R.id.tv_favorite_empty_button) {
            if (getParentFragment() != null && getParentFragment() instanceof NovelMainFragment) {
                ((NovelMainFragment) getParentFragment()).switchTab(5);
            }
        }
    }

    /**
     * Below 7 adapter items, counting the item-type-2 entry, the separate footView shows and
     * footAdapter is empty. At 7 or more the view hides and footAdapter holds one row. For
     * example, 6 items show footView, while 9 append the footer row under the grid.
     */
    public final void updateFootView() {
        if (shelfAdapter.getItemCount() < 7) {
            footView.setVisibility(View.VISIBLE);
            footAdapter.clearItems();
        } else {
            footView.setVisibility(View.GONE);
            footAdapter.clearItems();
            footAdapter.add(new NovelShelfFootData());
        }
    }

    /**
     * Removes only the first item-type-2 position the adapter reports; -1 means none and nothing
     * changes.
     */
    public final void removeTypeTwoItem() {
        int findTypeTwoPosition = shelfAdapter.findItemTypeTwoPosition();
        if (findTypeTwoPosition >= 0) {
            shelfAdapter.removeAt(findTypeTwoPosition);
            updateFootView();
        }
    }

    /**
     * Creates the three-column grid, the shelf and footer adapters chained by concatHelper, the
     * click listeners and the item-show listener.
     */
    public final void initAdapter() {
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        shelfAdapter = new FavoriteBookShelfAdapter(3, 27, 0, type);
        itemDecoration = new GridItemDecoration(ScreenUtils.dpToPx(24.0F), ScreenUtils.dpToPx(10.0F), true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the shelf items, such as the footer row from footAdapter, span
                // all 3 columns.
                if (position < 0 || position >= shelfAdapter.getItemCount()) {
                    return 3;
                }
                FavoriteBookShelfBean mBookShelfBean = shelfAdapter.getItem(position);
                if (null == mBookShelfBean) {
                    return 1;
                }
                // Collections and book entities of item type 1 or 2 take one column. Other book
                // types, and beans with neither entity, span the full row, while a null bean takes
                // one column. For example, a type-3 book fills its own row.
                if (mBookShelfBean.mCollectionDetailEntity != null) {
                    return 1;
                } else if (mBookShelfBean.mBookDetailEntity != null && (mBookShelfBean.mBookDetailEntity.getItemType() == 1 || mBookShelfBean.mBookDetailEntity.getItemType() == 2)) {
                    return 1;
                }
                return 3;
            }
        });
        // Stable ids are switched on before the adapter is attached through concatHelper.
        shelfAdapter.setHasStableIds(true);
        footAdapter = new ShelfFootLogoAdapter();

        concatHelper = new QuickAdapterHelper.Builder(shelfAdapter).build().addAfterAdapter(footAdapter);

        shelfAdapter.setOnItemClickListener(this::onItemClick);
        shelfAdapter.setOnItemLongClickListener(this::onItemLongClick);
        shelfAdapter.addOnItemChildClickListener(R.id.iv_select, this::onSelectClick);
        itemShowListener = new RecyclerViewItemShowListener(this::onItemShow);
    }

    /**
     * Handles taps on the row's select icon. Unlike the edit-mode branch of onItemClick, it is
     * debounced and checks the book entity before the collection entity; the counters and row
     * rebind are updated the same way.
     */
    private void onSelectClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        FavoriteBookShelfBean bean = (FavoriteBookShelfBean) adapter.getItem(position);
        if (bean == null) {
            return;
        }
        try {
            if (bean.mBookDetailEntity != null) {
                if (bean.mBookDetailEntity.isSelected()) {
                    bean.mBookDetailEntity.setSelected(false);
                    selectedBeans.remove(bean);
                } else {
                    bean.mBookDetailEntity.setSelected(true);
                    selectedBeans.add(bean);
                }

            } else if (bean.mCollectionDetailEntity != null) {
                if (bean.mCollectionDetailEntity.isSelected()) {
                    bean.mCollectionDetailEntity.setSelected(false);
                    selectedBeans.remove(bean);
                } else {
                    bean.mCollectionDetailEntity.setSelected(true);
                    selectedBeans.add(bean);
                }

            }
            if (null != bottomPop) {
                bottomPop.setDeleteCountText(CollectionUtils.isEmpty(selectedBeans) ? "" : "(" + selectedBeans.size() + ")");
            }
            if (null != topPop) {
                topPop.setSelectedCount(selectedBeans.size());
            }
            shelfAdapter.notifyItemChanged(position, FavoriteBookShelfAdapter.SELECT_STATUS_PAYLOAD);
        } catch (Exception e) {

        }
    }

    /**
     * Runs each time the page becomes visible, from onResume or onHiddenChanged. It sets status
     * bar style 2 and posts false on the main pager input channel. The first visit resets the
     * loaded flags and reloads without conditions; later visits reload only if needRefresh was
     * set.
     */
    public final void onShelfVisible() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (firstLoad) {
            firstLoad = false;
            needRefresh = false;
            resetStates();
            requester.reloadShelf(type);
        } else {
            if (needRefresh && shelfAdapter != null && requester != null) {
                needRefresh = false;
                requester.reloadShelf(type);
            }
        }
    }

    /**
     * Marks both the local and remote loads as done before the first reload.
     */
    public final void resetStates() {
        states.remoteLoaded.set(true);
        states.localLoaded.set(true);
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    /**
     * An outside manage button goes through the same checks as a long press, including the need
     * for a novel item.
     */
    @Override
    public void onManageClick() {
        enterEditMode();
    }

    @Override
    public void onBackPressed() {
        // Outside edit mode, or while not resumed, the back event is posted on the bus instead of
        // being handled here.
        if (null == shelfAdapter || (!resumed) || null == shelfAdapter || !shelfAdapter.getEditMode()) {
            LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class).postValue(true);
            return;
        }
        // In edit mode, back re-enables refresh, closes edit mode and restores visibility, in the
        // same order as the top popup's finish button.
        updateLoadingState(true, true);
        exitEditMode(false);
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).postValue(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The callback is enabled on every resume, even outside edit mode, so back presses reach
        // onBackPressed, which forwards them.
        if (null != backPressedCallback) {
            backPressedCallback.setEnabled(true);
        }
        // Only a visible page runs onShelfVisible; a hidden one waits for onHiddenChanged.
        if (isFragmentAlive() && !hidden) {
            onShelfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, onLogin and onHiddenChanged defer their work until the next resume.
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The requester lives in fragment scope, so it is reset when the view goes; the popups are
        // dismissed and nulled so the next view builds new ones.
        requester.reset();
        if (null != topPop) {
            topPop.dismiss();
            topPop = null;
        }
        if (null != bottomPop) {
            bottomPop.dismiss();
            bottomPop = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                onShelfVisible();
            } else {
                exitEditMode(false);
            }
        }
    }

    /**
     * Layout-bound flags for the shelf page. emptyVisible starts true and emptyType starts as
     * loading, so the loading placeholder shows until the first result clears or replaces it.
     */
    public static class FavoriteBookShelfStates extends StateHolder {
        public final State<Boolean> localLoaded = new State<>(false);
        public final State<Boolean> remoteLoaded = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(false);
        public final State<Boolean> pendingSync = new State<>(true);
        public final State<Boolean> pendingRefresh = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> listEmpty = new State<>(false);

        public FavoriteBookShelfStates() {

        }
    }
}

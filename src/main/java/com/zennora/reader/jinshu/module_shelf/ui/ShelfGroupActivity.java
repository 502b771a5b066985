/*
 * Shows the books of one shelf group in a grid and lets the user open, select, move, regroup,
 * rename, dissolve or delete them. The routed fields identify the group. onInitData asks
 * BookShelfRequest for the group detail, and the LiveData observers registered in onOutput receive
 * each result. onGroupLoaded refills shelfItems, the same list the adapter renders. In edit mode,
 * selectedItems collects the picked entries, and the top and bottom edit bars drive the move,
 * create and delete requests. Their observers broadcast a shelf change and reload through
 * refreshIfVisible, which postpones the reload to onResume while the page is not in front.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.permission.PermissionRequestHelper;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonBottomDeleteDialog;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditTopPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.adapter.BookShelfAdapter;
import com.zennora.reader.jinshu.module_shelf.data.bean.BookShelfItemBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfActivityGroupBinding;
import com.zennora.reader.jinshu.module_shelf.domain.BookShelfRequest;
import com.zennora.reader.jinshu.module_shelf.view.CreateShelfGroupPop;
import com.zennora.reader.jinshu.module_shelf.view.LocalImportBottomPopView;
import com.zennora.reader.jinshu.module_shelf.view.RenameShelfGroupPop;
import com.zennora.reader.jinshu.module_shelf.view.ShelfGroupManagerPop;
import com.zennora.reader.jinshu.module_shelf.view.ShelfGroupMovePop;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import com.tbruyelle.rxpermissions2.RxPermissions;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Implements the listener interfaces of the five popups it opens, so every popup callback comes
 * back to this page and runs against the shared selection and group fields.
 */
@Route(path = "/shelf/activity/bookShelfGroup")
public class ShelfGroupActivity extends BaseActivity
        implements LocalImportBottomPopView.Listener,
        ShelfGroupManagerPop.Listener,
        ShelfGroupMovePop.Listener,
        CreateShelfGroupPop.OnCSGPListener,
        RenameShelfGroupPop.Listener {

    /**
     * Values of zero or below make onInitData finish the page. This id also goes into the
     * synthetic group entry that move and delete payloads get when the whole group is selected.
     */
    @Autowired(name = "group_id")
    public long groupId;

    /**
     * Used as the first title and put into synthetic group entries and the rename popup; a loaded
     * detail with a non-empty name or a successful rename overwrites it.
     */
    @Autowired(name = "group_name")
    public String groupName;

    /**
     * Passed to the adapter, the detail load and click reports, and chooses the top bar mode and
     * the delete dialog texts; edit reports send 2 in place of 0.
     */
    @Autowired(name = "tabType")
    public int tabType;

    public ShelfGroupStates states;
    public ClickProxy clickProxy;
    public BookShelfRequest bookShelfRequest;
    public BookShelfAdapter bookShelfAdapter;
    public GridLayoutManager gridLayoutManager;
    public GridItemDecoration itemDecoration;

    /**
     * The adapter is built over this exact list, so onGroupLoaded clears and refills it in place
     * rather than replacing it; the field is final to keep that one reference.
     */
    public final List<BookShelfItemBean> shelfItems = new ArrayList<>();
    /**
     * Holds the entries picked in edit mode, in pick order. Move and delete compare its size with
     * shelfItems to decide whether the whole group goes with them.
     */
    public final List<BookShelfItemBean> selectedItems = new ArrayList<>();

    public CommonListEditTopPop topEditPop;
    public CommonListEditBottomPop bottomEditPop;
    public LocalImportBottomPopView localImportPop;
    public ShelfGroupManagerPop managerPop;
    public CreateShelfGroupPop createGroupPop;
    public ShelfGroupMovePop movePop;
    public RenameShelfGroupPop renamePop;

    /**
     * Both are set only when a local novel needs storage permission; pendingNovel is the book to
     * open once the permission callback fires.
     */
    public RxPermissions permissionHelper;
    public ShelfNovelBean pendingNovel;

    /**
     * resumed follows onResume and onPause; pendingRefresh records a reload asked for while the
     * page was not resumed, and onResume performs it.
     */
    public boolean resumed = false;
    public boolean pendingRefresh;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initList must run before the config is built, since the adapter, layout manager and
        // decoration it creates are the binding params; states comes from initViewModel, and
        // clickProxy is created here, which onInput then relies on.
        initList();
        return new DataBindingConfig(R.layout.shelf_activity_group, BR.vm, states)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.layoutManager, gridLayoutManager)
                .addBindingParam(BR.adapter, bookShelfAdapter)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // Both view models are activity scoped; init is called on the request before any load is
        // issued.
        states = getActivityScopeViewModel(ShelfGroupStates.class);
        bookShelfRequest = getActivityScopeViewModel(BookShelfRequest.class);
        bookShelfRequest.init();
    }

    @Override
    public void onInitData() {
        // A missing or non-positive id leaves nothing to load, so the page closes before any
        // request is sent.
        if (groupId <= 0L) {
            finish();
            return;
        }
        // Without a passed name the title stays empty until onGroupLoaded supplies one.
        if (!TextUtils.isEmpty(groupName)) {
            states.title.set(groupName);
        }
        // The result comes back through the observer registered in onOutput and lands in
        // onGroupLoaded.
        bookShelfRequest.loadGroupDetail(groupId, tabType);
    }

    @Override
    public void onInput() {
        super.onInput();
        // NoDoubleClickListener filters rapid repeat taps before any of these branches run.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_back) {
                    finish();
                } else if (id == R.id.tv_manager) {
                    // Any earlier manager popup is dismissed first, so at most one is tracked in
                    // managerPop.
                    dismissManagerPop();
                    managerPop = new ShelfGroupManagerPop(ShelfGroupActivity.this, ShelfGroupActivity.this);
                    // Anchored to tvManager 16dp lower, with no shadow and no animation, and
                    // destroyed on dismiss so the next tap builds a fresh one.
                    new XPopup.Builder(ShelfGroupActivity.this)
                            .atView(((ShelfActivityGroupBinding) getBinding()).tvManager)
                            .hasShadowBg(false)
                            .offsetY(ScreenUtils.dp2px(16.0f))
                            .animationDuration(0)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(managerPop)
                            .show();
                }
            }
        });
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // Each request result has its own handler: detail to onGroupLoaded, move to
        // onGroupUpdated, create to onGroupCreated, delete to onGroupDeleted and rename to
        // onGroupRenamed.
        bookShelfRequest.getGroupDetailResult().observe(this, this::onGroupLoaded);
        bookShelfRequest.getMoveGroupResult().observe(this, this::onGroupUpdated);
        bookShelfRequest.getCreateGroupResult().observe(this, this::onGroupCreated);
        bookShelfRequest.getDeleteGroupResult().observe(this, this::onGroupDeleted);
        bookShelfRequest.getRenameGroupResult().observe(this, this::onGroupRenamed);

        // A login event closes this page; the shelf-change keys below each lead to
        // refreshIfVisible.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::onUserLogin);
        LiveDataBus.get().with("key_novel_shelf_change").observe(this, this::onNovelShelfChanged);
        LiveDataBus.get().with("key_novel_shelf_change_now").observe(this, this::onNovelShelfChangedNow);
        LiveDataBus.get().with("key_audio_shelf_change").observe(this, this::onAudioShelfChanged);
        LiveDataBus.get().with("key_story_shelf_change").observe(this, this::onStoryShelfChanged);
        LiveDataBus.get().with("key_video_shelf_change").observe(this, this::onVideoShelfChanged);
        LiveDataBus.get().with("key_comic_shelf_change").observe(this, this::onComicShelfChanged);
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).observe(this, this::onLiveShelfChanged);
    }

    @Override
    public void refreshUIWithNightChange() {
        // Rereads the three colour resources from PageModeUtils, so the bound views switch along
        // with the page mode.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second back then closes the page.
        if (isALive() && bookShelfAdapter != null && bookShelfAdapter.getEditMode()) {
            exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Performs a reload that refreshIfVisible deferred while the page was paused, clearing the
        // flag first so it runs once.
        if (pendingRefresh) {
            pendingRefresh = false;
            exitEditMode();
            bookShelfRequest.loadGroupDetail(groupId, tabType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request is created in initViewModel; the check covers destruction before that has
        // happened.
        if (bookShelfRequest != null) {
            bookShelfRequest.release();
        }
        // Closes the edit bars and the import, manager, create and move popups held in fields when
        // the page goes away.
        dismissTopEditPop();
        dismissBottomEditPop();
        dismissLocalImportPop();
        dismissManagerPop();
        dismissCreatePop();
        dismissMovePop();
    }

    @Override
    public void onRenameGroup() {
        // The manager popup is closed before the rename flow starts, which first loads the group
        // list.
        dismissManagerPop();
        showRenameEntry();
    }

    @Override
    public void onManageBooks() {
        // enterEditMode does nothing when the group has no items of type 1.
        dismissManagerPop();
        enterEditMode();
    }

    @Override
    public void onDissolveGroup() {
        dismissManagerPop();
        // Confirming shows the loading popup and asks the request to dissolve this group;
        // cancelling only closes the dialog.
        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(this);
        dialog.setContent("\u786E\u5B9A\u8981\u89E3\u6563\u8BE5\u5206\u7EC4\u5417\uFF1F",
                "\u89E3\u6563\u5206\u7EC4\u540E\uFF0C\u5206\u7EC4\u5185\u7684\u4E66\u7C4D\u4E0D\u4F1A\u88AB\u5220\u9664\uFF0C\u5C06\u81EA\u52A8\u79FB\u81F3\u4E66\u67B6",
                "\u786E\u5B9A",
                "\u53D6\u6D88",
                new CommonBottomDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CommonBottomDeleteDialog view) {
                        showLoading();
                        bookShelfRequest.dissolveGroup(groupId);
                        view.dismiss();
                    }

                    @Override
                    public void onCancel(CommonBottomDeleteDialog view) {
                        view.dismiss();
                    }
                });
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show();
    }

    @Override
    public void onRenameCancel() {
        dismissRenamePop();
    }

    @Override
    public void onNameInput(String name) {
        // With nothing selected the entered name is ignored; otherwise the selected entries are
        // sent with it and the outcome arrives in onGroupCreated.
        if (!CollectionUtils.isNotEmpty(selectedItems)) {
            return;
        }
        showLoading();
        bookShelfRequest.createGroup(name, selectedItems);
    }

    @Override
    public void onCreateGroupDismiss() {
        dismissCreatePop();
    }

    @Override
    public void onRenameConfirm(String name) {
        // The rename popup closes before the request goes out, and onGroupRenamed applies the
        // returned name.
        dismissRenamePop();
        showLoading();
        bookShelfRequest.renameGroup(groupId, name);
    }

    @Override
    public void onCreateGroupClick(List<ShelfGroupBean> groups) {
        // The move popup gives way to the create popup, which receives the same group list.
        dismissMovePop();
        showCreateGroupPop(groups);
    }

    @Override
    public void onGroupMoved(long targetGroupId) {
        showLoading();
        dismissMovePop();
        // selectedItems is copied so that the appended group entry goes only into the request
        // payload and never into the live selection.
        List<BookShelfItemBean> payload = new ArrayList<>(selectedItems);
        // When every item is selected, a group entry with this group's id is appended. For example,
        // 3 items with 3 selected give a payload of 4.
        if (CollectionUtils.size(selectedItems) == CollectionUtils.size(shelfItems)) {
            ShelfGroupBean bean = new ShelfGroupBean();
            bean.id = groupId;
            bean.name = groupName;
            payload.add(new BookShelfItemBean(tabType, bean, false));
        }
        // The outcome of the move arrives in onGroupUpdated.
        bookShelfRequest.moveToGroup(targetGroupId, payload);
    }

    @Override
    public void onMoveOutOfGroup() {
        showLoading();
        dismissMovePop();
        // Copied for the same reason as in onGroupMoved.
        List<BookShelfItemBean> payload = new ArrayList<>(selectedItems);
        if (CollectionUtils.size(selectedItems) == CollectionUtils.size(shelfItems)) {
            ShelfGroupBean bean = new ShelfGroupBean();
            bean.id = groupId;
            bean.name = groupName;
            payload.add(new BookShelfItemBean(tabType, bean, false));
        }
        // Leaving the group is sent as a move with target id 0 through the same moveToGroup call.
        bookShelfRequest.moveToGroup(0L, payload);
    }

    @Override
    public void onImportCancel() {
        // Cancelling the import popup also calls LocalBookConstant.reset.
        dismissLocalImportPop();
        LocalBookConstant.reset();
    }

    @Override
    public void onGrantAccessClick() {
        dismissLocalImportPop();
        // The popup is closed before document access is requested from LocalBookConstant.
        LocalBookConstant.requestDocumentAccess();
    }

    @Override
    public void onMovePopDismiss() {
        dismissMovePop();
    }

    @Override
    public void onImportClick() {
        dismissLocalImportPop();
        // This page finishes, then the import request is posted on the bus for another screen to
        // act on.
        finish();
        LiveDataBus.get().with("common_goto_import_loca_book").postValue(Boolean.TRUE);
    }

    public final void initList() {
        // Three columns. The adapter renders shelfItems directly, so later in-place changes to
        // that list only need notify calls.
        gridLayoutManager = new GridLayoutManager(this, 3);
        bookShelfAdapter = new BookShelfAdapter(shelfItems, 3, 27, tabType, 0);
        itemDecoration = new GridItemDecoration(ScreenUtils.dp2px(24.0f), ScreenUtils.dp2px(0.0f), true);
        // Items of type 1 or 2 take one column when the stored list type equals one specific
        // value, and all three columns otherwise; any other type or out-of-range position takes a
        // full row. For example, a type 1 item under any other stored value spans 3, which gives
        // one entry per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && position < bookShelfAdapter.getItemCount()) {
                    BookShelfItemBean item = bookShelfAdapter.getItem(position);
                    if (item == null) {
                        return 1;
                    }
                    if (item.getItemType() == 1 || item.getItemType() == 2) {
                        if (MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type").equals("\u5BAB\u683C")) {
                            return 1;
                        }
                        return 3;
                    }
                }
                return 3;
            }
        });
        // Stable ids let the adapter keep views across the full notifyDataSetChanged calls in
        // onGroupLoaded and exitEditMode.
        bookShelfAdapter.setHasStableIds(true);
        bookShelfAdapter.setOnItemClickListener(this::onItemClick);
        bookShelfAdapter.setOnItemLongClickListener(this::onItemLongClick);
        // Taps on the per-item edit control go to onFavoriteEditClick instead of onItemClick.
        bookShelfAdapter.addOnItemChildClickListener(R.id.iv_favorite_edit, this::onFavoriteEditClick);
    }

    private void onGroupLoaded(DataResult<ShelfGroupBean> result) {
        // Results that arrive after the page started finishing are dropped.
        if (!isALive()) {
            return;
        }
        dismissLoading();
        // A missing result closes the page, and so does a group with no shelf entries. For
        // example, after the last books move out, the reload returns an empty list and the page
        // finishes.
        if (result == null || result.getResult() == null) {
            finish();
            return;
        }

        ShelfGroupBean body = result.getResult();
        if (!TextUtils.isEmpty(body.name)) {
            groupName = body.name;
            states.title.set(groupName);
        }

        if (!CollectionUtils.isNotEmpty(body.shelfBeans)) {
            finish();
            return;
        }

        // Null beans are skipped. Each remaining bean becomes an unselected entry of type 1,
        // whatever its kind, which is what enterEditMode and the span lookup test for.
        shelfItems.clear();
        for (ShelfParentBean bean : body.shelfBeans) {
            if (bean != null) {
                shelfItems.add(new BookShelfItemBean(1, bean, false));
            }
        }
        bookShelfAdapter.notifyDataSetChanged();
    }

    private void onGroupUpdated(DataResult result) {
        dismissLoading();
        if (result == null || !Boolean.TRUE.equals(result.getResult())) {
            // On failure, the server message is shown if present, otherwise a fixed fallback text.
            ToastUtils.show(result != null && result.getResponseStatus() != null
                    && !TextUtils.isEmpty(result.getResponseStatus().getMessage())
                    ? result.getResponseStatus().getMessage() : "\u5206\u7EC4\u5931\u8D25");
            return;
        }

        // Other shelf screens are told about the change, then this page reloads now or on its next
        // resume.
        LiveDataBus.get().with("key_shelf_change").postValue(Boolean.TRUE);
        dismissCreatePop();
        refreshIfVisible();
        ToastUtils.show(result.getResponseStatus() != null && !TextUtils.isEmpty(result.getResponseStatus().getMessage())
                ? result.getResponseStatus().getMessage() : "\u5206\u7EC4\u4FEE\u6539\u5B8C\u6210");
    }

    private void onGroupCreated(DataResult result) {
        dismissLoading();
        // Same flow as onGroupUpdated, with its own fallback texts; the create popup is closed
        // only on success, so a failure leaves it open for another try.
        if (result == null || !Boolean.TRUE.equals(result.getResult())) {
            ToastUtils.show(result != null && result.getResponseStatus() != null
                    && !TextUtils.isEmpty(result.getResponseStatus().getMessage())
                    ? result.getResponseStatus().getMessage() : "\u5206\u7EC4\u521B\u5EFA\u5931\u8D25");
            return;
        }

        LiveDataBus.get().with("key_shelf_change").postValue(Boolean.TRUE);
        dismissCreatePop();
        refreshIfVisible();
        ToastUtils.show(result.getResponseStatus() != null && !TextUtils.isEmpty(result.getResponseStatus().getMessage())
                ? result.getResponseStatus().getMessage() : "\u5206\u7EC4\u521B\u5EFA\u6210\u529F");
    }

    private void onGroupDeleted(DataResult result) {
        dismissLoading();
        // On success the shelf change is broadcast and the page closes, since the group is gone;
        // any other result shows a fixed error text and the page stays.
        if (result != null && Boolean.TRUE.equals(result.getResult())) {
            LiveDataBus.get().with("key_shelf_change").postValue(Boolean.TRUE);
            finish();
            return;
        }
        ToastUtils.show("\u5220\u9664\u4E66\u7C4D\u5206\u7EC4\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01");
    }

    private void onGroupRenamed(DataResult<String> result) {
        dismissLoading();
        // The result carries the new name, so an empty one counts as a failure and leaves the
        // rename popup open.
        if (result == null || TextUtils.isEmpty(result.getResult())) {
            ToastUtils.show("\u540D\u79F0\u4FEE\u6539\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01");
            return;
        }
        dismissRenamePop();
        states.title.set(result.getResult());
        // Updating groupName keeps later rename popups and synthetic group entries in step with
        // the title.
        groupName = result.getResult();
        LiveDataBus.get().with("key_shelf_change").postValue(Boolean.TRUE);
        ToastUtils.show("\u540D\u79F0\u4FEE\u6539\u6210\u529F");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 3 entries never react to taps, in or out of edit mode.
        BookShelfItemBean item = (BookShelfItemBean) adapter.getItems().get(position);
        if (item == null || item.getItemType() == 3) {
            return;
        }

        if (bookShelfAdapter.getEditMode()) {
            // In edit mode a tap toggles the selection, but entries holding a group bean cannot be
            // picked this way. Both bars get the new count, and the payload rebinds only the
            // selection state.
            if (item.getItemObj() instanceof ShelfGroupBean) {
                return;
            }
            try {
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectedItems.remove(item);
                } else {
                    item.setSelected(true);
                    selectedItems.add(item);
                }
                if (bottomEditPop != null) {
                    bottomEditPop.setSelectedCount(selectedItems.size());
                }
                if (topEditPop != null) {
                    topEditPop.setSelectedCount(selectedItems.size());
                }
                bookShelfAdapter.notifyItemChanged(position, BookShelfAdapter.selectStatusPayload);
            } catch (Exception ignored) {
            }
            return;
        }

        // Outside edit mode, fast repeat taps and types 2 and 4 are ignored. Each content kind
        // then reports the click, records the read time with its own kind code (novel 2, video 3,
        // story 4, audio 5, comic 6) and opens its screen.
        if (ClickUtils.isFastClick() || !isALive() || item.getItemType() == 2 || item.getItemType() == 4) {
            return;
        }

        if (item.getItemObj() instanceof ShelfNovelBean) {
            ShelfNovelBean bean = (ShelfNovelBean) item.getItemObj();
            NewStat.getInstance().addComicPosCode("wkr33301");
            JSONObject ext = new JSONObject();
            try {
                ext.put("type", tabType);
                ext.put("book_id", bean.id);
                ext.put("book_resource_path", bean.localBookResourcesPath);
                ext.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Throwable ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);

            // A non-empty local path means an imported book. Under scoped storage it opens only if
            // the path contains the marker or all-files access is held, and otherwise the
            // re-upload popup appears. Without scoped storage it needs storage permission, which
            // is requested when missing.
            if (!TextUtils.isEmpty(bean.localBookResourcesPath)) {
                bookShelfRequest.updateReadTime(2, bean.id);
                if (LocalBookConstant.isScopedStorage()) {
                    if (bean.localBookResourcesPath.contains("<--lPrefix-->") || LocalBookConstant.hasAllFilesAccess()) {
                        ARouter.getInstance()
                                .build("/reader/main/localContainer")
                                .withInt("book_id", bean.id)
                                .withString("book_name", bean.name)
                                .withString("book_resource_path", bean.localBookResourcesPath)
                                .withInt("chapter_id", bean.currentChapterId)
                                .navigation();
                    } else {
                        showLocalImportPop();
                    }
                } else if (LocalBookConstant.hasStoragePermission()) {
                    ARouter.getInstance()
                            .build("/reader/main/localContainer")
                            .withInt("book_id", bean.id)
                            .withString("book_name", bean.name)
                            .withString("book_resource_path", bean.localBookResourcesPath)
                            .withInt("chapter_id", bean.currentChapterId)
                            .navigation();
                } else {
                    // The permission callback takes no arguments, so the book is kept in
                    // pendingNovel for openPendingLocalBook to read.
                    permissionHelper = new RxPermissions(this);
                    pendingNovel = bean;
                    PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(this,
                            getSupportFragmentManager(),
                            permissionHelper,
                            "\u5B58\u50A8\u6743\u9650:\n\u7528\u4EE5\u5BFC\u5165\u9605\u8BFB\u672C\u5730\u4E66\u7C4D",
                            this::openPendingLocalBook,
                            () -> null);
                }
            } else {
                // The chapter is passed only when it is above 0, so a book with no saved chapter
                // opens without one.
                bookShelfRequest.updateReadTime(2, bean.id);
                Postcard postcard = ARouter.getInstance()
                        .build("/reader/main/container")
                        .withInt("param_from", 4)
                        .withInt("book_id", bean.id);
                if (bean.currentChapterId > 0) {
                    postcard.withInt("chapter_id", bean.currentChapterId);
                }
                postcard.navigation(this);
                // A recommend corner mark sends the open to a separate request method; audio does
                // the same below.
                if ("recommend".equals(bean.cornerMarkType)) {
                    bookShelfRequest.onRecommendNovelOpen(bean.id);
                } else {
                    bookShelfRequest.onNovelOpen(bean.id);
                }
            }
        } else if (item.getItemObj() instanceof ShelfAudioBean) {
            ShelfAudioBean bean = (ShelfAudioBean) item.getItemObj();
            NewStat.getInstance().addComicPosCode("wkr33301");
            JSONObject ext = new JSONObject();
            try {
                ext.put("type", tabType);
                ext.put("book_id", bean.id);
                ext.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            bookShelfRequest.updateReadTime(5, bean.id);
            ARouter.getInstance().build("/reader/audio/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", bean.id)
                    .navigation(this);
            if ("recommend".equals(bean.cornerMarkType)) {
                bookShelfRequest.onRecommendAudioOpen(bean.id);
            } else {
                bookShelfRequest.onAudioOpen(bean.id);
            }
        } else if (item.getItemObj() instanceof ShelfVideoBean) {
            ShelfVideoBean bean = (ShelfVideoBean) item.getItemObj();
            NewStat.getInstance().addComicPosCode("wkr33301");
            JSONObject ext = new JSONObject();
            try {
                // Video and story report fixed type values instead of tabType, and video sends its
                // id under collection_id.
                ext.put("type", 3);
                ext.put("collection_id", bean.id);
                ext.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            bookShelfRequest.updateReadTime(3, bean.id);
            JumpPageUtil.openVideoCollection(bean.id);
        } else if (item.getItemObj() instanceof ShelfStoryBean) {
            ShelfStoryBean bean = (ShelfStoryBean) item.getItemObj();
            NewStat.getInstance().addComicPosCode("wkr33301");
            JSONObject ext = new JSONObject();
            try {
                ext.put("type", 4);
                ext.put("book_id", bean.id);
                ext.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            bookShelfRequest.updateReadTime(4, bean.id);
            ARouter.getInstance().build("/reader/shortStoryActivity")
                    .withString("story_id", String.valueOf(bean.id))
                    .navigation(this);
        } else if (item.getItemObj() instanceof ShelfComicBean) {
            ShelfComicBean bean = (ShelfComicBean) item.getItemObj();
            NewStat.getInstance().addComicPosCode("wkr33301");
            JSONObject ext = new JSONObject();
            try {
                ext.put("type", 6);
                ext.put("comic_id", bean.id);
                ext.put("book_is_recommend", "recommend".equals(bean.cornerMarkType) ? 1 : 0);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330101", null, System.currentTimeMillis(), ext);
            bookShelfRequest.updateReadTime(6, bean.id);
            JumpPageUtil.openComic(bean.id);
        } else if (item.getItemObj() instanceof ShelfGroupBean) {
            // Opens the chosen group's id and name with this page's tabType.
            JumpPageUtil.openShelfGroup(((ShelfGroupBean) item.getItemObj()).id,
                    ((ShelfGroupBean) item.getItemObj()).name,
                    tabType);
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Any failure is swallowed, and the method returns true on every path.
        try {
            BookShelfItemBean item = (BookShelfItemBean) adapter.getItems().get(position);
            // Enters edit mode only when not already in it, and never from types 2, 3 or 4.
            if (isALive() && !bookShelfAdapter.getEditMode() && item != null
                    && item.getItemType() != 2 && item.getItemType() != 3 && item.getItemType() != 4) {
                enterEditMode();
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    private void onFavoriteEditClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike onItemClick, this toggle does not exclude group beans, and it reports each new
        // selection.
        if (ClickUtils.isFastClick()) {
            return;
        }
        BookShelfItemBean item = (BookShelfItemBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        try {
            if (item.isSelected()) {
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
                // Edit reports map tabType 0 to 2 and pass every other value through.
                BookShelfReportControl.INSTANCE.reportSelectItem(tabType == 0 ? 2 : tabType);
            }
            if (bottomEditPop != null) {
                bottomEditPop.setSelectedCount(selectedItems.size());
            }
            if (topEditPop != null) {
                topEditPop.setSelectedCount(selectedItems.size());
            }
            bookShelfAdapter.notifyItemChanged(position, BookShelfAdapter.selectStatusPayload);
        } catch (Exception ignored) {
        }
    }

    public final void enterEditMode() {
        // Edit mode needs at least one type 1 entry. Since onGroupLoaded wraps every bean as type
        // 1, any non-empty loaded group qualifies, while an empty shelfItems returns at once.
        boolean hasNovel = false;
        for (BookShelfItemBean value : shelfItems) {
            if (value != null && value.getItemType() == 1) {
                hasNovel = true;
                break;
            }
        }
        if (bookShelfAdapter == null || !hasNovel) {
            return;
        }
        bookShelfAdapter.setEditMode(true);
        // Every visible row is rebound with the edit payload, so selection controls appear without
        // a full rebuild.
        bookShelfAdapter.notifyItemRangeChanged(0, bookShelfAdapter.getItemCount(), BookShelfAdapter.openEditPayload);
        showBottomEditPop();
        showTopEditPop();
        BookShelfReportControl.INSTANCE.reportEnterEdit(tabType == 0 ? 2 : tabType);
    }

    public final void showTopEditPop() {
        if (!isALive()) {
            return;
        }
        // Any earlier top bar is dismissed first, so one instance is tracked at a time.
        dismissTopEditPop();
        topEditPop = new CommonListEditTopPop(this, getTopPopMode(), new CommonListEditTopPop.OnListEditListener() {
            @Override
            public void onSelectAll(boolean selectAll) {
                // The selection is always rebuilt from scratch. Select all adds every non-null
                // adapter entry, group beans included, while unselect only clears the flags
                // because the list is already empty. For example, 4 entries give a count of 4 on
                // both bars, then 0.
                selectedItems.clear();
                if (selectAll) {
                    BookShelfReportControl.INSTANCE.reportSelectAll(tabType == 0 ? 2 : tabType);
                    for (int i = 0; i < bookShelfAdapter.getItemCount(); i++) {
                        BookShelfItemBean value = bookShelfAdapter.getItem(i);
                        if (value != null) {
                            value.setSelected(true);
                            selectedItems.add(value);
                        }
                    }
                } else {
                    for (int i = 0; i < bookShelfAdapter.getItemCount(); i++) {
                        BookShelfItemBean value = bookShelfAdapter.getItem(i);
                        if (value != null) {
                            value.setSelected(false);
                        }
                    }
                }
                if (bottomEditPop != null) {
                    bottomEditPop.setSelectedCount(selectedItems.size());
                }
                if (topEditPop != null) {
                    topEditPop.setSelectedCount(selectedItems.size());
                }
                bookShelfAdapter.notifyItemRangeChanged(0, bookShelfAdapter.getItemCount(), BookShelfAdapter.selectStatusPayload);
            }

            @Override
            public void onFinish() {
                exitEditMode();
            }
        });
        // Shown over the root decor view at the top; the bottom bar uses the same anchor at the
        // bottom.
        topEditPop.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }

    // Maps the shelf tab type to the display mode of the top edit bar
    public final int getTopPopMode() {
        // For example, tabType 5 gives mode 4, while 0, 1 or any unlisted value gives mode 0.
        switch (tabType) {
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    public final void showBottomEditPop() {
        if (!isALive()) {
            return;
        }
        // The bottom bar is rebuilt the same way, so its callbacks always reach the current
        // selection.
        dismissBottomEditPop();
        bottomEditPop = new CommonListEditBottomPop(this, false, new CommonListEditBottomPop.OnListEditListener() {
            @Override
            public void onMoveToGroup() {
                if (CollectionUtils.isNotEmpty(selectedItems) && isALive()) {
                    // Groups load asynchronously; showGroupPopAfterLoad decides which popup to show once they
                    // arrive.
                    bookShelfRequest.loadGroups(() -> showGroupPopAfterLoad());
                }
            }

            @Override
            public void onDelete() {
                // Only reports and opens the confirmation dialog; nothing is deleted until the
                // dialog is confirmed.
                if (!CollectionUtils.isNotEmpty(selectedItems)) {
                    return;
                }
                JSONObject ext = new JSONObject();
                try {
                    ext.put("type", tabType);
                    // Ids are comma-joined per content kind, and each list is sent only if it is
                    // non-empty, with its trailing comma cut off. For example, novels 12 and 15
                    // give book_ids "12,15".
                    StringBuilder bookIds = new StringBuilder();
                    StringBuilder audioIds = new StringBuilder();
                    StringBuilder storyIds = new StringBuilder();
                    StringBuilder collectIds = new StringBuilder();
                    StringBuilder comicIds = new StringBuilder();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        BookShelfItemBean value = selectedItems.get(i);
                        if (value == null) {
                            continue;
                        }
                        Object obj = value.getItemObj();
                        if (obj instanceof ShelfNovelBean) {
                            bookIds.append(((ShelfNovelBean) obj).id).append(",");
                        } else if (obj instanceof ShelfAudioBean) {
                            audioIds.append(((ShelfAudioBean) obj).id).append(",");
                        } else if (obj instanceof ShelfStoryBean) {
                            storyIds.append(((ShelfStoryBean) obj).id).append(",");
                        } else if (obj instanceof ShelfComicBean) {
                            comicIds.append(((ShelfComicBean) obj).id).append(",");
                        } else if (obj instanceof ShelfVideoBean) {
                            collectIds.append(((ShelfVideoBean) obj).id).append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(bookIds)) {
                        ext.put("book_ids", bookIds.substring(0, bookIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(audioIds)) {
                        ext.put("audio_ids", audioIds.substring(0, audioIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(storyIds)) {
                        ext.put("story_ids", storyIds.substring(0, storyIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(comicIds)) {
                        ext.put("comic_ids", comicIds.substring(0, comicIds.length() - 1));
                    }
                    if (!TextUtils.isEmpty(collectIds)) {
                        ext.put("collect_ids", collectIds.substring(0, collectIds.length() - 1));
                    }
                } catch (Exception ignored) {
                }
                NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330103", null, System.currentTimeMillis(), ext);
                BookShelfReportControl.INSTANCE.reportDelete(tabType == 0 ? 2 : tabType);
                showDeleteConfirmDialog();
            }

            // Cancel and select-change events from the bottom bar are left without action on this
            // page.
            public void onCancel() {
            }

            public void onSelectChanged(boolean isSelect) {
            }

            // With at most one existing group, offer creating a new group instead of moving
            private void showGroupPopAfterLoad() {
                // The group load is asynchronous, so liveness and a non-empty selection are
                // checked again before anything is shown.
                if (!isALive() || !CollectionUtils.isNotEmpty(selectedItems)) {
                    return;
                }
                List<ShelfGroupBean> groups = bookShelfRequest.getGroups();
                // For example, zero groups, one group or a null list open the create popup with
                // that list, and two or more open the move popup.
                if (CollectionUtils.isEmpty(groups) || CollectionUtils.size(groups) == 1) {
                    showCreateGroupPop(groups);
                    return;
                }
                showMovePop(groups);
            }
        });
        bottomEditPop.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void exitEditMode() {
        dismissTopEditPop();
        dismissBottomEditPop();
        if (CollectionUtils.isNotEmpty(selectedItems)) {
            selectedItems.clear();
        }
        if (bookShelfAdapter.getEditMode()) {
            bookShelfAdapter.setEditMode(false);
            for (int i = 0; i < bookShelfAdapter.getItemCount(); i++) {
                BookShelfItemBean value = bookShelfAdapter.getItem(i);
                if (value != null) {
                    value.setSelected(false);
                }
            }
            bookShelfAdapter.notifyDataSetChanged();
        }
    }

    public final void showCreateGroupPop(List<ShelfGroupBean> groups) {
        dismissCreatePop();
        // The list may be null or empty. The popup reports back through onNameInput and
        // onCreateGroupDismiss, and the soft keyboard opens focused on its field.
        createGroupPop = new CreateShelfGroupPop(this, groups, this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(createGroupPop)
                .show();
    }

    public final void showRenameEntry() {
        dismissRenamePop();
        if (!isALive()) {
            return;
        }
        // Groups are loaded before the popup is built, so it receives the current list along with
        // the present name.
        bookShelfRequest.loadGroups(() -> showRenameDialog());
    }

    private void showRenameDialog() {
        // The callback can arrive after the page started finishing, so liveness is checked again
        // here.
        if (!isALive()) {
            return;
        }
        List<ShelfGroupBean> groups = bookShelfRequest.getGroups();
        renamePop = new RenameShelfGroupPop(this, groups, groupName, this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .asCustom(renamePop)
                .show();
    }

    public final void showDeleteConfirmDialog() {
        if (!isALive()) {
            return;
        }
        CommonBottomDeleteDialog dialog = new CommonBottomDeleteDialog(this);
        dialog.setContent(getDeleteTitle(),
                getDeleteMessage(),
                "\u5220\u9664",
                "\u53D6\u6D88",
                new CommonBottomDeleteDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CommonBottomDeleteDialog view) {
                        // Rebuilds the same per-kind id lists as onDelete, but reports the confirm
                        // code.
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("type", tabType);
                            StringBuilder bookIds = new StringBuilder();
                            StringBuilder audioIds = new StringBuilder();
                            StringBuilder storyIds = new StringBuilder();
                            StringBuilder collectIds = new StringBuilder();
                            StringBuilder comicIds = new StringBuilder();
                            for (int i = 0; i < selectedItems.size(); i++) {
                                BookShelfItemBean value = selectedItems.get(i);
                                if (value == null) {
                                    continue;
                                }
                                Object obj = value.getItemObj();
                                if (obj instanceof ShelfNovelBean) {
                                    bookIds.append(((ShelfNovelBean) obj).id).append(",");
                                } else if (obj instanceof ShelfAudioBean) {
                                    audioIds.append(((ShelfAudioBean) obj).id).append(",");
                                } else if (obj instanceof ShelfStoryBean) {
                                    storyIds.append(((ShelfStoryBean) obj).id).append(",");
                                } else if (obj instanceof ShelfComicBean) {
                                    comicIds.append(((ShelfComicBean) obj).id).append(",");
                                } else if (obj instanceof ShelfVideoBean) {
                                    collectIds.append(((ShelfVideoBean) obj).id).append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(bookIds)) {
                                ext.put("book_ids", bookIds.substring(0, bookIds.length() - 1));
                            }
                            if (!TextUtils.isEmpty(audioIds)) {
                                ext.put("audio_ids", audioIds.substring(0, audioIds.length() - 1));
                            }
                            if (!TextUtils.isEmpty(storyIds)) {
                                ext.put("story_ids", storyIds.substring(0, storyIds.length() - 1));
                            }
                            if (!TextUtils.isEmpty(comicIds)) {
                                ext.put("comic_ids", comicIds.substring(0, comicIds.length() - 1));
                            }
                            if (!TextUtils.isEmpty(collectIds)) {
                                ext.put("collect_ids", collectIds.substring(0, collectIds.length() - 1));
                            }
                        } catch (Exception ignored) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330202", null, System.currentTimeMillis(), ext);

                        view.dismiss();
                        // As in onGroupMoved, the copy takes the synthetic group entry when every
                        // item is selected, so deleting all books removes the group with them.
                        List<BookShelfItemBean> payload = new ArrayList<>(selectedItems);
                        // Deleting every book also removes the now empty group
                        if (CollectionUtils.size(selectedItems) == CollectionUtils.size(shelfItems)) {
                            ShelfGroupBean bean = new ShelfGroupBean();
                            bean.id = groupId;
                            bean.name = groupName;
                            payload.add(new BookShelfItemBean(tabType, bean, false));
                        }
                        showLoading();
                        // The local delete always runs; the remote delete runs only with a
                        // connection, and otherwise a fixed network text is shown while the
                        // loading popup stays up.
                        bookShelfRequest.deleteLocal(payload);
                        if (NetworkUtils.isConnected()) {
                            bookShelfRequest.deleteRemote(payload);
                        } else {
                            ToastUtils.show("\u5F53\u524D\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\u540E\u91CD\u8BD5");
                        }
                    }

                    @Override
                    public void onCancel(CommonBottomDeleteDialog view) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("type", tabType);
                        } catch (Exception ignored) {
                        }
                        NewStat.getInstance().reportClick(null, "wkr333", "wkr33301", "wkr3330203", null, System.currentTimeMillis(), ext);
                        view.dismiss();
                    }
                });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();

        JSONObject ext = new JSONObject();
        try {
            ext.put("type", tabType);
        } catch (Exception ignored) {
        }
        // The dialog's show event is recorded right after it is displayed, separate from the
        // confirm and cancel clicks.
        NewStat.getInstance().recordShow(null, "wkr333", "wkr33302", "wkr3330201", null, System.currentTimeMillis(), ext);
    }

    public final String getDeleteTitle() {
        // tabType 5, 3, 4 and 6 each have their own title; every other value, 0 included, gets the
        // default.
        switch (tabType) {
            case 5:
                return "\u5220\u9664\u6240\u9009\u542C\u4E66";
            case 3:
                return "\u5220\u9664\u6240\u9009\u89C6\u9891";
            case 4:
                return "\u5220\u9664\u6240\u9009\u6545\u4E8B";
            case 6:
                return "\u5220\u9664\u6240\u9009\u6F2B\u753B";
            default:
                return "\u5220\u9664\u6240\u9009\u4E66\u7C4D";
        }
    }

    public final String getDeleteMessage() {
        // Follows the same tabType mapping as getDeleteTitle, with the same default.
        switch (tabType) {
            case 5:
                return "\u60A8\u4E66\u67B6\u7684\u542C\u4E66\u4E66\u7C4D\u53CA\u6536\u542C\u8FDB\u5EA6\u4F1A\u88AB\u540C\u65F6\u5220\u9664\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
            case 3:
                return "\u60A8\u5DF2\u52A0\u5165\u4E66\u67B6\u7684\u89C6\u9891\u53CA\u89C2\u770B\u8FDB\u5EA6\u4F1A\u88AB\u540C\u65F6\u5220\u9664\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
            case 4:
                return "\u60A8\u5DF2\u52A0\u5165\u4E66\u67B6\u7684\u6545\u4E8B\u53CA\u9605\u8BFB\u8FDB\u5EA6\u4F1A\u88AB\u540C\u65F6\u5220\u9664\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
            case 6:
                return "\u60A8\u4E66\u67B6\u7684\u6F2B\u753B\u53CA\u9605\u8BFB\u8FDB\u5EA6\u4F1A\u88AB\u540C\u65F6\u5220\u9664\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
            default:
                return "\u60A8\u4E66\u67B6\u7684\u4E66\u7C4D\u53CA\u9605\u8BFB\u8FDB\u5EA6\u4F1A\u88AB\u540C\u65F6\u5220\u9664\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F";
        }
    }

    public final void showMovePop(List<ShelfGroupBean> groups) {
        if (!isALive()) {
            return;
        }
        dismissMovePop();
        // The popup gets this group's id along with the loaded list, and answers through
        // onGroupMoved, onMoveOutOfGroup or onCreateGroupClick.
        movePop = new ShelfGroupMovePop(this, groups, groupId, this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(movePop)
                .show();
    }

    public final void showLocalImportPop() {
        dismissLocalImportPop();
        // Opened with the re-upload type, and closed by an outside touch or the back key.
        localImportPop = new LocalImportBottomPopView(this, "typeReUpload", this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(localImportPop)
                .show();
    }

    // Reloads now when the page is in front, otherwise defers it to onResume
    public final void refreshIfVisible() {
        if (!isALive()) {
            return;
        }
        // For example, a shelf-change event while another screen is on top sets pendingRefresh,
        // and the next onResume leaves edit mode and reloads once.
        if (resumed) {
            pendingRefresh = false;
            exitEditMode();
            bookShelfRequest.loadGroupDetail(groupId, tabType);
        } else {
            pendingRefresh = true;
        }
    }

    private Unit openPendingLocalBook() {
        // pendingNovel is cleared after navigating, so a later grant callback cannot reopen the
        // same book; null is returned as the Unit the Kotlin callback type expects.
        if (pendingNovel != null) {
            ARouter.getInstance()
                    .build("/reader/main/localContainer")
                    .withInt("book_id", pendingNovel.id)
                    .withString("book_name", pendingNovel.name)
                    .withString("book_resource_path", pendingNovel.localBookResourcesPath)
                    .withInt("chapter_id", pendingNovel.currentChapterId)
                    .navigation();
        }
        pendingNovel = null;
        return null;
    }

    private void onUserLogin(UserInfo userInfo) {
        // Any login event closes the page while it is still alive.
        if (isALive()) {
            finish();
        }
    }

    private void onNovelShelfChanged(Object ignored) {
        // Every shelf-change observer ignores its payload and goes through refreshIfVisible, so
        // the reload timing rules apply to all of them alike.
        refreshIfVisible();
    }

    private void onNovelShelfChangedNow(Object ignored) {
        refreshIfVisible();
    }

    private void onAudioShelfChanged(Object ignored) {
        refreshIfVisible();
    }

    private void onStoryShelfChanged(Object ignored) {
        refreshIfVisible();
    }

    private void onVideoShelfChanged(Object ignored) {
        refreshIfVisible();
    }

    private void onComicShelfChanged(Object ignored) {
        refreshIfVisible();
    }

    private void onLiveShelfChanged(ShelfChangeBean ignored) {
        refreshIfVisible();
    }

    public final void dismissCreatePop() {
        // The popup is dismissed only while showing, but the reference is always dropped so the
        // next show builds a new one; move and rename follow the same pattern.
        if (createGroupPop != null) {
            if (createGroupPop.isShow()) {
                createGroupPop.dismiss();
            }
            createGroupPop = null;
        }
    }

    /** Whether the page can still be touched: not finishing, not destroyed. */
    public final boolean isALive() {
        return !isFinishing() && !isDestroyed();
    }

    public LoadingPopView loadingPopView;

    /** One loading pop at a time, over the page until dismissLoading. */
    public final void showLoading() {
        // Closing the previous loading popup first keeps loadingPopView pointing at the only one
        // shown, so a single dismissLoading clears it.
        dismissLoading();
        loadingPopView = new LoadingPopView(this);
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(loadingPopView).show();
    }

    public final void dismissLoading() {
        if (loadingPopView != null) {
            loadingPopView.dismiss();
            loadingPopView = null;
        }
    }

    public final void dismissMovePop() {
        if (movePop != null) {
            if (movePop.isShow()) {
                movePop.dismiss();
            }
            movePop = null;
        }
    }

    public final void dismissRenamePop() {
        if (renamePop != null) {
            if (renamePop.isShow()) {
                renamePop.dismiss();
            }
            renamePop = null;
        }
    }

    public final void dismissBottomEditPop() {
        // These dismiss without checking isShow and then drop the reference, so repeated calls
        // return at the null check.
        if (bottomEditPop != null) {
            bottomEditPop.dismiss();
            bottomEditPop = null;
        }
    }

    public final void dismissTopEditPop() {
        if (topEditPop != null) {
            topEditPop.dismiss();
            topEditPop = null;
        }
    }

    public final void dismissManagerPop() {
        if (managerPop != null) {
            managerPop.dismiss();
            managerPop = null;
        }
    }

    public final void dismissLocalImportPop() {
        if (localImportPop != null) {
            localImportPop.dismiss();
            localImportPop = null;
        }
    }

    /**
     * Title starts empty. The three colour states are read from PageModeUtils when the holder is
     * created, and refreshUIWithNightChange updates them later.
     */
    public static class ShelfGroupStates extends StateHolder {
        public final State<String> title = new State<>("");
        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
    }
}

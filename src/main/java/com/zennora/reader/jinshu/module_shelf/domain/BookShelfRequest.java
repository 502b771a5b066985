package com.zennora.reader.jinshu.module_shelf.domain;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShareShelfBean;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.module_shelf.data.api.ShelfService;
import com.zennora.reader.jinshu.module_shelf.data.bean.BookShelfItemBean;
import com.zennora.reader.jinshu.module_shelf.database.dao.ShelfDao;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The shelf page's requests. The shelf lives in the device's shelf database (ShelfDBRepository),
 * per user; a tab shows one kind (2 novel, 3 drama, 4 story, 5 audio, 6 comic) or, tab 0, all of
 * them, newest first, the entries of a group folded into one group row. Database work runs on the
 * IO scheduler and answers on the main thread.
 */
public class BookShelfRequest extends ViewModel implements DefaultLifecycleObserver {

    public final MutableLiveData<DataResult<List<BookShelfItemBean>>> shelfLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResult<ShareShelfBean>> shareLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResult<Boolean>> deleteLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<BookShelfItemBean>> moreRecommendLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<BookShelfItemBean>> recommendLiveData = new MutableLiveData<>();
    /** The group page's results: the group with its entries, and each group change's outcome. */
    public final MutableLiveData<DataResult<ShelfGroupBean>> groupDetailResult = new MutableLiveData<>();
    public final MutableLiveData<DataResult<Boolean>> moveGroupResult = new MutableLiveData<>();
    public final MutableLiveData<DataResult<Boolean>> createGroupResult = new MutableLiveData<>();
    public final MutableLiveData<DataResult<Boolean>> deleteGroupResult = new MutableLiveData<>();
    public final MutableLiveData<DataResult<String>> renameGroupResult = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The groups last loaded by loadGroups. */
    public List<ShelfGroupBean> groups = new ArrayList<>();
    /** The tab and filter of the last shelf load, reloaded after a group change. */
    public int tabType;
    public int filterType = 1;
    /** Whether the last shelf load of each tab came back empty. */
    public final Map<Integer, Boolean> emptyTabs = new HashMap<>();
    public volatile boolean requesting;

    public LiveData<DataResult<List<BookShelfItemBean>>> getShelfLiveData() {
        return shelfLiveData;
    }

    public LiveData<DataResult<ShareShelfBean>> getShareLiveData() {
        return shareLiveData;
    }

    public LiveData<DataResult<Boolean>> getDeleteLiveData() {
        return deleteLiveData;
    }

    public LiveData<List<BookShelfItemBean>> getMoreRecommendLiveData() {
        return moreRecommendLiveData;
    }

    public LiveData<List<BookShelfItemBean>> getRecommendLiveData() {
        return recommendLiveData;
    }

    public LiveData<DataResult<ShelfGroupBean>> getGroupDetailResult() {
        return groupDetailResult;
    }

    public LiveData<DataResult<Boolean>> getMoveGroupResult() {
        return moveGroupResult;
    }

    public LiveData<DataResult<Boolean>> getCreateGroupResult() {
        return createGroupResult;
    }

    public LiveData<DataResult<Boolean>> getDeleteGroupResult() {
        return deleteGroupResult;
    }

    public LiveData<DataResult<String>> getRenameGroupResult() {
        return renameGroupResult;
    }

    /** A page (re)opening on this request starts with nothing requested. */
    public void init() {
        disposables.clear();
        requesting = false;
    }

    public static ShelfDao dao() {
        return ShelfDBRepository.getInstance().dataBase.shelfDao();
    }

    /** Runs work on the IO scheduler and hands its result to onResult on the main thread. */
    public <T> void run(Callable<T> work, Consumer<T> onResult, Consumer<Throwable> onError) {
        disposables.add(Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError));
    }

    /** Loads the tab's shelf; the rows arrive on getShelfLiveData. */
    public void loadShelf(int tabType, int filterType) {
        this.tabType = tabType;
        this.filterType = filterType;
        requesting = true;
        run(() -> buildShelf(tabType), rows -> {
            requesting = false;
            emptyTabs.put(tabType, rows.isEmpty());
            shelfLiveData.setValue(new DataResult<>(rows));
        }, error -> {
            requesting = false;
            shelfLiveData.setValue(new DataResult<>(null, new ResponseStatus("", false)));
        });
    }

    /** A pull to refresh: the shelf is read again. */
    public void refreshShelf(int tabType, int filterType) {
        loadShelf(tabType, filterType);
    }

    /** Local books changed (imported again): the shelf is read again. */
    public void reloadLocalBooks(List<Integer> ids) {
        loadShelf(tabType, filterType);
    }

    /** The entries of a tab: one kind, or every kind for tab 0. */
    public static List<ShelfParentBean> entriesOf(int tabType) {
        ShelfDBRepository repository = ShelfDBRepository.getInstance();
        if (tabType != 0) {
            return repository.getBooksByTabType(tabType);
        }
        List<ShelfParentBean> entries = new ArrayList<>();
        for (int kind = 2; kind <= 6; kind++) {
            entries.addAll(repository.getBooksByTabType(kind));
        }
        return entries;
    }

    /**
     * The shelf rows of a tab, newest first. Entries of a group that still exists are folded into
     * that group's row, which takes the place of its newest entry.
     */
    public static List<BookShelfItemBean> buildShelf(int tabType) {
        List<ShelfParentBean> entries = entriesOf(tabType);
        Collections.sort(entries, (a, b) -> Long.compare(b.lastUpdateTimestamp, a.lastUpdateTimestamp));
        Map<Long, ShelfGroupBean> groups = new HashMap<>();
        for (ShelfGroupBean group : ShelfDBRepository.getInstance().getGroups()) {
            group.shelfBeans = new ArrayList<>();
            groups.put(group.id, group);
        }
        List<BookShelfItemBean> rows = new ArrayList<>();
        for (ShelfParentBean entry : entries) {
            ShelfGroupBean group = entry.groupId != 0 ? groups.get(entry.groupId) : null;
            if (group == null) {
                rows.add(new BookShelfItemBean(1, entry, false));
            } else {
                if (group.shelfBeans.isEmpty()) {
                    rows.add(new BookShelfItemBean(1, group, false));
                }
                group.shelfBeans.add(entry);
            }
        }
        return rows;
    }

    /** Whether the tab's shelf came back empty: an empty shelf has nothing to pull. */
    public boolean isRefreshDisabled(int tabType) {
        Boolean empty = emptyTabs.get(tabType);
        return empty != null && empty;
    }

    public boolean isRequesting() {
        return requesting;
    }

    /** Records that the entry was opened now (type as the tabs: 2 novel ... 6 comic). */
    public void updateReadTime(int type, int id) {
        run(() -> {
            ShelfDBRepository.getInstance().updateLastAccessTime(type, id);
            return true;
        }, done -> { }, error -> { });
    }

    /** An opened novel has read its new chapters: its update badge goes. */
    public void onNovelOpen(int id) {
        run(() -> {
            dao().updateNovelStatus(id, 0, UserAccountUtils.getUserId());
            return true;
        }, done -> { }, error -> { });
    }

    /** A recommended novel the user opened is no longer only a recommendation. */
    public void onRecommendNovelOpen(int id) {
        run(() -> {
            dao().updateNovelStatus(id, 0, UserAccountUtils.getUserId());
            dao().clearNovelCornerMark(id, "recommend", UserAccountUtils.getUserId());
            return true;
        }, done -> { }, error -> { });
    }

    public void onAudioOpen(int id) {
        run(() -> {
            dao().updateAudioStatus(id, 0, UserAccountUtils.getUserId());
            return true;
        }, done -> { }, error -> { });
    }

    public void onRecommendAudioOpen(int id) {
        run(() -> {
            dao().updateAudioStatus(id, 0, UserAccountUtils.getUserId());
            dao().clearAudioCornerMark(id, "recommend", UserAccountUtils.getUserId());
            return true;
        }, done -> { }, error -> { });
    }

    public List<ShelfGroupBean> getGroups() {
        return groups;
    }

    /** Loads the user's groups, then runs onLoaded on the main thread. */
    public void loadGroups(Runnable onLoaded) {
        run(() -> ShelfDBRepository.getInstance().getGroups(), loaded -> {
            groups = loaded;
            onLoaded.run();
        }, error -> onLoaded.run());
    }

    /** Makes a group of this name and moves the items into it; the shelf is then read again. */
    public void createGroup(String name, List<BookShelfItemBean> items) {
        List<BookShelfItemBean> payload = new ArrayList<>(items);
        run(() -> {
            ShelfGroupBean group = new ShelfGroupBean();
            group.name = name;
            group.userId = UserAccountUtils.getUserId();
            group.operateTime = System.currentTimeMillis() / 1000;
            long groupId = dao().insertGroup(group);
            moveEntries(groupId, payload);
            return true;
        }, done -> {
            createGroupResult.setValue(new DataResult<>(true));
            loadShelf(tabType, filterType);
        }, error -> createGroupResult.setValue(new DataResult<>(false, new ResponseStatus("", false))));
    }

    /** Moves the items (a group: its entries) into the group (0: out of any group). */
    public void moveToGroup(long groupId, List<BookShelfItemBean> items) {
        List<BookShelfItemBean> payload = new ArrayList<>(items);
        run(() -> {
            moveEntries(groupId, payload);
            return true;
        }, done -> {
            moveGroupResult.setValue(new DataResult<>(true));
            loadShelf(tabType, filterType);
        }, error -> moveGroupResult.setValue(new DataResult<>(false, new ResponseStatus("", false))));
    }

    /** The group with the entries of the tab's kinds it holds; null when the group is gone. */
    public void loadGroupDetail(long groupId, int tabType) {
        run(() -> {
            ShelfGroupBean group = ShelfDBRepository.getInstance().getGroup(groupId);
            if (group == null) {
                return new DataResult<ShelfGroupBean>(null);
            }
            List<ShelfParentBean> entries = entriesOf(tabType);
            Collections.sort(entries, (a, b) -> Long.compare(b.lastUpdateTimestamp, a.lastUpdateTimestamp));
            group.shelfBeans = new ArrayList<>();
            for (ShelfParentBean entry : entries) {
                if (entry.groupId == groupId) {
                    group.shelfBeans.add(entry);
                }
            }
            return new DataResult<>(group);
        }, groupDetailResult::setValue, error -> groupDetailResult.setValue(new DataResult<>(null, new ResponseStatus("", false))));
    }

    /** Dissolves the group: its entries stay on the shelf, out of any group. */
    public void dissolveGroup(long groupId) {
        run(() -> {
            String userId = UserAccountUtils.getUserId();
            dao().moveNovelsToGroup(idsInGroup(dao().getNovelsByGroup(groupId, userId)), 0, userId);
            dao().moveVideosToGroup(idsInGroup(dao().getVideosByGroup(groupId, userId)), 0, userId);
            dao().moveStoriesToGroup(idsInGroup(dao().getStoriesByGroup(groupId, userId)), 0, userId);
            dao().moveAudiosToGroup(idsInGroup(dao().getAudiosByGroup(groupId, userId)), 0, userId);
            dao().moveComicsToGroup(idsInGroup(dao().getComicsByGroup(groupId, userId)), 0, userId);
            ShelfDBRepository.getInstance().removeGroupsByIds(Collections.singletonList((int) groupId));
            return true;
        }, done -> deleteGroupResult.setValue(new DataResult<>(true)),
                error -> deleteGroupResult.setValue(new DataResult<>(false, new ResponseStatus("", false))));
    }

    public static List<Integer> idsInGroup(List<? extends ShelfParentBean> beans) {
        List<Integer> ids = new ArrayList<>();
        for (ShelfParentBean bean : beans) {
            ids.add(bean.id);
        }
        return ids;
    }

    /** Renames the group; the new name comes back on success. */
    public void renameGroup(long groupId, String name) {
        run(() -> {
            ShelfDBRepository.getInstance().renameGroup(groupId, name);
            return name;
        }, newName -> renameGroupResult.setValue(new DataResult<>(newName)), error -> renameGroupResult.setValue(new DataResult<>(null, new ResponseStatus("", false))));
    }

    public static void moveEntries(long groupId, List<BookShelfItemBean> items) {
        Map<Integer, List<Integer>> ids = idsByKind(items);
        ShelfDBRepository repository = ShelfDBRepository.getInstance();
        repository.moveNovelsToGroup(ids.get(2), groupId);
        repository.moveVideosToGroup(ids.get(3), groupId);
        repository.moveStoriesToGroup(ids.get(4), groupId);
        repository.moveAudiosToGroup(ids.get(5), groupId);
        repository.moveComicsToGroup(ids.get(6), groupId);
    }

    /** The kind (tab type) of a shelf entry. */
    public static int kindOf(ShelfParentBean bean) {
        if (bean instanceof ShelfNovelBean) {
            return 2;
        } else if (bean instanceof ShelfVideoBean) {
            return 3;
        } else if (bean instanceof ShelfStoryBean) {
            return 4;
        } else if (bean instanceof ShelfAudioBean) {
            return 5;
        } else if (bean instanceof ShelfComicBean) {
            return 6;
        }
        return 0;
    }

    /** The entries the items stand for (a group stands for its entries), as ids by kind 2 to 6. */
    public static Map<Integer, List<Integer>> idsByKind(List<BookShelfItemBean> items) {
        Map<Integer, List<Integer>> ids = new HashMap<>();
        for (int kind = 2; kind <= 6; kind++) {
            ids.put(kind, new ArrayList<>());
        }
        for (ShelfParentBean bean : entriesOf(items)) {
            List<Integer> kindIds = ids.get(kindOf(bean));
            if (kindIds != null) {
                kindIds.add(bean.id);
            }
        }
        return ids;
    }

    public static List<ShelfParentBean> entriesOf(List<BookShelfItemBean> items) {
        List<ShelfParentBean> entries = new ArrayList<>();
        for (BookShelfItemBean item : items) {
            Object object = item == null ? null : item.getItemObj();
            if (object instanceof ShelfParentBean) {
                entries.add((ShelfParentBean) object);
            } else if (object instanceof ShelfGroupBean) {
                entries.addAll(((ShelfGroupBean) object).shelfBeans);
            }
        }
        return entries;
    }

    /** Takes the items off the device's shelf; a selected group goes with its entries. */
    public void deleteLocal(List<BookShelfItemBean> items) {
        List<BookShelfItemBean> payload = new ArrayList<>(items);
        run(() -> {
            Map<Integer, List<Integer>> ids = idsByKind(payload);
            String userId = UserAccountUtils.getUserId();
            ShelfDBRepository repository = ShelfDBRepository.getInstance();
            repository.removeNovelsByIds(ids.get(2));
            dao().removeVideos(ids.get(3), userId);
            repository.removeStoriesByIds(ids.get(4));
            repository.removeAudiosByIds(ids.get(5));
            repository.removeComicsByIds(ids.get(6));
            List<Integer> groupIds = new ArrayList<>();
            for (BookShelfItemBean item : payload) {
                if (item != null && item.getItemObj() instanceof ShelfGroupBean) {
                    groupIds.add((int) ((ShelfGroupBean) item.getItemObj()).id);
                }
            }
            repository.removeGroupsByIds(groupIds);
            return true;
        }, done -> { }, error -> { });
    }

    /** Takes the items off the user's shelf on the server; the outcome arrives on getDeleteLiveData. */
    public void deleteRemote(List<BookShelfItemBean> items) {
        JSONArray subjects = new JSONArray();
        try {
            for (ShelfParentBean bean : entriesOf(items)) {
                subjects.put(new JSONObject().put("subject_type", kindOf(bean)).put("subject_id", bean.id));
            }
        } catch (Exception ignore) {
        }
        String body = "{\"subject_list\":" + subjects + "}";
        disposables.add(RetrofitClient.getInstance().create(ShelfService.class)
                .deleteFavorites(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(response -> deleteLiveData.setValue(new DataResult<>(response.code == 0,
                                new ResponseStatus(String.valueOf(response.code), response.code == 0))),
                        error -> deleteLiveData.setValue(new DataResult<>(false, new ResponseStatus("", false)))));
    }

    /** No request makes a shelf share link: the page is told it failed. */
    public void requestShareLink(List<ShelfParentBean> beans) {
        shareLiveData.setValue(new DataResult<>(null, new ResponseStatus("", false)));
    }

    /** No request recommends books under the shelf: none come. */
    public void loadRecommend() {
        recommendLiveData.setValue(new ArrayList<>());
    }

    public void loadMoreRecommend() {
        moreRecommendLiveData.setValue(new ArrayList<>());
    }

    /** Drops the requests still running (the page's view is gone). */
    public void release() {
        disposables.clear();
        requesting = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}

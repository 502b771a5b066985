/*
 * Browses the device's external storage as a folder list and lets the user check .txt books and
 * add them to the shelf database. Directory listings run on a single-thread executor, which posts
 * MSG_SD_SCAN_DONE or MSG_FOLDER_SCAN_DONE to a Handler, so the adapter and state view are only
 * touched on the main thread. The root listing is cached in sdCardBooks and reused when backing
 * out of a first-level folder, while each deeper folder is rescanned into folderBooks. A book
 * counts as shelved when the absolute hash of its path equals a ShelfNovelBean id, and the shelf
 * list is shared with the host LocalBookSelectActivity. Additions are broadcast over LiveDataBus,
 * and the same channel is observed to mirror additions made in LocalBookAutoRecognizedFragment.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.adapter.LocalBookAutoTxtAdapter;
import com.zennora.reader.jinshu.module_shelf.data.bean.LocalBookScanCheckChangeBean;
import com.zennora.reader.jinshu.module_shelf.data.bean.LocalTxtInfo;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;
import com.zennora.reader.jinshu.module_shelf.utils.RealPathFromUriUtils;
import com.zennora.reader.jinshu.module_shelf.view.StateView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FilenameFilter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import toast.ToastUtils;

/**
 * Fragment that handles the list's row clicks and check changes, the state-view callbacks, and the
 * back and add-to-shelf buttons.
 */
public class LocalBookPhoneCatalogueFragment extends BaseFragment
        implements LocalBookAutoTxtAdapter.OnItemOperationListener, StateView.StateListener, View.OnClickListener {

    /**
     * Set from the base class's onCreateView; initViews finds every child view through it, so it
     * must be assigned first.
     */
    public View rootView;

    /**
     * Night-mode-dependent colors bound to the layout's state variable; created in initViewModel.
     */
    public LocalBookPhoneCatalogueFragmentStates states;

    public StateView stateView;

    public RecyclerView recyclerView;

    /**
     * Created lazily by startSdCardScan or startFolderScan and passed to File.listFiles in both
     * scans.
     */
    public DirectoryOrTxtFilter directoryFilter;

    public LocalBookAutoTxtAdapter adapter;

    /*
     * 当前目录下选中的txt本地书籍信息
     */
    public HashMap<Integer, LocalTxtInfo> selectedBooks;

    /**
     * What codes posted by scanSdCard and scanFolder and dispatched in onScanMessage.
     */
    public static final int MSG_SD_SCAN_DONE = 1;

    public static final int MSG_FOLDER_SCAN_DONE = 2;

    /**
     * Built in initViews on the thread running onCreateView, so onScanMessage runs on the main
     * thread even though the scans post from the executor thread.
     */
    public Handler handler;

    /**
     * Absolute path of the external storage root, set by startSdCardScan; comparing currentDir
     * against it tells whether the list is showing the root.
     */
    public String rootPath;

    /**
     * Directory the list is showing; the back button walks up from it.
     */
    public File currentDir;

    /**
     * Listing of the root, kept while navigating into folders so that going back to the root can
     * show it without rescanning; markBooksInShelf also updates it when another screen shelves a
     * book.
     */
    public HashMap<Integer, LocalTxtInfo> sdCardBooks;

    /**
     * Listing of the most recently scanned subfolder, cleared and refilled on every folder scan.
     */
    public HashMap<Integer, LocalTxtInfo> folderBooks;

    public TextView addShelfButton;

    /**
     * Shelf rows loaded from the database during a scan; scanFolder reloads them only when this is
     * null or empty.
     */
    public List<ShelfNovelBean> shelfNovels;

    /**
     * Used from buildBookInfos, which the shown code runs only on the single-thread executor, so
     * this SimpleDateFormat is not used from two threads at once here.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Formats sizes with one decimal digit; for example, 2.5 becomes "2.5".
     */
    public final DecimalFormat sizeFormat = new DecimalFormat("#.0");

    /**
     * One worker thread, so scans and their writes to sdCardBooks and folderBooks run one after
     * another in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops pending scan-done messages so that a scan finishing after the view is gone
            // does not update destroyed views.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            try {
                // shutdownNow interrupts a running scan and discards queued ones; any exception is
                // swallowed because the fragment is being destroyed.
                executor.shutdownNow();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds states to the layout's state variable so the layout reads iconRes, bgRes and
        // textColor.
        return new DataBindingConfig(R.layout.shelf_fragment_local_book_catalogue, BR.state, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LocalBookPhoneCatalogueFragmentStates.class);
    }

    @Override
    public String getPageCode() {
        return "wkr295";
    }

    @Override
    public void onRequestPermission(int requestCode) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void refreshUIWithNightChange() {
        // Keeps the states from being updated after the fragment has been detached.
        if (isFragmentAlive() && isAdded()) {
            states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
            states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
            states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        }
    }

    @Override
    public void onItemClick(int position, LocalTxtInfo data) {
        // Only rows whose path points to an existing directory navigate; a click on a file row
        // ends here.
        if (data == null || TextUtils.isEmpty(data.getPath())) {
            return;
        }
        File folder = new File(data.getPath());
        // 判断文件夹是否存在
        if (!folder.exists() || !folder.isDirectory()) {
            return;
        }
        // 只有在根目录时才清除选择集合并取消其中元素的选中状态
        if (sdCardBooks != null && selectedBooks != null
                && !selectedBooks.isEmpty() && currentDir != null && currentDir.exists()
                && !TextUtils.isEmpty(rootPath) && rootPath.equals(currentDir.getAbsolutePath())) {
            // At the root, selection keys are positions in sdCardBooks, so each selected entry
            // there is unchecked first; the cached root rows then come back unchecked when the
            // user returns.
            Set<Map.Entry<Integer, LocalTxtInfo>> sets = selectedBooks.entrySet();
            if (!sets.isEmpty()) {
                for (Map.Entry<Integer, LocalTxtInfo> entry : sets) {
                    if (entry != null && entry.getKey() >= 0 && sdCardBooks.containsKey(entry.getKey())) {
                        sdCardBooks.get(entry.getKey()).setChecked(false);
                    }
                }
            }
            selectedBooks.clear();
        }
        if (selectedBooks != null) {
            selectedBooks.clear();
        }
        // Resets the button to its plain label and disables it, because the selection has just
        // been emptied.
        updateAddShelfButton();
        // The selection is cleared on every navigation because its keys are positions in the list
        // being left.
        startFolderScan(folder);
    }

    @Override
    public void onItemChecked(int position, LocalTxtInfo localTxtInfo, boolean isSelected) {
        if (selectedBooks == null) {
            selectedBooks = new HashMap<>();
        }
        // A row already on the shelf is never added to the selection; unchecking it, or checking a
        // shelved row, removes its position instead. Keys are list positions, so the map holds at
        // most one entry per row.
        if (!localTxtInfo.isInBookShelf() && isSelected) {
            selectedBooks.put(position, localTxtInfo);
        } else if (!selectedBooks.isEmpty()) {
            selectedBooks.remove(position);
        }
        updateAddShelfButton();
    }

    private void scanSdCard(File sdCard) {
        // Always reloads the shelf from the database and hands it to the host activity before
        // markInShelf runs, because markInShelf reads the activity's copy rather than this field.
        shelfNovels = ShelfDBRepository.getInstance().getAllNovels();
        if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
            ((LocalBookSelectActivity) getActivity()).setShelfNovels(shelfNovels);
        }
        File[] txtBooks = sdCard.listFiles(directoryFilter);
        // Passing the old map lets buildBookInfos clear and refill it in place.
        sdCardBooks = buildBookInfos(txtBooks, sdCardBooks);
        sdCardBooks = markInShelf(sdCardBooks);
        // Goes through the handler because this method runs on the executor thread.
        handler.sendEmptyMessage(MSG_SD_SCAN_DONE);
    }

    private void scanFolder(File folder) {
        // Reuses the list loaded by an earlier scan; the database is queried only when nothing is
        // cached yet.
        if (shelfNovels == null || shelfNovels.isEmpty()) {
            shelfNovels = ShelfDBRepository.getInstance().getAllNovels();
            if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
                ((LocalBookSelectActivity) getActivity()).setShelfNovels(shelfNovels);
            }
        }
        File[] txtBooks = folder.listFiles(directoryFilter);
        folderBooks = buildBookInfos(txtBooks, folderBooks);
        folderBooks = markInShelf(folderBooks);
        handler.sendEmptyMessage(MSG_FOLDER_SCAN_DONE);
    }

    /**
     * Sets each entry's inBookShelf flag in place by comparing Math.abs(path.hashCode()) with the
     * ids in the activity's shelf list, the same id that saveSelectedBooks stores. Returns the
     * same map, unchanged when it is null or empty or when the host is not
     * LocalBookSelectActivity.
     */
    public final HashMap<Integer, LocalTxtInfo> markInShelf(HashMap<Integer, LocalTxtInfo> books) {
        if (books != null && !books.isEmpty() &&
                getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
            List<ShelfNovelBean> shelfNovelBeans = ((LocalBookSelectActivity) getActivity()).getShelfNovels();
            Set<Map.Entry<Integer, LocalTxtInfo>> sets = books.entrySet();
            for (Map.Entry<Integer, LocalTxtInfo> entry : sets) {
                if (entry != null && entry.getValue() != null) {
                    LocalTxtInfo data = entry.getValue();
                    if (TextUtils.isEmpty(data.getPath())) {
                        continue;
                    }
                    boolean isContained = false;
                    // Entries whose id is not positive are never matched; this covers a zero hash
                    // and Integer.MIN_VALUE, whose absolute value stays negative.
                    int id = Math.abs(data.getPath().hashCode());
                    // 判断当前本地图书是否已经存在书架
                    if (id > 0 && shelfNovelBeans != null && !shelfNovelBeans.isEmpty()) {
                        for (ShelfNovelBean book : shelfNovelBeans) {
                            if (book != null && book.id > 0 && id == book.id) {
                                isContained = true;
                                break;
                            }
                        }
                    }
                    // Written for every entry with a path, so a book no longer on the shelf is
                    // reset to false on the next scan.
                    entry.getValue().setInBookShelf(isContained);
                }
            }
        }
        return books;
    }

    /**
     * Turns a directory listing into entries keyed 0, 1, 2 and so on in listing order, using the
     * current map size as the next key. Folders become directory entries with a child count, and
     * .txt files of 10 KB to 100 MB become book entries with a size and a modified time. Anything
     * else is skipped without using up a key. The passed map is cleared and reused, or created
     * when null; a null listing yields an empty map.
     */
    public final HashMap<Integer, LocalTxtInfo> buildBookInfos(File[] children, HashMap<Integer, LocalTxtInfo> localTxtInfoMap) {
        if (localTxtInfoMap != null) {
            localTxtInfoMap.clear();
        } else {
            localTxtInfoMap = new HashMap<>();
        }
        if (children == null) {
            return localTxtInfoMap;
        }
        //  自定义最大支持以及最小支持文件txt文件大小
        float mb = (float) (1024 * 1024);
        // 100 MB is 104857600 bytes and 10 KB is 10240 bytes; files outside this inclusive range
        // are skipped.
        long mMaxSize = 100L * 1024 * 1024;
        long mMinSize = 10L * 1024;
        for (File child : children) {
            // 单次只读取1000条文件目录信息
            if (localTxtInfoMap.size() >= 1000) {
                return localTxtInfoMap;
            }
            boolean isDir = child.isDirectory();
            try {
                // 文件夹
                if (isDir) {
                    LocalTxtInfo data = new LocalTxtInfo();
                    String[] contents = null;
                    int localTxtNumber = 0;
                    contents = child.list();
                    if (contents != null) {
                        // The count covers every child name, files and folders alike, and stays 0
                        // when list() returns null.
                        localTxtNumber = contents.length;
                    }
                    String realPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), Uri.parse(child.getAbsolutePath()));
                    data.setName(child.getName());
                    data.setDirectory(true);
                    data.setLocalTxtNumber(localTxtNumber + "项");
                    data.setPath(realPath);
                    // The key equals the map size before insertion, so keys stay contiguous; for
                    // example, after two entries the next one gets key 2.
                    localTxtInfoMap.put(localTxtInfoMap.size(), data);
                } else {
                    // txt文件 大于100M 忽略、 小于10K 忽略
                    String name = child.getName();
                    // The extension match is case-sensitive, so "book.TXT" is skipped.
                    if (TextUtils.isEmpty(name) || (!name.endsWith(".txt"))) {
                        continue;
                    }
                    long mFileSize = child.length();
                    if (mFileSize < mMinSize || mFileSize > mMaxSize) {
                        continue;
                    }
                    String mFileSizeText = "";
                    // Picks the unit by thresholds. For example, 15360 bytes is over 1024 and not
                    // over 1048576, so it becomes 15360 / 1024 = 15.0, shown as "15.0KB". A file
                    // of 2621440 bytes exceeds 1048576 and becomes 2.5, shown as "2.5MB".
                    if (mFileSize <= 1024) {
                        mFileSizeText = mFileSize + "B";
                    } else if (mFileSize > 1024 && mFileSize <= mb) {
                        mFileSizeText = sizeFormat.format(mFileSize / 1024.0f) + "KB";
                    } else {
                        mFileSizeText = sizeFormat.format(mFileSize / mb) + "MB";
                    }
                    long modifyTimestamp = child.lastModified();
                    LocalTxtInfo data = new LocalTxtInfo();
                    String realPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), Uri.parse(child.getAbsolutePath()));
                    // Cuts at the first ".txt", so "a.txt.txt" is shown as "a".
                    data.setName(name.substring(0, name.indexOf(".txt")));
                    data.setSize(mFileSizeText);
                    data.setPath(realPath);
                    Date date = new Date();
                    date.setTime(modifyTimestamp);
                    data.setModifyTime(dateFormat.format(date));
                    data.setInBookShelf(false);
                    localTxtInfoMap.put(localTxtInfoMap.size(), data);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return localTxtInfoMap;
    }

    /**
     * Flags as shelved each entry of origin whose path and name both equal those of an entry in
     * compare. Each origin entry stops at its first match, and the scan stops once the number of
     * matched entries equals the size of compare. Nothing happens when either side is null or
     * empty.
     */
    public final void markBooksInShelf(HashMap<Integer, LocalTxtInfo> origin, Collection<LocalTxtInfo> compare) {
        if (origin == null || origin.isEmpty()
                || compare == null || compare.isEmpty()) {
            return;
        }
        List<Integer> keys = new ArrayList<>();
        Set<Map.Entry<Integer, LocalTxtInfo>> sets = origin.entrySet();
        if (!sets.isEmpty()) {
            for (Map.Entry<Integer, LocalTxtInfo> entry : sets) {
                if (entry != null && entry.getValue() != null) {
                    LocalTxtInfo localTxtInfo = entry.getValue();
                    if (!TextUtils.isEmpty(localTxtInfo.getPath()) && !TextUtils.isEmpty(localTxtInfo.getName())) {
                        for (LocalTxtInfo c : compare) {
                            if (!TextUtils.isEmpty(c.getPath()) && !TextUtils.isEmpty(c.getName())
                                    && localTxtInfo.getPath().equals(c.getPath())
                                    && localTxtInfo.getName().equals(c.getName())) {
                                keys.add(entry.getKey());
                                if (entry.getKey() != null && origin.get(entry.getKey()) != null) {
                                    origin.get(entry.getKey()).setInBookShelf(true);
                                }
                                break;
                            }
                        }
                        // Early exit: with two books in compare, the loop ends as soon as two
                        // origin entries have matched.
                        if (keys.size() == compare.size()) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same matching as markBooksInShelf but leaves the flags alone. Returns the keys of
     * origin entries whose path and name both equal an entry in compare, an empty list when
     * nothing matches, and null when either input is null or empty.
     */
    public final List<Integer> findMatchingKeys(HashMap<Integer, LocalTxtInfo> origin,
                                                Collection<LocalTxtInfo> compare) {
        if (origin == null || origin.isEmpty() || compare == null || compare.isEmpty()) {
            return null;
        }
        List<Integer> keys = new ArrayList<>();
        Set<Map.Entry<Integer, LocalTxtInfo>> sets = origin.entrySet();
        if (!sets.isEmpty()) {
            for (Map.Entry<Integer, LocalTxtInfo> entry : sets) {
                if (entry != null && entry.getValue() != null) {
                    LocalTxtInfo localTxtInfo = entry.getValue();
                    if (!TextUtils.isEmpty(localTxtInfo.getPath()) && !TextUtils.isEmpty(localTxtInfo.getName())) {
                        for (LocalTxtInfo c : compare) {
                            if (!TextUtils.isEmpty(c.getPath()) && !TextUtils.isEmpty(c.getName()) && localTxtInfo.getPath().equals(c.getPath()) && localTxtInfo.getName().equals(c.getName())) {
                                keys.add(entry.getKey());
                                break;
                            }
                        }
                        if (keys.size() == compare.size()) {
                            break;
                        }
                    }
                }
            }
        }
        return keys;
    }

    public final void startSdCardScan() {
        String state = Environment.getExternalStorageState();
        // Gives up only when storage is both unmounted and removable; non-removable storage is
        // scanned whatever its state.
        if (!Environment.MEDIA_MOUNTED.equals(state) && Environment.isExternalStorageRemovable()) {
            ToastUtils.show("获取sd卡失败，请重试");
            return;
        }
        File sdCard = Environment.getExternalStorageDirectory();
        // Recorded before the scan so navigation can tell when currentDir is the root.
        rootPath = sdCard.getAbsolutePath();
        if (directoryFilter == null) {
            directoryFilter = new DirectoryOrTxtFilter();
        }
        if (sdCardBooks == null) {
            sdCardBooks = new HashMap<>();
        }
        // Set on the calling thread before the scan is queued, so back-navigation sees the new
        // directory even while the scan is still running.
        currentDir = sdCard;
        // No loading indicator is shown here; onClick and setUserVisibleHint call showLoading
        // before calling this method.
        executor.execute(() -> scanSdCard(sdCard));
    }

    public final void startFolderScan(File foldFile) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && Environment.isExternalStorageRemovable()) {
            ToastUtils.show("获取sd卡失败，请重试");
            return;
        }
        // Shows loading and empties the list at once, so the old folder's rows cannot be clicked
        // or checked while the new listing is built.
        stateView.showLoading();
        if (adapter != null) {
            adapter.setData(null);
        }
        if (directoryFilter == null) {
            directoryFilter = new DirectoryOrTxtFilter();
        }
        currentDir = foldFile;
        executor.execute(() -> scanFolder(foldFile));
    }

    /**
     * Must run after rootView is set, because every view lookup goes through it.
     */
    public final void initViews() {
        stateView = rootView.findViewById(R.id.local_auto_stateView);
        recyclerView = rootView.findViewById(R.id.rv_local_catelogue);
        LinearLayout backButton = rootView.findViewById(R.id.layout_back);
        addShelfButton = rootView.findViewById(R.id.btn_add_shelf);
        // Stays disabled until updateAddShelfButton sees a non-empty selection.
        addShelfButton.setEnabled(false);
        stateView.setStateListener(this);
        addShelfButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        adapter = new LocalBookAutoTxtAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Routes the messages sent by the scans to onScanMessage.
        handler = new Handler(message -> onScanMessage(message));
        // 注册监听
        LiveDataBus.get().with("common_local_scan_check_changed", LocalBookScanCheckChangeBean.class).observe(getViewLifecycleOwner(), this::onScanCheckChanged);
    }

    @Override
    public void onClick(View v) {
        // Starts a fresh scan of the root, but only when hosted by LocalBookSelectActivity.
        if (v.getId() == R.id.tv_start_recognized) {
            if (!(getActivity() instanceof LocalBookSelectActivity)
                    || getActivity().isFinishing()) {
                return;
            }
            stateView.showLoading();
            startSdCardScan();
        } else if (v.getId() == R.id.btn_add_shelf) {
            if (selectedBooks == null || selectedBooks.isEmpty()) {
                ToastUtils.show("请选择书籍再加入书架");
            } else if (!selectedBooks.entrySet().isEmpty()) {
                stateView.showLoading();
                // saveSelectedBooks writes the selection to the database through ThreadUtil, and
                // this observer reacts to the list of row keys it emits.
                ThreadUtil.runOnBackground(emitter -> saveSelectedBooks(emitter), new Observer<List<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Integer> changeKeyList) {
                        // 通知其它界面
                        ArrayList<LocalTxtInfo> books = new ArrayList<>(selectedBooks.values());
                        if (CollectionUtils.isNotEmpty(books)) {
                            LiveDataBus.get().with("common_local_scan_check_changed", LocalBookScanCheckChangeBean.class).
                                    postValue(new LocalBookScanCheckChangeBean(LocalBookPhoneCatalogueFragment.class.getSimpleName().trim(), books));
                        }
                        // Resets the button directly here instead of through updateAddShelfButton,
                        // with the same result as an empty selection.
                        selectedBooks.clear();
                        String addBookText = getResources().getString(R.string.addshelves);
                        addShelfButton.setText(addBookText);
                        addShelfButton.setEnabled(false);
                        // Tells shelf screens to reload.
                        LiveDataBus.get().with("key_novel_shelf_change_now").postValue(true);
                        stateView.hideLoading();
                        ToastUtils.show("加入书架成功");
                        if (CollectionUtils.isNotEmpty(changeKeyList)) {
                            // Redraws only the rows that were saved, so their shelved state shows.
                            adapter.refreshItems(changeKeyList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Some books may have been saved before the error, so the shelf reloads;
                        // the selection is kept so the user can try again.
                        LiveDataBus.get().with("key_novel_shelf_change_now").postValue(true);
                        stateView.hideLoading();
                        ToastUtils.show("加入书架失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else if (v.getId() == R.id.layout_back) {
            // Going back always drops the selection, because its keys belong to the list being
            // left.
            if (selectedBooks != null) {
                selectedBooks.clear();
            }
            updateAddShelfButton();
            if (currentDir != null && currentDir.exists() && currentDir.getParentFile() != null) {
                // At the root, back closes the activity.
                if (!TextUtils.isEmpty(rootPath) && rootPath.equals(currentDir.getAbsolutePath())) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (!TextUtils.isEmpty(rootPath) && rootPath.equals(currentDir.getParentFile().getAbsolutePath())) {
                    // One level below the root, the cached root listing is shown again without
                    // rescanning; for example, going back from rootPath/Books shows sdCardBooks
                    // directly.
                    currentDir = currentDir.getParentFile();
                    stateView.hideLoading();
                    if (adapter == null) {
                        adapter = new LocalBookAutoTxtAdapter(this, null);
                        recyclerView.setAdapter(adapter);
                    }
                    adapter.setData(sdCardBooks);
                } else {
                    stateView.hideLoading();
                    // Deeper folders are rescanned, and startFolderScan shows loading again
                    // itself.
                    startFolderScan(currentDir.getParentFile());
                }
            } else {
                // currentDir is null, no longer exists, or has no parent, so there is nowhere to
                // go back to.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Runs on the main thread and puts the finished listing into the adapter or shows the empty
     * state. Returns true, meaning handled, when the activity is gone, so no view is touched;
     * otherwise it returns false.
     */
    private boolean onScanMessage(Message message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        switch (message.what) {
            case MSG_SD_SCAN_DONE:
                if (sdCardBooks == null || sdCardBooks.isEmpty()) {
                    stateView.hideLoading();
                    stateView.showEmpty("未获取到本地图书");
                } else {
                    if (adapter != null) {
                        adapter.setData(sdCardBooks);
                    }
                    stateView.hideLoading();
                }
                break;
            case MSG_FOLDER_SCAN_DONE:
                if (folderBooks == null || folderBooks.isEmpty()) {
                    // Empties the adapter before showing the empty state, so the previous folder's
                    // rows do not remain on screen.
                    if (adapter != null) {
                        adapter.setData(null);
                    }
                    stateView.hideLoading();
                    stateView.showEmpty("未获取到本地图书");
                } else {
                    // Recreates the adapter if it is missing, so the listing still has somewhere
                    // to go.
                    if (adapter == null) {
                        adapter = new LocalBookAutoTxtAdapter(this, null);
                        recyclerView.setAdapter(adapter);
                    }
                    adapter.setData(folderBooks);
                    stateView.hideLoading();
                }
                break;
        }
        return false;
    }

    /**
     * Saves each selected book as a ShelfNovelBean and emits the keys of those rows that fall
     * within the adapter's item count. Entries with no value or an empty path are skipped.
     */
    private void saveSelectedBooks(ObservableEmitter emitter) throws Exception {
        if (selectedBooks == null || selectedBooks.isEmpty()) {
            emitter.onNext(null);
            return;
        }
        Set<Map.Entry<Integer, LocalTxtInfo>> sets = selectedBooks.entrySet();
        if (sets.isEmpty()) {
            emitter.onNext(null);
            return;
        }
        List<Integer> keys = new ArrayList<>();
        for (Map.Entry<Integer, LocalTxtInfo> entry : sets) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            LocalTxtInfo data = entry.getValue();
            if (TextUtils.isEmpty(data.getPath())) {
                continue;
            }
            String realPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), Uri.parse(data.getPath()));
            // Uses the same id formula as markInShelf, so a saved book is recognised as shelved on
            // the next scan.
            int id = Math.abs(realPath.hashCode());
            ShelfNovelBean exist = ShelfDBRepository.getInstance().getNovelById(id);
            ShelfNovelBean novelBean;
            // An existing row with this id is reused, so adding a book again updates it instead of
            // creating a duplicate.
            if (exist != null) {
                novelBean = exist;
            } else {
                novelBean = new ShelfNovelBean();
            }
            novelBean.id = id;
            novelBean.name = data.getName();
            novelBean.localBookResourcesPath = realPath;
            // Stored in seconds, not milliseconds.
            novelBean.lastUpdateTimestamp = System.currentTimeMillis() / 1000;
            novelBean.bookStatus = 0;
            List<ShelfNovelBean> beans = new ArrayList<>();
            beans.add(novelBean);
            // Saves one book per call, so the books processed before a failing one are already
            // written when the loop stops.
            ShelfDBRepository.getInstance().saveNovelBeans(beans);
            int key = entry.getKey();
            // Keys outside the current adapter range are not refreshed.
            if (adapter != null && key >= 0 && key < adapter.getItemCount()) {
                keys.add(key);
            }
            if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
                List<ShelfNovelBean> shelfNovelBeans = ((LocalBookSelectActivity) getActivity()).getShelfNovels();
                if (shelfNovelBeans == null) {
                    shelfNovelBeans = new ArrayList<>();
                }
                // Appends to the activity's shelf list so later markInShelf calls see the new book
                // without reloading the database.
                shelfNovelBeans.add(novelBean);
                ((LocalBookSelectActivity) getActivity()).setShelfNovels(shelfNovelBeans);
            }
        }
        emitter.onNext(keys);
    }

    /**
     * Applies additions announced by LocalBookAutoRecognizedFragment: matching rows in the visible
     * listing leave the selection and are redrawn. Events with any other tag, including this
     * fragment's own, and events with no books are ignored. So is every event that arrives before
     * startSdCardScan has created sdCardBooks.
     */
    public void onScanCheckChanged(LocalBookScanCheckChangeBean event) {
        if (sdCardBooks == null || adapter == null || event == null || TextUtils.isEmpty(event.getTag())
                || event.getAddList() == null || event.getAddList().isEmpty()) {
            return;
        }
        if (!event.getTag().equals(LocalBookAutoRecognizedFragment.class.getSimpleName().trim())) {
            return;
        }
        List<Integer> keyList = null;
        // At the root the visible listing is sdCardBooks. In a subfolder it is folderBooks, and
        // sdCardBooks is flagged as well, so the root shows the books as shelved after going back.
        if (currentDir != null && !TextUtils.isEmpty(rootPath) && rootPath.equals(currentDir.getAbsolutePath())) {
            keyList = findMatchingKeys(sdCardBooks, event.getAddList());
        } else if (currentDir != null && folderBooks != null && !folderBooks.isEmpty()) {
            // 判断入参的本地图书是否包含在当前集合中
            keyList = findMatchingKeys(folderBooks, event.getAddList());
            markBooksInShelf(sdCardBooks, event.getAddList());
        }
        if (keyList != null && adapter != null && adapter.getItemCount() > 0 && !keyList.isEmpty()) {
            List<Integer> indexList = new ArrayList<>();
            for (Integer key : keyList) {
                // 清除选择集合中已经选择并且加入书架的书籍信息
                if (selectedBooks != null && !selectedBooks.isEmpty() && key >= 0 && selectedBooks.containsKey(key)) {
                    selectedBooks.remove(key);
                    updateAddShelfButton();
                }
                // Only keys that are valid adapter positions are redrawn.
                if (key >= 0 && adapter.getItemCount() > key) {
                    indexList.add(key);
                }
            }
            if (CollectionUtils.isNotEmpty(indexList)) {
                adapter.refreshItems(indexList);
            }
        }
    }

    /**
     * Shows the selection count in the label; for example, three selected books give the label
     * followed by "(3)". The button is enabled only when something is selected.
     */
    public final void updateAddShelfButton() {
        String addBookText = getResources().getString(R.string.addshelves);
        if (selectedBooks != null && !selectedBooks.isEmpty()) {
            String buttonText = addBookText + "(" + selectedBooks.size() + ")";
            addShelfButton.setEnabled(true);
            addShelfButton.setText(buttonText);
        } else {
            addShelfButton.setText(addBookText);
            addShelfButton.setEnabled(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the first root scan when the page becomes visible and no root listing is cached
        // yet; stateView must already have been set by initViews.
        if (isVisibleToUser) {
            if (sdCardBooks == null || sdCardBooks.isEmpty()) {
                if (!(getActivity() instanceof LocalBookSelectActivity)
                        || getActivity().isFinishing()) {
                    return;
                }
                stateView.showLoading();
                startSdCardScan();
            }
        }
    }

    /**
     * The initial colors come from PageModeUtils, and refreshUIWithNightChange replaces them when
     * the mode changes.
     */
    public static class LocalBookPhoneCatalogueFragmentStates extends StateHolder {

        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());

        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());

        public State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
    }

    /**
     * Passed to File.listFiles by both scans; buildBookInfos then applies its own folder,
     * extension and size checks to each entry returned.
     */
    public static class DirectoryOrTxtFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            // 过滤文件夹或者txt文件
            return dir.isDirectory() || name.endsWith(".txt");
        }

    }
}

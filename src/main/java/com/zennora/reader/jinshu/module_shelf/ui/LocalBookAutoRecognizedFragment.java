/*
 * Finds .txt books on shared storage and lets the user add them to the shelf. startScan runs
 * scanTask on a single-thread executor. The task queries MediaStore, filters and formats each row
 * into foundTxtList through addScannedFile, and then buildScanResultMap turns the list into
 * scannedBooks, marking rows already on the shelf. It then posts MSG_SCAN_COMPLETE to the
 * main-thread Handler, whose callback feeds the map to the adapter. Rows the user checks collect
 * in selectedBooks under the same position keys. The add button saves them through
 * ShelfDBRepository, broadcasts them on a LiveDataBus key and refreshes those rows; the same key,
 * when sent by the phone catalogue fragment, refreshes matching rows here.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.adapter.LocalBookAutoTxtAdapter;
import com.zennora.reader.jinshu.module_shelf.data.bean.LocalBookScanCheckChangeBean;
import com.zennora.reader.jinshu.module_shelf.data.bean.LocalTxtInfo;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;
import com.zennora.reader.jinshu.module_shelf.utils.RealPathFromUriUtils;
import com.zennora.reader.jinshu.module_shelf.view.StateView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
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
 * onItemChecked and onClick carry the behaviour; the StateView callbacks and onItemClick are
 * empty.
 */
public class LocalBookAutoRecognizedFragment extends BaseFragment implements LocalBookAutoTxtAdapter.OnItemOperationListener, StateView.StateListener, View.OnClickListener {

    /**
     * Keys are dense positions 0..n-1 in newest-first order, assigned by buildScanResultMap on the
     * scan thread and read on the main thread after MSG_SCAN_COMPLETE.
     */
    public HashMap<Integer, LocalTxtInfo> scannedBooks;

    /**
     * Uses the same position keys as scannedBooks, so a key here names a row in the adapter.
     */
    public HashMap<Integer, LocalTxtInfo> selectedBooks;

    public LocalBookAutoTxtAdapter adapter;

    /**
     * Appended on the scan thread by addScannedFile and read by buildScanResultMap.
     */
    public final List<LocalTxtInfo> foundTxtList = new ArrayList<>();
    public LocalBookAutoRecognizedFragmentStates states;
    public View rootView;

    public StateView stateView;
    public LinearLayout tipLayout;

    public TextView addShelfButton;

    /**
     * Built in initViews on the main thread with handleScanResult as its callback, so scan results
     * are applied where views may be touched.
     */
    public Handler handler;

    /**
     * Together with directoryFilter, only used to check that the storage root has a matching entry
     * before MediaStore is queried.
     */
    public File scanDirectory;
    public LocalBookPhoneCatalogueFragment.DirectoryOrTxtFilter directoryFilter;

    public static final int MSG_SCAN_COMPLETE = 1;


    /**
     * Minute precision; used on the scan thread when each file is formatted.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Always one decimal place, e.g. 51200 bytes gives 50.0 and then "KB".
     */
    public final DecimalFormat sizeFormat = new DecimalFormat("#.0");

    /**
     * Replaced by startScan whenever it has been shut down, because a shut-down executor rejects
     * new tasks.
     */
    public ExecutorService scanExecutor = Executors.newSingleThreadExecutor();

    public final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Shelf novels are handed to the activity first, because buildScanResultMap reads
                // them back through getShelfNovels to mark books already on the shelf.
                List<ShelfNovelBean> shelfBooks = ShelfDBRepository.getInstance().getAllNovels();
                if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
                    ((LocalBookSelectActivity) getActivity()).setShelfNovels(shelfBooks);
                }
                // listFiles gives null when the root cannot be listed; in that case, or when
                // nothing matches, the query is skipped and scannedBooks keeps its earlier
                // contents.
                File[] files = scanDirectory.listFiles(directoryFilter);
                if (files != null && files.length > 0) {
                    scanTxtFiles(getActivity(), new String[]{".txt"});
                    buildScanResultMap();
                }
                // After one run the executor accepts no further tasks; startScan makes a new one.
                // The completion message goes to the Handler created in initViews, so
                // handleScanResult runs on that thread.
                scanExecutor.shutdown();
                handler.sendEmptyMessage(MSG_SCAN_COMPLETE);
            } catch (Exception e) {
                // On an exception MSG_SCAN_COMPLETE is still sent so the loading state ends.
                LogUtils.log("tagLocalReaderOak", "txt 扫描" + e.getMessage());
                handler.sendEmptyMessage(MSG_SCAN_COMPLETE);
            }
        }
    };


    @Override
    public String getPageCode() {
        return "wkr294";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds states to the layout's state variable, so bgRes drives the page background.
        return new DataBindingConfig(R.layout.shelf_fragment_local_book_auto_recognized, BR.state, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LocalBookAutoRecognizedFragmentStates.class);
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void refreshUIWithNightChange() {
        // Resets the background from the current page mode and rebinds every row.
        if (isFragmentAlive() && isAdded()) {
            states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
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
    public void onItemChecked(int fIndex, LocalTxtInfo fInfo, boolean isChecked) {
        if (selectedBooks == null) {
            selectedBooks = new HashMap<>();
        }
        if (!fInfo.isInBookShelf() && isChecked) {
            selectedBooks.put(fIndex, fInfo);
        } else {
            if (!selectedBooks.isEmpty()) {
                selectedBooks.remove(fIndex);
            }
        }
        updateAddShelfButton();

    }

    @Override
    public void onItemClick(int fIndex, LocalTxtInfo fInfo) {

    }


    /**
     * Every branch returns false. Messages other than MSG_SCAN_COMPLETE are ignored, as is any
     * message that arrives after the activity is gone or finishing.
     */
    private boolean handleScanResult(Message fMsg) {
        if (fMsg.what != MSG_SCAN_COMPLETE || getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        // An absent or empty map ends loading and shows the empty state instead of the list.
        if (null == scannedBooks || scannedBooks.isEmpty()) {
            stateView.hideLoading();
            stateView.showEmpty("未获取到本地图书");
            return false;
        }
        LogUtils.log("tagLocalReaderOak", "总数量:" + scannedBooks.size());
        if (adapter != null) {
            // The adapter gets the map itself, so its positions match the keys in selectedBooks.
            adapter.setData(scannedBooks);
        }
        stateView.hideLoading();
        return false;
    }

    /**
     * Builds one LIKE clause per extension joined by OR; {".txt"} becomes "_data LIKE '%.txt'".
     * Rows come back sorted by modification time ascending.
     */
    public void scanTxtFiles(Context context, String[] fileExtensions) {
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] columns = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE
                , MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE};
        StringBuilder selectionBuilder = new StringBuilder();
        for (int i = 0; i < fileExtensions.length; i++) {
            if (i != 0) {
                selectionBuilder.append(" OR ");
            }
            selectionBuilder.append(MediaStore.Files.FileColumns.DATA)
                    .append(" LIKE '%")
                    .append(fileExtensions[i])
                    .append("'");
        }
        // ContentResolver.query can return null, for example when the provider is unavailable;
        // then nothing is added.
        Cursor cursor = context.getContentResolver().query(uri, columns, selectionBuilder.toString(), null, MediaStore.MediaColumns.DATE_MODIFIED);
        if (cursor == null) {
            return;
        }
        // Newest first: walk the cursor backwards from the last row
        if (cursor.moveToLast()) {
            do {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                // DATE_MODIFIED is in seconds; addScannedFile converts it to milliseconds.
                int time = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED));
                int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                addScannedFile(name, path, time, size);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
    }

    /**
     * Marks a book as on the shelf when the absolute hash of its path equals a shelf novel's id.
     * saveSelectedBooks creates ids with the same hash rule. Example: a path hash of -12345 gives
     * nid 12345, which matches a shelf id of 12345.
     */
    public final void buildScanResultMap() {
        // With no found files, or no live LocalBookSelectActivity, scannedBooks is left untouched.
        if (!foundTxtList.isEmpty() && getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
            List<ShelfNovelBean> shelfBooks = ((LocalBookSelectActivity) getActivity()).getShelfNovels();
            if (null == scannedBooks) {
                scannedBooks = new HashMap<>();
            } else {
                scannedBooks.clear();
            }
            for (LocalTxtInfo book : foundTxtList) {
                if (book == null || TextUtils.isEmpty(book.getPath())) {
                    continue;
                }
                int nid = Math.abs(book.getPath().hashCode());
                // Math.abs(Integer.MIN_VALUE) stays negative, and a zero hash gives zero. Such
                // books, and every book when the shelf is empty, are kept but marked not on shelf.
                if (nid <= 0 || shelfBooks == null || shelfBooks.isEmpty()) {
                    book.setInBookShelf(false);
                    // Using the current size as the key keeps keys dense even when null or
                    // pathless entries are skipped.
                    scannedBooks.put(scannedBooks.size(), book);
                    continue;
                }
                boolean isExist = false;
                for (ShelfParentBean shelfBook : shelfBooks) {
                    if (shelfBook != null && shelfBook.id > 0 && nid == shelfBook.id) {
                        isExist = true;
                        break;
                    }
                }
                book.setInBookShelf(isExist);
                scannedBooks.put(scannedBooks.size(), book);
            }
        }
    }


    /**
     * Drops files with a missing name or path, names starting with "." or containing "log" in
     * three casings, names equal to "trace", paths containing any listed folder name, and sizes
     * outside 10240 bytes to 100 MB. Any throwable drops only this file.
     */
    public final void addScannedFile(String name, String path, int time, int size) {
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
                return;
            }
            if (name.startsWith(".") || name.contains("log") || name.contains("Log") || name.contains("LOG") || name.equals("trace")) {
                LogUtils.log("tagLocalReaderOak", "以.开头或者路径中包含log结尾的过滤掉-" + path);
                return;
            }
            if ((path.contains("WKReader") || path.contains("WKFReader") || path.contains("WKLiteReader")
                    || path.contains("WKGReader") || path.contains("LianReader") || path.contains("KmxsReader"))) {
                LogUtils.log("tagLocalReaderOak", "uri过滤掉的文件-" + path);
                return;
            }
            if (size < 10240) {
                LogUtils.log("tagLocalReaderOak", "大小不足10kb,忽略");
                return;
            }
            if (size > 100 * 1024 * 1024) {
                LogUtils.log("tagLocalReaderOak", "大小超过100m,忽略");
                return;
            }
            String humanSize;
            if (size <= 1024) {
                humanSize = size + "B";
            } else if (size > 1024 && size <= 1024 * 1024) {
                // Example: 2,097,152 bytes exceeds 1024*1024, so the next branch gives "2.0MB";
                // 15,360 bytes gives "15.0KB" here.
                humanSize = sizeFormat.format(size / 1024f) + "KB";
            } else {
                humanSize = sizeFormat.format(size / 1024f / 1024f) + "MB";
            }
            // The 1000L literal makes the multiplication happen in long, so second counts above
            // about 2.1 million do not overflow int.
            long originModifyTime = time * 1000L;
            LocalTxtInfo localTxtInfo = new LocalTxtInfo();
            // The DATA path is parsed as a Uri and resolved through RealPathFromUriUtils; the
            // stored path is that result.
            String rPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), Uri.parse(path));
            localTxtInfo.setName(name);
            localTxtInfo.setOriginModifyTime(originModifyTime);
            localTxtInfo.setSize(humanSize);
            localTxtInfo.setPath(rPath);
            Date date = new Date();
            date.setTime(originModifyTime);
            String modifyTime = dateFormat.format(date);
            localTxtInfo.setModifyTime(modifyTime);
            localTxtInfo.setInBookShelf(false);
            foundTxtList.add(localTxtInfo);
        } catch (Throwable t) {
        }
    }

    /**
     * Must run after rootView exists. The Handler is created before startScan because the scan
     * task posts to it.
     */
    public final void initViews() {
        stateView = rootView.findViewById(R.id.local_auto_stateView);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_local_book);
        tipLayout = rootView.findViewById(R.id.layout_auto_tip);
        TextView addLocalAuto = rootView.findViewById(R.id.tv_start_recognized);
        addShelfButton = rootView.findViewById(R.id.btn_add_shelf);
        // The add button stays disabled until updateAddShelfButton sees a non-empty selection.
        addShelfButton.setEnabled(false);
        stateView.setStateListener(this);
        addLocalAuto.setOnClickListener(this);
        tipLayout.setOnClickListener(this);
        addShelfButton.setOnClickListener(this);
        // Starts with no data; handleScanResult supplies the map after a scan.
        adapter = new LocalBookAutoTxtAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        handler = new Handler(this::handleScanResult);
        if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
            stateView.showLoading();
            startScan();
        }
        // Tied to the view lifecycle, so broadcasts stop reaching onBookCheckChanged once the view
        // is destroyed.
        LiveDataBus.get().with("common_local_scan_check_changed", LocalBookScanCheckChangeBean.class).observe(getViewLifecycleOwner(), this::onBookCheckChanged);
    }

    @Override
    public void onClick(View v) {
        // Rescans on demand with the same loading state as the first scan.
        if (v.getId() == R.id.tv_start_recognized) {
            if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
                stateView.showLoading();
                startScan();
            }
        } else if (v.getId() == R.id.btn_add_shelf) {
            // Guards against an empty selection before any background work starts.
            if (selectedBooks == null || selectedBooks.isEmpty()) {
                ToastUtils.show("请选择书籍再加入书架");
                return;
            }
            if (selectedBooks.entrySet().isEmpty()) {
                return;
            }
            stateView.showLoading();
            // Success clears the selection, resets the button, broadcasts the selected books and
            // refreshes the changed rows; failure keeps the selection so the user can try again.
            ThreadUtil.runInBackground(this::saveSelectedBooks, new Observer<List<Integer>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtils.d("tagLocalReaderOak", "onSubscribe");
                }

                @Override
                public void onNext(List<Integer> changeKeyList) {
                    LogUtils.d("tagLocalReaderOak", "onNext");
                    ArrayList<LocalTxtInfo> changeList = new ArrayList<>(selectedBooks.values());
                    if (CollectionUtils.isNotEmpty(changeList)) {
                        LiveDataBus.get().with("common_local_scan_check_changed", LocalBookScanCheckChangeBean.class).postValue(new LocalBookScanCheckChangeBean(LocalBookAutoRecognizedFragment.class.getSimpleName().trim(), changeList));
                    }
                    selectedBooks.clear();
                    String defAddShelfTxt = getResources().getString(R.string.addshelves);
                    addShelfButton.setText(defAddShelfTxt);
                    addShelfButton.setEnabled(false);
                    stateView.hideLoading();
                    ToastUtils.show("加入书架成功");
                    // The shelf-change key is posted on both success and failure, so listeners
                    // reload the shelf either way.
                    LiveDataBus.get().with("key_novel_shelf_change_now").postValue(true);
                    if (CollectionUtils.isNotEmpty(changeKeyList)) {
                        // changeKeyList holds positions that saveSelectedBooks checked against the
                        // adapter's item count.
                        adapter.refreshItems(changeKeyList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d("tagLocalReaderOak", "onError: " + e.getMessage());
                    stateView.hideLoading();
                    ToastUtils.show("加入书架失败");
                    LiveDataBus.get().with("key_novel_shelf_change_now").postValue(true);
                }

                @Override
                public void onComplete() {
                    LogUtils.d("tagLocalReaderOak", "onComplete");
                }
            });
        }
    }


    /**
     * Emits one value: the adapter positions of the saved books. For an empty selection it emits
     * null, which RxJava 2's emitter turns into onError with a NullPointerException.
     */
    private void saveSelectedBooks(ObservableEmitter e) throws Exception {
        LogUtils.d("tagLocalReaderOak", "subscribe start");
        if (selectedBooks == null || selectedBooks.isEmpty()) {
            e.onNext(null);
        } else {
            Set<Map.Entry<Integer, LocalTxtInfo>> entrySet = selectedBooks.entrySet();
            if (entrySet.isEmpty()) {
                e.onNext(null);
                return;
            }
            List<Integer> changeKeyList = new ArrayList<>();
            for (Map.Entry<Integer, LocalTxtInfo> entry : entrySet) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                LocalTxtInfo book = entry.getValue();
                if (TextUtils.isEmpty(book.getPath())) {
                    continue;
                }
                String realPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), Uri.parse(book.getPath()));
                // Recomputes the id with the same absolute-hash rule as buildScanResultMap, so a
                // later scan marks this file as on the shelf.
                int nid = Math.abs(realPath.hashCode());
                // An existing shelf row with that id is updated in place, not duplicated; its
                // name, path, timestamp and status are overwritten.
                ShelfNovelBean shelfNovelBean = ShelfDBRepository.getInstance().getNovelById(nid);
                if (shelfNovelBean == null) {
                    shelfNovelBean = new ShelfNovelBean();
                }
                shelfNovelBean.id = nid;
                shelfNovelBean.name = book.getName();
                shelfNovelBean.localBookResourcesPath = realPath;
                // Stored in seconds, not milliseconds.
                shelfNovelBean.lastUpdateTimestamp = System.currentTimeMillis() / 1000;
                shelfNovelBean.bookStatus = 0;
                List<ShelfNovelBean> shelfNovelBeans = new ArrayList<>();
                shelfNovelBeans.add(shelfNovelBean);
                // Each book is saved on its own, so books before a failing one stay saved.
                ShelfDBRepository.getInstance().saveNovelBeans(shelfNovelBeans);

                // The key is the row position from scannedBooks; positions outside the adapter's
                // range are left out of the refresh.
                int position = entry.getKey();
                if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                    changeKeyList.add(position);//需要刷新删除的位置
                }
                //同步去加一下实时数据，不然立马去加入书架会缺少数据
                if (getActivity() instanceof LocalBookSelectActivity && !getActivity().isFinishing()) {
                    List<ShelfNovelBean> shelfBooks = ((LocalBookSelectActivity) getActivity()).getShelfNovels();
                    if (null == shelfBooks) {
                        shelfBooks = new ArrayList<>();
                    }
                    shelfBooks.add(shelfNovelBean);
                    ((LocalBookSelectActivity) getActivity()).setShelfNovels(shelfBooks);
                }
            }
            e.onNext(changeKeyList);
            LogUtils.d("tagLocalReaderOak", "subscribe end");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the data-bound view; initViews needs rootView, so it must come
        // after.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pending completion messages are dropped so handleScanResult never touches views of a
        // destroyed layout.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != scanExecutor) {

            try {
                // shutdownNow interrupts a running scan; startScan makes a new executor if the
                // fragment scans again.
                scanExecutor.shutdownNow();
            } catch (Throwable t) {

            }
        }
    }

    /**
     * Reacts only to broadcasts tagged with LocalBookPhoneCatalogueFragment's name. Scanned rows
     * are matched by equal path and name, the matched positions are removed from the selection,
     * and those rows are refreshed.
     */
    public void onBookCheckChanged(LocalBookScanCheckChangeBean fBook) {
        if (scannedBooks == null || adapter == null || fBook == null || TextUtils.isEmpty(fBook.getTag())) {
            return;
        }
        if (fBook.getAddList() == null || fBook.getAddList().isEmpty()) {
            return;
        }
        if (!fBook.getTag().equals(LocalBookPhoneCatalogueFragment.class.getSimpleName().trim())) {
            return;
        }
        Set<Map.Entry<Integer, LocalTxtInfo>> entrySet = scannedBooks.entrySet();
        List<Integer> changeKeyList = new ArrayList<>();
        if (!entrySet.isEmpty()) {
            for (Map.Entry<Integer, LocalTxtInfo> entry : entrySet) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                LocalTxtInfo book = entry.getValue();
                if (TextUtils.isEmpty(book.getPath()) || TextUtils.isEmpty(book.getName())) {
                    continue;
                }
                Collection<LocalTxtInfo> changeBooks = fBook.getAddList();
                for (LocalTxtInfo info : changeBooks) {
                    if (TextUtils.isEmpty(info.getPath()) || TextUtils.isEmpty(info.getName())) {
                        continue;
                    }
                    if (book.getPath().equals(info.getPath()) && book.getName().equals(info.getName())) {
                        changeKeyList.add(entry.getKey());
                        break;
                    }
                }
                // Stops once every broadcast book has been matched. Example: with two books, the
                // loop ends after the second match; if a book is absent from the scan, it runs to
                // the end.
                if (changeKeyList.size() == changeBooks.size()) {
                    break;
                }
            }
        }

        if (adapter != null && adapter.getItemCount() > 0) {
            if (!changeKeyList.isEmpty()) {
                List<Integer> realRefreshList = new ArrayList<>();
                for (Integer position : changeKeyList) {
                    // Positions outside the adapter's current range are skipped.
                    if (position < 0 || adapter.getItemCount() <= position) {
                        continue;
                    }
                    // A book added elsewhere leaves the selection here, and the button count is
                    // updated to match.
                    if (selectedBooks != null && !selectedBooks.isEmpty() && selectedBooks.containsKey(position)) {
                        selectedBooks.remove(position);
                        updateAddShelfButton();
                    }
                    realRefreshList.add(position);
                }

                if (CollectionUtils.isNotEmpty(realRefreshList)) {
                    adapter.refreshItems(realRefreshList);
                }
            }
        }
    }

    /**
     * With a selection of 3 the button is enabled and reads the addshelves string plus "(3)";
     * otherwise it shows the plain string and is disabled.
     */
    public final void updateAddShelfButton() {
        String defAddShelfTxt = getResources().getString(R.string.addshelves);
        String changeAddShelfTxt;
        if (selectedBooks != null && !selectedBooks.isEmpty()) {
            int selectCount = selectedBooks.size();
            changeAddShelfTxt = defAddShelfTxt + "(" + selectCount + ")";
            addShelfButton.setEnabled(true);
            addShelfButton.setText(changeAddShelfTxt);

        } else {
            addShelfButton.setText(defAddShelfTxt);
            addShelfButton.setEnabled(false);
        }
    }

    public final void startScan() {
        // Only shows the toast when storage is not mounted and is removable; non-removable primary
        // storage goes on to the scan regardless of its state.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            ToastUtils.show("获取sd卡失败，请重试");
            return;
        }
        tipLayout.setVisibility(View.GONE);
        scanDirectory = Environment.getExternalStorageDirectory();
        if (null == directoryFilter) {
            directoryFilter = new LocalBookPhoneCatalogueFragment.DirectoryOrTxtFilter();
        }
        if (scannedBooks == null) {
            scannedBooks = new HashMap<>();
        }
        if (scanExecutor.isShutdown()) {
            scanExecutor = Executors.newSingleThreadExecutor();
        }
        scanExecutor.execute(scanTask);
    }

    public static class LocalBookAutoRecognizedFragmentStates extends StateHolder {
        /**
         * Set from the current page mode when the holder is created and reset in
         * refreshUIWithNightChange.
         */
        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
    }
}

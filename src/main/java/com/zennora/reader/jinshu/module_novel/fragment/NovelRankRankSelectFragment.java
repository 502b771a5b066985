/*
 * Shows one ranked book list inside a rank page and reports item exposures to NewStat.
 * Router-injected arguments choose the data source: initData either parses a JSON list passed in
 * rankSelectBooks straight into the adapter, or asks NovelRankRequester for the page and fills the
 * adapter in onRankDataLoaded. The paused and hasResumed flags, set by onResume and onStop, gate
 * the exposure reports. The adapter and show listener built in getDataBindingConfig are shared by
 * all later methods, and the static fragmentsByChannel map holds the latest resumed instance for
 * each channel id.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_ui.adapter.RankRankItemAdapterV2;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankRankSelectBinding;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/rankSelectV1")
public class NovelRankRankSelectFragment extends BaseFragment {
    /**
     * Keyed by rankChannelId; each onResume replaces the entry for its channel, so a later
     * fragment on the same channel overwrites an earlier one, and the weak reference does not keep
     * a fragment alive.
     */
    public static Map<Integer, WeakReference<NovelRankRankSelectFragment>> fragmentsByChannel = new HashMap<>();
    @Autowired(name = "novel_tag_bean")
    public NovelTagBean tagBean;

    @Autowired(name = "novel_rank_select_books")
    public String rankSelectBooks;

    @Autowired(name = "novel_classic_select_rank_id")
    public int classicSelectRankId;

    /**
     * Each instance holds its own key. A fragment opened without this argument keeps the empty
     * default.
     */
    @Autowired(name = "novel_classic_select_key")
    public String classicSelectKey = "";

    /**
     * 书城频道ID
     */
    @Autowired(name = "novel_rank_channel_key")
    public int rankChannelId;

    @Autowired(name = "novel_rank_item_type")
    public String rankItemType;


    /**
     * Starts true, so reportItemExposure drops every event until the first onResume; onStop sets
     * it back to true.
     */
    public boolean paused = true;
    /**
     * Becomes true on the first onResume; onPageVisible re-reports only after that, and onResume
     * calls reportShownItems only before it.
     */
    public boolean hasResumed;
    public NovelRankRankSelectStates states;
    public NovelRankRequester requester;
    public RankRankItemAdapterV2 adapter;
    public RecyclerViewItemShowListener showListener;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // tagBean.tagId is read here without a null check, so tagBean must have been injected. The
        // states field passed below is assigned in initViewModel.
        adapter = new RankRankItemAdapterV2(rankChannelId,classicSelectRankId,tagBean.tagId);
        return new DataBindingConfig(R.layout.novel_fragment_rank_rank_select, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemShowListener, showListener = new RecyclerViewItemShowListener(true, this::reportItemExposure));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankRankSelectStates.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    @Override
    public void initData() {
        // Gson returns null for a null or empty string, which sends the fragment to the network
        // path below; malformed JSON throws and is not caught here.
        List<CommonRankItemBean.BookObjectInner> bookObjectInnerList = new Gson().fromJson(rankSelectBooks, new TypeToken<List<CommonRankItemBean.BookObjectInner>>() {
        }.getType());
        if (bookObjectInnerList != null) {
            for (CommonRankItemBean.BookObjectInner itemBean : bookObjectInnerList) {
                // Every parsed item gets this fragment's rankItemType, which later decides whether
                // exposures use collection_id or book_id.
                itemBean.itemType = rankItemType;
            }
            adapter.addAll(bookObjectInnerList);
        } else {
            // The observer is tied to the view lifecycle and is registered before the request is
            // made.
            requester.getRankPageResult().observe(getViewLifecycleOwner(), this::onRankDataLoaded);
            // tagBean must be non-null here, as in getDataBindingConfig.
            requester.loadRankPageWithFilter(classicSelectRankId, classicSelectKey, rankChannelId, tagBean.tagId);
        }
    }

    /**
     * Does nothing for a null result or an empty list; otherwise tags the items, fills an empty
     * adapter and, if not paused, reports the first positions. Example: a 20-item page reports
     * positions 0 to 7 (index 1 to 8), and a 5-item page reports 0 to 4.
     */
    private void onRankDataLoaded(DataResult<NovelRankPageBean> result) {
        if (result.getResult() != null) {
            if (CollectionUtils.isNotEmpty(result.getResult().getList())) {
                List<CommonRankItemBean.BookObject> bookObjectList = result.getResult().getList();
                for (CommonRankItemBean.BookObject bookObject : bookObjectList) {
                    bookObject.itemType = rankItemType;
                }
                // The list is only added when the adapter is empty, so a repeated delivery does
                // not duplicate rows.
                if (adapter.getItems().size() == 0) {
                    adapter.addAll(bookObjectList);

                }
                // Items loaded while paused are not reported here; if the first resume has not yet
                // happened, onResume reports the visible ones through reportShownItems.
                if (paused) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(adapter.getItems())) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        // Caps this report at the first eight positions, whatever the list length.
                        if (i >= 8) break;
                        reportItemExposure(i);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (!hasResumed) {
            // Only the first resume reports visible items; later returns to the page rely on
            // onPageVisible.
            reportShownItems();
        }
        hasResumed = true;
        // Registers this instance for its channel on every resume, replacing any earlier entry.
        fragmentsByChannel.put(rankChannelId, new WeakReference<>(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Skips re-reporting before the first resume. The binding cast assumes the binding comes
        // from novel_fragment_rank_rank_select.
        if (hasResumed) {
            //重新上报可见条目曝光
            if (showListener != null) {
                showListener.reportVisibleItems(((NovelFragmentRankRankSelectBinding) getBinding()).recyclerView);
            }
        }
    }

    public final void reportShownItems() {
        // With an empty adapter there is nothing to report, so the binding is not touched.
        if (adapter.getItems().size() == 0){
            return;
        }
        //重新上报可见条目曝光
        if (showListener != null) {
            showListener.reportVisibleItems(((NovelFragmentRankRankSelectBinding) getBinding()).recyclerView);
        }
    }

    /**
     * Builds the event JSON and sends it under ids chosen by rankChannelId. The id key is
     * collection_id when rankItemType equals "video" (TextUtils.equals also accepts null) and
     * book_id otherwise, and index is 1-based: position 0 gives 1. Any exception while filling the
     * JSON is swallowed, so whatever was put before it is still reported.
     */
    public final void reportItemExposure(int position) {
        if (paused) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The item may be a BookObjectInner (parsed path) or a BookObject (requested path); the
        // getters below return defaults for anything else.
        Object itemObj = adapter.getItem(position);
        try {
            if (TextUtils.equals(rankItemType,"video")){
                jsonObject.put("collection_id", getItemId(itemObj));
            }else {
                jsonObject.put("book_id", getItemId(itemObj));
            }
            jsonObject.put("upack", getUpack(itemObj));
            jsonObject.put("cpack", getCpack(itemObj));
            jsonObject.put("index", position + 1);

            //书城相关上报
            if (BookMallStatUtil.getInstance().isBookMallChannel(rankChannelId)) {
                long channelStartTime = BookMallStatUtil.getInstance().getChannelStartTime(rankChannelId);
                if (channelStartTime > 0) {
                    // Example: a channel start time 1500 ms before now puts duration 1500; a start
                    // time of 0 or less leaves duration out.
                    long duration = System.currentTimeMillis() - channelStartTime;
                    LogUtils.d("书城上报", "排行榜单模块：" + duration + " - " + rankChannelId + " - " + getBookName(itemObj));
                    jsonObject.put("duration", duration);
                }
            }
        } catch (Exception e) {
        }
        // Channels 19, 21 and 22 report under their own ids, 26, 31 and 32 share wkr351 with
        // different positions, and any other channel sends nothing. Example: channel 19, rank id
        // 5, tag id 7 gives "wkr337_5_7" and "wkr337_5_701".
        switch (rankChannelId) {
            case 19:
                NewStat.getInstance().reportShow(null, "wkr337", "wkr337_" + classicSelectRankId + "_" + tagBean.tagId, "wkr337_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            case 21:
                NewStat.getInstance().reportShow(null, "wkr361", "wkr361_" + classicSelectRankId + "_" + tagBean.tagId, "wkr361_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            case 22:
                NewStat.getInstance().reportShow(null, "wkr362", "wkr362_" + classicSelectRankId + "_" + tagBean.tagId, "wkr362_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            case 26:
                try {
                    // For these channels book_id is always written, so a "video" item carries both
                    // collection_id and book_id with the same id.
                    jsonObject.put("book_id", getBookId(itemObj));
                } catch (JSONException e) {

                }
                NewStat.getInstance().reportShow(null, "wkr351", "wkr35103_" + classicSelectRankId + "_" + tagBean.tagId, "wkr35103_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            case 31:
                try {
                    jsonObject.put("book_id", getBookId(itemObj));
                } catch (JSONException e) {

                }
                NewStat.getInstance().reportShow(null, "wkr351", "wkr35101_" + classicSelectRankId + "_" + tagBean.tagId, "wkr35101_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            case 32:
                try {
                    jsonObject.put("book_id", getBookId(itemObj));
                } catch (JSONException e) {

                }
                NewStat.getInstance().reportShow(null, "wkr351", "wkr35102_" + classicSelectRankId + "_" + tagBean.tagId, "wkr35102_" + classicSelectRankId + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), jsonObject);
                break;
            default:
                break;
        }
    }

    /**
     * The name is only used in the debug log line; any other item type gives "0".
     */
    public String getBookName(Object itemObj) {
        if (itemObj instanceof CommonRankItemBean.BookObjectInner) {
            return ((CommonRankItemBean.BookObjectInner) itemObj).name;
        }
        if (itemObj instanceof CommonRankItemBean.BookObject) {
            return ((CommonRankItemBean.BookObject) itemObj).name;
        }
        return "0";
    }

    public String getUpack(Object itemObj) {
        if (itemObj instanceof CommonRankItemBean.BookObjectInner) {
            return ((CommonRankItemBean.BookObjectInner) itemObj).upack;
        }
        if (itemObj instanceof CommonRankItemBean.BookObject) {
            return ((CommonRankItemBean.BookObject) itemObj).upack;
        }
        return "";
    }

    /**
     * Reads the same id field as getBookId, giving 0 for any other item type.
     */
    public int getItemId(Object itemObj) {
        if (itemObj instanceof CommonRankItemBean.BookObjectInner) {
            return ((CommonRankItemBean.BookObjectInner) itemObj).id;
        }
        if (itemObj instanceof CommonRankItemBean.BookObject) {
            return ((CommonRankItemBean.BookObject) itemObj).id;
        }
        return 0;
    }

    public int getBookId(Object itemObj) {
        if (itemObj instanceof CommonRankItemBean.BookObjectInner) {
            return ((CommonRankItemBean.BookObjectInner) itemObj).id;
        }
        if (itemObj instanceof CommonRankItemBean.BookObject) {
            return ((CommonRankItemBean.BookObject) itemObj).id;
        }
        return 0;
    }

    /**
     * Returns an empty string for any other item type, like getUpack.
     */
    public String getCpack(Object itemObj) {
        if (itemObj instanceof CommonRankItemBean.BookObjectInner) {
            return ((CommonRankItemBean.BookObjectInner) itemObj).cpack;
        }
        if (itemObj instanceof CommonRankItemBean.BookObject) {
            return ((CommonRankItemBean.BookObject) itemObj).cpack;
        }
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds no state; it is bound as BR.vm for the layout.
     */
    public static class NovelRankRankSelectStates extends StateHolder {

    }
}

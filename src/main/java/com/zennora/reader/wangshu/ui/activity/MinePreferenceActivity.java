/*
 * Lets the user pick a reading category (man, woman or all, with ids 1, 2 and 99) and the topics
 * under it, then saves the choice. onOutput subscribes to the requester's load and save results
 * and then calls loadPreferences, so the reply arrives in handleTopicsResult, which caches each
 * category's topic list and picks the one to show. Category button clicks swap the shown list, and
 * grid item callbacks change a topic's selected flag; both mark states.changed. Save sends the
 * selected topic ids only when changed is true. A successful save stores the category locally,
 * posts a change event on LiveDataBus and closes the screen.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.view.View;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.MinePreferenceRequester;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MinePreferenceActivity extends BaseActivity {

    public MinePreferenceStates states;
    public MinePreferenceRequester requester;

    public ClickProxy clickProxy;

    /**
     * Per-category topic lists from the last load; each stays null until handleTopicsResult sees
     * an entry with id 1, 2 or 99 respectively.
     */
    public List<CommonPreferenceBean.TopicsDTO> manTopics;
    public List<CommonPreferenceBean.TopicsDTO> womanTopics;
    public List<CommonPreferenceBean.TopicsDTO> allTopics;

    /**
     * Working copy of the shown category's topics. It holds the same TopicsDTO objects as the
     * cached list, so a selected flag set here also shows in the cached entry after switching
     * category and back.
     */
    public List<CommonPreferenceBean.TopicsDTO> topics = new ArrayList<>();
    public int selectedCount = 0;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is assigned inside this call, and onInput relies on it being set when it
        // attaches the click handler.
        return new DataBindingConfig(R.layout.mine_activity_preference, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(48, (TopicGridItemClickListener) this::updateTopicSelection);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MinePreferenceStates.class);
        requester = getActivityScopeViewModel(MinePreferenceRequester.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void onOutput() {
        // loadPreferences answers through getPreferencesResult, so the topic lists are only filled
        // once handleTopicsResult runs.
        requester.getPreferencesResult().observe(this, this::handleTopicsResult);
        requester.getSaveResult().observe(this, this::handleSaveResult);

        requester.loadPreferences();
    }

    /**
     * The first argument is compared with the topic id, not a list position, and every topic with
     * that id gets the new value. changed is set even when the value is the same, and the hint is
     * then recounted.
     */
    private void updateTopicSelection(int index, int select) {
        for (CommonPreferenceBean.TopicsDTO topicsDTO : topics) {
            if (topicsDTO.id == index) {
                topicsDTO.selected = select;
            }
        }
        states.changed.set(true);
        updateSelectedCount();
    }

    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mine_preference_man) {
            // changed is set only when the category actually differs; tapping the current category
            // still reloads topics from the cache without marking a change.
            if (states.selectedGender.get() != 1) {
                states.changed.set(true);
            }
            states.selectedGender.set(1);
            // If manTopics is still null, states.topics becomes null and topics stays empty, so
            // the count shows 0.
            states.topics.set(manTopics);
            topics.clear();
            if (states.topics.get() != null) {
                topics.addAll(states.topics.get());
            }
            updateSelectedCount();
        } else if (viewId == R.id.mine_preference_woman) {
            if (states.selectedGender.get() != 2) {
                states.changed.set(true);
            }
            states.selectedGender.set(2);
            states.topics.set(womanTopics);
            topics.clear();
            if (states.topics.get() != null) {
                topics.addAll(states.topics.get());
            }
            updateSelectedCount();
        } else if (viewId == R.id.mine_preference_all) {
            if (states.selectedGender.get() != 99) {
                states.changed.set(true);
            }
            states.selectedGender.set(99);
            states.topics.set(allTopics);
            topics.clear();
            if (states.topics.get() != null) {
                topics.addAll(states.topics.get());
            }
            updateSelectedCount();
        } else if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_save) {
            // With changed still false, for example after opening the screen and tapping save at
            // once, no request is sent.
            if (states.changed.get()) {
                // Example: topics with ids 3, 5 and 7 flagged 1, 0 and 1 give topicIds [3, 7].
                List<Integer> topicIds = new ArrayList<>();
                for (CommonPreferenceBean.TopicsDTO topicsDTO : topics) {
                    if (topicsDTO.selected == 1) {
                        topicIds.add(topicsDTO.id);
                    }
                }
                requester.savePreferences(states.selectedGender.get(), topicIds);
            }
        }
    }

    /**
     * The count is rebuilt from topics each time rather than adjusted, e.g. two flagged topics
     * give "(已选2个)" in the hint.
     */
    public final void updateSelectedCount() {
        selectedCount = 0;
        for (CommonPreferenceBean.TopicsDTO topicsDTO : topics) {
            if (topicsDTO.selected == 1) {
                selectedCount++;
            }
        }
        states.selectionHint.set("请选择喜欢的分类：(已选" + selectedCount + "个)");
    }

    private void handleTopicsResult(DataResult<List<CommonPreferenceBean>> resultState) {
        // A failed load or an empty result only shows a toast and leaves the cached lists and the
        // shown topics unchanged.
        if (resultState.getResponseStatus().isSuccess() && !CollectionUtils.isEmpty(resultState.getResult())) {
            List<CommonPreferenceBean> list = resultState.getResult();
            for (CommonPreferenceBean item : list) {
                // Entries with any other id are not cached, but they can still become the shown
                // category through their selected flag below.
                if (item.id == 1) {
                    manTopics = item.topics;
                } else if (item.id == 2) {
                    womanTopics = item.topics;
                } else if (item.id == 99) {
                    allTopics = item.topics;
                }
                // If more than one entry comes back with selected == 1, the last one wins, because
                // each match clears and refills topics.
                if (item.selected == 1) {
                    states.selectedGender.set(item.id);
                    states.topics.set(item.topics);
                    topics.clear();
                    topics.addAll(states.topics.get());
                }
            }
            // No category came back selected: fall back to the stored preference
            if (CollectionUtils.isEmpty(topics)) {
                // A stored value of 1 picks man and 2 picks woman; any other value falls through
                // to all (99), e.g. 5 shows the all list.
                int sex = UserAccountUtils.getSexPreference();
                topics.clear();
                if (sex == 1) {
                    if (manTopics != null) {
                        topics.addAll(manTopics);
                    }
                    states.selectedGender.set(1);
                } else if (sex == 2) {
                    if (womanTopics != null) {
                        topics.addAll(womanTopics);
                    }
                    states.selectedGender.set(2);
                } else {
                    if (allTopics != null) {
                        topics.addAll(allTopics);
                    }
                    states.selectedGender.set(99);
                }
                // From here states.topics and the topics field are the same list object.
                states.topics.set(topics);
            }
            updateSelectedCount();
        } else {
            ToastUtils.show("获取配置失败，请稍后重试");
        }
    }

    private void handleSaveResult(DataResult<?> dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            ToastUtils.show("保存成功");
            // The stored value is the category id that was just sent with the save.
            UserAccountUtils.setSexPreference(states.selectedGender.get());
            LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
            finish();
        } else {
            ToastUtils.show("网络错误，请稍后重试");
        }
    }

    /**
     * Screen state shared with MinePreferencePopActivity. selectedGender starts at -1, so the
     * first tap on any category counts as a change.
     */
    public static class MinePreferenceStates extends StateHolder {

        public State<Integer> selectedGender = new State(-1);
        public State<List<CommonPreferenceBean.TopicsDTO>> topics = new State(new ArrayList<>());

        public State<Boolean> changed = new State(false);
        public State<String> selectionHint = new State("请选择喜欢的分类：(已选0个)");
    }

    /**
     * Called from the topic grid with a topic id and the new selected value; 1 is the value
     * counted as selected.
     */
    public interface TopicGridItemClickListener {
        void onItemClick(int position, int select);
    }
}

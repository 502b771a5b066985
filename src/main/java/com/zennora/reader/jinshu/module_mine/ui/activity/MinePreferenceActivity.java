/*
 * Lets the user choose a preference group (1, 2 or 99, per the comment on the sex state) and
 * toggle topics inside it, then saves the choice. onOutput registers two observers and requests
 * the preference config. The config result fills the three per-group topic lists and picks the
 * starting group, either from the entry flagged selected or from the locally stored preference
 * sex. Group buttons swap the shown list and the grid listener flips each topic's selected flag;
 * both set states.changed and refresh the count hint. Save sends the group and the ids of chosen
 * topics, and a successful save stores the group, posts a bus event and closes the page.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.MinePreferenceRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 大类：偏好设置
 */
public class MinePreferenceActivity extends BaseActivity {

    /**
     * Activity-scoped view model holding every bound value. getDataBindingConfig hands it to the
     * layout as viewModelVariable, so initViewModel is expected to have set it by then.
     */
    public MinePreferenceStates states;
    public MinePreferenceRequester requester;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Created here because the layout receives this instance as clickProxyVariable and onInput
        // later attaches the click listener to the same object.
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_preference, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, this.clickProxy)
                .addBindingParam(BR.topicClickListener, (TopicGridItemClickListener) (topicId, selected) -> {
                    // Linear match by id over the current group's topics. Every entry with that id
                    // is updated. An id that is not present changes nothing in the list, but the
                    // page is still marked changed.
                    for (CommonPreferenceBean.TopicsDTO topic : selectedTopics) {
                        if (topic.id == topicId){
                            topic.selected = selected;
                        }
                    }
                    // Any toggle marks the page changed, even one that restores the original
                    // value, so save will then send a request.
                    states.changed.set(true);
                    updateSelectedCount();
                });
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MinePreferenceStates.class);
        requester = getActivityScopeViewModel(MinePreferenceRequester.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        // Each group button follows one pattern: mark changed only if the group actually differs,
        // point states.topics at that group's list, and refill selectedTopics from it. Example:
        // sex is 2 and the man button is tapped, so changed becomes true, sex becomes 1 and the
        // male list is shown.
        clickProxy.setOnClickListener(v -> {
            int id = v.getId();
            if (id == R.id.mine_preference_man){
                if (states.sex.get() != 1){
                    states.changed.set(true);
                }
                states.sex.set(1);
                // states.topics and selectedTopics hold the same TopicsDTO objects as maleTopics,
                // so selected flags toggled earlier are still there after switching away and back.
                states.topics.set(maleTopics);
                selectedTopics.clear();
                // maleTopics stays null until a config entry with id 1 arrives, so the copy is
                // skipped and the selection list stays empty.
                if (states.topics.get() != null){
                    selectedTopics.addAll(states.topics.get());
                }
                updateSelectedCount();
            }else if (id == R.id.mine_preference_woman){
                if (states.sex.get() != 2){
                    states.changed.set(true);
                }
                states.sex.set(2);
                states.topics.set(femaleTopics);
                selectedTopics.clear();
                if (states.topics.get() != null){
                    selectedTopics.addAll(states.topics.get());
                }
                updateSelectedCount();
            }else if (id == R.id.mine_preference_all){
                if (states.sex.get() != 99){
                    states.changed.set(true);
                }
                states.sex.set(99);
                states.topics.set(allTopics);
                selectedTopics.clear();
                if (states.topics.get() != null){
                    selectedTopics.addAll(states.topics.get());
                }
                updateSelectedCount();
            }else if (id == R.id.iv_back){
                finish();
            }else if (id == R.id.iv_save){
                // With nothing changed, save neither sends a request nor closes the page.
                if (!states.changed.get()){
                    return;
                }
                // Only topics flagged 1 are sent. Example: ids 3, 5 and 8 with flags 1, 0 and 1
                // produce [3, 8].
                List<Integer> topics = new ArrayList<>();
                for (CommonPreferenceBean.TopicsDTO t : selectedTopics) {
                    if (t.selected == 1){
                        topics.add(t.id);
                    }
                }
                // The outcome arrives asynchronously through the getSaveResult observer registered
                // in onOutput.
                requester.savePreference(states.sex.get(), topics);
            }
        });
    }

    /**
     * The three group lists are keyed by config entry id 1, 2 or 99. Any of them stays null if the
     * config has no entry with that id.
     */
    public List<CommonPreferenceBean.TopicsDTO> maleTopics;
    public List<CommonPreferenceBean.TopicsDTO> femaleTopics;
    public List<CommonPreferenceBean.TopicsDTO> allTopics;

    /**
     * Holds every topic of the current group, not only the chosen ones; chosen means selected ==
     * 1. It is final because states.topics may point at this very list after the fallback.
     */
    public final List<CommonPreferenceBean.TopicsDTO> selectedTopics = new ArrayList<>();

    @Override
    public void onOutput() {
        requester.getPreferenceResult().observe(this, configResult -> {
            if (configResult.getResponseStatus().isSuccess() && !CollectionUtils.isEmpty(configResult.getResult())) {
                List<CommonPreferenceBean> list = configResult.getResult();
                // If several entries carry selected == 1, the last one decides the group and
                // topics.
                for (CommonPreferenceBean preference : list) {
                    if (preference.id == 1){
                        maleTopics = preference.topics;
                    }else if (preference.id == 2){
                        femaleTopics = preference.topics;
                    }else if (preference.id == 99){
                        allTopics = preference.topics;
                    }
                    if (preference.selected == 1){
                        states.sex.set(preference.id);
                        states.topics.set(preference.topics);
                        selectedTopics.clear();
                        selectedTopics.addAll(states.topics.get());
                    }
                }
                // Fallback runs when no entry was flagged selected or the flagged entry had no
                // topics. The stored preference sex picks the group, and any value other than 1 or
                // 2, including -1, maps to 99.
                if (CollectionUtils.isEmpty(selectedTopics)){
                    int pageSex = UserAccountUtils.getPreferenceSex();
                    selectedTopics.clear();
                    if (pageSex == 1){
                        if (maleTopics != null){
                            selectedTopics.addAll(maleTopics);
                        }
                        states.sex.set(1);
                    }else if (pageSex == 2){
                        if (femaleTopics != null){
                            selectedTopics.addAll(femaleTopics);
                        }
                        states.sex.set(2);
                    }else {
                        if (allTopics != null){
                            selectedTopics.addAll(allTopics);
                        }
                        states.sex.set(99);
                    }
                    // From here states.topics is the selectedTopics list itself, not a group list.
                    states.topics.set(selectedTopics);
                }
                // The hint is recomputed from the flags delivered by the config.
                updateSelectedCount();
            } else {
                // On failure or an empty result, only a toast is shown. The group lists stay null,
                // so the group buttons then show null topics.
                ToastUtils.show("获取配置失败，请稍后重试");
            }
        });

        requester.getSaveResult().observe(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("保存成功");
                // The group is stored before the bus event is posted, so code reacting to the
                // event can read the new value.
                UserAccountUtils.setPreferenceSex(states.sex.get());
                LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
                finish();
            } else {
                ToastUtils.show("网络错误，请稍后重试");
            }
        });
        // The request is issued only after both observers are registered.
        requester.requestPreference();
    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the day/night resources so the bound colors and icons follow the current mode.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.titleColor.set(PageModeUtils.getInstance().getTextResColor333333());
        states.subtitleColor.set(PageModeUtils.getInstance().getTextResColor666666());
    }
    /**
     * Counts topics flagged 1 in the current group and writes the hint. Example: flags 1, 0, 1
     * give a count of 2 in the text.
     */
    public final void updateSelectedCount(){
        int selectCount = 0;
        for (CommonPreferenceBean.TopicsDTO t : selectedTopics) {
            if (t.selected == 1){
                selectCount++;
            }
        }
        states.hint.set("请选择喜欢的分类：(已选"+selectCount+"个)");
    }
    public static class MinePreferenceStates extends StateHolder {

        /*
        * 性别
        * -1未设置,1男,2女,99全部
        * */
        public State<Integer> sex = new State<>(-1);
        /**
         * Starts as an empty list, so the grid has nothing to show before the config arrives.
         */
        public State<List<CommonPreferenceBean.TopicsDTO>> topics = new State<>(new ArrayList<>());
        /**
         * Starts false, so save does nothing until a group change or a topic toggle.
         */
        public State<Boolean> changed = new State<>(false);
        public State<String> hint = new State<>("请选择喜欢的分类：(已选0个)");
        public State<Integer> bgRes = new State<Integer>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> iconRes = new State<Integer>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> titleColor = new State<Integer>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> subtitleColor = new State<Integer>(PageModeUtils.getInstance().getTextResColor666666());
    }

    public ClickProxy clickProxy;

    /**
     * Callback from the topic grid. The selected value is an int, and 1 means chosen, as the save
     * and count loops check.
     */
    public interface TopicGridItemClickListener {
        void onTopicSelected(int topicId, int selected);
    }
}

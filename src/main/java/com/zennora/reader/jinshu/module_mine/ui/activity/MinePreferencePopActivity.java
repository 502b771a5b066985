/*
 * Same preference picker as MinePreferenceActivity, shown as a routed pop-up that slides in from
 * the bottom and slides out downward on finish. It loads the config, fills the per-group topic
 * lists, lets the user switch group and toggle topics, and saves with the same requester. Beyond
 * that, a tap on the top spacer view closes it. The back and save clicks also report click
 * statistics tagged with the injected channel page code, and the save report carries the chosen
 * topic ids as JSON. Its night refresh updates background, icon and title colors only.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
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

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 大类：偏好设置Pop
 */
@Route(path = "/mine/preference/pop")
public class MinePreferencePopActivity extends BaseActivity {

    /**
     * Activity-scoped view model passed to the layout in getDataBindingConfig, so it needs to be
     * set by initViewModel before that point.
     */
    public MinePreferencePopStates states;
    public MinePreferenceRequester requester;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_preference_pop, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, this.clickProxy)
                .addBindingParam(BR.topicClickListener, (MinePreferenceActivity.TopicGridItemClickListener) (topicId, selected) -> {
                    for (CommonPreferenceBean.TopicsDTO topic : selectedTopics) {
                        if (topic.id == topicId){
                            topic.selected = selected;
                        }
                    }
                    states.changed.set(true);
                    updateSelectedCount();
                });
    }

    /**
     * Every close path in this class goes through finish, so each one plays the downward exit
     * animation. An enter animation of 0 means the screen underneath gets none.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MinePreferencePopStates.class);
        requester = getActivityScopeViewModel(MinePreferenceRequester.class);
        // Sets the slide-up entrance. The exit side is 0 because nothing leaves when this pop-up
        // opens.
        overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
    }

    /**
     * Marked for router injection from the extra of this name. It is used only as a field in the
     * click reports below.
     */
    @Autowired(name = "novel_channel_page_code")
    public String channelPageCode;

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> {
            int id = v.getId();
            // Each group button marks changed only if the group differs, then points states.topics
            // at that group's list and refills selectedTopics from it. The shared TopicsDTO
            // objects keep their toggled flags across switches.
            if (id == R.id.mine_preference_man){
                if (states.sex.get() != 1){
                    states.changed.set(true);
                }
                states.sex.set(1);
                states.topics.set(maleTopics);
                selectedTopics.clear();
                // The copy is skipped while the group list is still null, i.e. before the config
                // supplied that id.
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
            }else if (id == R.id.top_temp_view){
                finish();
            }else if (id == R.id.iv_back){
                // The back click is reported before closing.
                NewStat.getInstance().reportClick(extSourceId,channelPageCode, "wkr337014", "wkr33701403", "", System.currentTimeMillis(), null);
                finish();
            }else if (id == R.id.iv_save){
                // With nothing changed, save sends no report and no request.
                if (!states.changed.get()){
                    return;
                }
                // Collects ids of topics flagged 1. Example: ids 3, 5 and 8 with flags 1, 0 and 1
                // give [3, 8].
                List<Integer> topics = new ArrayList<>();
                for (CommonPreferenceBean.TopicsDTO t : selectedTopics) {
                    if (t.selected == 1){
                        topics.add(t.id);
                    }
                }
                // Builds {"tag_ids":[3,8]} for that example. Exceptions are swallowed, so the
                // report is still sent with whatever the object holds.
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    for (Integer topicId : topics) {
                        array.put(topicId);
                    }
                    jsonObject.put("tag_ids", array);
                } catch (Exception ignored) {
                }
                // The save click is reported before the request, so it is counted even if the save
                // later fails.
                NewStat.getInstance().reportClick(extSourceId,channelPageCode, "wkr337014", "wkr33701402", "", System.currentTimeMillis(), jsonObject);
                requester.savePreference(states.sex.get(), topics);
            }
        });
    }

    /**
     * Filled from config entries with id 1, 2 and 99 respectively, and null while no such entry
     * has arrived.
     */
    public List<CommonPreferenceBean.TopicsDTO> maleTopics;
    public List<CommonPreferenceBean.TopicsDTO> femaleTopics;
    public List<CommonPreferenceBean.TopicsDTO> allTopics;

    /**
     * Holds all topics of the current group. Chosen ones have selected == 1, and the list may be
     * assigned to states.topics directly.
     */
    public final List<CommonPreferenceBean.TopicsDTO> selectedTopics = new ArrayList<>();

    @Override
    public void onOutput() {
        requester.getPreferenceResult().observe(this, configResult -> {
            if (configResult.getResponseStatus().isSuccess() && !CollectionUtils.isEmpty(configResult.getResult())) {
                List<CommonPreferenceBean> list = configResult.getResult();
                // If more than one entry is flagged selected, the last one wins.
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
                // Runs when no entry was flagged selected or that entry had no topics. Stored sex
                // 1 or 2 picks that group, and anything else, including -1, picks 99.
                if (CollectionUtils.isEmpty(selectedTopics)){
                    int pageSex = UserAccountUtils.getPreferenceSex();
                    selectedTopics.clear();
                    if (pageSex == 1){
                        selectedTopics.addAll(maleTopics);
                        states.sex.set(1);
                    }else if (pageSex == 2){
                        selectedTopics.addAll(femaleTopics);
                        states.sex.set(2);
                    }else {
                        selectedTopics.addAll(allTopics);
                        states.sex.set(99);
                    }
                    // After this, states.topics refers to selectedTopics itself.
                    states.topics.set(selectedTopics);
                }
                updateSelectedCount();
            } else {
                // On failure or an empty list, only a toast is shown and the group lists stay as
                // they were.
                ToastUtils.show("获取配置失败，请稍后重试");
            }
        });

        requester.getSaveResult().observe(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("保存成功");
                // The group is stored before the bus event, and finish then plays the exit
                // animation.
                UserAccountUtils.setPreferenceSex(states.sex.get());
                LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
                finish();
            } else {
                ToastUtils.show("网络错误，请稍后重试");
            }
        });
        // Requested after both observers are attached.
        requester.requestPreference();
    }

    @Override
    public void refreshUIWithNightChange() {
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.titleColor.set(PageModeUtils.getInstance().getTextResColor333333());
    }
    /**
     * Counts topics flagged 1 in the current group. Example: flags 1, 1, 0 write 2 into the hint
     * text.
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
    public static class MinePreferencePopStates extends StateHolder {

        /*
        * 性别
        * -1未设置,1男,2女,99全部
        * */
        public State<Integer> sex = new State<>(-1);
        public State<List<CommonPreferenceBean.TopicsDTO>> topics = new State<>(new ArrayList<>());
        /**
         * Starts false, so save is inert until the user changes group or toggles a topic.
         */
        public State<Boolean> changed = new State<>(false);
        public State<String> hint = new State<>("请选择喜欢的分类：(已选0个)");
        public State<Integer> bgRes = new State<Integer>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> iconRes = new State<Integer>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> titleColor = new State<Integer>(PageModeUtils.getInstance().getTextResColor333333());
    }

    public ClickProxy clickProxy;
}

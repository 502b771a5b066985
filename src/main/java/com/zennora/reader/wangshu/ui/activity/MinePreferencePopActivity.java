/*
 * Pop-up form of the category and topic preference screen, reusing MinePreferenceStates, the grid
 * listener type and MinePreferenceRequester from MinePreferenceActivity with the same load, select
 * and save flow. It slides in from the bottom when the view models are set up and slides out
 * through the overridden finish. Its extra tap target closes it without reporting, while back and
 * save send click reports through NewStat tagged with pageCode. ARouter's generated injector
 * supplies pageCode from the launching intent. The save report carries the selected topic ids as a
 * tag_ids JSON array and is sent before the save request.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.MinePreferenceRequester;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Opened through ARouter at this path rather than by class name.
 */
@Route(path = "/preference/pop")
public class MinePreferencePopActivity extends BaseActivity {

    public MinePreferenceActivity.MinePreferenceStates states;
    public MinePreferenceRequester requester;

    public ClickProxy clickProxy;

    public List<CommonPreferenceBean.TopicsDTO> manTopics;
    public List<CommonPreferenceBean.TopicsDTO> womanTopics;
    public List<CommonPreferenceBean.TopicsDTO> allTopics;

    @Autowired(name = "novel_channel_page_code")
    public String pageCode;
    public List<CommonPreferenceBean.TopicsDTO> topics = new ArrayList<>();
    public int selectedCount = 0;

    /**
     * Every close path (top view, back, successful save) goes through here, so all of them play
     * the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_preference_pop, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(48, (MinePreferenceActivity.TopicGridItemClickListener) this::updateTopicSelection);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MinePreferenceActivity.MinePreferenceStates.class);
        requester = getActivityScopeViewModel(MinePreferenceRequester.class);
        // The enter animation is applied here, during view model setup.
        overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void onOutput() {
        requester.getPreferencesResult().observe(this, this::handleTopicsResult);
        requester.getSaveResult().observe(this, this::handleSaveResult);

        requester.loadPreferences();
    }

    /**
     * Matches by topic id, sets changed even if the value is unchanged, and then recounts the
     * hint.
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
            // changed is set only when the category differs; tapping the current one just reloads
            // its cached topics.
            if (states.selectedGender.get() != 1) {
                states.changed.set(true);
            }
            states.selectedGender.set(1);
            // A category that was never loaded leaves states.topics null and topics empty.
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
        } else if (viewId == R.id.top_temp_view) {
            finish();
        } else if (viewId == R.id.iv_back) {
            // The back report carries no extra JSON payload.
            NewStat.getInstance().reportClick(extSourceId, pageCode, "wkr337014", "wkr33701403", "", System.currentTimeMillis(), null);
            finish();
        } else if (viewId == R.id.iv_save) {
            // Nothing is reported or sent unless a category switch or a topic toggle set changed.
            if (states.changed.get()) {
                List<Integer> topicIds = new ArrayList<>();
                for (CommonPreferenceBean.TopicsDTO topicsDTO : topics) {
                    if (topicsDTO.selected == 1) {
                        topicIds.add(topicsDTO.id);
                    }
                }
                // Example: selected ids 3 and 7 give the payload {"tag_ids":[3,7]}. The report is
                // sent before the save request, whatever the request's outcome.
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (Integer topicsDTO : topicIds) {
                        jsonArray.put(topicsDTO);
                    }
                    jsonObject.put("tag_ids", jsonArray);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(extSourceId, pageCode, "wkr337014", "wkr33701402", "", System.currentTimeMillis(), jsonObject);

                requester.savePreferences(states.selectedGender.get(), topicIds);
            }
        }
    }

    /**
     * Rebuilt from topics on every call, so it always matches the current flags.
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
        // A failed or empty load only shows a toast and keeps the current lists.
        if (resultState.getResponseStatus().isSuccess() && !CollectionUtils.isEmpty(resultState.getResult())) {
            List<CommonPreferenceBean> list = resultState.getResult();
            for (CommonPreferenceBean item : list) {
                if (item.id == 1) {
                    manTopics = item.topics;
                } else if (item.id == 2) {
                    womanTopics = item.topics;
                } else if (item.id == 99) {
                    allTopics = item.topics;
                }
                // When several entries have selected == 1, the last one decides the shown
                // category.
                if (item.selected == 1) {
                    states.selectedGender.set(item.id);
                    states.topics.set(item.topics);
                    topics.clear();
                    topics.addAll(states.topics.get());
                }
            }
            // No category came back selected: fall back to the stored preference
            if (CollectionUtils.isEmpty(topics)) {
                // The stored value 1 maps to man and 2 to woman; anything else shows the all list
                // and sets 99.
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
                // states.topics now refers to the same list object as the topics field.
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
            // Stores the category id that was saved, then notifies listeners and closes through
            // the animated finish.
            UserAccountUtils.setSexPreference(states.selectedGender.get());
            LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
            finish();
        } else {
            ToastUtils.show("网络错误，请稍后重试");
        }
    }

    public interface TopicGridItemClickListener {
    }

}

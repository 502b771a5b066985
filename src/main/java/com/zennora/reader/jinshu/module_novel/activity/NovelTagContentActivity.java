/*
 * Lists novels for a chosen tag. Launch extras give the starting tag, channel, type and label; a
 * tag list is then requested, and its result fills both the tab labels in states and the page
 * adapter. On a usable result the tab whose id matches the starting tag is selected; otherwise the
 * page shows a toast and closes. A bottom popup lets the user pick another tag by id, which moves
 * states.selectedIndex, and each tab selection updates selectedTagId and logs a click with the
 * tag's id and name.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagContentPageAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;
import com.zennora.reader.jinshu.module_novel.view.NovelTagBottomPopupView;

import toast.ToastUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.module_novel.BR;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/novel/tag/content")
public class NovelTagContentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public NovelTagContentStates states;
    public NovelClassifyRequester requester;
    public ClickProxy clickProxy;
    public int tagId;
    public int selectedTagId;
    public String tagName;
    public int channelId;
    public int typeId;
    public int labelId;
    public String labelName;
    public List<NovelTagListBean.OptionsDTO.ItemsDTO> tagItems;
    public NovelTagContentPageAdapter pageAdapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        pageAdapter = new NovelTagContentPageAdapter(getSupportFragmentManager(),getLifecycle());
        return new DataBindingConfig(R.layout.novel_activity_tag_content, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pageAdapter)
        .addBindingParam(BR.listener,this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelTagContentStates.class);
        requester = getActivityScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Missing extras fall back to tag 0, channel 0, type 3 and label -1, and the two name
        // strings stay null when absent.
        tagId = getIntent().getIntExtra("TAG_ID", 0);
        tagName = getIntent().getStringExtra("TAG_NAME");
        channelId = getIntent().getIntExtra("CHANNEL_ID", 0);
        typeId = getIntent().getIntExtra("TYPE_ID",3);
        labelId = getIntent().getIntExtra("LABEL_ID", -1);
        labelName = getIntent().getStringExtra("LABEL_NAME");
        selectedTagId = tagId;
        // selectedTagId mirrors tagId until a tab is selected, so the first load uses the launch
        // tag.
        requester.loadTagList(channelId,selectedTagId,typeId);

        observeData();
    }

    @Override
    public void onInput() {
        super.onInput();
        // clickProxy is created in getDataBindingConfig, which must run before this.
        clickProxy.setOnClickListener(v-> handleClick(v));
    }

    private void handleClick(View v){
        int viewId = v.getId();
        if (viewId == R.id.novel_tag_content_iv_back){
            finish();
        }else if (viewId == R.id.novel_tag_content_iv_classic){
            // The popup receives the current tag list, which is empty until the first successful
            // load, and the selected tag id. Each tag shown in its list is reported through
            // reportTagShown.
            new XPopup.Builder(NovelTagContentActivity.this)
                    .isDestroyOnDismiss(true)
                    .customHostLifecycle(getLifecycle())
                    .hasShadowBg(false)
                    .moveUpToKeyboard(true)
                    .asCustom(new NovelTagBottomPopupView(this, labelName, states.tagList.get(), selectedTagId,
                            pageCode(),new NovelTagBottomPopupView.OnPopClickListener() {
                        @Override
                        public void onConfirm(int id,BasePopupView popupView) {
                            // Finds the first loaded tag whose id equals the confirmed id and
                            // moves the selected index to it. With ids [5, 8, 12] and id 8, the
                            // index becomes 1; an unknown id leaves the selection unchanged.
                            for (NovelTagListBean.OptionsDTO.ItemsDTO itemsDTO : tagItems){
                                if (itemsDTO.getId()==id){
                                    states.selectedIndex.set(tagItems.indexOf(itemsDTO));
                                    break;
                                }
                            }

                            // The popup is dismissed only when the callback passes one.
                            if (popupView!=null)popupView.dismiss();
                        }

                        @Override
                        public void onClose(BasePopupView popupView) {
                            if(popupView!=null)popupView.dismiss();
                        }
                    },
                            new RecyclerViewItemShowListener(position->reportTagShown(position))
                    )).show();
        }
    }



    public final void observeData(){
        // Each tag-list result the requester publishes is passed to handleTagResult, with this
        // activity as the observing owner.
        requester.getTagListResult().observe(NovelTagContentActivity.this, dataResult->{
            handleTagResult(dataResult);
        });
    }

    /**
     * A result counts as usable only when the response, its options and the options' items are all
     * non-null; an empty items list still passes and yields no pages. Anything else shows the
     * no-data toast and finishes the activity.
     */
    private void handleTagResult(DataResult<NovelTagListBean> result){
        if (result.getResult()!=null&&result.getResult().getOptions()!=null&&result.getResult().getOptions().getItems()!=null){
            tagItems = result.getResult().getOptions().getItems();
            states.tagList.set(tagItems);
            // The adapter receives the new items together with the current channel and type, and
            // then the whole range from 0 to its item count is reported as changed.
            pageAdapter.updateItems(tagItems,channelId,typeId);
            pageAdapter.notifyItemRangeChanged(0,pageAdapter.getItemCount());
            // A non-empty title from the response replaces the launch label name, which is later
            // passed to the popup.
            if (!StringUtils.isEmpty(result.getResult().getTitle())){
                labelName = result.getResult().getTitle();
            }

            // The initial tab is matched against the launch tagId, not selectedTagId. If no tag
            // matches, selectedIndex keeps its previous value, which is 0 on the first load.
            for (NovelTagListBean.OptionsDTO.ItemsDTO itemsDTO : tagItems){
                if (itemsDTO.getId()==tagId){
                    states.selectedIndex.set(tagItems.indexOf(itemsDTO));
                    break;
                }
            }

        }else {
            ToastUtils.show(getString(R.string.novel_tag_page_toast_no_data));
            finish();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions index states.tagList directly, so the tabs must be built from that same
        // list. selectedTagId is updated so the next popup receives this tag's id.
        selectedTagId = states.tagList.get().get(tab.getPosition()).getId();
        JSONObject jsonObject = new JSONObject();
        // A failed put is ignored, and the click is still reported with whatever fields were
        // added.
        try {
            jsonObject.put("tag_id",states.tagList.get().get(tab.getPosition()).getId());
            jsonObject.put("tag_name",states.tagList.get().get(tab.getPosition()).getName());
        }catch (Exception e){

        }
        NewStat.getInstance().reportClick(null, pageCode(),
                "wkr34401",
                "wkr3440101", null,
                System.currentTimeMillis(), jsonObject);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * selectedIndex points at the first tab until handleTagResult or the popup moves it.
     */
    public static class NovelTagContentStates extends StateHolder {

        public State<List<NovelTagListBean.OptionsDTO.ItemsDTO>> tagList = new State<>(new ArrayList<>());
        public State<Integer> selectedIndex = new State<>(0);
    }

    @Override
    public String pageCode() {
        return "wkr344";
    }


    /**
     * Logs a show event for the popup row at the given position with that tag's id and name; as
     * with tab clicks, a failed put still sends the event.
     */
    private void reportTagShown(int position){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag_id",states.tagList.get().get(position).getId());
            jsonObject.put("tag_name",states.tagList.get().get(position).getName());
        }catch (Exception e){

        }
        NewStat.getInstance().reportShow(null, pageCode(),
                "wkr34402",
                "wkr3440202", null,
                System.currentTimeMillis(), jsonObject);

    }
}

/*
 * A bottom popup in which the user picks reading-topic preferences from a male grid and a female
 * grid, then saves them. onCreate binds the layout and fills the grids. It uses a list given
 * earlier through setPreFerenceBeanList, or else asks the repository and shows a loading state
 * meanwhile. Filling the grids sets preferenceType from whichever category is marked selected. It
 * also seeds maleTopics and femaleTopics with preselected topics. Cell clicks then keep those
 * lists in step with each cell's state. Confirm derives the type from which lists are non-empty
 * and saves it with the chosen topics. On success it stores the type locally, closes, and passes
 * comma-joined ids and names to the listener.
 */
package com.zennora.reader.jinshu.module_novel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutChangeSexPreferenceBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutSexPreferenceGridItemBinding;
import com.zennora.reader.jinshu.module_novel.listener.PreFerencePopClickListener;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ChangeSexPreFerencePop extends BottomPopupView {
    public NovelLayoutChangeSexPreferenceBinding binding;
    public PreFerencePopClickListener clickListener;
    // 1: male topics only, 2: female topics only, 99: both
    public int preferenceType = 0;
    /**
     * Topics currently chosen in the male grid, seeded with preselected ones and updated on each
     * cell click; femaleTopics does the same for the female grid.
     */
    public final List<CommonPreferenceBean.TopicsDTO> maleTopics = new ArrayList();
    public final List<CommonPreferenceBean.TopicsDTO> femaleTopics = new ArrayList();
    public final List<CommonPreferenceBean> preferenceBeans = new ArrayList();

    public ChangeSexPreFerencePop(@NonNull Context context) {
        super(context);
    }

    /**
     * Repository callback; the result is taken as the list of preference categories and rendered
     * the same way as a list supplied up front.
     */
    private void onBeansLoaded(DataResult dataResult) {
        applyPreferenceBeans((List) dataResult.getResult());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding is assigned first because both following calls read it.
        this.binding = DataBindingUtil.bind(getPopupImplView());
        initPreferenceList();
        bindClickListeners();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.novel_layout_change_sex_preference;
    }

    /**
     * The list is only read by initPreferenceList during onCreate, so it must be set before the
     * popup is created to skip the network request.
     */
    public void setPreFerenceBeanList(List<CommonPreferenceBean> list) {
        this.preferenceBeans.clear();
        this.preferenceBeans.addAll(list);
    }

    public void setPreFerencePopClickListener(PreFerencePopClickListener preFerencePopClickListener) {
        this.clickListener = preFerencePopClickListener;
    }

    public final void initPreferenceList() {
        if (this.binding == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(this.preferenceBeans)) {
            this.binding.stateView.setVisibility(View.GONE);
            applyPreferenceBeans(this.preferenceBeans);
            return;
        }
        this.binding.stateView.setVisibility(View.VISIBLE);
        this.binding.stateView.setState(WsDefaultView.STATE_LOADING);
        // The loading state stays until the callback reaches applyPreferenceBeans, which hides it
        // or switches it to the error state.
        NovelBookShelfRepository.getInstance().requestPreferenceList(dataResult -> onBeansLoaded(dataResult));
    }

    /**
     * isMale chooses both the grid and the selection list to fill; an empty list returns at once
     * and leaves any earlier cells in place.
     */
    public final void fillTopicGrid(boolean isMale, List<CommonPreferenceBean.TopicsDTO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (isMale) {
            this.binding.maleTopicGrid.removeAllViews();
            for (final CommonPreferenceBean.TopicsDTO topicsDTO : list) {
                View modelView = LayoutInflater.from(getContext()).inflate(R.layout.novel_layout_sex_preference_grid_item, null, false);
                final NovelLayoutSexPreferenceGridItemBinding modelBinding = DataBindingUtil.bind(modelView);
                if (modelBinding != null) {
                    // Each cell is 100 by 42 dp, with 7 dp side margins and 6 dp top and bottom
                    // margins, so it takes a 114 by 54 dp slot in the grid.
                    ViewGroup.MarginLayoutParams cellParams = new ViewGroup.MarginLayoutParams(ScreenUtils.dpToPx(100.0f), ScreenUtils.dpToPx(42.0f));
                    cellParams.setMargins(ScreenUtils.dpToPx(7.0f), ScreenUtils.dpToPx(6.0f), ScreenUtils.dpToPx(7.0f), ScreenUtils.dpToPx(6.0f));
                    modelBinding.itemLayout.setLayoutParams(cellParams);
                    // A topic counts as selected only when selected is 1; any other value shows an
                    // unselected cell.
                    modelBinding.itemLayout.setSelected(topicsDTO.selected == 1);
                    modelBinding.nameView.setText(topicsDTO.name);
                    modelBinding.nameView.setSelected(topicsDTO.selected == 1);
                    modelBinding.hotView.setVisibility(topicsDTO.isHot == 1 ? View.VISIBLE : View.GONE);
                    modelBinding.itemLayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            // The click flips the view state and then writes it back into the DTO
                            // as 1 or 0. The change is made to the same object held in the bean
                            // list, so it survives rebuilding the grid.
                            modelBinding.itemLayout.setSelected(!modelBinding.itemLayout.isSelected());
                            topicsDTO.selected = modelBinding.itemLayout.isSelected() ? 1 : 0;
                            modelBinding.nameView.setSelected(topicsDTO.selected == 1);
                            if (topicsDTO.selected == 1) {
                                ChangeSexPreFerencePop.this.maleTopics.add(topicsDTO);
                            } else {
                                ChangeSexPreFerencePop.this.maleTopics.remove(topicsDTO);
                            }
                        }
                    });
                    this.binding.maleTopicGrid.addView(modelView);
                    // Preselected topics go into the list now so that confirming without touching
                    // a cell still sends them.
                    if (topicsDTO.selected == 1) {
                        this.maleTopics.add(topicsDTO);
                    }
                }
            }
            return;
        }
        // The female branch repeats the male one but targets femaleTopics and the female grid.
        this.binding.femaleTopicGrid.removeAllViews();
        for (final CommonPreferenceBean.TopicsDTO topicsDTO : list) {
            View modelView = LayoutInflater.from(getContext()).inflate(R.layout.novel_layout_sex_preference_grid_item, null, false);
            final NovelLayoutSexPreferenceGridItemBinding modelBinding = DataBindingUtil.bind(modelView);
            if (modelBinding != null) {
                ViewGroup.MarginLayoutParams cellParams = new ViewGroup.MarginLayoutParams(ScreenUtils.dpToPx(100.0f), ScreenUtils.dpToPx(42.0f));
                cellParams.setMargins(ScreenUtils.dpToPx(7.0f), ScreenUtils.dpToPx(6.0f), ScreenUtils.dpToPx(7.0f), ScreenUtils.dpToPx(6.0f));
                modelBinding.itemLayout.setLayoutParams(cellParams);
                modelBinding.itemLayout.setSelected(topicsDTO.selected == 1);
                modelBinding.nameView.setText(topicsDTO.name);
                modelBinding.nameView.setSelected(topicsDTO.selected == 1);
                modelBinding.hotView.setVisibility(topicsDTO.isHot == 1 ? View.VISIBLE : View.GONE);
                modelBinding.itemLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        modelBinding.itemLayout.setSelected(!modelBinding.itemLayout.isSelected());
                        topicsDTO.selected = modelBinding.itemLayout.isSelected() ? 1 : 0;
                        modelBinding.nameView.setSelected(topicsDTO.selected == 1);
                        if (topicsDTO.selected == 1) {
                            ChangeSexPreFerencePop.this.femaleTopics.add(topicsDTO);
                        } else {
                            ChangeSexPreFerencePop.this.femaleTopics.remove(topicsDTO);
                        }
                    }
                });
                this.binding.femaleTopicGrid.addView(modelView);
                if (topicsDTO.selected == 1) {
                    this.femaleTopics.add(topicsDTO);
                }
            }
        }
    }

    public final void bindClickListeners() {
        this.binding.closeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The close click is reported with the current time before the popup is dismissed;
                // nothing is saved.
                NewStat.getInstance().reportClick(null, "wkr378", "wkr37801", "wkr3780103", null, System.currentTimeMillis(), null);
                ChangeSexPreFerencePop.this.dismiss();
            }
        });
        this.binding.confirmView.setOnClickListener(new NoDoubleClickListener() {

            // A result of 0 means the save succeeded. Any other value shows a retry toast and
            // leaves the popup open with its selections.
            private void handleSaveResult(List<CommonPreferenceBean.TopicsDTO> list, DataResult dataResult) {
                if (((Integer) dataResult.getResult()).intValue() == 0) {
                    // The type is written locally only after the server accepts it, so a failed
                    // save leaves the stored preference unchanged.
                    UserAccountUtils.setPreferenceType(ChangeSexPreFerencePop.this.preferenceType);
                    ChangeSexPreFerencePop.this.dismiss();
                    if (ChangeSexPreFerencePop.this.clickListener != null) {
                        StringBuilder sb = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        // Ids and names are joined in the same order; topics with id 3 "A" and id
                        // 7 "B" give "3,7" and "A,B".
                        for (int i = 0; i < list.size(); i++) {
                            int topicId = list.get(i).id;
                            String topicName = list.get(i).name;
                            if (i == 0) {
                                sb.append(topicId);
                                sb2.append(topicName);
                            } else {
                                sb.append(",");
                                sb.append(topicId);
                                sb2.append(",");
                                sb2.append(topicName);
                            }
                        }
                        ChangeSexPreFerencePop.this.clickListener.onPreferenceSelected(sb.toString(), sb2.toString());
                        return;
                    }
                    return;
                }
                ToastUtils.show("网络异常，请重试");
            }

            @Override
            public void onNoDoubleClick(View view) {
                // With nothing chosen in either grid, a prompt is shown and no request is made.
                if (CollectionUtils.isEmpty(ChangeSexPreFerencePop.this.maleTopics) && CollectionUtils.isEmpty(ChangeSexPreFerencePop.this.femaleTopics)) {
                    ToastUtils.show("请选择您的偏好属性");
                    return;
                }
                ArrayList selectedTopics = new ArrayList();
                // The type is decided by which lists are non-empty: male only gives 1, male and
                // female give 99, female only gives 2. In the 99 case male topics come first in
                // the combined list.
                if (CollectionUtils.isNotEmpty(ChangeSexPreFerencePop.this.maleTopics)) {
                    ChangeSexPreFerencePop.this.preferenceType = 1;
                    selectedTopics.addAll(ChangeSexPreFerencePop.this.maleTopics);
                }
                if (CollectionUtils.isNotEmpty(selectedTopics)) {
                    if (CollectionUtils.isNotEmpty(ChangeSexPreFerencePop.this.femaleTopics)) {
                        ChangeSexPreFerencePop.this.preferenceType = 99;
                        selectedTopics.addAll(ChangeSexPreFerencePop.this.femaleTopics);
                    }
                } else {
                    ChangeSexPreFerencePop.this.preferenceType = 2;
                    selectedTopics.addAll(ChangeSexPreFerencePop.this.femaleTopics);
                }
                // The same selectedTopics list is given to the callback, so the listener gets ids
                // and names in the order that was saved.
                NovelBookShelfRepository.getInstance().savePreference(ChangeSexPreFerencePop.this.preferenceType, selectedTopics, dataResult -> handleSaveResult(selectedTopics, dataResult));
            }
        });
    }

    /**
     * Category id 1 fills the male grid and id 2 the female grid; any other id only matters when
     * selected, giving type 99. A later selected category overrides the type from an earlier one,
     * and if none is selected preferenceType keeps its previous value.
     */
    public final void applyPreferenceBeans(List<CommonPreferenceBean> list) {
        if (this.binding == null) {
            return;
        }
        for (CommonPreferenceBean commonPreferenceBean : list) {
            int beanId = commonPreferenceBean.id;
            if (beanId == 1) {
                if (commonPreferenceBean.selected == 1) {
                    this.preferenceType = 1;
                }
                fillTopicGrid(true, commonPreferenceBean.topics);
            } else if (beanId == 2) {
                if (commonPreferenceBean.selected == 1) {
                    this.preferenceType = 2;
                }
                fillTopicGrid(false, commonPreferenceBean.topics);
            } else if (commonPreferenceBean.selected == 1) {
                this.preferenceType = 99;
            }
        }
        // An empty list leaves both grids untouched and switches the state view to its error state
        // instead of hiding it.
        if (CollectionUtils.isNotEmpty(list)) {
            this.binding.stateView.setVisibility(View.GONE);
        } else {
            this.binding.stateView.setState(WsDefaultView.STATE_ERROR);
            this.binding.stateView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a report form for one comment: a three-column grid of reasons, read as a JSON array from
 * the key-value store, plus a free-text box. Reasons are single-choice toggles whose state lives
 * in feedbackList. Reason taps and text edits both recompute whether the submit button is enabled.
 * On submit, the selected reason ids and the trimmed text go to the Listener, together with the
 * comment id, type and position given to the constructor. Closing only notifies the Listener with
 * the comment type, and the popup never dismisses itself.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.NegativeFeedbackBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReportTypeAdapter;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewReportPopupBinding;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ReviewReportPopup extends BasePopupView implements ReportTypeAdapter.Listener, View.OnClickListener, TextWatcher {
    public ReaderReviewReportPopupBinding binding;
    public ReportTypeAdapter adapter;
    /**
     * Stays null when nothing is stored under the key. Each bean's selected flag is the only
     * record of which reasons are chosen, and updateSubmitState and onClick both read it back.
     */
    public ArrayList<NegativeFeedbackBean> feedbackList;
    public final String commentId;
    public final int commentType;
    /**
     * Passed through unchanged to onReportSubmit; this class does not use it otherwise.
     */
    public final int position;

    public ReviewReportPopup(@NonNull Context context, String commentId, int commentType, int position, Listener listener) {
        super(context);
        this.listener = listener;
        this.commentId = commentId;
        this.position = position;
        this.commentType = commentType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the already inflated content view of getInnerLayoutId, so binding is only usable
        // once onCreate has run.
        binding = DataBindingUtil.bind(getPopupContentView());
        //日夜间模式
        if (NightModelManager.getInstance().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setForeground exists only from API 23, hence the version check; older devices
            // get no night foreground.
            binding.getRoot().setForeground(new ColorDrawable(Color.parseColor("#83000000")));
        }
        String feedbackStr = MMKVUtils.getInstance().getString("common_comment_feedback_dict");
        if (!TextUtils.isEmpty(feedbackStr)) {
            // The anonymous TypeToken subclass carries the generic ArrayList<NegativeFeedbackBean>
            // type, so Gson builds beans rather than maps.
            feedbackList = new Gson().fromJson(feedbackStr, new TypeToken<ArrayList<NegativeFeedbackBean>>() {
            }.getType());
        }
        if (CollectionUtils.isEmpty(feedbackList)) {
            // With no reasons the grid is hidden and adapter stays null, so only the text box can
            // enable submission.
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            adapter = new ReportTypeAdapter(getContext(), feedbackList, this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.recyclerView.setAdapter(adapter);
        }

        binding.ivClose.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.viewClose.setOnClickListener(this);

        // Every edit ends in afterTextChanged, which refreshes the submit button.
        binding.etContent.addTextChangedListener(this);
    }

    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitState() {
        Editable editable = binding.etContent.getText();
        // Trimming makes whitespace-only input count as empty, so "  " with no reason picked
        // leaves the button disabled.
        String feedbackContent = editable != null ? editable.toString().trim() : "";
        List<Integer> feedbackType = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(feedbackList)) {
            for (NegativeFeedbackBean feedback : feedbackList) {
                if (feedback.isSelected()) {
                    feedbackType.add(feedback.getId());
                }
            }
        }
        // The button is enabled when at least one reason is selected or the trimmed text is
        // non-empty; it is disabled only when both are missing.
        if (CollectionUtils.isEmpty(feedbackType)&&TextUtils.isEmpty(feedbackContent)) {
            binding.tvSubmit.setEnabled(false);
            // The disabled and enabled states differ in the text colour resource applied.
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.color_999999));
        }else {
            binding.tvSubmit.setEnabled(true);
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.color_ee5228));
        }
    }

    @Override
    public void onReportTypeSelected(int position) {
        // Positions at or beyond the list size are ignored, and so is every tap while feedbackList
        // is empty.
        if (CollectionUtils.size(feedbackList) > position) {
            // Single choice: the tapped reason toggles and all others are cleared. With three
            // reasons and index 0 selected, tapping 2 leaves only 2 selected; tapping 2 again
            // leaves none, which disables submit unless text was typed.
            for (int i = 0; i < CollectionUtils.size(feedbackList); i++) {
                NegativeFeedbackBean feedback = feedbackList.get(i);
                if (i == position) {
                    feedback.setSelected(!feedback.isSelected());
                } else {
                    feedback.setSelected(false);
                }
            }
            // Several rows can change in one tap, so every row is rebound rather than only the
            // tapped one.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            updateSubmitState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.reader_review_report_popup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and the view_close area share one path, which only informs the Listener.
        if (id == R.id.iv_close || id == R.id.view_close) {
            if (listener != null) {
                listener.onReportClose(commentType);
            }
        } else if (id == R.id.tv_submit) {
            Editable editable = binding.etContent.getText();
            String feedbackContent = editable != null ? editable.toString().trim() : "";
            // Rebuilt at click time, so the ids reflect the current selection, in list order.
            ArrayList<Integer> feedbackType = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(feedbackList)) {
                for (NegativeFeedbackBean feedback : feedbackList) {
                    if (feedback.isSelected()) {
                        feedbackType.add(feedback.getId());
                    }
                }
            }
            // Enforces the enable rule again: with no reason and no text, a toast is shown and the
            // Listener is not called.
            if (CollectionUtils.isEmpty(feedbackType) && TextUtils.isEmpty(feedbackContent)) {
                ToastUtils.show("请选择或编辑举报理由");
                return;
            }
            if (listener != null) {
                // Nothing here dismisses the popup or clears the form; that is left to the
                // Listener.
                listener.onReportSubmit(commentId, commentType, position, feedbackType, feedbackContent);
            }
        }
    }

    /**
     * Assigned in the constructor and may be null, in which case close and submit clicks do
     * nothing beyond the validation toast.
     */
    public final Listener listener;

    public interface Listener {
        public void onReportClose(int commentType);

        public void onReportSubmit(String id, int commentType, int position, List<Integer> feedbackType, String feedbackContent);
    }
}

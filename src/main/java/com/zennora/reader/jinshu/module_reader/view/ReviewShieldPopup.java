/*
 * Shows a centred form for one comment, with a two-column grid of reasons read as a JSON array
 * under the shield dictionary key, plus a free-text box. Unlike the report popup, the reasons here
 * are independent multi-choice toggles, and a disabled submit button is shown at half opacity.
 * Reason taps and text edits both call updateSubmitState. Submit passes the selected ids, the
 * trimmed text and the constructor's comment id, type and position to the Listener, while the
 * close icon only notifies it. The popup does not dismiss itself.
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
import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.NegativeFeedbackBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ShieldTypeAdapter;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewShieldPopupBinding;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ReviewShieldPopup extends CenterPopupView implements View.OnClickListener, ShieldTypeAdapter.Listener, TextWatcher {
    public ReaderReviewShieldPopupBinding binding;
    public ShieldTypeAdapter adapter;
    /**
     * Null when nothing is stored. The beans' selected flags hold the current choice and are read
     * by updateSubmitState and onClick.
     */
    public ArrayList<NegativeFeedbackBean> feedbackList;
    public final String commentId;
    public final int commentType;
    /**
     * Passed through unchanged to onSubmit.
     */
    public final int position;

    public ReviewShieldPopup(@NonNull Context context, String commentId, int commentType, int position, Listener listener) {
        super(context);
        this.listener = listener;
        this.commentId = commentId;
        this.position = position;
        this.commentType = commentType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String feedbackStr = MMKVUtils.getInstance().getString("common_comment_shield_dict");
        if (!TextUtils.isEmpty(feedbackStr)) {
            // The TypeToken keeps the generic list type, so Gson yields NegativeFeedbackBean
            // items.
            feedbackList = new Gson().fromJson(feedbackStr, new TypeToken<ArrayList<NegativeFeedbackBean>>() {
            }.getType());
        }
        // Binds the inner view that CenterPopupView inflates from getImplLayoutId. Parsing happens
        // before this step, but neither step depends on the other.
        binding = DataBindingUtil.bind(getPopupImplView());
        //日夜间模式
        if (NightModelManager.getInstance().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setForeground on a plain View needs API 23, hence the version guard.
            binding.getRoot().setForeground(new ColorDrawable(Color.parseColor("#83000000")));
        }
        if (CollectionUtils.isEmpty(feedbackList)) {
            // Without reasons the grid is hidden and adapter stays null, so only the text box can
            // enable submit.
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            adapter = new ShieldTypeAdapter(getContext(), feedbackList, this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.setAdapter(adapter);
        }

        binding.ivClose.setOnClickListener(this);
        // No outside-area close target is wired here, so the icon is the only way to close.
        binding.tvSubmit.setOnClickListener(this);

        binding.etContent.addTextChangedListener(this);
    }

    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitState() {
        Editable editable = binding.etContent.getText();
        // Whitespace-only text trims to empty and does not count as a reason.
        String feedbackContent = editable != null ? editable.toString().trim() : "";
        List<Integer> feedbackType = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(feedbackList)){
            for (NegativeFeedbackBean feedback : feedbackList) {
                if (feedback.isSelected()) {
                    feedbackType.add(feedback.getId());
                }
            }
        }
        // Enabled when any reason is selected or text is present; half alpha marks the disabled
        // state.
        if (CollectionUtils.isEmpty(feedbackType) && TextUtils.isEmpty(feedbackContent)) {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setAlpha(0.5f);
        }else {
            binding.tvSubmit.setEnabled(true);
            binding.tvSubmit.setAlpha(1f);
        }
    }

    @Override
    public void onFeedbackSelected(int position) {
        // Out-of-range positions are ignored. Within range only the tapped bean flips, so several
        // reasons can be selected at once: tapping 0 then 3 selects both, and tapping 0 again
        // leaves just 3.
        if (CollectionUtils.size(feedbackList) > position) {
            NegativeFeedbackBean feedback = feedbackList.get(position);
            feedback.setSelected(!feedback.isSelected());
            // Only the tapped row changes, so only that row is rebound.
            adapter.notifyItemChanged(position);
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
    public int getImplLayoutId() {
        return R.layout.reader_review_shield_popup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing only informs the Listener with the comment type.
        if (id == R.id.iv_close) {
            if (listener != null) {
                listener.onClose(commentType);
            }
        } else if (id == R.id.tv_submit) {
            Editable editable = binding.etContent.getText();
            String feedbackContent = editable != null ? editable.toString().trim() : "";
            // Ids are collected in list order from the selection at click time.
            ArrayList<Integer> feedbackType = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(feedbackList)){
                for (NegativeFeedbackBean feedback : feedbackList) {
                    if (feedback.isSelected()) {
                        feedbackType.add(feedback.getId());
                    }
                }
            }
            // Applies the updateSubmitState rule again at click time: with nothing selected and no
            // text, a toast is shown and handling stops.
            if (CollectionUtils.isEmpty(feedbackType) && TextUtils.isEmpty(feedbackContent)) {
                ToastUtils.show("请选择或编辑屏蔽理由");
                return;
            }
            if (listener != null) {
                // Nothing here dismisses the popup or resets the selection.
                listener.onSubmit(commentId, commentType, position, feedbackType, feedbackContent);
            }
        }
    }

    /**
     * Set once in the constructor and may be null, in which case validated clicks go nowhere.
     */
    public final Listener listener;

    public interface Listener {
        public void onClose(int commentType);

        public void onSubmit(String id, int commentType, int position, List<Integer> feedbackType, String feedbackContent);
    }


}

package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.databinding.CommonBottomSelectDialogConfirmBinding;
import com.zennora.reader.jinshu.lib_common.databinding.CommonItemBottomSelectDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom choice dialog: one row per choice and a cancel row; the listener hears the chosen
 * position and name (or the cancel) and closes the dialog itself.
 */
public class CommonBottomSelectDialogConfirm extends BottomPopupView {

    public interface OnConfirmListener {
        void onCancel(CommonBottomSelectDialogConfirm dialog);

        void onConfirm(int position, String name, CommonBottomSelectDialogConfirm dialog);
    }

    private final List<String> names;
    private final String cancelText;
    private final OnConfirmListener listener;

    public CommonBottomSelectDialogConfirm(@NonNull Context context, List<String> names, String cancelText,
                                           OnConfirmListener listener) {
        super(context);
        this.names = names != null ? new ArrayList<>(names) : new ArrayList<>();
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_bottom_select_dialog_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonBottomSelectDialogConfirmBinding binding = DataBindingUtil.bind(getPopupImplView());
        if (binding == null) {
            return;
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        binding.tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ChoiceAdapter());
    }

    private final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceHolder> {
        @NonNull
        @Override
        public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChoiceHolder(CommonItemBottomSelectDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChoiceHolder holder, int position) {
            String name = names.get(position);
            holder.binding.tvName.setText(name);
            holder.binding.tvName.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm(holder.getBindingAdapterPosition(), name, CommonBottomSelectDialogConfirm.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

    private static final class ChoiceHolder extends RecyclerView.ViewHolder {
        final CommonItemBottomSelectDialogBinding binding;

        ChoiceHolder(CommonItemBottomSelectDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

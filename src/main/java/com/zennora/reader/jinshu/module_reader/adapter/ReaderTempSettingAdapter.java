package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTempSettingItemBinding;

import java.util.List;

/**
 * The reading templates of the settings menu, one card each (at most one selected): a tap selects
 * a card, or deselects the selected one, and tells the listener. The list may start with the
 * reader's own last setting (type 1) before the presets.
 */
public class ReaderTempSettingAdapter extends RecyclerView.Adapter<ReaderTempSettingAdapter.TempHolder> {

    public interface Listener {
        /** position: the card's place in the list; realPosition: its place among the presets. */
        void onTempSettingSelected(ReaderTempSettingBean data, boolean isSelect, int position, int realPosition);
    }

    public final List<ReaderTempSettingBean> list;
    public final Listener listener;

    public ReaderTempSettingAdapter(List<ReaderTempSettingBean> list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    /** The font was reset to the system's: no card with a font stays selected. */
    public void resetFontSelection() {
        for (ReaderTempSettingBean bean : list) {
            bean.select = false;
        }
        notifyDataSetChanged();
    }

    /** Puts the reader's own last setting first (replacing the one shown), or drops it when null. */
    public void updateSetting(ReaderTempSettingBean setting) {
        if (!list.isEmpty() && list.get(0).type == 1) {
            list.remove(0);
        }
        if (setting != null) {
            setting.type = 1;
            list.add(0, setting);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TempHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TempHolder(ReaderTempSettingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TempHolder holder, int position) {
        ReaderTempSettingBean bean = list.get(position);
        holder.binding.tvTempFont.setText(bean.type == 1
                ? holder.itemView.getContext().getString(R.string.reader_temp_setting_mine) : bean.fontStr);
        holder.binding.tvTempSize.setText(String.valueOf(bean.fontSize));
        holder.itemView.setBackgroundColor(bean.bgRes != 0
                ? ContextCompat.getColor(holder.itemView.getContext(), bean.bgRes) : 0);
        holder.itemView.setSelected(bean.select);
        holder.itemView.setAlpha(bean.select ? 1f : 0.6f);
        holder.itemView.setOnClickListener(v -> onCardClick(holder.getBindingAdapterPosition()));
    }

    private void onCardClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ReaderTempSettingBean bean = list.get(position);
        boolean select = !bean.select;
        for (ReaderTempSettingBean item : list) {
            item.select = false;
        }
        bean.select = select;
        notifyDataSetChanged();
        int realPosition = !list.isEmpty() && list.get(0).type == 1 ? position - 1 : position;
        if (listener != null) {
            listener.onTempSettingSelected(bean, select, position, realPosition);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class TempHolder extends RecyclerView.ViewHolder {
        public final ReaderTempSettingItemBinding binding;

        public TempHolder(ReaderTempSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

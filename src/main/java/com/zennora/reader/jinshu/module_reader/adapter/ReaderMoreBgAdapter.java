package com.zennora.reader.jinshu.module_reader.adapter;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

/**
 * The more-backgrounds panel of the reading screen: a swatch for each day theme; a tap applies
 * it through the fragment, and the current one is marked.
 */
public class ReaderMoreBgAdapter extends BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> {
    public final ReadBookFragment fragment;

    public ReaderMoreBgAdapter(ReadBookFragment fragment) {
        this.fragment = fragment;
        // The day themes 1-4; 5 is the night theme, which the night button sets.
        for (int index = 1; index <= 4; index++) {
            items.add(new MoreReaderBgBean(index, new PageMode(index).getBgColorRes()));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.reader_more_bg_item;
    }

    @Override
    protected void onBindItem(ReaderMoreBgItemBinding binding, MoreReaderBgBean item, int position) {
        binding.ivBg.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), item.colorRes));
        binding.ivBg.setAlpha(ReaderSetting.getInstance().getBgIndex() == item.index ? 1f : 0.6f);
        binding.getRoot().setOnClickListener(v -> {
            fragment.setBackground(item.index);
            notifyDataSetChanged();
        });
    }
}

/*
 * Declares the views and @Bindable fields of the rank video tag grid binding: the GridLayout the
 * subclass constructor passes in, plus click proxy, fragment states and grid-click listener fields
 * that the subclass setters fill.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.wangshu.ui.fragment.RankVideoTagSixSelectFragment;

public abstract class WsFragmentRankVideoTagSelectBinding extends ViewDataBinding {

    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public RankVideoTagSixSelectFragment.RankVideoTagSixSelectFragmentStates mFragmentStates;
    @NonNull
    public final GridLayout gridLayout;
    @Bindable
    public RankVideoTagSixSelectFragment.OnGridItemClickListener mGridClickListener;

    /**
     * i is the observable-slot count forwarded to ViewDataBinding.
     */
    public WsFragmentRankVideoTagSelectBinding(Object obj, View view, int i, GridLayout gridLayout) {
        super(obj, view, i);
        this.gridLayout = gridLayout;

    }

    public abstract void setOnGridClick(@Nullable RankVideoTagSixSelectFragment.OnGridItemClickListener onGridItemClickListener);
}

/*
 * Pull-to-refresh header for the SmartRefreshLayout library. It inflates a layout that holds a
 * single state label. Each time the refresh layout reports a new RefreshState, the header rewrites
 * that label. Only the state callback carries logic, and the label keeps its last text for any
 * state that is not handled.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.databinding.CommonLayoutCustomHeaderBinding;

/**
 * The pull-to-refresh header: says whether to pull, to release, that it is refreshing, or done.
 */
public class CustomHeader extends SimpleComponent implements RefreshHeader {

    private final CommonLayoutCustomHeaderBinding binding;

    public CustomHeader(@NonNull Context context) {
        this(context, null);
    }

    public CustomHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates with attachToParent set to true, so the layout becomes a child of this header
        // and the binding's views are usable as soon as the constructor returns.
        binding = CommonLayoutCustomHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only newState is read. The same text results whichever state came before.
        switch (newState) {
            case PullDownToRefresh:
                binding.tvHeaderState.setText(R.string.common_refresh_pull);
                break;
            case ReleaseToRefresh:
                binding.tvHeaderState.setText(R.string.common_refresh_release);
                break;
            case Refreshing:
            // A released pull already shows the refreshing text. Without this case the label would
            // keep the release text until Refreshing arrives.
            case RefreshReleased:
                binding.tvHeaderState.setText(R.string.common_refresh_refreshing);
                break;
            case RefreshFinish:
                binding.tvHeaderState.setText(R.string.common_refresh_finish);
                break;
            // Other states, such as None, leave the label as it was.
            default:
                break;
        }
    }
}

/*
 * Shows the first-launch privacy policy as a centered popup and passes a tap on agree or disagree
 * to the listener. The popup does not dismiss itself.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutPrivacyPolicyBinding;

/**
 * The privacy policy dialog of the first launch. It only reports the answer; the listener decides
 * what agreeing or declining does.
 */
public class PrivacyPolicyDialog extends CenterPopupView {

    public interface OnPrivatePolicyClickListener {
        void onDisagree();

        void onAgree();
    }

    /**
     * While null, both buttons do nothing.
     */
    public OnPrivatePolicyClickListener listener;
    public WsLayoutPrivacyPolicyBinding binding;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnPrivatePolicyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_privacy_policy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the view inflated from getImplLayoutId, so binding stays null until onCreate has
        // run.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvAgree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
        binding.tvDisagree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
    }
}

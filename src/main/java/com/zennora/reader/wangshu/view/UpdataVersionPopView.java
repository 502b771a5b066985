/*
 * Shows an app-upgrade prompt as a bottom popup. The caller sets the upgrade bean and listener
 * first. When the popup is created, it binds the version name and a vertical list of upgrade
 * notes, then routes the upgrade and download buttons to UpdataVersionListener with the bean's
 * force flag. Dismissal is announced through the DialogListenerOwner, and show2 lets
 * IDialogSupport callers show it.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.UpdataDescAdapter;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.databinding.WsLayoutUpdataVersionPopBinding;
import com.zennora.reader.wangshu.dialog.DialogListenerOwner;
import com.zennora.reader.wangshu.dialog.IDialogSupport;

public class UpdataVersionPopView extends BottomPopupView implements IDialogSupport {

    public WsLayoutUpdataVersionPopBinding binding;
    /**
     * Must be set through setContentBean before the popup is created, since bindData and the click
     * handlers read it.
     */
    public SwitcherConfigBean.UpgradeBean contentBean;
    public UpdataVersionListener listener;
    public UpdataDescAdapter adapter;
    /**
     * Created along with the view, so getListenerOwner always has an owner to return.
     */
    public DialogListenerOwner listenerOwner = new DialogListenerOwner();

    public UpdataVersionPopView(@NonNull Context context) {
        super(context);
    }

    public void setContentBean(SwitcherConfigBean.UpgradeBean contentBean) {
        this.contentBean = contentBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_updata_version_pop;
    }


    /**
     * The binding is created from the inflated impl view after super.onCreate(), and only then are the
     * data and listeners bound, since both need the binding.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        bindData();
        setupClickListeners();
    }

    /**
     * Both buttons read contentBean and the listener at click time; with no listener set, they do
     * nothing.
     */
    public final void setupClickListeners() {
        if (binding == null) {
            return;
        }
        binding.btnUpgrade.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onUpgrade(contentBean.isForce);
                }
            }
        });
        binding.btnDownload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onDownload(contentBean.apkUrl, contentBean.isForce);
                }
            }
        });
    }

    /**
     * The adapter and layout manager are created again on each call. Notes are submitted only when
     * the list is non-empty, so an empty or null list leaves the adapter with no items.
     */
    public final void bindData() {
        if (binding == null) {
            return;
        }
        binding.tvVersionName.setText(contentBean.versionName);
        adapter = new UpdataDescAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvDesc.setLayoutManager(layoutManager);
        binding.rvDesc.setAdapter(adapter);
        if (contentBean != null && CollectionUtils.isNotEmpty(contentBean.upgradeAdviseBeans)) {
            adapter.submitList(contentBean.upgradeAdviseBeans);
        }
    }



    @Override
    public void show2() {
        show();
    }

    @Override
    public void onDismiss() {
        // Forwards dismissal to the listeners registered with listenerOwner.
        listenerOwner.notifyDismissListeners();
    }

    public void setUpdataVersionListener(UpdataVersionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive isForce as the int stored in the bean.
     */
    public interface UpdataVersionListener {

        void onUpgrade(int isForce);

        void onDownload(String url, int isForce);
    }

    @Override
    public DialogListenerOwner getListenerOwner() {
        return listenerOwner;
    }

    public interface OnDismissListener {
    }
}

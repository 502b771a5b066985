/*
 * Shows an operations popup built from MainOperatePopData: a cover image that opens the item's
 * deeplink when tapped, plus a close button. onCreate loads the cover and records a show event,
 * and onClick records a click event and routes to the deeplink. Both stat calls carry the JSON
 * from getExtJson. Dismissal is passed on to listeners through the DialogListenerOwner, which
 * IDialogSupport exposes so a queue can show and track this view.
 */
package com.zennora.reader.jinshu.module_main.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.MainOperatePopData;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.listener.DialogListenerOwner;
import com.zennora.reader.jinshu.lib_ui.listener.IDialogSupport;
import com.zennora.reader.jinshu.module_main.R;

import org.json.JSONObject;

/**
 * 描述 运营弹窗
 */
public class MainOperatePopView extends CenterPopupView implements IDialogSupport, View.OnClickListener {
    public MainOperatePopData popData;

    /**
     * Holds the listeners that are notified from onDismiss.
     */
    public DialogListenerOwner listenerOwner = new DialogListenerOwner();

    public MainOperatePopView(@NonNull Context context, MainOperatePopData popData) {
        super(context);
        this.popData = popData;
    }

    /**
     * Copies popData.ext by re-parsing its string form, then adds type and id. Any parse failure,
     * including a null ext, falls back to an empty object, so the stat calls never get null.
     */
    private JSONObject getExtJson() {
        JSONObject ext = null;
        try {
            ext = new JSONObject(popData.ext.toString());
        } catch (Exception e) {
            LogUtils.d("MainOperatePopView", e.toString());
        }
        if (ext == null) {
            ext = new JSONObject();
        }
        try {
            ext.put("type", popData.type);
            ext.put("id", popData.id);
        } catch (Exception e) {

        }
        return ext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // View.setForeground needs API 23, so older devices get no night overlay.
        if (NightModelManager.getInstance().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.layout_operate).setForeground(ContextCompat.getDrawable(getContext(), R.color.color_83000000));
        }
        findViewById(R.id.tv_close).setOnClickListener(this);
        // Without data or a cover URL the method stops here. The close button still works, but the
        // image gets no click handler, no show is recorded and the close icon keeps its default
        // tint.
        if (popData == null || TextUtils.isEmpty(popData.cover)) {
            return;
        }
        ImageView imageView = findViewById(R.id.iv_pic);
        Glide.with(getContext()).load(popData.cover).into(imageView);
        imageView.setOnClickListener(this);
        // The show event is recorded as soon as the view is created, not when it becomes visible.
        NewStat.getInstance().recordShow(null, "wkr337", "wkr337021", "wkr33702101", null, System.currentTimeMillis(), getExtJson());
        ((ImageView)findViewById(R.id.tv_close)).setImageTintList(ColorStateList.valueOf(PageModeUtils.getInstance().getIconResCCCCCC()));
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        listenerOwner.notifyDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.main_operate_pop_view;
    }

    @Override
    public DialogListenerOwner getListenerOwner() {
        return listenerOwner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_pic) {
            // Only these type values also register a comic position code before the click report.
            if (popData.type == 2 || popData.type == 3 || popData.type == 4 || popData.type == 5) {
                NewStat.getInstance().addComicPosCode("wkr337021");
            }
            NewStat.getInstance().reportClick(null, "wkr337", "wkr337021","wkr33702101", null, System.currentTimeMillis(), getExtJson());

            RouterManager.getInstance().handleDeeplink(getContext(), popData.deeplink);

            // Dismissing triggers onDismiss, which notifies the listener owner after the route
            // starts.
            dismiss();
        }else if(v.getId() == R.id.tv_close){
            dismiss();
        }

    }

}

/*
 * Container activity at /ws/collection/container that shows a CollectionFragment built from the
 * launch extras plus extSourceId. The generated Autowired class fills collection_id and
 * is_show_selections into fields. On creation it may request READ_PHONE_STATE; when that is
 * granted and the privacy agreement is accepted, it records the grant and asks DeviceAuthRequester
 * for a second attribution check. Closing always returns RESULT_OK to the caller.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.domain.request.DeviceAuthRequester;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/ws/collection/container")
public class CollectionActivity extends WsBaseActivity {

    private CollectionActivityStates states;
    private WsMainRequester mainRequester;
    private DeviceAuthRequester deviceAuthRequester;

    /**
     * Package-private rather than private so the generated injector in the same package can assign
     * it directly.
     */
    @Autowired(name = "collection_id")
    long collectionId;

    @Autowired(name = "is_show_selections")
    int showSelections;

    @Override
    public String pageCode() {
        return null;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_collection, 146, states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(CollectionActivityStates.class);
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);
        deviceAuthRequester = getActivityScopeViewModel(DeviceAuthRequester.class);
        getLifecycle().addObserver(mainRequester);
        getLifecycle().addObserver(deviceAuthRequester);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped entirely for the w_toutiao channel. Otherwise only API 23 to 28 ask at runtime,
        // and only when the permission is not yet granted (0 is PERMISSION_GRANTED).
        if (!"w_toutiao".equals(ChannelUtils.getChannel())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
                    // onRequestPermissionsResult matches on request code 1.
                    ActivityCompat.requestPermissions(this,
                            new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                }
            }
        }
    }

    @Override
    public void onInput() {
        super.onInput();

        MMKVUtils.getInstance().putBoolean("mmkv_ws_is_landing_container", false);
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent != null) {
            // The fragment gets every launch extra, including collection_id and
            // is_show_selections, plus the extSourceId added below.
            bundle = intent.getExtras();
        }
        bundle.putString("extSourceId", extSourceId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, CollectionFragment.newInstance(bundle)).commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Nothing happens on denial or before the privacy agreement is accepted. The grant is
            // rechecked here rather than read from grantResults.
            if (ReaderApplication.getInstance().isPrivacyAgreed()) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") ==
                        PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("请求排查","授权成功准备imei二次归因");
                    // 已授权，进行二次归因
                    MMKVUtils.getInstance().putBoolean("mmvk_common_key_is_has_phone_state", true);
                    deviceAuthRequester.checkSecondAscribe();
                }

            }
        }
    }

    @Override
    public void finish() {
        // Set on every close, whether by back or by code, so a caller waiting for a result always
        // sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static class CollectionActivityStates extends StateHolder {

    }
}

/*
 * Receives a deep-link URI in its launch intent, forwards it, then closes itself. If
 * ActivityManager tracks a live MainActivity, the URL goes straight to RouterManager. Otherwise it
 * is a cold start, and the URL is handed to SplashActivity as the "common_dispach_deeplink_uri"
 * extra. onCreate and onNewIntent repeat the same steps, and both end in finish(), so this
 * activity never stays on screen, even when the URI is null.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.ui.ActivityManager;
import com.zennora.reader.wangshu.ui.SplashActivity;

public class DisPatchActivity extends AppCompatActivity {
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        //除 Android 8.0 外固定竖屏
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            LogUtils.log("通知点击链路","DisPatchActivity onCreate传参的链接是：" + url);
            // Router navigation is used only when a MainActivity instance exists; otherwise the
            // URL travels to the splash screen instead.
            if (ActivityManager.getInstance().hasActivityOf(MainActivity.class)) {
                RouterManager.getInstance().navigate(DisPatchActivity.this, url);
            } else {
                //冷启动
                Intent intentSplash = new Intent(this, SplashActivity.class);
                // The key must match the one the splash screen reads, or the link is dropped on
                // cold start.
                intentSplash.putExtra("common_dispach_deeplink_uri", url);
                startActivity(intentSplash);
            }
        }
        // Runs on every path, including a null URI, so the activity always closes after
        // dispatching.
        finish();
    }


    @Override
    public void onNewIntent(Intent intent) {


        super.onNewIntent(intent);
        // Reads the new intent directly, because getIntent() still returns the original launch
        // intent unless setIntent is called.
        Uri uri = intent.getData();

        if (uri != null) {
            String url = uri.toString();
            LogUtils.log("通知点击链路","DisPatchActivity onNewIntent传参的链接是：" + url);
            if (ActivityManager.getInstance().hasActivityOf(MainActivity.class)) {
                RouterManager.getInstance().navigate(DisPatchActivity.this, url);
            } else {
                //冷启动
                Intent intentSplash = new Intent(this, SplashActivity.class);
                intentSplash.putExtra("common_dispach_deeplink_uri", url);
                startActivity(intentSplash);
            }
        }
        finish();
    }
}

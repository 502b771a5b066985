package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import org.json.JSONArray;

/** TEMP (reader_audio): reader-views owns this type. */
public class BottomPrivacyDialog extends AppCompatDialog {
    public BottomPrivacyDialog(Context context) {
        super(context);
    }

    public void setData(Object host, String privacyUrl, String permissionUrl, JSONArray thirdSdk) {
    }
}

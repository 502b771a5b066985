/*
 * Reads a whole asset file into a string. It copies the file through a 4096-byte buffer and
 * decodes the bytes as UTF-8. getJson and readAssetJson both route to readJson.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file shipped in the app's assets; "" when it is missing.
 */
public class AssetsJsonUtils {

    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded only after all reads are done, so a UTF-8 character split
            // across two buffer reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("AssetsJsonUtils", "no asset " + fileName);
            return "";
        }
    }

    public static String getJson(Context context, String fileName) {
        return readJson(context, fileName);
    }

    public static String readAssetJson(Context context, String fileName) {
        return readJson(context, fileName);
    }
}

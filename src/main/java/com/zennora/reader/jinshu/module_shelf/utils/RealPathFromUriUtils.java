package com.zennora.reader.jinshu.module_shelf.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a uri: a content uri's _data column, a file uri's path, or a plain path
 * (a uri without a scheme) as it is.
 */
public class RealPathFromUriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                return uri.toString();
            }
            return uri.toString();
        }
        return uri.getPath() != null ? uri.getPath() : uri.toString();
    }
}

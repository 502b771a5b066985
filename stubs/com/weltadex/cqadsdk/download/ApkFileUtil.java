// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// checks on a downloaded package file.
package com.weltadex.cqadsdk.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkFileUtil {
    /** True when the file is there and the package manager reads it as a package. */
    public static boolean canInstall(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            return false;
        }
        return context.getPackageManager().getPackageArchiveInfo(filePath, 0) != null;
    }

    /** The file's MD5 as lower-case hex, or "" when it can't be read. */
    public static String getFileDigest(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

package com.zennora.reader.jinshu.lib_common.constant;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import java.util.regex.Pattern;

/**
 * Local (txt) book import: how files are reached (plain paths, or document URIs on scoped
 * storage), whether the import pop was shown, and the chapter-title rule for splitting a txt.
 */
public class LocalBookConstant {

    private static final String KEY_IMPORT_POP_SHOWN = "mmkv_key_local_import_pop_shown";
    private static final String KEY_DOCUMENT_ACCESS = "mmkv_key_local_document_access";

    /** A line that opens a chapter: "第十二章 ...", "第3回", "Chapter 5", "序章", "楔子"... */
    private static final Pattern CHAPTER_TITLE = Pattern.compile(
            "^\\s*(第[0-9零〇一二两三四五六七八九十百千万]+[章回节卷集部篇].{0,30}"
                    + "|(?i:chapter)\\s*\\d+.{0,30}"
                    + "|(序章|序言|楔子|引子|尾声|后记|番外)(\\s.{0,30})?)\\s*$");

    private static final int MAX_TITLE_LENGTH = 30;

    /** Access mode chosen for this import: 0 none, 1 files, 2 document URIs. */
    private static int accessMode = 0;

    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * All-files access: granted below R by the storage permission, from R on by the
     * manage-all-files setting.
     */
    public static boolean hasManageStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return hasReadPermission();
    }

    public static boolean hasAllFilesAccess() {
        return hasManageStoragePermission();
    }

    private static boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Files can be read: all-files access, or (on scoped storage) granted document access.
     */
    public static boolean hasStoragePermission() {
        return hasManageStoragePermission() || (isScopedStorage() && hasDocumentAccess());
    }

    /**
     * Scoped storage without all-files access reads books through document URIs.
     */
    public static boolean useDocumentAccess() {
        return isScopedStorage() && !hasManageStoragePermission();
    }

    /**
     * Document access was granted: the app holds a persisted URI permission.
     */
    public static boolean hasDocumentAccess() {
        try {
            return !Utils.getContext().getContentResolver().getPersistedUriPermissions().isEmpty();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The next import goes through document URIs.
     */
    public static void requestDocumentAccess() {
        accessMode = 2;
        MMKVUtils.getInstance().putBoolean(KEY_DOCUMENT_ACCESS, true);
    }

    public static boolean isUriMode() {
        return accessMode == 2 || (accessMode == 0 && MMKVUtils.getInstance().getBoolean(KEY_DOCUMENT_ACCESS, false));
    }

    public static boolean isFileMode() {
        return accessMode == 1 || (accessMode == 0 && hasManageStoragePermission());
    }

    /**
     * The import pop is shown once; true from the second ask on.
     */
    public static boolean isImportPopShown() {
        boolean shown = MMKVUtils.getInstance().getBoolean(KEY_IMPORT_POP_SHOWN, false);
        if (!shown) {
            MMKVUtils.getInstance().putBoolean(KEY_IMPORT_POP_SHOWN, true);
        }
        return shown;
    }

    /**
     * Forgets the access mode chosen for the current import.
     */
    public static void reset() {
        accessMode = 0;
    }

    /**
     * Forgets the import state: access mode, document access and the shown pop.
     */
    public static void clearLocalBook() {
        accessMode = 0;
        MMKVUtils.getInstance().remove(KEY_DOCUMENT_ACCESS);
        MMKVUtils.getInstance().remove(KEY_IMPORT_POP_SHOWN);
    }

    public static boolean isChapterTitle(String line) {
        return !TextUtils.isEmpty(line) && CHAPTER_TITLE.matcher(line).matches();
    }

    /**
     * The line trimmed (full-width spaces too) and cut to MAX_TITLE_LENGTH characters.
     */
    public static String formatChapterTitle(String line) {
        if (line == null) {
            return "";
        }
        String title = line.replace('\u3000', ' ').trim();
        return title.length() > MAX_TITLE_LENGTH ? title.substring(0, MAX_TITLE_LENGTH) : title;
    }
}

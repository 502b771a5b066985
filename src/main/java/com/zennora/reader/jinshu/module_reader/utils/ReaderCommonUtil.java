package com.zennora.reader.jinshu.module_reader.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The reader's shared rules.
 */
public class ReaderCommonUtil {

    /** The answer code of a book the store no longer has (the server answers an unknown book with 404). */
    public static final String OFF_SHELF_CODE = "404";

    /** Whether the server's answer code says the book is off the shelf. */
    public static boolean isOffShelfCode(String code) {
        return OFF_SHELF_CODE.equals(code);
    }

    /** The catalogue entry with that chapter id; null when the list is missing or has none. */
    public static ChapterEntity findChapterById(List<ChapterEntity> chapters, int chapterId) {
        if (chapters != null) {
            for (ChapterEntity chapter : chapters) {
                if (chapter != null && chapter.chapter_id == chapterId) {
                    return chapter;
                }
            }
        }
        return null;
    }

    /** The catalogue entry at that sequence number; null when the list is missing or has none. */
    public static ChapterEntity findChapterBySeq(List<ChapterEntity> chapters, int seqId) {
        if (chapters != null) {
            for (ChapterEntity chapter : chapters) {
                if (chapter != null && chapter.seq_id == seqId) {
                    return chapter;
                }
            }
        }
        return null;
    }

    /** How far the read view may be dragged down (pull to add a bookmark). */
    public static int maxTranslationY = ScreenUtils.dp2px(80.0F);
    private static boolean immersive;
    private static final String KEY_COMMENT_MODE = "mmkv_key_reader_comment_mode";

    /** Whether the book's status code lets it be read (anything but off the shelf). */
    public static boolean checkNetStatusCode(String code) {
        return !isOffShelfCode(code);
    }

    /** The catalogue entry after the one with this seq id, or null. */
    public static ChapterEntity findNextChapter(VolumeAndChapterBean bean, int seqId) {
        return bean == null ? null : findChapterBySeq(bean.getChapters(), seqId + 1);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The reading screen keeps the display on. */
    public static void initWindow(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Hides the status and navigation bars (reading full screen). */
    public static void hideSystemBars(Activity activity) {
        if (activity == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        immersive = true;
    }

    public static void applyImmersive(Activity activity) {
        hideSystemBars(activity);
    }

    /** Shows the bars again (a menu is open). */
    public static void updateStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
        immersive = false;
    }

    public static boolean isImmersiveMode() {
        return immersive;
    }

    /** Paragraph and chapter comments shown in the text (kept for the next book). */
    public static void openCommentMode(Activity activity) {
        MMKVUtils.getInstance().setBoolean(KEY_COMMENT_MODE, true);
    }

    public static void closeCommentMode(Activity activity) {
        MMKVUtils.getInstance().setBoolean(KEY_COMMENT_MODE, false);
    }

    /** The system settings (the page's network-settings entry). */
    public static void openPage(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /** The book's requests still out are dropped when its reading screen closes. */
    public static void releaseBook(int bookId) {
        ReaderRepository.getInstance().cancelReadSummary(bookId);
        ReaderRepository.getInstance().cancelChapterComment(bookId);
    }
}

package com.zennora.reader.jinshu.module_reader.router;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApi;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The reader module's provider, fetched by the other modules at "/reader/moduleApiImpl": the
 * reading history and book details kept in the reader's databases (as JSON for the shelf and
 * history pages), the chapters a local txt book is split into, and the listening player.
 * Database and file calls block: callers run them off the main thread.
 */
@Route(path = "/reader/moduleApiImpl")
public class ReaderApiImpl implements ReaderApi {

    @Override
    public void init(Context context) {
    }

    /** Nothing in the program hands the reader chapters to download through the provider. */
    @Override
    public void downloadChapters(List<Integer> ids, int audioFlag) {
    }

    /** Marks the kept books as collected (status 1) or not. */
    @Override
    public void updateBatchStatus(List<Integer> ids, int status) {
        BookDbRepository repository = BookDbRepository.getInstance();
        for (int id : ids) {
            BookDetailEntity detail = repository.getBookDetail(id);
            if (detail != null) {
                detail.setIs_collect_book(status);
                repository.saveBookDetail(id, detail);
            }
        }
    }

    /** The kept details of the books, as a JSON list. */
    @Override
    public String buildIdsString(List<Integer> ids) {
        List<BookDetailEntity> details = new ArrayList<>();
        for (int id : ids) {
            BookDetailEntity detail = BookDbRepository.getInstance().getBookDetail(id);
            if (detail != null) {
                details.add(detail);
            }
        }
        return AppUtil.getGson().toJson(details);
    }

    /** The chapter's kept text (read from the server or downloaded), else its local split file; "" when neither is there. */
    @Override
    public String getChapterText(int bookId, int chapterId) {
        ChapterContentBean kept = ChapterLoader.readLocalChapter(bookId, chapterId);
        if (kept != null && kept.getContent() != null) {
            return kept.getContent();
        }
        File local = new File(getLocalChapterPath(bookId, chapterId));
        return local.isFile() ? FileUtils.readFile(local) : "";
    }

    /**
     * Saves a chapter split from a local txt book: its text (title line and body, as built) to its
     * chapter file, and its row in the book's catalogue, where the chapter's index is its id and seq.
     */
    @Override
    public void appendChapterTitle(StringBuilder stringBuilder, int bookId, String chapterTitle, int seqId) {
        FileUtils.writeFile(stringBuilder.toString(), getLocalChapterPath(bookId, seqId), false);
        ChapterEntity chapter = new ChapterEntity();
        chapter.id = seqId;
        chapter.chapter_id = seqId;
        chapter.seq_id = seqId;
        chapter.book_id = bookId;
        chapter.name = chapterTitle;
        chapter.word_count = stringBuilder.length();
        BookDbRepository.getInstance().insertChapters(bookId, chapter);
    }

    @Override
    public String getLocalChapterPath(int bookId, int chapterId) {
        return ReaderApplication.getInstance().getFilesDir().getPath() + File.separator + "reader" + File.separator + "local"
                + File.separator + bookId + File.separator + chapterId + ".txt";
    }

    /** True when the server still gives the book's detail. */
    @Override
    public void checkBookStatus(int bookId, DataResult.Result<Boolean> result) {
        ReaderRepository.getInstance().fetchBookDetail(bookId, detail ->
                result.onResult(new DataResult<>(detail.getResponseStatus().isSuccess() && detail.getResult() != null, detail.getResponseStatus())));
    }

    /** The reader has no view to put into another page. */
    @Override
    public View getReaderView(FragmentActivity activity) {
        return null;
    }

    /** The listening player reads the app's foreground state itself. */
    @Override
    public void setForeground(boolean isForeground) {
    }

    /** Stops the listening service (the app restarts, or the voice changes); a later play starts it again. */
    @Override
    public void resetReader() {
        AudioApi.stopService();
    }

    @Override
    public BackgroundColorBean getBackgroundColor() {
        return PageMode.getBackgroundColorBean();
    }

    /** Whether a book is being read aloud. */
    @Override
    public boolean isReading() {
        return AudioApi.isPlaying();
    }

    @Override
    public void stopReader() {
        AudioApi.stop();
    }

    @Override
    public void reportListenTime() {
        ReaderRepository.getInstance().reportListenTime();
    }

    @Override
    public void pauseReader() {
        if (AudioApi.isPlaying()) {
            AudioApi.togglePlay();
        }
    }

    /** Drops the reader's temporary download files. */
    @Override
    public void clearReaderCache() {
        FileUtils.deleteDir(StorageManager.getDownloadTempDir(), false);
    }

    /** A page of the reading (audioFlag 0) or listening (1) history, the latest first, as a JSON list. */
    @Override
    public String getPageJson(int page, int limite, int audioFlag) {
        UserDao dao = UserDbRepository.getInstance().dataBase.userDao();
        return AppUtil.getGson().toJson(audioFlag == 1 ? dao.getRecentTingReadStatusPage(page, limite) : dao.getRecentReadStatusPage(page, limite));
    }

    /** The reading positions of the books (by their listening id when audioFlag is 1), as a JSON list. */
    @Override
    public String buildIdsParams(List<Integer> ids, int audioFlag) {
        UserDao dao = UserDbRepository.getInstance().dataBase.userDao();
        return AppUtil.getGson().toJson(audioFlag == 1 ? dao.getReadStatusByTingBookIds(ids) : dao.getReadStatusByBookIds(ids));
    }

    /** Forgets where the books were read (or listened to, audioFlag 1), which takes them off the history. */
    @Override
    public void deleteHistory(List<Integer> ids, int audioFlag) {
        UserDao dao = UserDbRepository.getInstance().dataBase.userDao();
        if (audioFlag == 1) {
            dao.resetTingReadProgressByBookIds(ids);
        } else {
            dao.resetReadProgressByBookIds(ids);
        }
    }
}

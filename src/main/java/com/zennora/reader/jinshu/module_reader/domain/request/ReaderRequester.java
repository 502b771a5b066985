/*
 * Keeps one MutableResult per kind of answer for the reading and listening screens. Each request
 * method calls the ReaderRepository instance (or, for VIP status, an AppWholeRequester this object
 * owns) and hands the callback's answer to that result with postValue, so screens observe the
 * getters and fire requests independently. Several paths share a result: both unlock calls post to
 * chapterUnlockResult, both buy-kind calls to buyKindResult, both comment fetches to
 * chapterCommentResult, and the purchase and charge getters return one result. Deleting a note and
 * reporting progress drop their answers.
 */
package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.ExchangeGoldUsableBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBuyKindData;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterUnlockData;
import com.zennora.reader.jinshu.module_reader.data.bean.ComingSoonStatusData;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SummarySaveResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceBannerBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;

import java.util.List;

/**
 * The reading and listening screens' requests (ReadBookFragment, ParagraphReviewActivity,
 * AudioReaderActivity): each goes through ReaderRepository and posts its answer to the result the
 * screen observes.
 */
public class ReaderRequester extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Only requestBookDetail posts here. updateBookDetail stores changes without posting, so
     * observers see an edit only on the next request.
     */
    private final MutableResult<DataResult<BookDetailEntity>> bookDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<SummarySaveResultBean>> addSummaryResult = new MutableResult<>();
    /**
     * fetchChapterComments and requestComments both post into this result, so its observers
     * receive the answers of either.
     */
    private final MutableResult<DataResult<ChapterCommentBean>> chapterCommentResult = new MutableResult<>();
    private final MutableResult<DataResult<ReadSummaryBean>> readSummaryResult = new MutableResult<>();
    /**
     * buyChapter and requestUnlockChapter both post here; the second always asks for a single
     * chapter.
     */
    private final MutableResult<DataResult<ChapterUnlockData>> chapterUnlockResult = new MutableResult<>();
    private final MutableResult<DataResult<List<ComicPurchaseBean>>> buyChapterConfigResult = new MutableResult<>();
    private final MutableResult<DataResult<ReaderTaskBean>> readTaskList = new MutableResult<>();
    private final MutableResult<DataResult<ExchangeGoldUsableBean>> exchangeGoldResult = new MutableResult<>();
    /**
     * Carries the new follow flag that followAuthor answers with.
     */
    private final MutableResult<DataResult<Integer>> followAuthorResult = new MutableResult<>();
    private final MutableResult<DataResult<VolumeAndChapterBean>> chapterListResult = new MutableResult<>();
    private final MutableResult<DataResult<List<GuessLikeBookBean>>> guessLikeResult = new MutableResult<>();
    private final MutableResult<DataResult<VoiceBannerBean>> voiceBannerResult = new MutableResult<>();
    private final MutableResult<DataResult<ComingSoonStatusData>> comingSoonStatusResult = new MutableResult<>();
    private final MutableResult<DataResult<ComingSoonStatusData>> reserveResult = new MutableResult<>();
    private final MutableResult<DataResult<AudioResp.DataBean>> voiceListResult = new MutableResult<>();
    private final MutableResult<DataResult<List<BookInfoBean>>> recommendResult = new MutableResult<>();

    /**
     * The repository is looked up through getInstance on each call instead of being kept in a
     * field.
     */
    private static ReaderRepository repository() {
        return ReaderRepository.getInstance();
    }

    public MutableResult<DataResult<BookDetailEntity>> getBookDetailResult() {
        return bookDetailResult;
    }

    public MutableResult<DataResult<SummarySaveResultBean>> getAddSummaryResult() {
        return addSummaryResult;
    }

    public MutableResult<DataResult<ChapterCommentBean>> getChapterCommentResult() {
        return chapterCommentResult;
    }

    public MutableResult<DataResult<ReadSummaryBean>> getReadSummaryResult() {
        return readSummaryResult;
    }

    public MutableResult<DataResult<ChapterUnlockData>> getChapterUnlockResult() {
        return chapterUnlockResult;
    }

    public MutableResult<DataResult<List<ComicPurchaseBean>>> getBuyChapterConfigResult() {
        return buyChapterConfigResult;
    }

    public MutableResult<DataResult<ReaderTaskBean>> getReadTaskList() {
        return readTaskList;
    }

    public MutableResult<DataResult<ExchangeGoldUsableBean>> getExchangeGoldResult() {
        return exchangeGoldResult;
    }

    public MutableResult<DataResult<Integer>> getFollowAuthorResult() {
        return followAuthorResult;
    }

    public MutableResult<DataResult<VolumeAndChapterBean>> getChapterListResult() {
        return chapterListResult;
    }

    public MutableResult<DataResult<List<GuessLikeBookBean>>> getGuessLikeResult() {
        return guessLikeResult;
    }

    public MutableResult<DataResult<VoiceBannerBean>> getVoiceBannerResult() {
        return voiceBannerResult;
    }

    public MutableResult<DataResult<ComingSoonStatusData>> getComingSoonStatusResult() {
        return comingSoonStatusResult;
    }

    public MutableResult<DataResult<ComingSoonStatusData>> getReserveResult() {
        return reserveResult;
    }

    /** The details kept in the reader's database, then the server's when they differ. */
    public void requestBookDetail(int bookId) {
        repository().loadBookDetail(bookId, bookDetailResult::postValue);
    }

    /** Stores the details the screen changed (buy kind, follow and shelf flags). */
    public void updateBookDetail(BookDetailEntity bookDetail) {
        // A null entity is ignored instead of being passed on. Nothing is posted either way,
        // because the save takes no callback.
        if (bookDetail != null) {
            repository().saveBookDetailAsync(bookDetail);
        }
    }

    /** Saves a paragraph note; seq is "start:end" of the selected text. */
    public void addSummary(String bookId, String chapterId, String authorId, String content, String seq) {
        // The answer, with the saved note's result, goes to addSummaryResult.
        repository().requestSaveSummary(bookId, chapterId, authorId, content, seq, addSummaryResult::postValue);
    }

    public void deleteSummary(String id) {
        // The callback ignores the answer, so observers learn nothing from a delete.
        repository().requestDeleteSummary(id, result -> { });
    }

    public void fetchChapterComments(int bookId, int chapterId, int limit) {
        // The answer lands in chapterCommentResult, which requestComments also fills.
        repository().fetchChapterComment(bookId, chapterId, limit, chapterCommentResult::postValue);
    }

    /** The paragraph notes of the chapter just opened. */
    public void fetchChapterDetail(int bookId, int chapterId) {
        // The notes arrive in readSummaryResult, one answer per opened chapter.
        repository().fetchReadSummary(bookId, chapterId, readSummaryResult::postValue);
    }

    public void uploadReadProgress(int bookId, int chapterId, int chapterOffset, int innerChapterIndex,
                                   int chapterPageCount, int lastChapterSeqId, String lastReadTime, float percent,
                                   int maxChapterSeqId, int readChapterId, int volumeChapterId, long volumeChapterOffset,
                                   int type) {
        // Forwards all thirteen values in the same order. The answer is dropped, so observers are
        // not told whether the report was stored.
        repository().reportReadProgress(bookId, chapterId, chapterOffset, innerChapterIndex, chapterPageCount,
                lastChapterSeqId, lastReadTime, percent, maxChapterSeqId, readChapterId, volumeChapterId,
                volumeChapterOffset, type, result -> { });
    }

    /** Buys chapterNum chapters from chapterId on. */
    public void buyChapter(int bookId, int chapterId, int chapterNum, String buyKind) {
        // A buy of several chapters answers through the same chapterUnlockResult as a single
        // unlock.
        repository().requestChapterUnlock(bookId, chapterId, chapterNum, buyKind, chapterUnlockResult::postValue);
    }

    /** The purchase choices (how many chapters for how much) of the buy dialog. */
    public void fetchPurchaseConfig(int bookId) {
        // The list of purchase choices is posted as one List in buyChapterConfigResult.
        repository().fetchComicPurchases(bookId, buyChapterConfigResult::postValue);
    }

    public void loadTasks() {
        // completeSpecialTask calls this too, so readTaskList is refreshed after a special task is
        // done.
        repository().fetchReaderTask(readTaskList::postValue);
    }

    /** Spends gold on a chapter exchange offer (action 1). */
    public void exchangeChapter(int action, int exchangeId) {
        // This uses the same repository call as requestGoldExchangeInfo, but posts to
        // exchangeGoldResult instead of exchangeGoldListResult. That keeps an exchange's answer
        // apart from the list's.
        repository().fetchGoldExchange(action, exchangeId, exchangeGoldResult::postValue);
    }

    /** Follows the book's author (the follow area of the cover page); the answer is the new follow flag. */
    public void requestAuthorInfo(long authorUserId) {
        // The new follow flag, as an Integer, is posted to followAuthorResult.
        repository().followAuthor(authorUserId, followAuthorResult::postValue);
    }

    /** The voices a chapter can be read in (its listening answer's audio_info), in the voice of key. */
    public MutableResult<DataResult<AudioResp.DataBean>> getVoiceListResult() {
        return voiceListResult;
    }

    /** Books recommended on the listening page. */
    public MutableResult<DataResult<List<BookInfoBean>>> getRecommendResult() {
        return recommendResult;
    }

    public void requestVoiceList(int bookId, int chapterId, String key) {
        // The chapter's listening answer goes to voiceListResult, read through getVoiceListResult.
        repository().fetchAudioChapter(bookId, chapterId, key, voiceListResult::postValue);
    }

    public void requestChapterList(int bookId) {
        // The answer is the book's volumes with their chapters, posted to chapterListResult.
        repository().loadVolumesAndChaptersAsync(bookId, true, chapterListResult::postValue);
    }

    public void requestGuessLike(int bookId, int offset, int limit) {
        // offset and limit page the guesses, and each page replaces the result's value.
        repository().fetchGuessLike(bookId, offset, limit, guessLikeResult::postValue);
    }

    public void requestVoiceBanner() {
        repository().fetchVoiceBanner(voiceBannerResult::postValue);
    }

    /** Whether the coming-soon audio is reserved (status 0: not yet). */
    public void refreshAudioState() {
        // The status is posted to comingSoonStatusResult.
        repository().fetchComingSoon(comingSoonStatusResult::postValue);
    }

    public void reserveAudio() {
        // This answers in its own reserveResult, so a reserve answer is not mistaken for a status
        // refresh, though both carry ComingSoonStatusData.
        repository().fetchComingSoonSet(reserveResult::postValue);
    }

    // The reading screen's other requests and results.
    private final MutableResult<DataResult<BookBuyKindData>> buyKindResult = new MutableResult<>();
    private final MutableResult<DataResult<BookDetailEntity>> collectResult = new MutableResult<>();
    private final MutableResult<DataResult<ReaderQuitPopBean>> quitPopResult = new MutableResult<>();
    private final MutableResult<DataResult<ExchangeVipData>> exchangeVipResult = new MutableResult<>();
    private final MutableResult<DataResult<ExchangeGoldUsableBean>> exchangeGoldListResult = new MutableResult<>();
    private final MutableResult<DataResult<Object>> highEcpmResult = new MutableResult<>();
    private final MutableResult<DataResult<Object>> chargeResult = new MutableResult<>();
    private final MutableResult<DataResult<ReaderTaskBean.ReadSpecialTaskBean>> specialTaskResult = new MutableResult<>();
    public final MutableResult<DataResult<ReaderTaskBean.ReadSpecialTaskBean>> rewardResult = new MutableResult<>();
    /**
     * Owned by this requester. The two VIP members below only delegate to it.
     */
    private final AppWholeRequester appWholeRequester = new AppWholeRequester();

    public MutableResult<DataResult<BookBuyKindData>> getBuyKindResult() {
        return buyKindResult;
    }

    /** How the book's chapters are bought (the buy-kind answer). */
    public void loadBuyKind(int bookId) {
        // This and requestAdTask make the same repository call and post to the same buyKindResult;
        // they differ only in the buyKind sent.
        repository().requestReadTaskReward(bookId, "", buyKindResult::postValue);
    }

    /** Unlocking a chapter by an ad: the buy kind "point2ad" for the book. */
    public void requestAdTask(int bookId, String buyKind) {
        repository().requestReadTaskReward(bookId, buyKind, buyKindResult::postValue);
    }

    public void requestUnlockChapter(int bookId, int chapterId, boolean autoBuy, String buyKind) {
        // Only chapterId is unlocked (a count of 1). The answer arrives like buyChapter's, in
        // chapterUnlockResult.
        repository().requestChapterUnlock(bookId, chapterId, 1, buyKind, chapterUnlockResult::postValue);
    }

    public MutableResult<DataResult<BookDetailEntity>> getCollectResult() {
        return collectResult;
    }

    /** Whether the book is on the shelf; the answer carries the action it was asked for as its code. */
    public void requestCollectState(int bookId, String action) {
        // The answer arrives in collectResult, read through getCollectResult.
        repository().fetchCollectStatus(bookId, action, collectResult::postValue);
    }

    public MutableResult<DataResult<ReaderQuitPopBean>> getQuitPopResult() {
        return quitPopResult;
    }

    public void requestQuitPop(int bookId, int visitTime, int seqId) {
        // reportReadDuration also lands here, so quitPopResult gets answers from both.
        repository().fetchQuitPop(bookId, visitTime, seqId, quitPopResult::postValue);
    }

    public MutableResult<DataResult<ExchangeVipData>> exchangeResult() {
        return exchangeVipResult;
    }

    /** The VIP time the gold task gives. */
    public void receiveGoldReward() {
        // The VIP answer goes to exchangeVipResult, whose getter is exchangeResult.
        repository().fetchGiveVip(exchangeVipResult::postValue);
    }

    public MutableResult<DataResult<ExchangeGoldUsableBean>> getExchangeGoldListResult() {
        return exchangeGoldListResult;
    }

    /** What the reader's gold can be exchanged for (action 1: the list). */
    public void requestGoldExchangeInfo() {
        // Action 1 with exchangeId 0 asks for the list; exchangeChapter uses the same call with
        // its own values.
        repository().fetchGoldExchange(1, 0, exchangeGoldListResult::postValue);
    }

    public MutableResult<DataResult<Object>> getHighEcpmResult() {
        return highEcpmResult;
    }

    public MutableResult<DataResult<Object>> getPurchaseResult() {
        // This returns the same result as getChargeResult, so observers of either see the same
        // answers.
        return chargeResult;
    }

    public MutableResult<DataResult<Object>> getChargeResult() {
        return chargeResult;
    }

    public MutableResult<DataResult<ReaderTaskBean.ReadSpecialTaskBean>> getSpecialTaskList() {
        return specialTaskResult;
    }

    /** Claims the exclusive reading task's reward for the seconds read. */
    public void finishReadTask(int taskId, int readSeconds, int bookId) {
        // The answer goes to specialTaskResult, read through getSpecialTaskList.
        repository().requestTaskReward(taskId, readSeconds, 0, specialTaskResult::postValue);
    }

    /** A special task done elsewhere (its deep link): the task list is asked for again. */
    public void completeSpecialTask() {
        // Nothing is posted to a result of its own; the refreshed task list arrives in
        // readTaskList.
        loadTasks();
    }

    /** The seconds read of the book, on leaving it: the quit pop's answer (books to read next), which the screen shows or leaves on. */
    public void reportReadDuration(int bookId, int readSeconds, int seqId) {
        // readSeconds is passed as the quit pop's visitTime, so the answer arrives in
        // quitPopResult.
        requestQuitPop(bookId, readSeconds, seqId);
    }

    public void requestComments(int type, int bookId, long since) {
        // Posts into the same chapterCommentResult as fetchChapterComments.
        repository().fetchChapterComment(bookId, 0, type, chapterCommentResult::postValue);
    }

    public MutableResult<DataResult<VipStatusData>> vipStatusResult() {
        // This is the owned AppWholeRequester's result, not a field of this class.
        return appWholeRequester.getVipStatusResult();
    }

    public void requestVipStatus() {
        // The answer arrives in the result vipStatusResult returns.
        appWholeRequester.requestVipStatus();
    }
}

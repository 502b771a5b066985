/*
 * Builds analytics events for the reader, the book detail page, the catalogue, collections and the
 * audio player, and hands each one to the NewStat singleton. Most methods follow the same path.
 * They put ids and flags into a fresh JSONObject and usually swallow any exception from that step.
 * They then pass page, position and item codes plus the current time to reportClick, recordShow,
 * reportPosEvent or reportCustomPosEvent. Instance methods are reached through getInstance, while
 * the static audio reporters, CollectionResult and several instance methods read the shared static
 * extSourceId, which stays null until setExtSourceId is called. reportAudioDuration also reads and
 * then resets the play start time held in AudioReportGlobalData, so each call measures only the
 * span since its own previous successful call.
 */
package com.zennora.reader.jinshu.module_reader.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读器数据上报
 */
public class ReaderStat {

    /**
     * Private so the only instance is the one held by StatHolder. The class keeps no per-instance
     * state, only the static source id, so every method behaves the same whichever caller reaches
     * it.
     */
    private ReaderStat() {
    }

    /**
     * Holder class: the JVM creates INSTANCE when StatHolder is first initialized, on the first
     * getInstance call or direct access to the public field. This gives lazy creation that is
     * thread-safe without explicit locking.
     */
    public static final class StatHolder {
        public static final ReaderStat INSTANCE = new ReaderStat();
    }

    public static ReaderStat getInstance() {
        return StatHolder.INSTANCE;
    }

    /**
     * Source id shared by the static audio reporters, CollectionResult, reportAudioChapterType,
     * reportAddShelf, the top-ad reporters and the audio play reporters. It is written only
     * through setExtSourceId, stays null until then, and each later call replaces it for every
     * following event. Methods that take their own extSourceId parameter shadow this field and
     * never read it.
     */
    public static String extSourceId;

    /**
     * CollectionResult reads the id through this getter, so its gold events carry the same source
     * id as the audio events sent from this class.
     */
    public static String getExtSourceId() {
        return extSourceId;
    }

    /**
     * The position code is registered with NewStat before the exposure event goes out with a null
     * source id. The send sits outside the try, so it runs even if building the payload failed.
     */
    public void reportBookExposure(long book_id) {
        NewStat.getInstance().addPosCode("wkr35901");
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().reportPosEvent(null, "wkr359", "wkr35901", "wkr270101", System
                .currentTimeMillis(), object);
    }

    /**
     * The try also wraps the send here, so an exception thrown inside NewStat is swallowed as
     * well. The fifth argument is an empty string, where most other reporters pass null.
     */
    public void reportBookClickEvent(long book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            NewStat.getInstance().recordShow(null, "wkr359", "wkr35901", "wkr3590101", "", System
                    .currentTimeMillis(), object);
        } catch (Exception ignoredException) {

        }

    }


    /**
     * Same shape as the method above but under position wkr35902 and through reportClick. The send
     * again sits inside the try.
     */
    public void reportBookShowEvent(long book_id) {
        JSONObject object = new JSONObject();
        try {

            object.put("book_id", book_id);
            NewStat.getInstance().reportClick(null, "wkr359", "wkr35902", "wkr3590201", "",
                    System
                    .currentTimeMillis(), object);
        } catch (Exception ignoredException) {

        }
    }

    /**
     * No guard on book_id, so zero or negative ids are sent as given. The send runs after the try
     * whether or not the put succeeded.
     */
    public void reportBookEnter(long book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().reportClick(null, "wkr359", "wkr35901", "wkr3590102", null, System
                .currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param type 上报的状态类型
     */
    public void reportBookStatus(String ext_source_id , long book_id,int type) {
        // The source id comes from the argument, not from the static field. Neither book_id nor
        // type is checked, so both are reported exactly as passed.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("type", type);
            NewStat.getInstance().reportPosEvent(ext_source_id, "wkr27", "wkr2701", "wkr27010626", System
                    .currentTimeMillis(), object);
        } catch (Exception ignored){

        }
    }

    /** The catalogue pop was shown. */
    public void reportChapterListShow(String ext_source_id, int book_id) {
        // The five catalogue reporters share reportCatalogue under page wkr27 and position wkr2701
        // and differ only in item code. A value of -1 marks chapter_id or type as absent.
        reportCatalogue(ext_source_id, "reader_catalogue_show", book_id, -1, -1);
    }

    public void reportChapterTabClick(String ext_source_id, int book_id) {
        reportCatalogue(ext_source_id, "reader_catalogue_chapter_tab", book_id, -1, -1);
    }

    public void reportBookMarkTabClick(String ext_source_id, int book_id) {
        reportCatalogue(ext_source_id, "reader_catalogue_mark_tab", book_id, -1, -1);
    }

    public void reportChapterClick(String ext_source_id, int book_id, int chapter_id) {
        reportCatalogue(ext_source_id, "reader_catalogue_chapter", book_id, chapter_id, -1);
    }

    /** type 0: ascending, 1: descending. */
    public void reportSequenceChange(String ext_source_id, int book_id, int type) {
        reportCatalogue(ext_source_id, "reader_catalogue_sequence", book_id, -1, type);
    }

    /**
     * chapter_id and type are added only when non-negative, so the -1 from the wrappers drops
     * them, while book_id is always present. Example: reportChapterClick(src, 10, 25) sends
     * {book_id:10, chapter_id:25}, and reportSequenceChange(src, 10, 1) sends {book_id:10,
     * type:1}. A chapter id of 0 is kept because the test is >= 0.
     */
    private void reportCatalogue(String ext_source_id, String itemCode, int book_id, int chapter_id, int type) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            if (chapter_id >= 0) {
                object.put("chapter_id", chapter_id);
            }
            if (type >= 0) {
                object.put("type", type);
            }
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().reportClick(ext_source_id, "wkr27", "wkr2701", itemCode, null,
                System.currentTimeMillis(), object);
    }

    /**
     * 删除
     * @param book_id
     */
    public void reportBookRemove(long book_id) {
        // A non-positive id ends the call before any payload is built or any event is sent.
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(null, "wkr359", "wkr35901", "wkr3590103", null,
                System.currentTimeMillis(), object);
    }

    /**
     * 打包
     * @param book_id
     * @param upack
     * @param cpack
     * @param detailBookId
     */
    public void reportBookPacked(long book_id, String upack, String cpack, long detailBookId) {
        // upak and cpak are passed through as given. With org.json, put with a null value removes
        // the key, so a null pack string leaves that key out. detail_book_id is stored as a number
        // here.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("upack", upack);
            object.put("cpack", cpack);
            object.put("detail_book_id", detailBookId);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().recordShow(null, "wkr359", "wkr35903", "wkr3590301", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param upack
     * @param cpack
     * @param detailBookId
     */
    public void reportPackBookSubmit(long book_id, String upack, String cpack, long detailBookId) {
        // The comic position code is registered before the payload is built. detail_book_id is
        // concatenated into a string, whereas reportBookPacked sends the same field as a number,
        // so each receiver sees a different JSON type.
        NewStat.getInstance().addComicPosCode("wkr35903");
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("upack", upack);
            object.put("cpack", cpack);
            object.put("detail_book_id", ""+detailBookId);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(null, "wkr359", "wkr35903", "wkr3590301", null,
                System.currentTimeMillis(), object);
    }

    public void reportPackBookClick(long book_id) {
        JSONObject object = new JSONObject();
        // The JSONObject is created before the guard, so a non-positive id just discards it and
        // nothing is sent.
        if (book_id <= 0) {
            return;
        }
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(null, "wkr359", "wkr35903", "wkr3590302", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param bookId
     */
    public void reportBookIdSubmit(String extSourceId,int bookId) {
        // reportBookIdSubmit and reportBookIdShow send the identical page, position and item
        // codes. This one uses recordShow and the other uses reportClick. Both skip ids of zero or
        // less.
        if (bookId <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
        } catch (Exception ignored) {

        }
        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250199", "wkr2501033", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param bookId
     */
    public void reportBookIdShow(String extSourceId,int bookId) {
        if (bookId <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
        } catch (Exception ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250199", "wkr2501033", null,
                System.currentTimeMillis(), object);
    }
    /**
     * @param book_id
     */
    public void reportBookCollect(String extSourceId, int book_id) {
        // No guard on book_id. Catching Throwable means even errors, not just exceptions, during
        // payload building are ignored before the click is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (Throwable ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr2509", "wkr2509023", null,
                System.currentTimeMillis(), object);
    }

    public void reportItemClick(String extSourceId, String pageCode, String posCode, String itemCode) {
        // Only the caller's codes go out, with an empty string as the fifth argument and a null
        // payload, so no book id is attached to this event.
        NewStat.getInstance().reportClick(extSourceId, pageCode, posCode, itemCode, "",
                System.currentTimeMillis(), null);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorTagSubmit(String extSourceId,BookDetailEntity detailEntity) {
        // The six author reporters share this guard. A null entity, a book id of zero or less, or
        // an author user id of exactly 0 ends the call, but a negative author id still passes.
        // They differ only in codes and in choosing recordShow or reportClick.
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        // Same codes as reportAuthorTagShow below; only the NewStat method differs.
        NewStat.getInstance().recordShow(extSourceId, "wkr359", "wkr35901", "wkr3590105", null, System.currentTimeMillis(), object);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorTagShow(String extSourceId,BookDetailEntity detailEntity) {
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        NewStat.getInstance().reportClick(extSourceId, "wkr359", "wkr35901", "wkr3590105", null, System.currentTimeMillis(), object);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorUserFollowClick(String extSourceId,BookDetailEntity detailEntity) {
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        // Follow-click and follow report share codes wkr250219/wkr25021901. Submit and click below
        // share wkr25021902, each pair split by reportClick versus recordShow.
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250219", "wkr25021901", null, System.currentTimeMillis(), object);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorUserFollow(String extSourceId,BookDetailEntity detailEntity) {
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250219", "wkr25021901", null, System.currentTimeMillis(), object);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorUserSubmit(String extSourceId,BookDetailEntity detailEntity) {
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250219", "wkr25021902", null, System.currentTimeMillis(), object);
    }

    /**
     * @param detailEntity
     */
    public void reportAuthorUserClick(String extSourceId,BookDetailEntity detailEntity) {
        if (detailEntity == null || detailEntity.getId() <= 0 || detailEntity.getAuthor_user_id() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", detailEntity.getId());
            object.put("author_user_id", detailEntity.getAuthor_user_id());
        } catch (Throwable ignored) {

        }


        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250219", "wkr25021902", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookDislike(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250196", "wkr25019604", null,
                System.currentTimeMillis(), object);
    }

    /**
     * 书籍评分
     * @param book_id
     * @param detailEntity 提供分数
     */
    public void reportBookScore(String extSourceId,int book_id, BookDetailEntity detailEntity) {
        // Both the argument id and the entity's own id must be positive. The entity supplies only
        // the grade, while book_id in the payload comes from the argument.
        if (book_id <= 0 || detailEntity == null || detailEntity.getId() <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // DecimalFormat("0.0") keeps exactly one decimal and at least one integer digit, so a
            // grade of 7.86 is sent as "7.9" and 8 as "8.0". If formatting throws, the catch skips
            // both score and book_id, because book_id is put after it.
            object.put("score", new DecimalFormat("0.0").format(detailEntity.getGrade()));
            object.put("book_id", book_id);
        } catch (Exception ignored) {

        }
        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250198", "wkr25019801", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param uuid
     * @param pageCode
     * @param book_id
     * @param cont_id 章节id
     */
    public void reportChapterRead(String uuid,String pageCode, int book_id, int cont_id) {
        // Both the book and chapter id must be positive, otherwise nothing is sent.
        if (book_id <= 0 || cont_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("chapter_id", cont_id);
        } catch (Throwable ignored) {

        }


        // The position code is null and the page code comes from the caller. The uuid argument
        // fills the source-id slot.
        NewStat.getInstance().reportPosEvent(uuid, pageCode, null, "wkr270101", System.currentTimeMillis(), object);
    }


    /**
     * @param book_id
     */
    public void reportBookAction(String extSourceId,int book_id, int book_tag, int select) {
        // No guards on any argument. book_tag is sent under the key action and select under
        // status, through reportCustomPosEvent with a null fifth argument.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("action", book_tag);
            object.put("status", select);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().reportCustomPosEvent(extSourceId, "wkr27", "wkr2701", "wkr27010881", null,
                System.currentTimeMillis(), object);
    }

    public void reportBookShelfStatus(String extSourceId, int bookId, int status) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
            object.put("status", status);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().reportCustomPosEvent(extSourceId, "wkr27", "wkr2701", "wkr27010882", null,
                System.currentTimeMillis(), object);
    }

    /**
     * 获得金币上报
     * @param bookId
     * @param gold 获得的金币数
     * @param pageCode
     * @param positionCode
     * @param itemCode
     */
    public void reportGoldGain(String extSourceId,int bookId, int gold,String pageCode, String positionCode, String itemCode) {
        // All three codes come from the caller. CollectionResult fixes them according to its type,
        // and gold is sent unchecked.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
            object.put("gold", gold);
        } catch (JSONException ignored) {

        }
        NewStat.getInstance().reportCustomPosEvent(extSourceId, pageCode, positionCode, itemCode, null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookSubscribeEnter(String extSourceId,int book_id) {
        // The entry reporters down to reportBookSearchEnter, plus reportBookSort, share page
        // wkr379 and position wkr37901 and differ by item code. All of them skip non-positive book
        // ids, and all use reportClick except reportBookCatalogEnter, which uses recordShow.
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr379", "wkr37901", "wkr3790104", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookRecommendEnter(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr379", "wkr37901", "wkr3790107", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param chapter_id
     */
    public void reportBookChapterEnter(String extSourceId,int book_id, int chapter_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            // chapter_id is not checked, so 0 or negative values are sent as given.
            object.put("chapter_id", chapter_id);
        } catch (JSONException ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr379", "wkr37901", "wkr3790105", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookShelfEnter(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().reportClick(extSourceId, "wkr379", "wkr37901", "wkr3790103", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookCatalogEnter(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }


        NewStat.getInstance().recordShow(extSourceId, "wkr379", "wkr37901", "wkr3790101", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookSearchEnter(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr379", "wkr37901", "wkr3790102", null, System.currentTimeMillis(), object);
    }


    /**
     * @param book_id
     * @param collection_id
     */
    public void reportCollectionAdd(String extSourceId,int book_id, int collection_id, String upak, String cpak) {
        // addComicPosCode runs before the guard, so the position is registered even when the call
        // then returns without reporting.
        NewStat.getInstance().addComicPosCode("wkr250208");
        // The call returns only when both ids are non-positive. Example: book_id 0 and
        // collection_id 12 sends only collection_id, plus upak and cpak, with no book_id key.
        if (book_id <= 0 && collection_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (book_id > 0) {
                object.put("book_id", book_id);
            }
            if (collection_id > 0) {
                object.put("collection_id", collection_id);
            }

            object.put("upak", upak);
            object.put("cpak", cpak);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250208", "wkr25020801", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookCollectionShare(String extSourceId,int book_id) {
        // Share, cancel, pack, add and the two collection-add reporters all use position wkr250208
        // and differ only by item code and NewStat method.
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250208", "wkr25020804", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookCollectionCancel(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250208", "wkr25020805", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookCollectionPack(String extSourceId,int book_id, String upak, String cpak) {
        // As in reportCollectionAdd, the position is registered before the guard can return.
        NewStat.getInstance().addComicPosCode("wkr250208");
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("upak", upak);
            object.put("cpak", cpak);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250208", "wkr25020803", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookCollectionAdd(String extSourceId,int book_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        // Two events are sent in order. First a click, then, after registering the position code,
        // a position event whose separate payload carries type 2 and the book id.
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250208", "wkr25020802", null,
                System.currentTimeMillis(), object);

        NewStat.getInstance().addPosCode("wkr250208");
        JSONObject posExt = new JSONObject();
        try {
            posExt.put("type",2);
            posExt.put("book_id", book_id);
        } catch (Exception ignored){

        }

        NewStat.getInstance().reportPosEvent(extSourceId, "wkr25", "wkr250208","wkr270101", System
                .currentTimeMillis(), posExt);
    }

    /**
     * @param book_id
     * @param chapter_id
     */
    public void reportChapterShare(String extSourceId,int book_id, int chapter_id) {
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("chapter_id", chapter_id);
        } catch (Exception ignored) {

        }
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250221", "wkr25022101", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param collection_id
     */
    public void reportBookCollectionSubmit(String extSourceId,int book_id, int collection_id, String upak, String cpak) {
        // Same payload rules as reportCollectionAdd, but sent through recordShow and without
        // registering the position code first.
        if (book_id <= 0 && collection_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (book_id > 0) {
                object.put("book_id", book_id);
            }
            if (collection_id > 0) {
                object.put("collection_id", collection_id);
            }

            object.put("upak", upak);
            object.put("cpak", cpak);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250208", "wkr25020801", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param sort
     */
    public void reportBookSort(String uuid, int book_id, int sort) {
        // The first argument fills the source-id slot. sort is sent unchecked.
        if (book_id <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("sort", sort);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(uuid, "wkr379", "wkr37901", "wkr3790106", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookFavorite(String extSourceId,int book_id) {
        // No guard on book_id here or in the next three reporters, so any value is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250204", "wkr25020401", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookFavoriteSubmit(String extSourceId,int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250204", "wkr25020401", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportBookSubscribe(String extSourceId,int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250203", "wkr2501034", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param book_id 书籍id
     * @param txt
     */
    public void reportBookTxtSubmit(String extSourceId,int book_id, String txt) {
        // A null txt drops the key under org.json's put, so the event then carries only book_id.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("txt", txt);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250205", "wkr25020501", null,
                System.currentTimeMillis(), object);
    }

    /**
     * @param bookId
     */
    public void reportBookOpen(String extSourceId,int bookId) {
        if (bookId <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
        } catch (JSONException ignored) {

        }

        NewStat.getInstance().recordShow(extSourceId, "wkr25", "wkr250201", "wkr25020101", null, System
                .currentTimeMillis(), object);
    }

    /**
     * 章节目录点击
     */
    public void reportBookChapterTap(String extSourceId,int book_id) {
        // No guard on book_id before the click is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }


        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250202", "wkr25020201", null,
                System.currentTimeMillis(), object);
    }

    public void reportRecommendBookClick(String extSourceId, BookDetailEntity itemRecommend) {
        // A null entity ends the call before the comic position code is registered.
        if (itemRecommend == null) {
            return;
        }
        NewStat.getInstance().addComicPosCode("wkr250173");
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", itemRecommend.getId());
        } catch (Exception ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr250173", "wkr25017308", null,
                System.currentTimeMillis(), object);
    }

    public void reportRecommendChapterClick(String extSourceId, int bookId, int chapterId) {
        JSONObject object = new JSONObject();
        try {
            // The keys are spelled bookId and chapterId here, not the book_id and chapter_id used
            // elsewhere in this class, so consumers of this item code must match that spelling.
            object.put("bookId", bookId);
            object.put("chapterId", chapterId);
        } catch (Throwable ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr368", "wkr36801", "wkr3680103", null,
                System.currentTimeMillis(), object);
    }

    public void reportRecommendCardClick(String extSourceId, String card_type_id, int total, int position) {
        JSONObject object = new JSONObject();
        try {
            // A null card_type_id removes that key, so the event then carries only total and
            // position.
            object.put("card_type_id", card_type_id);
            object.put("total", total);
            object.put("position", position);
        } catch (Throwable ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr368", "wkr36801", "wkr3680102", null,
                System.currentTimeMillis(), object);
    }

    public void reportSuccessResult(String extSourceId, String pageCode, int type) {
        JSONObject object = new JSONObject();
        try {
            // putOpt skips null names or values; a boxed int is never null, so success is always
            // set. This is the one reporter that logs a payload error instead of ignoring it.
            object.putOpt("success", type);
        } catch (JSONException e) {
            LogUtils.error(e.toString());
        }

        NewStat.getInstance().reportPosEvent(extSourceId, pageCode, "wkr250213", "wkr25021302",
                System.currentTimeMillis(), object);
    }

    public void reportPageItemClick(String extSourceId, String pageCode) {
        // The page code comes from the caller, the position and item codes are fixed, and the
        // payload is null.
        NewStat.getInstance().reportClick(extSourceId, pageCode, "wkr35905", "wkr3590508", null,
                System.currentTimeMillis(), null);
    }

    public void reportPrizeStatus(String extSourceId, String pageCode, int status, int prize_type) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("prize_type", prize_type);
        } catch (Throwable ignored) {
        }

        // status and prize_type are sent unchecked under the caller's page code.
        NewStat.getInstance().reportPosEvent(extSourceId, pageCode, "wkr2501", "wkr2501036",
                System.currentTimeMillis(), object);
    }

    /**
     * 章节曝光
     * @param extSourceId
     * @param pageCode
     * @param posCode
     * @param bookId
     * @param chapterId
     */
    public void reportChapterExposure(String extSourceId, String pageCode, String posCode, int bookId, int chapterId) {
        // The guard comes before addPosCode, so a non-positive book id neither registers the
        // position nor reports. chapter_id is not checked.
        if (bookId <= 0) {
            return;
        }
        // The caller's position code is both registered and used as the event position.
        NewStat.getInstance().addPosCode(posCode);
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
            object.put("chapter_id", chapterId);
        } catch (Throwable ignored) {

        }

        NewStat.getInstance().reportPosEvent(extSourceId, pageCode, posCode, "wkr270101", System
                .currentTimeMillis(), object);
    }

    /**
     * @param book_id
     * @param chapter_id
     * @param type
     */
    public void reportAudioChapterType(long book_id, long chapter_id, int type) {
        // The fixed position code is registered first. The event uses the static source id and is
        // sent inside the try, so an exception from NewStat is swallowed too.
        NewStat.getInstance().addPosCode("wkr181017");
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
            object.put("chapter_id", chapter_id);
            object.put("type", type);
            NewStat.getInstance().reportPosEvent(extSourceId, "wkr181", "wkr181017", "wkr270101", System.currentTimeMillis(), object);
        } catch (Exception ex) {

        }

    }

    /**
     * 播放器实际已播放的音频时长，单次上报的时长最多按 22 秒计
     */
    public static void reportAudioDuration() {
        try {
            // Without a playing item nothing is reported and the stored start time is left
            // unchanged.
            AudioInfo item = AudioApi.getPlayingAudioInfo();
            if (item == null) {
                return;
            }
            long startTime = AudioReportGlobalData.getInstance().getStartTime();
            // A start time of zero or less means none has been recorded. Returning here also skips
            // the reset below, so the start time stays unset.
            if(startTime<=0){
                return;
            }
            long endTime = System.currentTimeMillis();
            // Clamp the measured span: start 1,000,000 and end 1,030,000 gives 30,000, which is
            // over 22,000, so start becomes 1,008,000 and duration 22,000.
            if (endTime - startTime > 22 * 1000) {
                startTime = endTime - 22 * 1000;
            }
            // max_progress_duration is raised to at least the clamped span. A stored 15,000 with a
            // span of 22,000 sends 22,000, and a stored 40,000 sends 40,000.
            long pauseTime = AudioReportGlobalData.getInstance().getMaxProgressDuration();
            if (pauseTime < endTime - startTime) {
                pauseTime = endTime - startTime;
            }
            JSONObject object = new JSONObject();
            // Read once and used both as the local_time field and as the event time passed to
            // reportPosEvent, so the two always match.
            long local_time = System.currentTimeMillis();
            int book_id = item.getBookId();
            int ting_book_id = item.getTingBookId();
            LogUtils.d("ttsSpeechOakXkx","BOOK ID: "+book_id+ " - "+ting_book_id);
            // book_id in the payload takes getTingBookId and original_book_id takes getBookId.
            object.put("book_id", ting_book_id);
            object.put("original_book_id", book_id);
            object.put("chapter_id", item.getChapterId());
            object.put("duration", endTime - startTime);
            object.put("start_time", startTime);
            object.put("end_time", endTime);
            object.put("max_progress_duration", pauseTime);

            object.put("local_time", local_time);
            object.put("is_background", AudioReportGlobalData.getInstance().getBackgroundState());
            object.put("voice_type", item.getVoiceType());
            object.put("tts_voice",item.getTtsVoice());
            object.put("tts_voice_type", item.getTtsVoiceType());
            object.put("voice_source_code", item.getVoice_source_code());
            object.put("voice_source_type", item.getVoice_source_type());
            // The same clamped span is added to DurationStatisticsUtil before the event is sent,
            // so both receive equal durations.
            DurationStatisticsUtil.addDuration(endTime - startTime);
            LogUtils.info("ttsSpeechOakXkx","reportAudioDuration: "+(endTime - startTime)+ " - wkr27010833 " + new Gson().toJson(object));
            NewStat.getInstance().reportPosEvent(extSourceId, "wkr181", null, "wkr27010833", local_time, object);
            // Resetting the start to now makes the next call measure only the time after this
            // report, so consecutive calls do not count the same span twice. If anything above
            // throws, the catch swallows it and this reset and reportListenTime are skipped, so
            // the next call starts from the old time, again clamped to 22 seconds.
            AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
            ReaderRepository.getInstance().reportListenTime();

        } catch (Throwable throwable) {

        }
    }
    public static void reportVoiceType(AudioInfo item,String code,String errorMsg) {
        // A null item sends nothing.
        if(item!=null) {
            try {
                JSONObject object = new JSONObject();
                long reportTime = System.currentTimeMillis();
                object.put("book_id", item.getBookId());
                object.put("chapter_id", item.getChapterId());
                object.put("voice_type", item.getVoiceType());
                // play_type is chosen in order. A voice type containing "ttsonline" gives
                // "tts_online", otherwise a non-empty tts voice type gives "tts_offline",
                // otherwise the third label. A null voice type throws here, and the Throwable
                // catch then drops the whole event.
                object.put("play_type",item.getVoiceType().contains("ttsonline") ? "tts_online" : (!TextUtils.isEmpty(item.getTtsVoiceType()) ? "tts_offline" : "lianshang_offline"));
                object.put("error_msg", errorMsg);
                object.put("voice_type", item.getVoiceType());
                object.put("tts_voice",item.getTtsVoice());
                object.put("voice_source_code", item.getVoice_source_code());
                object.put("tts_voice_type", item.getTtsVoiceType());
                object.put("voice_source_type", item.getVoice_source_type());
                LogUtils.info("ttsSpeechOakXkx","reportVoiceType: "+code+" "+new Gson().toJson(object));
                // Page and position codes are null and the caller's code is the item code. The
                // event time is taken before the payload is built.
                NewStat.getInstance().reportPosEvent(extSourceId, null, null, code, reportTime, object);
            } catch (Throwable throwable) {

            }
        }

    }
    public static void reportRequestPlayError(AudioInfo item,String errorMsg) {
        // This early return only avoids the log line, since reportVoiceType also ignores a null
        // item. Errors are then reported under the fixed item code wkr27010837.
        if(item==null){
            return;
        }
        LogUtils.d("ttsSpeechOakXkx","reportRequestPlayError: "+item.getVoiceType()+" "+errorMsg);
       reportVoiceType(item,"wkr27010837",errorMsg);
    }
    /**
     * Replaces the shared id for every later event from the static audio reporters, the instance
     * methods that read the field and CollectionResult. A null value is stored as given.
     */
    public static void setExtSourceId(String extSourceId){
        ReaderStat.extSourceId = extSourceId;
    }

    /** The audio reader's "add to shelf" tap (tab 0: the listening page). */
    public void reportAddShelf(long bookId, long chapterId, int tab) {
        // Uses the static source id; tab and chapter_id are sent unchecked.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
            object.put("chapter_id", chapterId);
            object.put("tab", tab);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr18101", "wkr1810104", null, System.currentTimeMillis(), object);
    }

    /** The ad over the audio reader's cover was shown. */
    public void reportTopAdShow(int bookId) {
        // Ad show and close-button show go through recordShow, and the close goes through
        // reportClick. Close-show and close share item code wkr18102602, so only the NewStat
        // method tells them apart.
        reportTopAd(bookId, "wkr18102601", true);
    }

    /** The close button of that ad was shown. */
    public void reportTopAdCloseShow(int bookId) {
        reportTopAd(bookId, "wkr18102602", true);
    }

    /** That ad was closed. */
    public void reportTopAdClose(int bookId) {
        reportTopAd(bookId, "wkr18102602", false);
    }

    /**
     * show chooses recordShow when true and reportClick when false; book_id is the only payload
     * key.
     */
    private void reportTopAd(int bookId, String itemCode, boolean show) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
        } catch (JSONException ignored) {
        }
        if (show) {
            NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181026", itemCode, null, System.currentTimeMillis(), object);
        } else {
            NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181026", itemCode, null, System.currentTimeMillis(), object);
        }
    }

    /**
     * 播放
     * @param book_id
     */
    public void reportAudioPlayStart(int book_id) {
        // The audio reporters below all use the static source id and page wkr181. Pause, the other
        // pause, stop and book detail each have a reportClick method and a Submit twin that sends
        // the identical codes through recordShow.
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181021", "wkr18102103", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioPlayResume(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }


        NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181021", "wkr18102101", null, System.currentTimeMillis(), object);
    }

    /**
     * 暂停
     * @param book_id
     */
    public void reportAudioPlayPause(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181021", "wkr18102102", null, System.currentTimeMillis(), object);
    }

    /**
     * 暂停
     * @param book_id
     */
    public void reportAudioPlayPauseSubmit(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181021", "wkr18102102", null, System.currentTimeMillis(), object);
    }


    /**
     * @param book_id
     */
    public void reportAudioPause(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181014", "wkr18101402", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioPauseSubmit(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181014", "wkr18101402", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioStop(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181014", "wkr18101401", null, System.currentTimeMillis(), object);
    }


    /**
     * @param book_id
     */
    public void reportAudioStopSubmit(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181014", "wkr18101401", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioSkip(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181014", "wkr18101403", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioBookDetail(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().reportClick(extSourceId, "wkr181", "wkr181013", "wkr18101301", null, System.currentTimeMillis(), object);
    }

    /**
     * @param book_id
     */
    public void reportAudioBookDetailSubmit(int book_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", book_id);
        } catch (JSONException ignored) {
        }

        NewStat.getInstance().recordShow(extSourceId, "wkr181", "wkr181013", "wkr18101301", null, System.currentTimeMillis(), object);
    }

    /**
     * 根据返回的金币数上报，type 决定上报位置
     */
    public static class CollectionResult implements DataResult.Result<CollectionBean> {
        /**
         * type selects the page and item codes passed to reportGoldGain, and bookId goes into the
         * payload.
         */
        public final int type;
        public final int bookId;

        public CollectionResult(int type, int bookId) {
            this.type = type;
            this.bookId = bookId;
        }

        @Override
        public void onResult(DataResult<CollectionBean> dataResult) {
            // A null result ends the callback without reporting.
            if (dataResult == null) {
                return;
            }
            CollectionBean bean = dataResult.getResult();
            // Only a positive gold count is reported, so zero gold or a null bean sends nothing.
            if (bean != null && bean.getCurrent_attained_gold_num() > 0) {
                // Mapping: type 1 gives page wkr27 and item wkr27010877, type 2 gives page wkr25
                // and item wkr27010878, and type 3 gives page wkr27 and item wkr27010879, all
                // under position wkr2701. Any other type sends nothing. Example: type 2 with 5
                // gold reports gold 5 under page wkr25.
                if (type == 1) {
                    ReaderStat.getInstance()
                            .reportGoldGain(ReaderStat.getExtSourceId(), bookId, bean.getCurrent_attained_gold_num(), "wkr27", "wkr2701",
                            "wkr27010877");
                } else if (type == 2) {
                    ReaderStat.getInstance()
                            .reportGoldGain(ReaderStat.getExtSourceId(), bookId, bean.getCurrent_attained_gold_num(), "wkr25", "wkr2701",
                            "wkr27010878");
                } else if (type == 3) {
                    ReaderStat.getInstance()
                            .reportGoldGain(ReaderStat.getExtSourceId(), bookId, bean.getCurrent_attained_gold_num(), "wkr27", "wkr2701",
                            "wkr27010879");
                }
            }
        }
    }

    /** A reading template card was chosen in the menu: its name and its place (shown and in the list). */
    public void reportCardPosition(String extSourceId, String cardName, int position, int realPosition) {
        // position and real_position are both sent unchecked, and a null cardName drops the card
        // key.
        JSONObject object = new JSONObject();
        try {
            object.put("card", cardName);
            object.put("position", position);
            object.put("real_position", realPosition);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr25", "wkr2501", "reader_temp_setting", null, System.currentTimeMillis(), object);
    }

    /** The detail page's listen button. */
    public void reportListenClick(int bookId) {
        // Both detail wrappers pass a null source id to reportDetailClick rather than the static
        // field.
        reportDetailClick(null, "wkr35902", "wkr3590202", bookId);
    }

    /** The detail page's VIP entry. */
    public void reportVipClick(int bookId) {
        reportDetailClick(null, "wkr35901", "wkr3590103", bookId);
    }

    /** The avatar of the review shown on a page (pageCode). */
    public void reportCommentAvatarClick(String extSourceId, String pageCode) {
        // The page code comes from the caller and the payload is null.
        NewStat.getInstance().reportClick(extSourceId, pageCode, "wkr35905", "wkr3590507", null, System.currentTimeMillis(), null);
    }

    /**
     * Fixed page wkr359; the callers choose the position and item codes.
     */
    private void reportDetailClick(String extSourceId, String posCode, String itemCode, int bookId) {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", bookId);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr359", posCode, itemCode, null, System.currentTimeMillis(), object);
    }
}

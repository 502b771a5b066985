/*
 * Builds stat reports and sends them through NewStat: show events go to recordShow and clicks go
 * to reportClick. Each report carries the current time and a JSON extra that ext builds from the
 * author id plus one optional key. Book events take the caller's page code, while the page show
 * and the follow click use PAGE.
 */
package com.zennora.reader.jinshu.module_mine.util;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;

import org.json.JSONObject;

/**
 * Stat reports of the author page (wkr392): its books (wkr39201) and says' books (wkr39202) shown
 * and clicked, follow and like clicks, and the page shown; each carries the author's id.
 */
public class AuthorStat {

    private static final String PAGE = "wkr392";
    /**
     * Created eagerly with the class; getInstance always returns this one object.
     */
    private static final AuthorStat instance = new AuthorStat();

    public static AuthorStat getInstance() {
        return instance;
    }

    /**
     * Position and item codes are empty for the page itself; is_follow carries the caller's value.
     */
    public void reportAuthorShow(String extSourceId, long authorId, int isFollow) {
        NewStat.getInstance().recordShow(extSourceId, PAGE, "", "", null, System.currentTimeMillis(),
                ext(authorId, "is_follow", isFollow));
    }

    public void reportBookShow(String extSourceId, long authorId, String pageCode, AuthorDetailBean.AuthorBookBean book) {
        NewStat.getInstance().recordShow(extSourceId, pageCode, "wkr39201", "", null, System.currentTimeMillis(),
                ext(authorId, "book_id", book.getId()));
    }

    public void reportSayBookShow(String extSourceId, long authorId, String pageCode, AuthorDetailBean.AuthorBookBean book) {
        NewStat.getInstance().recordShow(extSourceId, pageCode, "wkr39202", "", null, System.currentTimeMillis(),
                ext(authorId, "book_id", book.getId()));
    }

    /**
     * Uses the same position codes as the matching show reports, so shows and clicks of one list
     * line up.
     */
    public void reportBookClick(String extSourceId, long authorId, String pageCode, AuthorDetailBean.AuthorBookBean book) {
        reportClick(extSourceId, pageCode, "wkr39201", ext(authorId, "book_id", book.getId()));
    }

    public void reportSayBookClick(String extSourceId, long authorId, String pageCode, AuthorDetailBean.AuthorBookBean book) {
        reportClick(extSourceId, pageCode, "wkr39202", ext(authorId, "book_id", book.getId()));
    }

    /** follow: 1 a follow, 0 an unfollow. */
    public void reportFollowClick(String extSourceId, long authorId, int follow) {
        reportClick(extSourceId, PAGE, "", ext(authorId, "follow", follow));
    }

    /** like: 1 a like, 0 a like taken back. */
    public void reportLikeClick(String extSourceId, long authorId, int saysId, int like, String pageCode) {
        // Example: authorId 7, like 1 and saysId 3 give {"author_id":7,"like":1,"says_id":3}.
        JSONObject ext = ext(authorId, "like", like);
        // put declares JSONException; if it failed, the report would still go out, just without
        // says_id.
        try {
            ext.put("says_id", saysId);
        } catch (Exception ignored) {
        }
        reportClick(extSourceId, pageCode, "wkr39202", ext);
    }

    /**
     * The one public click with an explicit item code; its extra holds only author_id because the
     * key passed is null.
     */
    public void reportClick(String extSourceId, long authorId, String pageCode, String posCode, String itemCode) {
        NewStat.getInstance().reportClick(extSourceId, pageCode, posCode, itemCode, null, System.currentTimeMillis(),
                ext(authorId, null, 0));
    }

    private void reportClick(String extSourceId, String pageCode, String posCode, JSONObject ext) {
        NewStat.getInstance().reportClick(extSourceId, pageCode, posCode, "", null, System.currentTimeMillis(), ext);
    }

    /**
     * A null key yields only author_id, while ext(7, "book_id", 12) yields
     * {"author_id":7,"book_id":12}; any JSON error is swallowed and the partly filled object is
     * returned.
     */
    private static JSONObject ext(long authorId, String key, int value) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("author_id", authorId);
            if (key != null) {
                ext.put(key, value);
            }
        } catch (Exception ignored) {
        }
        return ext;
    }
}

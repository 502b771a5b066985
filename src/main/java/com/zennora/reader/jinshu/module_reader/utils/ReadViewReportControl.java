package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArguments;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reading screen's click and show reports. It keeps the page's report arguments and the
 * open book (id, collected state), which each report carries.
 */
public class ReadViewReportControl {
    public static final ReadViewReportControl INSTANCE = new ReadViewReportControl();

    private SimpleRepArguments arguments;
    private int bookId;
    private boolean collected;

    public void setArguments(SimpleRepArguments arguments) {
        this.arguments = arguments;
    }

    public void updateBook(BookDetailEntity book) {
        bookId = book != null ? book.getId() : 0;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /** type 1: the exchange button of the gold tip, 2: the exchange entry of the menu. */
    public void reportExchangeClick(int type) {
        click("reader_gold_exchange", type);
    }

    /** type 1: the task opens its detail, 2: the task's reward is taken. */
    public void reportGoldTaskClick(int type) {
        click("reader_gold_task", type);
    }

    public void reportAddShelfClick() {
        click("reader_add_shelf", 0);
    }

    public void reportCommentAvatarClick() {
        click("reader_comment_avatar", 0);
    }

    public void reportVipPopShow() {
        NewStat.getInstance().onShow(extSourceId(), pageCode(), "reader_gold_vip_pop", "", "",
                System.currentTimeMillis(), ext(0));
    }

    private void click(String posCode, int type) {
        NewStat.getInstance().onClick(extSourceId(), pageCode(), posCode, "", "",
                System.currentTimeMillis(), ext(type));
    }

    private JSONObject ext(int type) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("book_id", bookId);
            ext.put("is_collect", collected ? 1 : 0);
            if (type != 0) {
                ext.put("type", type);
            }
        } catch (JSONException ignored) {
        }
        return ext;
    }

    private String extSourceId() {
        return arguments != null ? arguments.getExtSourceId() : "";
    }

    private String pageCode() {
        return arguments != null ? arguments.getPageCode() : "";
    }
}

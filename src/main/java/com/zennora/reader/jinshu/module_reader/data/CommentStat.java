/*
 * Turns review-page actions into analytics events. Each public method picks an item name and a run
 * of alternating key and value arguments, and one of three private senders hands them to NewStat
 * with the current time. Review-list events go under one page and position pair, and detail-page
 * events under another. payload folds the pairs into a JSONObject. The class keeps no state beyond
 * its constants and the one instance reached through getInstance, so calls may come in any order.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论数据上报: the review pages' clicks and shows, each sent through NewStat under the comment
 * page code with the book (and what was acted on) in its payload.
 */
public class CommentStat {
    /**
     * click and show always send PAGE with POS, and detail always sends DETAIL_PAGE with
     * DETAIL_POS; a new event must pick one of these two pairs.
     */
    private static final String PAGE = "wkr301";
    private static final String POS = "wkr30101";
    private static final String DETAIL_PAGE = "wkr371";
    private static final String DETAIL_POS = "wkr37101";

    /**
     * Private, so the holder's instance is the only one this class creates.
     */
    private CommentStat() {
    }

    /**
     * The JVM creates INSTANCE when StatHolder is first initialized, which is on the first
     * getInstance call or on first access to the public holder. That gives lazy, thread-safe
     * creation without any locking.
     */
    public static final class StatHolder {
        public static final CommentStat INSTANCE = new CommentStat();
    }

    public static CommentStat getInstance() {
        return StatHolder.INSTANCE;
    }

    /** Sends one click event named item with the pairs given (name, value, name, value ...). */
    private void click(String sourceId, String item, Object... pairs) {
        // The fifth NewStat argument is null for every event here, and the timestamp is read at
        // the moment of the call.
        NewStat.getInstance().onClick(sourceId, PAGE, POS, item, null, System.currentTimeMillis(), payload(pairs));
    }

    private void show(String sourceId, String item, Object... pairs) {
        NewStat.getInstance().onShow(sourceId, PAGE, POS, item, null, System.currentTimeMillis(), payload(pairs));
    }

    /** The review detail page's events (page wkr371). */
    private void detail(String sourceId, boolean show, String item, Object... pairs) {
        // One helper serves both kinds of detail-page events. Callers pass true for the *_show
        // items and false for clicks, likes, submits and closes.
        if (show) {
            NewStat.getInstance().onShow(sourceId, DETAIL_PAGE, DETAIL_POS, item, null, System.currentTimeMillis(), payload(pairs));
        } else {
            NewStat.getInstance().onClick(sourceId, DETAIL_PAGE, DETAIL_POS, item, null, System.currentTimeMillis(), payload(pairs));
        }
    }

    /**
     * Keys go through String.valueOf, so a null key becomes the text "null". Values go in as
     * given, and a null value, such as a missing commentId, leaves its key out, since
     * JSONObject.put removes a name mapped to null.
     */
    private static JSONObject payload(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            // The loop steps two at a time and needs both halves of a pair. For ("book_id", 7,
            // "type") it puts book_id=7 and drops the lone trailing "type"; an empty array yields
            // an empty object.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                object.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        // If a put throws, the pairs already added stay, the rest are skipped, and the event is
        // still sent with this partial object.
        return object;
    }

    public void reportEntry(String sourceId, int bookId) {
        show(sourceId, "publish_show", "book_id", bookId);
    }

    public void onPageShow(String sourceId, int bookId, int type) {
        show(sourceId, "review_show", "book_id", bookId, "type", type);
    }

    public void onReadNowClick(String sourceId, int bookId, int type) {
        click(sourceId, "read_now", "book_id", bookId, "type", type);
    }

    public void onReviewClick(String sourceId, int bookId, int type) {
        click(sourceId, "review", "book_id", bookId, "type", type);
    }

    public void onPublishClick(String sourceId, int bookId, int type) {
        click(sourceId, "publish", "book_id", bookId, "type", type);
    }

    /**
     * The star sits between book_id and type; for example, star 4 on book 12 with type 2 gives
     * {book_id:12, star:4, type:2}.
     */
    public void onStarScore(String sourceId, int bookId, int star, int type) {
        click(sourceId, "star", "book_id", bookId, "star", star, "type", type);
    }

    public void onCommentClick(String sourceId, int bookId, int type) {
        click(sourceId, "comment", "book_id", bookId, "type", type);
    }

    public void onFeedbackClick(String sourceId, int bookId, int type) {
        click(sourceId, "feedback", "book_id", bookId, "type", type);
    }

    /** option: 1 delete, 2 shield, 3 report. */
    public void onFeedbackItemClick(String sourceId, int bookId, int option, int type) {
        click(sourceId, "feedback_option", "book_id", bookId, "option", option, "type", type);
    }

    /**
     * Popup shows go through show, while their submit and close go through click, all under the
     * list-page codes.
     */
    public void onReportPopupShow(String sourceId, int bookId, int chapterId, int type) {
        show(sourceId, "report_show", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    public void onShieldPopupShow(String sourceId, int bookId, int chapterId, int type) {
        show(sourceId, "shield_show", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    /** action: 1 like, 2 unlike. */
    public void onLikeClick(String sourceId, int bookId, int action, int type) {
        click(sourceId, "like", "book_id", bookId, "action", action, "type", type);
    }

    public void onReportSubmit(String sourceId, int bookId, int chapterId, Object options, String content, int type) {
        // options may be any object and is stored as its String.valueOf text. A List prints as [1,
        // 3], and null as "null", so the payload holds a string, not a JSON array.
        click(sourceId, "report_submit", "book_id", bookId, "chapter_id", chapterId, "options", String.valueOf(options), "content", content, "type", type);
    }

    public void onReportPopupClose(String sourceId, int bookId, int chapterId, int type) {
        click(sourceId, "report_close", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    public void onShieldSubmit(String sourceId, int bookId, int chapterId, Object options, String content, int type) {
        click(sourceId, "shield_submit", "book_id", bookId, "chapter_id", chapterId, "options", String.valueOf(options), "content", content, "type", type);
    }

    public void onShieldPopupClose(String sourceId, int bookId, int chapterId, int type) {
        click(sourceId, "shield_close", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    /** The writer's avatar or name was tapped in a review list of this type. */
    public void onAuthorClick(ReviewType reviewType) {
        // Sent with a null source id, and with the enum's name as review_type, such as
        // "PARAGRAPH". A null reviewType gives "null".
        click(null, "author", "review_type", String.valueOf(reviewType));
    }

    /** part: 1 the comment, 2 its replies. */
    public void trackDetailShow(String sourceId, int bookId, int part, int type) {
        detail(sourceId, true, "detail_show", "book_id", bookId, "part", part, "type", type);
    }

    /** where: 1 the comment's row, 2 the bottom bar; action: 1 like, 2 unlike. */
    public void trackCommentLike(String sourceId, int bookId, int where, int action, int type) {
        detail(sourceId, false, "comment_like", "book_id", bookId, "where", where, "action", action, "type", type);
    }

    public void trackReplyLike(String sourceId, int bookId, String replyId, int action, int type) {
        detail(sourceId, false, "reply_like", "book_id", bookId, "reply_id", replyId, "action", action, "type", type);
    }

    /** option: 1 delete, 2 shield, 3 report. */
    public void trackFeedbackOptionClick(String sourceId, int bookId, int option, int type) {
        // Detail-page twin of onFeedbackItemClick: same item name and option codes, sent under
        // DETAIL_PAGE and DETAIL_POS.
        detail(sourceId, false, "feedback_option", "book_id", bookId, "option", option, "type", type);
    }

    public void trackFeedbackPopupShow(String sourceId, int bookId, int type) {
        detail(sourceId, true, "feedback_show", "book_id", bookId, "type", type);
    }

    public void trackReplyPopupShow(String sourceId, int bookId, int type) {
        detail(sourceId, true, "reply_show", "book_id", bookId, "type", type);
    }

    public void trackReplyToReplyPopupShow(String sourceId, int bookId, String parentId, int type) {
        // parentId is sent as given, and a null one leaves parent_id out of the payload.
        detail(sourceId, true, "reply_reply_show", "book_id", bookId, "parent_id", parentId, "type", type);
    }

    public void trackReplySubmit(String sourceId, int bookId, int type) {
        detail(sourceId, false, "reply_submit", "book_id", bookId, "type", type);
    }

    public void trackReplyToReplySubmit(String sourceId, int bookId, int type) {
        detail(sourceId, false, "reply_reply_submit", "book_id", bookId, "type", type);
    }

    public void trackShieldPopupShow(String sourceId, int bookId, int type) {
        detail(sourceId, true, "shield_show", "book_id", bookId, "type", type);
    }

    public void trackShieldSubmit(String sourceId, int bookId, List<Integer> options, String content, int type) {
        // The options list is flattened to its text, as in onShieldSubmit, so it arrives as one
        // string such as "[2]".
        detail(sourceId, false, "shield_submit", "book_id", bookId, "options", String.valueOf(options), "content", content, "type", type);
    }

    public void trackShieldClose(String sourceId, int bookId, int type) {
        detail(sourceId, false, "shield_close", "book_id", bookId, "type", type);
    }

    public void trackReportPopupShow(String sourceId, int bookId, int type) {
        detail(sourceId, true, "report_show", "book_id", bookId, "type", type);
    }

    public void trackReportSubmit(String sourceId, int bookId, List<Integer> options, String content, int type) {
        detail(sourceId, false, "report_submit", "book_id", bookId, "options", String.valueOf(options), "content", content, "type", type);
    }

    public void trackReportClose(String sourceId, int bookId, int type) {
        detail(sourceId, false, "report_close", "book_id", bookId, "type", type);
    }

    public void trackBookClick(String sourceId, int bookId, int chapterId, String commentId, int type) {
        // The book and chapter clicks below share the same keys and differ only in the item name.
        detail(sourceId, false, "book", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    public void trackChapterClick(String sourceId, int bookId, int chapterId, String commentId, int type) {
        detail(sourceId, false, "chapter", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    // The reading screen's comment reports: paragraph and chapter comment entries, rank, gift, switch.
    public void reportCommentToggle(String sourceId, int bookId, boolean open) {
        // The boolean travels as 1 for open and 0 for closed, the same 1/0 form that has_list uses
        // below.
        click(sourceId, "comment_switch", "book_id", bookId, "open", open ? 1 : 0);
    }

    public void reportParagraphCommentShow(String sourceId, int bookId, int chapterId) {
        show(sourceId, "paragraph_comment", "book_id", bookId, "chapter_id", chapterId);
    }

    public void reportParagraphCommentClick(String sourceId, int bookId, int chapterId) {
        click(sourceId, "paragraph_comment", "book_id", bookId, "chapter_id", chapterId);
    }

    public void reportChapterCommentShow(String sourceId, int bookId, int chapterId, ChapterCommentBean comment) {
        // A null comment bean reports a count of 0 instead of reading its chapter comment count.
        show(sourceId, "chapter_comment", "book_id", bookId, "chapter_id", chapterId,
                "count", comment == null ? 0 : comment.getChapter_comment_count());
    }

    public void reportChapterCommentClick(String sourceId, int bookId, int chapterId, int count, boolean hasList) {
        click(sourceId, "chapter_comment", "book_id", bookId, "chapter_id", chapterId, "count", count, "has_list", hasList ? 1 : 0);
    }

    public void reportChapterCommentBubbleClick(String sourceId, int bookId, int chapterId, ChapterCommentBean comment) {
        click(sourceId, "chapter_comment_bubble", "book_id", bookId, "chapter_id", chapterId);
    }

    public void reportRankClick(String sourceId, int bookId, int chapterId) {
        click(sourceId, "rank", "book_id", bookId, "chapter_id", chapterId);
    }

    public void reportGiftClick(String sourceId, int bookId, int chapterId) {
        click(sourceId, "gift", "book_id", bookId, "chapter_id", chapterId);
    }

    public void reportReaderMenuShow(String sourceId, int bookId) {
        show(sourceId, "reader_menu", "book_id", bookId);
    }

    // The paragraph and chapter comment lists (type: 3 a paragraph's, else the chapter's).
    public void onParagraphReviewShow(String sourceId, int bookId, int chapterId, int type) {
        show(sourceId, "paragraph_review", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    public void reportChapterListShow(String sourceId, int bookId, int chapterId) {
        show(sourceId, "chapter_list", "book_id", bookId, "chapter_id", chapterId);
    }

    /** option: 1 delete, 2 shield, 3 report. */
    public void onMenuItemClick(String sourceId, int bookId, int chapterId, String commentId, int option, int type) {
        // Sent under the list-page codes, while trackFeedbackOptionClick records the same option
        // codes on the detail page.
        click(sourceId, "comment_menu", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "option", option, "type", type);
    }

    public void reportSectionListShow(String sourceId, int bookId, int chapterId) {
        show(sourceId, "section_list", "book_id", bookId, "chapter_id", chapterId);
    }

    public void onSectionLikeClick(SectionBean section, String sourceId) {
        // A null section reports book_id and chapter_id as 0 rather than failing; otherwise the
        // values come from the bean's public fields.
        click(sourceId, "section_like", "book_id", section == null ? 0 : section.book_id,
                "chapter_id", section == null ? 0 : section.chapter_Id);
    }

    public void reportMainCommentShow(String sourceId, int bookId, int chapterId, String commentId, int type) {
        show(sourceId, "main_comment", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    public void reportChildCommentShow(String sourceId, int bookId, int chapterId, String commentId, int type) {
        show(sourceId, "child_comment", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    public void reportWriteCommentClick(String sourceId, int bookId, int chapterId, int type) {
        click(sourceId, "write_comment", "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    public void reportReplyClick(String sourceId, int bookId, int chapterId, String commentId, int type) {
        click(sourceId, "reply", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    public void reportCommentItemClick(String sourceId, int bookId, int chapterId, String commentId, int type) {
        click(sourceId, "comment_item", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "type", type);
    }

    /** isMe: 1 the user's own comment. */
    public void reportFeedbackClick(String sourceId, int bookId, int chapterId, String commentId, int isMe, int type) {
        // Same item name and payload as reportFeedbackShow; only the click or show kind tells the
        // two events apart.
        click(sourceId, "comment_feedback", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "is_me", isMe, "type", type);
    }

    public void reportFeedbackShow(String sourceId, int bookId, int chapterId, String commentId, int isMe, int type) {
        show(sourceId, "comment_feedback", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "is_me", isMe, "type", type);
    }

    /** action: 1 like, 2 unlike. */
    public void reportCommentLike(String sourceId, int bookId, int chapterId, String commentId, int action, int type) {
        // trackCommentLike sends the same item name on the detail page, with where in place of the
        // chapter and comment ids.
        click(sourceId, "comment_like", "book_id", bookId, "chapter_id", chapterId, "comment_id", commentId, "action", action, "type", type);
    }

    /** parentId: the comment replied to, empty for a new comment. */
    public void reportCommentSubmit(String sourceId, int bookId, int chapterId, String parentId, int type) {
        // An empty parentId is kept as an empty-string value, while a null one is left out by
        // JSONObject.put, so the two cases look different in the payload.
        click(sourceId, "comment_submit", "book_id", bookId, "chapter_id", chapterId, "parent_id", parentId, "type", type);
    }
}

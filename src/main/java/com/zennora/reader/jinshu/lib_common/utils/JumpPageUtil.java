package com.zennora.reader.jinshu.lib_common.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's pages by their ARouter paths, with the extras those pages read.
 */
public class JumpPageUtil {

    private static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    // ---- books, audio, short stories ----

    public static void openReader(int bookId, int chapterId) {
        route("/reader/main/container").withInt("book_id", bookId).withInt("chapter_id", chapterId).navigation();
    }

    public static void openBook(int bookId, int chapterId) {
        openReader(bookId, chapterId);
    }

    public static void jumpToReader(int bookId, int chapterId) {
        openReader(bookId, chapterId);
    }

    public static void jumpToBook(int bookId) {
        openReader(bookId, 0);
    }

    /**
     * Opens the reader at a section of a chapter (a comment's quoted text).
     */
    public static void openReaderAtSection(int bookId, int chapterId, String posStart, String posEnd) {
        route("/reader/main/container").withInt("book_id", bookId).withInt("chapter_id", chapterId)
                .withBoolean("param_is_force_to_chapter", true)
                .withString("pos_start", posStart).withString("pos_end", posEnd).navigation();
    }

    public static void openAudioBook(int bookId) {
        route("/reader/audio/container").withInt("book_id", bookId).navigation();
    }

    public static void openAudioReader(int bookId) {
        openAudioBook(bookId);
    }

    public static void jumpToAudioBook(int bookId) {
        openAudioBook(bookId);
    }

    // ---- comics: detail pages live in the book detail, reading in the reader ----

    public static void openComicDetail(long comicId) {
        route("/reader/bookDetailActivity").withInt("book_id", (int) comicId).navigation();
    }

    public static void jumpToComicDetail(long comicId) {
        openComicDetail(comicId);
    }

    public static void openComic(long comicId) {
        openComicDetail(comicId);
    }

    public static void openCartoon(long comicId) {
        openComicDetail(comicId);
    }

    public static void jumpToCartoon(long comicId) {
        openComicDetail(comicId);
    }

    public static void openComicReader(long comicId) {
        openReader((int) comicId, 0);
    }

    public static void startComicRead(long comicId) {
        openComicReader(comicId);
    }

    public static void jumpToComicReader(long comicId) {
        openComicReader(comicId);
    }

    public static void openComicRank() {
        route("/novel/cartoon/list").navigation();
    }

    // ---- videos (collections) ----

    public static void openVideoCollection(long collectionId) {
        route("/ws/collection/container").withLong("collection_id", collectionId).navigation();
    }

    public static void openVideo(long collectionId) {
        openVideoCollection(collectionId);
    }

    public static void jumpToVideo(long collectionId) {
        openVideoCollection(collectionId);
    }

    public static void jumpToCollection(long collectionId) {
        openVideoCollection(collectionId);
    }

    public static void toCollectionDetail(long collectionId) {
        openVideoCollection(collectionId);
    }

    // ---- users ----

    public static void openUserPage(String userId) {
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return;
        }
        route("/mine/container/personal").withLong("long_userId", id).navigation();
    }

    public static void openUserPage(long userId) {
        route("/mine/container/personal").withLong("long_userId", userId).navigation();
    }

    public static void openUserHomePage(String userId) {
        openUserPage(userId);
    }

    public static void startUserPage(String userId) {
        openUserPage(userId);
    }

    public static void startUserHomePage(String userId) {
        openUserPage(userId);
    }

    public static void jumpToUserPage(String userId) {
        openUserPage(userId);
    }

    public static void jumpToUserHomePage(String userId) {
        openUserPage(userId);
    }

    public static void jumpToUserHome(String userId) {
        openUserPage(userId);
    }

    public static void toUserHomePage(String userId) {
        openUserPage(userId);
    }

    public static void toUserPage(long userId) {
        openUserPage(userId);
    }

    /** The author page (the /mine/page/authorCenter fragment) in its host. */
    public static void toAuthorPage(long authorId) {
        route("/mine/container/author").withLong("authorId", authorId).navigation();
    }

    public static void jumpToAuthorPage(long authorId) {
        toAuthorPage(authorId);
    }

    // ---- lists ----

    public static void openTagPage(int tagId, String tagName, String description, int channelId, int type) {
        route("/novel/tag/content").withInt("TAG_ID", tagId).withString("TAG_NAME", tagName)
                .withString("DESCRIPTION", description).withInt("CHANNEL_ID", channelId).withInt("TYPE_ID", type)
                .navigation();
    }

    public static void openTagBooks(int tagId, String tagName, String description, int channelId, int type) {
        openTagPage(tagId, tagName, description, channelId, type);
    }

    public static void openModuleMore(String title, String channelKey) {
        route("/novel/rank/complete").withString("title", title).withString("channel_key", channelKey).navigation();
    }

    public static void openShelfGroup(long groupId, String groupName, int tabType) {
        route("/shelf/activity/bookShelfGroup").withLong("group_id", groupId).withString("group_name", groupName)
                .withInt("tabType", tabType).navigation();
    }

    // ---- account, coins, VIP ----

    public static void openVipPage(int itemId, int from) {
        route("/ws/vip/container").withInt("ws_new_item_id", itemId).withInt("param_from", from).navigation();
    }

    public static void openCharge() {
        route("/main/chargeCenter").navigation();
    }

    public static void goToRecharge() {
        openCharge();
    }

    public static void openCoinPage() {
        route("/mine/coinCash").navigation();
    }

    public static void jumpToGoldCenter() {
        openCoinPage();
    }

    public static void openCash() {
        route("/mine/activity/cash").navigation();
    }

    /**
     * type 1: coins obtained, 2: coins exchanged.
     */
    public static void openCoinRecord(int type) {
        route("/mine/propertyDetail").withInt("type", type).navigation();
    }

    /**
     * type 1: recharges, 2: coins spent.
     */
    public static void openRechargeRecord(int type) {
        route("/main/activity/vip_recharge_history").withInt("type", type).navigation();
    }

    public static void openVipHistory() {
        route("/main/activity/vip_recharge_history").withInt("type", 3).navigation();
    }

    public static void openVoucher() {
        route("/mine/activity/gift_list").navigation();
    }

    public static void openRewardPage() {
        route("/mine/activity/taskquare").navigation();
    }

    public static void jumpToDownloadCenter() {
        route("/download/pop").navigation();
    }

    // ---- home and web ----

    public static void jumpToHome() {
        route("/main/activity/container/new").navigation();
    }

    public static void jumpDefaultPage() {
        jumpToHome();
    }

    public static void openWebPage(String url) {
        route("/webview/activity/main").withString("url", url).navigation();
    }
}

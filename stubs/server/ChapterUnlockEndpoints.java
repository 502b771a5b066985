package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): chapters paid for with the
 * user's gold (its point balance, Backend's gold). A chapter with a price (Catalog.Chapter.price)
 * is locked for the user until unlocked here: the chapter list gives it unlocked 0 and v3/book/read
 * only its first paragraph. POST v3/book/buykind {book_id, buy_kind} gives the book's buy kind
 * ("point", paid by chapter, for a book with priced chapters; "" for a free one) and refuses another;
 * GET v3/book/bought?book_id the unlock options of the reader's unlock card (this chapter, or all
 * later ones); POST v3/book/unlock {book_id, chapter_id, unlock_num} takes the price of the locked
 * chapters it covers from the gold (code 1002 when the gold is short; 30003 when they are all
 * unlocked already) and answers their chapter_ids and the new balance and coupon_balance.
 */
final class ChapterUnlockEndpoints {

    /** The buy kind of a book paid for chapter by chapter with points. */
    static final String BY_POINT = "point";
    /** unlock_num meaning the chapter and every later one. */
    static final int ALL_LATER = 9999;
    /** The app's code for a chapter the user has unlocked already. */
    static final int CODE_UNLOCKED_ALREADY = 30003;

    private final Catalog catalog;
    private final IntSupplier gold;
    private final IntConsumer spend;
    /** The chapters the user unlocked (ids). */
    private final Set<Integer> unlocked = new HashSet<>();

    ChapterUnlockEndpoints(Catalog catalog, IntSupplier gold, IntConsumer spend) {
        this.catalog = catalog;
        this.gold = gold;
        this.spend = spend;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/book/buykind", this::buyKind);
        routes.put("GET v3/book/bought", this::options);
        routes.put("POST v3/book/unlock", this::unlock);
    }

    /** Whether the user may read the whole chapter: it is free, or the user unlocked it. */
    boolean isUnlocked(Catalog.Chapter chapter) {
        return chapter.price <= 0 || unlocked.contains(chapter.id);
    }

    /** The chapter's text as the user may read it: whole when unlocked, else its first paragraph. */
    String text(Catalog.Chapter chapter) {
        return isUnlocked(chapter) ? chapter.text : chapter.text.substring(0, chapter.text.indexOf('\n') + 1);
    }

    private static String buyKind(Catalog.Book book) {
        for (Catalog.Chapter chapter : book.chapters) {
            if (chapter.price > 0) {
                return BY_POINT;
            }
        }
        return "";
    }

    private Object buyKind(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        String asked = r.string("buy_kind", "");
        if (!asked.isEmpty() && !asked.equals(buyKind(book))) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "book " + book.id + " is not sold as " + asked);
        }
        return Backend.map("buy_kind", buyKind(book));
    }

    /** This chapter (selected) and all later ones; none for a free book. */
    private Object options(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        if (buyKind(book).isEmpty()) {
            return new ArrayList<>();
        }
        return Backend.list(Backend.map("unlock_num", 1, "selected", true),
                Backend.map("unlock_num", ALL_LATER, "selected", false));
    }

    /** Unlocks the chapter's locked chapters from it on, unlock_num of them (9999: all), for their price in gold. */
    private Object unlock(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        Catalog.Chapter first = book.chapter((int) r.required("chapter_id"));
        if (first == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "book " + book.id + " has no such chapter");
        }
        int count = r.integer("unlock_num", 1);
        List<Catalog.Chapter> covered = new ArrayList<>();
        int price = 0;
        for (Catalog.Chapter chapter : book.chapters) {
            if (chapter.seq >= first.seq && !isUnlocked(chapter) && (count == ALL_LATER || covered.size() < count)) {
                covered.add(chapter);
                price += chapter.price;
            }
        }
        if (covered.isEmpty()) {
            throw new ApiServer.ApiException(CODE_UNLOCKED_ALREADY, "chapter " + first.id + " is unlocked already");
        }
        if (gold.getAsInt() < price) {
            throw new ApiServer.ApiException(Backend.CODE_NO_GOLD, "not enough gold: " + gold.getAsInt() + " of " + price);
        }
        spend.accept(price);
        List<Object> ids = new ArrayList<>();
        for (Catalog.Chapter chapter : covered) {
            unlocked.add(chapter.id);
            ids.add(chapter.id);
        }
        return Backend.map("chapter_ids", ids, "balance", gold.getAsInt(), "coupon_balance", 0);
    }

    private Catalog.Book requireBook(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
        }
        return book;
    }
}

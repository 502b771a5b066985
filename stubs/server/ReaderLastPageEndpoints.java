package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the reader's book-end page.
 * The books recommended at a book's end (others of its channel, each with its first chapter to
 * read there) with the book's rating, its update reminder and its urge-update row; the book's
 * update calendar; and the user's urge to update, kept while the server runs.
 */
final class ReaderLastPageEndpoints {

    /** How many days the update calendar shows. */
    static final int CALENDAR_DAYS = 7;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Catalog catalog;
    private final ReaderEndpoints reader;
    /** The books the user urged to update. */
    final Set<Integer> urged = new HashSet<>();

    ReaderLastPageEndpoints(Catalog catalog, ReaderEndpoints reader) {
        this.catalog = catalog;
        this.reader = reader;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("GET v3/book/end/recommend", this::bookEnd);
        routes.put("GET v3/book/calendar", this::calendar);
        routes.put("POST v3/book/urge", r -> {
            Catalog.Book book = requireBook(r);
            urged.add(book.id);
            return Backend.map("urge_count", urged.contains(book.id) ? 1 : 0);
        });
    }

    private Object bookEnd(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int limit = Math.max(1, r.integer("limit", 3));
        List<Object> books = new ArrayList<>();
        for (Catalog.Book other : catalog.books) {
            if (other.id != book.id && other.channel == book.channel && books.size() < limit) {
                Catalog.Chapter first = other.chapters.get(0);
                books.add(Backend.map("id", other.id, "name", other.name, "author_name", other.author,
                        "cover", Backend.image("book", other.id, r.baseUrl), "description", other.description,
                        "chapter_count", other.chapters.size(), "finish", other.finished ? 1 : 0,
                        "second_chapter_id", other.chapters.size() > 1 ? other.chapters.get(1).id : first.id,
                        "first_chapter", Backend.map("chapter_id", first.id, "seq_id", first.seq,
                                "name", first.title, "content", first.text)));
            }
        }
        int reviews = 0;
        for (ReaderEndpoints.Comment comment : reader.comments.values()) {
            if (comment.bookId == book.id && comment.type == 2 && comment.parentId.isEmpty()) {
                reviews++;
            }
        }
        Integer star = reader.stars.get(book.id);
        boolean subscribed = reader.subscriptions.contains(book.id);
        boolean urgedBook = urged.contains(book.id);
        return Backend.map("list", books,
                "feedback", Backend.map("grade", book.score, "mark_count", star == null ? 0 : 1,
                        "comment_count", reviews, "user_star", star == null ? 0 : star),
                "subscribe", Backend.map("subscribed", subscribed, "total", subscribed ? 1 : 0),
                "urge", Backend.map("urged", urgedBook, "total", urgedBook ? 1 : 0));
    }

    /**
     * The last CALENDAR_DAYS days up to the book's last chapter, a chapter a day from its publish
     * day, each with the words its chapter added (0 on a day without one).
     */
    private Object calendar(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int last = book.chapters.size() - 1;
        List<Object> days = new ArrayList<>();
        for (int day = last - CALENDAR_DAYS + 1; day <= last; day++) {
            int words = day >= 0 ? book.chapters.get(day).text.length() : 0;
            days.add(Backend.map("date", format.format(book.publishTime * 1000 + day * DAY_MS), "word_count", words));
        }
        return days;
    }

    private Catalog.Book requireBook(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
        }
        return book;
    }
}

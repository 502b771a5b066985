package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the book detail page's
 * recommendations. POST v3/book/detail/recommend {book_id, limit} gives a batch of limit other
 * books of the book's channel; each call for the same book gives the next batch, round the channel.
 */
final class BookDetailEndpoints {

    private final Catalog catalog;
    /** Per book, where its next batch starts among the other books of its channel. */
    private final Map<Integer, Integer> nextBatch = new HashMap<>();

    BookDetailEndpoints(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/book/detail/recommend", this::recommend);
    }

    private Object recommend(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
        }
        int limit = Math.max(1, r.integer("limit", 3));
        List<Catalog.Book> others = new ArrayList<>();
        for (Catalog.Book other : catalog.books) {
            if (other.id != book.id && other.channel == book.channel) {
                others.add(other);
            }
        }
        List<Object> batch = new ArrayList<>();
        int start = nextBatch.getOrDefault(book.id, 0);
        for (int i = 0; i < Math.min(limit, others.size()); i++) {
            Catalog.Book other = others.get((start + i) % others.size());
            batch.add(Backend.map("id", other.id, "name", other.name, "author_name", other.author,
                    "cover", Backend.image("book", other.id, r.baseUrl),
                    "upack_rec_id", "detail-" + book.id, "cpack_uni_rec_id", "channel-" + book.channel));
        }
        if (!others.isEmpty()) {
            nextBatch.put(book.id, (start + limit) % others.size());
        }
        return Backend.map("title", "读过此书的人还在读", "list", batch);
    }
}

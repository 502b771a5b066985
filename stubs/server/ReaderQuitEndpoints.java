package server;

import static server.Backend.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): leaving a book. The reader's
 * quit pop (BookReaderService's v3/book/quitpop): books to read next instead of the one left,
 * others of its channel the user has not read, hottest first. The notice that brings a reader who
 * put the app in the background back (v3/push/newreader): the book the user read last, or no
 * notice when the user has read nothing.
 */
final class ReaderQuitEndpoints {

    /** Books the quit pop offers at most. */
    static final int QUIT_POP_BOOKS = 3;

    private ReaderQuitEndpoints() {
    }

    static void register(Catalog catalog, List<Backend.Entry> history, BiConsumer<String, ApiServer.Handler> get) {
        get.accept("v3/book/quitpop", r -> {
            Catalog.Book left = catalog.book((int) r.required("book_id"));
            if (left == null) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
            }
            List<Catalog.Book> next = new ArrayList<>();
            for (Catalog.Book book : catalog.books) {
                if (book.channel == left.channel && book.id != left.id && read(history, book.id) == null) {
                    next.add(book);
                }
            }
            next.sort(Comparator.comparingInt((Catalog.Book book) -> book.hot).reversed());
            List<Object> books = new ArrayList<>();
            for (Catalog.Book book : next.subList(0, Math.min(QUIT_POP_BOOKS, next.size()))) {
                Catalog.Tag tag = catalog.tag(book.tagId);
                books.add(map("book_id", book.id, "book_name", book.name,
                        "cover", Backend.image("book", book.id, r.baseUrl), "description", book.description,
                        "tags", Backend.list(map("tag_name", tag.name))));
            }
            return map("books", books);
        });
        get.accept("v3/push/newreader", r -> {
            for (Backend.Entry entry : history) {
                Catalog.Book book = entry.subjectType == Backend.SUBJECT_BOOK ? catalog.book((int) entry.subjectId) : null;
                if (book != null) {
                    return map("is_rec", true, "title", book.name + " is waiting",
                            "content", "Pick up " + book.name + " where you left off.");
                }
            }
            return map("is_rec", false, "title", "", "content", "");
        });
    }

    /** The user's history entry of a book, or null when they have not read it. */
    private static Backend.Entry read(List<Backend.Entry> history, int bookId) {
        for (Backend.Entry entry : history) {
            if (entry.subjectType == Backend.SUBJECT_BOOK && entry.subjectId == bookId) {
                return entry;
            }
        }
        return null;
    }
}

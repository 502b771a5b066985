package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the author page (module_mine's
 * AuthorCenterService). The authors are the catalog's, in the order their first book comes, with
 * ids from FIRST_ID; each has one say per book, which the user can like; following an author is
 * following the user of that id (v3/user/follow).
 */
final class AuthorEndpoints {

    static final long FIRST_ID = 7001;

    private final Map<Long, String> names = new LinkedHashMap<>();
    private final Map<Long, List<Catalog.Book>> books = new LinkedHashMap<>();
    private final Set<Long> following;
    /** The says the user likes, by id (a say's id is its book's). */
    private final Set<Integer> liked = new java.util.HashSet<>();

    AuthorEndpoints(Catalog catalog, Set<Long> following) {
        this.following = following;
        Map<String, Long> ids = new LinkedHashMap<>();
        for (Catalog.Book book : catalog.books) {
            long id = ids.computeIfAbsent(book.author, name -> FIRST_ID + ids.size());
            names.put(id, book.author);
            books.computeIfAbsent(id, key -> new ArrayList<>()).add(book);
        }
    }

    boolean isAuthor(long id) {
        return names.containsKey(id);
    }

    String name(long id) {
        return names.get(id);
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("GET v3/author/detail", this::detail);
        routes.put("GET v3/author/says", this::says);
        routes.put("POST v3/author/say/like", r -> {
            int id = (int) r.required("says_id");
            if (r.number("like", 1) == 1) {
                liked.add(id);
            } else {
                liked.remove(id);
            }
            return null;
        });
    }

    private List<Catalog.Book> booksOf(ApiServer.Request r) {
        long id = r.required("author_id");
        if (!isAuthor(id)) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown author " + id);
        }
        return books.get(id);
    }

    private Map<String, Object> book(Catalog.Book book, ApiServer.Request r) {
        return Backend.map("id", book.id, "book_name", book.name, "description", book.description,
                "cover", r.baseUrl + Backend.IMAGE_PATH + "book/" + book.id + ".png");
    }

    private Object detail(ApiServer.Request r) {
        long id = r.required("author_id");
        List<Object> rows = new ArrayList<>();
        int likes = 0;
        int reads = 0;
        for (Catalog.Book book : booksOf(r)) {
            rows.add(book(book, r));
            likes += liked.contains(book.id) ? 1 : 0;
            reads += book.hot;
        }
        boolean followed = following.contains(id);
        return Backend.map("author_id", id, "nickname", names.get(id), "avatar", r.baseUrl + Backend.IMAGE_PATH + "avatar/" + id + ".png",
                "intro", "Author of " + rows.size() + " books", "fans_num", followed ? 1 : 0,
                "follow_num", java.util.Arrays.stream(MineEndpoints.FANS).anyMatch(fan -> fan == id) ? 1 : 0,
                "like_num", likes, "read_count", reads, "is_follow", followed, "books", rows);
    }

    /** A page (page from 1, limit) of the author's says, one a book, and their total. */
    private Object says(ApiServer.Request r) {
        List<Object> says = new ArrayList<>();
        for (Catalog.Book book : booksOf(r)) {
            says.add(Backend.map("id", book.id, "content", "A word on " + book.name + ": " + book.description,
                    "like_num", liked.contains(book.id) ? 1 : 0, "is_liked", liked.contains(book.id) ? 1 : 0, "book", book(book, r)));
        }
        int limit = Math.max(1, r.integer("limit", 10));
        return Backend.map("list", Catalog.slice(says, (Math.max(1, r.integer("page", 1)) - 1) * limit, limit), "total", says.size());
    }
}

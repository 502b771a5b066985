package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the reader's endpoints.
 * Comments on books (publish, like, delete, report, shield), a user's stars for a book, update
 * subscriptions, a book's download offer and batches, reading positions, chapter comment counts and the books
 * recommended at a chapter's end (the book's end: ReaderLastPageEndpoints), kept while the server runs.
 */
final class ReaderEndpoints {

    /** A published comment: id, book, chapter, type (2 a book review), text and its likes. */
    static final class Comment {
        final String id;
        final int bookId;
        final int chapterId;
        final int type;
        final String content;
        final String parentId;
        final Set<String> likedBy = new HashSet<>();
        /** Who wrote it: the signed-in user ("me") or another reader's id. */
        String authorId = ME;
        /** A paragraph comment's paragraph (book_id, chapter_Id, section, pos_start, pos_end); else null. */
        Map<String, Object> section;
        /** When it was written, in seconds. */
        long createTime = System.currentTimeMillis() / 1000;

        Comment(String id, int bookId, int chapterId, int type, String content, String parentId) {
            this.id = id;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.type = type;
            this.content = content;
            this.parentId = parentId;
        }
    }

    /** The shortest and longest comment the server takes, as the app's publish screen checks it. */
    static final int MIN_COMMENT = 5;
    static final int MAX_COMMENT = 2000;
    /** The gold price of downloading a whole book. */
    static final int DOWNLOAD_GOLD = 300;

    /** The signed-in user's id (Backend's user). */
    static final String ME = "10001";

    private final Catalog catalog;
    final Map<String, Comment> comments = new HashMap<>();
    /** Reports and shields: {comment id, reason(s), text}. */
    final List<Object[]> reports = new ArrayList<>();
    final List<Object[]> shields = new ArrayList<>();
    final Map<Integer, Integer> stars = new HashMap<>();
    final Set<Integer> subscriptions = new HashSet<>();
    /** Reading positions by book, as the reader last sent them. */
    final Map<Integer, Map<String, Object>> progress = new HashMap<>();
    int nextId = 1;

    /** The chapters the user paid for: a downloaded chapter locked for the user is given as v3/book/read gives it. */
    ChapterUnlockEndpoints unlocks;

    ReaderEndpoints(Catalog catalog) {
        this.catalog = catalog;
        // Each book starts with one review by another reader, the day after its last chapter came (a chapter a day
        // from its publish day), answered by a third an hour later.
        for (Catalog.Book book : catalog.books) {
            Comment review = new Comment("c" + nextId++, book.id, 0, 2, "《" + book.name + "》写得很好，值得一读。", "");
            review.authorId = "20002";
            review.createTime = book.publishTime + book.chapters.size() * 86400L;
            comments.put(review.id, review);
            Comment reply = new Comment("c" + nextId++, book.id, 0, 2, "同意，我也在追。", review.id);
            reply.authorId = "20003";
            reply.createTime = review.createTime + 3600;
            comments.put(reply.id, reply);
        }
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/comment/publish", this::publish);
        routes.put("POST v3/comment/like", r -> like(r, true));
        routes.put("POST v3/comment/unlike", r -> like(r, false));
        routes.put("POST v3/comment/del", this::delete);
        routes.put("POST v3/comment/report", r -> {
            reports.add(new Object[]{requireComment(r).id, r.integer("type", -1), r.string("content", "")});
            return null;
        });
        routes.put("POST v3/comment/shield", r -> {
            shields.add(new Object[]{requireComment(r).id, r.value("types"), r.string("content", "")});
            return null;
        });
        routes.put("POST v3/comment/star", this::star);
        routes.put("GET v3/comment/list", this::commentList);
        routes.put("GET v3/comment/detail", r -> commentJson(requireComment(r)));
        routes.put("POST v3/book/subscribe", r -> {
            int bookId = requireBook(r).id;
            if (r.integer("subscribe", 1) == 1) {
                subscriptions.add(bookId);
            } else {
                subscriptions.remove(bookId);
            }
            return null;
        });
        routes.put("GET v3/book/download/config", this::downloadConfig);
        routes.put("POST v3/book/download", this::downloadBatch);
        routes.put("POST v3/book/progress", this::saveProgress);
        routes.put("GET v3/book/readstatus", this::readStatus);
        routes.put("GET v3/book/chapterend/recommend", this::recommend);
        routes.put("GET v3/comment/chapter", this::chapterComments);
    }

    /**
     * Reading positions sent by the reader (a list of {book_id, chapter_id, chapter_offset,
     * last_chapter_seq_id, last_read_time, percent}); each replaces the book's kept position.
     */
    @SuppressWarnings("unchecked")
    private Object saveProgress(ApiServer.Request r) {
        Object list = r.value("list");
        if (!(list instanceof List) || ((List<Object>) list).isEmpty()) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "no progress");
        }
        for (Object item : (List<Object>) list) {
            Map<String, Object> entry = (Map<String, Object>) item;
            Catalog.Book book = catalog.book(((Number) entry.get("book_id")).intValue());
            if (book == null) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + entry.get("book_id"));
            }
            Catalog.Chapter chapter = book.chapter(((Number) entry.getOrDefault("chapter_id", 0)).intValue());
            if (chapter == null) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "book " + book.id + " has no such chapter");
            }
            progress.put(book.id, Backend.map("book_id", book.id, "chapter_id", chapter.id, "seq_id", chapter.seq,
                    "chapter_name", chapter.title, "chapter_offset", entry.getOrDefault("chapter_offset", 0),
                    "last_read_time", entry.getOrDefault("last_read_time", ""), "percent", entry.getOrDefault("percent", 0),
                    "chapter_count", book.chapters.size()));
        }
        return "";
    }

    /** The book's kept reading position; chapter 0 when it was never read. */
    private Object readStatus(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        Map<String, Object> status = progress.get(book.id);
        return status != null ? status : Backend.map("book_id", book.id, "chapter_id", 0, "chapter_offset", 0,
                "chapter_count", book.chapters.size());
    }

    /** Up to limit other books of the book's channel, to read next. */
    private Object recommend(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int limit = Math.max(1, r.integer("limit", 3));
        List<Object> books = new ArrayList<>();
        for (Catalog.Book other : catalog.books) {
            if (other.id != book.id && other.channel == book.channel && books.size() < limit) {
                books.add(Backend.map("id", other.id, "name", other.name, "author_name", other.author,
                        "description", other.description, "chapter_count", other.chapters.size()));
            }
        }
        return Backend.map("list", books);
    }

    /** How many comments were published on a chapter. */
    private Object chapterComments(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int chapterId = (int) r.required("chapter_id");
        int count = 0;
        for (Comment comment : comments.values()) {
            if (comment.bookId == book.id && comment.chapterId == chapterId) {
                count++;
            }
        }
        return Backend.map("chapter_id", chapterId, "count", count);
    }

    private Catalog.Book requireBook(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
        }
        return book;
    }

    private Comment requireComment(ApiServer.Request r) {
        Comment comment = comments.get(r.string("comment_id", ""));
        if (comment == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown comment " + r.value("comment_id"));
        }
        return comment;
    }

    /** The new comment's id; text outside 5-2000 characters (after trimming) is refused. */
    private Object publish(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        String content = r.string("content", "").trim();
        if (content.length() < MIN_COMMENT || content.length() > MAX_COMMENT) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "comment must have 5-2000 characters");
        }
        String parentId = r.string("parent_id", "");
        if (!parentId.isEmpty() && !comments.containsKey(parentId)) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown comment " + parentId);
        }
        Comment comment = new Comment("c" + nextId++, book.id, r.integer("chapter_id", 0), r.integer("type", 2), content, parentId);
        comments.put(comment.id, comment);
        return comment.id;
    }

    /**
     * A page of a book's (or chapter's) comments of a type, newest first, from offset: total and
     * list, each with its replies.
     */
    private Object commentList(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int type = r.integer("type", 2);
        int chapterId = r.integer("chapter_id", 0);
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments.values()) {
            if (comment.bookId == book.id && comment.type == type && comment.parentId.isEmpty()
                    && (chapterId <= 0 || comment.chapterId == chapterId)) {
                found.add(comment);
            }
        }
        found.sort((a, b) -> Integer.compare(number(b.id), number(a.id)));
        int offset = Math.max(0, r.integer("offset", 0));
        int limit = Math.max(1, r.integer("limit", 10));
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            page.add(commentJson(found.get(i)));
        }
        return Backend.map("total", found.size(), "list", page);
    }

    private static int number(String commentId) {
        return Integer.parseInt(commentId.substring(1));
    }

    Map<String, Object> commentJson(Comment comment) {
        List<Object> children = new ArrayList<>();
        for (Comment reply : comments.values()) {
            if (comment.id.equals(reply.parentId)) {
                children.add(Backend.map("id", reply.id, "content", reply.content, "author", author(reply.authorId),
                        "like_num", reply.likedBy.size(), "is_like", reply.likedBy.contains("me") ? 1 : 0, "is_shield", false));
            }
        }
        Catalog.Book book = catalog.book(comment.bookId);
        Catalog.Chapter chapter = book == null ? null : book.chapter(comment.chapterId);
        return Backend.map("id", comment.id, "content", comment.content, "author", author(comment.authorId),
                "like_num", comment.likedBy.size(), "is_like", comment.likedBy.contains("me") ? 1 : 0,
                "children", children, "children_num", children.size(), "is_shield", false, "comment_type", comment.type,
                "section", comment.section,
                "book_chapter", Backend.map("book_id", comment.bookId, "chapter_id", comment.chapterId,
                        "book_name", book == null ? "" : book.name, "chapter_name", chapter == null ? "" : chapter.title));
    }

    static Map<String, Object> author(String id) {
        return Backend.map("id", id, "nickname", "Reader " + id, "avatar", "", "is_me", ME.equals(id));
    }

    private Object like(ApiServer.Request r, boolean like) {
        Comment comment = requireComment(r);
        if (like) {
            comment.likedBy.add("me");
        } else {
            comment.likedBy.remove("me");
        }
        return null;
    }

    /** Deletes the comment and its replies. */
    private Object delete(ApiServer.Request r) {
        Comment comment = requireComment(r);
        comments.remove(comment.id);
        comments.values().removeIf(reply -> comment.id.equals(reply.parentId));
        return null;
    }

    private Object star(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int star = r.integer("star", -1);
        if (star < 0 || star > 5) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "star must be 0-5");
        }
        stars.put(book.id, star);
        return null;
    }

    private Object downloadConfig(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        List<Object> types = Backend.list(
                Backend.map("type", "jin_gold", "prize_type", 0, "finished_count", 0),
                Backend.map("type", "reward_video", "prize_type", book.chapters.get(0).id, "finished_count", 0));
        return Backend.map("is_vip", 0, "goldString", String.valueOf(DOWNLOAD_GOLD),
                "buy_vip_title", "开通会员免费下载", "types", types);
    }

    /**
     * A batch of a book's chapters for reading without the server: from seq_id, limit chapters, as
     * a zip of one entry a chapter, named by its chapter id, holding the chapter as v3/book/read
     * answers it.
     */
    private Object downloadBatch(ApiServer.Request r) {
        Catalog.Book book = requireBook(r);
        int from = Math.max(1, r.integer("seq_id", 1));
        int limit = r.integer("limit", book.chapters.size());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Catalog.Chapter chapter : book.chapters) {
                if (chapter.seq < from || chapter.seq >= from + limit) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(String.valueOf(chapter.id)));
                zip.write(Json.write(Backend.map("book_id", book.id, "chapter_id", chapter.id, "seq_id", chapter.seq,
                        "name", chapter.title, "content", unlocks.text(chapter), "price", chapter.price, "unlocked", unlocks.isUnlocked(chapter)))
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}

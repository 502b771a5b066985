package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): a user's comments in the
 * personal center (module_mine's PersonalCenterService), read from the comments the reader's
 * endpoints keep. Only the signed-in user writes comments here, so other users have none (the
 * reviews the server starts with are other readers', not the user's).
 */
final class PersonalEndpoints {

    private PersonalEndpoints() {
    }

    static void register(Map<String, ApiServer.Handler> routes, Catalog catalog, ReaderEndpoints reader, String userId) {
        routes.put("GET v3/user/comments", r -> comments(r, catalog, reader, userId));
    }

    /**
     * The personal center's kind (1 书评, 2 章评, 3 段评, as its tabs and rows read it) of a kept comment's type
     * (2 a book review, as the app publishes one; 1 a chapter comment; 3 a paragraph's).
     */
    static int kind(ReaderEndpoints.Comment comment) {
        return comment.type == 1 ? 2 : comment.type == 2 ? 1 : comment.type;
    }

    /** The user's comments of one kind (0: all kinds), newest first. */
    static List<ReaderEndpoints.Comment> of(ReaderEndpoints reader, int type) {
        List<ReaderEndpoints.Comment> found = new ArrayList<>();
        for (ReaderEndpoints.Comment comment : reader.comments.values()) {
            if (ReaderEndpoints.ME.equals(comment.authorId) && (type == 0 || kind(comment) == type)) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparingInt((ReaderEndpoints.Comment c) -> Integer.parseInt(c.id.substring(1))).reversed());
        return found;
    }

    /** A page (offset, limit) of them as the app's BookCommentBean reads them, and their total. */
    private static Object comments(ApiServer.Request r, Catalog catalog, ReaderEndpoints reader, String userId) {
        List<Object> rows = new ArrayList<>();
        if (String.valueOf(r.required("user_id")).equals(userId)) {
            for (ReaderEndpoints.Comment comment : of(reader, r.integer("type", 0))) {
                Catalog.Book book = catalog.book(comment.bookId);
                Catalog.Chapter chapter = book == null ? null : book.chapter(comment.chapterId);
                int replies = 0;
                for (ReaderEndpoints.Comment other : reader.comments.values()) {
                    replies += comment.id.equals(other.parentId) ? 1 : 0;
                }
                rows.add(Backend.map("id", comment.id, "comment_type", kind(comment), "content", comment.content,
                        "like_num", comment.likedBy.size(), "is_like", comment.likedBy.isEmpty() ? 0 : 1,
                        "children_num", replies, "create_time", String.valueOf(comment.createTime), "section", comment.section,
                        "author", Backend.map("is_me", true, "nickname", "Reader " + userId, "avatar", ""),
                        "book_chapter", Backend.map("book_id", comment.bookId, "chapter_id", comment.chapterId,
                                "book_name", book == null ? "" : book.name, "author_name", book == null ? "" : book.author,
                                "chapter_name", chapter == null ? "" : chapter.title)));
            }
        }
        return Backend.map("list", Catalog.slice(rows, r.integer("offset", 0), r.integer("limit", 10)), "total", rows.size());
    }
}

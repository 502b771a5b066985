package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the reader's pages. Replies
 * under a comment (paged, oldest first) and a new reply to a comment or to one of its replies,
 * kept with the reader's comments (ReaderEndpoints); a paragraph's comments (type 3, a paragraph
 * being a chapter's text from pos_start to pos_end), paged newest first with its likes, a new one
 * and a like of the paragraph; a chapter's comments (type 1) with its commented paragraphs, and a
 * new chapter comment; a book read as a short story, a chapter a page, and the story
 * offered after it (the next book of its channel).
 */
final class ReaderPagesEndpoints {

    private final Catalog catalog;
    private final ReaderEndpoints reader;
    /** A reply's id -> the id of the reply it answers (a reply to a reply). */
    private final Map<String, String> answers = new HashMap<>();
    /** A paragraph comment's id -> its paragraph ("chapter:start:end"; chapter ids are unique). */
    private final Map<String, String> sections = new HashMap<>();
    /** The paragraphs the user liked, and how many likes each has. */
    private final Map<String, Integer> sectionLikes = new HashMap<>();
    private final java.util.Set<String> likedSections = new java.util.HashSet<>();

    ReaderPagesEndpoints(Catalog catalog, ReaderEndpoints reader) {
        this.catalog = catalog;
        this.reader = reader;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("GET v3/comment/reply/list", this::replyList);
        routes.put("POST v3/comment/reply", this::reply);
        routes.put("GET v3/comment/section/list", this::sectionList);
        routes.put("POST v3/comment/section/add", this::sectionAdd);
        routes.put("POST v3/comment/section/like", this::sectionLike);
        routes.put("GET v3/comment/chapter/mix", this::chapterMix);
        routes.put("GET v3/comment/section/chapter", this::chapterSections);
        routes.put("POST v3/comment/chapter/add", this::chapterAdd);
        routes.put("GET v3/story/read", this::storyRead);
        routes.put("GET v3/story/freeone", this::nextStory);
    }

    private Catalog.Book story(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("story_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown story " + r.value("story_id"));
        }
        return book;
    }

    /** Page (from 1) of the story's text and its page count. */
    private Object storyRead(ApiServer.Request r) {
        Catalog.Book book = story(r);
        int page = r.integer("page", 1);
        if (page < 1 || page > book.chapters.size()) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "no page " + page);
        }
        return Backend.map("content", book.chapters.get(page - 1).text, "total_page", book.chapters.size());
    }

    /** The next story of the story's channel among the short stories or the books (the first again after the last), with its tip. */
    private Object nextStory(ApiServer.Request r) {
        Catalog.Book book = story(r);
        List<Catalog.Book> channel = new ArrayList<>();
        for (Catalog.Book other : catalog.stories.contains(book) ? catalog.stories : catalog.books) {
            if (other.channel == book.channel) {
                channel.add(other);
            }
        }
        Catalog.Book next = channel.get((channel.indexOf(book) + 1) % channel.size());
        return Backend.map("id", next.id, "next_story_id", String.valueOf(next.id), "tips", "下一篇：《" + next.name + "》");
    }

    private static String section(ApiServer.Request r) {
        return r.required("chapter_id") + ":" + r.required("pos_start") + ":" + r.required("pos_end");
    }

    /** A page (offset, limit) of the paragraph's comments, newest first: total, list, like_count, is_like. */
    private Object sectionList(ApiServer.Request r) {
        String section = section(r);
        List<ReaderEndpoints.Comment> found = new ArrayList<>();
        for (Map.Entry<String, String> entry : sections.entrySet()) {
            if (entry.getValue().equals(section)) {
                found.add(require(entry.getKey()));
            }
        }
        found.sort((a, b) -> Integer.compare(Integer.parseInt(b.id.substring(1)), Integer.parseInt(a.id.substring(1))));
        List<Object> page = new ArrayList<>();
        int offset = Math.max(0, r.integer("offset", 0));
        for (int i = offset; i < Math.min(found.size(), offset + Math.max(1, r.integer("limit", 10))); i++) {
            page.add(reader.commentJson(found.get(i)));
        }
        return Backend.map("total", found.size(), "list", page, "like_count", sectionLikes.getOrDefault(section, 0),
                "is_like", likedSections.contains(section));
    }

    /** The new paragraph comment; its text must have 5-2000 characters, as a comment's. */
    private Object sectionAdd(ApiServer.Request r) {
        String section = section(r);
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + r.value("book_id"));
        }
        String content = r.string("content", "").trim();
        if (content.length() < ReaderEndpoints.MIN_COMMENT || content.length() > ReaderEndpoints.MAX_COMMENT) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "comment must have 5-2000 characters");
        }
        ReaderEndpoints.Comment comment = new ReaderEndpoints.Comment("c" + reader.nextId++, book.id,
                (int) r.required("chapter_id"), 3, content, "");
        comment.section = Backend.map("book_id", book.id, "chapter_Id", comment.chapterId, "section", r.string("section", ""),
                "pos_start", r.required("pos_start"), "pos_end", r.required("pos_end"));
        reader.comments.put(comment.id, comment);
        sections.put(comment.id, section);
        return replyJson(comment);
    }

    private Object sectionLike(ApiServer.Request r) {
        String section = section(r);
        if (likedSections.add(section)) {
            sectionLikes.merge(section, 1, Integer::sum);
        }
        return null;
    }

    private static List<ReaderEndpoints.Comment> newestFirst(List<ReaderEndpoints.Comment> comments) {
        comments.sort((a, b) -> Integer.compare(Integer.parseInt(b.id.substring(1)), Integer.parseInt(a.id.substring(1))));
        return comments;
    }

    private static List<Object> page(List<?> rows, int offset, int limit) {
        return new ArrayList<>(rows.subList(Math.min(rows.size(), Math.max(0, offset)), Math.min(rows.size(), Math.max(0, offset) + Math.max(1, limit))));
    }

    /** The chapter's commented paragraphs in text order, each with its count and first 3 comments. */
    private List<Object> sectionGroups(int chapterId) {
        Map<String, List<ReaderEndpoints.Comment>> groups = new HashMap<>();
        for (Map.Entry<String, String> entry : sections.entrySet()) {
            if (entry.getValue().startsWith(chapterId + ":")) {
                groups.computeIfAbsent(entry.getValue(), k -> new ArrayList<>()).add(require(entry.getKey()));
            }
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        keys.sort((a, b) -> Long.compare(Long.parseLong(a.split(":")[1]), Long.parseLong(b.split(":")[1])));
        List<Object> rows = new ArrayList<>();
        for (String key : keys) {
            List<ReaderEndpoints.Comment> comments = newestFirst(groups.get(key));
            List<Object> first = new ArrayList<>();
            for (ReaderEndpoints.Comment comment : comments.subList(0, Math.min(3, comments.size()))) {
                first.add(reader.commentJson(comment));
            }
            rows.add(Backend.map("section", comments.get(0).section, "comment_count", comments.size(), "comment_list", first));
        }
        return rows;
    }

    /**
     * A chapter's first limit comments (chapter_comment_offset: where the next page starts) and its
     * first 10 commented paragraphs, with their counts.
     */
    private Object chapterMix(ApiServer.Request r) {
        int chapterId = (int) r.required("chapter_id");
        List<ReaderEndpoints.Comment> found = new ArrayList<>();
        for (ReaderEndpoints.Comment comment : reader.comments.values()) {
            if (comment.chapterId == chapterId && comment.type == 1 && comment.parentId.isEmpty()) {
                found.add(comment);
            }
        }
        int limit = Math.max(1, r.integer("limit", 3));
        List<Object> first = new ArrayList<>();
        for (ReaderEndpoints.Comment comment : newestFirst(found).subList(0, Math.min(limit, found.size()))) {
            first.add(reader.commentJson(comment));
        }
        List<Object> groups = sectionGroups(chapterId);
        return Backend.map("chapter_comment_count", found.size(), "chapter_comment_offset", first.size(), "chapter_comment_list", first,
                "section_comment_count", groups.size(), "section_comment_list", page(groups, 0, 10));
    }

    /** A page (offset, limit) of the chapter's commented paragraphs and how many there are. */
    private Object chapterSections(ApiServer.Request r) {
        List<Object> groups = sectionGroups((int) r.required("chapter_id"));
        return Backend.map("list", page(groups, r.integer("offset", 0), r.integer("limit", 10)), "total", groups.size());
    }

    /** The new chapter comment; its text must have 5-2000 characters, as a comment's. */
    private Object chapterAdd(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        int chapterId = (int) r.required("chapter_id");
        if (book == null || book.chapter(chapterId) == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown chapter " + chapterId);
        }
        String content = r.string("content", "").trim();
        if (content.length() < ReaderEndpoints.MIN_COMMENT || content.length() > ReaderEndpoints.MAX_COMMENT) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "comment must have 5-2000 characters");
        }
        ReaderEndpoints.Comment comment = new ReaderEndpoints.Comment("c" + reader.nextId++, book.id, chapterId, 1, content, "");
        reader.comments.put(comment.id, comment);
        return replyJson(comment);
    }

    private ReaderEndpoints.Comment require(String id) {
        ReaderEndpoints.Comment comment = reader.comments.get(id);
        if (comment == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown comment " + id);
        }
        return comment;
    }

    /** A page (offset, limit) of the comment's replies, oldest first, and their total. */
    private Object replyList(ApiServer.Request r) {
        ReaderEndpoints.Comment comment = require(r.string("comment_id", ""));
        List<ReaderEndpoints.Comment> replies = new ArrayList<>();
        for (ReaderEndpoints.Comment reply : reader.comments.values()) {
            if (comment.id.equals(reply.parentId)) {
                replies.add(reply);
            }
        }
        replies.sort((a, b) -> Integer.compare(Integer.parseInt(a.id.substring(1)), Integer.parseInt(b.id.substring(1))));
        List<Object> page = new ArrayList<>();
        int offset = Math.max(0, r.integer("offset", 0));
        for (int i = offset; i < Math.min(replies.size(), offset + Math.max(1, r.integer("limit", 10))); i++) {
            page.add(replyJson(replies.get(i)));
        }
        return Backend.map("total", replies.size(), "list", page);
    }

    /** The new reply; its text must have 5-2000 characters, as a comment's. */
    private Object reply(ApiServer.Request r) {
        ReaderEndpoints.Comment parent = require(r.string("parent_id", ""));
        String content = r.string("content", "").trim();
        if (content.length() < ReaderEndpoints.MIN_COMMENT || content.length() > ReaderEndpoints.MAX_COMMENT) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "comment must have 5-2000 characters");
        }
        String replyId = r.string("reply_id", "");
        if (!replyId.isEmpty()) {
            require(replyId);
        }
        ReaderEndpoints.Comment reply = new ReaderEndpoints.Comment("c" + reader.nextId++, parent.bookId, parent.chapterId,
                parent.type, content, parent.id);
        reader.comments.put(reply.id, reply);
        if (!replyId.isEmpty()) {
            answers.put(reply.id, replyId);
        }
        return replyJson(reply);
    }

    private Map<String, Object> replyJson(ReaderEndpoints.Comment reply) {
        ReaderEndpoints.Comment answered = reader.comments.get(answers.getOrDefault(reply.id, ""));
        int replyNum = 0;
        for (String answering : answers.keySet()) {
            replyNum += reply.id.equals(answers.get(answering)) ? 1 : 0;
        }
        return Backend.map("id", reply.id, "content", reply.content, "author", ReaderEndpoints.author(reply.authorId),
                "parent_id", reply.parentId, "comment_type", reply.type, "reply_num", replyNum,
                "like_num", reply.likedBy.size(), "is_like", reply.likedBy.contains("me") ? 1 : 0, "is_shield", false,
                "reply_comment_id", answered == null ? "" : answered.id,
                "reply_comment_content", answered == null ? "" : answered.content,
                "reply_user", answered == null ? null : ReaderEndpoints.author(answered.authorId));
    }
}

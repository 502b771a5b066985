package server;

import static server.Backend.list;
import static server.Backend.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the novel module's category
 * and tag pages (ClassifyService). A category is one of Catalog's tags; its page offers the
 * channel's tags as options, a word-count and a finish filter and the rank orders as sorts, and
 * its books are computed from those choices and paged by offset and limit.
 */
final class NovelEndpoints {

    /** Word-count filter values: books under and from this many characters. */
    static final int WORDS_SPLIT = 2000;
    static final int WORDS_UNDER = 1;
    static final int WORDS_FROM = 2;
    /** Finish filter values (as the app's BookFinishType); -1 is "all" for both filters. */
    static final int ALL = -1;
    static final int SERIAL = 0;
    static final int FINISHED = 1;
    /** Tags a reader may pick at once on a category page. */
    static final int MAX_OPTIONS = 3;

    private final Catalog catalog;

    private NovelEndpoints(Catalog catalog) {
        this.catalog = catalog;
    }

    static void register(Catalog catalog, BiConsumer<String, ApiServer.Handler> get) {
        NovelEndpoints endpoints = new NovelEndpoints(catalog);
        get.accept("v3/cate/tagspage", endpoints::categoryPage);
        get.accept("v3/cate/options", endpoints::categoryBooks);
        get.accept("v3/cate/tags", endpoints::tagPage);
        get.accept("v3/cate/content", endpoints::tagBooks);
    }

    /** A category's page: its name, the channel's tags as options, the filters and the sorts. */
    private Object categoryPage(ApiServer.Request r) {
        int cateId = r.integer("cate_id", ALL);
        Catalog.Tag category = cateId == ALL ? null : requireTag(cateId);
        int channel = category != null ? category.channel : r.integer("channel_id", 0);
        int type = r.integer("type_id", 0);
        List<Object> options = new ArrayList<>();
        for (Catalog.Tag tag : catalog.tags) {
            if (channel == 0 || tag.channel == channel) {
                options.add(map("id", tag.id, "name", tag.name, "type", type));
            }
        }
        List<Object> sorts = new ArrayList<>();
        for (Catalog.Rank rank : catalog.ranks) {
            if (!"finished".equals(rank.measure)) {
                sorts.add(map("field", rank.measure, "name", rank.name));
            }
        }
        return map("category_id", cateId, "title", category == null ? "" : category.name,
                "description", category == null ? "" : category.name + " stories",
                "options", map("max_count", MAX_OPTIONS, "toast", "Choose up to " + MAX_OPTIONS + " tags", "items", options),
                "filters", list(
                        map("name", "Words", "parameter", "word_count", "items", list(map("value", ALL, "name", "All"),
                                map("value", WORDS_UNDER, "name", "Under " + WORDS_SPLIT),
                                map("value", WORDS_FROM, "name", WORDS_SPLIT + " and more"))),
                        map("name", "Status", "parameter", "finish", "items", list(map("value", ALL, "name", "All"),
                                map("value", SERIAL, "name", "Serial"), map("value", FINISHED, "name", "Finished")))),
                "sorts", sorts);
    }

    /**
     * The books of a category (or, when options name tags, of those tags) that pass the word-count
     * and finish filters, in the sort's order (hot when none), from offset.
     */
    private Object categoryBooks(ApiServer.Request r) {
        List<Integer> tagIds = new ArrayList<>();
        for (String option : r.string("options", "").split(",")) {
            String id = option.split("_")[0].trim();
            if (!id.isEmpty() && !id.equals(String.valueOf(ALL))) {
                try {
                    tagIds.add(requireTag(Integer.parseInt(id)).id);
                } catch (NumberFormatException e) {
                    throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "bad option " + option);
                }
            }
        }
        int cateId = r.integer("cate_id", ALL);
        if (tagIds.isEmpty() && cateId != ALL) {
            tagIds.add(requireTag(cateId).id);
        }
        String sort = r.string("sort", "");
        Catalog.Rank order = catalog.ranks.get(0);
        for (Catalog.Rank rank : catalog.ranks) {
            if (rank.measure.equals(sort)) {
                order = rank;
            }
        }
        int words = r.integer("word_count", ALL);
        int finish = r.integer("finish", ALL);
        List<Object> all = new ArrayList<>();
        for (Catalog.Book book : catalog.rankedBooks(r.integer("channel_id", 0), order)) {
            boolean ok = (tagIds.isEmpty() || tagIds.contains(book.tagId))
                    && (words == ALL || (words == WORDS_FROM) == (book.wordCount() >= WORDS_SPLIT))
                    && (finish == ALL || (finish == FINISHED) == book.finished);
            if (ok) {
                all.add(item(book, r.baseUrl));
            }
        }
        return map("items", Catalog.slice(all, r.integer("offset", 0), r.integer("limit", 10)));
    }

    /** A tag's page: the tags of its channel (of channel_id for tag 0), one tab each. */
    private Object tagPage(ApiServer.Request r) {
        int tagId = r.integer("tag_id", 0);
        int channel = tagId == 0 ? r.integer("channel_id", 0) : requireTag(tagId).channel;
        int type = r.integer("type_id", 0);
        List<Object> options = new ArrayList<>();
        for (Catalog.Tag tag : catalog.tags) {
            if (channel == 0 || tag.channel == channel) {
                options.add(map("id", tag.id, "name", tag.name, "type", type));
            }
        }
        return map("category_id", tagId, "title", channel == 0 ? "" : channel == Catalog.CHANNEL_MALE ? "Male" : "Female",
                "options", map("max_count", 1, "toast", "", "items", options));
    }

    /** The books of a tag (and of channel_id when given), hottest first, from offset. */
    private Object tagBooks(ApiServer.Request r) {
        int tagId = requireTag(r.integer("tag_id", 0)).id;
        List<Object> all = new ArrayList<>();
        for (Catalog.Book book : catalog.rankedBooks(r.integer("channel_id", 0), catalog.ranks.get(0))) {
            if (book.tagId == tagId) {
                all.add(item(book, r.baseUrl));
            }
        }
        return map("items", Catalog.slice(all, r.integer("offset", 0), r.integer("limit", 10)));
    }

    /** A book as the category and tag lists show it. */
    private Map<String, Object> item(Catalog.Book book, String baseUrl) {
        Catalog.Tag tag = catalog.tag(book.tagId);
        return map("id", book.id, "name", book.name, "cover", baseUrl + Backend.IMAGE_PATH + "book/" + book.id + ".png",
                "description", book.description, "finish_cn", book.finished ? "Finished" : "Serial",
                "cate1_name", tag.name, "read_count_cn_v2", book.hot + " reads", "grade_str", String.valueOf(book.score),
                "chapter_count", book.chapters.size(), "tags", list(map("id", tag.id, "tag_name", tag.name)));
    }

    private Catalog.Tag requireTag(int id) {
        Catalog.Tag tag = catalog.tag(id);
        if (tag == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown tag " + id);
        }
        return tag;
    }
}

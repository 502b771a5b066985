package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The search page's endpoints (SearchService): hot words, the rank cards under the search box, and the
 * suggestions for a typed keyword (collected books, paged by offset, and related words), all computed
 * from the Catalog. The combined search itself is Backend's v3/search.
 */
final class SearchEndpoints {

    private SearchEndpoints() {
    }

    static void register(Catalog catalog, BiConsumer<String, ApiServer.Handler> get) {
        get.accept("v3/search/hot_words", r -> {
            List<Object> words = new ArrayList<>();
            for (Catalog.Book book : catalog.rankedBooks(0, catalog.rank(1))) {
                words.add(Backend.map("keyword", book.name, "hot_value", book.hot));
            }
            return words;
        });
        get.accept("v3/search/rank_recommend", r -> {
            List<Object> cards = new ArrayList<>();
            for (Catalog.Rank rank : catalog.ranks) {
                List<Object> books = new ArrayList<>();
                for (Catalog.Book book : catalog.rankedBooks(0, rank)) {
                    books.add(Backend.map("id", String.valueOf(book.id), "name", book.name, "author_name", book.author,
                            "upak", "", "cpak", ""));
                }
                cards.add(Backend.map("item_type", "book", "title", rank.name, "book", books));
            }
            return cards;
        });
        get.accept("v3/search/associate", r -> {
            String keyword = r.string("keyword", "").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "missing keyword");
            }
            int offset = Math.max(0, r.integer("offset", 0));
            int limit = Math.max(1, r.integer("limit", 10));
            List<Object> collected = new ArrayList<>();
            List<Object> related = new ArrayList<>();
            for (Catalog.Book book : catalog.books) {
                String text = (book.name + " " + book.author).toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) {
                    collected.add(Backend.map("item_type", 1, "book_detail",
                            Backend.map("book_id", book.id, "name", book.name, "author_name", book.author)));
                    related.add(Backend.map("related_word", book.name, "related_type", 1));
                }
            }
            List<Object> page = collected.subList(Math.min(offset, collected.size()), Math.min(offset + limit, collected.size()));
            Map<String, Object> result = Backend.map("collect_list", new ArrayList<>(page),
                    "collect_more", offset + limit < collected.size(), "collect_count", collected.size());
            result.put("related_list", offset == 0 ? related : new ArrayList<>());
            return result;
        });
    }
}

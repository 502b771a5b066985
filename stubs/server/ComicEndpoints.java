package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.LongPredicate;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): module_comic's endpoints. The
 * comic detail (v3/comic/detail?comic_id): the cartoon with its tags and its place on the comic
 * rank (cartoons by chapter count, most first), its chapters, the cartoons that share a tag or its
 * channel, and the first batch of recommended novels; v3/comic/recommend?comic_id&page gives batch
 * page of three (the cartoon's channel first, wrapping round the catalog's books).
 */
final class ComicEndpoints {

    static final int RECOMMEND_BATCH = 3;
    static final String RANK_NAME = "Comic rank";

    private ComicEndpoints() {
    }

    static void register(Catalog catalog, LongPredicate onShelf, BiConsumer<String, ApiServer.Handler> get) {
        get.accept("v3/comic/detail", r -> {
            Catalog.Cartoon cartoon = require(catalog, r);
            List<Object> tags = new ArrayList<>();
            for (int tagId : cartoon.tagIds) {
                tags.add(Backend.map("id", tagId, "tag_name", catalog.tag(tagId).name));
            }
            List<Catalog.Cartoon> rank = new ArrayList<>(catalog.cartoons);
            rank.sort(Comparator.comparingInt((Catalog.Cartoon c) -> c.chapterCount).reversed());
            Map<String, Object> detail = Backend.map("id", cartoon.id, "name", cartoon.name,
                    "cover", image(r, "cartoon", cartoon.id), "author_name", cartoon.author,
                    "description", cartoon.description, "chapter_count", cartoon.chapterCount,
                    "finish", cartoon.finished ? 1 : 0, "is_collect_book", onShelf.test(cartoon.id) ? 1 : 0,
                    "tags", tags, "rank_info", Backend.map("rank", rank.indexOf(cartoon) + 1, "rank_name", RANK_NAME));
            List<Object> chapters = new ArrayList<>();
            for (int seq = 1; seq <= cartoon.chapterCount; seq++) {
                chapters.add(Backend.map("chapter_id", cartoon.id * 1000L + seq, "seq_id", seq, "name", "Chapter " + seq));
            }
            List<Object> same = new ArrayList<>();
            for (Catalog.Cartoon other : catalog.cartoons) {
                boolean sharesTag = other.tagIds.stream().anyMatch(cartoon.tagIds::contains);
                if (other != cartoon && (sharesTag || other.channel == cartoon.channel)) {
                    same.add(card(r, "cartoon", other.id, other.name));
                }
            }
            return Backend.map("detail", detail, "chapter_list", chapters, "same_comic", same,
                    "recommend_novel", recommend(catalog, cartoon, 1, r));
        });
        get.accept("v3/comic/recommend", r -> recommend(catalog, require(catalog, r), Math.max(1, r.integer("page", 1)), r));
    }

    private static Catalog.Cartoon require(Catalog catalog, ApiServer.Request r) {
        Catalog.Cartoon cartoon = catalog.cartoon((int) r.required("comic_id"));
        if (cartoon == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown comic " + r.value("comic_id"));
        }
        return cartoon;
    }

    private static List<Object> recommend(Catalog catalog, Catalog.Cartoon cartoon, int page, ApiServer.Request r) {
        List<Catalog.Book> books = new ArrayList<>(catalog.books);
        books.sort(Comparator.comparingInt((Catalog.Book b) -> b.channel == cartoon.channel ? 0 : 1));
        List<Object> batch = new ArrayList<>();
        for (int i = 0; i < RECOMMEND_BATCH && i < books.size(); i++) {
            Catalog.Book book = books.get(((page - 1) * RECOMMEND_BATCH + i) % books.size());
            batch.add(card(r, "book", book.id, book.name));
        }
        return batch;
    }

    private static Map<String, Object> card(ApiServer.Request r, String kind, int id, String name) {
        return Backend.map("book_id", id, "name", name, "cover", image(r, kind, id));
    }

    private static String image(ApiServer.Request r, String kind, long id) {
        return r.baseUrl + Backend.IMAGE_PATH + kind + "/" + id + ".png";
    }
}

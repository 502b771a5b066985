package server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The share page's square: a post of a shared feed with the user's text (POST v3/square/publish
 * {type, feed_id, user_id, content, source}); an empty text is a bad request. Posts are kept while
 * the server runs.
 */
final class ShareEndpoints {

    private ShareEndpoints() {
    }

    static void register(BiConsumer<String, ApiServer.Handler> post) {
        List<Object> posts = new ArrayList<>();
        post.accept("v3/square/publish", r -> {
            String content = r.string("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "missing content");
            }
            posts.add(Backend.map("id", posts.size() + 1, "type", r.integer("type", 0), "feed_id", r.number("feed_id", 0),
                    "user_id", r.number("user_id", 0), "content", content, "source", r.integer("source", 0)));
            return Backend.map("id", posts.size());
        });
    }
}

package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): a book's reader ranks
 * (module_reader's BookReaderService#getRankInfo). Eight readers (ids from FIRST_READER) have
 * rewarded, read and listened to every book: this month's figure of reader i is the book's hot
 * count spread by the reader's weight, the all-time figure adds the months before. rank_type 1-6
 * is reward, read, listen, each this month then all time. The answer is the readers by figure,
 * highest first: the first three as top3, the others as rankBeans, and the signed-in user's own
 * place (rank -1: the user has rewarded, read or listened to nothing the server counts).
 */
final class ReaderRankEndpoints {

    static final long FIRST_READER = 20001;
    private static final int READERS = 8;

    private final Catalog catalog;
    private final String userId;

    ReaderRankEndpoints(Catalog catalog, String userId) {
        this.catalog = catalog;
        this.userId = userId;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("GET v3/book/rank/user", this::rank);
    }

    /** Reader i's figure for the book in the rank: coins for rewards, minutes for reading and listening. */
    static long figure(Catalog.Book book, int rankType, int reader) {
        int kind = (rankType - 1) / 2;
        long month = (book.hot % 97 + 13) * (READERS - reader) * (kind + 1) / 4 + reader * 3L + kind;
        return rankType % 2 == 1 ? month : month * (2 + reader % 3);
    }

    private Object rank(ApiServer.Request r) {
        int bookId = (int) r.required("book_id");
        int rankType = (int) r.required("rank_type");
        Catalog.Book book = catalog.book(bookId);
        if (book == null) {
            throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown book " + bookId);
        }
        if (rankType < 1 || rankType > 6) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "unknown rank_type " + rankType);
        }
        List<long[]> rows = new ArrayList<>();
        for (int i = 0; i < READERS; i++) {
            rows.add(new long[]{FIRST_READER + i, figure(book, rankType, i)});
        }
        rows.sort(Comparator.comparingLong((long[] row) -> row[1]).reversed());
        List<Object> top3 = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (int place = 0; place < rows.size(); place++) {
            long id = rows.get(place)[0];
            Map<String, Object> row = Backend.map("userId", id, "rank", place + 1, "nickName", "Reader " + id,
                    "avatarUrl", Backend.image("avatar", id, r.baseUrl), "coinNum", rows.get(place)[1]);
            (place < 3 ? top3 : others).add(row);
        }
        Map<String, Object> mine = Backend.map("userId", Long.parseLong(userId), "rank", -1, "nickname", "Reader " + userId,
                "avatar", Backend.image("avatar", 1, r.baseUrl), "value", 0);
        return Backend.map("mine", mine, "top3", top3, "rankBeans", others);
    }
}

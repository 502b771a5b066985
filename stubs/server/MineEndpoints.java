package server;

import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the mine pages' endpoints.
 * Teenager mode on the account and the app's newest version, kept while the server runs.
 */
final class MineEndpoints {

    /** Whether teenager mode is on (1) or off (0). */
    int teenagerMode;
    /** The withdrawal tiers and the cash earned from coins, in hundredths of a yuan. */
    static final int[] CASH_TIERS = {30, 100, 500};
    int cashBalance = 80;
    /** The WeChat account cash goes to: its union id and nickname (empty: none bound). */
    String wechatUnionId = "";
    String wechatNickname = "";

    /** The user's delivery addresses by id, as the address form sends them. */
    final Map<Integer, Map<String, Object>> addresses = new java.util.LinkedHashMap<>();
    private int nextAddressId = 1;

    /** The users the account follows (the server's, shared with v3/user/follow) and its fans. */
    private final java.util.Set<Long> following;
    static final long[] FANS = {1001, 1002, 1003, AuthorEndpoints.FIRST_ID};
    /** The catalog's authors, who stand in the friends lists under their names. */
    private final AuthorEndpoints authors;
    /** A friends list's page size. */
    static final int FRIENDS_PAGE = 20;

    /** Backend's messages to the user ({id, kind "reply"/"like"/"follow", read}) and the book of the first review. */
    private final java.util.List<Object[]> messages;
    private final int reviewedBook;
    /** A message list's page size, and each kind's list type and sender. */
    static final int MESSAGE_PAGE = 20;
    static final String[] MESSAGE_KINDS = {"", "", "reply", "like", "follow"};
    static final long[] MESSAGE_SENDERS = {0, 0, 20003, 20002, 1001};

    MineEndpoints(java.util.Set<Long> following, java.util.List<Object[]> messages, int reviewedBook, AuthorEndpoints authors) {
        this.following = following;
        this.authors = authors;
        this.messages = messages;
        this.reviewedBook = reviewedBook;
    }

    /** The gifts the account won: name, when (seconds), and the page that claims each. */
    static final Object[][] GIFTS = {{1L, "Bookmark set", 1760000000L}, {2L, "Reading lamp", 1761000000L}};

    /** The book square's topics: id and title. */
    static final Object[][] TOPICS = {{11, "Weekend reads"}, {12, "New this month"}, {13, "Staff picks"}};

    /** The account's certificates: id, the level reached, and the names of their levels. */
    static final Object[][] CERTIFICATES = {{1, 2, new String[]{"Reader I", "Reader II", "Reader III"}}, {2, 0, new String[]{"Critic I", "Critic II"}}};

    /** The profile as saved through the edit page (nickname, avatar, sex, birthday, intro); empty until then. */
    final Map<String, Object> profile = new java.util.LinkedHashMap<>();
    /** The medals: id, name, how it is won, and whether the user has it (1). */
    static final Object[][] MEDALS = {{1, "First Book", "Finish a book", 1}, {2, "Night Owl", "Read after midnight", 0},
            {3, "Critic", "Write ten reviews", 1}};
    /** The task square's cards: id, style (1 square, 2 wide, 3 wide with a button), title, text, deadline, new, hot. */
    static final Object[][] TASKS = {{1, 1, "Read 30 minutes", "Read any book for 30 minutes today", "2026-12-31", true, 1},
            {2, 2, "Share a book", "Share a book you like with a friend", "", false, 0},
            {3, 3, "Write a review", "Review a book you finished", "2026-12-31", true, 0}};
    /** The avatars the avatar page offers (their pictures under img/avatar/). */
    static final int[] AVATARS = {101, 102, 103, 104};

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/user/profile/update", r -> {
            String nickname = r.string("nickname", "").trim();
            int sex = r.integer("sex", 0);
            String birthday = r.string("birthday", "");
            if (nickname.isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "昵称不能为空");
            }
            if (sex < 0 || sex > 3 || !(birthday.isEmpty() || birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}"))) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "bad sex or birthday");
            }
            profile.put("nickname", nickname);
            if (!r.string("avatar", "").isEmpty()) {
                profile.put("avatar", r.string("avatar", ""));
            }
            profile.put("sex", sex);
            profile.put("birthday", birthday);
            profile.put("intro", r.string("intro", "").trim());
            Map<String, Object> user = new java.util.LinkedHashMap<>(profile);
            user.put("audit_result", Backend.list());
            return user;
        });
        routes.put("GET v3/user/medal/list", r -> {
            java.util.List<Object> medals = Backend.list();
            for (Object[] medal : MEDALS) {
                medals.add(Backend.map("id", medal[0], "name", medal[1], "desc", medal[2], "is_got", medal[3],
                        "image", r.baseUrl + Backend.IMAGE_PATH + "medal/" + medal[0] + ".png"));
            }
            return medals;
        });
        routes.put("GET v3/task/square", r -> {
            java.util.List<Object> tasks = Backend.list();
            for (Object[] task : TASKS) {
                tasks.add(Backend.map("id", task[0], "style", task[1], "title", task[2], "ext", task[3],
                        "end_time_str", task[4], "is_new", task[5], "hot", task[6], "subject", "Reward: 50 gold",
                        "btn_text", "去完成", "cover", r.baseUrl + Backend.IMAGE_PATH + "task/" + task[0] + ".png",
                        "deeplink", r.baseUrl + "pages/task/" + task[0] + ".html"));
            }
            return tasks;
        });
        routes.put("GET v3/user/avatar/list", r -> {
            java.util.List<Object> avatars = Backend.list();
            for (int id : AVATARS) {
                avatars.add(Backend.map("url", r.baseUrl + Backend.IMAGE_PATH + "avatar/" + id + ".png"));
            }
            return avatars;
        });
        routes.put("GET v3/user/certificate", r -> {
            java.util.List<Object> items = Backend.list();
            int held = 0;
            for (Object[] cert : CERTIFICATES) {
                java.util.List<Object> levels = Backend.list();
                String[] names = (String[]) cert[2];
                for (int level = 1; level <= names.length; level++) {
                    boolean reached = level <= (int) cert[1];
                    levels.add(Backend.map("level", level, "name", names[level - 1],
                            "image", r.baseUrl + Backend.IMAGE_PATH + "certificate/" + cert[0] + "-" + level + ".png",
                            "sum", 100 / level, "tip_text", "Read " + level * 10 + " books to earn " + names[level - 1],
                            "operator_text", reached ? "" : "去阅读", "deep_link", reached ? "" : r.baseUrl + "pages/certificate.html",
                            "nickname", profile.getOrDefault("nickname", "Reader 10001"), "content_text", "Awarded " + names[level - 1],
                            "cup_image", r.baseUrl + Backend.IMAGE_PATH + "certificate/cup-" + level + ".png",
                            "certi_number", "No." + cert[0] + "0" + level, "certi_time", reached ? "2026-12-01" : ""));
                }
                held += (int) cert[1] > 0 ? 1 : 0;
                items.add(Backend.map("cert_id", cert[0], "current_level", cert[1], "level_detail", levels));
            }
            return Backend.map("cer_count", held, "items", items, "qr_code_url", r.baseUrl + "pages/share.html");
        });
        routes.put("GET v3/book/square", r -> {
            java.util.List<Object> topics = Backend.list();
            for (Object[] topic : TOPICS) {
                topics.add(Backend.map("id", topic[0], "title", topic[1],
                        "cover", r.baseUrl + Backend.IMAGE_PATH + "topic/" + topic[0] + ".png", "deeplink", ""));
            }
            return Backend.map("square_image", r.baseUrl + Backend.IMAGE_PATH + "square/1.png",
                    "square_bg_color", "#FFF3E0", "list", topics);
        });
        routes.put("GET v3/user/gift/list", r -> {
            int limit = Math.max(1, r.integer("limit", 10));
            int from = (Math.max(1, r.integer("page", 1)) - 1) * limit;
            java.util.List<Object> page = Backend.list();
            for (int i = from; i < GIFTS.length && i < from + limit; i++) {
                page.add(Backend.map("id", GIFTS[i][0], "name", GIFTS[i][1], "created_at", GIFTS[i][2],
                        "btn_text", "领取", "deep_link", r.baseUrl + "pages/gift/" + GIFTS[i][0] + ".html"));
            }
            return page;
        });
        routes.put("GET v3/message/list", this::messageList);
        routes.put("GET v3/user/follow/list", r -> friends(r, new java.util.TreeSet<>(following)));
        routes.put("GET v3/user/fans/list", r -> {
            java.util.TreeSet<Long> fans = new java.util.TreeSet<>();
            for (long fan : FANS) {
                fans.add(fan);
            }
            return friends(r, fans);
        });
        routes.put("POST v3/user/address/add", r -> saveAddress(r, nextAddressId++));
        routes.put("POST v3/user/address/update", r -> {
            int id = (int) r.required("addressId");
            if (!addresses.containsKey(id)) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown address " + id);
            }
            return saveAddress(r, id);
        });
        routes.put("POST v3/user/teenager", r -> {
            int status = r.integer("status", -1);
            if (status != 0 && status != 1) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "bad status " + r.value("status"));
            }
            teenagerMode = status;
            return null;
        });
        routes.put("GET v3/coin/cash/info", r -> cashInfo());
        routes.put("POST v3/coin/cash", r -> {
            int amount = (int) r.required("amount");
            boolean tier = false;
            for (int t : CASH_TIERS) {
                tier |= t == amount;
            }
            if (!tier) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "no tier of " + amount);
            }
            if (wechatUnionId.isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "no WeChat account bound");
            }
            if (amount > cashBalance) {
                throw new ApiServer.ApiException(Backend.CODE_NO_GOLD, "not enough cash");
            }
            cashBalance -= amount;
            return null;
        });
        routes.put("POST v3/coin/cash/bind", r -> {
            String unionId = r.string("union_id", "");
            if (unionId.isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "missing union_id");
            }
            wechatUnionId = unionId;
            wechatNickname = "WeChat " + unionId;
            return cashInfo();
        });
        routes.put("GET v3/user/address/list", r -> Backend.list(addresses.values().toArray()));
        routes.put("POST v3/user/address/delete", r -> {
            if (addresses.remove((int) r.required("addressId")) == null) {
                throw new ApiServer.ApiException(Backend.CODE_NOT_FOUND, "unknown address " + r.value("addressId"));
            }
            return null;
        });
        // The cash page and the withdraw page show the same cash; a withdrawal is paid to the
        // WeChat account that the auth code signs in.
        routes.put("GET v3/user/cash", r -> Backend.map("cash", cashBalance, "url", r.baseUrl + "pages/withdraw.html"));
        routes.put("GET v3/user/withdraw/info", r -> {
            java.util.List<Object> items = Backend.list();
            for (int tier : CASH_TIERS) {
                items.add(Backend.map("money", tier, "is_selected", items.isEmpty()));
            }
            return Backend.map("wx_appid", "wx-stand-in", "tips", "Cash not withdrawn within 30 days expires.",
                    "money_obj", Backend.map("balance", cashBalance), "items", items);
        });
        routes.put("POST v3/user/withdraw", r -> {
            int money = (int) r.required("money");
            if (r.string("code", "").isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "missing code");
            }
            if (money <= 0 || money > cashBalance) {
                throw new ApiServer.ApiException(Backend.CODE_NO_GOLD, "not enough cash");
            }
            cashBalance -= money;
            return null;
        });
        // The build the server offers is the one the app runs: versionCode 0 (no newer version).
        routes.put("GET v3/app/upgrade", r -> Backend.map("isForce", 0, "versionCode", 0, "downloadUrl", ""));
    }

    /**
     * A page of one kind of message (type 2 replies, 3 likes, 4 follows), newest first, older than
     * last_id (0: from the newest). Replies and likes are about the first book's review (c1).
     */
    private Map<String, Object> messageList(ApiServer.Request r) {
        int type = r.integer("type", 0);
        if (type < 2 || type > 4) {
            throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "bad type " + r.value("type"));
        }
        long lastId = r.number("last_id", 0);
        java.util.List<Object> items = Backend.list();
        boolean more = false;
        long now = System.currentTimeMillis() / 1000;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Object[] message = messages.get(i);
            int id = (Integer) message[0];
            if (!MESSAGE_KINDS[type].equals(message[1]) || (lastId > 0 && id >= lastId)) {
                continue;
            }
            if (items.size() == MESSAGE_PAGE) {
                more = true;
                break;
            }
            long sender = MESSAGE_SENDERS[type];
            String content = type == 2 ? "同意，我也在追。" : type == 3 ? "赞了你的评论" : "关注了你";
            items.add(Backend.map("id", id, "content", content, "created_at", now - 3600L * id,
                    "read_state", (Boolean) message[2] ? 1 : 0,
                    "sender", Backend.map("id", String.valueOf(sender), "nickname", "Reader " + sender,
                            "avatar", r.baseUrl + Backend.IMAGE_PATH + "avatar/" + sender + ".png"),
                    "ext", type == 4 ? null : Backend.map("comment_id", "c1", "subject_type", 0, "book_id", reviewedBook, "chapter_id", 0)));
            lastId = id;
        }
        return Backend.map("items", items, "last_id", lastId, "has_more", more ? 1 : 0);
    }

    /** The page of users after last_id, each with the follow between them and the account. */
    private Map<String, Object> friends(ApiServer.Request r, java.util.SortedSet<Long> ids) {
        java.util.List<Object> items = Backend.list();
        long lastId = r.number("last_id", 0);
        java.util.Iterator<Long> next = ids.tailSet(lastId + 1).iterator();
        while (next.hasNext() && items.size() < FRIENDS_PAGE) {
            long id = next.next();
            lastId = id;
            boolean fan = java.util.Arrays.stream(FANS).anyMatch(f -> f == id);
            items.add(Backend.map("id", id, "nickname", authors.isAuthor(id) ? authors.name(id) : "Reader " + id,
                    "avatar", r.baseUrl + Backend.IMAGE_PATH + "avatar/" + id + ".png", "is_author", authors.isAuthor(id), "user_follow", Backend.map("is_fans", fan ? 1 : 0, "is_follow", following.contains(id) ? 1 : 0)));
        }
        return Backend.map("items", items, "last_id", lastId, "has_more", next.hasNext() ? 1 : 0);
    }

    private Map<String, Object> cashInfo() {
        java.util.List<Object> items = Backend.list();
        for (int i = 0; i < CASH_TIERS.length; i++) {
            items.add(Backend.map("count_value", CASH_TIERS[i], "isSelect", i == 0));
        }
        return Backend.map("items", items, "tips", "Cash is paid to the bound WeChat account within 3 days.",
                "wx_appid", "wx-stand-in", "new_earn_info", Backend.map("reward_amount", cashBalance),
                "wechat_header", wechatNickname.isEmpty() ? "" : "img/avatar.png", "wechat_nickname", wechatNickname);
    }

    private Map<String, Object> saveAddress(ApiServer.Request r, int id) {
        for (String field : new String[]{"address", "door", "username", "userMobile"}) {
            if (r.string(field, "").trim().isEmpty()) {
                throw new ApiServer.ApiException(Backend.CODE_BAD_REQUEST, "missing " + field);
            }
        }
        Map<String, Object> address = Backend.map("addressId", id, "address", r.string("address", ""),
                "door", r.string("door", ""), "username", r.string("username", ""),
                "userMobile", r.string("userMobile", ""), "userSex", r.integer("userSex", 0));
        addresses.put(id, address);
        return address;
    }
}

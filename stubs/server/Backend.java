package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the endpoints and the one
 * user's state (device, token, channel, shelf, history, reading time, gold, voices, reading
 * notes), kept while the server runs. Each answer is computed from Catalog, that state and the
 * request. ApiServer calls the handlers one at a time.
 */
final class Backend {

    static final String IMAGE_PATH = "img/";

    /** subject_type values the app sends with shelf and history changes. */
    static final int SUBJECT_BOOK = 2;
    static final int SUBJECT_COLLECTION = 3;
    static final int SUBJECT_COMIC = 6;
    /** The classify pages' type of a novel category (the app's CategoryType: 1 is cartoons). */
    static final int NOVEL_TYPE = 3;

    static final int CODE_NOT_FOUND = 404;
    static final int CODE_BAD_REQUEST = 400;
    static final int CODE_NO_GOLD = 1002;
    static final int CODE_UNAUTHORIZED = 401;
    static final int CODE_ALREADY = 1003;

    /** VIP items: {id, days, price in cents}; gold items: {id, gold, price in cents} (their tiers show it in yuan). */
    static final int[][] VIP_ITEMS = {{11, 31, 1800}, {12, 92, 4500}, {13, 366, 14800}};
    static final int[][] GOLD_ITEMS = {{21, 600, 600}, {22, 3000, 2800}};
    /** Days before the VIP end time from which VIP status says it is expiring. */
    static final int VIP_EXPIRING_DAYS = 3;
    /** Gold an ended reward video gives. */
    static final int AD_REWARD_GOLD = 10;

    /** Gold one download exchange costs, and gold a daily sign-in gives. */
    static final int EXCHANGE_GOLD = 30;
    static final int SIGN_GOLD = 20;
    /** Rows of the mall's column feed a page. */
    static final int MALL_FEED_ROWS = 3;
    /** The home tab's novels, stories and comics channels (its pager shows each as a novel-rank page). */
    static final int NOVEL_MALL = 19;
    static final int STORY_MALL = 33;
    static final int COMIC_MALL = 36;

    /** A shelf or history entry: what (type and id), where in it (addition id) and when. */
    static final class Entry {
        final int subjectType;
        final long subjectId;
        long additionId;
        long time;

        Entry(int subjectType, long subjectId, long additionId, long time) {
            this.subjectType = subjectType;
            this.subjectId = subjectId;
            this.additionId = additionId;
            this.time = time;
        }
    }

    static final class Voice {
        final String code;
        String name;
        final int bookId;
        final long createTime;

        Voice(String code, String name, int bookId, long createTime) {
            this.code = code;
            this.name = name;
            this.bookId = bookId;
            this.createTime = createTime;
        }
    }

    /** A passage the user marked: characters start..end of a chapter's text. */
    static final class Summary {
        final int id;
        final int bookId;
        final int chapterId;
        final int start;
        final int end;
        final long time;

        Summary(int id, int bookId, int chapterId, int start, int end, long time) {
            this.id = id;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.start = start;
            this.end = end;
            this.time = time;
        }
    }

    private final Catalog catalog;
    private final Map<String, ApiServer.Handler> routes = new HashMap<>();

    // The user.
    private final String userId = "10001";
    private final ReaderEndpoints reader;
    private String deviceId = "";
    private String token = "";
    private int channel = Catalog.CHANNEL_MALE;
    private final List<Integer> preferenceTopics = new ArrayList<>();
    private int isPrivate;
    private int gold = 100;
    private LocalDate signedOn;
    private int backgroundId = 1;
    private int vipLevel = 0;
    private long vipEndTime;
    private boolean experienceVipTaken;
    /** When the trial-VIP offer was last shown (seconds; 0: never). */
    private long experienceVipShownAt;
    /** Shares done per benefits task id. */
    private final Map<Integer, Integer> taskShares = new HashMap<>();
    private String mobile;
    /** The SMS code last sent to each phone. */
    private final Map<String, Integer> smsCodes = new HashMap<>();
    private String pushClientId = "";
    /** The users this user follows. */
    private final Set<Long> following = new HashSet<>();
    /** Collections the user marked not interested in the recommend feed (v3/home/feedback): left out of it. */
    private final Set<Long> dislikedCollections = new HashSet<>();
    private int statEvents;
    /** Charge orders: id to {item id, price (cents), status}; status 0 unpaid, 2 cancelled. */
    private final Map<Long, int[]> orders = new LinkedHashMap<>();
    /** Open ad video orders: id to prize type. */
    private final Map<String, Integer> adOrders = new HashMap<>();
    /** Shelf (favorites) and history, newest first. */
    private final List<Entry> shelf = new ArrayList<>();
    private final List<Entry> history = new ArrayList<>();
    /** Seconds per kind (read, listen, watch, comic) for each day. */
    private final Map<LocalDate, long[]> browseSeconds = new HashMap<>();
    private final List<Voice> voices = new ArrayList<>();
    private final List<Summary> summaries = new ArrayList<>();
    /** Messages to the user: {id, kind ("reply" or "like"), read (Boolean)}. */
    private final List<Object[]> messages = new ArrayList<>();
    /** The mine pages' endpoints, whose saved profile the user's info shows. */
    private MineEndpoints mine;
    /** Chapters paid for with the gold, which the chapter lists and texts follow. */
    private ChapterUnlockEndpoints unlocks;
    /** Upload tokens issued, and the images uploaded with them (name to PNG/JPEG bytes). */
    private final Set<String> uploadTokens = new HashSet<>();
    /** Read outside the handlers' lock, by ApiServer serving images. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The day each popup ("type:id") was last shown, and clicks per position code. */
    private final Map<String, LocalDate> popupShownOn = new HashMap<>();
    private final Map<String, Integer> popupClicks = new HashMap<>();
    /** Charge records: {id, title, amount (cents), time}. */
    final List<Object[]> charges = new ArrayList<>();
    private int nextId = 1;

    Backend(Catalog catalog) {
        this.catalog = catalog;
        this.reader = new ReaderEndpoints(catalog);
        long now = now();
        voices.add(new Voice("v" + nextId++, "My Voice", 1004, now - 86400));
        markFirstSentence(1001, 100102, now - 7200);
        markFirstSentence(1004, 100401, now - 3600);
        messages.add(new Object[]{nextId++, "reply", false});
        messages.add(new Object[]{nextId++, "reply", false});
        messages.add(new Object[]{nextId++, "like", false});
        charges.add(new Object[]{"o" + nextId++, "VIP month", 1800L, now - 40L * 86400});
        charges.add(new Object[]{"o" + nextId++, "600 gold", 600L, now - 10L * 86400});
        register();
    }

    /** A seed note: the chapter's first sentence, after its indent. */
    private void markFirstSentence(int bookId, int chapterId, long time) {
        String text = catalog.book(bookId).chapter(chapterId).text;
        int start = text.indexOf(text.strip().charAt(0));
        summaries.add(new Summary(nextId++, bookId, chapterId, start, text.indexOf('.', start) + 1, time));
    }

    ApiServer.Handler handler(String method, String path) {
        return routes.get(method.toUpperCase(Locale.ROOT) + " " + path);
    }

    private void get(String path, ApiServer.Handler handler) {
        routes.put("GET " + path, handler);
    }

    private void post(String path, ApiServer.Handler handler) {
        routes.put("POST " + path, handler);
    }

    private void register() {
        get("v3/ping", r -> "pong");
        // Start: device auth, switches, mall config and lists.
        post("v3/auth/auto", this::auth);
        post("v3/user/updateImei", this::auth);
        post("v3/profile/setpreference", this::setPreference);
        get("v3/profile/cate", r -> preferenceCategories());
        get("v3/switcher/conf", this::switcherConfig);
        get("v3/bookmall/conf", r -> mallConfig());
        post("v3/bookmall/list", this::mallList);
        get("v3/bookmall/page", this::mallPage);
        get("v3/rank/complete/config", r -> rankCompleteConfig());
        get("v3/rank/complete/list", this::rankCompleteList);
        post("v3/home/index", this::homeIndex);
        post("v3/home/feedback", r -> {
            dislikedCollections.add((long) requireCollection(r.number("collection_id", 0)).id);
            return null;
        });
        post("v3/home/feed", this::homeFeed);
        post("v3/home/card", this::homeCard);
        get("v3/message/unread", r -> unread());
        post("v3/message/read", this::readMessage);
        post("v3/sexdetect/index", this::sexDetect);
        post("v3/my/private", this::setPrivate);
        // Short-drama collections.
        post("v3/collection/front", this::collectionFront);
        post("v3/collection/detail", this::collectionDetail);
        get("v3/play/collectionQuit", this::collectionQuit);
        get("v3/play/collectionFinish", this::collectionFinish);
        get("v3/play/collectionMore", this::collectionMore);
        post("v3/history/add", this::addWatchHistory);
        get("v3/catalog/tag", this::catalogTags);
        get("v3/cate/list", this::categoryList);
        NovelEndpoints.register(catalog, this::get);
        get("v3/catalog/collection", this::catalogCollections);
        // Mine: favorites, history, reading time, sign-in, charges, backgrounds.
        post("v3/favorite/add", this::addFavorite);
        post("v3/favorite/del", this::deleteFavorites);
        post("v3/favorite/batchadd", this::batchAddFavorites);
        get("v3/favorite", r -> cards(shelf, r));
        get("v3/history", r -> cards(history, r));
        post("v3/uc/history", this::addHistory);
        post("v3/uc/delhistory", this::deleteHistory);
        post("v3/browsetime/update", this::updateBrowseTime);
        get("v3/browsetime/stat", r -> browseStat());
        get("v3/user/award", r -> signInfo());
        get("v3/user/info", this::userInfo);
        // Personal center: a user's page and following other users.
        get("v3/user/homepage", this::personalPage);
        post("v3/user/follow", r -> {
            long other = r.number("user_id", 0);
            if (r.number("follow", 1) == 1) {
                following.add(other);
            } else {
                following.remove(other);
            }
            return null;
        });
        // Sign-in: token, SMS code login and binding; WeChat and one-click codes can't be checked here.
        post("v3/user/token", r -> login(null));
        post("v3/user/sms", this::sendSms);
        post("v3/user/login/mobile", this::loginWithMobile);
        post("v3/user/bind/mobile", this::loginWithMobile);
        post("v3/user/login/code", this::unverifiableLogin);
        post("v3/user/bind/code", this::unverifiableLogin);
        post("v3/user/login/gy", this::unverifiableLogin);
        // Logout answers the guest account the app goes on with (the app's UserInfoAndToken).
        post("v3/user/logout", r -> {
            mobile = null;
            Object tokenInfo = login(null);
            return map("userInfo", userInfo(r), "tokenInfo", tokenInfo);
        });
        post("v3/user/experiencevip", this::experienceVip);
        post("v3/user/experiencevip/show", r -> {
            experienceVipShownAt = now();
            return null;
        });
        post("v3/user/cancel", this::cancelAccount);
        post("v3/task/share", this::shareTask);
        // App-wide reports.
        post("v3/push/clientid", r -> {
            pushClientId = r.string("client_id", r.string("clientid", ""));
            return null;
        });
        post("v3/stat/report", this::reportStat);
        post("v3/invest/callback", r -> null);
        get("v3/vip/status", r -> vipStatus());
        get("v3/operate/pop", this::contentPop);
        get("v3/upload/token", r -> uploadToken());
        post("v3/upload/image", this::uploadImage);
        // Popups: one per position code, shown once a day, clicks counted.
        get("v3/popups/get", this::getPopup);
        get("v3/popups/check", this::checkPopup);
        post("v3/popups/show", this::showPopup);
        post("v3/popups/click", this::clickPopup);
        // Charging: items and orders; no payment provider confirms an order here, so it stays unpaid.
        get("v3/vip/list", this::vipList);
        get("v3/charge/items", r -> chargeItems());
        get("v3/charge/ways", r -> chargeWays());
        post("v3/charge/order", this::createOrder);
        get("v3/charge/check", this::checkOrder);
        post("v3/charge/cancel", this::cancelOrder);
        post("v3/charge/report", r -> {
            requireOrder(r.required("order_id"));
            return null;
        });
        get("v3/gold/coin", r -> map("unclaimed_gold", 0, "gold_balance", gold));
        // Ad video orders: opened at the start, rewarded once at the end.
        post("v3/ad/reward/start", this::openAdOrder);
        post("v3/ad/unlock/start", this::openAdOrder);
        post("v3/ad/reward/end", this::endAdOrder);
        post("v3/ad/unlock/end", this::endAdOrder);
        post("v3/ad/prize", this::endAdOrder);
        get("v3/charge/history", this::chargeHistory);
        get("v3/background/list", r -> backgrounds(r));
        post("v3/background/set", this::setBackground);
        post("v3/book/jinGoldExchangeDL", this::exchangeGold);
        // Books: detail, chapters, chapter text, search, shelf.
        get("v3/book/detail", this::bookDetail);
        get("v3/book/chapters", this::bookChapters);
        post("v3/book/read", this::readChapter);
        get("v3/search", this::search);
        SearchEndpoints.register(catalog, this::get);
        MainEndpoints.register(catalog, history, this::get);
        ReaderQuitEndpoints.register(catalog, history, this::get);
        ShareEndpoints.register(this::post);
        get("v3/shelf", this::bookShelf);
        // Cartoons.
        get("v3/cate/cartoon", this::cartoonCategory);
        ComicEndpoints.register(catalog, id -> onShelf(SUBJECT_COMIC, id), this::get);
        // Reading notes.
        get("v3/readsummary/mine", this::mineSummaries);
        post("v3/readsummary/del", this::deleteSummary);
        post("v3/readsummary/save", this::saveSummary);
        // Voice packs.
        get("v3/voice/sourcetextv2", r -> voiceSourceText());
        get("v3/voice/im", this::voiceShareCode);
        get("v3/voice/myvoice", this::myVoices);
        get("v3/voice/sharemyvoice", this::shareMyVoice);
        get("v3/voice/voicebooks", this::voiceBooks);
        post("v3/voice/makevoicebook", this::makeVoiceBook);
        post("v3/voice/batchdelvoice", this::deleteVoices);
        post("v3/voice/modifyvoicename", this::renameVoice);
        post("v3/voice/upvoice", this::uploadVoice);
        post("v3/voice/upsingle", this::uploadVoice);
        post("v3/userfree/genwxcode", this::genWxCode);
        post("v3/userfree/subscribewxmsg", r -> null);
        reader.register(routes);
        new ReaderPagesEndpoints(catalog, reader).register(routes);
        new ReaderLastPageEndpoints(catalog, reader).register(routes);
        new BookDetailEndpoints(catalog).register(routes);
        PersonalEndpoints.register(routes, catalog, reader, userId);
        AuthorEndpoints authors = new AuthorEndpoints(catalog, following);
        authors.register(routes);
        mine = new MineEndpoints(following, messages, catalog.books.get(0).id, authors);
        mine.register(routes);
        new AudioEndpoints(catalog).register(routes);
        new ReaderRankEndpoints(catalog, userId).register(routes);
        unlocks = new ChapterUnlockEndpoints(catalog, () -> gold, paid -> gold -= paid);
        reader.unlocks = unlocks;
        unlocks.register(routes);
        new ReaderTaskEndpoints(this).register(routes);
    }

    // ---- start ----

    private Object auth(ApiServer.Request r) {
        String device = r.string("device_id", r.string("android_id", r.string("oaid", r.string("imei", ""))));
        if (!device.isEmpty()) {
            deviceId = device;
        } else if (deviceId.isEmpty()) {
            deviceId = "dev-" + Integer.toHexString((userId + now()).hashCode());
        }
        token = "tk-" + Integer.toHexString((userId + ":" + deviceId).hashCode());
        Map<String, Object> data = map();
        data.put("user_id", userId);
        data.put("user_private_key", Integer.toHexString((deviceId + "key").hashCode()));
        data.put("token", token);
        data.put("token_key_h5", token + "-h5");
        data.put("device_id", deviceId);
        data.put("point", point());
        data.put("vip_info", vipInfo());
        data.put("wx_report", map("status", 0, "report", "", "domain", "", "domain_status", 0));
        data.put("page_down_num", 3);
        data.put("unlock_feed_num", 5);
        data.put("total_wait_time", 0);
        data.put("user", map("sex", channel));
        data.put("hosts", list(r.baseUrl));
        data.put("open_book_id", 0);
        // A user who has watched no drama yet is sent the drama to open first: the top one of the channel.
        if (!watchedAnyCollection()) {
            Catalog.Collection first = catalog.hotCollections(channelOf(channel)).get(0);
            data.put("open_feed", feed(first, 1, r.baseUrl));
        }
        data.put("fix_channel", "");
        data.put("is_need_login", 0);
        data.put("good_playlet_conf", map("title", "Good dramas"));
        data.put("close_for_market", 0);
        data.put("gzip_on", 0);
        data.put("is_gray", 0);
        data.put("welfare_url", "");
        data.put("is_live_stat", false);
        data.put("restart_app_time", 0);
        return data;
    }

    private Object setPreference(ApiServer.Request r) {
        int requested = r.integer("channel", channel);
        if (requested != Catalog.CHANNEL_MALE && requested != Catalog.CHANNEL_FEMALE && requested != CHANNEL_BOTH) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "unknown channel " + requested);
        }
        List<Integer> topics = new ArrayList<>();
        Object given = r.body.get("topics");
        if (given instanceof List) {
            for (Object topic : (List<?>) given) {
                int id = ((Number) topic).intValue();
                if (catalog.tag(id) == null) {
                    throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown topic " + id);
                }
                topics.add(id);
            }
        }
        channel = requested;
        preferenceTopics.clear();
        preferenceTopics.addAll(topics);
        return auth(r);
    }

    /** Channels with their tags as topics; the user's choices are marked selected. */
    private Object preferenceCategories() {
        List<Object> result = new ArrayList<>();
        for (int c : new int[]{Catalog.CHANNEL_MALE, Catalog.CHANNEL_FEMALE}) {
            List<Object> topics = new ArrayList<>();
            for (Catalog.Tag tag : catalog.tags) {
                if (tag.channel == c) {
                    topics.add(map("id", tag.id, "name", tag.name, "selected", preferenceTopics.contains(tag.id) ? 1 : 0));
                }
            }
            result.add(map("id", c, "name", channelName(c), "selected", c == channel || channel == CHANNEL_BOTH ? 1 : 0, "topics", topics));
        }
        return result;
    }

    private Object switcherConfig(ApiServer.Request r) {
        Map<String, Object> conf = map();
        conf.put("favorite_auto_novel_number", 3);
        conf.put("favorite_auto_playlet_number", 3);
        conf.put("favorite_manual_novel_max", 100);
        conf.put("favorite_manual_novel_min", 1);
        conf.put("favorite_manual_playlet_max", 100);
        conf.put("favorite_manual_playlet_min", 1);
        List<Object> words = new ArrayList<>();
        for (Catalog.Book book : catalog.rankedBooks(0, catalog.rank(1))) {
            words.add(book.name);
        }
        conf.put("hot_search_words", words);
        conf.put("ad_video_info", map("ad_reward_video_count_down_switch", 0, "ad_reward_video_count_down_time", 0));
        conf.put("quit_reader_dialog_interval_seconds", 600);
        conf.put("bottom_tab_config", list(
                map("key", "home", "name", "Home", "id", 1, "is_select", 1),
                map("key", "subscribe", "name", "Following", "id", 2, "is_select", 0),
                map("key", "classify", "name", "Categories", "id", 5, "is_select", 0),
                map("key", "benefits", "name", "Rewards", "id", 3, "is_select", 0),
                map("key", "mine", "name", "Me", "id", 4, "is_select", 0)));
        conf.put("book_shelf_tab", list(map("id", 1, "name", "Novels", "is_select", 1), map("id", 2, "name", "Dramas", "is_select", 0)));
        conf.put("upgrade", map("status", 0, "upgrade_times", 0, "is_force", 0, "version_name", "", "apk_url", "", "latest_version", "", "upgrade_advise", list()));
        conf.put("about", map("app_id", "", "business_id", "", "service_url", r.baseUrl + "service"));
        conf.put("read_exit_dialog_times", 1);
        conf.put("read_exit_divider_num", 3);
        conf.put("report_record_number", 20);
        conf.put("report_interval_minute", 5);
        conf.put("reader_footer", map("read_txt", list("Thanks for reading", "More books in the mall"), "change_per_chapter_num", 3));
        conf.put("playlet_close_novel_guide", 0);
        conf.put("comic_read_exit_divider_num", 3);
        conf.put("comic_quit_reader_interval_seconds", 600);
        conf.put("client_push_times", 0);
        conf.put("login_prompt", map("countdown", 5));
        conf.put("client_push_interval", 0);
        conf.put("preset_books", map("favorite_books_min_num", 1));
        conf.put("tts_unlock", map("unlock_num", 3, "top_ad", 0, "mid_ad", 0));
        conf.put("vip_unlock_tips", "Become VIP to unlock every chapter");
        conf.put("book_chapter_recommend_video", 0);
        conf.put("profile_tab", true);
        conf.put("content_popup", map("everyday_times", 0, "interval_minutes", 0));
        conf.put("tf_channel_type", 0);
        return conf;
    }

    /**
     * Mall tabs: the home tab's channels, by the ids its pager tells page kinds by (25 the drama
     * ranks, 19 novels, 33 stories, 36 comics), dramas selected; the favorite tab's tabs.
     */
    private Object mallConfig() {
        List<Object> mall = new ArrayList<>();
        int sort = 1;
        String[] names = {"Dramas", "Novels", "Stories", "Comics"};
        int[] ids = {25, 19, 33, 36};
        for (int i = 0; i < ids.length; i++) {
            mall.add(map("id", ids[i], "name", names[i], "is_select", i == 0 ? 1 : 0, "icon", "", "url", "", "status", 1, "sort", sort++));
        }
        // Favorite tabs: the favorites (1), their pages by the shelf type each shows (0 all, 2 novels, 5 audio books,
        // 6 comics, 4 stories, 3 dramas), and the dramas followed (2), whose one page the app makes itself.
        List<Object> shelfTabs = list(
                map("id", 1, "name", "Favorites", "select", 1, "sub_tab", list(map("id", 0, "name", "All", "is_select", 1),
                        map("id", 2, "name", "Novels", "is_select", 0), map("id", 5, "name", "Audio", "is_select", 0),
                        map("id", 6, "name", "Comics", "is_select", 0), map("id", 4, "name", "Stories", "is_select", 0),
                        map("id", 3, "name", "Dramas", "is_select", 0))),
                map("id", 2, "name", "Following", "select", 0, "sub_tab", list()));
        return map("book_mall", mall, "book_shelf", shelfTabs);
    }

    /**
     * One page of a channel's mall, pages counted from 0: page 0 has a six-cover hot section
     * (view_type 2), a tag section (17) and the first rows of the column feed (16); later pages
     * continue the feed. "page" in the answer is the page to ask for next.
     */
    private Object mallList(ApiServer.Request r) {
        int c = channelOf(r.integer("channel_key", channel));
        int page = Math.max(0, r.integer("page", 0));
        int key = r.integer("channel_key", channel);
        if (key == NOVEL_MALL || key == STORY_MALL || key == COMIC_MALL) {
            return feedMall(key, page, r.baseUrl);
        }
        List<Object> sections = new ArrayList<>();
        List<Catalog.Collection> hot = catalog.hotCollections(c);
        if (page == 0) {
            sections.add(section(2, "hot_" + c, "Hot now", hot, r.baseUrl, null));
            // A page that is no sex channel (the dramas tab) lists the tags of the user's channel.
            List<Object> tagList = new ArrayList<>();
            for (Catalog.Tag tag : catalog.tags) {
                if (tag.channel == (c == 0 ? channel : c)) {
                    tagList.add(map("tag_id", tag.id, "tag_name", tag.name, "channel_id", tag.channel, "type", 1));
                }
            }
            sections.add(section(17, "tag_" + c, "By tag", hot, r.baseUrl, tagList));
        }
        List<Catalog.Collection> feed = Catalog.slice(catalog.hotCollections(0), page * MALL_FEED_ROWS, MALL_FEED_ROWS);
        if (!feed.isEmpty()) {
            sections.add(section(16, "feed", "For you", feed, r.baseUrl, null));
        }
        return map("page", page + 1, "list", sections);
    }

    /**
     * The novel-rank pages' malls, one feed section, MALL_FEED_ROWS a page, in the view type each page shows as a feed:
     * novels (19) every channel's books, hottest first (view_type 8); stories (33) the short stories, hottest first (20);
     * comics (36) the cartoons (28), and on its first page after them a hot block (27) whose More opens the cartoon list.
     */
    private Object feedMall(int key, int page, String baseUrl) {
        int viewType = key == NOVEL_MALL ? 8 : key == STORY_MALL ? 20 : 28;
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        if (key == COMIC_MALL) {
            for (Catalog.Cartoon cartoon : catalog.cartoons) {
                Map<String, Object> item = map("id", cartoon.id, "name", cartoon.name, "cover", image("cartoon", cartoon.id, baseUrl),
                        "cover_horizontal", image("cartoon", cartoon.id, baseUrl), "description", cartoon.description,
                        "intro", cartoon.description, "corner_mark_type", 0, "mark_type", 0);
                all.add(map("cartoon", item, "view_type", viewType, "item_type", "cartoon"));
                hot.add(map("cartoon", item, "view_type", 27, "item_type", "cartoon"));
            }
        } else {
            List<Catalog.Book> books = key == NOVEL_MALL ? catalog.rankedBooks(0, catalog.rank(1)) : new ArrayList<>(catalog.stories);
            books.sort((a, b) -> Integer.compare(b.hot, a.hot));
            for (Catalog.Book book : books) {
                all.add(map("book", bookItem(book, baseUrl), "view_type", viewType, "item_type", "book"));
            }
        }
        List<Object> list = Catalog.slice(all, page * MALL_FEED_ROWS, MALL_FEED_ROWS);
        List<Object> sections = new ArrayList<>();
        if (!list.isEmpty()) {
            String name = key == NOVEL_MALL ? "Novels" : key == STORY_MALL ? "Stories" : "Comics";
            sections.add(map("view_type", viewType, "key", name.toLowerCase() + "_feed", "title", name + " for you", "has_more_btn", 0,
                    "has_more_btn_text", "", "has_refresh_btn", 0, "has_refresh_btn_text", "", "list", list));
        }
        if (page == 0 && !hot.isEmpty()) {
            sections.add(map("view_type", 27, "key", "comics_hot", "title", "Hot comics", "has_more_btn", 1,
                    "has_more_btn_text", "More", "has_refresh_btn", 0, "has_refresh_btn_text", "", "list", hot));
        }
        return map("page", page + 1, "list", sections);
    }

    private Map<String, Object> section(int viewType, String key, String title, List<Catalog.Collection> items, String baseUrl, List<Object> tags) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Collection collection : items) {
            list.add(map("video", rankItem(collection, baseUrl), "view_type", viewType, "item_type", "collection"));
        }
        Map<String, Object> section = map("view_type", viewType, "key", key, "title", title,
                "has_more_btn", viewType == 16 ? 0 : 1, "has_more_btn_text", "More",
                "has_refresh_btn", 0, "has_refresh_btn_text", "", "list", list);
        if (tags != null) {
            section.put("tags_list", tags);
        }
        return section;
    }

    /**
     * A page of one mall section (tab_key), filtered by tags_id and ordered by rank_id when given.
     * Collections come first, then books, so a novel or cartoon rank reads the same list.
     */
    private Object mallPage(ApiServer.Request r) {
        String tabKey = r.string("tab_key", "");
        int page = r.integer("page", 1);
        int limit = r.integer("limit", 10);
        if (r.integer("channel_key", 0) == COMIC_MALL) {
            // A comics block's full list (the cartoon list page): the cartoons, as that page reads them.
            List<Object> cartoons = new ArrayList<>();
            for (Catalog.Cartoon cartoon : catalog.cartoons) {
                Map<String, Object> item = cartoonItem(cartoon, r.baseUrl);
                item.put("author_name", cartoon.author);
                item.put("finish_cn", cartoon.finished ? "完结" : "连载");
                item.put("corner_mark_type", 0);
                cartoons.add(item);
            }
            return map("tab_key", tabKey, "list", Catalog.page(cartoons, page, limit), "has_more", page * Math.max(limit, 1) < cartoons.size());
        }
        int c = channelOf(r.integer("channel_key", 0));
        int tagId = r.integer("tags_id", 0);
        int rankId = r.integer("rank_id", 0);
        Catalog.Rank rank = rankId == 0 ? catalog.rank(1) : catalog.rank(rankId);
        if (rank == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown rank " + rankId);
        }
        if (tagId != 0 && catalog.tag(tagId) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown tag " + tagId);
        }
        List<Object> all = new ArrayList<>();
        for (Catalog.Collection collection : catalog.hotCollections(c)) {
            if (tagId == 0 || collection.tagIds.contains(tagId)) {
                all.add(rankItem(collection, r.baseUrl));
            }
        }
        for (Catalog.Book book : catalog.rankedBooks(c, rank)) {
            if (tagId == 0 || book.tagId == tagId) {
                all.add(bookItem(book, r.baseUrl));
            }
        }
        List<Object> list = Catalog.page(all, page, limit);
        return map("tab_key", tabKey, "name", rank.name, "rank_id", rank.id, "list", list,
                "has_more", page * Math.max(limit, 1) < all.size());
    }

    /**
     * The rank-complete screen's tabs: one per channel, by the ids the screen routes a tapped row by (RANK_CHANNEL_MALE,
     * RANK_CHANNEL_FEMALE: books open in the reader), each with every rank and the channel's tags after an "All"
     * tag (id 0): the screen loads a rank through its first tag, shown or not.
     */
    private Object rankCompleteConfig() {
        List<Object> tabs = new ArrayList<>();
        for (int c : new int[] {Catalog.CHANNEL_MALE, Catalog.CHANNEL_FEMALE}) {
            List<Object> tags = new ArrayList<>();
            tags.add(map("id", 0, "tag_name", "All"));
            for (Catalog.Tag tag : catalog.tags) {
                if (tag.channel == c) {
                    tags.add(map("id", tag.id, "tag_name", tag.name));
                }
            }
            List<Object> ranks = new ArrayList<>();
            for (Catalog.Rank rank : catalog.ranks) {
                ranks.add(map("name", rank.name, "tab_key", rank.id, "rank_title", rank.name, "seq_id", rank.id,
                        "rank_id", rank.id, "tags_list", tags));
            }
            int rankChannel = c == Catalog.CHANNEL_MALE ? RANK_CHANNEL_MALE : RANK_CHANNEL_FEMALE;
            tabs.add(map("channel_id", rankChannel, "seq_id", c, "channel_name", channelName(c), "rank", ranks));
        }
        return tabs;
    }

    /** The books of one rank tab's channel (channel_id) and rank (rank_id, 0: the first) under one tag (tags_id, 0: all). */
    private Object rankCompleteList(ApiServer.Request r) {
        int rankId = r.integer("rank_id", 0);
        Catalog.Rank rank = rankId == 0 ? catalog.rank(1) : catalog.rank(rankId);
        if (rank == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown rank " + rankId);
        }
        int tagId = r.integer("tags_id", 0);
        List<Object> items = new ArrayList<>();
        int rankChannel = r.integer("channel_id", 0);
        int channel = rankChannel == RANK_CHANNEL_MALE ? Catalog.CHANNEL_MALE : rankChannel == RANK_CHANNEL_FEMALE ? Catalog.CHANNEL_FEMALE : 0;
        for (Catalog.Book book : catalog.rankedBooks(channel, rank)) {
            if (tagId == 0 || book.tagId == tagId) {
                items.add(map("item_type", "book", "book", bookItem(book, r.baseUrl)));
            }
        }
        return map("count", items.size(), "items", items);
    }

    /** Recommended episodes: the first unwatched episode of each collection, user's channel first. */
    private Object homeIndex(ApiServer.Request r) {
        List<Catalog.Collection> ordered = new ArrayList<>(catalog.hotCollections(channelOf(channel)));
        for (Catalog.Collection collection : catalog.hotCollections(0)) {
            if (!ordered.contains(collection)) {
                ordered.add(collection);
            }
        }
        List<Object> feeds = new ArrayList<>();
        ordered.removeIf(collection -> dislikedCollections.contains((long) collection.id));
        for (Catalog.Collection collection : ordered) {
            feeds.add(feed(collection, watchedEpisode(collection) + 1 > collection.episodes ? 1 : watchedEpisode(collection) + 1, r.baseUrl));
        }
        return Catalog.page(feeds, r.integer("page", 1), r.integer("limit", 0));
    }

    /** The feed a start opens: the one asked for by feed_id or collection_id, else the top one. */
    private Object homeFeed(ApiServer.Request r) {
        long feedId = r.number("feed_id", 0);
        long collectionId = r.number("collection_id", 0);
        Catalog.Collection collection;
        int episode = 1;
        if (feedId != 0) {
            collection = requireFeed(feedId);
            episode = (int) (feedId % 1000);
        } else if (collectionId != 0) {
            collection = requireCollection(collectionId);
        } else {
            collection = catalog.hotCollections(channelOf(channel)).get(0);
        }
        return map("open_feed", feed(collection, episode, r.baseUrl), "id_type", r.string("id_type", ""));
    }

    /** Home cards: the recommended episodes, paged by page and limit. */
    private Object homeCard(ApiServer.Request r) {
        return map("list", homeIndex(r));
    }

    /** Unread message counts by kind. */
    private Object unread() {
        int reply = 0;
        int like = 0;
        for (Object[] message : messages) {
            if (!(Boolean) message[2]) {
                if ("reply".equals(message[1])) {
                    reply++;
                } else {
                    like++;
                }
            }
        }
        return map("reply", reply, "like", like, "total", reply + like);
    }

    private Object readMessage(ApiServer.Request r) {
        long id = r.required("id");
        for (Object[] message : messages) {
            if (((Integer) message[0]) == id) {
                message[2] = Boolean.TRUE;
                return null;
            }
        }
        throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown message " + id);
    }

    /** Guesses the channel from the collections watched so far (the one watched most). */
    private Object sexDetect(ApiServer.Request r) {
        int male = 0;
        int female = 0;
        for (Entry entry : history) {
            if (entry.subjectType == SUBJECT_COLLECTION) {
                Catalog.Collection collection = catalog.collection(entry.subjectId);
                if (collection != null && collection.channel == Catalog.CHANNEL_MALE) {
                    male++;
                } else if (collection != null) {
                    female++;
                }
            }
        }
        int guess = male == female ? channel : (male > female ? Catalog.CHANNEL_MALE : Catalog.CHANNEL_FEMALE);
        return String.valueOf(guess);
    }

    private Object setPrivate(ApiServer.Request r) {
        int value = r.integer("is_private", -1);
        if (value != 0 && value != 1) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "is_private must be 0 or 1");
        }
        isPrivate = value;
        return Boolean.TRUE;
    }

    // ---- collections ----

    private Object collectionFront(ApiServer.Request r) {
        Catalog.Collection collection = requireCollection(r.required("collection_id"));
        int watched = watchedEpisode(collection);
        return map("id", collection.id, "max_unlock_number", collection.freeEpisodes,
                "history_feed_id", watched == 0 ? 0 : collection.feedId(watched),
                "title", collection.title, "cover", image("collection", collection.id, r.baseUrl),
                "episode_number", collection.episodes, "history_episode", watched);
    }

    /** All episodes of a collection, each with its unlock state. */
    private Object collectionDetail(ApiServer.Request r) {
        Catalog.Collection collection = requireCollection(r.required("collection_id"));
        List<Object> episodes = new ArrayList<>();
        for (int episode = 1; episode <= collection.episodes; episode++) {
            episodes.add(feed(collection, episode, r.baseUrl));
        }
        return map("collection_id", String.valueOf(collection.id), "collection_name", collection.title,
                "list", episodes, "percent", 95, "unlock_feed_num", collection.freeEpisodes,
                "cover", image("collection", collection.id, r.baseUrl));
    }

    /** Other collections sharing a tag with the one being left, then the rest, paged by offset. */
    private Object collectionQuit(ApiServer.Request r) {
        Catalog.Collection current = requireCollection(r.required("collection_id"));
        List<Object> all = new ArrayList<>();
        for (Catalog.Collection collection : related(current)) {
            all.add(quitItem(collection, r.baseUrl));
        }
        return Catalog.slice(all, r.integer("offset", 0), r.integer("limit", 10));
    }

    private Object collectionFinish(ApiServer.Request r) {
        Catalog.Collection current = requireCollection(r.required("collection_id"));
        List<Object> all = new ArrayList<>();
        for (Catalog.Collection collection : related(current)) {
            all.add(quitItem(collection, r.baseUrl));
        }
        return Catalog.slice(all, 0, 3);
    }

    /** Collections to watch after the one a feed belongs to, each with its first episodes. */
    private Object collectionMore(ApiServer.Request r) {
        Catalog.Collection current = requireFeed(r.required("feed_id"));
        List<Object> all = new ArrayList<>();
        for (Catalog.Collection collection : related(current)) {
            List<Object> episodes = new ArrayList<>();
            for (int episode = 1; episode <= Math.min(3, collection.episodes); episode++) {
                episodes.add(feed(collection, episode, r.baseUrl));
            }
            Map<String, Object> item = quitItem(collection, r.baseUrl);
            item.put("episodes", episodes);
            all.add(item);
        }
        return Catalog.slice(all, r.integer("offset", 0), r.integer("limit", 10));
    }

    private Object addWatchHistory(ApiServer.Request r) {
        Catalog.Collection collection = requireCollection(r.required("collection_id"));
        long feedId = r.number("feed_id", 0);
        int episode = r.integer("episode", feedId == 0 ? 1 : (int) (feedId % 1000));
        if (episode < 1 || episode > collection.episodes) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "collection " + collection.id + " has no episode " + episode);
        }
        record(history, SUBJECT_COLLECTION, collection.id, episode);
        return "ok";
    }

    private Object catalogTags(ApiServer.Request r) {
        int selected = r.integer("tag_id", 0);
        if (selected != 0 && catalog.tag(selected) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown tag " + selected);
        }
        List<Object> tabs = new ArrayList<>();
        for (Catalog.Tag tag : catalog.tags) {
            boolean isSelected = selected == 0 ? tabs.isEmpty() : tag.id == selected;
            tabs.add(map("tag_id", tag.id, "tag_name", tag.name, "is_selected", isSelected ? 1 : 0));
        }
        return tabs;
    }

    /** The classify page: per channel one label, its tags as categories with their book count and first cover. */
    private Object categoryList(ApiServer.Request r) {
        List<Object> channels = new ArrayList<>();
        for (int c : new int[]{Catalog.CHANNEL_MALE, Catalog.CHANNEL_FEMALE}) {
            List<Object> categories = new ArrayList<>();
            for (Catalog.Tag tag : catalog.tags) {
                List<Catalog.Book> books = new ArrayList<>();
                for (Catalog.Book book : catalog.books) {
                    if (book.tagId == tag.id) {
                        books.add(book);
                    }
                }
                if (tag.channel == c) {
                    categories.add(map("id", tag.id, "name", tag.name, "description", books.size() + " books",
                            "label_id", String.valueOf(c), "channel_id", c, "type", NOVEL_TYPE,
                            "cover", books.isEmpty() ? null : image("book", books.get(0).id, r.baseUrl)));
                }
            }
            channels.add(map("id", c, "name", channelName(c), "labels", list(map("id", String.valueOf(c), "name", channelName(c))),
                    "category_list", list(map("title", channelName(c), "list", categories))));
        }
        return map("cate", channels);
    }

    private Object catalogCollections(ApiServer.Request r) {
        int tagId = r.integer("tag_id", 0);
        if (tagId != 0 && catalog.tag(tagId) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown tag " + tagId);
        }
        List<Object> all = new ArrayList<>();
        for (Catalog.Collection collection : catalog.hotCollections(0)) {
            if (tagId == 0 || collection.tagIds.contains(tagId)) {
                all.add(map("collection_cover", image("collection", collection.id, r.baseUrl), "collection_id", collection.id,
                        "collection_title", collection.title, "is_collected", onShelf(SUBJECT_COLLECTION, collection.id) ? 1 : 0,
                        "long_description", collection.description, "episode_number", collection.episodes,
                        "feed_id", collection.feedId(1), "feed_video", video(collection.feedId(1), r.baseUrl),
                        "position_order", 1, "score", collection.score, "corner_mark_type", ""));
            }
        }
        return map("list", Catalog.page(all, r.integer("page_num", 1), r.integer("page_size", 10)), "total", all.size());
    }

    // ---- mine ----

    /** Adds a collection (collection_id) or a book (book_id / subject_type + subject_id) to the shelf. */
    private Object addFavorite(ApiServer.Request r) {
        int type;
        long id;
        if (r.value("collection_id") != null) {
            type = SUBJECT_COLLECTION;
            id = r.number("collection_id", 0);
        } else if (r.value("book_id") != null) {
            type = SUBJECT_BOOK;
            id = r.number("book_id", 0);
        } else {
            type = r.integer("subject_type", 0);
            id = r.required("subject_id");
        }
        requireSubject(type, id);
        record(shelf, type, id, r.number("episode", r.number("addition_id", 0)));
        return null;
    }

    /** Puts subject_ids ("1,2") of a subject_type on the shelf; no gold is given for it. */
    private Object batchAddFavorites(ApiServer.Request r) {
        int type = r.integer("subject_type", 0);
        for (String id : r.string("subject_ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                requireSubject(type, Long.parseLong(id.trim()));
                record(shelf, type, Long.parseLong(id.trim()), 0);
            }
        }
        return map("current_attained_gold_num", 0);
    }

    /** Removes from the shelf: subject_type with subject_ids ("1,2"), or a subject_list of both. */
    private Object deleteFavorites(ApiServer.Request r) {
        removeSubjects(shelf, r);
        return Boolean.TRUE;
    }

    private Object addHistory(ApiServer.Request r) {
        int type = r.integer("subject_type", 0);
        long id = r.required("subject_id");
        requireSubject(type, id);
        record(history, type, id, r.number("addition_id", 0));
        return Boolean.TRUE;
    }

    private Object deleteHistory(ApiServer.Request r) {
        removeSubjects(history, r);
        return Boolean.TRUE;
    }

    /** Collections on the shelf or in the history, newest first, after last_id (the last collection id shown). */
    private Object cards(List<Entry> entries, ApiServer.Request r) {
        List<Object> all = new ArrayList<>();
        long lastId = r.number("last_id", 0);
        int offset = 0;
        for (Entry entry : entries) {
            if (entry.subjectType == SUBJECT_COLLECTION) {
                if (entry.subjectId == lastId) {
                    offset = all.size() + 1;
                }
                Catalog.Collection collection = catalog.collection(entry.subjectId);
                int episode = (int) Math.max(1, entry.additionId);
                all.add(map("collection_id", collection.id, "position_order", episode, "collection_title", collection.title,
                        "episode_number", collection.episodes, "collection_cover", image("collection", collection.id, r.baseUrl),
                        "feed_id", collection.feedId(episode), "unlock_max_seqid", collection.freeEpisodes));
            }
        }
        int limit = r.integer("limit", 10);
        List<Object> list = Catalog.slice(all, offset, limit);
        Object last = list.isEmpty() ? lastId : ((Map<?, ?>) list.get(list.size() - 1)).get("collection_id");
        return map("last_id", last, "has_more", offset + list.size() < all.size(), "list", list);
    }

    /**
     * Books and collections on the shelf, with their details and the reading position: those of the
     * subject types asked for ("2,3", all when absent), paged by offset and limit. feed_type is the
     * kind the favorite shelf shows: 101 a book, 4 a drama collection.
     */
    private Object bookShelf(ApiServer.Request r) {
        Object types = r.value("subject_type");
        List<String> wanted = types == null ? null : java.util.Arrays.asList(String.valueOf(types).split(","));
        List<Object> list = new ArrayList<>();
        for (Entry entry : shelf) {
            if (wanted != null && !wanted.contains(String.valueOf(entry.subjectType))) {
                continue;
            }
            Map<String, Object> item = map("create_time", entry.time);
            if (entry.subjectType == SUBJECT_BOOK) {
                Catalog.Book book = catalog.book((int) entry.subjectId);
                Entry read = find(history, SUBJECT_BOOK, book.id);
                Catalog.Chapter chapter = read == null ? book.chapters.get(0) : book.chapter((int) read.additionId);
                if (chapter == null) {
                    chapter = book.chapters.get(0);
                }
                item.put("feed_type", 101);
                item.put("book_id", book.id);
                item.put("chapter_id", chapter.id);
                item.put("chapter_name", chapter.title);
                item.put("title", book.name);
                item.put("total_chapter_num", book.chapters.size());
                item.put("current_chapter_no", chapter.seq);
                item.put("remain_chapter_num", book.chapters.size() - chapter.seq);
                item.put("book_detail", bookDetail(book, r.baseUrl));
            } else if (entry.subjectType == SUBJECT_COMIC) {
                Catalog.Cartoon cartoon = catalog.cartoon((int) entry.subjectId);
                item.put("chapter_id", cartoon.id * 1000L + Math.max(1, entry.additionId));
                item.put("current_chapter_no", entry.additionId);
                item.put("book_detail", map("id", cartoon.id, "name", cartoon.name, "cover", image("cartoon", cartoon.id, r.baseUrl),
                        "author_name", cartoon.author, "description", cartoon.description, "chapter_count", cartoon.chapterCount,
                        "finish", cartoon.finished ? 1 : 0));
            } else if (entry.subjectType == SUBJECT_COLLECTION) {
                Catalog.Collection collection = catalog.collection(entry.subjectId);
                item.put("feed_type", 4);
                item.put("collection_id", collection.id);
                item.put("collection_title", collection.title);
                item.put("collection_cover", image("collection", collection.id, r.baseUrl));
                item.put("episode_number", collection.episodes);
                item.put("position_order", Math.max(1, watchedEpisode(collection)));
                item.put("feed_id", collection.feedId(Math.max(1, watchedEpisode(collection))));
            } else {
                continue;
            }
            list.add(item);
        }
        return map("list", Catalog.slice(list, Math.max(0, r.integer("offset", 0)), r.integer("limit", 100)));
    }

    /** The app sends its totals of the day (DurationStatisticsRepository#uploadDuration), each time it reports. */
    private Object updateBrowseTime(ApiServer.Request r) {
        long[] today = browseSeconds.computeIfAbsent(today(), d -> new long[4]);
        String[] kinds = {"read", "listen", "watch", "cartoon"};
        for (int i = 0; i < kinds.length; i++) {
            long seconds = r.number(kinds[i], 0);
            if (seconds < 0) {
                throw new ApiServer.ApiException(CODE_BAD_REQUEST, kinds[i] + " is negative");
            }
            today[i] = Math.max(today[i], seconds);
        }
        return null;
    }

    private Object browseStat() {
        LocalDate today = today();
        long[] before = new long[4];
        long[] week = new long[4];
        for (Map.Entry<LocalDate, long[]> day : browseSeconds.entrySet()) {
            if (day.getKey().isBefore(today)) {
                for (int i = 0; i < 4; i++) {
                    before[i] += day.getValue()[i];
                    if (!day.getKey().isBefore(today.minusDays(7))) {
                        week[i] += day.getValue()[i];
                    }
                }
            }
        }
        return map("today", times(browseSeconds.getOrDefault(today, new long[4])),
                "total_before_today", times(before), "week_before_today", times(week));
    }

    private Map<String, Object> point() {
        return map("balance", gold, "coupon_balance", 0);
    }

    /** The user's gold, for the reader's gold task (ReaderTaskEndpoints), which adds and spends it. */
    int gold() {
        return gold;
    }

    void addGold(int delta) {
        gold += delta;
    }

    /** Seconds read today, as the app reported them. */
    long readSecondsToday() {
        return browseSeconds.getOrDefault(today(), new long[4])[0];
    }

    /** VIP for seconds more, from its end still to come or from now. */
    void addVipSeconds(long seconds) {
        vipEndTime = Math.max(vipEndTime, now()) + seconds;
        vipLevel = Math.max(vipLevel, 1);
    }

    Map<String, Object> vipInfo() {
        if (vipLevel > 0 && vipEndTime <= now()) {
            vipLevel = 0;
        }
        return map("is_vip", vipLevel > 0 ? "1" : "0", "vip_endtime", vipEndTime, "vip_show_text", "Become VIP", "title", "VIP", "tips", "", "btn_txt", "Open", "btn_show", 1);
    }

    /** The profile: name, gold, VIP state, reading time so far (seconds) and preference. */
    private Object userInfo(ApiServer.Request r) {
        long read = 0;
        for (long[] day : browseSeconds.values()) {
            read += day[0];
        }
        Catalog.Background background = catalog.background(backgroundId);
        Map<String, Object> user = map("id", Integer.parseInt(userId), "nickname", "Reader " + userId, "mobile", mobile == null ? "" : mobile, "avatar", image("avatar", 1, r.baseUrl),
                "point", point(), "vip_info", vipInfo(), "totalReadDuration", read,
                "preferenceBean", map("channel", channel, "topics", new ArrayList<>(preferenceTopics)),
                "follow_num", 0, "follower_num", 0, "comment_liked_num", 0, "welfare_url", "",
                "background", image("background", background.id, r.baseUrl));
        // The profile saved through the edit page (MineEndpoints) stands over the defaults.
        user.putAll(mine.profile);
        return user;
    }

    /** A user's page: this user's own, or another's with whether this user follows them. */
    private Object personalPage(ApiServer.Request r) {
        long id = r.number("user_id", Long.parseLong(userId));
        boolean me = id == Long.parseLong(userId);
        long read = 0;
        for (long[] day : browseSeconds.values()) {
            read += day[0];
        }
        List<Object> stats = new ArrayList<>();
        String[] kinds = {"全部", "书评", "章评", "段评"};
        for (int kind = 0; kind < kinds.length; kind++) {
            stats.add(map("tag_id", kind, "tag_name", kinds[kind], "count", me ? PersonalEndpoints.of(reader, kind).size() : 0));
        }
        return map("is_me", me, "is_private", me && isPrivate == 1, "is_follow", following.contains(id),
                "nickname", me ? mine.profile.getOrDefault("nickname", "Reader " + id) : "Reader " + id,
                "avatar", image("avatar", me ? 1 : id, r.baseUrl), "gender", 0,
                "is_vip", me && vipLevel > 0 ? 1 : 0, "vip_level", me ? vipLevel : 0, "city", "",
                "follower_num", me ? 0 : following.contains(id) ? 1 : 0, "follow_num", me ? following.size() : 0,
                "comment_liked_num", 0, "cover_url", "", "read_seconds", me ? read : 0, "comment_stats", stats);
    }

    /** Issues a new token for the user; mobile is the phone signed in with, or null. */
    private Object login(String phone) {
        if (phone != null) {
            mobile = phone;
        }
        token = "tk-" + Integer.toHexString((userId + ":" + deviceId + ":" + mobile + ":" + nextId++).hashCode());
        return map("token", token, "user_id", userId, "mobile", mobile == null ? "" : mobile);
    }

    /** Sends a login code to a phone: the stand-in's SMS gateway is its standard output. */
    private Object sendSms(ApiServer.Request r) {
        String phone = r.string("mobile", "");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "not a mobile number: " + phone);
        }
        int code = Math.floorMod((phone + nextId++ + System.nanoTime()).hashCode(), 1_000_000);
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + String.format("%06d", code));
        return null;
    }

    private Object loginWithMobile(ApiServer.Request r) {
        String phone = r.string("mobile", "");
        // The app sends the code as a number, so it is compared as one.
        Integer sent = smsCodes.get(phone);
        if (sent == null || r.number("code", -1) != sent) {
            throw new ApiServer.ApiException(CODE_UNAUTHORIZED, "wrong code for " + phone);
        }
        smsCodes.remove(phone);
        return login(phone);
    }

    /** WeChat and one-click sign-in codes need their providers, which this server has none of. */
    private Object unverifiableLogin(ApiServer.Request r) {
        throw new ApiServer.ApiException(CODE_UNAUTHORIZED, "sign-in code can't be verified");
    }

    /** Account deletion: confirmed by the SMS code last sent to the signed-in phone; it then waits for review. */
    private Object cancelAccount(ApiServer.Request r) {
        Integer sent = mobile == null ? null : smsCodes.get(mobile);
        if (sent == null || r.number("code", -1) != sent) {
            throw new ApiServer.ApiException(CODE_UNAUTHORIZED, "wrong code");
        }
        smsCodes.remove(mobile);
        return map("msg", "注销申请已提交，审核通过后账号 " + userId + " 将被删除");
    }

    /** A benefits share task done; answers how many shares the task has had. */
    private Object shareTask(ApiServer.Request r) {
        int taskId = r.integer("task_id", 0);
        if (taskId <= 0) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "task_id must be positive");
        }
        return map("task_id", taskId, "book_id", r.integer("book_id", 0), "shares", taskShares.merge(taskId, 1, Integer::sum));
    }

    /** A trial VIP of the given days, once per user. */
    private Object experienceVip(ApiServer.Request r) {
        int days = r.integer("days", 0);
        if (days <= 0) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "days must be positive");
        }
        if (experienceVipTaken) {
            throw new ApiServer.ApiException(CODE_ALREADY, "trial VIP already received");
        }
        experienceVipTaken = true;
        vipLevel = 1;
        vipEndTime = now() + days * 86400L;
        return map("days", days, "vip_endtime", vipEndTime);
    }

    /** Accepts statistics events and answers the report_id of each it took in. */
    private Object reportStat(ApiServer.Request r) {
        Object data = r.body.get("data");
        List<Object> ids = new ArrayList<>();
        if (data instanceof List) {
            for (Object event : (List<?>) data) {
                statEvents++;
                Object id = event instanceof Map ? ((Map<?, ?>) event).get("report_id") : null;
                if (id != null) {
                    ids.add(id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id));
                }
            }
        }
        return ids;
    }

    private List<Object> payWays() {
        return list(map("id", 1, "icon", "wechat", "app_id", 0, "code", "wechat", "is_selected", 1),
                map("id", 2, "icon", "alipay", "app_id", 0, "code", "alipay", "is_selected", 0));
    }

    /** VIP items (item_id selected, else the first), pay ways, levels and the user's VIP state. */
    private Object vipList(ApiServer.Request r) {
        int selected = r.integer("item_id", 0);
        if (selected != 0 && vipItem(selected) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown VIP item " + selected);
        }
        List<Object> items = new ArrayList<>();
        for (int[] item : VIP_ITEMS) {
            boolean isSelected = selected == 0 ? items.isEmpty() : item[0] == selected;
            items.add(map("id", item[0], "expire_time", item[1], "real_price", item[2], "is_selected", isSelected ? 1 : 0,
                    "support_pay_way", list("wechat", "alipay")));
        }
        List<Object> privileges = list(map("name", "No ads", "icon", ""), map("name", "All chapters", "icon", ""), map("name", "AI voices", "icon", ""));
        vipInfo();
        return map("vipitems", items, "payways", payWays(), "banner", list(),
                "levels", list(map("name", "VIP", "level", 1, "min_score", 100, "privileges", privileges)),
                "vipInfo", map("is_vip", vipLevel > 0 ? 1 : 0, "vip_endtime", vipEndTime, "score", 0,
                        "vip_level", vipLevel, "vip_state", vipLevel > 0 ? 1 : 0),
                "vipPrivileges", privileges, "notVipPrivileges", list(map("name", "Ads between chapters", "icon", "")));
    }

    private Object chargeItems() {
        List<Object> items = new ArrayList<>();
        for (int[] item : GOLD_ITEMS) {
            items.add(map("id", item[0], "price", item[2] / 100, "text", item[1] + " gold", "label_text", "", "is_selected", items.isEmpty() ? 1 : 0));
        }
        return map("price_items", items, "payways", payWays());
    }

    /** Pay ways for charging; app_id as the text the pay SDKs take. */
    private Object chargeWays() {
        List<Object> items = new ArrayList<>();
        for (Object way : payWays()) {
            Map<?, ?> given = (Map<?, ?>) way;
            items.add(map("icon", given.get("icon"), "app_id", String.valueOf(given.get("app_id")), "code", given.get("code")));
        }
        StringBuilder vipItems = new StringBuilder();
        for (int[] item : VIP_ITEMS) {
            vipItems.append(vipItems.length() == 0 ? "" : ",").append(item[0]);
        }
        return map("vipitems", vipItems.toString(), "items", items, "order_id", 0);
    }

    /**
     * The user's VIP state from the VIP end time: expired (had VIP, now over), expiring (within
     * VIP_EXPIRING_DAYS), and the renewal offer (the cheapest VIP item, its price in yuan).
     * during: seconds before the renewal pop may show again.
     */
    private Object vipStatus() {
        long left = vipEndTime - now();
        int[] cheapest = VIP_ITEMS[0];
        for (int[] item : VIP_ITEMS) {
            if (item[2] < cheapest[2]) {
                cheapest = item;
            }
        }
        return map("during", 86400, "itemId", cheapest[0], "lowest_price", cheapest[2] / 100, "pay_way_code", "wechat",
                "is_expiring", left > 0 && left <= VIP_EXPIRING_DAYS * 86400L, "expire", vipEndTime > 0 && left <= 0);
    }

    /** Books for a campaign user: the hottest not on the shelf first, then the rest of the ranking. */
    private Object contentPop(ApiServer.Request r) {
        List<Object> list = new ArrayList<>();
        Object first = null;
        for (Catalog.Book book : catalog.rankedBooks(channelOf(channel), catalog.rank(1))) {
            boolean collected = onShelf(SUBJECT_BOOK, book.id);
            Map<String, Object> info = map("isCollected", collected, "id", book.id, "title", book.name,
                    "cover", image("book", book.id, r.baseUrl), "desc", book.description, "authorName", book.author,
                    "tags", list(catalog.tag(book.tagId).name), "percent", "0%", "readNum", book.hot,
                    "wordCount", book.chapters.stream().mapToInt(chapter -> chapter.text.length()).sum());
            list.add(info);
            if (first == null && !collected) {
                first = info;
            }
        }
        return first == null ? null : map("operateInfoBean", map("operateBookInfoBean", first, "operateBookList", list));
    }

    private Object uploadToken() {
        String uploadToken = "up-" + Integer.toHexString((userId + ":" + nextId++ + ":" + now()).hashCode());
        uploadTokens.add(uploadToken);
        return map("uptoken", uploadToken);
    }

    /** Keeps the file part under a new name, served back at image_url; the token must be one issued. */
    private Object uploadImage(ApiServer.Request r) {
        String uploadToken = r.string("token", "");
        if (!uploadTokens.contains(uploadToken)) {
            throw new ApiServer.ApiException(CODE_UNAUTHORIZED, "bad upload token");
        }
        if (r.files.isEmpty()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "no file");
        }
        String name = "upload/" + nextId++ + ".png";
        uploads.put(name, r.files.values().iterator().next());
        return map("image_url", r.baseUrl + IMAGE_PATH + name);
    }

    private Catalog.Popup requirePopup(String code, String type, int id) {
        Catalog.Popup popup = catalog.popup(code, type, id);
        if (popup == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown popup " + (code != null ? code : type + " " + id));
        }
        return popup;
    }

    private Object getPopup(ApiServer.Request r) {
        Catalog.Popup popup = requirePopup(r.string("code", ""), null, 0);
        return map("type", popup.type, "pic", image("popup", popup.id, r.baseUrl),
                "deeplink", popup.deeplink.isEmpty() ? "" : r.baseUrl + popup.deeplink);
    }

    /** A popup may show once a day. */
    private Object checkPopup(ApiServer.Request r) {
        Catalog.Popup popup = requirePopup(null, r.string("type", ""), r.integer("id", 0));
        return !today().equals(popupShownOn.get(popup.type + ":" + popup.id));
    }

    private Object showPopup(ApiServer.Request r) {
        Catalog.Popup popup = requirePopup(null, r.string("type", ""), r.integer("id", 0));
        popupShownOn.put(popup.type + ":" + popup.id, today());
        return null;
    }

    private Object clickPopup(ApiServer.Request r) {
        Catalog.Popup popup = requirePopup(r.string("code", ""), null, 0);
        popupClicks.merge(popup.code, 1, Integer::sum);
        return null;
    }

    private static int[] vipItem(int id) {
        for (int[] item : VIP_ITEMS) {
            if (item[0] == id) {
                return item;
            }
        }
        return null;
    }

    /** An order for a VIP or gold item (item_id); it stays unpaid. */
    private Object createOrder(ApiServer.Request r) {
        int itemId = (int) r.required("item_id");
        int[] item = vipItem(itemId);
        int price;
        if (item != null) {
            price = item[2];
        } else {
            price = -1;
            for (int[] gold : GOLD_ITEMS) {
                if (gold[0] == itemId) {
                    price = gold[2];
                }
            }
            if (price < 0) {
                throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown item " + itemId);
            }
        }
        long orderId = 900000L + nextId++;
        orders.put(orderId, new int[]{itemId, price, 0});
        return map("order_id", orderId, "orderId", orderId, "order_info", "");
    }

    private int[] requireOrder(long orderId) {
        int[] order = orders.get(orderId);
        if (order == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown order " + orderId);
        }
        return order;
    }

    private Object checkOrder(ApiServer.Request r) {
        long orderId = r.required("order_id");
        int[] order = requireOrder(orderId);
        return map("status", order[2], "order_id", orderId, "orderId", orderId, "vip_info", vipInfo());
    }

    private Object cancelOrder(ApiServer.Request r) {
        requireOrder(r.required("order_id"))[2] = 2;
        return null;
    }

    private Object openAdOrder(ApiServer.Request r) {
        String orderId = "ad" + nextId++;
        adOrders.put(orderId, r.integer("prize_type", 0));
        return map("order_id", orderId);
    }

    /** Ends an ad order once, giving AD_REWARD_GOLD gold. */
    private Object endAdOrder(ApiServer.Request r) {
        String orderId = r.string("order_id", "");
        if (adOrders.remove(orderId) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown ad order " + orderId);
        }
        gold += AD_REWARD_GOLD;
        return map("gold", String.valueOf(AD_REWARD_GOLD), "success_text", "+" + AD_REWARD_GOLD + " gold",
                "tips", "Balance " + gold, "btn_text", "OK");
    }

    /** What a voice share code (im, as "voice_code:book_id") opens. */
    private Object voiceShareCode(ApiServer.Request r) {
        String[] parts = r.string("im", "").split(":");
        Voice voice = requireVoice(parts[0]);
        int bookId;
        try {
            bookId = parts.length > 1 ? Integer.parseInt(parts[1]) : voice.bookId;
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "bad share code");
        }
        requireBook(bookId);
        return map("book_id", bookId, "voice_type", voice.code, "is_self", 1);
    }

    /** Signs the user in for today on the first call of the day, giving SIGN_GOLD. */
    private Object signInfo() {
        int todayGold = 0;
        if (!today().equals(signedOn)) {
            signedOn = today();
            gold += SIGN_GOLD;
            todayGold = SIGN_GOLD;
        }
        return map("is_sign", 1, "today_gold", todayGold, "gold_balance", gold, "login_gold_num", SIGN_GOLD);
    }

    private Object chargeHistory(ApiServer.Request r) {
        List<Object> all = new ArrayList<>();
        for (Object[] charge : charges) {
            all.add(map("id", charge[0], "pay_title", charge[1], "amount", charge[2], "coupon_amount", 0,
                    "charge_comment", "", "charge_type", "charge", "pay_way", "wechat", "created_time", charge[3],
                    "limit_platform", "android"));
        }
        return map("total", all.size(), "items", Catalog.page(all, r.integer("page", 1), r.integer("limit", 10)));
    }

    private Object backgrounds(ApiServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Background background : catalog.backgrounds) {
            list.add(map("id", background.id, "image", image("background", background.id, r.baseUrl),
                    "used", background.id == backgroundId, "min_available_level", background.minVipLevel));
        }
        return list;
    }

    private Object setBackground(ApiServer.Request r) {
        int id = (int) r.required("profile_background_id");
        Catalog.Background background = catalog.background(id);
        if (background == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown background " + id);
        }
        if (background.minVipLevel > vipLevel) {
            return map("result", false);
        }
        backgroundId = id;
        return map("result", true);
    }

    /** Buys a download of a cartoon (id) for EXCHANGE_GOLD gold. */
    private Object exchangeGold(ApiServer.Request r) {
        int id = (int) r.required("id");
        if (catalog.cartoon(id) == null && catalog.book(id) == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown id " + id);
        }
        if (gold < EXCHANGE_GOLD) {
            throw new ApiServer.ApiException(CODE_NO_GOLD, "not enough gold: " + gold + " of " + EXCHANGE_GOLD);
        }
        gold -= EXCHANGE_GOLD;
        return null;
    }

    // ---- books ----

    /** A book's detail; a cartoon's, as the book detail page shows it, for a cartoon's id (the rank lists open cartoons there). */
    private Object bookDetail(ApiServer.Request r) {
        Catalog.Cartoon cartoon = catalog.cartoon((int) r.required("book_id"));
        if (cartoon == null) {
            return bookDetail(requireBook(r.required("book_id")), r.baseUrl);
        }
        List<Object> tags = new ArrayList<>();
        for (int tagId : cartoon.tagIds) {
            tags.add(map("id", tagId, "tag_name", catalog.tag(tagId).name, "tag_sex", catalog.tag(tagId).channel, "tag_type", 1));
        }
        return map("id", cartoon.id, "name", cartoon.name, "description", cartoon.description, "author_name", cartoon.author,
                "cover", image("cartoon", cartoon.id, r.baseUrl), "chapter_count", cartoon.chapterCount, "tags", tags,
                "finish", cartoon.finished ? "1" : "0", "is_collect_book", onShelf(SUBJECT_COMIC, cartoon.id) ? 1 : 0, "channel", cartoon.channel,
                "grade", cartoon.score, "word_count", cartoon.wordCount, "last_update_chapter", map("id", cartoon.id * 1000L + cartoon.chapterCount,
                        "seq_id", cartoon.chapterCount, "name", "Chapter " + cartoon.chapterCount));
    }

    private Map<String, Object> bookDetail(Catalog.Book book, String baseUrl) {
        Catalog.Chapter last = book.chapters.get(book.chapters.size() - 1);
        Map<String, Object> detail = map("id", book.id, "name", book.name, "description", book.description,
                "cover", image("book", book.id, baseUrl), "author_name", book.author, "grade", book.score,
                "in_bookshelf", onShelf(SUBJECT_BOOK, book.id), "is_collect_book", onShelf(SUBJECT_BOOK, book.id) ? 1 : 0,
                "chapter_count", book.chapters.size(), "read_count", book.hot, "word_count", book.wordCount(),
                "finish", book.finished ? "1" : "0", "audio_flag", 0, "channel", book.channel);
        Catalog.Tag tag = catalog.tag(book.tagId);
        detail.put("tags", list(map("id", tag.id, "tag_name", tag.name, "tag_sex", tag.channel, "tag_type", 1)));
        detail.put("last_update_chapter", map("id", last.id, "seq_id", last.seq, "name", last.title));
        detail.put("word_count_cn", book.wordCount() + " words");
        detail.put("finish_read_cn", book.hot + " reads");
        // Its listening edition: the AI voice reads the book's own chapters (AudioEndpoints), under the book's id.
        detail.put("audio_book_id", book.id);
        return detail;
    }

    /**
     * The chapter list of a book as the reader reads it: titles names the columns and each item is
     * a row of values in that order, page_size chapters a page (pages count from 0, as the reader
     * asks for them); the answer's page_size is the number of pages.
     */
    private Object bookChapters(ApiServer.Request r) {
        Catalog.Book book = requireBook(r.required("book_id"));
        int pageSize = Math.max(1, r.integer("page_size", 500));
        List<Object> all = new ArrayList<>();
        for (Catalog.Chapter chapter : book.chapters) {
            all.add(list(String.valueOf(chapter.id), chapter.title, String.valueOf(chapter.seq), "1",
                    String.valueOf(chapter.text.length()), String.valueOf(chapter.price), unlocks.isUnlocked(chapter) ? "1" : "0"));
        }
        int page = Math.max(0, r.integer("page", 0));
        return map("book_id", book.id, "page", page,
                "page_size", (all.size() + pageSize - 1) / pageSize, "total", all.size(),
                "titles", list("chapter_id", "name", "seq_id", "volume_id", "word_count", "price", "unlocked"),
                "items", Catalog.page(all, page + 1, pageSize));
    }

    /** A chapter's text by chapter_id or seq_id (a chapter locked for the user: its first paragraph); reading it records the book in the history. */
    private Object readChapter(ApiServer.Request r) {
        Catalog.Book book = requireBook(r.required("book_id"));
        int chapterId = r.integer("chapter_id", 0);
        Catalog.Chapter chapter = null;
        if (chapterId != 0) {
            chapter = book.chapter(chapterId);
        } else {
            int seq = r.integer("seq_id", 1);
            if (seq >= 1 && seq <= book.chapters.size()) {
                chapter = book.chapters.get(seq - 1);
            }
        }
        if (chapter == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "book " + book.id + " has no such chapter");
        }
        record(history, SUBJECT_BOOK, book.id, chapter.id);
        int index = chapter.seq - 1;
        return map("book_id", book.id, "chapter_id", chapter.id, "seq_id", chapter.seq, "name", chapter.title,
                "content", unlocks.text(chapter), "price", chapter.price, "unlocked", unlocks.isUnlocked(chapter), "chapter_count", book.chapters.size(),
                "pre_chapter_id", index > 0 ? book.chapters.get(index - 1).id : 0,
                "next_chapter_id", index + 1 < book.chapters.size() ? book.chapters.get(index + 1).id : 0);
    }

    /** Books, collections and cartoons whose name, author or description holds the keyword. */
    private Object search(ApiServer.Request r) {
        String keyword = r.string("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "missing keyword");
        }
        // Each entry as the search page reads it: item_type (1 novel, 3 comic, 4 video) and the
        // book_detail or collection; no match gives the first books as recommendations.
        List<Object> all = new ArrayList<>();
        for (Catalog.Book book : catalog.books) {
            if (matches(keyword, book.name, book.author, book.description)) {
                all.add(map("item_type", 1, "book_detail", bookItem(book, r.baseUrl)));
            }
        }
        for (Catalog.Collection collection : catalog.collections) {
            if (matches(keyword, collection.title, collection.description)) {
                Map<String, Object> item = rankItem(collection, r.baseUrl);
                item.put("collection_id", collection.id);
                all.add(map("item_type", 4, "collection", item));
            }
        }
        for (Catalog.Cartoon cartoon : catalog.cartoons) {
            if (matches(keyword, cartoon.name, cartoon.author, cartoon.description)) {
                Map<String, Object> item = cartoonItem(cartoon, r.baseUrl);
                item.put("book_id", cartoon.id);
                all.add(map("item_type", 3, "book_detail", item));
            }
        }
        int page = r.integer("page", 1);
        int limit = r.integer("limit", 10);
        List<Object> recommend = new ArrayList<>();
        for (int i = 0; all.isEmpty() && i < Math.min(3, catalog.books.size()); i++) {
            recommend.add(map("item_type", 1, "book_detail", bookItem(catalog.books.get(i), r.baseUrl)));
        }
        return map("keyword", keyword, "total", all.size(), "list", Catalog.page(all, page, limit),
                "has_more", page * Math.max(limit, 1) < all.size(), "related_list", list(), "recommend", recommend);
    }

    // ---- cartoons ----

    /** Cartoons of a channel and category, filtered by tags (comma list), paid state and finish. */
    private Object cartoonCategory(ApiServer.Request r) {
        int c = r.integer("channel_id", 0);
        int categoryId = r.integer("category_id", 0);
        int buyState = r.integer("buy_state", 0);
        int finish = r.integer("finish", 0);
        List<Integer> tagIds = new ArrayList<>();
        for (String part : r.string("tag_ids", "").split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    tagIds.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiServer.ApiException(CODE_BAD_REQUEST, "bad tag id " + part);
                }
            }
        }
        List<Object> all = new ArrayList<>();
        for (Catalog.Cartoon cartoon : catalog.cartoons) {
            boolean ok = (c == 0 || cartoon.channel == c)
                    && (categoryId == 0 || cartoon.categoryId == categoryId)
                    && (buyState == 0 || (buyState == 1) == !cartoon.paid)
                    && (finish == 0 || (finish == 1) == cartoon.finished)
                    && (tagIds.isEmpty() || cartoon.tagIds.containsAll(tagIds));
            if (ok) {
                all.add(cartoonItem(cartoon, r.baseUrl));
            }
        }
        int offset = r.integer("offset", 0);
        int limit = r.integer("limit", 10);
        List<Object> list = Catalog.slice(all, offset, limit);
        return map("has_more", offset + list.size() < all.size(), "list", list);
    }

    // ---- reading notes ----

    /**
     * The user's marked passages grouped by book (newest book first), each record with its
     * chapter, "start:end" and the passage; book_id, when given, keeps one book. Pages count books.
     */
    private Object mineSummaries(ApiServer.Request r) {
        int onlyBook = r.integer("book_id", 0);
        Map<Integer, List<Object>> byBook = new LinkedHashMap<>();
        for (int i = summaries.size() - 1; i >= 0; i--) {
            Summary summary = summaries.get(i);
            if (onlyBook != 0 && summary.bookId != onlyBook) {
                continue;
            }
            Catalog.Chapter chapter = catalog.book(summary.bookId).chapter(summary.chapterId);
            byBook.computeIfAbsent(summary.bookId, id -> new ArrayList<>()).add(map("id", summary.id,
                    "seq", summary.start + ":" + summary.end, "chapterid", String.valueOf(chapter.id),
                    "content", chapter.text.substring(summary.start, summary.end), "created", String.valueOf(summary.time)));
        }
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> entry : byBook.entrySet()) {
            Catalog.Book book = catalog.book(entry.getKey());
            Catalog.Tag tag = catalog.tag(book.tagId);
            Map<String, Object> bookInfo = map("id", String.valueOf(book.id), "name", book.name, "cover", image("book", book.id, r.baseUrl),
                    "author_name", book.author, "finish", book.finished ? "1" : "0", "tags", list(map("id", tag.id, "tag_name", tag.name)));
            all.add(map("book", bookInfo, "records", entry.getValue()));
        }
        // Pages count from 0, as the summary list and the mine page ask for them.
        int page = r.integer("page", 0);
        int size = r.integer("size", 10);
        return map("total", all.size(), "list", Catalog.page(all, page + 1, size), "has_more", (page + 1) * Math.max(size, 1) < all.size());
    }

    /** Marks characters start..end ("seq": "start:end") of a chapter. */
    private Object saveSummary(ApiServer.Request r) {
        Catalog.Book book = requireBook(r.required("book_id"));
        Catalog.Chapter chapter = book.chapter((int) r.required("chapter_id"));
        if (chapter == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "book " + book.id + " has no such chapter");
        }
        String[] seq = r.string("seq", "").split(":");
        int start;
        int end;
        try {
            start = Integer.parseInt(seq[0].trim());
            end = Integer.parseInt(seq[1].trim());
        } catch (RuntimeException e) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "seq must be start:end");
        }
        if (start < 0 || end <= start || end > chapter.text.length()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "seq outside the chapter");
        }
        Summary summary = new Summary(nextId++, book.id, chapter.id, start, end, now());
        summaries.add(summary);
        return map("id", summary.id, "content", chapter.text.substring(start, end));
    }

    private Object deleteSummary(ApiServer.Request r) {
        String id = r.string("id", "");
        if (!summaries.removeIf(summary -> String.valueOf(summary.id).equals(id))) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown reading note " + id);
        }
        return null;
    }

    // ---- voices ----

    private Object voiceSourceText() {
        List<Object> list = new ArrayList<>();
        for (String[] text : catalog.voiceTexts) {
            list.add(map("content", text[0], "intro", text[1]));
        }
        return map("list", list, "copyright", "Texts from the sample books of this server.");
    }

    private Object myVoices(ApiServer.Request r) {
        List<Object> all = new ArrayList<>();
        for (int i = voices.size() - 1; i >= 0; i--) {
            all.add(voiceItem(voices.get(i), r.baseUrl));
        }
        int page = r.integer("page", 1);
        int limit = r.integer("limit", 10);
        return map("total", all.size(), "list", Catalog.page(all, page, limit), "has_more", page * Math.max(limit, 1) < all.size());
    }

    private Object shareMyVoice(ApiServer.Request r) {
        Voice voice = requireVoice(r.string("voice_code", ""));
        Catalog.Book book = requireBook(r.required("book_id"));
        return map("voice_code", voice.code, "voice_name", voice.name, "book_id", book.id, "book_name", book.name,
                "im", voice.code + ":" + book.id, "share_url", r.baseUrl + "share/voice?im=" + voice.code + ":" + book.id,
                "share_title", voice.name + " reads " + book.name, "cover", image("book", book.id, r.baseUrl));
    }

    /** Books read in one of the user's voices. */
    private Object voiceBooks(ApiServer.Request r) {
        List<Object> all = new ArrayList<>();
        for (int i = voices.size() - 1; i >= 0; i--) {
            Voice voice = voices.get(i);
            Catalog.Book book = catalog.book(voice.bookId);
            if (book != null) {
                all.add(map("book_id", book.id, "name", book.name, "book_cover", image("book", book.id, r.baseUrl),
                        "author_name", book.author, "voice_code", voice.code, "voice_name", voice.name,
                        "current_count", book.chapters.size(), "chapter_count", book.chapters.size(), "create_time", voice.createTime));
            }
        }
        return Catalog.page(all, r.integer("page", 1), r.integer("limit", 10));
    }

    private Object makeVoiceBook(ApiServer.Request r) {
        Voice voice = requireVoice(r.string("voice_code", ""));
        Catalog.Book book = requireBook(r.required("book_id"));
        Voice made = new Voice(voice.code, voice.name, book.id, now());
        voices.removeIf(v -> v.code.equals(voice.code) && v.bookId == book.id);
        voices.add(made);
        // The book goes on the shelf with its voice book; is_collect_done tells when it was put there now.
        boolean collected = !onShelf(SUBJECT_BOOK, book.id);
        if (collected) {
            record(shelf, SUBJECT_BOOK, book.id, 0);
        }
        Map<String, Object> result = voiceResult(made, r.baseUrl);
        result.put("is_collect_done", collected ? 1 : 0);
        return result;
    }

    /** Deletes voices by voice_codes (a list or a comma string). */
    private Object deleteVoices(ApiServer.Request r) {
        List<String> codes = new ArrayList<>();
        Object given = r.value("voice_codes") != null ? r.value("voice_codes") : r.value("voice_code");
        if (given instanceof List) {
            for (Object code : (List<?>) given) {
                codes.add(String.valueOf(code));
            }
        } else if (given != null) {
            for (String code : String.valueOf(given).split(",")) {
                codes.add(code.trim());
            }
        }
        if (codes.isEmpty()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "missing voice_codes");
        }
        for (String code : codes) {
            requireVoice(code);
        }
        voices.removeIf(v -> codes.contains(v.code));
        return null;
    }

    private Object renameVoice(ApiServer.Request r) {
        Voice voice = requireVoice(r.string("voice_code", ""));
        String name = r.string("voice_name", "").trim();
        if (name.isEmpty()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "missing voice_name");
        }
        for (Voice v : voices) {
            if (v.code.equals(voice.code)) {
                v.name = name;
            }
        }
        return null;
    }

    /** A recording upload makes a new voice (named voice_name) for book_id. */
    private Object uploadVoice(ApiServer.Request r) {
        String name = r.string("voice_name", "").trim();
        int bookId = r.integer("book_id", 0);
        if (bookId != 0) {
            requireBook(bookId);
        }
        Voice voice = new Voice("v" + nextId++, name.isEmpty() ? "My Voice " + (voices.size() + 1) : name, bookId, now());
        voices.add(voice);
        return voiceResult(voice, r.baseUrl);
    }

    private Object genWxCode(ApiServer.Request r) {
        String scene = r.string("scene", r.string("voice_code", userId));
        return map("url", image("qrcode", Math.abs(scene.hashCode() % 1000), r.baseUrl), "scene", scene);
    }

    // ---- shapes ----

    private Map<String, Object> rankItem(Catalog.Collection collection, String baseUrl) {
        List<Object> tags = new ArrayList<>();
        for (int tagId : collection.tagIds) {
            tags.add(map("id", tagId, "tag_name", catalog.tag(tagId).name));
        }
        return map("id", collection.id, "feed_id", collection.feedId(1), "title", collection.title,
                "cover", image("collection", collection.id, baseUrl), "long_description", collection.description,
                "short_description", collection.description, "corner_mark_type", 0, "free_number", collection.freeEpisodes,
                "tags", tags, "end_state", 1, "hot_value", collection.hot, "vip_pop_unlock_count", collection.freeEpisodes,
                "score", collection.score, "score_text", String.valueOf(collection.score), "episode_number", collection.episodes,
                "type", SUBJECT_COLLECTION, "level", "");
    }

    private Map<String, Object> bookItem(Catalog.Book book, String baseUrl) {
        Catalog.Tag tag = catalog.tag(book.tagId);
        return map("id", book.id, "book_id", book.id, "title", book.name, "name", book.name,
                "cover", image("book", book.id, baseUrl), "author_name", book.author, "long_description", book.description,
                "description", book.description, "tags", list(map("id", tag.id, "tag_name", tag.name)),
                "end_state", book.finished ? 1 : 0, "finish", book.finished ? 1 : 0, "hot_value", book.hot,
                "score", book.score, "score_text", String.valueOf(book.score), "chapter_count", book.chapters.size(),
                "publish_time", book.publishTime, "type", SUBJECT_BOOK, "is_story", catalog.stories.contains(book) ? 1 : 0);
    }

    private Map<String, Object> cartoonItem(Catalog.Cartoon cartoon, String baseUrl) {
        List<Object> tags = new ArrayList<>();
        for (int tagId : cartoon.tagIds) {
            tags.add(map("id", tagId, "tag_name", catalog.tag(tagId).name));
        }
        return map("id", String.valueOf(cartoon.id), "name", cartoon.name, "description", cartoon.description, "tags", tags,
                "author", cartoon.author, "author_id", 0, "chapter_count", cartoon.chapterCount, "finish", cartoon.finished ? 1 : 0,
                "is_collect_book", onShelf(SUBJECT_COMIC, cartoon.id), "cover", image("cartoon", cartoon.id, baseUrl),
                "corner_mark_type", cartoon.paid ? "vip" : "free", "type", SUBJECT_COMIC);
    }

    /** One episode as the video feed reads it. */
    private Map<String, Object> feed(Catalog.Collection collection, int episode, String baseUrl) {
        long feedId = collection.feedId(episode);
        return map("book_id", 0, "collection_id", collection.id, "feed_id", feedId, "feed_type", 4,
                "episode_number", collection.episodes, "position_order", episode,
                "collection_cover", image("collection", collection.id, baseUrl), "collection_title", collection.title,
                "is_collect", onShelf(SUBJECT_COLLECTION, collection.id) ? 1 : 0,
                "unlock_max_seqid", Math.max(collection.freeEpisodes, watchedEpisode(collection)),
                "vip_pop_unlock_count", collection.freeEpisodes, "recommend_slogan", collection.description,
                "video", map("list", list(map("url", video(feedId, baseUrl), "image_url", image("collection", collection.id, baseUrl),
                        "width", 720, "height", 1280))));
    }

    private Map<String, Object> quitItem(Catalog.Collection collection, String baseUrl) {
        List<Object> tags = new ArrayList<>();
        for (int tagId : collection.tagIds) {
            tags.add(map("id", tagId, "tag_name", catalog.tag(tagId).name));
        }
        return map("collection_cover", image("collection", collection.id, baseUrl), "collection_id", collection.id,
                "collection_title", collection.title, "episode_number", collection.episodes,
                "feed_video", video(collection.feedId(1), baseUrl), "is_collect", onShelf(SUBJECT_COLLECTION, collection.id) ? 1 : 0,
                "position_order", 1, "score", collection.score, "tags", tags);
    }

    private Map<String, Object> voiceItem(Voice voice, String baseUrl) {
        return map("voice_code", voice.code, "voice_name", voice.name, "book_id", voice.bookId,
                "demo_url", baseUrl + "voice/" + voice.code + ".mp3", "create_time", voice.createTime, "status", 1);
    }

    private Map<String, Object> voiceResult(Voice voice, String baseUrl) {
        Map<String, Object> result = voiceItem(voice, baseUrl);
        result.put("result", true);
        return result;
    }

    private static Map<String, Object> times(long[] seconds) {
        return map("read", seconds[0], "listen", seconds[1], "watch", seconds[2], "comic", seconds[3]);
    }

    // ---- state helpers ----

    private void record(List<Entry> entries, int type, long id, long additionId) {
        Entry entry = find(entries, type, id);
        if (entry == null) {
            entry = new Entry(type, id, additionId, now());
        } else {
            entries.remove(entry);
            if (additionId != 0) {
                entry.additionId = additionId;
            }
            entry.time = now();
        }
        entries.add(0, entry);
    }

    private void removeSubjects(List<Entry> entries, ApiServer.Request r) {
        Object subjectList = r.body.get("subject_list");
        List<long[]> targets = new ArrayList<>();
        if (subjectList instanceof List) {
            for (Object item : (List<?>) subjectList) {
                Map<?, ?> subject = (Map<?, ?>) item;
                targets.add(new long[]{((Number) subject.get("subject_type")).longValue(), ((Number) subject.get("subject_id")).longValue()});
            }
        } else {
            int type = r.integer("subject_type", 0);
            for (String id : r.string("subject_ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    try {
                        targets.add(new long[]{type, Long.parseLong(id.trim())});
                    } catch (NumberFormatException e) {
                        throw new ApiServer.ApiException(CODE_BAD_REQUEST, "bad subject id " + id);
                    }
                }
            }
        }
        if (targets.isEmpty()) {
            throw new ApiServer.ApiException(CODE_BAD_REQUEST, "nothing to delete");
        }
        for (long[] target : targets) {
            Entry entry = find(entries, (int) target[0], target[1]);
            if (entry != null) {
                entries.remove(entry);
            }
        }
    }

    private static Entry find(List<Entry> entries, int type, long id) {
        for (Entry entry : entries) {
            if (entry.subjectType == type && entry.subjectId == id) {
                return entry;
            }
        }
        return null;
    }

    private boolean onShelf(int type, long id) {
        return find(shelf, type, id) != null;
    }

    /** Whether the user has watched any drama. */
    private boolean watchedAnyCollection() {
        for (Entry entry : history) {
            if (entry.subjectType == SUBJECT_COLLECTION) {
                return true;
            }
        }
        return false;
    }

    /** The last episode of a collection the user watched, 0 if none. */
    private int watchedEpisode(Catalog.Collection collection) {
        Entry entry = find(history, SUBJECT_COLLECTION, collection.id);
        return entry == null ? 0 : (int) entry.additionId;
    }

    /** Collections sharing a tag with the given one first, then the others; never itself. */
    private List<Catalog.Collection> related(Catalog.Collection current) {
        List<Catalog.Collection> near = new ArrayList<>();
        List<Catalog.Collection> far = new ArrayList<>();
        for (Catalog.Collection collection : catalog.hotCollections(0)) {
            if (collection == current) {
                continue;
            }
            boolean shares = false;
            for (int tagId : collection.tagIds) {
                shares |= current.tagIds.contains(tagId);
            }
            (shares ? near : far).add(collection);
        }
        near.addAll(far);
        return near;
    }

    private void requireSubject(int type, long id) {
        switch (type) {
            case SUBJECT_BOOK:
                requireBook(id);
                break;
            case SUBJECT_COLLECTION:
                requireCollection(id);
                break;
            case SUBJECT_COMIC:
                if (catalog.cartoon((int) id) == null) {
                    throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown cartoon " + id);
                }
                break;
            default:
                throw new ApiServer.ApiException(CODE_BAD_REQUEST, "unknown subject_type " + type);
        }
    }

    private Catalog.Book requireBook(long id) {
        Catalog.Book book = catalog.book((int) id);
        if (book == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown book " + id);
        }
        return book;
    }

    private Catalog.Collection requireCollection(long id) {
        Catalog.Collection collection = catalog.collection(id);
        if (collection == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown collection " + id);
        }
        return collection;
    }

    private Catalog.Collection requireFeed(long feedId) {
        Catalog.Collection collection = catalog.collectionOfFeed(feedId);
        if (collection == null) {
            throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown feed " + feedId);
        }
        return collection;
    }

    private Voice requireVoice(String code) {
        for (Voice voice : voices) {
            if (voice.code.equals(code)) {
                return voice;
            }
        }
        throw new ApiServer.ApiException(CODE_NOT_FOUND, "unknown voice " + code);
    }

    /** The preference channel of a reader of both channels' books (the novel pages' preference sheet sends it). */
    static final int CHANNEL_BOTH = 99;
    /** The rank-complete screen's channel ids of the male and female novels. */
    static final int RANK_CHANNEL_MALE = 21;
    static final int RANK_CHANNEL_FEMALE = 22;

    /** A request's channel: male or female, else 0 (all). */
    private int channelOf(int requested) {
        return requested == Catalog.CHANNEL_FEMALE ? Catalog.CHANNEL_FEMALE : requested == Catalog.CHANNEL_MALE ? Catalog.CHANNEL_MALE : 0;
    }

    private static String channelName(int channel) {
        return channel == Catalog.CHANNEL_MALE ? "Male" : "Female";
    }

    private static boolean matches(String keyword, String... fields) {
        for (String field : fields) {
            if (field.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static String image(String kind, long id, String baseUrl) {
        return baseUrl + IMAGE_PATH + kind + "/" + id + ".png";
    }

    private static String video(long feedId, String baseUrl) {
        return baseUrl + "video/" + feedId + ".mp4";
    }

    /**
     * A cover: one solid colour per kind and id, so covers tell apart. Null for a path that names
     * no kind/id.png.
     */
    byte[] image(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        String[] parts = path.split("/");
        if (parts.length != 2 || !parts[1].matches("\\d+\\.png")) {
            return null;
        }
        int id = Integer.parseInt(parts[1].substring(0, parts[1].length() - 4));
        float hue = ((parts[0].hashCode() & 0xff) / 255f + id * 0.137f) % 1f;
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        java.util.Collections.addAll(list, items);
        return list;
    }
}

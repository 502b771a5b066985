package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the small data set it ships.
 * Books with chapters of text, short stories (books read a page at a time), their categories
 * (tags), ranks, short-drama collections with episodes, cartoons, voice-recording texts and profile backgrounds. Read-only; what a user
 * changes lives in Backend.
 */
final class Catalog {

    /** Channels as the mall sends them in channel_key. */
    static final int CHANNEL_MALE = 1;
    static final int CHANNEL_FEMALE = 2;

    static final class Tag {
        final int id;
        final String name;
        final int channel;

        Tag(int id, String name, int channel) {
            this.id = id;
            this.name = name;
            this.channel = channel;
        }
    }

    static final class Chapter {
        final int id;
        final int seq;
        final String title;
        final String text;
        /** The gold that unlocks the chapter for a user (ChapterUnlockEndpoints); 0: free to all. */
        int price;

        Chapter(int id, int seq, String title, String text) {
            this.id = id;
            this.seq = seq;
            this.title = title;
            this.text = text;
        }
    }

    static final class Book {
        final int id;
        final String name;
        final String author;
        final String description;
        final int channel;
        final int tagId;
        final boolean finished;
        final float score;
        final int hot;
        final long publishTime;
        final List<Chapter> chapters = new ArrayList<>();

        Book(int id, String name, String author, String description, int channel, int tagId,
             boolean finished, float score, int hot, long publishTime) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.description = description;
            this.channel = channel;
            this.tagId = tagId;
            this.finished = finished;
            this.score = score;
            this.hot = hot;
            this.publishTime = publishTime;
        }

        int wordCount() {
            int count = 0;
            for (Chapter chapter : chapters) {
                count += chapter.text.length();
            }
            return count;
        }

        Chapter chapter(int chapterId) {
            for (Chapter chapter : chapters) {
                if (chapter.id == chapterId) {
                    return chapter;
                }
            }
            return null;
        }
    }

    /** A short-drama collection; its episodes are feeds with id collectionId * 1000 + episode. */
    static final class Collection {
        final int id;
        final String title;
        final String description;
        final int channel;
        final List<Integer> tagIds;
        final int episodes;
        final int freeEpisodes;
        final float score;
        final int hot;

        Collection(int id, String title, String description, int channel, List<Integer> tagIds,
                   int episodes, int freeEpisodes, float score, int hot) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.channel = channel;
            this.tagIds = tagIds;
            this.episodes = episodes;
            this.freeEpisodes = freeEpisodes;
            this.score = score;
            this.hot = hot;
        }

        long feedId(int episode) {
            return id * 1000L + episode;
        }
    }

    static final class Cartoon {
        final int id;
        final String name;
        final String author;
        final String description;
        final int channel;
        final int categoryId;
        final List<Integer> tagIds;
        final int chapterCount;
        final boolean finished;
        final boolean paid;
        final float score;
        final int wordCount;

        Cartoon(int id, String name, String author, String description, int channel, int categoryId,
                List<Integer> tagIds, int chapterCount, boolean finished, boolean paid, float score, int wordCount) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.description = description;
            this.channel = channel;
            this.categoryId = categoryId;
            this.tagIds = tagIds;
            this.chapterCount = chapterCount;
            this.finished = finished;
            this.paid = paid;
            this.score = score;
            this.wordCount = wordCount;
        }
    }

    /** A rank orders books (and collections) by one measure. */
    static final class Rank {
        final int id;
        final String name;
        final String measure;

        Rank(int id, String name, String measure) {
            this.id = id;
            this.name = name;
            this.measure = measure;
        }
    }

    static final class Background {
        final int id;
        final String name;
        final int minVipLevel;

        Background(int id, String name, int minVipLevel) {
            this.id = id;
            this.name = name;
            this.minVipLevel = minVipLevel;
        }
    }

    /** A popup the app asks for by its position code and may show (type, id) once a day; deeplink is a path on the server. */
    static final class Popup {
        final int id;
        final String code;
        final String type;
        final String deeplink;

        Popup(int id, String code, String type, String deeplink) {
            this.id = id;
            this.code = code;
            this.type = type;
            this.deeplink = deeplink;
        }
    }

    final List<Tag> tags = new ArrayList<>();
    final List<Book> books = new ArrayList<>();
    /** Short stories: books of a few pages (a chapter a page), kept apart from the novels. */
    final List<Book> stories = new ArrayList<>();
    final List<Collection> collections = new ArrayList<>();
    final List<Cartoon> cartoons = new ArrayList<>();
    /** The cartoons as the reader reads them (it opens a cartoon as a book): their chapters, kept apart from the novels. */
    final List<Book> cartoonBooks = new ArrayList<>();
    final List<Rank> ranks = new ArrayList<>();
    final List<Background> backgrounds = new ArrayList<>();
    final List<Popup> popups = new ArrayList<>();
    /** Texts a user reads aloud to record a voice: {content, intro}. */
    final List<String[]> voiceTexts = new ArrayList<>();

    Catalog() {
        tags.add(new Tag(11, "Fantasy", CHANNEL_MALE));
        tags.add(new Tag(12, "Mystery", CHANNEL_MALE));
        tags.add(new Tag(13, "Science Fiction", CHANNEL_MALE));
        tags.add(new Tag(21, "Romance", CHANNEL_FEMALE));
        tags.add(new Tag(22, "Family", CHANNEL_FEMALE));
        tags.add(new Tag(23, "Historical", CHANNEL_FEMALE));

        ranks.add(new Rank(1, "Hot", "hot"));
        ranks.add(new Rank(2, "Top Rated", "score"));
        ranks.add(new Rank(3, "New", "new"));
        ranks.add(new Rank(4, "Completed", "finished"));

        addBook(new Book(1001, "The Lantern Keeper", "Mara Quill",
                "A boy who tends the last lantern of a drowned city learns that its light keeps something asleep.",
                CHANNEL_MALE, 11, false, 9.1f, 98200, 1700000000L),
                new String[]{"The Drowned City", "Oil and Salt", "A Voice Under the Water", "The Keeper's Oath", "Lights Out"},
                new String[]{"The tide came in twice a day and took a little more of the old streets each time.",
                        "Ren climbed the tower stairs with a can of oil and counted the steps out of habit.",
                        "Below the harbour wall, something turned over in its sleep whenever the lantern flickered.",
                        "Old Tomas had said the flame must never go out, and had never said why."});
        addBook(new Book(1002, "Nine Clocks", "Ilse Varga",
                "A watchmaker's apprentice finds nine clocks that each run to a different day of the week.",
                CHANNEL_MALE, 12, true, 8.7f, 75400, 1690000000L),
                new String[]{"The Ninth Clock", "Tuesday Twice", "A Missing Hour", "The Apprentice's Ledger", "Midnight Everywhere"},
                new String[]{"The shop smelled of brass polish and rain, and every clock in it ticked a little out of step.",
                        "Lena wound the ninth clock and the calendar on the wall turned back a day.",
                        "Someone had been borrowing hours from the town, and the ledger showed who.",
                        "By the time the bells rang, she knew the thief was the one who had taught her the trade."});
        addBook(new Book(1003, "Orbit of Small Things", "Dev Amani",
                "On a cargo ship between two moons, a maintenance drone starts keeping a diary.",
                CHANNEL_MALE, 13, false, 8.9f, 66100, 1710000000L),
                new String[]{"Log One", "The Cargo Hold", "Captain Ysolde", "Two Moons Rising", "Docking"},
                new String[]{"Unit Seven swept the corridor for the four thousandth time and, for the first time, wondered why.",
                        "The cargo hold was full of seeds addressed to a colony that had stopped answering.",
                        "Captain Ysolde talked to the drone as if it were a person, and slowly it became one.",
                        "When the second moon rose, the colony's beacon blinked back on."});
        addBook(new Book(1004, "Letters to the Orchard House", "Clara Benn",
                "Two strangers keep writing to the same empty house, and start writing to each other.",
                CHANNEL_FEMALE, 21, true, 9.3f, 88700, 1695000000L),
                new String[]{"The First Letter", "An Answer", "Apple Season", "The Visit", "Home"},
                new String[]{"Nora left the letter under the door of the orchard house, the way her grandmother used to.",
                        "A week later there was an answer, written in a hand she did not know.",
                        "The apples ripened, fell and rotted, and the letters grew longer.",
                        "On the last page he wrote the date and the train he would take."});
        addBook(new Book(1005, "The Salt Road Sisters", "Han Ruoxi",
                "Three sisters run their late father's inn on the old salt road through a hard winter.",
                CHANNEL_FEMALE, 22, false, 8.5f, 54300, 1705000000L),
                new String[]{"The Inn at the Crossing", "Snow on the Pass", "A Debt Comes Due", "The Eldest Decides", "Spring Thaw"},
                new String[]{"The inn had nine rooms, one stove and three sisters who did not agree on anything.",
                        "Snow closed the pass and trapped a merchant, a soldier and a debt collector under one roof.",
                        "Mei counted the coins twice, and twice they came up short.",
                        "When the thaw came, the road opened and so did the sisters' quarrel."});
        addBook(new Book(1006, "Silk and Ash", "Wen Jia",
                "A court embroiderer stitches a message into the emperor's robe and starts a rebellion.",
                CHANNEL_FEMALE, 23, true, 9.0f, 71200, 1680000000L),
                new String[]{"The Needle Room", "A Thread of Red", "The Robe", "Smoke Over the Palace", "After"},
                new String[]{"Lan worked by the light of one window, and the light was the only thing the palace gave freely.",
                        "A single red thread, sewn where no one would look, carried the names of the missing.",
                        "The emperor wore the robe to the spring festival, and the crowd read it.",
                        "When the smoke cleared, the needle room was empty and the window was open."});

        // The Fantasy shelf's serials: more books than one page of a list (10), so paging shows.
        String[] marks = {"Ember", "Frost", "Thorn", "Iron", "Willow", "Raven"};
        String[] places = {"Crown", "Gate"};
        for (int i = 0; i < marks.length * places.length; i++) {
            String name = "The " + marks[i % marks.length] + " " + places[i / marks.length];
            addBook(new Book(1101 + i, name, "Oren Vale", name + ": a tale of the Fantasy shelf, told in three parts.",
                    CHANNEL_MALE, 11, i % 2 == 1, 7.0f + i / 10f, 40000 - i * 1000, 1600000000L + i * 86400L),
                    new String[]{"The Road Out", "The Long Night", "The Road Home"},
                    new String[]{"The road out of the village ran north, and " + name + " began on it.",
                            "The night was long, and the fire was small.",
                            "By spring the road led home again."});
        }
        // The first serial is paid by chapter after its first: the last costs more than a new user's gold.
        book(1101).chapters.get(1).price = 30;
        book(1101).chapters.get(2).price = 150;

        stories.add(withChapters(new Book(2001, "The Last Bus Home", "Ada Lin",
                "A night driver keeps one seat free for a passenger who never misses the last bus.",
                CHANNEL_FEMALE, 22, true, 8.6f, 6400, 1712000000L),
                new String[]{"Route Nine", "The Empty Seat"},
                new String[]{"The last bus left the depot at midnight with its lights on and no one aboard.",
                        "At the fourth stop an old woman climbed in and sat where she always sat.",
                        "The driver never charged her, and she never said where she was going."}));
        stories.add(withChapters(new Book(2002, "A Key Under the Mat", "Joss Fenner",
                "A locksmith finds his own name on the tag of a key he has never cut.",
                CHANNEL_MALE, 12, true, 8.2f, 5900, 1713000000L),
                new String[]{"The Tag", "The Door", "The Lock"},
                new String[]{"The key was brass, warm from the sun, and tied to a tag with his name on it.",
                        "It fitted the door of a house that had been empty for ten years.",
                        "Inside, every lock he had ever made hung on the wall in order."}));
        stories.add(withChapters(new Book(2003, "Rain on the Greenhouse", "Clara Benn",
                "Two gardeners share a greenhouse and a single umbrella for one wet spring.",
                CHANNEL_FEMALE, 21, true, 8.9f, 7100, 1714000000L),
                new String[]{"April", "May"},
                new String[]{"The rain drummed on the glass roof while they potted seedlings in silence.",
                        "By May they had stopped pretending the umbrella was an accident."}));
        stories.add(withChapters(new Book(2004, "The Clockmaker's Cat", "Oren Vale",
                "A cat that sleeps inside a tower clock keeps the whole town on time.",
                CHANNEL_MALE, 11, true, 7.9f, 4800, 1711000000L),
                new String[]{"Tick", "Tock"},
                new String[]{"Every night the cat curled up against the great wheel of the tower clock.",
                        "The night it went hunting instead, the town woke an hour late."}));

        collections.add(new Collection(501, "Return of the Heir", "A waiter turns out to be the missing heir of a shipping fortune.",
                CHANNEL_MALE, Arrays.asList(11, 12), 12, 5, 8.8f, 120400));
        collections.add(new Collection(502, "Second Spring", "A divorced baker opens a shop across from her ex-husband's restaurant.",
                CHANNEL_FEMALE, Arrays.asList(21, 22), 10, 4, 9.2f, 134800));
        collections.add(new Collection(503, "Night Shift Detective", "A hospital night porter solves the cases the police close too soon.",
                CHANNEL_MALE, Arrays.asList(12), 8, 3, 8.4f, 76500));
        collections.add(new Collection(504, "The Jade Hairpin", "A palace maid finds the hairpin that proves the empress is an impostor.",
                CHANNEL_FEMALE, Arrays.asList(23, 21), 15, 5, 8.9f, 99100));

        cartoons.add(new Cartoon(801, "Robo Courier", "Pip Studio", "A delivery robot with a terrible sense of direction.",
                CHANNEL_MALE, 1, Arrays.asList(13), 24, false, false, 8.6f, 36000));
        cartoons.add(new Cartoon(802, "Tea House Tales", "Moon Ink", "Stories overheard in a tea house on a busy corner.",
                CHANNEL_FEMALE, 2, Arrays.asList(22, 23), 18, true, true, 9.1f, 27000));
        cartoons.add(new Cartoon(803, "Dungeon Lunchbox", "Pip Studio", "A cook feeds the adventurers who never made it out.",
                CHANNEL_MALE, 1, Arrays.asList(11), 30, true, false, 8.3f, 45000));
        for (Cartoon cartoon : cartoons) {
            cartoonBooks.add(cartoonBook(cartoon));
        }

        backgrounds.add(new Background(1, "Morning Paper", 0));
        backgrounds.add(new Background(2, "Night Sky", 0));
        backgrounds.add(new Background(3, "Gold Leaf", 1));

        popups.add(new Popup(1, "home", "vip", "vip"));
        popups.add(new Popup(2, "reader_exit", "activity", "service"));
        popups.add(new Popup(3, "reader", "reader_dialog", ""));

        voiceTexts.add(new String[]{"The tide came in twice a day and took a little more of the old streets each time.",
                "Read slowly and clearly, in a quiet room."});
        voiceTexts.add(new String[]{"Nora left the letter under the door of the orchard house, the way her grandmother used to.",
                "Keep the phone a hand's width from your mouth."});
        voiceTexts.add(new String[]{"Snow closed the pass and trapped a merchant, a soldier and a debt collector under one roof.",
                "Read as you would to a friend."});
    }

    private void addBook(Book book, String[] chapterTitles, String[] scenes) {
        books.add(withChapters(book, chapterTitles, scenes));
    }

    private static Book withChapters(Book book, String[] chapterTitles, String[] scenes) {
        return withChapters(book, book.id * 100, chapterTitles, scenes);
    }

    /** Each chapter (id firstId + seq) is built from the book's scenes: its own scene first, then the others in turn. */
    private static Book withChapters(Book book, int firstId, String[] chapterTitles, String[] scenes) {
        for (int i = 0; i < chapterTitles.length; i++) {
            StringBuilder text = new StringBuilder();
            for (int p = 0; p < scenes.length; p++) {
                String scene = scenes[(i + p) % scenes.length];
                text.append("\u3000\u3000").append(scene);
                if (p == 0) {
                    text.append(" This was how \"").append(chapterTitles[i]).append("\" began.");
                }
                text.append('\n');
            }
            book.chapters.add(new Chapter(firstId + i + 1, i + 1, chapterTitles[i], text.toString()));
        }
        return book;
    }

    /**
     * A cartoon as a book: as many chapters as it has, named and numbered as the comic detail lists them (id cartoon
     * id * 1000 + seq), each told from the cartoon's description, author and tags.
     */
    private Book cartoonBook(Cartoon cartoon) {
        StringBuilder tagNames = new StringBuilder();
        for (int tagId : cartoon.tagIds) {
            tagNames.append(tagNames.length() == 0 ? "" : " and ").append(tag(tagId).name);
        }
        String[] titles = new String[cartoon.chapterCount];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = "Chapter " + (i + 1);
        }
        return withChapters(new Book(cartoon.id, cartoon.name, cartoon.author, cartoon.description, cartoon.channel,
                        cartoon.tagIds.get(0), cartoon.finished, cartoon.score, 0, 0L), cartoon.id * 1000, titles,
                new String[]{cartoon.description,
                        "Panel by panel, " + cartoon.author + " draws " + cartoon.name + " in the colours of " + tagNames + ".",
                        "Each page ends on a picture that turns the story a little further.",
                        "The speech bubbles stay short, and the drawings tell the rest."});
    }

    /** A book, a short story or a cartoon. */
    Book book(int id) {
        for (List<Book> list : Arrays.asList(books, stories, cartoonBooks)) {
            for (Book book : list) {
                if (book.id == id) {
                    return book;
                }
            }
        }
        return null;
    }

    Collection collection(long id) {
        for (Collection collection : collections) {
            if (collection.id == id) {
                return collection;
            }
        }
        return null;
    }

    /** The collection a feed (episode) id belongs to, or null. */
    Collection collectionOfFeed(long feedId) {
        Collection collection = collection(feedId / 1000);
        if (collection == null) {
            return null;
        }
        int episode = (int) (feedId % 1000);
        return episode >= 1 && episode <= collection.episodes ? collection : null;
    }

    Cartoon cartoon(int id) {
        for (Cartoon cartoon : cartoons) {
            if (cartoon.id == id) {
                return cartoon;
            }
        }
        return null;
    }

    /** The popup for a position code, or (code null) of a type and id; null when there is none. */
    Popup popup(String code, String type, int id) {
        for (Popup popup : popups) {
            if (code != null ? popup.code.equals(code) : popup.type.equals(type) && popup.id == id) {
                return popup;
            }
        }
        return null;
    }

    Tag tag(int id) {
        for (Tag tag : tags) {
            if (tag.id == id) {
                return tag;
            }
        }
        return null;
    }

    Rank rank(int id) {
        for (Rank rank : ranks) {
            if (rank.id == id) {
                return rank;
            }
        }
        return null;
    }

    Background background(int id) {
        for (Background background : backgrounds) {
            if (background.id == id) {
                return background;
            }
        }
        return null;
    }

    /** Books of a channel (0: all) in the order a rank puts them. */
    List<Book> rankedBooks(int channel, Rank rank) {
        List<Book> result = new ArrayList<>();
        for (Book book : books) {
            if (channel == 0 || book.channel == channel) {
                if (!"finished".equals(rank.measure) || book.finished) {
                    result.add(book);
                }
            }
        }
        switch (rank.measure) {
            case "score":
                result.sort((a, b) -> Float.compare(b.score, a.score));
                break;
            case "new":
                result.sort((a, b) -> Long.compare(b.publishTime, a.publishTime));
                break;
            default:
                result.sort((a, b) -> Integer.compare(b.hot, a.hot));
        }
        return result;
    }

    /** Collections of a channel (0: all), hottest first. */
    List<Collection> hotCollections(int channel) {
        List<Collection> result = new ArrayList<>();
        for (Collection collection : collections) {
            if (channel == 0 || collection.channel == channel) {
                result.add(collection);
            }
        }
        result.sort((a, b) -> Integer.compare(b.hot, a.hot));
        return result;
    }

    /** One page of a list, page counted from 1; pages past the end are empty. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** Items starting at offset. */
    static <T> List<T> slice(List<T> all, int offset, int limit) {
        int from = Math.max(0, offset);
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, limit <= 0 ? all.size() : Math.min(all.size(), from + limit));
    }
}

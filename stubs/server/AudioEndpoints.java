package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the listening endpoints. A
 * chapter to listen to has no recording: the AI voice reads its text, in one of the voices offered
 * (VOICES), and the listener gets free listening time (the first answer grants the first
 * allowance, later ones the regular one, less the listened seconds the app reports). The AI voice reads a piece of text as a recording whose
 * length follows the text (TTS_MS_PER_CHAR a character); the recording is silent audio served
 * under tts/.
 */
final class AudioEndpoints {
    static final String AUDIO_PATH = "tts/";
    static final int TTS_MS_PER_CHAR = 60;
    private static final int SAMPLE_RATE = 8000;
    /** The AI voices a chapter can be read in (code, name); the first is the book's own. */
    static final String[][] VOICES = {{"ai_female", "Warm female voice"}, {"ai_male", "Calm male voice"}};
    static final long FREE_SECONDS = 1800;

    private final Catalog catalog;
    private boolean firstFreeTimeGiven;
    /** The listened seconds the app reported (v3/audio/listentime's duration), in all. */
    private long duration;

    AudioEndpoints(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/voice/tts", this::speak);
        routes.put("GET v3/audio/chapter", this::chapter);
        routes.put("GET v3/voice/share", this::share);
        routes.put("POST v3/audio/listentime", this::listenTime);
        routes.put("GET v3/audio/guesslike", this::guessLike);
    }

    /** Books to listen to next: the catalogue's books other than the one listened to (book_id), paged by offset and limit. */
    private Object guessLike(ApiServer.Request r) {
        int bookId = (int) r.required("book_id");
        List<Object> all = new ArrayList<>();
        for (Catalog.Book book : catalog.books) {
            if (book.id != bookId) {
                all.add(Backend.map("book_id", book.id, "title", book.name,
                        "upack", "guesslike-" + bookId, "cpack", "channel-" + book.channel));
            }
        }
        return Catalog.slice(all, r.integer("offset", 0), r.integer("limit", 10));
    }

    /** The listened seconds reported (duration) are kept; the answer is the free time granted after them. */
    private synchronized Object listenTime(ApiServer.Request r) {
        long listened = r.required("duration");
        if (listened < 0) {
            throw new ApiServer.ApiException(400, "bad duration");
        }
        duration += listened;
        return freeTime(Backend.map("duration", duration));
    }

    /** Adds the free time: the regular allowance less what was listened, and the first allowance once. */
    private Map<String, Object> freeTime(Map<String, Object> result) {
        result.put("tts_free_duration", Math.max(0, FREE_SECONDS - duration));
        result.put("tts_free_duration_first", firstFreeTimeGiven ? 0 : FREE_SECONDS);
        firstFreeTimeGiven = true;
        return result;
    }

    /** The share of a book's listening page from a chapter: title, subtitle, cover and page url. */
    private Object share(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.number("book_id", 0));
        if (book == null) {
            throw new ApiServer.ApiException(404, "no such book");
        }
        int seq = (int) r.number("seq_id", 1);
        return Backend.map("title", book.name, "sub_title", "Listen from chapter " + seq,
                "icon", r.baseUrl + Backend.IMAGE_PATH + "book/" + book.id + ".png",
                "url", r.baseUrl + "share/listen?book_id=" + book.id + "&seq_id=" + seq);
    }

    /** A chapter to listen to (chapter_id 0: the first), in the voice asked for when offered. */
    private synchronized Object chapter(ApiServer.Request r) {
        Catalog.Book book = catalog.book((int) r.required("book_id"));
        if (book == null) {
            throw new ApiServer.ApiException(404, "no such book");
        }
        int chapterId = (int) r.number("chapter_id", 0);
        Catalog.Chapter chapter = chapterId == 0 ? book.chapters.get(0) : book.chapter(chapterId);
        if (chapter == null) {
            throw new ApiServer.ApiException(404, "book " + book.id + " has no such chapter");
        }
        String voice = VOICES[0][0];
        List<Object> voices = new ArrayList<>();
        for (String[] v : VOICES) {
            voices.add(Backend.map("vt", v[0], "voice_name", v[1], "voice_cp", "AI", "voice_icon_url", ""));
            if (v[0].equals(r.string("voice", ""))) {
                voice = v[0];
            }
        }
        int index = chapter.seq - 1;
        Map<String, Object> result = Backend.map("url", "", "book_id", book.id, "book_name", book.name,
                "book_cover", r.baseUrl + Backend.IMAGE_PATH + "book/" + book.id + ".png",
                "ting_book_id", book.id, "ting_chapter_id", chapter.id, "ting_chapter_seq_id", chapter.seq,
                "title", chapter.title,
                "pre_chapter_id", index > 0 ? book.chapters.get(index - 1).id : 0,
                "next_chapter_id", index + 1 < book.chapters.size() ? book.chapters.get(index + 1).id : 0,
                "voice_type", voice, "voice_source_type", "1", "audio_info", voices, "is_free_audio", 0);
        return freeTime(result);
    }

    private Object speak(ApiServer.Request r) {
        String text = r.string("text", "").trim();
        if (text.isEmpty()) {
            throw new ApiServer.ApiException(400, "nothing to read");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("audio", r.baseUrl + AUDIO_PATH + text.length() * TTS_MS_PER_CHAR + ".wav");
        result.put("mp3_stream", "");
        result.put("voice_type", r.string("voice_type", ""));
        return result;
    }

    /** The recording at tts/<ms>.wav: that many milliseconds of 8 kHz 8-bit mono silence; null for another name. */
    static byte[] recording(String name) {
        if (!name.matches("\\d{1,6}\\.wav")) {
            return null;
        }
        int samples = (int) ((long) Integer.parseInt(name.substring(0, name.length() - 4)) * SAMPLE_RATE / 1000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, SAMPLE_RATE, 4);
        writeInt(out, SAMPLE_RATE, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}

package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in for the app's backend (see ApiServer): the listening endpoints. The
 * AI voice reads a piece of text as a recording whose length follows the text (TTS_MS_PER_CHAR a
 * character); the recording is silent audio served under tts/.
 */
final class AudioEndpoints {
    static final String AUDIO_PATH = "tts/";
    static final int TTS_MS_PER_CHAR = 60;
    private static final int SAMPLE_RATE = 8000;

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("POST v3/voice/tts", this::speak);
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

package com.zennora.reader.jinshu.lib_common.domain.event;

/**
 * A message to the whole app: its event code and, where the event carries one, a value.
 */
public class AppWholeMessage {
    /** Device authorisation finished. */
    public static final int DEVICE_AUTH_DONE = 22;
    /** A chapter started playing in the audio reader; value is its chapter id. */
    public static final int LISTEN_CHAPTER = 24;
    /** The channel id type was checked. */
    public static final int ID_TYPE_CHECKED = 25;

    public final int eventId;
    public final String value;

    public AppWholeMessage(int eventId) {
        this(eventId, null);
    }

    public AppWholeMessage(int eventId, String value) {
        this.eventId = eventId;
        this.value = value;
    }
}

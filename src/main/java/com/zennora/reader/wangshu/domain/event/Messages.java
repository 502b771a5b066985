package com.zennora.reader.wangshu.domain.event;

/**
 * A message of the wangshu shell's messengers, told apart by its event id (for example 5: privacy
 * check done, on the splash messenger; 1 to 3, 6 to 8 on the main messenger).
 */
public class Messages {
    public final int eventId;

    public Messages(int eventId) {
        this.eventId = eventId;
    }
}

package com.zennora.reader.jinshu.lib_common.domain.event;

/**
 * A message between pages through the CommonMessenger: its event code.
 */
public class CommonMessage {
    public final int eventId;

    public CommonMessage(int eventId) {
        this.eventId = eventId;
    }
}

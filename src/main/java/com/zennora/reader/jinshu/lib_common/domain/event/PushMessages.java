package com.zennora.reader.jinshu.lib_common.domain.event;

/**
 * A push-side message: its type (100: the unread message count changed).
 */
public class PushMessages {
    public final int type;

    public PushMessages(int type) {
        this.type = type;
    }
}

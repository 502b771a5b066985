/*
 * One shared instance holds an Events set of MutableResult fields and a MessageBus that writes
 * into them. post reads a message's eventId and sets the matching field. Observers reach the
 * fields through the Events getters, where some pairs of getters return the same field. Only three
 * events are set by post; the token, OAID and second-ascribe events change only through their own
 * getters.
 */
package com.zennora.reader.jinshu.lib_common.proxy;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;

/**
 * App-wide events: the message bus takes an AppWholeMessage and raises the event its code names;
 * pages observe the events (sticky ones also hear what happened before they came).
 */
public class AppWholeManage {

    private static final AppWholeManage INSTANCE = new AppWholeManage();

    private final Events events = new Events();
    private final MessageBus messageBus = new MessageBus();

    public static AppWholeManage getInstance() {
        return INSTANCE;
    }

    public Events getEvents() {
        return events;
    }

    /**
     * Returns the same Events object as getEvents.
     */
    public Events getNotifier() {
        return events;
    }

    public MessageBus getMessageBus() {
        return messageBus;
    }

    public static class Events {
        private final MutableResult<Boolean> deviceAuthEvent = new MutableResult<>();
        private final MutableResult<Boolean> idTypeCheckedEvent = new MutableResult<>();
        private final MutableResult<String> listenChapterEvent = new MutableResult<>();
        private final MutableResult<Boolean> tokenRefreshEvent = new MutableResult<>();
        private final MutableResult<Boolean> oaidReadyEvent = new MutableResult<>();
        private final MutableResult<Boolean> secondAscribeEvent = new MutableResult<>();

        public MutableResult<Boolean> getDeviceAuthEvent() {
            return deviceAuthEvent;
        }

        /**
         * Same field as getDeviceAuthEvent, so observers of either getter hear one event;
         * getAutoOpenChapterEvent and getTokenReloadEvent likewise share fields with their
         * neighbours.
         */
        public MutableResult<Boolean> getDeviceAuthDoneEvent() {
            return deviceAuthEvent;
        }

        public MutableResult<Boolean> getIdTypeCheckedEvent() {
            return idTypeCheckedEvent;
        }

        public MutableResult<String> getListenChapterEvent() {
            return listenChapterEvent;
        }

        public MutableResult<String> getAutoOpenChapterEvent() {
            return listenChapterEvent;
        }

        public MutableResult<Boolean> getTokenRefreshEvent() {
            return tokenRefreshEvent;
        }

        public MutableResult<Boolean> getTokenReloadEvent() {
            return tokenRefreshEvent;
        }

        public MutableResult<Boolean> getOaidReadyEvent() {
            return oaidReadyEvent;
        }

        public MutableResult<Boolean> getSecondAscribeEvent() {
            return secondAscribeEvent;
        }
    }

    /**
     * Inner, non-static class, so post writes into the events field of the enclosing
     * AppWholeManage that created this bus.
     */
    public class MessageBus {
        /** Raises the event of message's code; unknown codes raise nothing. */
        public void post(AppWholeMessage message) {
            // A null message throws NullPointerException here. DEVICE_AUTH_DONE and
            // ID_TYPE_CHECKED always post true and ignore message.value. LISTEN_CHAPTER forwards
            // message.value as the chapter string.
            switch (message.eventId) {
                case AppWholeMessage.DEVICE_AUTH_DONE:
                    events.deviceAuthEvent.postValue(true);
                    break;
                case AppWholeMessage.LISTEN_CHAPTER:
                    events.listenChapterEvent.postValue(message.value);
                    break;
                case AppWholeMessage.ID_TYPE_CHECKED:
                    events.idTypeCheckedEvent.postValue(true);
                    break;
                default:
                    break;
            }
        }
    }
}

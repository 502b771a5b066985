package com.zennora.reader.jinshu.module_tts.core;

import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

/**
 * Stand-in for the module_tts speech engine (a device speech SDK, not in the tree and not
 * served). The audio reader only silences it before another player speaks and detaches its
 * callback; nothing here speaks, so stopping reports at once that it has stopped.
 */
public class TtsSpeechEngine {

    /** What the engine reports while it reads: each piece as it starts and ends. */
    public interface Callback {
        void onSpeechStart(TtsContentItem item);

        void onSpeechFinish(TtsContentItem item);
    }

    public interface OnStopListener {
        void onStopped();
    }

    private static final TtsSpeechEngine INSTANCE = new TtsSpeechEngine();

    private Callback callback;

    public static TtsSpeechEngine getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void stop(OnStopListener listener) {
        if (listener != null) {
            listener.onStopped();
        }
    }
}

package com.zennora.reader.jinshu.module_reader.audioreader.bean;

/**
 * The server's answer for a chapter's audio: code, message and the chapter's audio data.
 */
public class AudioResp {
    public int code;
    public String message;
    public DataBean result;
    public long server_time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    public boolean isOk() {
        return code == 0;
    }

    /**
     * A chapter's audio: an address of recorded audio (url) or, without one, the text read by a
     * voice; tts_offset_list ties the recording's times to chapter offsets.
     */
    public static class DataBean {
        public String getBook_cover() {
            return book_cover;
        }

        public String url;
        public String book_cover;
        public String content;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** Where a piece of the chapter text (offset) starts in the recording (timeMs). */
    public static class TtsOffsetBean {
        public int offset;
        public long timeMs;
    }

    /** Why the AI voice may not be used now, and whether to show the guide dialog (how often). */
    public static class DisableAiVoiceInfo {
        public int show_guide_dialog;
        public int dialog_times;

        public int getShow_guide_dialog() {
            return show_guide_dialog;
        }

        public int getDialog_times() {
            return dialog_times;
        }
    }
}

/*
 * Holds a parsed server reply for one chapter's audio: a status code, a message, the server time
 * and a DataBean payload. DataBean carries the book and chapter ids, the neighbouring chapter ids,
 * voice settings and free-listening timing. It also holds either a recording address or the text
 * to be voiced. TtsOffsetBean pairs chapter offsets with recording times, and DisableAiVoiceInfo
 * says whether to show a guide dialog and how often. The fields are public and the getters only
 * return them, so a parser can fill either.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.bean;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.List;

/**
 * The server's answer for a chapter's audio: code, message and the chapter's audio data.
 */
public class AudioResp {
    /**
     * Status of the reply; isOk counts only 0 as success and any other value, negative ones
     * included, as failure.
     */
    public int code;
    public String message;
    /**
     * The payload; nothing here checks it for null, so callers must do so before reading its
     * fields.
     */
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

    /**
     * Sets the same field as setResult, so a reply filled through either name ends up with the
     * same payload.
     */
    public void setData(DataBean result) {
        this.result = result;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * For example, a code of 0 returns true, while 1 or -1 returns false.
     */
    public boolean isOk() {
        return code == 0;
    }

    /**
     * A chapter's audio: an address of recorded audio (url) or, without one, the text read by a
     * voice; tts_offset_list ties the recording's times to chapter offsets.
     */
    public static class DataBean {
        /**
         * The recording's address; getUrl returns it unchanged, whether it is null or empty.
         */
        public String url;
        public String content;
        public int book_id;
        public String book_name;
        public String book_cover;
        public int ting_book_id;
        public int ting_chapter_id;
        public int ting_chapter_seq_id;
        public String title;
        public int next_chapter_id;
        public int pre_chapter_id;
        public String voice_type;
        public String voice_source_code;
        public String voice_source_type;
        public String tts_voice_type;
        public String tts_voice;
        /**
         * Offset-to-time pairs, one TtsOffsetBean each. Nothing here sorts or checks them, so they
         * stay in the order received.
         */
        public List<TtsOffsetBean> tts_offset_list;
        /**
         * The voices for this chapter, in the same AudioInfo.VoiceInfo type that the voice sheet
         * lists and returns on a choice.
         */
        public List<AudioInfo.VoiceInfo> audio_info;
        public int is_free_audio;
        public int disable_dl;
        public int is_collect_book;
        public DisableAiVoiceInfo disable_ai_voice_info;
        /**
         * Free listening durations and the countdown interval are raw longs, passed on exactly as
         * received.
         */
        public long tts_free_duration;
        public long tts_free_duration_first;
        public String next_duration_text;
        public int is_show_tts_ad_countdown;
        public long tts_countdown_interval;
        /**
         * Besides being readable, this path has a setter, as do content and voice_source_code; the
         * other DataBean fields have getters only.
         */
        public String localMp3Path;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        /**
         * Replaces the text after parsing; getContent then returns the new value.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public int getTing_book_id() {
            return ting_book_id;
        }

        public int getTing_chapter_id() {
            return ting_chapter_id;
        }

        public int getTing_chapter_seq_id() {
            return ting_chapter_seq_id;
        }

        public String getTitle() {
            return title;
        }

        public int getNext_chapter_id() {
            return next_chapter_id;
        }

        public int getPre_chapter_id() {
            return pre_chapter_id;
        }

        public String getVoice_type() {
            return voice_type;
        }

        public String getVoice_source_code() {
            return voice_source_code;
        }

        public String getVoice_source_type() {
            return voice_source_type;
        }

        public String getTts_voice_type() {
            return tts_voice_type;
        }

        public String getTts_voice() {
            return tts_voice;
        }

        public List<TtsOffsetBean> getTts_offset_list() {
            return tts_offset_list;
        }

        public List<AudioInfo.VoiceInfo> getAudio_info() {
            return audio_info;
        }

        public int getIs_free_audio() {
            return is_free_audio;
        }

        public int getDisable_dl() {
            return disable_dl;
        }

        public int getIs_collect_book() {
            return is_collect_book;
        }

        public DisableAiVoiceInfo getDisable_ai_voice_info() {
            return disable_ai_voice_info;
        }

        public long getTts_free_duration() {
            return tts_free_duration;
        }

        public long getTts_free_duration_first() {
            return tts_free_duration_first;
        }

        public String getNext_duration_text() {
            return next_duration_text;
        }

        public int getIs_show_tts_ad_countdown() {
            return is_show_tts_ad_countdown;
        }

        public long getTts_countdown_interval() {
            return tts_countdown_interval;
        }

        public String getLocalMp3Path() {
            return localMp3Path;
        }

        /**
         * Overwrites the voice source code that came in the reply.
         */
        public void setVoice_source_code(String voice_source_code) {
            this.voice_source_code = voice_source_code;
        }

        public void setLocalMp3Path(String localMp3Path) {
            this.localMp3Path = localMp3Path;
        }

        /** The book's stored chapter this audio belongs to (not sent by the server). */
        public transient ChapterEntity currentChapterEntity;

        /**
         * Links the payload to a stored chapter. Because the field is transient, Java
         * serialization, and any serializer that honours transient, leaves it out.
         */
        public void setCurrentChapterEntity(ChapterEntity currentChapterEntity) {
            this.currentChapterEntity = currentChapterEntity;
        }
    }

    /** Where a piece of the chapter text (offset) starts in the recording (timeMs). */
    public static class TtsOffsetBean {
        /**
         * A chapter offset paired with the recording time it lines up with; both are plain public
         * fields with no accessors.
         */
        public int offset;
        public long timeMs;
    }

    /** Why the AI voice may not be used now, and whether to show the guide dialog (how often). */
    public static class DisableAiVoiceInfo {
        /**
         * Two ints from the reply, read through the getters; their values are passed on without
         * checks.
         */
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

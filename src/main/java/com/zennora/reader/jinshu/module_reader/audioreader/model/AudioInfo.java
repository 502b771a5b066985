/*
 * Carries one chapter through the audio reader. The caller builds it with Builder or sets fields
 * directly. The chapter's audio answer then fills titles, neighbour ids and the recording or voice
 * through updateInfo, and nextAudioInfo or prevAudioInfo derive the next request from it. Fields
 * are public and also have getters and setters, so either route changes the same state. Neighbours
 * carry over only the book and voice settings; everything chapter-specific stays at its default
 * until their own answer arrives.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.List;

/**
 * One chapter of a book to be read aloud: the book, the chapter and the cover the player shows.
 * needStartWithServiceConnected asks the audio service to start it as soon as it is connected.
 */
public class AudioInfo {
    public int bookId;
    public int chapterId;
    public String cover;
    /**
     * Neighbours made by neighbour leave it false.
     */
    public boolean needStartWithServiceConnected;
    /** The book listened to (a voice book has its own id beside the text book's). */
    public int tingBookId;
    public String bookname;
    /** The chapter's title. */
    public String title;
    /**
     * Set from the stored chapter by updateInfo(ChapterEntity) or by setChapterSeqId;
     * getCurrentSeqid returns the same value.
     */
    public int chapterSeqId;
    /**
     * Filled by updateInfo from the audio answer and read by nextAudioInfo and prevAudioInfo as
     * the neighbour's chapter id.
     */
    public int nextChapterId;
    public int preChapterId;
    /** The recording's address; empty when a voice reads the text. */
    public String url;
    /** The voice the book's audio comes in, the voice asked for (source code) and its kind ("0" the book's own). */
    public String voiceType;
    public String voice_source_code;
    public String voice_source_type;
    public String ttsVoiceType;
    public String ttsVoice;
    public List<AudioResp.TtsOffsetBean> tts_offset_list;
    public List<VoiceInfo> audio_info;
    /** 1: this chapter is free to listen to. */
    public int isFreeAudio;
    public int disable_dl;
    /**
     * AudioNotification offers the add-to-shelf action only when this is not 1.
     */
    public int is_collect_book;
    public AudioResp.DisableAiVoiceInfo disableAiVoiceInfo;
    public BookDetailEntity bookDetailModel;
    public ChapterEntity currentchapterModel;

    /** One voice the chapter can be read in: its code (vt), name, provider and icon. */
    public static class VoiceInfo {
        public String vt;
        public String voice_name;
        public String voice_cp;
        public String voice_icon_url;

        public String getVt() {
            return vt;
        }

        public String getVoice_name() {
            return voice_name;
        }

        public String getVoice_cp() {
            return voice_cp;
        }

        public String getVoice_icon_url() {
            return voice_icon_url;
        }
    }

    /** Takes the chapter's audio answer: titles, neighbours, the recording or the voice. */
    public void updateInfo(AudioResp.DataBean bean) {
        // Each field from here to ttsVoice is overwritten with what the answer holds, null
        // included, so an earlier value is not kept.
        bookname = bean.getBook_name();
        title = bean.getTitle();
        nextChapterId = bean.getNext_chapter_id();
        preChapterId = bean.getPre_chapter_id();
        url = bean.getUrl();
        ttsVoiceType = bean.getTts_voice_type();
        ttsVoice = bean.getTts_voice();
        // The cover is the one field kept when already set, for example by the Builder; the
        // answer's cover fills it only when it is null or empty.
        if (cover == null || cover.isEmpty()) {
            cover = bean.getBook_cover();
        }
    }

    /** Takes the chapter's title from the book's stored chapter when there is no answer. */
    public void updateInfo(ChapterEntity chapter) {
        // Only title and seq_id are taken; the neighbour ids, address and voice stay as they were.
        title = chapter.name;
        chapterSeqId = chapter.seq_id;
    }

    /** The next chapter of the same book in the same voice. */
    public AudioInfo nextAudioInfo() {
        // nextChapterId is used as it stands, without a check, even when updateInfo has not set it
        // and it is still 0.
        return neighbour(nextChapterId);
    }

    public AudioInfo prevAudioInfo() {
        return neighbour(preChapterId);
    }

    private AudioInfo neighbour(int chapterId) {
        // The title starts empty for the neighbour's own answer to fill. voiceType goes through
        // the Builder; the other book and voice fields are set after build.
        AudioInfo info = new Builder().bookid(bookId).chapterid(chapterId).cover(cover).title("").voiceType(voiceType).build();
        info.bookname = bookname;
        info.tingBookId = tingBookId;
        info.voice_source_code = voice_source_code;
        // Fields not copied keep their defaults: url, ttsVoice, the neighbour ids, chapterSeqId,
        // isFreeAudio, needStartWithServiceConnected as false, and the entities as null.
        return info;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getTingBookId() {
        return tingBookId;
    }

    public void setTingBookId(int tingBookId) {
        this.tingBookId = tingBookId;
    }

    public String getBookname() {
        return bookname;
    }

    public String getTitle() {
        return title;
    }

    public int getChapterSeqId() {
        return chapterSeqId;
    }

    public void setChapterSeqId(int chapterSeqId) {
        this.chapterSeqId = chapterSeqId;
    }

    /**
     * Same value as getChapterSeqId.
     */
    public int getCurrentSeqid() {
        return chapterSeqId;
    }

    public int getNextChapterId() {
        return nextChapterId;
    }

    public int getPreChapterId() {
        return preChapterId;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    public String getVoice_source_code() {
        return voice_source_code;
    }

    public void setVoice_source_code(String voice_source_code) {
        this.voice_source_code = voice_source_code;
    }

    public String getVoice_source_type() {
        return voice_source_type;
    }

    public void setVoice_source_type(String voice_source_type) {
        this.voice_source_type = voice_source_type;
    }

    public String getTtsVoiceType() {
        return ttsVoiceType;
    }

    public String getTtsVoice() {
        return ttsVoice;
    }

    public List<AudioResp.TtsOffsetBean> getTts_offset_list() {
        return tts_offset_list;
    }

    public void setTts_offset_list(List<AudioResp.TtsOffsetBean> tts_offset_list) {
        this.tts_offset_list = tts_offset_list;
    }

    public List<VoiceInfo> getAudio_info() {
        return audio_info;
    }

    public void setAudio_info(List<VoiceInfo> audio_info) {
        this.audio_info = audio_info;
    }

    public int getIsFreeAudio() {
        return isFreeAudio;
    }

    public void setIsFreeAudio(int isFreeAudio) {
        this.isFreeAudio = isFreeAudio;
    }

    public int getDisable_dl() {
        return disable_dl;
    }

    public void setDisable_dl(int disable_dl) {
        this.disable_dl = disable_dl;
    }

    public int getIs_collect_book() {
        return is_collect_book;
    }

    public void setIs_collect_book(int is_collect_book) {
        this.is_collect_book = is_collect_book;
    }

    public AudioResp.DisableAiVoiceInfo getDisableAiVoiceInfo() {
        return disableAiVoiceInfo;
    }

    public void setDisableAiVoiceInfo(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
        this.disableAiVoiceInfo = disableAiVoiceInfo;
    }

    public BookDetailEntity getBookDetailModel() {
        return bookDetailModel;
    }

    public void setBookDetailModel(BookDetailEntity bookDetailModel) {
        this.bookDetailModel = bookDetailModel;
    }

    public ChapterEntity getCurrentchapterModel() {
        return currentchapterModel;
    }

    public void setCurrentchapterModel(ChapterEntity currentchapterModel) {
        this.currentchapterModel = currentchapterModel;
    }


    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getCover() {
        return cover;
    }

    public boolean isNeedStartWithServiceConnected() {
        return needStartWithServiceConnected;
    }

    /**
     * Writes straight into the one AudioInfo it holds; fields it has no method for keep their
     * defaults.
     */
    public static class Builder {
        private final AudioInfo audioInfo = new AudioInfo();

        public Builder bookid(int bookId) {
            audioInfo.bookId = bookId;
            return this;
        }

        public Builder chapterid(int chapterId) {
            audioInfo.chapterId = chapterId;
            return this;
        }

        public Builder cover(String cover) {
            audioInfo.cover = cover;
            return this;
        }

        public Builder needStartWithServiceConnected(boolean needStartWithServiceConnected) {
            audioInfo.needStartWithServiceConnected = needStartWithServiceConnected;
            return this;
        }

        public Builder title(String title) {
            audioInfo.title = title;
            return this;
        }

        public Builder voiceType(String voiceType) {
            audioInfo.voiceType = voiceType;
            return this;
        }

        /**
         * Returns that same instance each time, so a setter called after build still changes the
         * AudioInfo already returned.
         */
        public AudioInfo build() {
            return audioInfo;
        }
    }
}

package com.zennora.reader.jinshu.module_reader.data.bean;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.List;

/**
 * A book's catalogue as the reader holds it: its chapters in order.
 */
public class VolumeAndChapterBean {
    public List<ChapterEntity> chapters;

    public List<ChapterEntity> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChapterEntity> chapters) {
        this.chapters = chapters;
    }
}

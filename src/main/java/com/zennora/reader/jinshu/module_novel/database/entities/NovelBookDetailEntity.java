package com.zennora.reader.jinshu.module_novel.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A book on the device shelf (table detail): its details, the user it belongs to, how far it was
 * read and its shelf state. itemType tells a shelf row's kind (a book, or a padding/recommend row
 * the shelf lists add) and is not stored.
 */
@Entity(tableName = "detail")
public class NovelBookDetailEntity implements Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "cover")
    public String cover;
    @ColumnInfo(name = "finish")
    public int finish;
    @ColumnInfo(name = "finish_cn")
    public String finish_cn;
    @ColumnInfo(name = "word_count")
    public int word_count;
    @ColumnInfo(name = "author_name")
    public String author_name;
    @ColumnInfo(name = "read_count")
    public int read_count;
    @ColumnInfo(name = "read_count_cn")
    public String read_count_cn;
    @ColumnInfo(name = "chapter_count")
    public int chapter_count;
    @ColumnInfo(name = "grade")
    public String grade;
    @ColumnInfo(name = "grade_str")
    public String grade_str;
    @ColumnInfo(name = "book_level")
    public int book_level;
    @ColumnInfo(name = "audio_flag")
    public int audio_flag;
    @ColumnInfo(name = "audio_book_id")
    public int audio_book_id;
    @ColumnInfo(name = "provider_id")
    public int provider_id;
    @ColumnInfo(name = "user_id")
    private String user_id;
    @ColumnInfo(name = "currentChapterNo")
    private int currentChapterNo;
    @ColumnInfo(name = "isSelected")
    private boolean isSelected;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "book_status")
    private int book_status;
    @ColumnInfo(name = "last_update_timestamp")
    public long last_update_timestamp;
    /** The story's mark count the favorite list carries (not kept in the table). */
    @Ignore
    public int mark_count;
    /** The author's avatar the favorite list carries (not kept in the table). */
    @Ignore
    public String author_avatar;

    @Ignore
    private int itemType;
    @Ignore
    private RecommendedCustomBookBean recommendedCustomBookBean;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCurrentChapterNo() {
        return currentChapterNo;
    }

    public void setCurrentChapterNo(int currentChapterNo) {
        this.currentChapterNo = currentChapterNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getBook_status() {
        return book_status;
    }

    public void setBook_status(int book_status) {
        this.book_status = book_status;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RecommendedCustomBookBean getRecommendedCustomBookBean() {
        return recommendedCustomBookBean;
    }

    public void setRecommendedCustomBookBean(RecommendedCustomBookBean recommendedCustomBookBean) {
        this.recommendedCustomBookBean = recommendedCustomBookBean;
    }

    /**
     * The last chapter a book's detail names (last_update_chapter).
     */
    public static class LastUpdateChapter implements Serializable {
    }
}

/*
 * Serves both as a Room row of book_detail and as the in-memory object for a book's detail page.
 * The @ColumnInfo fields become columns, while the @Ignore fields live only in memory and come
 * back null or 0 when a row is loaded. The nested beans give the shapes of the ignored parts; this
 * class never converts between LastUpdateChapter and its JSON column. equals compares every column
 * except the four local paths, so a fresh detail can be tested against the stored one, and
 * hashCode draws on four of those columns. Serializable lets the whole object, nested beans
 * included, pass through Java serialization.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;

import java.util.List;
import java.util.Objects;

/**
 * A book's detail as the server sends it (v3/book/detail) and as the reader keeps it (book_detail
 * table). The last updated chapter is kept as its JSON text (last_update_chapter_gson); tags,
 * first chapter, story and comments are not stored. netStatusCode/netStatusMsg carry an off-shelf
 * answer of the server in place of a detail.
 */
@Entity(tableName = "book_detail")
public class BookDetailEntity implements Serializable {
    /**
     * Primary key, so the table holds at most one row per id; left unset it is 0, and two rows
     * with the same id conflict on insert.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    /**
     * String fields map to nullable TEXT columns; int fields map to NOT NULL INTEGER columns and
     * stay 0 when never set.
     */
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "cover")
    public String cover;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "author_name")
    public String author_name;
    @ColumnInfo(name = "author_user_id")
    public int author_user_id;
    @ColumnInfo(name = "author_avatar")
    public String author_avatar;
    @ColumnInfo(name = "audio_book_id")
    public int audio_book_id;
    @ColumnInfo(name = "audio_flag")
    public int audio_flag;
    /**
     * One of the few stored fields with a setter, so it can change after loading; equals compares
     * it, so a changed value makes the in-memory detail differ from the stored one.
     */
    @ColumnInfo(name = "is_collect_book")
    public int is_collect_book;
    @ColumnInfo(name = "finish")
    public int finish;
    @ColumnInfo(name = "finish_read_cn")
    public String finish_read_cn;
    @ColumnInfo(name = "user_star")
    public int user_star;
    @ColumnInfo(name = "is_user_star")
    public int is_user_star;
    @ColumnInfo(name = "chapter_count")
    public int chapter_count;
    @ColumnInfo(name = "buy_kind")
    public String buy_kind;
    @ColumnInfo(name = "word_count")
    public int word_count;
    @ColumnInfo(name = "word_count_cn")
    public String word_count_cn;
    @ColumnInfo(name = "read_count")
    public int read_count;
    @ColumnInfo(name = "grade")
    public String grade;
    @ColumnInfo(name = "mark_count")
    public int mark_count;
    @ColumnInfo(name = "mark_count_cn")
    public String mark_count_cn;
    @ColumnInfo(name = "markType")
    public int markType;
    @ColumnInfo(name = "is_follow_author")
    public int is_follow_author;
    @ColumnInfo(name = "disable_dl")
    public int disable_dl;
    @ColumnInfo(name = "last_update_time_text")
    public String last_update_time_text;
    @ColumnInfo(name = "rank_title")
    public String rank_title;
    @ColumnInfo(name = "rank_sub_title")
    public String rank_sub_title;
    @ColumnInfo(name = "is_skip_title_page")
    public int is_skip_title_page;
    @ColumnInfo(name = "second_chapter_id")
    public int second_chapter_id;
    @ColumnInfo(name = "buy_vip_title")
    public String buy_vip_title;
    /**
     * Holds the newest chapter as text; setting last_update_chapter does not update this string,
     * and loading a row does not fill that object, so callers convert between the two.
     */
    @ColumnInfo(name = "last_update_chapter_gson")
    public String last_update_chapter_gson;
    /**
     * The four local path columns are stored but skipped by equals and hashCode, so a row that
     * differs only in them compares equal to the fresh detail.
     */
    @ColumnInfo(name = "localCoverPath")
    public String localCoverPath;
    @ColumnInfo(name = "localAuthorPath")
    public String localAuthorPath;
    @ColumnInfo(name = "localSenderPath")
    public String localSenderPath;
    @ColumnInfo(name = "bookCoverLocalPath")
    public String bookCoverLocalPath;

    @Ignore
    public LastUpdateChapter last_update_chapter;
    @Ignore
    public FirstChapter first_chapter;
    /**
     * Serializing the entity also serializes tags, story, comment_list and mBaseShareBean; if any
     * of them holds an object that is not Serializable, writing throws NotSerializableException.
     */
    @Ignore
    public List<ReaderQuitReadBean.ListDTO.TagsDTO> tags;
    /** The recommendation ids a recommended book came with (reported with its taps). */
    @Ignore
    public String upackRecId;
    @Ignore
    public String cpackUniRecId;
    /** What the book is shared as (none: the book cannot be shared). */
    @Ignore
    public BaseShareBean mBaseShareBean;
    @Ignore
    public StoryBean story;
    @Ignore
    public List<CommentItemBean> comment_list;
    /**
     * netStatusCode, netStatusMsg and netStatusFlag exist only in memory; a detail read back from
     * the table has them null, null and 0.
     */
    @Ignore
    public String netStatusCode;
    @Ignore
    public String netStatusMsg;
    @Ignore
    public int netStatusFlag;
    /** The server's message with an off-shelf answer. */
    @Ignore
    public String message;
    /** The copyright line the detail page shows under the recommendations. */
    @Ignore
    public String copyright;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public String getCover() { return cover; }
    public String getDescription() { return description; }
    public String getAuthor_name() { return author_name; }
    public int getAuthor_user_id() { return author_user_id; }
    public String getAuthor_avatar() { return author_avatar; }
    public int getAudio_book_id() { return audio_book_id; }
    public int getAudio_flag() { return audio_flag; }
    public int getIs_collect_book() { return is_collect_book; }
    /**
     * Setters only write the field; nothing reaches the table until the caller writes the entity
     * back.
     */
    public void setIs_collect_book(int is_collect_book) { this.is_collect_book = is_collect_book; }
    public int getFinish() { return finish; }
    public String getFinish_read_cn() { return finish_read_cn; }
    public int getUser_star() { return user_star; }
    public void setUser_star(int user_star) { this.user_star = user_star; }
    public int getIs_user_star() { return is_user_star; }
    public void setIs_user_star(int is_user_star) { this.is_user_star = is_user_star; }
    public int getChapter_count() { return chapter_count; }
    public String getBuy_kind() { return buy_kind; }
    public void setBuy_kind(String buy_kind) { this.buy_kind = buy_kind; }
    public int getWord_count() { return word_count; }
    public String getWord_count_cn() { return word_count_cn; }
    public int getRead_count() { return read_count; }
    public String getGrade() { return grade; }
    public int getMark_count() { return mark_count; }
    public String getMark_count_cn() { return mark_count_cn; }
    public int getMarkType() { return markType; }
    public int getIs_follow_author() { return is_follow_author; }
    public void setIs_follow_author(int is_follow_author) { this.is_follow_author = is_follow_author; }
    public int getDisable_dl() { return disable_dl; }
    public String getLast_update_time_text() { return last_update_time_text; }
    public String getRank_title() { return rank_title; }
    public String getRank_sub_title() { return rank_sub_title; }
    public int getIs_skip_title_page() { return is_skip_title_page; }
    public int getSecond_chapter_id() { return second_chapter_id; }
    public String getBuy_vip_title() { return buy_vip_title; }
    public String getLast_update_chapter_gson() { return last_update_chapter_gson; }
    public void setLast_update_chapter_gson(String last_update_chapter_gson) { this.last_update_chapter_gson = last_update_chapter_gson; }
    public String getLocalCoverPath() { return localCoverPath; }
    public void setLocalCoverPath(String localCoverPath) { this.localCoverPath = localCoverPath; }
    public String getLocalAuthorPath() { return localAuthorPath; }
    public void setLocalAuthorPath(String localAuthorPath) { this.localAuthorPath = localAuthorPath; }
    public String getLocalSenderPath() { return localSenderPath; }
    public void setLocalSenderPath(String localSenderPath) { this.localSenderPath = localSenderPath; }
    public String getBookCoverLocalPath() { return bookCoverLocalPath; }
    public void setBookCoverLocalPath(String bookCoverLocalPath) { this.bookCoverLocalPath = bookCoverLocalPath; }
    public LastUpdateChapter getLast_update_chapter() { return last_update_chapter; }
    public void setLast_update_chapter(LastUpdateChapter last_update_chapter) { this.last_update_chapter = last_update_chapter; }
    public FirstChapter getFirst_chapter() { return first_chapter; }
    public List<ReaderQuitReadBean.ListDTO.TagsDTO> getTags() { return tags; }
    public StoryBean getStory() { return story; }
    public List<CommentItemBean> getComment_list() { return comment_list; }
    /**
     * Returns the same list as getComment_list, with nothing removed and no copy made, so a change
     * made through either shows in both.
     */
    public List<CommentItemBean> getFilterCommentList() { return comment_list; }
    public String getNetStatusCode() { return netStatusCode; }
    public void setNetStatusCode(String netStatusCode) { this.netStatusCode = netStatusCode; }
    public String getNetStatusMsg() { return netStatusMsg; }
    public void setNetStatusMsg(String netStatusMsg) { this.netStatusMsg = netStatusMsg; }
    public String getMessage() { return message; }
    public String getCopyright() { return copyright; }
    public int getNetStatusFlag() { return netStatusFlag; }
    public void setNetStatusFlag(int netStatusFlag) { this.netStatusFlag = netStatusFlag; }

    /**
     * Equal when every stored column is equal: a detail from the server that matches the stored
     * one needs no new write.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; instanceof also turns null into false and lets a
        // subclass instance compare on these same fields.
        if (this == o) return true;
        if (!(o instanceof BookDetailEntity)) return false;
        BookDetailEntity that = (BookDetailEntity) o;
        // Ints compare with == and Strings with Objects.equals, so two nulls count as equal.
        // Because no @Ignore field is compared, two details with id 7 and identical columns but
        // different comment_list are equal.
        return id == that.id && author_user_id == that.author_user_id && audio_book_id == that.audio_book_id
                && audio_flag == that.audio_flag && is_collect_book == that.is_collect_book && finish == that.finish
                && user_star == that.user_star && is_user_star == that.is_user_star && chapter_count == that.chapter_count
                && java.util.Objects.equals(buy_kind, that.buy_kind) && word_count == that.word_count && read_count == that.read_count
                && mark_count == that.mark_count && markType == that.markType && is_follow_author == that.is_follow_author
                && disable_dl == that.disable_dl && is_skip_title_page == that.is_skip_title_page
                && second_chapter_id == that.second_chapter_id && Objects.equals(name, that.name)
                && Objects.equals(cover, that.cover) && Objects.equals(description, that.description)
                && Objects.equals(author_name, that.author_name) && Objects.equals(author_avatar, that.author_avatar)
                && Objects.equals(finish_read_cn, that.finish_read_cn) && Objects.equals(word_count_cn, that.word_count_cn)
                && Objects.equals(grade, that.grade) && Objects.equals(mark_count_cn, that.mark_count_cn)
                && Objects.equals(last_update_time_text, that.last_update_time_text) && Objects.equals(rank_title, that.rank_title)
                && Objects.equals(rank_sub_title, that.rank_sub_title) && Objects.equals(buy_vip_title, that.buy_vip_title)
                && Objects.equals(last_update_chapter_gson, that.last_update_chapter_gson);
    }

    /**
     * Every field hashed here is also compared by equals, so equal entities always hash alike. The
     * fields are public and mutable: changing one of these four while the entity is in a HashSet
     * or is a HashMap key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, chapter_count, last_update_chapter_gson);
    }

    /** The newest chapter of the book. */
    public static class LastUpdateChapter implements Serializable {
        /**
         * Only id, name, text and time have getters; seq_id is read directly from the field.
         */
        public int id;
        public int seq_id;
        public String name;
        public String text;
        public String time;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getText() { return text; }
        public String getTime() { return time; }
    }

    /** The book's first chapter, with its opening text for the detail page. */
    public static class FirstChapter implements Serializable {
        public int chapter_id;
        public int seq_id;
        public String name;
        public String content;

        /**
         * getId and getChapter_id both return chapter_id; the class has no separate id field.
         */
        public int getId() { return chapter_id; }
        public int getChapter_id() { return chapter_id; }
        public int getSeq_id() { return seq_id; }
        public String getName() { return name; }
        public String getContent() { return content; }
    }

    /**
     * A tag given as id and name; getTagName reads the tag_name field.
     */
    public static class TagBean implements Serializable {
        public int id;
        public String tag_name;

        public int getId() { return id; }
        public String getTagName() { return tag_name; }
    }

    /** The paid short story a book may carry. */
    public static class StoryBean implements Serializable {
        /**
         * vip and is_unlock are ints that stay 0 when not set; price_cn is kept as a String and
         * not parsed here.
         */
        public int vip;
        public int is_unlock;
        public String price_cn;

        public int getVip() { return vip; }
        public int getIs_unlock() { return is_unlock; }
        public String getPrice_cn() { return price_cn; }
    }
}

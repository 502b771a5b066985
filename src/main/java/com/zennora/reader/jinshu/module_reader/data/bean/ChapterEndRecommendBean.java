package com.zennora.reader.jinshu.module_reader.data.bean;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.util.List;

/**
 * Books recommended at the end of a chapter or of the book. At the book's end it also carries the
 * book's rating, its update reminder and its urge-update row.
 */
public class ChapterEndRecommendBean {
    public List<BookDetailEntity> list;
    public Feedback feedback;
    public Subscribe subscribe;
    public ChapterCommentBean.Urge urge;

    public List<BookDetailEntity> getList() {
        return list;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public Subscribe getSubscribe() {
        return subscribe;
    }

    /** The book's grade, how many rated and commented on it, and this user's stars (0 for none). */
    public static class Feedback {
        public float grade;
        public int mark_count;
        public int comment_count;
        public int user_star;

        public float getGrade() {
            return grade;
        }

        public int getMark_count() {
            return mark_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getUser_star() {
            return user_star;
        }
    }

    /** Whether this user is reminded of the book's updates, and how many are. */
    public static class Subscribe {
        public boolean subscribed;
        public int total;

        public boolean isSubscribed() {
            return subscribed;
        }

        public int getTotal() {
            return total;
        }
    }
}

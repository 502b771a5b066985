/*
 * Plain holder for one comment and its author; getters return the public fields as they are, so a
 * missing author comes back as null.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

/**
 * A comment of a book's detail (BookDetailEntity.comment_list) with its author.
 */
public class CommentItemBean {
    public long id;
    public String content;
    public AuthorDTO author;

    public String getContent() {
        return content;
    }

    public AuthorDTO getAuthorDTO() {
        return author;
    }

    /**
     * The author's id is a String, while the comment's own id is a long.
     */
    public static class AuthorDTO {
        public String id;
        public String nickname;
        public String avatar;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

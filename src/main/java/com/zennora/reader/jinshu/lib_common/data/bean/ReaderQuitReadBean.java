/*
 * Only ListDTO carries data: a book with an id, name, author, cover and tags. Each getter returns
 * its field as stored, so a missing value comes back as null or 0.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class ReaderQuitReadBean {
    public static class ListDTO {
        public String name;
        public String authorName;
        public List<TagsDTO> tags;
        public String cover;
        public int id;

        public String getName() {
            return name;
        }

        public String getAuthorName() {
            return authorName;
        }

        public List<TagsDTO> getTags() {
            return tags;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        /** A tag of the book; sex and type pick its category page (channel, type id). */
        public static class TagsDTO implements java.io.Serializable {
            /**
             * Being Serializable lets a tag travel alone through Java serialization, for example
             * as an Intent extra; ListDTO is not Serializable.
             */
            public int id;
            public String tag_name;
            public String description;
            public int tag_sex;
            public int tag_type;

            public int getId() {
                return id;
            }

            /**
             * getTagName reads tag_name, so the getter name differs from the field name.
             */
            public String getTagName() {
                return tag_name;
            }

            public String getDescription() {
                return description;
            }

            public int getTagSex() {
                return tag_sex;
            }

            public int getTagType() {
                return tag_type;
            }
        }
    }
}

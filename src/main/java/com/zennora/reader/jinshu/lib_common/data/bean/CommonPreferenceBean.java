/*
 * A preference group with an id and a selected flag, listing topics that each carry an id, a name,
 * a selected flag and a hot flag.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class CommonPreferenceBean {
    public int id;
    public List<TopicsDTO> topics;
    public int selected;

    public static class TopicsDTO {
        public int id;
        public int selected;
        public String name;
        public int isHot;
    }
}

package com.zennora.reader.jinshu.lib_common.data.bean;

public class SwitcherConfigBean {
    public static class AssistantBubble {
        public String image;
        public long duration;
    }

    public static class BottomTabConfig {
        public int id;
        public int is_select;
        public String name;
    }

    public static class JsonKey {
    }
}

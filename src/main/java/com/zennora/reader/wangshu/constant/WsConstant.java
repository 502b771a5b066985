/*
 * Groups constants by area as ten nested interfaces under one holder class, such as request types,
 * tag pages, collection actions, content types and recommendation parameters; as shown, none of
 * them declares a member.
 */
package com.zennora.reader.wangshu.constant;

/**
 * 常量
 */
public class WsConstant {
    public interface WsRequestType {
    }

    public interface TagPage {
    }

    /**
     * 收藏导流页标识
     */
    public interface CollectionGuideType{
    }

    /**
     * 添加收藏标识
     */
    public interface CollectionAction{
    }
    public interface CommonParam{
    }
    /**
     * MMKV常量
     */
    public interface MMKVConstant{
    }

    /**
     * 正文内容块类型
     */
    public interface ContentType{
    }

    /**
     * 后台推荐策略
     */
    public interface RecommentParam{
    }
    /**
     * livedatabus常量
     */
    public interface LiveDataBusConstant {
    }

    public interface UmengConstant {
    }
}

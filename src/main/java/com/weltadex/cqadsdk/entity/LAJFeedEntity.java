package com.weltadex.cqadsdk.entity;

/**
 * The feed entry (lajInfo) of the SDK's ad config answer; nothing reads its fields.
 */
public class LAJFeedEntity {
}

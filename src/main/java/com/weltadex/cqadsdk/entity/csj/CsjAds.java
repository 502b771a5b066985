package com.weltadex.cqadsdk.entity.csj;

/**
 * One ad of a CSJ bidding answer; nothing reads its fields.
 */
public class CsjAds {
}

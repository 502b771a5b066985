package com.weltadex.cqadsdk.entity.csj;

/**
 * An image of a CSJ ad's material; nothing reads its fields.
 */
public class CsjImage {
}

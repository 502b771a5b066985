package com.weltadex.cqadsdk.entity;

/**
 * An anchor template (tmTpl) of a task; nothing reads its fields.
 */
public class FakeAdAnchorEntity {
}

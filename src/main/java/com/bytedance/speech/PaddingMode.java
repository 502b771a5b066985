package com.bytedance.speech;

/**
 * Block cipher padding schemes.
 */
public enum PaddingMode {
    NoPadding,
    PKCS7Padding,
    ANSIX923Padding,
    ISO10126Padding,
    ZeroPadding
}

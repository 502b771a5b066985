// Stand-in for the QQ open SDK (com.tencent.tauth), which cannot be had here: QQ is not installed.
package com.tencent.tauth;

/** An error of a QQ call. */
public class UiError {
}

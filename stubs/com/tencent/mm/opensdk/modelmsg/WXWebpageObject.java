// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is not installed.
package com.tencent.mm.opensdk.modelmsg;

/** A web page link in a WeChat message. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}

package com.zennora.reader.jinshu.lib_common.domain.request;

public class UploadImageManager {
}

package com.zennora.reader.jinshu.module_ad.data.bean;

public class AdEndReportRespBean {
}

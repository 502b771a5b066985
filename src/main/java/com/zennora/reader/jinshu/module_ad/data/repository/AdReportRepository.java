package com.zennora.reader.jinshu.module_ad.data.repository;

public class AdReportRepository {
}

package cn.evvitra.ad.inland.base;

/**
 * 描述     占位类
 */
public final class UnusedHolder {}

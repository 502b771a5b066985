package com.zalroro.ad.yzz.innerconfig.bean;

/**
 * An event of the ad SDK's inner tracking config. The reporters hand it on to the protection
 * SDK's dispatcher without reading it.
 */
public class EventConfig {
}

package com.zennora.reader.jinshu.module_ad.base.adv;

import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;

/**
 * Base of the platforms' native ad media.
 */
public abstract class AbstractMediaListener implements IMedia {
}

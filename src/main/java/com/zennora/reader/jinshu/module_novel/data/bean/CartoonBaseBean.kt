/*
 * Base class for cartoon list items, holding an optional section kind that subclasses may
 * override.
 */
package com.zennora.reader.jinshu.module_novel.data.bean

import com.zennora.reader.jinshu.module_novel.constants.CartoonViewType

abstract class CartoonBaseBean(open val viewType: CartoonViewType? = null)

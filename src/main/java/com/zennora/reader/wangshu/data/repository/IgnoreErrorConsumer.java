/*
 * An RxJava error consumer that discards every throwable it receives without any action.
 */
package com.zennora.reader.wangshu.data.repository;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}

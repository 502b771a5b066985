/*
 * Ignores the emitted item and deletes the local record matching the comicId and sourceId fields,
 * which must be set before accept runs.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import io.reactivex.functions.Consumer;

class DeleteRecordConsumer implements Consumer<Object> {
    public int comicId;
    public int sourceId;
    @Override
    public void accept(Object obj) throws Exception {
        HistoryDbRepository.getInstance().deleteComicRecord(comicId, sourceId);
    }
}

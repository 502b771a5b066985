/*
 * Lets the UI trigger a download for a comic, carried out as a gold exchange call on the download
 * repository, and observe the boolean outcome on downloadResult.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.DownLoadDataRepository;

public class DownLoadRequest extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<Boolean>> downloadResult =
            new MutableResult<DataResult<Boolean>>();

    public MutableResult<DataResult<Boolean>> getDownloadResult() {
        return downloadResult;
    }

    public void download(long comicId) {
        // postValue lets the repository answer from a background thread.
        DownLoadDataRepository.getInstance().exchangeGold(comicId, downloadResult::postValue);
    }


}

/*
 * ViewModel that loads the user's preference list and submits chosen preference topics through the
 * MinePreferenceRepository singleton. Each callback result is passed unchanged to postValue on its
 * MutableResult. Only the load call keeps a Disposable. onCleared releases the repository and then
 * disposes that handle.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.repository.MinePreferenceRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MinePreferenceRequester extends ViewModel implements DefaultLifecycleObserver {


    public final MutableResult<DataResult<Integer>> saveResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CommonPreferenceBean>>> preferencesResult = new MutableResult<>();
    public Disposable disposable;

    public void cancelRequest() {
        MinePreferenceRepository.getInstance().release();
    }


    public MutableResult<DataResult<List<CommonPreferenceBean>>> getPreferencesResult() {
        return preferencesResult;
    }

    public MutableResult<DataResult<Integer>> getSaveResult() {
        return saveResult;
    }

    public void loadPreferences() {
        // Only this request's Disposable is stored, and a second call overwrites it, so onCleared
        // can dispose only the most recent load.
        disposable = MinePreferenceRepository.getInstance().loadPreferenceList(preferencesResult::postValue);
    }

    public void savePreferences(int type, List<Integer> ids) {
        MinePreferenceRepository.getInstance().submitPreferenceTopics(type, ids, saveResult::postValue);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The repository is released before the stored load handle is disposed; a null handle
        // means loadPreferences was never called.
        cancelRequest();
        if(disposable != null){
            disposable.dispose();
        }
    }
}

package com.zennora.reader.jinshu.module_shelf.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The shelf's calls to the server.
 */
public interface ShelfService {

    /**
     * Takes the entries off the user's shelf: subject_list of {subject_type, subject_id}, the
     * subject type being the entry's kind (2 novel, 3 drama, 4 story, 5 audio, 6 comic).
     */
    @POST("v3/favorite/del")
    Observable<EmptyResponse> deleteFavorites(@Body RequestBody body);
}

/*
 * Sends the personal center's requests: a user's page, a type of comments, follow changes, follow
 * and fan lists, profile updates, avatars, medals and tasks. Each request builds a service from
 * RetrofitClient, applies the scheduler transformer and then a result transformer, and registers
 * the subscription with addDisposable under a tag. Results reach the callback as a DataResult with
 * status "0" on success. On failure, updateProfile reports the server's message and every other
 * method reports errorCode's numeric code.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.PersonalCenterService;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCommentBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import org.json.JSONObject;

/**
 * The personal center's requests: a user's page and comments, following and unfollowing, a user's
 * follows and fans.
 */
public class PersonalCenterRepository extends DataRepository {

    /**
     * Created once at class load; all screens share this instance.
     */
    private static final PersonalCenterRepository instance = new PersonalCenterRepository();

    public static PersonalCenterRepository getInstance() {
        return instance;
    }

    /**
     * Failure yields a null body with the code from errorCode, for example "-1" for a network
     * error that is not a ResponseThrowable.
     */
    public void requestPersonalInfo(long userId, DataResult.Result<PersonalInfoBean> result) {
        addDisposable("key_tag_personal_info", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .getPersonalInfo(userId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(info -> result.onResult(new DataResult<>(info, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * The tag carries commentType, so each comment type gets its own key: type 2 registers as
     * "key_tag_personal_comments_2". offset and limit are passed through unchanged.
     */
    public void requestCommentList(int commentType, long userId, int offset, int limit, DataResult.Result<PersonalCommentBean> result) {
        addDisposable("key_tag_personal_comments_" + commentType, RetrofitClient.getInstance().create(PersonalCenterService.class)
                .getComments(userId, commentType, offset, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(page -> result.onResult(new DataResult<>(page, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /** follow: true to follow the user, false to unfollow. */
    public void follow(long userId, boolean follow, DataResult.Result<EmptyResponse> result) {
        // Builds {"user_id": userId, "follow": 1 or 0}; follow=false sends 0 to unfollow.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("follow", follow ? 1 : 0);
        } catch (Exception ignored) {
        }
        // The response is ignored, and a success always hands back a new EmptyResponse.
        addDisposable("key_tag_personal_follow", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .follow(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /** fans: the user's fans, else the users they follow; the page after lastId (0: the first). */
    public void requestFriendList(boolean fans, long userId, long lastId, DataResult.Result<FriendBean> result) {
        // The service is created once here so the ternary below can pick either list call on it.
        PersonalCenterService service = RetrofitClient.getInstance().create(PersonalCenterService.class);
        // String concatenation of the boolean makes the tag "key_tag_personal_friends_true" for
        // fans or "key_tag_personal_friends_false" for follows, so the two lists use separate
        // keys.
        addDisposable("key_tag_personal_friends_" + fans, (fans ? service.getFansList(userId, lastId) : service.getFollowList(userId, lastId))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(list -> result.onResult(new DataResult<>(list, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /** Saves the profile; a refusal comes back with the server's message. */
    public void updateProfile(String nickname, String avatarKey, int sex, String birthday, String intro, DataResult.Result<UserInfo> result) {
        // The puts are chained, so if one throws, the keys after it are missing from the body.
        // With org.json, putting a null value removes the key, so a null argument leaves that
        // field out.
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", nickname).put("avatar", avatarKey).put("sex", sex).put("birthday", birthday).put("intro", intro);
        } catch (Exception ignored) {
        }
        // Unlike the other requests here, a failure reports the ResponseThrowable's message, or ""
        // for other throwables, so the caller can show why the server refused.
        addDisposable("key_tag_personal_profile", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .updateProfile(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(user -> result.onResult(new DataResult<>(user, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : "", false, ResultSource.NETWORK)))));
    }

    /**
     * Each avatar arrives as a map of string keys to string values, handed to the callback
     * unchanged.
     */
    public void requestAvatars(DataResult.Result<java.util.List<java.util.Map<String, String>>> result) {
        addDisposable("key_tag_personal_avatars", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .getAvatars()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(avatars -> result.onResult(new DataResult<>(avatars, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * Returns the list of medals as the server sends it, with no filtering by isGot.
     */
    public void requestMedals(DataResult.Result<java.util.List<com.zennora.reader.jinshu.module_mine.data.bean.MedalBean>> result) {
        addDisposable("key_tag_personal_medals", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .getMedals()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(medals -> result.onResult(new DataResult<>(medals, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * The task cards are passed on in server order, with no sorting or filtering here.
     */
    public void requestTasks(DataResult.Result<java.util.List<com.zennora.reader.jinshu.module_mine.data.bean.TaskSquareBean>> result) {
        addDisposable("key_tag_personal_tasks", RetrofitClient.getInstance().create(PersonalCenterService.class)
                .getTasks()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(tasks -> result.onResult(new DataResult<>(tasks, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * Same mapping as FeedDataRepository's: a ResponseThrowable's code as text, else "-1".
     */
    private static String errorCode(Throwable throwable) {
        return throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
    }
}

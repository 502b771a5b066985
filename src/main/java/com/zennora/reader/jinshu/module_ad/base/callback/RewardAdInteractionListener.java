package com.zennora.reader.jinshu.module_ad.base.callback;

/**
 * Events of a shown reward video: the reward earned and the video's play state
 * ("sdk_ad_video_start" / "sdk_ad_video_stop").
 */
public interface RewardAdInteractionListener extends BaseAdInteractionListener {

    void onReward();

    void onVideoChanged(String scenes);
}

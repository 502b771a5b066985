/*
 * Copies the fragment's argument Bundle into its @Autowired fields when ARouter injects a
 * RankVideoTagSixSelectFragment, so getArguments() must be non-null by then.
 */
package com.zennora.reader.wangshu.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class RankVideoTagSixSelectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankVideoTagSixSelectFragment substitute = (RankVideoTagSixSelectFragment)target;
    // No default is given here, so a missing entry leaves tagBean null.
    substitute.tagBean = (NovelTagBean) substitute.getArguments().getParcelable("ws_rank_video_tag_bean");
    // The int and String lookups fall back to the field's current value when the key is absent.
    substitute.position = substitute.getArguments().getInt("ws_rank_video_position", substitute.position);
    substitute.selectVideos = substitute.getArguments().getString("ws_rank_video_tag_select_videos", substitute.selectVideos);
    // selectKey is static, so the most recently injected instance sets it for every instance.
    RankVideoTagSixSelectFragment.selectKey = substitute.getArguments().getString("ws_rank_video_tag_select_key", RankVideoTagSixSelectFragment.selectKey);
    substitute.channelKey = substitute.getArguments().getInt("ws_rank_video_channel_key", substitute.channelKey);
  }
}

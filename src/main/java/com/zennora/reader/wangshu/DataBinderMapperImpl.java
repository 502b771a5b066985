package com.zennora.reader.wangshu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_main.databinding.MainActivityGuideInfoBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterFloatListBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterTopBannerBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdaptrGuideInfoListBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentHomeBindingImpl;
import com.zennora.reader.wangshu.databinding.ActivityChargeCenterBindingImpl;
import com.zennora.reader.wangshu.databinding.BenefitPopBindingImpl;
import com.zennora.reader.wangshu.databinding.CommonItemLayoutUnknowBindingImpl;
import com.zennora.reader.wangshu.databinding.DownloadActivityPopBindingImpl;
import com.zennora.reader.wangshu.databinding.ItemChargeCenterLeverBindingImpl;
import com.zennora.reader.wangshu.databinding.ItemChargePaywayBindingImpl;
import com.zennora.reader.wangshu.databinding.ItemHomeRecommendPopBindingImpl;
import com.zennora.reader.wangshu.databinding.ItemPersonalCommentBindingImpl;
import com.zennora.reader.wangshu.databinding.MainDialogExperienceVipLayoutBindingImpl;
import com.zennora.reader.wangshu.databinding.MainDialogVipRenewLayoutBindingImpl;
import com.zennora.reader.wangshu.databinding.MainPreferencePopViewBindingImpl;
import com.zennora.reader.wangshu.databinding.MineActivityAboutBindingImpl;
import com.zennora.reader.wangshu.databinding.MineActivityPreferenceBindingImpl;
import com.zennora.reader.wangshu.databinding.MineActivityPreferencePopBindingImpl;
import com.zennora.reader.wangshu.databinding.MineFragmentFeedbackBindingImpl;
import com.zennora.reader.wangshu.databinding.MineFragmentPersonaclCenterCommentBindingImpl;
import com.zennora.reader.wangshu.databinding.MineFragmentPersonalWsBindingImpl;
import com.zennora.reader.wangshu.databinding.MinePersonalUserLayoutBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountDeleteVerifyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountSettingNewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAdSplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityClassifyDetailVideoBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMainBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityManageContinueChargeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMineBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityOrderHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityVipNewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsBenefitFloatBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentAdDrawBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionExpisodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCommonCardBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentDefaultBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteParentFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteParentHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHistoryComicBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHistoryNovelBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHistoryStoreBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHistoryVideoBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHomeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainAudioBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainContainerBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBookCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainFragmentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRankBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRankVideoTagSelectBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentVideoPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentSlideMainContainerBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagListBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagPageBindingImpl;
import com.zennora.reader.wangshu.databinding.WsHomeRecommendPopLayoutBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutBookMineCollectionItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionAgainRewardUnlockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopV2BindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockSuccessBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionPageBottomBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionVideoMoreItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCommonCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutContentPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutContentPopV2BindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutGoCollectionGuideViewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutHomeCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemCollectionExposodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBookShelfBindingImpl;
import com.zennora.reader.wangshu.databinding.FragmentFavoriteBookShelfBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteStoreBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteTextChainRecommendBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryComicBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryNovelBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryStoreBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryVideoBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHomeCollectBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemOrderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemUpdataDescBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutLoadingPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineFavoriteItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMobileNetworkRemidBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutPrivacyPolicyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRankVideoTagGridItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewNewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagCollectItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutUpdataVersionPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTwoColumnFeedItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeTagVideoSixItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsSexPreferenceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is the data binding mapper for the layouts of this package. It turns a layout resource id
 * plus an inflated root view into the matching ViewDataBinding, turns a root view tag back into a
 * layout id, and names BR ids. Every table below is keyed by the same 109 layouts, so adding,
 * renaming or removing one means touching the import, layoutIdMap, layoutIdCodes and one switch
 * case together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This maps each R.layout id to a dense internal code from 1 to 109. Those codes are the case
     * labels of the three bindLayoutsGroup switches, so this table, those cases and layoutIdMap
     * must all list the same layouts. A layout put here without a matching case binds to null. A
     * case with no entry here can never be reached.
     */
    public static final SparseIntArray layoutIdCodes = new SparseIntArray(109);

    /**
     * This holder keeps the tag-to-layout map out of the outer class's static initializer. Java
     * runs this class's static block only when layoutIdMap is first used, which is the first
     * getLayoutId call, so the 109 puts are not paid for when only bindings are created.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are the "layout/<name>_0" tag strings checked in the bindLayoutsGroup cases, and
         * values are R.layout ids. Each key must be spelled exactly like the literal in its case.
         * Otherwise getLayoutId and binding disagree about the same view. The capacity of 109
         * matches the number of entries.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(109);
        static {
            // Each key is the layout file name wrapped as "layout/" + name + "_0". This is the
            // same form that the matching case in bindLayoutsGroupOne, Two or Three compares
            // against.
            layoutIdMap.put("layout/activity_charge_center_0", R.layout.activity_charge_center);
            layoutIdMap.put("layout/benefit_pop_0", R.layout.benefit_pop);
            layoutIdMap.put("layout/common_item_layout_unknow_0", R.layout.common_item_layout_unknow);
            layoutIdMap.put("layout/download_activity_pop_0", R.layout.download_activity_pop);
            layoutIdMap.put("layout/item_charge_center_lever_0", R.layout.item_charge_center_lever);
            layoutIdMap.put("layout/item_charge_payway_0", R.layout.item_charge_payway);
            layoutIdMap.put("layout/item_home_recommend_pop_0", R.layout.item_home_recommend_pop);
            layoutIdMap.put("layout/item_personal_comment_0", R.layout.item_personal_comment);
            layoutIdMap.put("layout/main_dialog_experience_vip_layout_0", R.layout.main_dialog_experience_vip_layout);
            layoutIdMap.put("layout/main_dialog_vip_renew_layout_0", R.layout.main_dialog_vip_renew_layout);
            layoutIdMap.put("layout/main_preference_pop_view_0", R.layout.main_preference_pop_view);
            layoutIdMap.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
            layoutIdMap.put("layout/mine_activity_preference_0", R.layout.mine_activity_preference);
            layoutIdMap.put("layout/mine_activity_preference_pop_0", R.layout.mine_activity_preference_pop);
            layoutIdMap.put("layout/mine_fragment_feedback_0", R.layout.mine_fragment_feedback);
            layoutIdMap.put("layout/mine_fragment_personacl_center_comment_0", R.layout.mine_fragment_personacl_center_comment);
            layoutIdMap.put("layout/mine_fragment_personal_ws_0", R.layout.mine_fragment_personal_ws);
            layoutIdMap.put("layout/mine_personal_user_layout_0", R.layout.mine_personal_user_layout);
            layoutIdMap.put("layout/ws_activity_account_delete_verify_0", R.layout.ws_activity_account_delete_verify);
            layoutIdMap.put("layout/ws_activity_account_setting_0", R.layout.ws_activity_account_setting);
            layoutIdMap.put("layout/ws_activity_account_setting_new_0", R.layout.ws_activity_account_setting_new);
            layoutIdMap.put("layout/ws_activity_ad_splash_0", R.layout.ws_activity_ad_splash);
            layoutIdMap.put("layout/ws_activity_classify_detail_video_0", R.layout.ws_activity_classify_detail_video);
            layoutIdMap.put("layout/ws_activity_collection_0", R.layout.ws_activity_collection);
            layoutIdMap.put("layout/ws_activity_history_0", R.layout.ws_activity_history);
            layoutIdMap.put("layout/ws_activity_main_0", R.layout.ws_activity_main);
            layoutIdMap.put("layout/ws_activity_manage_continue_charge_0", R.layout.ws_activity_manage_continue_charge);
            layoutIdMap.put("layout/ws_activity_mine_0", R.layout.ws_activity_mine);
            layoutIdMap.put("layout/ws_activity_order_history_0", R.layout.ws_activity_order_history);
            layoutIdMap.put("layout/ws_activity_setting_account_delete_0", R.layout.ws_activity_setting_account_delete);
            layoutIdMap.put("layout/ws_activity_splash_0", R.layout.ws_activity_splash);
            layoutIdMap.put("layout/ws_activity_vip_new_0", R.layout.ws_activity_vip_new);
            layoutIdMap.put("layout/ws_benefit_float_0", R.layout.ws_benefit_float);
            layoutIdMap.put("layout/ws_fragment_ad_draw_0", R.layout.ws_fragment_ad_draw);
            layoutIdMap.put("layout/ws_fragment_collection_0", R.layout.ws_fragment_collection);
            layoutIdMap.put("layout/ws_fragment_collection_expisodes_0", R.layout.ws_fragment_collection_expisodes);
            layoutIdMap.put("layout/ws_fragment_collection_play_0", R.layout.ws_fragment_collection_play);
            layoutIdMap.put("layout/ws_fragment_common_card_0", R.layout.ws_fragment_common_card);
            layoutIdMap.put("layout/ws_fragment_default_0", R.layout.ws_fragment_default);
            layoutIdMap.put("layout/ws_fragment_favorite_0", R.layout.ws_fragment_favorite);
            layoutIdMap.put("layout/ws_fragment_mine_book_collection_0", R.layout.ws_fragment_mine_book_collection);
            layoutIdMap.put("layout/ws_fragment_mine_favorite_0", R.layout.ws_fragment_mine_favorite);
            layoutIdMap.put("layout/ws_fragment_favorite_parent_favorite_0", R.layout.ws_fragment_favorite_parent_favorite);
            layoutIdMap.put("layout/ws_fragment_favorite_parent_history_0", R.layout.ws_fragment_favorite_parent_history);
            layoutIdMap.put("layout/ws_fragment_history_comic_0", R.layout.ws_fragment_history_comic);
            layoutIdMap.put("layout/ws_fragment_history_novel_0", R.layout.ws_fragment_history_novel);
            layoutIdMap.put("layout/ws_fragment_history_store_0", R.layout.ws_fragment_history_store);
            layoutIdMap.put("layout/ws_fragment_history_video_0", R.layout.ws_fragment_history_video);
            layoutIdMap.put("layout/ws_fragment_home_0", R.layout.ws_fragment_home);
            layoutIdMap.put("layout/ws_fragment_main_audio_0", R.layout.ws_fragment_main_audio);
            layoutIdMap.put("layout/ws_fragment_main_container_0", R.layout.ws_fragment_main_container);
            layoutIdMap.put("layout/ws_fragment_main_favorite_0", R.layout.ws_fragment_main_favorite);
            layoutIdMap.put("layout/ws_fragment_main_fragment_0", R.layout.ws_fragment_main_fragment);
            layoutIdMap.put("layout/ws_fragment_mine_0", R.layout.ws_fragment_mine);
            layoutIdMap.put("layout/ws_fragment_rank_0", R.layout.ws_fragment_rank);
            layoutIdMap.put("layout/ws_fragment_rank_video_tag_select_0", R.layout.ws_fragment_rank_video_tag_select);
            layoutIdMap.put("layout/ws_fragment_recomment_0", R.layout.ws_fragment_recomment);
            layoutIdMap.put("layout/ws_fragment_recomment_video_play_0", R.layout.ws_fragment_recomment_video_play);
            layoutIdMap.put("layout/ws_fragment_slide_main_container_0", R.layout.ws_fragment_slide_main_container);
            layoutIdMap.put("layout/ws_fragment_tag_list_0", R.layout.ws_fragment_tag_list);
            layoutIdMap.put("layout/ws_fragment_tag_page_0", R.layout.ws_fragment_tag_page);
            layoutIdMap.put("layout/ws_home_recommend_pop_layout_0", R.layout.ws_home_recommend_pop_layout);
            layoutIdMap.put("layout/ws_layout_book_mine_collection_item_0", R.layout.ws_layout_book_mine_collection_item);
            layoutIdMap.put("layout/ws_layout_collection_again_reward_unlock_pop_0", R.layout.ws_layout_collection_again_reward_unlock_pop);
            layoutIdMap.put("layout/ws_layout_collection_lock_pop_0", R.layout.ws_layout_collection_lock_pop);
            layoutIdMap.put("layout/ws_layout_collection_lock_pop_v2_0", R.layout.ws_layout_collection_lock_pop_v2);
            layoutIdMap.put("layout/ws_layout_collection_lock_success_0", R.layout.ws_layout_collection_lock_success);
            layoutIdMap.put("layout/ws_layout_collection_page_bottom_0", R.layout.ws_layout_collection_page_bottom);
            layoutIdMap.put("layout/ws_layout_collection_video_more_item_0", R.layout.ws_layout_collection_video_more_item);
            layoutIdMap.put("layout/ws_layout_common_card_item_0", R.layout.ws_layout_common_card_item);
            layoutIdMap.put("layout/ws_layout_content_pop_0", R.layout.ws_layout_content_pop);
            layoutIdMap.put("layout/ws_layout_content_pop_v2_0", R.layout.ws_layout_content_pop_v2);
            layoutIdMap.put("layout/ws_layout_continue_watch_0", R.layout.ws_layout_continue_watch);
            layoutIdMap.put("layout/ws_layout_go_collection_guide_view_0", R.layout.ws_layout_go_collection_guide_view);
            layoutIdMap.put("layout/ws_layout_home_card_item_0", R.layout.ws_layout_home_card_item);
            layoutIdMap.put("layout/ws_layout_item_collection_exposodes_0", R.layout.ws_layout_item_collection_exposodes);
            layoutIdMap.put("layout/ws_layout_item_favorite_0", R.layout.ws_layout_item_favorite);
            layoutIdMap.put("layout/ws_layout_item_favorite_book_shelf_0", R.layout.ws_layout_item_favorite_book_shelf);
            layoutIdMap.put("layout/fragment_favorite_book_shelf_0", R.layout.fragment_favorite_book_shelf);
            layoutIdMap.put("layout/ws_layout_item_favorite_store_0", R.layout.ws_layout_item_favorite_store);
            layoutIdMap.put("layout/ws_layout_item_favorite_text_chain_recommend_0", R.layout.ws_layout_item_favorite_text_chain_recommend);
            layoutIdMap.put("layout/ws_layout_item_history_comic_0", R.layout.ws_layout_item_history_comic);
            layoutIdMap.put("layout/ws_layout_item_history_novel_0", R.layout.ws_layout_item_history_novel);
            layoutIdMap.put("layout/ws_layout_item_history_store_0", R.layout.ws_layout_item_history_store);
            layoutIdMap.put("layout/ws_layout_item_history_video_0", R.layout.ws_layout_item_history_video);
            layoutIdMap.put("layout/ws_layout_item_home_collect_0", R.layout.ws_layout_item_home_collect);
            layoutIdMap.put("layout/ws_layout_item_order_0", R.layout.ws_layout_item_order);
            layoutIdMap.put("layout/ws_layout_item_updata_desc_0", R.layout.ws_layout_item_updata_desc);
            layoutIdMap.put("layout/ws_layout_loading_pop_0", R.layout.ws_layout_loading_pop);
            layoutIdMap.put("layout/ws_layout_mine_favorite_item_0", R.layout.ws_layout_mine_favorite_item);
            layoutIdMap.put("layout/ws_layout_mine_setting_0", R.layout.ws_layout_mine_setting);
            layoutIdMap.put("layout/ws_layout_mobile_network_remid_0", R.layout.ws_layout_mobile_network_remid);
            layoutIdMap.put("layout/ws_layout_privacy_policy_0", R.layout.ws_layout_privacy_policy);
            layoutIdMap.put("layout/ws_layout_rank_video_tag_grid_item_0", R.layout.ws_layout_rank_video_tag_grid_item);
            layoutIdMap.put("layout/ws_layout_recomment_bottom_view_0", R.layout.ws_layout_recomment_bottom_view);
            layoutIdMap.put("layout/ws_layout_recomment_bottom_view_new_0", R.layout.ws_layout_recomment_bottom_view_new);
            layoutIdMap.put("layout/ws_layout_tab_item_0", R.layout.ws_layout_tab_item);
            layoutIdMap.put("layout/ws_layout_tag_collect_item_0", R.layout.ws_layout_tag_collect_item);
            layoutIdMap.put("layout/ws_layout_tag_tab_item_0", R.layout.ws_layout_tag_tab_item);
            layoutIdMap.put("layout/ws_layout_updata_version_pop_0", R.layout.ws_layout_updata_version_pop);
            layoutIdMap.put("layout/ws_rank_two_column_feed_item_0", R.layout.ws_rank_two_column_feed_item);
            layoutIdMap.put("layout/ws_rank_type_four_cover_0", R.layout.ws_rank_type_four_cover);
            layoutIdMap.put("layout/ws_rank_type_hot_0", R.layout.ws_rank_type_hot);
            layoutIdMap.put("layout/ws_rank_type_hot_item_0", R.layout.ws_rank_type_hot_item);
            layoutIdMap.put("layout/ws_rank_type_recommend_header_0", R.layout.ws_rank_type_recommend_header);
            layoutIdMap.put("layout/ws_rank_type_recommend_item_0", R.layout.ws_rank_type_recommend_item);
            layoutIdMap.put("layout/ws_rank_type_six_cover_0", R.layout.ws_rank_type_six_cover);
            layoutIdMap.put("layout/ws_rank_type_tag_video_six_item_0", R.layout.ws_rank_type_tag_video_six_item);
            layoutIdMap.put("layout/ws_sex_preference_item_0", R.layout.ws_sex_preference_item);
            // module_main's layouts (105 to 109): entries its own mapper, a repeat of this one that is not
            // built, has and this one lacks.
            layoutIdMap.put("layout/main_activity_guide_info_0", R.layout.main_activity_guide_info);
            layoutIdMap.put("layout/main_adapter_float_list_0", R.layout.main_adapter_float_list);
            layoutIdMap.put("layout/main_adapter_top_banner_0", R.layout.main_adapter_top_banner);
            layoutIdMap.put("layout/main_adaptr_guide_info_list_0", R.layout.main_adaptr_guide_info_list);
            layoutIdMap.put("layout/main_fragment_home_0", R.layout.main_fragment_home);
        }
    }

    static {
        // Codes run 1, 2, 3 … 109 with no gaps and no repeats. A second put for the same layout id
        // replaces the first code. Two layouts given the same code would both reach one case, and
        // that case's tag check would then reject one of them.
        layoutIdCodes.put(R.layout.activity_charge_center, 1);
        layoutIdCodes.put(R.layout.benefit_pop, 2);
        layoutIdCodes.put(R.layout.common_item_layout_unknow, 3);
        layoutIdCodes.put(R.layout.download_activity_pop, 4);
        layoutIdCodes.put(R.layout.item_charge_center_lever, 5);
        layoutIdCodes.put(R.layout.item_charge_payway, 6);
        layoutIdCodes.put(R.layout.item_home_recommend_pop, 7);
        layoutIdCodes.put(R.layout.item_personal_comment, 8);
        layoutIdCodes.put(R.layout.main_dialog_experience_vip_layout, 9);
        layoutIdCodes.put(R.layout.main_dialog_vip_renew_layout, 10);
        layoutIdCodes.put(R.layout.main_preference_pop_view, 11);
        layoutIdCodes.put(R.layout.mine_activity_about, 12);
        layoutIdCodes.put(R.layout.mine_activity_preference, 13);
        layoutIdCodes.put(R.layout.mine_activity_preference_pop, 14);
        layoutIdCodes.put(R.layout.mine_fragment_feedback, 15);
        layoutIdCodes.put(R.layout.mine_fragment_personacl_center_comment, 16);
        layoutIdCodes.put(R.layout.mine_fragment_personal_ws, 17);
        layoutIdCodes.put(R.layout.mine_personal_user_layout, 18);
        layoutIdCodes.put(R.layout.ws_activity_account_delete_verify, 19);
        layoutIdCodes.put(R.layout.ws_activity_account_setting, 20);
        layoutIdCodes.put(R.layout.ws_activity_account_setting_new, 21);
        layoutIdCodes.put(R.layout.ws_activity_ad_splash, 22);
        layoutIdCodes.put(R.layout.ws_activity_classify_detail_video, 23);
        layoutIdCodes.put(R.layout.ws_activity_collection, 24);
        layoutIdCodes.put(R.layout.ws_activity_history, 25);
        layoutIdCodes.put(R.layout.ws_activity_main, 26);
        layoutIdCodes.put(R.layout.ws_activity_manage_continue_charge, 27);
        layoutIdCodes.put(R.layout.ws_activity_mine, 28);
        layoutIdCodes.put(R.layout.ws_activity_order_history, 29);
        layoutIdCodes.put(R.layout.ws_activity_setting_account_delete, 30);
        layoutIdCodes.put(R.layout.ws_activity_splash, 31);
        layoutIdCodes.put(R.layout.ws_activity_vip_new, 32);
        layoutIdCodes.put(R.layout.ws_benefit_float, 33);
        layoutIdCodes.put(R.layout.ws_fragment_ad_draw, 34);
        layoutIdCodes.put(R.layout.ws_fragment_collection, 35);
        layoutIdCodes.put(R.layout.ws_fragment_collection_expisodes, 36);
        layoutIdCodes.put(R.layout.ws_fragment_collection_play, 37);
        layoutIdCodes.put(R.layout.ws_fragment_common_card, 38);
        layoutIdCodes.put(R.layout.ws_fragment_default, 39);
        layoutIdCodes.put(R.layout.ws_fragment_favorite_parent_favorite, 40);
        layoutIdCodes.put(R.layout.ws_fragment_favorite_parent_history, 41);
        layoutIdCodes.put(R.layout.ws_fragment_history_comic, 42);
        layoutIdCodes.put(R.layout.ws_fragment_history_novel, 43);
        layoutIdCodes.put(R.layout.ws_fragment_history_store, 44);
        layoutIdCodes.put(R.layout.ws_fragment_history_video, 45);
        layoutIdCodes.put(R.layout.ws_fragment_home, 46);
        layoutIdCodes.put(R.layout.ws_fragment_main_audio, 47);
        layoutIdCodes.put(R.layout.ws_fragment_main_container, 48);
        layoutIdCodes.put(R.layout.ws_fragment_main_favorite, 49);
        layoutIdCodes.put(R.layout.ws_fragment_main_fragment, 50);
        layoutIdCodes.put(R.layout.ws_fragment_mine, 51);
        layoutIdCodes.put(R.layout.ws_fragment_rank, 52);
        layoutIdCodes.put(R.layout.ws_fragment_rank_video_tag_select, 53);
        layoutIdCodes.put(R.layout.ws_fragment_recomment, 54);
        layoutIdCodes.put(R.layout.ws_fragment_recomment_video_play, 55);
        layoutIdCodes.put(R.layout.ws_fragment_slide_main_container, 56);
        layoutIdCodes.put(R.layout.ws_fragment_tag_list, 57);
        layoutIdCodes.put(R.layout.ws_fragment_tag_page, 58);
        layoutIdCodes.put(R.layout.ws_home_recommend_pop_layout, 59);
        layoutIdCodes.put(R.layout.ws_layout_book_mine_collection_item, 60);
        layoutIdCodes.put(R.layout.ws_layout_collection_again_reward_unlock_pop, 61);
        layoutIdCodes.put(R.layout.ws_layout_collection_lock_pop, 62);
        layoutIdCodes.put(R.layout.ws_layout_collection_lock_pop_v2, 63);
        layoutIdCodes.put(R.layout.ws_layout_collection_lock_success, 64);
        layoutIdCodes.put(R.layout.ws_layout_collection_page_bottom, 65);
        layoutIdCodes.put(R.layout.ws_layout_collection_video_more_item, 66);
        layoutIdCodes.put(R.layout.ws_layout_common_card_item, 67);
        layoutIdCodes.put(R.layout.ws_layout_content_pop, 68);
        layoutIdCodes.put(R.layout.ws_layout_content_pop_v2, 69);
        layoutIdCodes.put(R.layout.ws_layout_continue_watch, 70);
        layoutIdCodes.put(R.layout.ws_layout_go_collection_guide_view, 71);
        layoutIdCodes.put(R.layout.ws_layout_home_card_item, 72);
        layoutIdCodes.put(R.layout.ws_layout_item_collection_exposodes, 73);
        layoutIdCodes.put(R.layout.ws_layout_item_favorite, 74);
        layoutIdCodes.put(R.layout.ws_layout_item_favorite_book_shelf, 120);
        layoutIdCodes.put(R.layout.fragment_favorite_book_shelf, 121);
        layoutIdCodes.put(R.layout.ws_layout_item_favorite_store, 75);
        layoutIdCodes.put(R.layout.ws_layout_item_favorite_text_chain_recommend, 76);
        layoutIdCodes.put(R.layout.ws_layout_item_history_comic, 77);
        layoutIdCodes.put(R.layout.ws_layout_item_history_novel, 78);
        layoutIdCodes.put(R.layout.ws_layout_item_history_store, 79);
        layoutIdCodes.put(R.layout.ws_layout_item_history_video, 80);
        layoutIdCodes.put(R.layout.ws_layout_item_home_collect, 81);
        layoutIdCodes.put(R.layout.ws_layout_item_order, 82);
        layoutIdCodes.put(R.layout.ws_layout_item_updata_desc, 83);
        layoutIdCodes.put(R.layout.ws_layout_loading_pop, 84);
        layoutIdCodes.put(R.layout.ws_layout_mine_favorite_item, 85);
        layoutIdCodes.put(R.layout.ws_layout_mine_setting, 86);
        layoutIdCodes.put(R.layout.ws_layout_mobile_network_remid, 87);
        layoutIdCodes.put(R.layout.ws_layout_privacy_policy, 88);
        layoutIdCodes.put(R.layout.ws_layout_rank_video_tag_grid_item, 89);
        layoutIdCodes.put(R.layout.ws_layout_recomment_bottom_view, 90);
        layoutIdCodes.put(R.layout.ws_layout_recomment_bottom_view_new, 91);
        layoutIdCodes.put(R.layout.ws_layout_tab_item, 92);
        layoutIdCodes.put(R.layout.ws_layout_tag_collect_item, 93);
        layoutIdCodes.put(R.layout.ws_layout_tag_tab_item, 94);
        layoutIdCodes.put(R.layout.ws_layout_updata_version_pop, 95);
        layoutIdCodes.put(R.layout.ws_rank_two_column_feed_item, 96);
        layoutIdCodes.put(R.layout.ws_rank_type_four_cover, 97);
        layoutIdCodes.put(R.layout.ws_rank_type_hot, 98);
        layoutIdCodes.put(R.layout.ws_rank_type_hot_item, 99);
        layoutIdCodes.put(R.layout.ws_rank_type_recommend_header, 100);
        layoutIdCodes.put(R.layout.ws_rank_type_recommend_item, 101);
        layoutIdCodes.put(R.layout.ws_rank_type_six_cover, 102);
        layoutIdCodes.put(R.layout.ws_rank_type_tag_video_six_item, 103);
        layoutIdCodes.put(R.layout.ws_sex_preference_item, 104);
        // module_main's layouts. 109 is the highest code. (109 - 1) / 50 = 2, so they are served by
        // bindLayoutsGroupThree.
        layoutIdCodes.put(R.layout.main_activity_guide_info, 105);
        layoutIdCodes.put(R.layout.main_adapter_float_list, 106);
        layoutIdCodes.put(R.layout.main_adapter_top_banner, 107);
        layoutIdCodes.put(R.layout.main_adaptr_guide_info_list, 108);
        layoutIdCodes.put(R.layout.main_fragment_home, 109);
        // the favorite pages of wangshu-minefav (130-132)
        layoutIdCodes.put(R.layout.ws_fragment_favorite, 130);
        layoutIdCodes.put(R.layout.ws_fragment_mine_book_collection, 131);
        layoutIdCodes.put(R.layout.ws_fragment_mine_favorite, 132);
    }

    /**
     * This builds the binding for internal codes 1 to 50. The internal code chooses the binding
     * class. The tag must then equal the exact "layout/<name>_0" string for that layout, or an
     * IllegalArgumentException naming the layout and the tag that was received is thrown. The
     * layout codes that reach this method depend on the (code - 1) / 50 split in getDataBinder.
     */
    public final ViewDataBinding bindLayoutsGroupOne(DataBindingComponent component, View view, int internalId,
                                      Object tag) {
        // Each case either returns a new binding or throws, so control never passes from one case
        // into the next.
        switch (internalId) {
            case  1:
                {
                    // Calling equals on the literal and not on tag keeps this free of a
                    // NullPointerException. A null tag simply fails the match and ends in the
                    // throw below.
                    if ("layout/activity_charge_center_0".equals(tag)) {
                        return new ActivityChargeCenterBindingImpl(component, view);
                    }
                    // This is thrown when the view belongs to a known layout code but carries a
                    // different tag. That happens when a view inflated from one layout is bound as
                    // if it came from another.
                    throw new IllegalArgumentException("The tag for activity_charge_center is invalid. Received: " + tag);
                }
            case  2:
                {
                    if ("layout/benefit_pop_0".equals(tag)) {
                        return new BenefitPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for benefit_pop is invalid. Received: " + tag);
                }
            case  3:
                {
                    if ("layout/common_item_layout_unknow_0".equals(tag)) {
                        return new CommonItemLayoutUnknowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_item_layout_unknow is invalid. Received: " + tag);
                }
            case  4:
                {
                    if ("layout/download_activity_pop_0".equals(tag)) {
                        return new DownloadActivityPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for download_activity_pop is invalid. Received: " + tag);
                }
            case  5:
                {
                    if ("layout/item_charge_center_lever_0".equals(tag)) {
                        return new ItemChargeCenterLeverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_charge_center_lever is invalid. Received: " + tag);
                }
            case  6:
                {
                    if ("layout/item_charge_payway_0".equals(tag)) {
                        return new ItemChargePaywayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_charge_payway is invalid. Received: " + tag);
                }
            case  7:
                {
                    if ("layout/item_home_recommend_pop_0".equals(tag)) {
                        return new ItemHomeRecommendPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_recommend_pop is invalid. Received: " + tag);
                }
            case  8:
                {
                    if ("layout/item_personal_comment_0".equals(tag)) {
                        return new ItemPersonalCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
                }
            case  9:
                {
                    if ("layout/main_dialog_experience_vip_layout_0".equals(tag)) {
                        return new MainDialogExperienceVipLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_dialog_experience_vip_layout is invalid. Received: " + tag);
                }
            case  10:
                {
                    if ("layout/main_dialog_vip_renew_layout_0".equals(tag)) {
                        return new MainDialogVipRenewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_dialog_vip_renew_layout is invalid. Received: " + tag);
                }
            case  11:
                {
                    if ("layout/main_preference_pop_view_0".equals(tag)) {
                        return new MainPreferencePopViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_preference_pop_view is invalid. Received: " + tag);
                }
            case  12:
                {
                    if ("layout/mine_activity_about_0".equals(tag)) {
                        return new MineActivityAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
                }
            case  13:
                {
                    if ("layout/mine_activity_preference_0".equals(tag)) {
                        return new MineActivityPreferenceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_preference is invalid. Received: " + tag);
                }
            case  14:
                {
                    if ("layout/mine_activity_preference_pop_0".equals(tag)) {
                        return new MineActivityPreferencePopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_preference_pop is invalid. Received: " + tag);
                }
            case  15:
                {
                    if ("layout/mine_fragment_feedback_0".equals(tag)) {
                        return new MineFragmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_feedback is invalid. Received: " + tag);
                }
            case  16:
                {
                    if ("layout/mine_fragment_personacl_center_comment_0".equals(tag)) {
                        return new MineFragmentPersonaclCenterCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_personacl_center_comment is invalid. Received: " + tag);
                }
            case  17:
                {
                    if ("layout/mine_fragment_personal_ws_0".equals(tag)) {
                        return new MineFragmentPersonalWsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_personal_ws is invalid. Received: " + tag);
                }
            case  18:
                {
                    if ("layout/mine_personal_user_layout_0".equals(tag)) {
                        return new MinePersonalUserLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_personal_user_layout is invalid. Received: " + tag);
                }
            case  19:
                {
                    if ("layout/ws_activity_account_delete_verify_0".equals(tag)) {
                        return new WsActivityAccountDeleteVerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_account_delete_verify is invalid. Received: " + tag);
                }
            case  20:
                {
                    if ("layout/ws_activity_account_setting_0".equals(tag)) {
                        return new WsActivityAccountSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_account_setting is invalid. Received: " + tag);
                }
            case  21:
                {
                    if ("layout/ws_activity_account_setting_new_0".equals(tag)) {
                        return new WsActivityAccountSettingNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_account_setting_new is invalid. Received: " + tag);
                }
            case  22:
                {
                    if ("layout/ws_activity_ad_splash_0".equals(tag)) {
                        return new WsActivityAdSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_ad_splash is invalid. Received: " + tag);
                }
            case  23:
                {
                    if ("layout/ws_activity_classify_detail_video_0".equals(tag)) {
                        return new WsActivityClassifyDetailVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_classify_detail_video is invalid. Received: " + tag);
                }
            case  24:
                {
                    if ("layout/ws_activity_collection_0".equals(tag)) {
                        return new WsActivityCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_collection is invalid. Received: " + tag);
                }
            case  25:
                {
                    if ("layout/ws_activity_history_0".equals(tag)) {
                        return new WsActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_history is invalid. Received: " + tag);
                }
            case  26:
                {
                    if ("layout/ws_activity_main_0".equals(tag)) {
                        return new WsActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_main is invalid. Received: " + tag);
                }
            case  27:
                {
                    if ("layout/ws_activity_manage_continue_charge_0".equals(tag)) {
                        return new WsActivityManageContinueChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_manage_continue_charge is invalid. Received: " + tag);
                }
            case  28:
                {
                    if ("layout/ws_activity_mine_0".equals(tag)) {
                        return new WsActivityMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_mine is invalid. Received: " + tag);
                }
            case  29:
                {
                    if ("layout/ws_activity_order_history_0".equals(tag)) {
                        return new WsActivityOrderHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_order_history is invalid. Received: " + tag);
                }
            case  30:
                {
                    if ("layout/ws_activity_setting_account_delete_0".equals(tag)) {
                        return new WsActivitySettingAccountDeleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_setting_account_delete is invalid. Received: " + tag);
                }
            case  31:
                {
                    if ("layout/ws_activity_splash_0".equals(tag)) {
                        return new WsActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_splash is invalid. Received: " + tag);
                }
            case  32:
                {
                    if ("layout/ws_activity_vip_new_0".equals(tag)) {
                        return new WsActivityVipNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_activity_vip_new is invalid. Received: " + tag);
                }
            case  33:
                {
                    if ("layout/ws_benefit_float_0".equals(tag)) {
                        return new WsBenefitFloatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_benefit_float is invalid. Received: " + tag);
                }
            case  34:
                {
                    if ("layout/ws_fragment_ad_draw_0".equals(tag)) {
                        return new WsFragmentAdDrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_ad_draw is invalid. Received: " + tag);
                }
            case  35:
                {
                    if ("layout/ws_fragment_collection_0".equals(tag)) {
                        return new WsFragmentCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_collection is invalid. Received: " + tag);
                }
            case  36:
                {
                    if ("layout/ws_fragment_collection_expisodes_0".equals(tag)) {
                        return new WsFragmentCollectionExpisodesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_collection_expisodes is invalid. Received: " + tag);
                }
            case  37:
                {
                    if ("layout/ws_fragment_collection_play_0".equals(tag)) {
                        return new WsFragmentCollectionPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_collection_play is invalid. Received: " + tag);
                }
            case  38:
                {
                    if ("layout/ws_fragment_common_card_0".equals(tag)) {
                        return new WsFragmentCommonCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_common_card is invalid. Received: " + tag);
                }
            case  39:
                {
                    if ("layout/ws_fragment_default_0".equals(tag)) {
                        return new WsFragmentDefaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_default is invalid. Received: " + tag);
                }
            case  40:
                {
                    if ("layout/ws_fragment_favorite_parent_favorite_0".equals(tag)) {
                        return new WsFragmentFavoriteParentFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_favorite_parent_favorite is invalid. Received: " + tag);
                }
            case  41:
                {
                    if ("layout/ws_fragment_favorite_parent_history_0".equals(tag)) {
                        return new WsFragmentFavoriteParentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_favorite_parent_history is invalid. Received: " + tag);
                }
            case  42:
                {
                    if ("layout/ws_fragment_history_comic_0".equals(tag)) {
                        return new WsFragmentHistoryComicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_history_comic is invalid. Received: " + tag);
                }
            case  43:
                {
                    if ("layout/ws_fragment_history_novel_0".equals(tag)) {
                        return new WsFragmentHistoryNovelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_history_novel is invalid. Received: " + tag);
                }
            case  44:
                {
                    if ("layout/ws_fragment_history_store_0".equals(tag)) {
                        return new WsFragmentHistoryStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_history_store is invalid. Received: " + tag);
                }
            case  45:
                {
                    if ("layout/ws_fragment_history_video_0".equals(tag)) {
                        return new WsFragmentHistoryVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_history_video is invalid. Received: " + tag);
                }
            case  46:
                {
                    if ("layout/ws_fragment_home_0".equals(tag)) {
                        return new WsFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_home is invalid. Received: " + tag);
                }
            case  47:
                {
                    if ("layout/ws_fragment_main_audio_0".equals(tag)) {
                        return new WsFragmentMainAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_main_audio is invalid. Received: " + tag);
                }
            case  48:
                {
                    if ("layout/ws_fragment_main_container_0".equals(tag)) {
                        return new WsFragmentMainContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_main_container is invalid. Received: " + tag);
                }
            case  49:
                {
                    if ("layout/ws_fragment_main_favorite_0".equals(tag)) {
                        return new WsFragmentMainFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_main_favorite is invalid. Received: " + tag);
                }
            case  50:
                {
                    if ("layout/ws_fragment_main_fragment_0".equals(tag)) {
                        return new WsFragmentMainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_main_fragment is invalid. Received: " + tag);
                }
        }
        // This is reached only for codes with no case in 1 to 50, which the dispatch in
        // getDataBinder never sends here.
        return null;
    }

    /**
     * This builds the binding for internal codes 51 to 100, with the same tag rule and exception
     * as group one.
     */
    public final ViewDataBinding bindLayoutsGroupTwo(DataBindingComponent component, View view, int internalId,
                                      Object tag) {
        switch (internalId) {
            // 51 is the lowest code of this group: (51 - 1) / 50 = 1.
            case  51:
                {
                    if ("layout/ws_fragment_mine_0".equals(tag)) {
                        return new WsFragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_mine is invalid. Received: " + tag);
                }
            case  52:
                {
                    if ("layout/ws_fragment_rank_0".equals(tag)) {
                        return new WsFragmentRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_rank is invalid. Received: " + tag);
                }
            case  53:
                {
                    if ("layout/ws_fragment_rank_video_tag_select_0".equals(tag)) {
                        return new WsFragmentRankVideoTagSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_rank_video_tag_select is invalid. Received: " + tag);
                }
            case  54:
                {
                    if ("layout/ws_fragment_recomment_0".equals(tag)) {
                        return new WsFragmentRecommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_recomment is invalid. Received: " + tag);
                }
            case  55:
                {
                    if ("layout/ws_fragment_recomment_video_play_0".equals(tag)) {
                        return new WsFragmentRecommentVideoPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_recomment_video_play is invalid. Received: " + tag);
                }
            case  56:
                {
                    if ("layout/ws_fragment_slide_main_container_0".equals(tag)) {
                        return new WsFragmentSlideMainContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_slide_main_container is invalid. Received: " + tag);
                }
            case  57:
                {
                    if ("layout/ws_fragment_tag_list_0".equals(tag)) {
                        return new WsFragmentTagListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_tag_list is invalid. Received: " + tag);
                }
            case  58:
                {
                    if ("layout/ws_fragment_tag_page_0".equals(tag)) {
                        return new WsFragmentTagPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_tag_page is invalid. Received: " + tag);
                }
            case  59:
                {
                    if ("layout/ws_home_recommend_pop_layout_0".equals(tag)) {
                        return new WsHomeRecommendPopLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_home_recommend_pop_layout is invalid. Received: " + tag);
                }
            case  60:
                {
                    if ("layout/ws_layout_book_mine_collection_item_0".equals(tag)) {
                        return new WsLayoutBookMineCollectionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_book_mine_collection_item is invalid. Received: " + tag);
                }
            case  61:
                {
                    if ("layout/ws_layout_collection_again_reward_unlock_pop_0".equals(tag)) {
                        return new WsLayoutCollectionAgainRewardUnlockPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_again_reward_unlock_pop is invalid. Received: " + tag);
                }
            case  62:
                {
                    if ("layout/ws_layout_collection_lock_pop_0".equals(tag)) {
                        return new WsLayoutCollectionLockPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop is invalid. Received: " + tag);
                }
            case  63:
                {
                    if ("layout/ws_layout_collection_lock_pop_v2_0".equals(tag)) {
                        return new WsLayoutCollectionLockPopV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop_v2 is invalid. Received: " + tag);
                }
            case  64:
                {
                    if ("layout/ws_layout_collection_lock_success_0".equals(tag)) {
                        return new WsLayoutCollectionLockSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_lock_success is invalid. Received: " + tag);
                }
            case  65:
                {
                    if ("layout/ws_layout_collection_page_bottom_0".equals(tag)) {
                        return new WsLayoutCollectionPageBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_page_bottom is invalid. Received: " + tag);
                }
            case  66:
                {
                    if ("layout/ws_layout_collection_video_more_item_0".equals(tag)) {
                        return new WsLayoutCollectionVideoMoreItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_collection_video_more_item is invalid. Received: " + tag);
                }
            case  67:
                {
                    if ("layout/ws_layout_common_card_item_0".equals(tag)) {
                        return new WsLayoutCommonCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_common_card_item is invalid. Received: " + tag);
                }
            case  68:
                {
                    if ("layout/ws_layout_content_pop_0".equals(tag)) {
                        return new WsLayoutContentPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_content_pop is invalid. Received: " + tag);
                }
            case  69:
                {
                    if ("layout/ws_layout_content_pop_v2_0".equals(tag)) {
                        return new WsLayoutContentPopV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_content_pop_v2 is invalid. Received: " + tag);
                }
            case  70:
                {
                    if ("layout/ws_layout_continue_watch_0".equals(tag)) {
                        return new WsLayoutContinueWatchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_continue_watch is invalid. Received: " + tag);
                }
            case  71:
                {
                    if ("layout/ws_layout_go_collection_guide_view_0".equals(tag)) {
                        return new WsLayoutGoCollectionGuideViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_go_collection_guide_view is invalid. Received: " + tag);
                }
            case  72:
                {
                    if ("layout/ws_layout_home_card_item_0".equals(tag)) {
                        return new WsLayoutHomeCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_home_card_item is invalid. Received: " + tag);
                }
            case  73:
                {
                    if ("layout/ws_layout_item_collection_exposodes_0".equals(tag)) {
                        return new WsLayoutItemCollectionExposodesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_collection_exposodes is invalid. Received: " + tag);
                }
            case  74:
                {
                    if ("layout/ws_layout_item_favorite_0".equals(tag)) {
                        return new WsLayoutItemFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_favorite is invalid. Received: " + tag);
                }
            case  75:
                {
                    if ("layout/ws_layout_item_favorite_store_0".equals(tag)) {
                        return new WsLayoutItemFavoriteStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_favorite_store is invalid. Received: " + tag);
                }
            case  76:
                {
                    if ("layout/ws_layout_item_favorite_text_chain_recommend_0".equals(tag)) {
                        return new WsLayoutItemFavoriteTextChainRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_favorite_text_chain_recommend is invalid. Received: " + tag);
                }
            case  77:
                {
                    if ("layout/ws_layout_item_history_comic_0".equals(tag)) {
                        return new WsLayoutItemHistoryComicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_history_comic is invalid. Received: " + tag);
                }
            case  78:
                {
                    if ("layout/ws_layout_item_history_novel_0".equals(tag)) {
                        return new WsLayoutItemHistoryNovelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_history_novel is invalid. Received: " + tag);
                }
            case  79:
                {
                    if ("layout/ws_layout_item_history_store_0".equals(tag)) {
                        return new WsLayoutItemHistoryStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_history_store is invalid. Received: " + tag);
                }
            case  80:
                {
                    if ("layout/ws_layout_item_history_video_0".equals(tag)) {
                        return new WsLayoutItemHistoryVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_history_video is invalid. Received: " + tag);
                }
            case  81:
                {
                    if ("layout/ws_layout_item_home_collect_0".equals(tag)) {
                        return new WsLayoutItemHomeCollectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_home_collect is invalid. Received: " + tag);
                }
            case  82:
                {
                    if ("layout/ws_layout_item_order_0".equals(tag)) {
                        return new WsLayoutItemOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_order is invalid. Received: " + tag);
                }
            case  83:
                {
                    if ("layout/ws_layout_item_updata_desc_0".equals(tag)) {
                        return new WsLayoutItemUpdataDescBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_updata_desc is invalid. Received: " + tag);
                }
            case  84:
                {
                    if ("layout/ws_layout_loading_pop_0".equals(tag)) {
                        return new WsLayoutLoadingPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_loading_pop is invalid. Received: " + tag);
                }
            case  85:
                {
                    if ("layout/ws_layout_mine_favorite_item_0".equals(tag)) {
                        return new WsLayoutMineFavoriteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_mine_favorite_item is invalid. Received: " + tag);
                }
            case  86:
                {
                    if ("layout/ws_layout_mine_setting_0".equals(tag)) {
                        return new WsLayoutMineSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_mine_setting is invalid. Received: " + tag);
                }
            case  87:
                {
                    if ("layout/ws_layout_mobile_network_remid_0".equals(tag)) {
                        return new WsLayoutMobileNetworkRemidBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_mobile_network_remid is invalid. Received: " + tag);
                }
            case  88:
                {
                    if ("layout/ws_layout_privacy_policy_0".equals(tag)) {
                        return new WsLayoutPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_privacy_policy is invalid. Received: " + tag);
                }
            case  89:
                {
                    if ("layout/ws_layout_rank_video_tag_grid_item_0".equals(tag)) {
                        return new WsLayoutRankVideoTagGridItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_rank_video_tag_grid_item is invalid. Received: " + tag);
                }
            case  90:
                {
                    if ("layout/ws_layout_recomment_bottom_view_0".equals(tag)) {
                        return new WsLayoutRecommentBottomViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view is invalid. Received: " + tag);
                }
            case  91:
                {
                    if ("layout/ws_layout_recomment_bottom_view_new_0".equals(tag)) {
                        return new WsLayoutRecommentBottomViewNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view_new is invalid. Received: " + tag);
                }
            case  92:
                {
                    if ("layout/ws_layout_tab_item_0".equals(tag)) {
                        return new WsLayoutTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_tab_item is invalid. Received: " + tag);
                }
            case  93:
                {
                    if ("layout/ws_layout_tag_collect_item_0".equals(tag)) {
                        return new WsLayoutTagCollectItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_tag_collect_item is invalid. Received: " + tag);
                }
            case  94:
                {
                    if ("layout/ws_layout_tag_tab_item_0".equals(tag)) {
                        return new WsLayoutTagTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_tag_tab_item is invalid. Received: " + tag);
                }
            case  95:
                {
                    if ("layout/ws_layout_updata_version_pop_0".equals(tag)) {
                        return new WsLayoutUpdataVersionPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_updata_version_pop is invalid. Received: " + tag);
                }
            case  96:
                {
                    if ("layout/ws_rank_two_column_feed_item_0".equals(tag)) {
                        return new WsRankTwoColumnFeedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_two_column_feed_item is invalid. Received: " + tag);
                }
            case  97:
                {
                    if ("layout/ws_rank_type_four_cover_0".equals(tag)) {
                        return new WsRankTypeFourCoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_four_cover is invalid. Received: " + tag);
                }
            case  98:
                {
                    if ("layout/ws_rank_type_hot_0".equals(tag)) {
                        return new WsRankTypeHotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_hot is invalid. Received: " + tag);
                }
            case  99:
                {
                    if ("layout/ws_rank_type_hot_item_0".equals(tag)) {
                        return new WsRankTypeHotItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_hot_item is invalid. Received: " + tag);
                }
            // 100 is the highest code of this group: (100 - 1) / 50 = 1. Code 101 already moves to
            // group three.
            case  100:
                {
                    if ("layout/ws_rank_type_recommend_header_0".equals(tag)) {
                        return new WsRankTypeRecommendHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_recommend_header is invalid. Received: " + tag);
                }
        }
        // This is reached only for codes outside 51 to 100.
        return null;
    }

    /**
     * This builds the binding for internal codes 101 to 150, with the same tag rule and exception
     * as the other groups. Only 101 to 109 are in use, so any later layout up to code 150 belongs
     * here.
     */
    public final ViewDataBinding bindLayoutsGroupThree(DataBindingComponent component, View view, int internalId,
                                      Object tag) {
        switch (internalId) {
            // 101 is the lowest code of this group: (101 - 1) / 50 = 2.
            case  120:
                {
                    if ("layout/ws_layout_item_favorite_book_shelf_0".equals(tag)) {
                        return new WsLayoutItemFavoriteBookShelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_layout_item_favorite_book_shelf is invalid. Received: " + tag);
                }
            case  121:
                {
                    if ("layout/fragment_favorite_book_shelf_0".equals(tag)) {
                        return new FragmentFavoriteBookShelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_book_shelf is invalid. Received: " + tag);
                }
            case  101:
                {
                    if ("layout/ws_rank_type_recommend_item_0".equals(tag)) {
                        return new WsRankTypeRecommendItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_recommend_item is invalid. Received: " + tag);
                }
            case  102:
                {
                    if ("layout/ws_rank_type_six_cover_0".equals(tag)) {
                        return new WsRankTypeSixCoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_six_cover is invalid. Received: " + tag);
                }
            case  103:
                {
                    if ("layout/ws_rank_type_tag_video_six_item_0".equals(tag)) {
                        return new WsRankTypeTagVideoSixItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_rank_type_tag_video_six_item is invalid. Received: " + tag);
                }
            case  104:
                {
                    if ("layout/ws_sex_preference_item_0".equals(tag)) {
                        return new WsSexPreferenceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_sex_preference_item is invalid. Received: " + tag);
                }
            case  105:
                {
                    if ("layout/main_activity_guide_info_0".equals(tag)) {
                        return new MainActivityGuideInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_guide_info is invalid. Received: " + tag);
                }
            case  106:
                {
                    if ("layout/main_adapter_float_list_0".equals(tag)) {
                        return new MainAdapterFloatListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_adapter_float_list is invalid. Received: " + tag);
                }
            case  107:
                {
                    if ("layout/main_adapter_top_banner_0".equals(tag)) {
                        return new MainAdapterTopBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_adapter_top_banner is invalid. Received: " + tag);
                }
            case  108:
                {
                    if ("layout/main_adaptr_guide_info_list_0".equals(tag)) {
                        return new MainAdaptrGuideInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_adaptr_guide_info_list is invalid. Received: " + tag);
                }
            case  109:
                {
                    if ("layout/main_fragment_home_0".equals(tag)) {
                        return new MainFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
                }
            case  130:
                {
                    if ("layout/ws_fragment_favorite_0".equals(tag)) {
                        return new WsFragmentFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_favorite is invalid. Received: " + tag);
                }
            case  131:
                {
                    if ("layout/ws_fragment_mine_book_collection_0".equals(tag)) {
                        return new WsFragmentMineBookCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_mine_book_collection is invalid. Received: " + tag);
                }
            case  132:
                {
                    if ("layout/ws_fragment_mine_favorite_0".equals(tag)) {
                        return new WsFragmentMineFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_fragment_mine_favorite is invalid. Received: " + tag);
                }
        }
        // This is reached for codes 110 to 150, which have no layout yet.
        return null;
    }

    /**
     * This returns the binding for a single-root view inflated from layoutId. It returns null when
     * layoutId is not one of this mapper's 109 layouts. It throws when the layout is known but the
     * root view has no tag, or has a tag that does not match that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a layout id that was never put, so 0 means "not a
        // layout of this mapper". The internal codes start at 1 so that no real layout can collide
        // with that default.
        int localizedLayoutId = layoutIdCodes.get(layoutId);
        // Layouts not listed here return null below without their view's tag ever being read. An
        // untagged view from another module's layout therefore never raises the "must have a tag"
        // error from this mapper.
        if(localizedLayoutId > 0) {
            // The root view's tag is what picks and checks the binding. A missing tag is rejected
            // here, before any group method runs, with a RuntimeException and not the
            // IllegalArgumentException the cases throw.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50 internal ids.
            switch((localizedLayoutId - 1) / 50) {
                // Bucket 0 covers codes 1 to 50. For example, code 50 gives (50 - 1) / 50 = 49 /
                // 50 = 0, so it lands here and not in group two.
                case 0: {
                    return bindLayoutsGroupOne(component, view, localizedLayoutId, tag);
                }
                // Bucket 1 covers codes 51 to 100. For example, 51 gives 50 / 50 = 1, and 100
                // gives 99 / 50 = 1.
                case 1: {
                    return bindLayoutsGroupTwo(component, view, localizedLayoutId, tag);
                }
                // Bucket 2 covers codes 101 to 150, but only 101 to 109 exist. A code of 151 or
                // more would match no bucket and fall through to the null return below, so a
                // fourth group and case would be needed first.
                case 2: {
                    return bindLayoutsGroupThree(component, view, localizedLayoutId, tag);
                }
            }
        }
        // This is reached for layouts with no code here and for codes outside every bucket. Both
        // give null instead of an exception.
        return null;
    }

    /**
     * This translates a root view tag such as "layout/ws_fragment_home_0" back into its R.layout
     * id. It returns 0 for a null tag or a tag this mapper does not list, and no real layout
     * resource has id 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // This guards against a null tag before the map lookup is reached.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
        // Comparing the boxed value with null before returning it avoids the NullPointerException
        // that unboxing a missing entry straight to int would throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This is the variant for a layout whose content is given as several root views. Only views[0]
     * is examined, and only for layouts known to this mapper. This method returns null in every
     * case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns at once, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same sentinel rule applies as in the single-view overload: 0 means the layout is not
        // listed here.
        int localizedLayoutId = layoutIdCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // A listed layout whose first view has no tag raises the same RuntimeException as the
            // single-view overload. Views after the first are not checked.
            if(views[0].getTag() == null){
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both the path for an unknown layout and the path for a known, tagged layout end here
        // with null.
        return null;
    }

    /**
     * This gives the name of a BR id for messages and lookups. An id with no entry yields null,
     * because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.brIdNames.get(localId);
    }

    /**
     * This lists the mappers of the libraries and modules whose layouts this one does not cover. A
     * new list of new mapper instances is built on every call, so callers may keep or change the
     * returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 19 equals the number of add calls below. Adding a module without
        // raising it only costs a resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        // The list keeps insertion order, so the mappers appear in exactly the order of these
        // lines. module_mine's mapper is added in the app mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
        result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.homepage.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_benefits.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_comic.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_novel.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_reader.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_search.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_share.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_shelf.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_tts.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
        result.add(new com.zennora.reader.jinshu.module_webview.DataBinderMapperImpl());
        return result;
    }

    /**
     * This holder keeps the BR id names out of the outer class's static initializer, so they are
     * filled in only on the first convertBrIdToString call.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 147 matches ids 0 to 146, which are consecutive with no gaps. An id of
         * 147 or above, or a negative id, maps to null.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(147);

        static {
            // Id 0 is the "_all" entry, so 0 is a valid BR id here, unlike layout code 0.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "View");
            brIdNames.put(2, "adBannerListener");
            brIdNames.put(3, "adCEBListener");
            brIdNames.put(4, "adInsertListener");
            brIdNames.put(5, "adapter");
            brIdNames.put(6, "adapterR");
            brIdNames.put(7, "adapterTag");
            brIdNames.put(8, "appbarOffsetListener");
            brIdNames.put(9, "bannerClickListener");
            brIdNames.put(10, "bean");
            brIdNames.put(11, "bgAdapter");
            brIdNames.put(12, "bgColor");
            brIdNames.put(13, "bgItemDecoration");
            brIdNames.put(14, "bgLM");
            brIdNames.put(15, "bindViewCallBack");
            brIdNames.put(16, "bookCover");
            brIdNames.put(17, "bottomLoginListener");
            brIdNames.put(18, "bottomlistener");
            brIdNames.put(19, "cellingListener");
            brIdNames.put(20, "chapterCheckListener");
            brIdNames.put(21, "chapterDrawListener");
            brIdNames.put(22, "chapterSBCListener");
            brIdNames.put(23, "chapterTitle");
            brIdNames.put(24, "checkChange");
            brIdNames.put(25, "click");
            brIdNames.put(26, "clickListener");
            brIdNames.put(27, "collect");
            brIdNames.put(28, "collectAdapter");
            brIdNames.put(29, "collectDecoration");
            brIdNames.put(30, "collectLayoutManager");
            brIdNames.put(31, "commentPop");
            brIdNames.put(32, "commentPopListener");
            brIdNames.put(33, "commonCard");
            brIdNames.put(34, "cs");
            brIdNames.put(35, "data");
            brIdNames.put(36, "decoration");
            brIdNames.put(37, "decoratorHelper");
            brIdNames.put(38, "defaultPageClickListener");
            brIdNames.put(39, "detailFragment");
            brIdNames.put(40, "editChanged");
            brIdNames.put(41, "editorActionListener");
            brIdNames.put(42, "edtChangeListener");
            brIdNames.put(43, "filterAdapter");
            brIdNames.put(44, "filterLayoutManager");
            brIdNames.put(45, "fragment");
            brIdNames.put(46, "friendItemDecoration");
            brIdNames.put(47, "goldString");
            brIdNames.put(48, "gridListener");
            brIdNames.put(49, "historyAdapter");
            brIdNames.put(50, "historyLM");
            brIdNames.put(51, "homeCard");
            brIdNames.put(52, "horizontalScrollListener");
            brIdNames.put(53, "hotWordAdapter");
            brIdNames.put(54, "hotWordLM");
            brIdNames.put(55, "introduceChangeListener");
            brIdNames.put(56, "isContinue");
            brIdNames.put(57, "itemData");
            brIdNames.put(58, "itemDecoration");
            brIdNames.put(59, "itemDecorator");
            brIdNames.put(60, "itemPresenter");
            brIdNames.put(61, "itemShowListener");
            brIdNames.put(62, "keywordAdapter");
            brIdNames.put(63, "keywordLM");
            brIdNames.put(64, "lWidgetListener");
            brIdNames.put(65, "lastScrollListener");
            brIdNames.put(66, "layoutManager");
            brIdNames.put(67, "layoutManagerR");
            brIdNames.put(68, "layoutManagerTag");
            brIdNames.put(69, "lightSBCListener");
            brIdNames.put(70, "likeAnimListener");
            brIdNames.put(71, "listAdapter");
            brIdNames.put(72, "listLayoutManager");
            brIdNames.put(73, "listener");
            brIdNames.put(74, "lm");
            brIdNames.put(75, "loadMoreListener");
            brIdNames.put(76, "mAdapter");
            brIdNames.put(77, "mClick");
            brIdNames.put(78, "mCollectRecyclerViewItemShowListener");
            brIdNames.put(79, "mRecyclerViewItemShowListener");
            brIdNames.put(80, "maxLength");
            brIdNames.put(81, "nameChangeListener");
            brIdNames.put(82, "nestScrollListener");
            brIdNames.put(83, "nestedScrollListener");
            brIdNames.put(84, "onGridClick");
            brIdNames.put(85, "onItemShownListener");
            brIdNames.put(86, "onLoadMoreListener");
            brIdNames.put(87, "onScrollListener");
            brIdNames.put(88, "onViewAttachStateChangeListener");
            brIdNames.put(89, "pageChangeCallback");
            brIdNames.put(90, "pageChangeListener");
            brIdNames.put(91, "pageListener");
            brIdNames.put(92, "pageNavigationListener");
            brIdNames.put(93, "paragraphCheckListener");
            brIdNames.put(94, "payAdapter");
            brIdNames.put(95, "payLayoutManager");
            brIdNames.put(96, "rMenuListener");
            brIdNames.put(97, "radioButtonListener");
            brIdNames.put(98, "rankParentAdapter");
            brIdNames.put(99, "rankParentVm");
            brIdNames.put(100, "readerHelper");
            brIdNames.put(101, "recommendAdapter");
            brIdNames.put(102, "recommendListener");
            brIdNames.put(103, "recommendlayoutManager");
            brIdNames.put(104, "recyclerViewItemShowListener");
            brIdNames.put(105, "refreshListener");
            brIdNames.put(106, "refreshLoadListener");
            brIdNames.put(107, "resIdHotIcon");
            brIdNames.put(108, "resultAdapter");
            brIdNames.put(109, "resultLM");
            brIdNames.put(110, "resultTabListener");
            brIdNames.put(111, "resultVPListener");
            brIdNames.put(112, "scrollListener");
            brIdNames.put(113, "searchEdtChangeListener");
            brIdNames.put(114, "seekBarChangeListener");
            brIdNames.put(115, "similarAdapter");
            brIdNames.put(116, "similarlayoutManager");
            brIdNames.put(117, "smartlistener");
            brIdNames.put(118, "snapHelper");
            brIdNames.put(119, "starListener");
            brIdNames.put(120, "storyFragment");
            brIdNames.put(121, "storyScrollListener");
            brIdNames.put(122, "tabList");
            brIdNames.put(123, "tabListener");
            brIdNames.put(124, "tabSelectListener");
            brIdNames.put(125, "tabSelectedListener");
            brIdNames.put(126, "tagAdapter");
            brIdNames.put(127, "tagClickListener");
            brIdNames.put(128, "tagTabLayoutMediator");
            brIdNames.put(129, "textChangeListener");
            brIdNames.put(130, "textChanged");
            brIdNames.put(131, "textSearchChangeListener");
            brIdNames.put(132, "textSecretNewChangeListener");
            brIdNames.put(133, "textSecretPhoneChangeListener");
            brIdNames.put(134, "textSecretSecretChangeListener");
            brIdNames.put(135, "textSmsCodeChangeListener");
            brIdNames.put(136, "textSmsCodeChangeListener2");
            brIdNames.put(137, "textSmsCodeChangeListener3");
            brIdNames.put(138, "textSmsPhoneChangeListener");
            brIdNames.put(139, "tf");
            brIdNames.put(140, "tlListener");
            brIdNames.put(141, "tllistener");
            brIdNames.put(142, "userId");
            brIdNames.put(143, "viewBindingListener");
            brIdNames.put(144, "viewpageAdapter");
            brIdNames.put(145, "vipString");
            brIdNames.put(146, "vm");
        }
    }
}

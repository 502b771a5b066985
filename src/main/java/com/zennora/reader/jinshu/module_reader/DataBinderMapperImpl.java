/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * this module's layouts. getDataBinder maps the resource id to a local index through
 * LAYOUT_IDS_MAP, picks one of three builder methods by blocks of 50 indexes, and that builder
 * checks the root view's tag string before constructing the binding class for the layout.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * turns a binding-property id into its name, each through a static table in a nested class. All
 * tables are filled once in static initializers and only read afterwards, so no per-instance state
 * exists. Layouts and ids it does not know yield null or 0, and collectDependencies names further
 * mappers from other modules and libraries.
 */
package com.zennora.reader.jinshu.module_reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.databinding.AdapterVoiceTitleLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.FragmentRankParentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReadOperateLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActionGiveVipTipViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioChapterDownloadBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioReaderNewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityBookReviewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityChapterReportBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityReviewDetailBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityShortStoryBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityVoiceTrialListenBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAdViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAiVoiceFinnishPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioDownloadChapterItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioDownloadFolderItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioEditPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioVoiceCodeItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookDetailVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomPopReaderCoverBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBougthCardItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterBoughtPopViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterBoughtViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndAdBannerViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndBookItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndCommentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndListRecommendBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndOneCommendBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndRecommendNewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndRecommendViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterListAdapterBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterReviewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterReviewListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChooseShareWayPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderCloseCeRecommendPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderComingSoonPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderCommentTipPopViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderCompleteNameAudioPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderCreateVoiceAskPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDelAudioPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityBookDetailBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailBottomBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailCard1BindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailCard2BindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailCard3BindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailHeaderBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderFragmentBookDetailBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailCard4BindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogAudioUnlockBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogBookChapterListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogExperienceVipLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogRewardJlbBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogVipRenewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderErrorAiVoiceBottomPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderExperienceVipViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderFragmentShortStoryBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderGoldExchangeVipPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemChapterParagraphCommentHeadBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemCommentDialogMoreTitleBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailMainBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailTitleBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDialogAudioBookVoiceBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewDetailEmptyVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewEmptyVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemTitleVhBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLastBookRecommendItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLastPageActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemBookVoiceListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemManageVoiceListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemMineVoiceBookBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemPageFinishRecommentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemVoiceBookShelfBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemVoiceSearchResultBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutNoiseDetectionBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutPageFinishRecommentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutVoiceSearchKeyWordItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLeftWidgetMenuViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalBookActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalBookFragmentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalBookMenuBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalBottomProgressBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalMoreBgLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLocalSettingMoreLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLrcItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAiVoiceItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadEmptyBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadEndBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadIngBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadAudioChapterItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadAudioChapterPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadManagerPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderNoAdTipsBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderParagraphReviewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderParagraphReviewListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderParagraphReviewListInputBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPopShareVoiceBottomBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderProtectEyeBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPullMarkBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPurenessFragmentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderQuitBookAdapterBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderQuitPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReNameAudioPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReReviewPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRecommendTagBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRenewalVipTipViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewBottomPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewDetailHeaderBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewDetailInputBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewFeedbackPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewHeaderBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewInputBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewListInputBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewPublishPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewReportPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderReviewShieldPopupBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewNewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderShareActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderStepChapterTipBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderStudyShareActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTempSettingItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTingBookGuessLikeItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderViewGoldTaskBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderViewReviewExpandTextBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderVipCardBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderVoiceCustomizePopViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderWxSubmitPopBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ViewStarScoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields, so every instance behaves the same and each lookup reads the static
 * tables here and in the two nested classes, built once when the class is first initialized.
 * Adding a layout means keeping five places in step: a local index constant, a put into
 * LAYOUT_IDS_MAP, a case in the builder whose block of 50 covers that index, the tag literal
 * inside that case, and the matching key in InnerLayoutIdLookup. Missing any one of them makes the
 * layout either unknown here or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for one layout of this module. The constants are not declared in numeric order, so
   * read the value and not the position: getDataBinder picks a builder by (index - 1) / 50, and 26
   * gives 25 / 50 = 0, so this layout's case has to live in buildFirstGroupBinding.
   */
  public static final int LAYOUT_READER_BOUGTH_CARD_ITEM = 26;

  /**
   * 77 gives 76 / 50 = 1, so this index is handled by buildSecondGroupBinding, even though it is
   * declared next to indexes from the first block.
   */
  public static final int LAYOUT_READER_LAYOUT_ITEM_PAGE_FINISH_RECOMMENT = 77;

  /**
   * 130 gives 129 / 50 = 2, which routes it to buildThirdGroupBinding; the three constants
   * declared together at the top of the class fall into three different builders.
   */
  public static final int LAYOUT_READER_STEP_CHAPTER_TIP = 130;

  public static final int LAYOUT_READER_CHAPTER_BOUGHT_POP_VIEW = 27;

  public static final int LAYOUT_READER_LAYOUT_ITEM_VOICE_BOOK_SHELF = 78;

  public static final int LAYOUT_READER_LAYOUT_ITEM_VOICE_SEARCH_RESULT = 79;

  public static final int LAYOUT_READER_STUDY_SHARE_ACTIVITY = 131;

  public static final int LAYOUT_READER_CHAPTER_BOUGHT_VIEW = 28;

  public static final int LAYOUT_READER_LAYOUT_NOISE_DETECTION = 80;

  public static final int LAYOUT_READER_TEMP_SETTING_ITEM = 132;

  public static final int LAYOUT_READER_CHAPTER_END_AD_BANNER_VIEW_LAYOUT = 29;

  public static final int LAYOUT_READER_LAYOUT_PAGE_FINISH_RECOMMENT = 81;

  public static final int LAYOUT_READER_TING_BOOK_GUESS_LIKE_ITEM = 133;

  /**
   * 30 gives 29 / 50 = 0, first builder; its neighbours 82 and 134 go to the second and third.
   */
  public static final int LAYOUT_READER_CHAPTER_END_BOOK_ITEM = 30;

  public static final int LAYOUT_READER_LAYOUT_VOICE_SEARCH_KEY_WORD_ITEM = 82;

  public static final int LAYOUT_READER_VIEW_GOLD_TASK = 134;

  public static final int LAYOUT_READER_CHAPTER_END_COMMENT = 31;

  public static final int LAYOUT_READER_LEFT_WIDGET_MENU_VIEW = 83;

  public static final int LAYOUT_READER_VIEW_REVIEW_EXPAND_TEXT = 135;

  public static final int LAYOUT_READER_CHAPTER_END_LIST_RECOMMEND = 32;

  public static final int LAYOUT_READER_LOCAL_BOOK_ACTIVITY = 84;

  public static final int LAYOUT_READER_VIP_CARD = 136;

  public static final int LAYOUT_READER_CHAPTER_END_ONE_COMMEND = 33;

  public static final int LAYOUT_READER_LOCAL_BOOK_FRAGMENT = 85;

  public static final int LAYOUT_READER_VOICE_CUSTOMIZE_POP_VIEW = 137;

  public static final int LAYOUT_READER_CHAPTER_END_RECOMMEND_NEW = 34;

  public static final int LAYOUT_READER_LOCAL_BOOK_MENU = 86;

  public static final int LAYOUT_READER_WX_SUBMIT_POP = 138;

  public static final int LAYOUT_READER_CHAPTER_END_RECOMMEND_VIEW_LAYOUT = 35;

  public static final int LAYOUT_READER_LOCAL_BOTTOM_PROGRESS = 87;

  /**
   * 139 is the highest index in use and still lands in the third block, since 138 / 50 = 2. A new
   * index of 151 would give 150 / 50 = 3, for which getDataBinder has no branch, so that layout
   * would get null back instead of a binding.
   */
  public static final int LAYOUT_VIEW_STAR_SCORE = 139;

  public static final int LAYOUT_READER_CHAPTER_LIST_ADAPTER = 36;

  public static final int LAYOUT_READER_LOCAL_MORE_BG_LAYOUT = 88;

  public static final int LAYOUT_READER_CHAPTER_REVIEW = 37;

  public static final int LAYOUT_READER_LOCAL_SETTING_MORE_LAYOUT = 89;

  public static final int LAYOUT_READER_CHAPTER_REVIEW_LIST = 38;

  public static final int LAYOUT_READER_LRC_ITEM = 90;

  public static final int LAYOUT_READER_CHOOSE_SHARE_WAY_POP = 39;

  public static final int LAYOUT_READER_MORE_BG_ITEM = 91;

  public static final int LAYOUT_READER_CLOSE_CE_RECOMMEND_POPUP = 40;

  public static final int LAYOUT_READER_MORE_BG_LAYOUT = 92;

  public static final int LAYOUT_READER_COMING_SOON_POP = 41;

  public static final int LAYOUT_READER_MY_AI_VOICE_ITEM = 93;

  public static final int LAYOUT_READER_COMMENT_TIP_POP_VIEW = 42;

  public static final int LAYOUT_READER_MY_AUDIO_DOWNLOAD_EMPTY = 94;

  public static final int LAYOUT_READER_MY_AUDIO_DOWNLOAD_END = 95;

  public static final int LAYOUT_READER_COMPLETE_NAME_AUDIO_POP = 43;

  public static final int LAYOUT_READER_MY_AUDIO_DOWNLOAD_ING = 96;

  public static final int LAYOUT_READER_CREATE_VOICE_ASK_POP = 44;

  public static final int LAYOUT_READER_MY_DOWNLOAD_ACTIVITY = 97;

  public static final int LAYOUT_READER_DEL_AUDIO_POP = 45;

  public static final int LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_ITEM = 98;

  public static final int LAYOUT_READER_DETAIL_BOTTOM = 46;

  public static final int LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_POP = 99;

  public static final int LAYOUT_READER_DETAIL_CARD_1 = 47;

  /**
   * 100 is the last index of the second block: 99 / 50 = 1. The next value, 101, gives 100 / 50 =
   * 2 and moves to the third builder, so moving a layout across this boundary means moving its
   * case between builder methods too.
   */
  public static final int LAYOUT_READER_MY_DOWNLOAD_MANAGER_POP = 100;

  public static final int LAYOUT_READER_DETAIL_CARD_2 = 48;

  /**
   * 101 opens the third block; its case is the first one in buildThirdGroupBinding.
   */
  public static final int LAYOUT_READER_NO_AD_TIPS = 101;

  public static final int LAYOUT_READER_DETAIL_CARD_3 = 49;

  public static final int LAYOUT_READER_PARAGRAPH_REVIEW = 102;

  /**
   * 50 is the last index of the first block, because 49 / 50 = 0, and its case closes
   * buildFirstGroupBinding.
   */
  public static final int LAYOUT_READER_DETAIL_CARD_4 = 50;

  public static final int LAYOUT_READER_PARAGRAPH_REVIEW_LIST = 103;

  /**
   * 51 opens the second block, since 50 / 50 = 1; a case for it placed in buildFirstGroupBinding
   * would never be reached.
   */
  public static final int LAYOUT_READER_DETAIL_HEADER = 51;

  public static final int LAYOUT_READER_PARAGRAPH_REVIEW_LIST_INPUT = 104;

  public static final int LAYOUT_READER_DIALOG_AUDIO_UNLOCK = 52;

  public static final int LAYOUT_READER_PLAY_THIS_PAGE = 105;

  public static final int LAYOUT_READER_DIALOG_BOOK_CHAPTER_LIST = 53;

  public static final int LAYOUT_READER_POP_SHARE_VOICE_BOTTOM = 106;

  public static final int LAYOUT_READER_DIALOG_EXPERIENCE_VIP_LAYOUT = 54;

  public static final int LAYOUT_READER_PROTECT_EYE = 107;

  public static final int LAYOUT_READER_DIALOG_REWARD_JLB = 55;

  public static final int LAYOUT_READER_PULL_MARK = 108;

  public static final int LAYOUT_READER_DIALOG_VIP_RENEW_LAYOUT = 56;

  public static final int LAYOUT_READER_PURENESS_FRAGMENT = 109;

  public static final int LAYOUT_READER_ERROR_AI_VOICE_BOTTOM_POP = 57;

  public static final int LAYOUT_READER_QUIT_BOOK_ADAPTER = 110;

  public static final int LAYOUT_READER_EXPERIENCE_VIP_VIEW = 58;

  public static final int LAYOUT_READER_QUIT_POP = 111;

  public static final int LAYOUT_READER_FRAGMENT_BOOK_DETAIL = 59;

  public static final int LAYOUT_READER_RE_NAME_AUDIO_POP = 112;

  public static final int LAYOUT_READER_FRAGMENT_SHORT_STORY = 60;

  public static final int LAYOUT_READER_RE_REVIEW_POPUP = 113;

  public static final int LAYOUT_READER_GOLD_EXCHANGE_VIP_POP = 61;

  public static final int LAYOUT_READER_RECOMMEND_TAG = 114;

  public static final int LAYOUT_READER_ITEM_CHAPTER_PARAGRAPH_COMMENT_HEAD = 62;

  public static final int LAYOUT_READER_RENEWAL_VIP_TIP_VIEW = 115;

  public static final int LAYOUT_READER_ITEM_COMMENT_DIALOG_MORE_TITLE = 63;

  public static final int LAYOUT_READER_REVIEW_BOTTOM_POPUP = 116;

  public static final int LAYOUT_READER_ITEM_DETAIL_MAIN = 64;

  public static final int LAYOUT_READER_REVIEW_DETAIL_HEADER = 117;

  public static final int LAYOUT_READER_ITEM_DETAIL_TITLE = 65;

  public static final int LAYOUT_READER_REVIEW_DETAIL_INPUT = 118;

  public static final int LAYOUT_READER_ITEM_DETAIL_VH = 66;

  public static final int LAYOUT_READER_REVIEW_FEEDBACK_POPUP = 119;

  public static final int LAYOUT_READER_ITEM_DIALOG_AUDIO_BOOK_VOICE = 67;

  public static final int LAYOUT_READER_REVIEW_HEADER = 120;

  public static final int LAYOUT_READER_ITEM_REVIEW_DETAIL_EMPTY_VH = 68;

  public static final int LAYOUT_READER_REVIEW_INPUT = 121;

  public static final int LAYOUT_READER_ITEM_REVIEW_EMPTY_VH = 69;

  public static final int LAYOUT_READER_REVIEW_LIST_INPUT = 122;

  public static final int LAYOUT_READER_ITEM_REVIEW_VH = 70;

  public static final int LAYOUT_READER_REVIEW_PUBLISH_POPUP = 123;

  public static final int LAYOUT_READER_ITEM_TITLE_VH = 71;

  public static final int LAYOUT_READER_REVIEW_REPORT_POPUP = 124;

  public static final int LAYOUT_READER_LAST_BOOK_RECOMMEND_ITEM = 72;

  public static final int LAYOUT_READER_REVIEW_SHIELD_POPUP = 125;

  public static final int LAYOUT_READER_LAST_PAGE_ACTIVITY = 73;

  public static final int LAYOUT_READER_RIGHT_MENU_VIEW = 126;

  public static final int LAYOUT_READER_LAYOUT_ITEM_BOOK_VOICE_LIST = 74;

  public static final int LAYOUT_READER_RIGHT_MENU_VIEW_NEW = 127;

  public static final int LAYOUT_READER_LAYOUT_ITEM_MANAGE_VOICE_LIST = 75;

  public static final int LAYOUT_READER_SETTING_MORE_LAYOUT = 128;

  public static final int LAYOUT_READER_LAYOUT_ITEM_MINE_VOICE_BOOK = 76;

  public static final int LAYOUT_READER_SHARE_ACTIVITY = 129;

  /**
   * Indexes start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * getDataBinder treats only values above 0 as layouts of this module; an index of 0 could not be
   * told apart from an unknown layout.
   */
  public static final int LAYOUT_ADAPTER_VOICE_TITLE_LAYOUT = 1;

  public static final int LAYOUT_DOWNLOAD_ACTIVITY_POP = 2;

  public static final int LAYOUT_FRAGMENT_RANK_PARENT = 3;

  public static final int LAYOUT_READ_OPERATE_LAYOUT = 4;

  public static final int LAYOUT_READER_ACTION_GIVE_VIP_TIP_VIEW = 5;

  public static final int LAYOUT_READER_ACTIVITY_AUDIO_CHAPTER_DOWNLOAD = 6;

  public static final int LAYOUT_READER_ACTIVITY_AUDIO_READER_NEW = 7;

  public static final int LAYOUT_READER_ACTIVITY_BOOK_DETAIL = 8;

  public static final int LAYOUT_READER_ACTIVITY_BOOK_REVIEW = 9;

  public static final int LAYOUT_READER_ACTIVITY_CHAPTER_REPORT = 10;

  public static final int LAYOUT_READER_ACTIVITY_REVIEW_DETAIL = 11;

  public static final int LAYOUT_READER_ACTIVITY_SHORT_STORY = 12;

  public static final int LAYOUT_READER_ACTIVITY_VOICE_TRIAL_LISTEN = 13;

  public static final int LAYOUT_READER_AD_VIEW_LAYOUT = 14;

  public static final int LAYOUT_READER_AI_VOICE_FINNISH_POP = 15;

  public static final int LAYOUT_READER_AUDIO_DOWNLOAD_CHAPTER_ITEM = 16;

  public static final int LAYOUT_READER_AUDIO_DOWNLOAD_FOLDER_ITEM = 17;

  public static final int LAYOUT_READER_AUDIO_EDIT_POP = 18;

  public static final int LAYOUT_READER_AUDIO_VOICE_CODE_ITEM = 19;

  public static final int LAYOUT_READER_BOOK_ACTIVITY = 20;

  public static final int LAYOUT_READER_BOOK_DETAIL_VH = 21;

  public static final int LAYOUT_READER_BOOK_FRAGMENT = 22;

  public static final int LAYOUT_READER_BOOK_MENU_NEW = 23;

  public static final int LAYOUT_READER_BOTTOM_POP_READER_COVER = 24;

  public static final int LAYOUT_READER_BOTTOM_PROGRESS = 25;

  /**
   * Keys are layout resource ids (R.layout values), values are the local indexes the switch
   * statements branch on. The 139 given to the constructor only sizes the initial storage; more
   * puts would still be accepted.
   */
  public static final SparseIntArray LAYOUT_IDS_MAP = new SparseIntArray(139);

  static {
    // Runs once during class initialization, before any method can read the map. Put order does
    // not affect lookups; if the same resource id were put twice, SparseIntArray would keep the
    // later index. Example: R.layout.adapter_voice_title_layout maps to 1, and (1 - 1) / 50 = 0
    // sends it to buildFirstGroupBinding.
    LAYOUT_IDS_MAP.put(R.layout.adapter_voice_title_layout, LAYOUT_ADAPTER_VOICE_TITLE_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.fragment_rank_parent, LAYOUT_FRAGMENT_RANK_PARENT);
    LAYOUT_IDS_MAP.put(R.layout.read_operate_layout, LAYOUT_READ_OPERATE_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_action_give_vip_tip_view, LAYOUT_READER_ACTION_GIVE_VIP_TIP_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_audio_chapter_download, LAYOUT_READER_ACTIVITY_AUDIO_CHAPTER_DOWNLOAD);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_audio_reader_new, LAYOUT_READER_ACTIVITY_AUDIO_READER_NEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_book_detail, LAYOUT_READER_ACTIVITY_BOOK_DETAIL);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_book_review, LAYOUT_READER_ACTIVITY_BOOK_REVIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_chapter_report, LAYOUT_READER_ACTIVITY_CHAPTER_REPORT);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_review_detail, LAYOUT_READER_ACTIVITY_REVIEW_DETAIL);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_short_story, LAYOUT_READER_ACTIVITY_SHORT_STORY);
    LAYOUT_IDS_MAP.put(R.layout.reader_activity_voice_trial_listen, LAYOUT_READER_ACTIVITY_VOICE_TRIAL_LISTEN);
    LAYOUT_IDS_MAP.put(R.layout.reader_ad_view_layout, LAYOUT_READER_AD_VIEW_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_ai_voice_finnish_pop, LAYOUT_READER_AI_VOICE_FINNISH_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_audio_download_chapter_item, LAYOUT_READER_AUDIO_DOWNLOAD_CHAPTER_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_audio_download_folder_item, LAYOUT_READER_AUDIO_DOWNLOAD_FOLDER_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_audio_edit_pop, LAYOUT_READER_AUDIO_EDIT_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_audio_voice_code_item, LAYOUT_READER_AUDIO_VOICE_CODE_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_book_activity, LAYOUT_READER_BOOK_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_book_detail_vh, LAYOUT_READER_BOOK_DETAIL_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_book_fragment, LAYOUT_READER_BOOK_FRAGMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_book_menu_new, LAYOUT_READER_BOOK_MENU_NEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_bottom_pop_reader_cover, LAYOUT_READER_BOTTOM_POP_READER_COVER);
    LAYOUT_IDS_MAP.put(R.layout.reader_bottom_progress, LAYOUT_READER_BOTTOM_PROGRESS);
    // From this put to the end of the block, each index is exactly one more than the one before,
    // running from 26 to 139, so the put order also shows which builder handles each layout.
    LAYOUT_IDS_MAP.put(R.layout.reader_bougth_card_item, LAYOUT_READER_BOUGTH_CARD_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_bought_pop_view, LAYOUT_READER_CHAPTER_BOUGHT_POP_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_bought_view, LAYOUT_READER_CHAPTER_BOUGHT_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_ad_banner_view_layout, LAYOUT_READER_CHAPTER_END_AD_BANNER_VIEW_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_book_item, LAYOUT_READER_CHAPTER_END_BOOK_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_comment, LAYOUT_READER_CHAPTER_END_COMMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_list_recommend, LAYOUT_READER_CHAPTER_END_LIST_RECOMMEND);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_one_commend, LAYOUT_READER_CHAPTER_END_ONE_COMMEND);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_recommend_new, LAYOUT_READER_CHAPTER_END_RECOMMEND_NEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_end_recommend_view_layout, LAYOUT_READER_CHAPTER_END_RECOMMEND_VIEW_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_list_adapter, LAYOUT_READER_CHAPTER_LIST_ADAPTER);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_review, LAYOUT_READER_CHAPTER_REVIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_chapter_review_list, LAYOUT_READER_CHAPTER_REVIEW_LIST);
    LAYOUT_IDS_MAP.put(R.layout.reader_choose_share_way_pop, LAYOUT_READER_CHOOSE_SHARE_WAY_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_close_ce_recommend_popup, LAYOUT_READER_CLOSE_CE_RECOMMEND_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_coming_soon_pop, LAYOUT_READER_COMING_SOON_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_comment_tip_pop_view, LAYOUT_READER_COMMENT_TIP_POP_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_complete_name_audio_pop, LAYOUT_READER_COMPLETE_NAME_AUDIO_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_create_voice_ask_pop, LAYOUT_READER_CREATE_VOICE_ASK_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_del_audio_pop, LAYOUT_READER_DEL_AUDIO_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_bottom, LAYOUT_READER_DETAIL_BOTTOM);
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_card_1, LAYOUT_READER_DETAIL_CARD_1);
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_card_2, LAYOUT_READER_DETAIL_CARD_2);
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_card_3, LAYOUT_READER_DETAIL_CARD_3);
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_card_4, LAYOUT_READER_DETAIL_CARD_4);
    // Index 51, the first put that reaches buildSecondGroupBinding; the puts above it all carry
    // indexes of 50 or less and feed the first builder.
    LAYOUT_IDS_MAP.put(R.layout.reader_detail_header, LAYOUT_READER_DETAIL_HEADER);
    LAYOUT_IDS_MAP.put(R.layout.reader_dialog_audio_unlock, LAYOUT_READER_DIALOG_AUDIO_UNLOCK);
    LAYOUT_IDS_MAP.put(R.layout.reader_dialog_book_chapter_list, LAYOUT_READER_DIALOG_BOOK_CHAPTER_LIST);
    LAYOUT_IDS_MAP.put(R.layout.reader_dialog_experience_vip_layout, LAYOUT_READER_DIALOG_EXPERIENCE_VIP_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_dialog_reward_jlb, LAYOUT_READER_DIALOG_REWARD_JLB);
    LAYOUT_IDS_MAP.put(R.layout.reader_dialog_vip_renew_layout, LAYOUT_READER_DIALOG_VIP_RENEW_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_error_ai_voice_bottom_pop, LAYOUT_READER_ERROR_AI_VOICE_BOTTOM_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_experience_vip_view, LAYOUT_READER_EXPERIENCE_VIP_VIEW);
    // Index 59 for reader_fragment_book_detail, second builder, whereas
    // reader_activity_book_detail carries 8 and is built in the first; the two share a word in
    // their names but have separate indexes, tags and binding classes.
    LAYOUT_IDS_MAP.put(R.layout.reader_fragment_book_detail, LAYOUT_READER_FRAGMENT_BOOK_DETAIL);
    LAYOUT_IDS_MAP.put(R.layout.reader_fragment_short_story, LAYOUT_READER_FRAGMENT_SHORT_STORY);
    LAYOUT_IDS_MAP.put(R.layout.reader_gold_exchange_vip_pop, LAYOUT_READER_GOLD_EXCHANGE_VIP_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_chapter_paragraph_comment_head, LAYOUT_READER_ITEM_CHAPTER_PARAGRAPH_COMMENT_HEAD);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_comment_dialog_more_title, LAYOUT_READER_ITEM_COMMENT_DIALOG_MORE_TITLE);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_detail_main, LAYOUT_READER_ITEM_DETAIL_MAIN);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_detail_title, LAYOUT_READER_ITEM_DETAIL_TITLE);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_detail_vh, LAYOUT_READER_ITEM_DETAIL_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_dialog_audio_book_voice, LAYOUT_READER_ITEM_DIALOG_AUDIO_BOOK_VOICE);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_review_detail_empty_vh, LAYOUT_READER_ITEM_REVIEW_DETAIL_EMPTY_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_review_empty_vh, LAYOUT_READER_ITEM_REVIEW_EMPTY_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_review_vh, LAYOUT_READER_ITEM_REVIEW_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_item_title_vh, LAYOUT_READER_ITEM_TITLE_VH);
    LAYOUT_IDS_MAP.put(R.layout.reader_last_book_recommend_item, LAYOUT_READER_LAST_BOOK_RECOMMEND_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_last_page_activity, LAYOUT_READER_LAST_PAGE_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_book_voice_list, LAYOUT_READER_LAYOUT_ITEM_BOOK_VOICE_LIST);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_manage_voice_list, LAYOUT_READER_LAYOUT_ITEM_MANAGE_VOICE_LIST);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_mine_voice_book, LAYOUT_READER_LAYOUT_ITEM_MINE_VOICE_BOOK);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_page_finish_recomment, LAYOUT_READER_LAYOUT_ITEM_PAGE_FINISH_RECOMMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_voice_book_shelf, LAYOUT_READER_LAYOUT_ITEM_VOICE_BOOK_SHELF);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_item_voice_search_result, LAYOUT_READER_LAYOUT_ITEM_VOICE_SEARCH_RESULT);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_noise_detection, LAYOUT_READER_LAYOUT_NOISE_DETECTION);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_page_finish_recomment, LAYOUT_READER_LAYOUT_PAGE_FINISH_RECOMMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_layout_voice_search_key_word_item, LAYOUT_READER_LAYOUT_VOICE_SEARCH_KEY_WORD_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_left_widget_menu_view, LAYOUT_READER_LEFT_WIDGET_MENU_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_book_activity, LAYOUT_READER_LOCAL_BOOK_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_book_fragment, LAYOUT_READER_LOCAL_BOOK_FRAGMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_book_menu, LAYOUT_READER_LOCAL_BOOK_MENU);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_bottom_progress, LAYOUT_READER_LOCAL_BOTTOM_PROGRESS);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_more_bg_layout, LAYOUT_READER_LOCAL_MORE_BG_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_local_setting_more_layout, LAYOUT_READER_LOCAL_SETTING_MORE_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_lrc_item, LAYOUT_READER_LRC_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_more_bg_item, LAYOUT_READER_MORE_BG_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_more_bg_layout, LAYOUT_READER_MORE_BG_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_ai_voice_item, LAYOUT_READER_MY_AI_VOICE_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_audio_download_empty, LAYOUT_READER_MY_AUDIO_DOWNLOAD_EMPTY);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_audio_download_end, LAYOUT_READER_MY_AUDIO_DOWNLOAD_END);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_audio_download_ing, LAYOUT_READER_MY_AUDIO_DOWNLOAD_ING);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_download_activity, LAYOUT_READER_MY_DOWNLOAD_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_download_audio_chapter_item, LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_download_audio_chapter_pop, LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_my_download_manager_pop, LAYOUT_READER_MY_DOWNLOAD_MANAGER_POP);
    // Index 101, the first handled by buildThirdGroupBinding; every put from here to the end of
    // the block carries an index from 101 to 139.
    LAYOUT_IDS_MAP.put(R.layout.reader_no_ad_tips, LAYOUT_READER_NO_AD_TIPS);
    LAYOUT_IDS_MAP.put(R.layout.reader_paragraph_review, LAYOUT_READER_PARAGRAPH_REVIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_paragraph_review_list, LAYOUT_READER_PARAGRAPH_REVIEW_LIST);
    LAYOUT_IDS_MAP.put(R.layout.reader_paragraph_review_list_input, LAYOUT_READER_PARAGRAPH_REVIEW_LIST_INPUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_play_this_page, LAYOUT_READER_PLAY_THIS_PAGE);
    LAYOUT_IDS_MAP.put(R.layout.reader_pop_share_voice_bottom, LAYOUT_READER_POP_SHARE_VOICE_BOTTOM);
    LAYOUT_IDS_MAP.put(R.layout.reader_protect_eye, LAYOUT_READER_PROTECT_EYE);
    LAYOUT_IDS_MAP.put(R.layout.reader_pull_mark, LAYOUT_READER_PULL_MARK);
    LAYOUT_IDS_MAP.put(R.layout.reader_pureness_fragment, LAYOUT_READER_PURENESS_FRAGMENT);
    LAYOUT_IDS_MAP.put(R.layout.reader_quit_book_adapter, LAYOUT_READER_QUIT_BOOK_ADAPTER);
    LAYOUT_IDS_MAP.put(R.layout.reader_quit_pop, LAYOUT_READER_QUIT_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_re_name_audio_pop, LAYOUT_READER_RE_NAME_AUDIO_POP);
    LAYOUT_IDS_MAP.put(R.layout.reader_re_review_popup, LAYOUT_READER_RE_REVIEW_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_recommend_tag, LAYOUT_READER_RECOMMEND_TAG);
    LAYOUT_IDS_MAP.put(R.layout.reader_renewal_vip_tip_view, LAYOUT_READER_RENEWAL_VIP_TIP_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_bottom_popup, LAYOUT_READER_REVIEW_BOTTOM_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_detail_header, LAYOUT_READER_REVIEW_DETAIL_HEADER);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_detail_input, LAYOUT_READER_REVIEW_DETAIL_INPUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_feedback_popup, LAYOUT_READER_REVIEW_FEEDBACK_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_header, LAYOUT_READER_REVIEW_HEADER);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_input, LAYOUT_READER_REVIEW_INPUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_list_input, LAYOUT_READER_REVIEW_LIST_INPUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_publish_popup, LAYOUT_READER_REVIEW_PUBLISH_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_report_popup, LAYOUT_READER_REVIEW_REPORT_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_review_shield_popup, LAYOUT_READER_REVIEW_SHIELD_POPUP);
    LAYOUT_IDS_MAP.put(R.layout.reader_right_menu_view, LAYOUT_READER_RIGHT_MENU_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_right_menu_view_new, LAYOUT_READER_RIGHT_MENU_VIEW_NEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_setting_more_layout, LAYOUT_READER_SETTING_MORE_LAYOUT);
    LAYOUT_IDS_MAP.put(R.layout.reader_share_activity, LAYOUT_READER_SHARE_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_step_chapter_tip, LAYOUT_READER_STEP_CHAPTER_TIP);
    LAYOUT_IDS_MAP.put(R.layout.reader_study_share_activity, LAYOUT_READER_STUDY_SHARE_ACTIVITY);
    LAYOUT_IDS_MAP.put(R.layout.reader_temp_setting_item, LAYOUT_READER_TEMP_SETTING_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_ting_book_guess_like_item, LAYOUT_READER_TING_BOOK_GUESS_LIKE_ITEM);
    LAYOUT_IDS_MAP.put(R.layout.reader_view_gold_task, LAYOUT_READER_VIEW_GOLD_TASK);
    LAYOUT_IDS_MAP.put(R.layout.reader_view_review_expand_text, LAYOUT_READER_VIEW_REVIEW_EXPAND_TEXT);
    LAYOUT_IDS_MAP.put(R.layout.reader_vip_card, LAYOUT_READER_VIP_CARD);
    LAYOUT_IDS_MAP.put(R.layout.reader_voice_customize_pop_view, LAYOUT_READER_VOICE_CUSTOMIZE_POP_VIEW);
    LAYOUT_IDS_MAP.put(R.layout.reader_wx_submit_pop, LAYOUT_READER_WX_SUBMIT_POP);
    // Index 139 is the last put, so for any resource id found in this map the group index computed
    // in getDataBinder is at most 138 / 50 = 2.
    LAYOUT_IDS_MAP.put(R.layout.view_star_score, LAYOUT_VIEW_STAR_SCORE);
  }

  /**
   * Entry point for a single inflated root view. It gets its result in three steps: resource id to
   * local index, local index to builder by block of 50, and tag check plus construction inside the
   * builder. Unknown layouts give null; a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, such as a layout from
    // another module, and the check below then falls through to return null, which is how this
    // mapper declines layouts it does not own.
    int localizedLayoutId = LAYOUT_IDS_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A layout of this module whose root view has no tag cannot be matched to a binding class,
      // so this fails with a RuntimeException rather than returning null, which would look the
      // same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per builder method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked values for the grouping: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0,
      // index 51 gives 50 / 50 = 1, index 101 gives 100 / 50 = 2 and index 139 gives 138 / 50 = 2.
      // Integer division truncates, so each block covers exactly 50 consecutive indexes and no
      // index reaches two builders.
      if(groupIndex == 0) {
        // Indexes 1 to 50; the tag is passed along so the builder can compare it with the exact
        // string it expects for that index.
        return buildFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      if(groupIndex == 1) {
        // Indexes 51 to 100.
        return buildSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
      if(groupIndex == 2) {
        // Indexes 101 to 150, of which 101 to 139 are in use.
        return buildThirdGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the resource id is not in LAYOUT_IDS_MAP, or when the group index is 3 or more;
    // null reports that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id, using the same strings
   * that the builder cases compare against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the value this method uses for an unknown tag, without
    // touching the map.
    if (tag == null) {
      return 0;
    }
    // Only exact keys match: "layout/reader_vip_card_0" yields R.layout.reader_vip_card, while
    // "layout/reader_vip_card" without the _0 suffix, or a tag from another module, yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of Integer to int, which would throw NullPointerException
    // on a missing key; unknown tags therefore come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup. SparseArray.get returns null
   * for keys never put, so any id outside 0 to 49 gives null, while 0 gives "_all" and 49 gives
   * "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with fresh mapper instances on every call; nothing is cached between
   * calls. Returning these mappers lets the data binding library reach the layouts and properties
   * of the listed modules and libraries through the same lookup.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of adds that follow, so the list never has to
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The first entry is the data binding library's own base-adapters mapper; the other eight
    // belong to modules and libraries this module depends on. Each is built with its no-argument
    // constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zalroro.ad.yzz.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_tts.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for indexes 101 to 139. It relies on getDataBinder having already rejected a
   * null tag; because every comparison puts the string literal first, a null or non-String tag
   * simply fails to match and reaches the IllegalArgumentException instead of a
   * NullPointerException. An index with no case here, for example 50, falls out of the switch and
   * returns null.
   */
  public final ViewDataBinding buildThirdGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the index constants, so the switch runs on the local index, not on the
    // resource id.
    switch(localizedLayoutId) {
      // Pattern used by every case in the three builders: the tag must equal "layout/" plus the
      // layout name plus "_0" exactly; on a match the binding class for that layout is constructed
      // with the component and root view, and any other tag raises an IllegalArgumentException
      // whose message ends with the tag actually received.
      case  LAYOUT_READER_NO_AD_TIPS: {
        if ("layout/reader_no_ad_tips_0".equals(tag)) {
          return new ReaderNoAdTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_no_ad_tips is invalid. Received: " + tag);
      }
      // Index 102 gives 101 / 50 = 2, so this case must stay in the third builder. The tag check
      // is exact, not a prefix test: "layout/reader_paragraph_review_list_0" does not match here
      // even though it starts with this layout's name.
      case  LAYOUT_READER_PARAGRAPH_REVIEW: {
        if ("layout/reader_paragraph_review_0".equals(tag)) {
          return new ReaderParagraphReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_paragraph_review is invalid. Received: " + tag);
      }
      // reader_paragraph_review_list (103) and reader_paragraph_review_list_input (104) have
      // distinct tags, and each case accepts only its own string, so a tag from one layout paired
      // with the other's index is rejected.
      case  LAYOUT_READER_PARAGRAPH_REVIEW_LIST: {
        if ("layout/reader_paragraph_review_list_0".equals(tag)) {
          return new ReaderParagraphReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_paragraph_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_PARAGRAPH_REVIEW_LIST_INPUT: {
        if ("layout/reader_paragraph_review_list_input_0".equals(tag)) {
          return new ReaderParagraphReviewListInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_paragraph_review_list_input is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_PLAY_THIS_PAGE: {
        if ("layout/reader_play_this_page_0".equals(tag)) {
          return new ReaderPlayThisPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_play_this_page is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_POP_SHARE_VOICE_BOTTOM: {
        if ("layout/reader_pop_share_voice_bottom_0".equals(tag)) {
          return new ReaderPopShareVoiceBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_pop_share_voice_bottom is invalid. Received: " + tag);
      }
      // Index 107 gives 106 / 50 = 2, third builder.
      case  LAYOUT_READER_PROTECT_EYE: {
        if ("layout/reader_protect_eye_0".equals(tag)) {
          return new ReaderProtectEyeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_protect_eye is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_PULL_MARK: {
        if ("layout/reader_pull_mark_0".equals(tag)) {
          return new ReaderPullMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_pull_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_PURENESS_FRAGMENT: {
        if ("layout/reader_pureness_fragment_0".equals(tag)) {
          return new ReaderPurenessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_pureness_fragment is invalid. Received: " + tag);
      }
      // A mismatched tag here, for example "layout/reader_quit_pop_0" paired with index 110,
      // throws with a message naming reader_quit_book_adapter and ending in "Received:
      // layout/reader_quit_pop_0", which shows both sides of the mismatch.
      case  LAYOUT_READER_QUIT_BOOK_ADAPTER: {
        if ("layout/reader_quit_book_adapter_0".equals(tag)) {
          return new ReaderQuitBookAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_quit_book_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_QUIT_POP: {
        if ("layout/reader_quit_pop_0".equals(tag)) {
          return new ReaderQuitPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_quit_pop is invalid. Received: " + tag);
      }
      // reader_re_name_audio_pop (112) and reader_re_review_popup (113) share the prefix
      // "reader_re_", but equals compares whole strings, so neither tag can satisfy the other's
      // case.
      case  LAYOUT_READER_RE_NAME_AUDIO_POP: {
        if ("layout/reader_re_name_audio_pop_0".equals(tag)) {
          return new ReaderReNameAudioPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_re_name_audio_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_RE_REVIEW_POPUP: {
        if ("layout/reader_re_review_popup_0".equals(tag)) {
          return new ReaderReReviewPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_re_review_popup is invalid. Received: " + tag);
      }
      // Index 114 gives 113 / 50 = 2.
      case  LAYOUT_READER_RECOMMEND_TAG: {
        if ("layout/reader_recommend_tag_0".equals(tag)) {
          return new ReaderRecommendTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_recommend_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_RENEWAL_VIP_TIP_VIEW: {
        if ("layout/reader_renewal_vip_tip_view_0".equals(tag)) {
          return new ReaderRenewalVipTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_renewal_vip_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_BOTTOM_POPUP: {
        if ("layout/reader_review_bottom_popup_0".equals(tag)) {
          return new ReaderReviewBottomPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_bottom_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_DETAIL_HEADER: {
        if ("layout/reader_review_detail_header_0".equals(tag)) {
          return new ReaderReviewDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_detail_header is invalid. Received: " + tag);
      }
      // reader_review_detail_input (118), reader_review_input (121) and reader_review_list_input
      // (122) are three separate layouts with three separate tags; only the exact one for each
      // index is accepted.
      case  LAYOUT_READER_REVIEW_DETAIL_INPUT: {
        if ("layout/reader_review_detail_input_0".equals(tag)) {
          return new ReaderReviewDetailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_detail_input is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_FEEDBACK_POPUP: {
        if ("layout/reader_review_feedback_popup_0".equals(tag)) {
          return new ReaderReviewFeedbackPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_feedback_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_HEADER: {
        if ("layout/reader_review_header_0".equals(tag)) {
          return new ReaderReviewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_header is invalid. Received: " + tag);
      }
      // Index 121 gives 120 / 50 = 2; its tag differs from the list-input tag only by the word
      // "list", which is enough for equals to reject one in place of the other.
      case  LAYOUT_READER_REVIEW_INPUT: {
        if ("layout/reader_review_input_0".equals(tag)) {
          return new ReaderReviewInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_input is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_LIST_INPUT: {
        if ("layout/reader_review_list_input_0".equals(tag)) {
          return new ReaderReviewListInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_list_input is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_PUBLISH_POPUP: {
        if ("layout/reader_review_publish_popup_0".equals(tag)) {
          return new ReaderReviewPublishPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_publish_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_REPORT_POPUP: {
        if ("layout/reader_review_report_popup_0".equals(tag)) {
          return new ReaderReviewReportPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_report_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_REVIEW_SHIELD_POPUP: {
        if ("layout/reader_review_shield_popup_0".equals(tag)) {
          return new ReaderReviewShieldPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_review_shield_popup is invalid. Received: " + tag);
      }
      // reader_right_menu_view (126) and reader_right_menu_view_new (127) build different binding
      // classes; "layout/reader_right_menu_view_0" does not match the _new case, because the
      // suffix sits before "_0".
      case  LAYOUT_READER_RIGHT_MENU_VIEW: {
        if ("layout/reader_right_menu_view_0".equals(tag)) {
          return new ReaderRightMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_right_menu_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_RIGHT_MENU_VIEW_NEW: {
        if ("layout/reader_right_menu_view_new_0".equals(tag)) {
          return new ReaderRightMenuViewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_right_menu_view_new is invalid. Received: " + tag);
      }
      // reader_setting_more_layout is index 128 in this builder, while
      // reader_local_setting_more_layout is index 89 in buildSecondGroupBinding; similar names do
      // not share a block.
      case  LAYOUT_READER_SETTING_MORE_LAYOUT: {
        if ("layout/reader_setting_more_layout_0".equals(tag)) {
          return new ReaderSettingMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_setting_more_layout is invalid. Received: " + tag);
      }
      // reader_share_activity (129) and reader_study_share_activity (131) are separate cases with
      // separate binding classes.
      case  LAYOUT_READER_SHARE_ACTIVITY: {
        if ("layout/reader_share_activity_0".equals(tag)) {
          return new ReaderShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_STEP_CHAPTER_TIP: {
        if ("layout/reader_step_chapter_tip_0".equals(tag)) {
          return new ReaderStepChapterTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_step_chapter_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_STUDY_SHARE_ACTIVITY: {
        if ("layout/reader_study_share_activity_0".equals(tag)) {
          return new ReaderStudyShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_study_share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_TEMP_SETTING_ITEM: {
        if ("layout/reader_temp_setting_item_0".equals(tag)) {
          return new ReaderTempSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_temp_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_TING_BOOK_GUESS_LIKE_ITEM: {
        if ("layout/reader_ting_book_guess_like_item_0".equals(tag)) {
          return new ReaderTingBookGuessLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_ting_book_guess_like_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_VIEW_GOLD_TASK: {
        if ("layout/reader_view_gold_task_0".equals(tag)) {
          return new ReaderViewGoldTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_view_gold_task is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_VIEW_REVIEW_EXPAND_TEXT: {
        if ("layout/reader_view_review_expand_text_0".equals(tag)) {
          return new ReaderViewReviewExpandTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_view_review_expand_text is invalid. Received: " + tag);
      }
      // Index 136 gives 135 / 50 = 2; a request for R.layout.reader_vip_card reaches exactly this
      // case.
      case  LAYOUT_READER_VIP_CARD: {
        if ("layout/reader_vip_card_0".equals(tag)) {
          return new ReaderVipCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_vip_card is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_VOICE_CUSTOMIZE_POP_VIEW: {
        if ("layout/reader_voice_customize_pop_view_0".equals(tag)) {
          return new ReaderVoiceCustomizePopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_voice_customize_pop_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_WX_SUBMIT_POP: {
        if ("layout/reader_wx_submit_pop_0".equals(tag)) {
          return new ReaderWxSubmitPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_wx_submit_pop is invalid. Received: " + tag);
      }
      // Index 139, the last case of the last builder; 138 / 50 = 2.
      case  LAYOUT_VIEW_STAR_SCORE: {
        if ("layout/view_star_score_0".equals(tag)) {
          return new ViewStarScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_star_score is invalid. Received: " + tag);
      }
    }
    // Reached for any index outside the cases above. getDataBinder never sends such an index here,
    // since the blocks do not overlap, but a direct call with an index such as 50 gets null.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 100 under the same tag rules as the other builders; an index
   * outside that range, for example 101, matches no case and returns null.
   */
  public final ViewDataBinding buildSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 gives 50 / 50 = 1, the first case of this builder.
      case  LAYOUT_READER_DETAIL_HEADER: {
        if ("layout/reader_detail_header_0".equals(tag)) {
          return new ReaderDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DIALOG_AUDIO_UNLOCK: {
        if ("layout/reader_dialog_audio_unlock_0".equals(tag)) {
          return new ReaderDialogAudioUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_dialog_audio_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DIALOG_BOOK_CHAPTER_LIST: {
        if ("layout/reader_dialog_book_chapter_list_0".equals(tag)) {
          return new ReaderDialogBookChapterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_dialog_book_chapter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DIALOG_EXPERIENCE_VIP_LAYOUT: {
        if ("layout/reader_dialog_experience_vip_layout_0".equals(tag)) {
          return new ReaderDialogExperienceVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_dialog_experience_vip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DIALOG_REWARD_JLB: {
        if ("layout/reader_dialog_reward_jlb_0".equals(tag)) {
          return new ReaderDialogRewardJlbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_dialog_reward_jlb is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DIALOG_VIP_RENEW_LAYOUT: {
        if ("layout/reader_dialog_vip_renew_layout_0".equals(tag)) {
          return new ReaderDialogVipRenewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_dialog_vip_renew_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ERROR_AI_VOICE_BOTTOM_POP: {
        if ("layout/reader_error_ai_voice_bottom_pop_0".equals(tag)) {
          return new ReaderErrorAiVoiceBottomPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_error_ai_voice_bottom_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_EXPERIENCE_VIP_VIEW: {
        if ("layout/reader_experience_vip_view_0".equals(tag)) {
          return new ReaderExperienceVipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_experience_vip_view is invalid. Received: " + tag);
      }
      // Index 59 for reader_fragment_book_detail; the activity layout with a similar name is index
      // 8 and is handled in buildFirstGroupBinding with its own tag.
      case  LAYOUT_READER_FRAGMENT_BOOK_DETAIL: {
        if ("layout/reader_fragment_book_detail_0".equals(tag)) {
          return new ReaderFragmentBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_fragment_book_detail is invalid. Received: " + tag);
      }
      // reader_fragment_short_story (60) here and reader_activity_short_story (12) in the first
      // builder are distinct layouts; a tag from one never satisfies the other's case.
      case  LAYOUT_READER_FRAGMENT_SHORT_STORY: {
        if ("layout/reader_fragment_short_story_0".equals(tag)) {
          return new ReaderFragmentShortStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_fragment_short_story is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_GOLD_EXCHANGE_VIP_POP: {
        if ("layout/reader_gold_exchange_vip_pop_0".equals(tag)) {
          return new ReaderGoldExchangeVipPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_gold_exchange_vip_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_CHAPTER_PARAGRAPH_COMMENT_HEAD: {
        if ("layout/reader_item_chapter_paragraph_comment_head_0".equals(tag)) {
          return new ReaderItemChapterParagraphCommentHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_chapter_paragraph_comment_head is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_COMMENT_DIALOG_MORE_TITLE: {
        if ("layout/reader_item_comment_dialog_more_title_0".equals(tag)) {
          return new ReaderItemCommentDialogMoreTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_comment_dialog_more_title is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_DETAIL_MAIN: {
        if ("layout/reader_item_detail_main_0".equals(tag)) {
          return new ReaderItemDetailMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_detail_main is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_DETAIL_TITLE: {
        if ("layout/reader_item_detail_title_0".equals(tag)) {
          return new ReaderItemDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_DETAIL_VH: {
        if ("layout/reader_item_detail_vh_0".equals(tag)) {
          return new ReaderItemDetailVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_detail_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_DIALOG_AUDIO_BOOK_VOICE: {
        if ("layout/reader_item_dialog_audio_book_voice_0".equals(tag)) {
          return new ReaderItemDialogAudioBookVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_dialog_audio_book_voice is invalid. Received: " + tag);
      }
      // reader_item_review_detail_empty_vh (68) and reader_item_review_empty_vh (69) differ only
      // by "detail_"; the exact comparison keeps them apart.
      case  LAYOUT_READER_ITEM_REVIEW_DETAIL_EMPTY_VH: {
        if ("layout/reader_item_review_detail_empty_vh_0".equals(tag)) {
          return new ReaderItemReviewDetailEmptyVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_review_detail_empty_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_REVIEW_EMPTY_VH: {
        if ("layout/reader_item_review_empty_vh_0".equals(tag)) {
          return new ReaderItemReviewEmptyVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_review_empty_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_REVIEW_VH: {
        if ("layout/reader_item_review_vh_0".equals(tag)) {
          return new ReaderItemReviewVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_review_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ITEM_TITLE_VH: {
        if ("layout/reader_item_title_vh_0".equals(tag)) {
          return new ReaderItemTitleVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_item_title_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAST_BOOK_RECOMMEND_ITEM: {
        if ("layout/reader_last_book_recommend_item_0".equals(tag)) {
          return new ReaderLastBookRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_last_book_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAST_PAGE_ACTIVITY: {
        if ("layout/reader_last_page_activity_0".equals(tag)) {
          return new ReaderLastPageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_last_page_activity is invalid. Received: " + tag);
      }
      // Index 74 gives 73 / 50 = 1, second builder.
      case  LAYOUT_READER_LAYOUT_ITEM_BOOK_VOICE_LIST: {
        if ("layout/reader_layout_item_book_voice_list_0".equals(tag)) {
          return new ReaderLayoutItemBookVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_book_voice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_ITEM_MANAGE_VOICE_LIST: {
        if ("layout/reader_layout_item_manage_voice_list_0".equals(tag)) {
          return new ReaderLayoutItemManageVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_manage_voice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_ITEM_MINE_VOICE_BOOK: {
        if ("layout/reader_layout_item_mine_voice_book_0".equals(tag)) {
          return new ReaderLayoutItemMineVoiceBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_mine_voice_book is invalid. Received: " + tag);
      }
      // reader_layout_item_page_finish_recomment (77) and reader_layout_page_finish_recomment (81)
      // are two layouts; the name spelling is part of the tag, so it must stay identical here, in
      // the map put and in InnerLayoutIdLookup.
      case  LAYOUT_READER_LAYOUT_ITEM_PAGE_FINISH_RECOMMENT: {
        if ("layout/reader_layout_item_page_finish_recomment_0".equals(tag)) {
          return new ReaderLayoutItemPageFinishRecommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_page_finish_recomment is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_ITEM_VOICE_BOOK_SHELF: {
        if ("layout/reader_layout_item_voice_book_shelf_0".equals(tag)) {
          return new ReaderLayoutItemVoiceBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_voice_book_shelf is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_ITEM_VOICE_SEARCH_RESULT: {
        if ("layout/reader_layout_item_voice_search_result_0".equals(tag)) {
          return new ReaderLayoutItemVoiceSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_item_voice_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_NOISE_DETECTION: {
        if ("layout/reader_layout_noise_detection_0".equals(tag)) {
          return new ReaderLayoutNoiseDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_noise_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_PAGE_FINISH_RECOMMENT: {
        if ("layout/reader_layout_page_finish_recomment_0".equals(tag)) {
          return new ReaderLayoutPageFinishRecommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_page_finish_recomment is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LAYOUT_VOICE_SEARCH_KEY_WORD_ITEM: {
        if ("layout/reader_layout_voice_search_key_word_item_0".equals(tag)) {
          return new ReaderLayoutVoiceSearchKeyWordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_layout_voice_search_key_word_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LEFT_WIDGET_MENU_VIEW: {
        if ("layout/reader_left_widget_menu_view_0".equals(tag)) {
          return new ReaderLeftWidgetMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_left_widget_menu_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LOCAL_BOOK_ACTIVITY: {
        if ("layout/reader_local_book_activity_0".equals(tag)) {
          return new ReaderLocalBookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_book_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LOCAL_BOOK_FRAGMENT: {
        if ("layout/reader_local_book_fragment_0".equals(tag)) {
          return new ReaderLocalBookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_book_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LOCAL_BOOK_MENU: {
        if ("layout/reader_local_book_menu_0".equals(tag)) {
          return new ReaderLocalBookMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_book_menu is invalid. Received: " + tag);
      }
      // reader_local_bottom_progress is index 87 here, while reader_bottom_progress is index 25 in
      // the first builder.
      case  LAYOUT_READER_LOCAL_BOTTOM_PROGRESS: {
        if ("layout/reader_local_bottom_progress_0".equals(tag)) {
          return new ReaderLocalBottomProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_bottom_progress is invalid. Received: " + tag);
      }
      // reader_local_more_bg_layout (88), reader_more_bg_item (91) and reader_more_bg_layout (92)
      // are three cases with three tags and three binding classes.
      case  LAYOUT_READER_LOCAL_MORE_BG_LAYOUT: {
        if ("layout/reader_local_more_bg_layout_0".equals(tag)) {
          return new ReaderLocalMoreBgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_more_bg_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LOCAL_SETTING_MORE_LAYOUT: {
        if ("layout/reader_local_setting_more_layout_0".equals(tag)) {
          return new ReaderLocalSettingMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_local_setting_more_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_LRC_ITEM: {
        if ("layout/reader_lrc_item_0".equals(tag)) {
          return new ReaderLrcItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_lrc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MORE_BG_ITEM: {
        if ("layout/reader_more_bg_item_0".equals(tag)) {
          return new ReaderMoreBgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_more_bg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MORE_BG_LAYOUT: {
        if ("layout/reader_more_bg_layout_0".equals(tag)) {
          return new ReaderMoreBgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_more_bg_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_AI_VOICE_ITEM: {
        if ("layout/reader_my_ai_voice_item_0".equals(tag)) {
          return new ReaderMyAiVoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_ai_voice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_AUDIO_DOWNLOAD_EMPTY: {
        if ("layout/reader_my_audio_download_empty_0".equals(tag)) {
          return new ReaderMyAudioDownloadEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_audio_download_empty is invalid. Received: " + tag);
      }
      // reader_my_audio_download_empty (94), _end (95) and _ing (96) differ only in the last word
      // before "_0", and each case checks its own full string.
      case  LAYOUT_READER_MY_AUDIO_DOWNLOAD_END: {
        if ("layout/reader_my_audio_download_end_0".equals(tag)) {
          return new ReaderMyAudioDownloadEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_audio_download_end is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_AUDIO_DOWNLOAD_ING: {
        if ("layout/reader_my_audio_download_ing_0".equals(tag)) {
          return new ReaderMyAudioDownloadIngBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_audio_download_ing is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_DOWNLOAD_ACTIVITY: {
        if ("layout/reader_my_download_activity_0".equals(tag)) {
          return new ReaderMyDownloadActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_download_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_ITEM: {
        if ("layout/reader_my_download_audio_chapter_item_0".equals(tag)) {
          return new ReaderMyDownloadAudioChapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_download_audio_chapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_MY_DOWNLOAD_AUDIO_CHAPTER_POP: {
        if ("layout/reader_my_download_audio_chapter_pop_0".equals(tag)) {
          return new ReaderMyDownloadAudioChapterPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_download_audio_chapter_pop is invalid. Received: " + tag);
      }
      // Index 100, the last case of this builder, since 99 / 50 = 1 while 101 would move to the
      // third.
      case  LAYOUT_READER_MY_DOWNLOAD_MANAGER_POP: {
        if ("layout/reader_my_download_manager_pop_0".equals(tag)) {
          return new ReaderMyDownloadManagerPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_my_download_manager_pop is invalid. Received: " + tag);
      }
    }
    // Reached for any index with no case above; null means this builder has no binding for it.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for any resource id not in LAYOUT_IDS_MAP, and throws when a known layout's
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejects a null or empty array before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; a resource id that was never put gives 0 and skips
    // straight to null.
    int localizedLayoutId = LAYOUT_IDS_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout whose first view lacks a tag fails with RuntimeException, as in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null even for a known
    // layout with a tagged first view; no binding is constructed by it.
    return null;
  }

  /**
   * Builds bindings for indexes 1 to 50 under the same tag rules as the other builders; an index
   * such as 51 matches no case and returns null.
   */
  public final ViewDataBinding buildFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 1, the lowest in use; (1 - 1) / 50 = 0.
      case  LAYOUT_ADAPTER_VOICE_TITLE_LAYOUT: {
        if ("layout/adapter_voice_title_layout_0".equals(tag)) {
          return new AdapterVoiceTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_voice_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RANK_PARENT: {
        if ("layout/fragment_rank_parent_0".equals(tag)) {
          return new FragmentRankParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_READ_OPERATE_LAYOUT: {
        if ("layout/read_operate_layout_0".equals(tag)) {
          return new ReadOperateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_operate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTION_GIVE_VIP_TIP_VIEW: {
        if ("layout/reader_action_give_vip_tip_view_0".equals(tag)) {
          return new ReaderActionGiveVipTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_action_give_vip_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_AUDIO_CHAPTER_DOWNLOAD: {
        if ("layout/reader_activity_audio_chapter_download_0".equals(tag)) {
          return new ReaderActivityAudioChapterDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_audio_chapter_download is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_AUDIO_READER_NEW: {
        if ("layout/reader_activity_audio_reader_new_0".equals(tag)) {
          return new ReaderActivityAudioReaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_audio_reader_new is invalid. Received: " + tag);
      }
      // Index 8 for reader_activity_book_detail; the fragment layout with a similar name is index
      // 59 in the second builder.
      case  LAYOUT_READER_ACTIVITY_BOOK_DETAIL: {
        if ("layout/reader_activity_book_detail_0".equals(tag)) {
          return new ReaderActivityBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_BOOK_REVIEW: {
        if ("layout/reader_activity_book_review_0".equals(tag)) {
          return new ReaderActivityBookReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_book_review is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_CHAPTER_REPORT: {
        if ("layout/reader_activity_chapter_report_0".equals(tag)) {
          return new ReaderActivityChapterReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_chapter_report is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_REVIEW_DETAIL: {
        if ("layout/reader_activity_review_detail_0".equals(tag)) {
          return new ReaderActivityReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_review_detail is invalid. Received: " + tag);
      }
      // Index 12 gives 11 / 50 = 0, first builder.
      case  LAYOUT_READER_ACTIVITY_SHORT_STORY: {
        if ("layout/reader_activity_short_story_0".equals(tag)) {
          return new ReaderActivityShortStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_short_story is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_ACTIVITY_VOICE_TRIAL_LISTEN: {
        if ("layout/reader_activity_voice_trial_listen_0".equals(tag)) {
          return new ReaderActivityVoiceTrialListenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_activity_voice_trial_listen is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AD_VIEW_LAYOUT: {
        if ("layout/reader_ad_view_layout_0".equals(tag)) {
          return new ReaderAdViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_ad_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AI_VOICE_FINNISH_POP: {
        if ("layout/reader_ai_voice_finnish_pop_0".equals(tag)) {
          return new ReaderAiVoiceFinnishPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_ai_voice_finnish_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AUDIO_DOWNLOAD_CHAPTER_ITEM: {
        if ("layout/reader_audio_download_chapter_item_0".equals(tag)) {
          return new ReaderAudioDownloadChapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_audio_download_chapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AUDIO_DOWNLOAD_FOLDER_ITEM: {
        if ("layout/reader_audio_download_folder_item_0".equals(tag)) {
          return new ReaderAudioDownloadFolderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_audio_download_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AUDIO_EDIT_POP: {
        if ("layout/reader_audio_edit_pop_0".equals(tag)) {
          return new ReaderAudioEditPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_audio_edit_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_AUDIO_VOICE_CODE_ITEM: {
        if ("layout/reader_audio_voice_code_item_0".equals(tag)) {
          return new ReaderAudioVoiceCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_audio_voice_code_item is invalid. Received: " + tag);
      }
      // reader_book_activity (20) here and reader_local_book_activity (84) in the second builder
      // build different binding classes.
      case  LAYOUT_READER_BOOK_ACTIVITY: {
        if ("layout/reader_book_activity_0".equals(tag)) {
          return new ReaderBookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_book_activity is invalid. Received: " + tag);
      }
      // reader_book_detail_vh (21) here and reader_item_detail_vh (66) in the second builder are
      // separate layouts with separate tags.
      case  LAYOUT_READER_BOOK_DETAIL_VH: {
        if ("layout/reader_book_detail_vh_0".equals(tag)) {
          return new ReaderBookDetailVhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_book_detail_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_BOOK_FRAGMENT: {
        if ("layout/reader_book_fragment_0".equals(tag)) {
          return new ReaderBookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_book_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_BOOK_MENU_NEW: {
        if ("layout/reader_book_menu_new_0".equals(tag)) {
          return new ReaderBookMenuNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_book_menu_new is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_BOTTOM_POP_READER_COVER: {
        if ("layout/reader_bottom_pop_reader_cover_0".equals(tag)) {
          return new ReaderBottomPopReaderCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_bottom_pop_reader_cover is invalid. Received: " + tag);
      }
      // Index 25 for reader_bottom_progress; reader_local_bottom_progress is index 87 and lives in
      // the second builder.
      case  LAYOUT_READER_BOTTOM_PROGRESS: {
        if ("layout/reader_bottom_progress_0".equals(tag)) {
          return new ReaderBottomProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_bottom_progress is invalid. Received: " + tag);
      }
      // The tag literal spells the layout name exactly as the layout is named, so renaming the
      // layout requires changing this string, the map put and the InnerLayoutIdLookup key
      // together, or the real tag stops matching.
      case  LAYOUT_READER_BOUGTH_CARD_ITEM: {
        if ("layout/reader_bougth_card_item_0".equals(tag)) {
          return new ReaderBougthCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_bougth_card_item is invalid. Received: " + tag);
      }
      // reader_chapter_bought_pop_view (27) and reader_chapter_bought_view (28) differ only by
      // "pop_", and each case accepts only its own full string.
      case  LAYOUT_READER_CHAPTER_BOUGHT_POP_VIEW: {
        if ("layout/reader_chapter_bought_pop_view_0".equals(tag)) {
          return new ReaderChapterBoughtPopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_bought_pop_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_BOUGHT_VIEW: {
        if ("layout/reader_chapter_bought_view_0".equals(tag)) {
          return new ReaderChapterBoughtViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_bought_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_AD_BANNER_VIEW_LAYOUT: {
        if ("layout/reader_chapter_end_ad_banner_view_layout_0".equals(tag)) {
          return new ReaderChapterEndAdBannerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_ad_banner_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_BOOK_ITEM: {
        if ("layout/reader_chapter_end_book_item_0".equals(tag)) {
          return new ReaderChapterEndBookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_book_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_COMMENT: {
        if ("layout/reader_chapter_end_comment_0".equals(tag)) {
          return new ReaderChapterEndCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_LIST_RECOMMEND: {
        if ("layout/reader_chapter_end_list_recommend_0".equals(tag)) {
          return new ReaderChapterEndListRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_list_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_ONE_COMMEND: {
        if ("layout/reader_chapter_end_one_commend_0".equals(tag)) {
          return new ReaderChapterEndOneCommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_one_commend is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_RECOMMEND_NEW: {
        if ("layout/reader_chapter_end_recommend_new_0".equals(tag)) {
          return new ReaderChapterEndRecommendNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_recommend_new is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_END_RECOMMEND_VIEW_LAYOUT: {
        if ("layout/reader_chapter_end_recommend_view_layout_0".equals(tag)) {
          return new ReaderChapterEndRecommendViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_end_recommend_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_LIST_ADAPTER: {
        if ("layout/reader_chapter_list_adapter_0".equals(tag)) {
          return new ReaderChapterListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_list_adapter is invalid. Received: " + tag);
      }
      // reader_chapter_review (37) and reader_chapter_review_list (38):
      // "layout/reader_chapter_review_list_0" does not equal this case's string, so the prefix
      // overlap cannot cause a wrong binding.
      case  LAYOUT_READER_CHAPTER_REVIEW: {
        if ("layout/reader_chapter_review_0".equals(tag)) {
          return new ReaderChapterReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_review is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHAPTER_REVIEW_LIST: {
        if ("layout/reader_chapter_review_list_0".equals(tag)) {
          return new ReaderChapterReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_chapter_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CHOOSE_SHARE_WAY_POP: {
        if ("layout/reader_choose_share_way_pop_0".equals(tag)) {
          return new ReaderChooseShareWayPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_choose_share_way_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CLOSE_CE_RECOMMEND_POPUP: {
        if ("layout/reader_close_ce_recommend_popup_0".equals(tag)) {
          return new ReaderCloseCeRecommendPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_close_ce_recommend_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_COMING_SOON_POP: {
        if ("layout/reader_coming_soon_pop_0".equals(tag)) {
          return new ReaderComingSoonPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_coming_soon_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_COMMENT_TIP_POP_VIEW: {
        if ("layout/reader_comment_tip_pop_view_0".equals(tag)) {
          return new ReaderCommentTipPopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_comment_tip_pop_view is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_COMPLETE_NAME_AUDIO_POP: {
        if ("layout/reader_complete_name_audio_pop_0".equals(tag)) {
          return new ReaderCompleteNameAudioPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_complete_name_audio_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_CREATE_VOICE_ASK_POP: {
        if ("layout/reader_create_voice_ask_pop_0".equals(tag)) {
          return new ReaderCreateVoiceAskPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_create_voice_ask_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DEL_AUDIO_POP: {
        if ("layout/reader_del_audio_pop_0".equals(tag)) {
          return new ReaderDelAudioPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_del_audio_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DETAIL_BOTTOM: {
        if ("layout/reader_detail_bottom_0".equals(tag)) {
          return new ReaderDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_bottom is invalid. Received: " + tag);
      }
      // Index 47 gives 46 / 50 = 0; the four detail-card layouts occupy 47 to 50 and all stay in
      // this builder.
      case  LAYOUT_READER_DETAIL_CARD_1: {
        if ("layout/reader_detail_card_1_0".equals(tag)) {
          return new ReaderDetailCard1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_card_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DETAIL_CARD_2: {
        if ("layout/reader_detail_card_2_0".equals(tag)) {
          return new ReaderDetailCard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_card_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_READER_DETAIL_CARD_3: {
        if ("layout/reader_detail_card_3_0".equals(tag)) {
          return new ReaderDetailCard3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_card_3 is invalid. Received: " + tag);
      }
      // Index 50, the last case of the first block, since 49 / 50 = 0.
      case  LAYOUT_READER_DETAIL_CARD_4: {
        if ("layout/reader_detail_card_4_0".equals(tag)) {
          return new ReaderDetailCard4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reader_detail_card_4 is invalid. Received: " + tag);
      }
    }
    // Reached for any index with no case above; null means this builder has no binding for it.
    return null;
  }

  /**
   * Maps binding-property ids 0 to 49 to property names for convertBrIdToString; filled once in
   * its static initializer and only read afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 50 matches the keys 0 to 49 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 maps to "_all", the data binding library's name for the id that stands for every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "View");
      sKeys.put(2, "adBannerListener");
      sKeys.put(3, "adCEBListener");
      sKeys.put(4, "adInsertListener");
      sKeys.put(5, "adapter");
      sKeys.put(6, "adapterR");
      sKeys.put(7, "adapterTag");
      sKeys.put(8, "bgAdapter");
      sKeys.put(9, "bgColor");
      sKeys.put(10, "bgItemDecoration");
      sKeys.put(11, "bgLM");
      sKeys.put(12, "bookCover");
      sKeys.put(13, "chapterSBCListener");
      sKeys.put(14, "chapterTitle");
      sKeys.put(15, "click");
      sKeys.put(16, "cs");
      sKeys.put(17, "defaultPageClickListener");
      sKeys.put(18, "detailFragment");
      sKeys.put(19, "edtChangeListener");
      sKeys.put(20, "goldString");
      sKeys.put(21, "isContinue");
      sKeys.put(22, "itemData");
      sKeys.put(23, "itemDecoration");
      sKeys.put(24, "itemPresenter");
      sKeys.put(25, "lastScrollListener");
      sKeys.put(26, "layoutManagerR");
      sKeys.put(27, "layoutManagerTag");
      sKeys.put(28, "lightSBCListener");
      sKeys.put(29, "likeAnimListener");
      sKeys.put(30, "mRecyclerViewItemShowListener");
      sKeys.put(31, "maxLength");
      sKeys.put(32, "nestedScrollListener");
      sKeys.put(33, "onScrollListener");
      sKeys.put(34, "rMenuListener");
      sKeys.put(35, "rankParentAdapter");
      sKeys.put(36, "rankParentVm");
      sKeys.put(37, "readerHelper");
      sKeys.put(38, "recommendListener");
      sKeys.put(39, "refreshListener");
      sKeys.put(40, "resIdHotIcon");
      sKeys.put(41, "resultAdapter");
      sKeys.put(42, "resultLM");
      sKeys.put(43, "snapHelper");
      sKeys.put(44, "starListener");
      sKeys.put(45, "storyFragment");
      sKeys.put(46, "storyScrollListener");
      sKeys.put(47, "textChangeListener");
      sKeys.put(48, "vipString");
      // 49 is the highest key, so convertBrIdToString(50) returns null.
      sKeys.put(49, "vm");
    }
  }

  /**
   * Tag-string to resource-id table behind getLayoutId. Its keys are the same strings the builder
   * cases compare against, so a round trip holds: "layout/reader_vip_card_0" gives
   * R.layout.reader_vip_card, LAYOUT_IDS_MAP gives 136, (136 - 1) / 50 = 2 selects
   * buildThirdGroupBinding, and its case accepts that same string.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 139 up to a 256-slot table with a resize threshold of
     * 192 at the default 0.75 load factor, so the entries below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Values use this module's fully qualified R; keys must keep the "layout/" prefix and "_0"
      // suffix exactly as written, or getLayoutId returns 0 for the real tag.
      sKeys.put("layout/adapter_voice_title_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.adapter_voice_title_layout);
      sKeys.put("layout/fragment_rank_parent_0", com.zennora.reader.jinshu.module_reader.R.layout.fragment_rank_parent);
      sKeys.put("layout/read_operate_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.read_operate_layout);
      sKeys.put("layout/reader_action_give_vip_tip_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_action_give_vip_tip_view);
      sKeys.put("layout/reader_activity_audio_chapter_download_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_audio_chapter_download);
      sKeys.put("layout/reader_activity_audio_reader_new_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_audio_reader_new);
      sKeys.put("layout/reader_activity_book_detail_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_book_detail);
      sKeys.put("layout/reader_activity_book_review_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_book_review);
      sKeys.put("layout/reader_activity_chapter_report_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_chapter_report);
      sKeys.put("layout/reader_activity_review_detail_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_review_detail);
      sKeys.put("layout/reader_activity_short_story_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_short_story);
      sKeys.put("layout/reader_activity_voice_trial_listen_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_activity_voice_trial_listen);
      sKeys.put("layout/reader_ad_view_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_ad_view_layout);
      sKeys.put("layout/reader_ai_voice_finnish_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_ai_voice_finnish_pop);
      sKeys.put("layout/reader_audio_download_chapter_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_audio_download_chapter_item);
      sKeys.put("layout/reader_audio_download_folder_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_audio_download_folder_item);
      sKeys.put("layout/reader_audio_edit_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_audio_edit_pop);
      sKeys.put("layout/reader_audio_voice_code_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_audio_voice_code_item);
      sKeys.put("layout/reader_book_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_book_activity);
      sKeys.put("layout/reader_book_detail_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_book_detail_vh);
      sKeys.put("layout/reader_book_fragment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_book_fragment);
      sKeys.put("layout/reader_book_menu_new_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_book_menu_new);
      sKeys.put("layout/reader_bottom_pop_reader_cover_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_bottom_pop_reader_cover);
      sKeys.put("layout/reader_bottom_progress_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_bottom_progress);
      sKeys.put("layout/reader_bougth_card_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_bougth_card_item);
      sKeys.put("layout/reader_chapter_bought_pop_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_bought_pop_view);
      sKeys.put("layout/reader_chapter_bought_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_bought_view);
      sKeys.put("layout/reader_chapter_end_ad_banner_view_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_ad_banner_view_layout);
      sKeys.put("layout/reader_chapter_end_book_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_book_item);
      sKeys.put("layout/reader_chapter_end_comment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_comment);
      sKeys.put("layout/reader_chapter_end_list_recommend_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_list_recommend);
      sKeys.put("layout/reader_chapter_end_one_commend_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_one_commend);
      sKeys.put("layout/reader_chapter_end_recommend_new_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_recommend_new);
      sKeys.put("layout/reader_chapter_end_recommend_view_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_end_recommend_view_layout);
      sKeys.put("layout/reader_chapter_list_adapter_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_list_adapter);
      sKeys.put("layout/reader_chapter_review_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_review);
      sKeys.put("layout/reader_chapter_review_list_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_chapter_review_list);
      sKeys.put("layout/reader_choose_share_way_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_choose_share_way_pop);
      sKeys.put("layout/reader_close_ce_recommend_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_close_ce_recommend_popup);
      sKeys.put("layout/reader_coming_soon_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_coming_soon_pop);
      sKeys.put("layout/reader_comment_tip_pop_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_comment_tip_pop_view);
      sKeys.put("layout/reader_complete_name_audio_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_complete_name_audio_pop);
      sKeys.put("layout/reader_create_voice_ask_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_create_voice_ask_pop);
      sKeys.put("layout/reader_del_audio_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_del_audio_pop);
      sKeys.put("layout/reader_detail_bottom_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_bottom);
      sKeys.put("layout/reader_detail_card_1_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_card_1);
      sKeys.put("layout/reader_detail_card_2_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_card_2);
      sKeys.put("layout/reader_detail_card_3_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_card_3);
      sKeys.put("layout/reader_detail_card_4_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_card_4);
      // Entries follow the same order as the LAYOUT_IDS_MAP puts, so this key pairs with index 51,
      // the first of the second builder.
      sKeys.put("layout/reader_detail_header_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_detail_header);
      sKeys.put("layout/reader_dialog_audio_unlock_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_dialog_audio_unlock);
      sKeys.put("layout/reader_dialog_book_chapter_list_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_dialog_book_chapter_list);
      sKeys.put("layout/reader_dialog_experience_vip_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_dialog_experience_vip_layout);
      sKeys.put("layout/reader_dialog_reward_jlb_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_dialog_reward_jlb);
      sKeys.put("layout/reader_dialog_vip_renew_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_dialog_vip_renew_layout);
      sKeys.put("layout/reader_error_ai_voice_bottom_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_error_ai_voice_bottom_pop);
      sKeys.put("layout/reader_experience_vip_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_experience_vip_view);
      sKeys.put("layout/reader_fragment_book_detail_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_fragment_book_detail);
      sKeys.put("layout/reader_fragment_short_story_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_fragment_short_story);
      sKeys.put("layout/reader_gold_exchange_vip_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_gold_exchange_vip_pop);
      sKeys.put("layout/reader_item_chapter_paragraph_comment_head_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_chapter_paragraph_comment_head);
      sKeys.put("layout/reader_item_comment_dialog_more_title_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_comment_dialog_more_title);
      sKeys.put("layout/reader_item_detail_main_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_detail_main);
      sKeys.put("layout/reader_item_detail_title_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_detail_title);
      sKeys.put("layout/reader_item_detail_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_detail_vh);
      sKeys.put("layout/reader_item_dialog_audio_book_voice_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_dialog_audio_book_voice);
      sKeys.put("layout/reader_item_review_detail_empty_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_review_detail_empty_vh);
      sKeys.put("layout/reader_item_review_empty_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_review_empty_vh);
      sKeys.put("layout/reader_item_review_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_review_vh);
      sKeys.put("layout/reader_item_title_vh_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_item_title_vh);
      sKeys.put("layout/reader_last_book_recommend_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_last_book_recommend_item);
      sKeys.put("layout/reader_last_page_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_last_page_activity);
      sKeys.put("layout/reader_layout_item_book_voice_list_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_book_voice_list);
      sKeys.put("layout/reader_layout_item_manage_voice_list_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_manage_voice_list);
      sKeys.put("layout/reader_layout_item_mine_voice_book_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_mine_voice_book);
      sKeys.put("layout/reader_layout_item_page_finish_recomment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_page_finish_recomment);
      sKeys.put("layout/reader_layout_item_voice_book_shelf_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_voice_book_shelf);
      sKeys.put("layout/reader_layout_item_voice_search_result_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_item_voice_search_result);
      sKeys.put("layout/reader_layout_noise_detection_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_noise_detection);
      sKeys.put("layout/reader_layout_page_finish_recomment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_page_finish_recomment);
      sKeys.put("layout/reader_layout_voice_search_key_word_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_layout_voice_search_key_word_item);
      sKeys.put("layout/reader_left_widget_menu_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_left_widget_menu_view);
      sKeys.put("layout/reader_local_book_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_book_activity);
      sKeys.put("layout/reader_local_book_fragment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_book_fragment);
      sKeys.put("layout/reader_local_book_menu_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_book_menu);
      sKeys.put("layout/reader_local_bottom_progress_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_bottom_progress);
      sKeys.put("layout/reader_local_more_bg_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_more_bg_layout);
      sKeys.put("layout/reader_local_setting_more_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_local_setting_more_layout);
      sKeys.put("layout/reader_lrc_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_lrc_item);
      sKeys.put("layout/reader_more_bg_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_more_bg_item);
      sKeys.put("layout/reader_more_bg_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_more_bg_layout);
      sKeys.put("layout/reader_my_ai_voice_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_ai_voice_item);
      sKeys.put("layout/reader_my_audio_download_empty_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_audio_download_empty);
      sKeys.put("layout/reader_my_audio_download_end_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_audio_download_end);
      sKeys.put("layout/reader_my_audio_download_ing_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_audio_download_ing);
      sKeys.put("layout/reader_my_download_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_download_activity);
      sKeys.put("layout/reader_my_download_audio_chapter_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_download_audio_chapter_item);
      sKeys.put("layout/reader_my_download_audio_chapter_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_download_audio_chapter_pop);
      sKeys.put("layout/reader_my_download_manager_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_my_download_manager_pop);
      // Pairs with index 101, the first layout handled by buildThirdGroupBinding.
      sKeys.put("layout/reader_no_ad_tips_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_no_ad_tips);
      sKeys.put("layout/reader_paragraph_review_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_paragraph_review);
      sKeys.put("layout/reader_paragraph_review_list_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_paragraph_review_list);
      sKeys.put("layout/reader_paragraph_review_list_input_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_paragraph_review_list_input);
      sKeys.put("layout/reader_play_this_page_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_play_this_page);
      sKeys.put("layout/reader_pop_share_voice_bottom_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_pop_share_voice_bottom);
      sKeys.put("layout/reader_protect_eye_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_protect_eye);
      sKeys.put("layout/reader_pull_mark_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_pull_mark);
      sKeys.put("layout/reader_pureness_fragment_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_pureness_fragment);
      sKeys.put("layout/reader_quit_book_adapter_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_quit_book_adapter);
      sKeys.put("layout/reader_quit_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_quit_pop);
      sKeys.put("layout/reader_re_name_audio_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_re_name_audio_pop);
      sKeys.put("layout/reader_re_review_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_re_review_popup);
      sKeys.put("layout/reader_recommend_tag_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_recommend_tag);
      sKeys.put("layout/reader_renewal_vip_tip_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_renewal_vip_tip_view);
      sKeys.put("layout/reader_review_bottom_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_bottom_popup);
      sKeys.put("layout/reader_review_detail_header_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_detail_header);
      sKeys.put("layout/reader_review_detail_input_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_detail_input);
      sKeys.put("layout/reader_review_feedback_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_feedback_popup);
      sKeys.put("layout/reader_review_header_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_header);
      sKeys.put("layout/reader_review_input_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_input);
      sKeys.put("layout/reader_review_list_input_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_list_input);
      sKeys.put("layout/reader_review_publish_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_publish_popup);
      sKeys.put("layout/reader_review_report_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_report_popup);
      sKeys.put("layout/reader_review_shield_popup_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_review_shield_popup);
      sKeys.put("layout/reader_right_menu_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_right_menu_view);
      sKeys.put("layout/reader_right_menu_view_new_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_right_menu_view_new);
      sKeys.put("layout/reader_setting_more_layout_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_setting_more_layout);
      sKeys.put("layout/reader_share_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_share_activity);
      sKeys.put("layout/reader_step_chapter_tip_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_step_chapter_tip);
      sKeys.put("layout/reader_study_share_activity_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_study_share_activity);
      sKeys.put("layout/reader_temp_setting_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_temp_setting_item);
      sKeys.put("layout/reader_ting_book_guess_like_item_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_ting_book_guess_like_item);
      sKeys.put("layout/reader_view_gold_task_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_view_gold_task);
      sKeys.put("layout/reader_view_review_expand_text_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_view_review_expand_text);
      sKeys.put("layout/reader_vip_card_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_vip_card);
      sKeys.put("layout/reader_voice_customize_pop_view_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_voice_customize_pop_view);
      sKeys.put("layout/reader_wx_submit_pop_0", com.zennora.reader.jinshu.module_reader.R.layout.reader_wx_submit_pop);
      // Pairs with index 139, the last put in LAYOUT_IDS_MAP and the last case of the third
      // builder.
      sKeys.put("layout/view_star_score_0", com.zennora.reader.jinshu.module_reader.R.layout.view_star_score);
    }
  }
}

/*
 * Resolves Android layout resource ids and root-view tags to this app's data-binding classes. A
 * static SparseIntArray turns each listed R.layout id into a dense internal id from 1 to 283.
 * getDataBinder(View) then requires a tag on the root view, picks one of six switch helpers by
 * bucket of 50 ids, and builds the matching BindingImpl only when the tag is exactly
 * layout/<layout name>_0. getLayoutId runs the other way, from tag to R.layout id, through a
 * HashMap in a nested class. All tables are static and written only during class initialization;
 * instances hold no state.
 */
package com.lanbera.cutedogbot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.databinding.ActivityAboutUsBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityAccountCancellBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityAllProblemBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityAutoRechargeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityBannerViewBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityBehaviorSettingBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityBullfightBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityChatGptBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityChatGptDetailBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityCheckRobotStatusBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityCommunityDetailBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityCommunityHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityCommunitySearchBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityConnectLoonaWifiBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityControlIntranetBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityControlRemoteNewBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityControlToOpenBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityDanceNewhomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityDebugBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityDefinedBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityEncyclopediaBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityFaceHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityFirstGuideBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGameballBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGptSettingBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGptgameCreateBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGraphicalProgramBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGraphicalProgramHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGuideAnimationBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGuideShareBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityGuideTakePhotoBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityHelpStepFiveBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityHelpSupportBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityHelpVideoteachBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityImagePreviewBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityInitiativeListenBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityInnerWorldBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLogCatBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoginBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonaNetworkPermissionBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonaProblemBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonaVisionBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityMessageCenterBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityMyGptGameBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNetworkEnvironmentDiagnosisBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewBullfightBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewPersonalCenterBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewPhotoRecordBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityPermissionListBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityPersonalInfoEditBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityPhotoPreviewBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityPrivacyBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityProblemVideodetailsBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityPublishBlogBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRestoreFactorySettingsBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRobotCalibrationBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRobotImuBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRobotNetworkingBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySearchResultBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySearchServiceBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySearchServiceResultBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySelectProgramBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySetRobotWifiBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySettingBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySettingRobotinfoBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySkillHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySolutionBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySplashBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivitySubTitleVideoPlayBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityTcpConnectBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityTcpPingBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityTestDebugAllBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityTestUseBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityUpdatepwdBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityVideoEditBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityVideoPlayBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityWebViewBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityWriteOpinionBindingImpl;
import com.lanbera.cutedogbot.databinding.AuthenticationDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.AutoRechargeItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.AutoRechargeItemBindingImpl;
import com.lanbera.cutedogbot.databinding.AutoRechargeSettingBindingImpl;
import com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBindingImpl;
import com.lanbera.cutedogbot.databinding.AutoRechargeWheelItemBindingImpl;
import com.lanbera.cutedogbot.databinding.BaseSteerWheel2BindingImpl;
import com.lanbera.cutedogbot.databinding.BaseSteerWheelBindingImpl;
import com.lanbera.cutedogbot.databinding.BaseTemplatePopuBindingImpl;
import com.lanbera.cutedogbot.databinding.BaseTitleDeviceBindingImpl;
import com.lanbera.cutedogbot.databinding.CheckLoonaWifiDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogChildItemBindingImpl;
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.CnLoonaWifiHelpDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.CommunityShareDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.ConnectLoonaLoadingBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogAlertBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogBaseCommonBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogBaseListviewBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogBaseNoButtonCommonBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogBirthdayBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogCentertextBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogChatgptHelpBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogCommonBaseDiyHastitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogCommonNoTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogCommonTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogConfirmCancellBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogConnectBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogControlShareBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogDanceTips2BindingImpl;
import com.lanbera.cutedogbot.databinding.DialogDanceTipsBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogDraggableProgressBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogFaceLoadingBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogOsPromptBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogPhotoPreviesBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogRenameBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogScrawlBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogTopDrawableNoTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogTopDrawableTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogTopDrawableTopTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogTopIconBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogUpdateBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogWithTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.EncyclopediaItemBindingImpl;
import com.lanbera.cutedogbot.databinding.ForgetpwdActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentActionselect2BindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentAnserbookBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentCommentBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentCommentEditBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentDangongBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentInnerWoldBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentInnerwoldGameBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentMagicBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentMedalBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentPersonalCommunityBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentPersonaldiyBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentPlusskillBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentSettingAccountBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentSettingRobotBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentSettingSystemBindingImpl;
import com.lanbera.cutedogbot.databinding.GptImageDetailDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.GuardianActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideAnimationBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideTingzhilingBottomItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideVoiceDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.HeadQuizAnswerBindingImpl;
import com.lanbera.cutedogbot.databinding.HomeWifiConnectDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.IncludeGameListBindingImpl;
import com.lanbera.cutedogbot.databinding.InitiativeListenBannerItemBindingImpl;
import com.lanbera.cutedogbot.databinding.InnerworldRecordDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.InputWifiNameDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemAction2BindingImpl;
import com.lanbera.cutedogbot.databinding.ItemActionSelectBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemAssistBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemChatGptDetailsBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemExpandBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemGptGameClassifyBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemHomeTypeOneBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemHomeTypeTwoBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemInnerworldSkillBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemMyGptGameBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemMyGptGameMoreBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemPermissionListBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemPhotoBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemPopuBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemProblemBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemProblemTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemProgramhomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemRechargeBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemSaveBannerBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemSearchServiceTxtBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemSearchServiceVideoBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemSelectProgramhomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemSettingFeaturesBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemTakephotoHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemTemplatePhotoBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemTheaterBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemTouchmomentBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemUsehelp2BindingImpl;
import com.lanbera.cutedogbot.databinding.ItemUsehelpBindingImpl;
import com.lanbera.cutedogbot.databinding.ItemVideoTeachBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutCommonEdittextBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutNotLoginBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutPasswordEdittextBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutSteeringWheel2BindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutSteeringWheelBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutVerificationCodeEdittextBindingImpl;
import com.lanbera.cutedogbot.databinding.LocalPermisstionDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaCenterMyInfoBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaCenterOtherInfoBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem3BindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem4BindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItemBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaLexLanageItemBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaNetworkPermissionItemBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaTimbreItemBindingImpl;
import com.lanbera.cutedogbot.databinding.MainActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.MedalDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.MedalItemBindingImpl;
import com.lanbera.cutedogbot.databinding.NewDialogBaseNoButtonCommonBindingImpl;
import com.lanbera.cutedogbot.databinding.NewDialogCommonBaseDiyHastitleBindingImpl;
import com.lanbera.cutedogbot.databinding.NewDialogCommonNoTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.NewSubtitleDiyContentviewDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.PersonalCenterCommunityItemBindingImpl;
import com.lanbera.cutedogbot.databinding.PersonalCenterMyInfoBindingImpl;
import com.lanbera.cutedogbot.databinding.PersonalCenterOtherInfoBindingImpl;
import com.lanbera.cutedogbot.databinding.PersonalDiyItemBindingImpl;
import com.lanbera.cutedogbot.databinding.ProgramCreateBindingImpl;
import com.lanbera.cutedogbot.databinding.ProgramProgressBindingImpl;
import com.lanbera.cutedogbot.databinding.RechargeHelpDialogChildItemBindingImpl;
import com.lanbera.cutedogbot.databinding.RegisterActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.RegisterSelectAgeBindingImpl;
import com.lanbera.cutedogbot.databinding.RegisterSelectServerBindingImpl;
import com.lanbera.cutedogbot.databinding.RegisterSelectServerItemBindingImpl;
import com.lanbera.cutedogbot.databinding.RemoteBannerDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.RemoteExitLoonaDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.ReportDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.ReportDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.SettingFaceLoonaNameItemBindingImpl;
import com.lanbera.cutedogbot.databinding.SoundDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.SubtitleDiyContentviewDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.TitlebarSearchServicesBindingImpl;
import com.lanbera.cutedogbot.databinding.UnbingLoonaDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityAiTakeGuideBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonaDiyactivityBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonaMediaActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityLoonasBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityMain2BindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityMyCommunityBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityMyGptBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewGuideAnimationBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityNewHelpAndSupportBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRunPathPlanningDemoBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityRunpathPlanningBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityTranslucentFlutterBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityVideoControlIntranetBindingImpl;
import com.lanbera.cutedogbot.databinding.ActivityVoiceCommandBindingImpl;
import com.lanbera.cutedogbot.databinding.AiAdapterItem1BindingImpl;
import com.lanbera.cutedogbot.databinding.AiAdapterItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.AiAdapterItem4BindingImpl;
import com.lanbera.cutedogbot.databinding.AppsAdapterItem1BindingImpl;
import com.lanbera.cutedogbot.databinding.AppsAdapterItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.AppsAdapterItem3BindingImpl;
import com.lanbera.cutedogbot.databinding.ConnectLoonaListDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.ConnectLoonaListItemBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogNewBaseCommonBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogNewCommonTitleBindingImpl;
import com.lanbera.cutedogbot.databinding.DialogNotFindLoonaBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentAiBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentAppsBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentHomeBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentQuestBindingImpl;
import com.lanbera.cutedogbot.databinding.FragmentSettingBindingImpl;
import com.lanbera.cutedogbot.databinding.GptListenItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GptListenOpenDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideLookFaceItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem1BindingImpl;
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.GuideSettingNameItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideStepItem1BindingImpl;
import com.lanbera.cutedogbot.databinding.GuideTouchHeadItemBindingImpl;
import com.lanbera.cutedogbot.databinding.GuideVoiceItemBindingImpl;
import com.lanbera.cutedogbot.databinding.HomeGuideOstipsLayoutBindingImpl;
import com.lanbera.cutedogbot.databinding.HomeTabItemBindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutCommonEdittext2BindingImpl;
import com.lanbera.cutedogbot.databinding.LayoutPasswordEdittext2BindingImpl;
import com.lanbera.cutedogbot.databinding.LoonaWifiDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.LoonasWifiListItemBindingImpl;
import com.lanbera.cutedogbot.databinding.MedalOverlayItemBindingImpl;
import com.lanbera.cutedogbot.databinding.MedalPeidaiDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.NewDiyContentviewDialogBindingImpl;
import com.lanbera.cutedogbot.databinding.SettingLoonaNameDialogItemBindingImpl;
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem2BindingImpl;
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem3BindingImpl;
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem4BindingImpl;
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields: each method reads only the static tables, so instances are
 * interchangeable. Keeping one layout working needs four entries to agree: its LAYOUT_ constant,
 * its put in INTERNAL_LAYOUT_ID_LOOKUP, a case carrying its tag literal in the helper that (id -
 * 1) / 50 selects, and a key with the same literal in InnerLayoutIdLookup. Without the case,
 * getDataBinder returns null or throws on the tag; without the map key, getLayoutId returns 0 for
 * that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 283 with no gaps or repeats. The value decides which helper
   * handles a layout, through (id - 1) / 50, so renumbering an id must move its case to the
   * matching helper.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Id 2 gives (2 - 1) / 50 = 0, so activity_account_cancell is built in
   * internalGetViewDataBinding0. The put and the case label both read this constant, so they move
   * together when its value changes; only the case's position among the helpers does not follow by
   * itself.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELL = 2;

  /**
   * Id 3 for activity_all_problem, bucket 0. Its tag in helper 0 is layout/activity_all_problem_0,
   * spelled like the layout file and not like this constant.
   */
  private static final int LAYOUT_ACTIVITYALLPROBLEM = 3;

  private static final int LAYOUT_ACTIVITYAUTORECHARGE = 4;

  /**
   * Id 5; (5 - 1) / 50 = 0. Every id from 1 to 50 shares that quotient, so all of them sit in one
   * switch.
   */
  private static final int LAYOUT_ACTIVITYBANNERVIEW = 5;

  private static final int LAYOUT_ACTIVITYBEHAVIORSETTING = 6;

  private static final int LAYOUT_ACTIVITYBULLFIGHT = 7;

  private static final int LAYOUT_ACTIVITYCHATGPT = 8;

  private static final int LAYOUT_ACTIVITYCHATGPTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCHECKROBOTSTATUS = 10;

  private static final int LAYOUT_ACTIVITYCOMMUNITYDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCOMMUNITYHOME = 12;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYCONNECTLOONAWIFI = 14;

  private static final int LAYOUT_ACTIVITYCONTROLINTRANET = 15;

  private static final int LAYOUT_ACTIVITYCONTROLREMOTENEW = 16;

  private static final int LAYOUT_ACTIVITYCONTROLTOOPEN = 17;

  private static final int LAYOUT_ACTIVITYDANCENEWHOME = 18;

  private static final int LAYOUT_ACTIVITYDEBUG = 19;

  private static final int LAYOUT_ACTIVITYDEFINED = 20;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIA = 21;

  private static final int LAYOUT_ACTIVITYFACEHOME = 22;

  private static final int LAYOUT_ACTIVITYFIRSTGUIDE = 23;

  private static final int LAYOUT_ACTIVITYGAMEBALL = 24;

  /**
   * Declared ahead of the constant valued 25 although it holds 26. Only values matter to
   * SparseIntArray and to switch labels, and both 25 and 26 give (id - 1) / 50 = 0, so the pair
   * lives in helper 0 whichever way the declarations are ordered.
   */
  private static final int LAYOUT_ACTIVITYGPTGAMECREATE = 26;

  /**
   * Id 25. The static block puts activity_gpt_setting before activity_gptgame_create and helper 0
   * lists its case first, so those two lists follow the values even where the declarations here do
   * not.
   */
  private static final int LAYOUT_ACTIVITYGPTSETTING = 25;

  private static final int LAYOUT_ACTIVITYGRAPHICALPROGRAM = 27;

  private static final int LAYOUT_ACTIVITYGRAPHICALPROGRAMHOME = 28;

  /**
   * Id 29 for activity_guide_animation. The layouts guide_animation (141) and
   * activity_new_guide_animation (232) have ids of their own and resolve in helpers 2 and 4, since
   * (141 - 1) / 50 = 2 and (232 - 1) / 50 = 4; each has its own binding class and tag.
   */
  private static final int LAYOUT_ACTIVITYGUIDEANIMATION = 29;

  private static final int LAYOUT_ACTIVITYGUIDESHARE = 30;

  private static final int LAYOUT_ACTIVITYGUIDETAKEPHOTO = 31;

  private static final int LAYOUT_ACTIVITYHELPSTEPFIVE = 32;

  /**
   * Id 33 for activity_help_support. activity_new_help_and_support is a separate layout at 234,
   * which (234 - 1) / 50 = 4 sends to helper 4.
   */
  private static final int LAYOUT_ACTIVITYHELPSUPPORT = 33;

  private static final int LAYOUT_ACTIVITYHELPVIDEOTEACH = 34;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 35;

  private static final int LAYOUT_ACTIVITYINITIATIVELISTEN = 36;

  private static final int LAYOUT_ACTIVITYINNERWORLD = 37;

  /**
   * Id 38 for activity_log_cat; (38 - 1) / 50 = 0. The layout name splits log and cat with an
   * underscore that the constant drops.
   */
  private static final int LAYOUT_ACTIVITYLOGCAT = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYLOONANETWORKPERMISSION = 40;

  private static final int LAYOUT_ACTIVITYLOONAPROBLEM = 41;

  private static final int LAYOUT_ACTIVITYLOONAVISION = 42;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 43;

  /**
   * Id 44 for activity_my_gpt_game, in helper 0. activity_my_gpt, a shorter name, is another
   * layout at 231 in helper 4, and item_my_gpt_game at 159 is in helper 3.
   */
  private static final int LAYOUT_ACTIVITYMYGPTGAME = 44;

  private static final int LAYOUT_ACTIVITYNETWORKENVIRONMENTDIAGNOSIS = 45;

  private static final int LAYOUT_ACTIVITYNEWBULLFIGHT = 46;

  private static final int LAYOUT_ACTIVITYNEWPERSONALCENTER = 47;

  private static final int LAYOUT_ACTIVITYNEWPHOTORECORD = 48;

  private static final int LAYOUT_ACTIVITYPERMISSIONLIST = 49;

  /**
   * Id 50. Trace of a renumbering: set this to 51 and the put and case label follow, but
   * getDataBinder then computes 50 / 50 = 1 and calls helper 1, whose case 51 is
   * activity_photo_preview. A personal-info-edit root then fails that tag check and throws
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYPERSONALINFOEDIT = 50;

  /**
   * Id 51 opens internalGetViewDataBinding1, which serves 51 through 100, so
   * activity_photo_preview's case sits in helper 1 even though this layout neighbours
   * activity_personal_info_edit in every list.
   */
  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 51;

  private static final int LAYOUT_ACTIVITYPRIVACY = 52;

  private static final int LAYOUT_ACTIVITYPROBLEMVIDEODETAILS = 53;

  private static final int LAYOUT_ACTIVITYPUBLISHBLOG = 54;

  private static final int LAYOUT_ACTIVITYRESTOREFACTORYSETTINGS = 55;

  private static final int LAYOUT_ACTIVITYROBOTCALIBRATION = 56;

  private static final int LAYOUT_ACTIVITYROBOTIMU = 57;

  private static final int LAYOUT_ACTIVITYROBOTNETWORKING = 58;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 59;

  private static final int LAYOUT_ACTIVITYSEARCHSERVICE = 60;

  private static final int LAYOUT_ACTIVITYSEARCHSERVICERESULT = 61;

  private static final int LAYOUT_ACTIVITYSELECTPROGRAM = 62;

  private static final int LAYOUT_ACTIVITYSETROBOTWIFI = 63;

  /**
   * Id 64: (64 - 1) / 50 = 1, helper 1. fragment_setting (255) and fragment_setting_account,
   * fragment_setting_robot and fragment_setting_system (136, 137, 138) are separate layouts
   * resolved in helpers 5, 2, 2 and 2.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 64;

  private static final int LAYOUT_ACTIVITYSETTINGROBOTINFO = 65;

  private static final int LAYOUT_ACTIVITYSKILLHOME = 66;

  private static final int LAYOUT_ACTIVITYSOLUTION = 67;

  /**
   * Id 68 for activity_splash; (68 - 1) / 50 = 1, so its case is in helper 1, where the tag
   * layout/activity_splash_0 is compared.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 68;

  private static final int LAYOUT_ACTIVITYSUBTITLEVIDEOPLAY = 69;

  private static final int LAYOUT_ACTIVITYTCPCONNECT = 70;

  private static final int LAYOUT_ACTIVITYTCPPING = 71;

  private static final int LAYOUT_ACTIVITYTESTDEBUGALL = 72;

  private static final int LAYOUT_ACTIVITYTESTUSE = 73;

  /**
   * Id 74 for activity_updatepwd, helper 1. The layout name has no underscore between update and
   * pwd, so the tag is layout/activity_updatepwd_0.
   */
  private static final int LAYOUT_ACTIVITYUPDATEPWD = 74;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 75;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 76;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 77;

  private static final int LAYOUT_ACTIVITYWRITEOPINION = 78;

  private static final int LAYOUT_AUTHENTICATIONDIALOG = 79;

  private static final int LAYOUT_AUTORECHARGEITEM = 80;

  /**
   * Id 81. The digit in auto_recharge_item2 comes before the _0 suffix, giving the tag
   * layout/auto_recharge_item2_0. The plain auto_recharge_item at 80 uses
   * layout/auto_recharge_item_0, and neither tag passes the other's case.
   */
  private static final int LAYOUT_AUTORECHARGEITEM2 = 81;

  private static final int LAYOUT_AUTORECHARGESETTING = 82;

  private static final int LAYOUT_AUTORECHARGESWITCHITEM = 83;

  private static final int LAYOUT_AUTORECHARGEWHEELITEM = 84;

  private static final int LAYOUT_BASESTEERWHEEL = 85;

  /**
   * Id 86. base_steer_wheel2 here and layout_steering_wheel2 at 184 are distinct layouts with
   * distinct binding classes; 86 resolves in helper 1 and 184 in helper 3, since (184 - 1) / 50 =
   * 3.
   */
  private static final int LAYOUT_BASESTEERWHEEL2 = 86;

  private static final int LAYOUT_BASETEMPLATEPOPU = 87;

  private static final int LAYOUT_BASETITLEDEVICE = 88;

  /**
   * Id 89 for check_loona_wifi_dialog, (89 - 1) / 50 = 1. The related-sounding
   * cn_loona_wifi_help_dialog entries follow at 90 to 92 in the same helper.
   */
  private static final int LAYOUT_CHECKLOONAWIFIDIALOG = 89;

  private static final int LAYOUT_CNLOONAWIFIHELPDIALOGCHILDITEM = 90;

  private static final int LAYOUT_CNLOONAWIFIHELPDIALOGITEM = 91;

  private static final int LAYOUT_CNLOONAWIFIHELPDIALOGITEM2 = 92;

  private static final int LAYOUT_COMMUNITYSHAREDIALOG = 93;

  /**
   * Id 94 for connect_loona_loading, helper 1. connect_loona_list_dialog and
   * connect_loona_list_item are separate layouts at 246 and 247, both in helper 4.
   */
  private static final int LAYOUT_CONNECTLOONALOADING = 94;

  private static final int LAYOUT_DIALOGALERT = 95;

  private static final int LAYOUT_DIALOGBASECOMMON = 96;

  private static final int LAYOUT_DIALOGBASELISTVIEW = 97;

  /**
   * Id 98 gives bucket 1. new_dialog_base_no_button_common is a separate layout at 201, bucket 4,
   * so the two similarly named dialogs never share a helper or a tag.
   */
  private static final int LAYOUT_DIALOGBASENOBUTTONCOMMON = 98;

  private static final int LAYOUT_DIALOGBIRTHDAY = 99;

  /**
   * Id 100 closes helper 1: (100 - 1) / 50 = 1, and with 51 as its first id the helper holds
   * exactly 50 cases.
   */
  private static final int LAYOUT_DIALOGCENTERTEXT = 100;

  /**
   * Id 101 opens internalGetViewDataBinding2, since 100 / 50 = 2; that helper runs to item_action2
   * at 150.
   */
  private static final int LAYOUT_DIALOGCHATGPTHELP = 101;

  private static final int LAYOUT_DIALOGCOMMONBASEDIYHASTITLE = 102;

  private static final int LAYOUT_DIALOGCOMMONNOTITLE = 103;

  /**
   * Id 104 for dialog_common_title, helper 2. dialog_new_common_title is another layout at 249 in
   * helper 4, with its own tag.
   */
  private static final int LAYOUT_DIALOGCOMMONTITLE = 104;

  private static final int LAYOUT_DIALOGCONFIRMCANCELL = 105;

  private static final int LAYOUT_DIALOGCONNECT = 106;

  private static final int LAYOUT_DIALOGCONTROLSHARE = 107;

  private static final int LAYOUT_DIALOGDANCETIPS = 108;

  /**
   * Id 109. dialog_dance_tips (108) and dialog_dance_tips2 both fall in bucket 2, as 107 / 50 and
   * 108 / 50 are both 2, so the pair sits side by side in one helper; their tags differ only by
   * the 2 before _0.
   */
  private static final int LAYOUT_DIALOGDANCETIPS2 = 109;

  private static final int LAYOUT_DIALOGDRAGGABLEPROGRESS = 110;

  private static final int LAYOUT_DIALOGFACELOADING = 111;

  private static final int LAYOUT_DIALOGOSPROMPT = 112;

  private static final int LAYOUT_DIALOGPHOTOPREVIES = 113;

  private static final int LAYOUT_DIALOGRENAME = 114;

  private static final int LAYOUT_DIALOGSCRAWL = 115;

  private static final int LAYOUT_DIALOGTOPDRAWABLENOTITLE = 116;

  private static final int LAYOUT_DIALOGTOPDRAWABLETITLE = 117;

  private static final int LAYOUT_DIALOGTOPDRAWABLETOPTITLE = 118;

  private static final int LAYOUT_DIALOGTOPICON = 119;

  private static final int LAYOUT_DIALOGUPDATE = 120;

  private static final int LAYOUT_DIALOGWITHTITLE = 121;

  /**
   * Id 122 for encyclopedia_item, distinct from activity_encyclopedia at 21: the first resolves in
   * helper 2, the second in helper 0.
   */
  private static final int LAYOUT_ENCYCLOPEDIAITEM = 122;

  /**
   * Id 123 for forgetpwd_activity, which ends in activity rather than starting with it; its tag
   * keeps that order, layout/forgetpwd_activity_0.
   */
  private static final int LAYOUT_FORGETPWDACTIVITY = 123;

  /**
   * Id 124. The constant drops the underscore of fragment_actionselect2, but the tag compared in
   * helper 2 keeps the layout name as written: layout/fragment_actionselect2_0.
   */
  private static final int LAYOUT_FRAGMENTACTIONSELECT2 = 124;

  private static final int LAYOUT_FRAGMENTANSERBOOK = 125;

  private static final int LAYOUT_FRAGMENTCOMMENT = 126;

  private static final int LAYOUT_FRAGMENTCOMMENTEDIT = 127;

  private static final int LAYOUT_FRAGMENTDANGONG = 128;

  private static final int LAYOUT_FRAGMENTINNERWOLD = 129;

  /**
   * Id 130. The tag literals keep layout names exactly: fragment_inner_wold (129) has an
   * underscore inside that fragment_innerwold_game lacks, so the tags are
   * layout/fragment_inner_wold_0 and layout/fragment_innerwold_game_0 and must not be normalised
   * to one spelling.
   */
  private static final int LAYOUT_FRAGMENTINNERWOLDGAME = 130;

  private static final int LAYOUT_FRAGMENTMAGIC = 131;

  private static final int LAYOUT_FRAGMENTMEDAL = 132;

  private static final int LAYOUT_FRAGMENTPERSONALCOMMUNITY = 133;

  private static final int LAYOUT_FRAGMENTPERSONALDIY = 134;

  private static final int LAYOUT_FRAGMENTPLUSSKILL = 135;

  private static final int LAYOUT_FRAGMENTSETTINGACCOUNT = 136;

  private static final int LAYOUT_FRAGMENTSETTINGROBOT = 137;

  private static final int LAYOUT_FRAGMENTSETTINGSYSTEM = 138;

  private static final int LAYOUT_GPTIMAGEDETAILDIALOG = 139;

  /**
   * Id 140. guardian_activity puts activity at the end of the layout name; the tag follows the
   * name as written, layout/guardian_activity_0, and the case sits in helper 2.
   */
  private static final int LAYOUT_GUARDIANACTIVITY = 140;

  private static final int LAYOUT_GUIDEANIMATION = 141;

  private static final int LAYOUT_GUIDETINGZHILINGBOTTOMITEM = 142;

  private static final int LAYOUT_GUIDEVOICEDIALOG = 143;

  private static final int LAYOUT_HEADQUIZANSWER = 144;

  private static final int LAYOUT_HOMEWIFICONNECTDIALOG = 145;

  private static final int LAYOUT_INCLUDEGAMELIST = 146;

  private static final int LAYOUT_INITIATIVELISTENBANNERITEM = 147;

  private static final int LAYOUT_INNERWORLDRECORDDIALOGITEM = 148;

  private static final int LAYOUT_INPUTWIFINAMEDIALOG = 149;

  /**
   * Id 150 is the last id of helper 2, as (150 - 1) / 50 = 2, while item_action_select at 151
   * opens helper 3, so two item layouts of similar name are split across helpers by one number.
   */
  private static final int LAYOUT_ITEMACTION2 = 150;

  private static final int LAYOUT_ITEMACTIONSELECT = 151;

  private static final int LAYOUT_ITEMASSIST = 152;

  private static final int LAYOUT_ITEMCHATGPTDETAILS = 153;

  private static final int LAYOUT_ITEMEXPAND = 154;

  private static final int LAYOUT_ITEMGPTGAMECLASSIFY = 155;

  private static final int LAYOUT_ITEMHOMETYPEONE = 156;

  private static final int LAYOUT_ITEMHOMETYPETWO = 157;

  private static final int LAYOUT_ITEMINNERWORLDSKILL = 158;

  private static final int LAYOUT_ITEMMYGPTGAME = 159;

  private static final int LAYOUT_ITEMMYGPTGAMEMORE = 160;

  private static final int LAYOUT_ITEMPERMISSIONLIST = 161;

  private static final int LAYOUT_ITEMPHOTO = 162;

  private static final int LAYOUT_ITEMPOPU = 163;

  private static final int LAYOUT_ITEMPROBLEM = 164;

  private static final int LAYOUT_ITEMPROBLEMTITLE = 165;

  private static final int LAYOUT_ITEMPROGRAMHOME = 166;

  private static final int LAYOUT_ITEMRECHARGE = 167;

  private static final int LAYOUT_ITEMSAVEBANNER = 168;

  private static final int LAYOUT_ITEMSEARCHSERVICETXT = 169;

  private static final int LAYOUT_ITEMSEARCHSERVICEVIDEO = 170;

  private static final int LAYOUT_ITEMSELECTPROGRAMHOME = 171;

  private static final int LAYOUT_ITEMSETTINGFEATURES = 172;

  private static final int LAYOUT_ITEMTAKEPHOTOHOME = 173;

  private static final int LAYOUT_ITEMTEMPLATEPHOTO = 174;

  private static final int LAYOUT_ITEMTHEATER = 175;

  private static final int LAYOUT_ITEMTOUCHMOMENT = 176;

  private static final int LAYOUT_ITEMUSEHELP = 177;

  /**
   * Id 178. item_usehelp (177) and item_usehelp2 both give bucket 3, so both cases live in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMUSEHELP2 = 178;

  private static final int LAYOUT_ITEMVIDEOTEACH = 179;

  /**
   * Id 180 for layout_common_edittext; layout_common_edittext2 is a separate layout at 272, which
   * (272 - 1) / 50 = 5 sends to helper 5.
   */
  private static final int LAYOUT_LAYOUTCOMMONEDITTEXT = 180;

  private static final int LAYOUT_LAYOUTNOTLOGIN = 181;

  private static final int LAYOUT_LAYOUTPASSWORDEDITTEXT = 182;

  private static final int LAYOUT_LAYOUTSTEERINGWHEEL = 183;

  private static final int LAYOUT_LAYOUTSTEERINGWHEEL2 = 184;

  private static final int LAYOUT_LAYOUTVERIFICATIONCODEEDITTEXT = 185;

  private static final int LAYOUT_LOCALPERMISSTIONDIALOG = 186;

  /**
   * Id 187 for loona_center_my_info, helper 3. personal_center_my_info at 206 is another layout
   * with a similar role in its name, resolved in helper 4.
   */
  private static final int LAYOUT_LOONACENTERMYINFO = 187;

  private static final int LAYOUT_LOONACENTEROTHERINFO = 188;

  /**
   * Id 189 for loona_change_guide; its item layouts take 190 to 193, all in bucket 3 since (193 -
   * 1) / 50 = 3, so the whole group is handled by one helper.
   */
  private static final int LAYOUT_LOONACHANGEGUIDE = 189;

  private static final int LAYOUT_LOONACHANGEGUIDEITEM = 190;

  private static final int LAYOUT_LOONACHANGEGUIDEITEM2 = 191;

  private static final int LAYOUT_LOONACHANGEGUIDEITEM3 = 192;

  private static final int LAYOUT_LOONACHANGEGUIDEITEM4 = 193;

  private static final int LAYOUT_LOONALEXLANAGEITEM = 194;

  private static final int LAYOUT_LOONANETWORKPERMISSIONITEM = 195;

  private static final int LAYOUT_LOONASETTINGTIMBREDIALOG = 196;

  private static final int LAYOUT_LOONATIMBREITEM = 197;

  /**
   * Id 198 for main_activity. activity_main2 is a different layout at 229, in bucket 4 because
   * (229 - 1) / 50 = 4, with its own binding class.
   */
  private static final int LAYOUT_MAINACTIVITY = 198;

  private static final int LAYOUT_MEDALDIALOGITEM = 199;

  /**
   * Id 200 closes internalGetViewDataBinding3: (200 - 1) / 50 = 3, while 201 already gives 4.
   */
  private static final int LAYOUT_MEDALITEM = 200;

  /**
   * 201 is the first id of helper 4, which runs up to 250.
   */
  private static final int LAYOUT_NEWDIALOGBASENOBUTTONCOMMON = 201;

  /**
   * Id 202. new_dialog_common_base_diy_hastitle is distinct from dialog_common_base_diy_hastitle
   * at 102; they resolve in helpers 4 and 2 and compare different tags.
   */
  private static final int LAYOUT_NEWDIALOGCOMMONBASEDIYHASTITLE = 202;

  /**
   * Id 203 for new_dialog_common_no_title, helper 4; dialog_common_no_title at 103 is handled in
   * helper 2.
   */
  private static final int LAYOUT_NEWDIALOGCOMMONNOTITLE = 203;

  /**
   * Id 204. new_subtitle_diy_contentview_dialog and subtitle_diy_contentview_dialog (222) both
   * resolve in helper 4, while new_diy_contentview_dialog at 278 resolves in helper 5.
   */
  private static final int LAYOUT_NEWSUBTITLEDIYCONTENTVIEWDIALOG = 204;

  private static final int LAYOUT_PERSONALCENTERCOMMUNITYITEM = 205;

  private static final int LAYOUT_PERSONALCENTERMYINFO = 206;

  private static final int LAYOUT_PERSONALCENTEROTHERINFO = 207;

  private static final int LAYOUT_PERSONALDIYITEM = 208;

  private static final int LAYOUT_PROGRAMCREATE = 209;

  private static final int LAYOUT_PROGRAMPROGRESS = 210;

  private static final int LAYOUT_RECHARGEHELPDIALOGCHILDITEM = 211;

  /**
   * Id 212 for register_activity; like forgetpwd_activity and guardian_activity its name ends in
   * activity, and the tag keeps that order.
   */
  private static final int LAYOUT_REGISTERACTIVITY = 212;

  private static final int LAYOUT_REGISTERSELECTAGE = 213;

  private static final int LAYOUT_REGISTERSELECTSERVER = 214;

  private static final int LAYOUT_REGISTERSELECTSERVERITEM = 215;

  private static final int LAYOUT_REMOTEBANNERDIALOGITEM = 216;

  private static final int LAYOUT_REMOTEEXITLOONADIALOG = 217;

  /**
   * Id 218 for report_dialog; report_dialog_item at 219 is the next case in the same helper, each
   * accepting only its own tag.
   */
  private static final int LAYOUT_REPORTDIALOG = 218;

  private static final int LAYOUT_REPORTDIALOGITEM = 219;

  private static final int LAYOUT_SETTINGFACELOONANAMEITEM = 220;

  private static final int LAYOUT_SOUNDDIALOG = 221;

  private static final int LAYOUT_SUBTITLEDIYCONTENTVIEWDIALOG = 222;

  /**
   * Id 223 for titlebar_search_services; (223 - 1) / 50 = 4, helper 4.
   */
  private static final int LAYOUT_TITLEBARSEARCHSERVICES = 223;

  /**
   * The last id of the layouts the mapper was generated with; the ids after it were added by hand
   * for bindings the code uses. The capacities of both lookups equal the highest id.
   */
  private static final int LAYOUT_UNBINGLOONADIALOGITEM = 224;

  /**
   * Id 225 for activity_ai_take_guide; (225 - 1) / 50 = 4, the same helper as 224 just before it.
   */
  private static final int LAYOUT_ACTIVITYAITAKEGUIDE = 225;

  private static final int LAYOUT_ACTIVITYLOONADIYACTIVITY = 226;

  private static final int LAYOUT_ACTIVITYLOONAMEDIAACTIVITY = 227;

  /**
   * Id 228 for activity_loonas. loonas_wifi_list_item at 275 is another layout, resolved in helper
   * 5.
   */
  private static final int LAYOUT_ACTIVITYLOONAS = 228;

  private static final int LAYOUT_ACTIVITYMAIN2 = 229;

  private static final int LAYOUT_ACTIVITYMYCOMMUNITY = 230;

  private static final int LAYOUT_ACTIVITYMYGPT = 231;

  private static final int LAYOUT_ACTIVITYNEWGUIDEANIMATION = 232;

  private static final int LAYOUT_ACTIVITYNEWGUIDEFIRSTACTIVITY = 233;

  private static final int LAYOUT_ACTIVITYNEWHELPANDSUPPORT = 234;

  private static final int LAYOUT_ACTIVITYRUNPATHPLANNINGDEMO = 235;

  /**
   * Id 236. The constants ACTIVITYRUNPATHPLANNINGDEMO (235) and ACTIVITYRUNPATHPLANNING differ
   * only by DEMO, but the layout names also differ in underscores, activity_run_path_planning_demo
   * against activity_runpath_planning; the tags in helper 4 follow those layout names.
   */
  private static final int LAYOUT_ACTIVITYRUNPATHPLANNING = 236;

  private static final int LAYOUT_ACTIVITYTRANSLUCENTFLUTTER = 237;

  private static final int LAYOUT_ACTIVITYVIDEOCONTROLINTRANET = 238;

  private static final int LAYOUT_ACTIVITYVOICECOMMAND = 239;

  private static final int LAYOUT_AIADAPTERITEM1 = 240;

  private static final int LAYOUT_AIADAPTERITEM2 = 241;

  /**
   * Id 242 for ai_adapter_item4, right after ai_adapter_item2 at 241. Ids follow the list order of
   * layouts, so the digit in a layout name says nothing about its id.
   */
  private static final int LAYOUT_AIADAPTERITEM4 = 242;

  private static final int LAYOUT_APPSADAPTERITEM1 = 243;

  private static final int LAYOUT_APPSADAPTERITEM2 = 244;

  private static final int LAYOUT_APPSADAPTERITEM3 = 245;

  private static final int LAYOUT_CONNECTLOONALISTDIALOG = 246;

  /**
   * Id 247. connect_loona_list_dialog (246) and connect_loona_list_item both resolve in helper 4;
   * connect_loona_loading at 94 is a separate layout in helper 1.
   */
  private static final int LAYOUT_CONNECTLOONALISTITEM = 247;

  private static final int LAYOUT_DIALOGNEWBASECOMMON = 248;

  private static final int LAYOUT_DIALOGNEWCOMMONTITLE = 249;

  /**
   * Id 250 is the last id of helper 4, since (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_DIALOGNOTFINDLOONA = 250;

  /**
   * Id 251 opens internalGetViewDataBinding5: 250 / 50 = 5.
   */
  private static final int LAYOUT_FRAGMENTAI = 251;

  private static final int LAYOUT_FRAGMENTAPPS = 252;

  private static final int LAYOUT_FRAGMENTHOME = 253;

  private static final int LAYOUT_FRAGMENTQUEST = 254;

  /**
   * Id 255 for fragment_setting, unrelated in the lookup to activity_setting at 64; each id picks
   * its own case and tag.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 255;

  private static final int LAYOUT_GPTLISTENITEM = 256;

  private static final int LAYOUT_GPTLISTENOPENDIALOGITEM = 257;

  private static final int LAYOUT_GUIDELOOKFACEBANNER = 258;

  private static final int LAYOUT_GUIDELOOKFACEBANNERITEM = 259;

  private static final int LAYOUT_GUIDELOOKFACEITEM = 260;

  /**
   * Id 261 for guide_luru_face_banner; guide_look_face_banner at 258 differs by one word, and both
   * resolve in helper 5.
   */
  private static final int LAYOUT_GUIDELURUFACEBANNER = 261;

  private static final int LAYOUT_GUIDELURUFACEBANNERITEM = 262;

  private static final int LAYOUT_GUIDESELECTXINGGE = 263;

  private static final int LAYOUT_GUIDESETTINGFACEITEM1 = 264;

  private static final int LAYOUT_GUIDESETTINGFACEITEM2 = 265;

  private static final int LAYOUT_GUIDESETTINGNAMEITEM = 266;

  private static final int LAYOUT_GUIDESTEPITEM1 = 267;

  private static final int LAYOUT_GUIDETOUCHHEADITEM = 268;

  private static final int LAYOUT_GUIDEVOICEITEM = 269;

  private static final int LAYOUT_HOMEGUIDEOSTIPSLAYOUT = 270;

  private static final int LAYOUT_HOMETABITEM = 271;

  private static final int LAYOUT_LAYOUTCOMMONEDITTEXT2 = 272;

  /**
   * Id 273. layout_password_edittext2 is separate from layout_password_edittext at 182; 273
   * resolves in helper 5 and 182 in helper 3.
   */
  private static final int LAYOUT_LAYOUTPASSWORDEDITTEXT2 = 273;

  private static final int LAYOUT_LOONAWIFIDIALOGITEM = 274;

  /**
   * Id 275 for loonas_wifi_list_item, next to loona_wifi_dialog_item at 274; the names differ by
   * the s in loonas as well as the rest, and both tags are compared in helper 5.
   */
  private static final int LAYOUT_LOONASWIFILISTITEM = 275;

  private static final int LAYOUT_MEDALOVERLAYITEM = 276;

  private static final int LAYOUT_MEDALPEIDAIDIALOGITEM = 277;

  private static final int LAYOUT_NEWDIYCONTENTVIEWDIALOG = 278;

  private static final int LAYOUT_SETTINGLOONANAMEDIALOGITEM = 279;

  /**
   * Ids 280 to 283 go to setting_robot_adapter_item2 to item5, all in bucket 5 because 279 / 50
   * through 282 / 50 are all 5.
   */
  private static final int LAYOUT_SETTINGROBOTADAPTERITEM2 = 280;

  private static final int LAYOUT_SETTINGROBOTADAPTERITEM3 = 281;

  private static final int LAYOUT_SETTINGROBOTADAPTERITEM4 = 282;

  /**
   * Id 283, the highest. (283 - 1) / 50 = 5, so helper 5 holds the 33 ids from 251 to 283. Further
   * ids up to 300 would still give 5, but 301 gives 300 / 50 = 6, a bucket getDataBinder's switch
   * does not list.
   */
  private static final int LAYOUT_SETTINGROBOTADAPTERITEM5 = 283;

  /**
   * Sized to the 283 entries put below, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(283);

  static {
    // Runs once during class initialization, before any instance method can read the table, so
    // getDataBinder never sees it partly filled. Keys are R.layout ids and values internal ids, so
    // R.layout.activity_about_us maps to 1. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so a get over 283 keys needs at most 9 comparisons, since 2^9 = 512.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    // SparseIntArray.put replaces the value of a key already present, so two puts with the same
    // R.layout key would leave only the later internal id and the earlier layout would resolve to
    // the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancell, LAYOUT_ACTIVITYACCOUNTCANCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_problem, LAYOUT_ACTIVITYALLPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_recharge, LAYOUT_ACTIVITYAUTORECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner_view, LAYOUT_ACTIVITYBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_behavior_setting, LAYOUT_ACTIVITYBEHAVIORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bullfight, LAYOUT_ACTIVITYBULLFIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_gpt, LAYOUT_ACTIVITYCHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_gpt_detail, LAYOUT_ACTIVITYCHATGPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_robot_status, LAYOUT_ACTIVITYCHECKROBOTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_detail, LAYOUT_ACTIVITYCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_home, LAYOUT_ACTIVITYCOMMUNITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_loona_wifi, LAYOUT_ACTIVITYCONNECTLOONAWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_intranet, LAYOUT_ACTIVITYCONTROLINTRANET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_remote_new, LAYOUT_ACTIVITYCONTROLREMOTENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_to_open, LAYOUT_ACTIVITYCONTROLTOOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dance_newhome, LAYOUT_ACTIVITYDANCENEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_defined, LAYOUT_ACTIVITYDEFINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopedia, LAYOUT_ACTIVITYENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_home, LAYOUT_ACTIVITYFACEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_guide, LAYOUT_ACTIVITYFIRSTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameball, LAYOUT_ACTIVITYGAMEBALL);
    // Puts 25 and then, on the next line, 26. Because lookups go by key, the order of the puts has
    // no effect on results; only each key-value pair matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gpt_setting, LAYOUT_ACTIVITYGPTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gptgame_create, LAYOUT_ACTIVITYGPTGAMECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graphical_program, LAYOUT_ACTIVITYGRAPHICALPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graphical_program_home, LAYOUT_ACTIVITYGRAPHICALPROGRAMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_animation, LAYOUT_ACTIVITYGUIDEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_share, LAYOUT_ACTIVITYGUIDESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_take_photo, LAYOUT_ACTIVITYGUIDETAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_step_five, LAYOUT_ACTIVITYHELPSTEPFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_support, LAYOUT_ACTIVITYHELPSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_videoteach, LAYOUT_ACTIVITYHELPVIDEOTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initiative_listen, LAYOUT_ACTIVITYINITIATIVELISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inner_world, LAYOUT_ACTIVITYINNERWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_cat, LAYOUT_ACTIVITYLOGCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loona_network_permission, LAYOUT_ACTIVITYLOONANETWORKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loona_problem, LAYOUT_ACTIVITYLOONAPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loona_vision, LAYOUT_ACTIVITYLOONAVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gpt_game, LAYOUT_ACTIVITYMYGPTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_environment_diagnosis, LAYOUT_ACTIVITYNETWORKENVIRONMENTDIAGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_bullfight, LAYOUT_ACTIVITYNEWBULLFIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_personal_center, LAYOUT_ACTIVITYNEWPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_photo_record, LAYOUT_ACTIVITYNEWPHOTORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_list, LAYOUT_ACTIVITYPERMISSIONLIST);
    // Both key and value are named constants, so renumbering needs no edit on this line; only the
    // case may have to move to another helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_edit, LAYOUT_ACTIVITYPERSONALINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_videodetails, LAYOUT_ACTIVITYPROBLEMVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_blog, LAYOUT_ACTIVITYPUBLISHBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_factory_settings, LAYOUT_ACTIVITYRESTOREFACTORYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robot_calibration, LAYOUT_ACTIVITYROBOTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robot_imu, LAYOUT_ACTIVITYROBOTIMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robot_networking, LAYOUT_ACTIVITYROBOTNETWORKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_service, LAYOUT_ACTIVITYSEARCHSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_service_result, LAYOUT_ACTIVITYSEARCHSERVICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_program, LAYOUT_ACTIVITYSELECTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_robot_wifi, LAYOUT_ACTIVITYSETROBOTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_robotinfo, LAYOUT_ACTIVITYSETTINGROBOTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_home, LAYOUT_ACTIVITYSKILLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solution, LAYOUT_ACTIVITYSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_title_video_play, LAYOUT_ACTIVITYSUBTITLEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tcp_connect, LAYOUT_ACTIVITYTCPCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tcp_ping, LAYOUT_ACTIVITYTCPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_debug_all, LAYOUT_ACTIVITYTESTDEBUGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_use, LAYOUT_ACTIVITYTESTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updatepwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_opinion, LAYOUT_ACTIVITYWRITEOPINION);
    // From here the layout names no longer start with activity_, but the table treats them like
    // any other key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_dialog, LAYOUT_AUTHENTICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_recharge_item, LAYOUT_AUTORECHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_recharge_item2, LAYOUT_AUTORECHARGEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_recharge_setting, LAYOUT_AUTORECHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_recharge_switch_item, LAYOUT_AUTORECHARGESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_recharge_wheel_item, LAYOUT_AUTORECHARGEWHEELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_steer_wheel, LAYOUT_BASESTEERWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_steer_wheel2, LAYOUT_BASESTEERWHEEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_template_popu, LAYOUT_BASETEMPLATEPOPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_device, LAYOUT_BASETITLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_loona_wifi_dialog, LAYOUT_CHECKLOONAWIFIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cn_loona_wifi_help_dialog_child_item, LAYOUT_CNLOONAWIFIHELPDIALOGCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cn_loona_wifi_help_dialog_item, LAYOUT_CNLOONAWIFIHELPDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cn_loona_wifi_help_dialog_item2, LAYOUT_CNLOONAWIFIHELPDIALOGITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_share_dialog, LAYOUT_COMMUNITYSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_loona_loading, LAYOUT_CONNECTLOONALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_common, LAYOUT_DIALOGBASECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_listview, LAYOUT_DIALOGBASELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_no_button_common, LAYOUT_DIALOGBASENOBUTTONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthday, LAYOUT_DIALOGBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_centertext, LAYOUT_DIALOGCENTERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chatgpt_help, LAYOUT_DIALOGCHATGPTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_base_diy_hastitle, LAYOUT_DIALOGCOMMONBASEDIYHASTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_no_title, LAYOUT_DIALOGCOMMONNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_title, LAYOUT_DIALOGCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_cancell, LAYOUT_DIALOGCONFIRMCANCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect, LAYOUT_DIALOGCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_control_share, LAYOUT_DIALOGCONTROLSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dance_tips, LAYOUT_DIALOGDANCETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dance_tips2, LAYOUT_DIALOGDANCETIPS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draggable_progress, LAYOUT_DIALOGDRAGGABLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_loading, LAYOUT_DIALOGFACELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_os_prompt, LAYOUT_DIALOGOSPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_previes, LAYOUT_DIALOGPHOTOPREVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scrawl, LAYOUT_DIALOGSCRAWL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_drawable_no_title, LAYOUT_DIALOGTOPDRAWABLENOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_drawable_title, LAYOUT_DIALOGTOPDRAWABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_drawable_top_title, LAYOUT_DIALOGTOPDRAWABLETOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_icon, LAYOUT_DIALOGTOPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_title, LAYOUT_DIALOGWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.encyclopedia_item, LAYOUT_ENCYCLOPEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgetpwd_activity, LAYOUT_FORGETPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actionselect2, LAYOUT_FRAGMENTACTIONSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anserbook, LAYOUT_FRAGMENTANSERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_edit, LAYOUT_FRAGMENTCOMMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dangong, LAYOUT_FRAGMENTDANGONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_wold, LAYOUT_FRAGMENTINNERWOLD);
    // The R.layout field names keep the same spellings as the tags: fragment_inner_wold on the
    // line above and fragment_innerwold_game here are two different fields.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_innerwold_game, LAYOUT_FRAGMENTINNERWOLDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magic, LAYOUT_FRAGMENTMAGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medal, LAYOUT_FRAGMENTMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_community, LAYOUT_FRAGMENTPERSONALCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personaldiy, LAYOUT_FRAGMENTPERSONALDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plusskill, LAYOUT_FRAGMENTPLUSSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account, LAYOUT_FRAGMENTSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_robot, LAYOUT_FRAGMENTSETTINGROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_system, LAYOUT_FRAGMENTSETTINGSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpt_image_detail_dialog, LAYOUT_GPTIMAGEDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guardian_activity, LAYOUT_GUARDIANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_animation, LAYOUT_GUIDEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_tingzhiling_bottom_item, LAYOUT_GUIDETINGZHILINGBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_voice_dialog, LAYOUT_GUIDEVOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_quiz_answer, LAYOUT_HEADQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_wifi_connect_dialog, LAYOUT_HOMEWIFICONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_game_list, LAYOUT_INCLUDEGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.initiative_listen_banner_item, LAYOUT_INITIATIVELISTENBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.innerworld_record_dialog_item, LAYOUT_INNERWORLDRECORDDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_wifi_name_dialog, LAYOUT_INPUTWIFINAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action2, LAYOUT_ITEMACTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_select, LAYOUT_ITEMACTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assist, LAYOUT_ITEMASSIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_gpt_details, LAYOUT_ITEMCHATGPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expand, LAYOUT_ITEMEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gpt_game_classify, LAYOUT_ITEMGPTGAMECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_one, LAYOUT_ITEMHOMETYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_two, LAYOUT_ITEMHOMETYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_innerworld_skill, LAYOUT_ITEMINNERWORLDSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_gpt_game, LAYOUT_ITEMMYGPTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_gpt_game_more, LAYOUT_ITEMMYGPTGAMEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_list, LAYOUT_ITEMPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popu, LAYOUT_ITEMPOPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem, LAYOUT_ITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_title, LAYOUT_ITEMPROBLEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_programhome, LAYOUT_ITEMPROGRAMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_banner, LAYOUT_ITEMSAVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_service_txt, LAYOUT_ITEMSEARCHSERVICETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_service_video, LAYOUT_ITEMSEARCHSERVICEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_programhome, LAYOUT_ITEMSELECTPROGRAMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_features, LAYOUT_ITEMSETTINGFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_takephoto_home, LAYOUT_ITEMTAKEPHOTOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_photo, LAYOUT_ITEMTEMPLATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater, LAYOUT_ITEMTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_touchmoment, LAYOUT_ITEMTOUCHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usehelp, LAYOUT_ITEMUSEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usehelp2, LAYOUT_ITEMUSEHELP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_teach, LAYOUT_ITEMVIDEOTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_edittext, LAYOUT_LAYOUTCOMMONEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_login, LAYOUT_LAYOUTNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_edittext, LAYOUT_LAYOUTPASSWORDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_steering_wheel, LAYOUT_LAYOUTSTEERINGWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_steering_wheel2, LAYOUT_LAYOUTSTEERINGWHEEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verification_code_edittext, LAYOUT_LAYOUTVERIFICATIONCODEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_permisstion_dialog, LAYOUT_LOCALPERMISSTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_center_my_info, LAYOUT_LOONACENTERMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_center_other_info, LAYOUT_LOONACENTEROTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_change_guide, LAYOUT_LOONACHANGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_change_guide_item, LAYOUT_LOONACHANGEGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_change_guide_item2, LAYOUT_LOONACHANGEGUIDEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_change_guide_item3, LAYOUT_LOONACHANGEGUIDEITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_change_guide_item4, LAYOUT_LOONACHANGEGUIDEITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_lex_lanage_item, LAYOUT_LOONALEXLANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_network_permission_item, LAYOUT_LOONANETWORKPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_setting_timbre_dialog, LAYOUT_LOONASETTINGTIMBREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_timbre_item, LAYOUT_LOONATIMBREITEM);
    // main_activity maps to 198; activity_main2, put further down, maps to 229.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_dialog_item, LAYOUT_MEDALDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_item, LAYOUT_MEDALITEM);
    // First put whose value lands in bucket 4, as (201 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_base_no_button_common, LAYOUT_NEWDIALOGBASENOBUTTONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_common_base_diy_hastitle, LAYOUT_NEWDIALOGCOMMONBASEDIYHASTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_common_no_title, LAYOUT_NEWDIALOGCOMMONNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_subtitle_diy_contentview_dialog, LAYOUT_NEWSUBTITLEDIYCONTENTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_community_item, LAYOUT_PERSONALCENTERCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_my_info, LAYOUT_PERSONALCENTERMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_other_info, LAYOUT_PERSONALCENTEROTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_diy_item, LAYOUT_PERSONALDIYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_create, LAYOUT_PROGRAMCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_progress, LAYOUT_PROGRAMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_help_dialog_child_item, LAYOUT_RECHARGEHELPDIALOGCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_select_age, LAYOUT_REGISTERSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_select_server, LAYOUT_REGISTERSELECTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_select_server_item, LAYOUT_REGISTERSELECTSERVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_banner_dialog_item, LAYOUT_REMOTEBANNERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_exit_loona_dialog, LAYOUT_REMOTEEXITLOONADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog, LAYOUT_REPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog_item, LAYOUT_REPORTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_face_loona_name_item, LAYOUT_SETTINGFACELOONANAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_dialog, LAYOUT_SOUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subtitle_diy_contentview_dialog, LAYOUT_SUBTITLEDIYCONTENTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_search_services, LAYOUT_TITLEBARSEARCHSERVICES);
    // Value 224; the puts that follow continue from 225 with no gap, which keeps the ids dense.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unbing_loona_dialog_item, LAYOUT_UNBINGLOONADIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_take_guide, LAYOUT_ACTIVITYAITAKEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loona_diyactivity, LAYOUT_ACTIVITYLOONADIYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loona_media_activity, LAYOUT_ACTIVITYLOONAMEDIAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loonas, LAYOUT_ACTIVITYLOONAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_community, LAYOUT_ACTIVITYMYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gpt, LAYOUT_ACTIVITYMYGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guide_animation, LAYOUT_ACTIVITYNEWGUIDEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_guide_first_activity, LAYOUT_ACTIVITYNEWGUIDEFIRSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_help_and_support, LAYOUT_ACTIVITYNEWHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_path_planning_demo, LAYOUT_ACTIVITYRUNPATHPLANNINGDEMO);
    // activity_runpath_planning and activity_run_path_planning_demo on the line above are two
    // keys; mixing up their underscores would name the other R.layout field or fail to compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_runpath_planning, LAYOUT_ACTIVITYRUNPATHPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translucent_flutter, LAYOUT_ACTIVITYTRANSLUCENTFLUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_control_intranet, LAYOUT_ACTIVITYVIDEOCONTROLINTRANET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_command, LAYOUT_ACTIVITYVOICECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_adapter_item1, LAYOUT_AIADAPTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_adapter_item2, LAYOUT_AIADAPTERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_adapter_item4, LAYOUT_AIADAPTERITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_adapter_item1, LAYOUT_APPSADAPTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_adapter_item2, LAYOUT_APPSADAPTERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_adapter_item3, LAYOUT_APPSADAPTERITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_loona_list_dialog, LAYOUT_CONNECTLOONALISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_loona_list_item, LAYOUT_CONNECTLOONALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_base_common, LAYOUT_DIALOGNEWBASECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_common_title, LAYOUT_DIALOGNEWCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_find_loona, LAYOUT_DIALOGNOTFINDLOONA);
    // Value 251, the first one served by helper 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quest, LAYOUT_FRAGMENTQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpt_listen_item, LAYOUT_GPTLISTENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpt_listen_open_dialog_item, LAYOUT_GPTLISTENOPENDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_look_face_banner, LAYOUT_GUIDELOOKFACEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_look_face_banner_item, LAYOUT_GUIDELOOKFACEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_look_face_item, LAYOUT_GUIDELOOKFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_luru_face_banner, LAYOUT_GUIDELURUFACEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_luru_face_banner_item, LAYOUT_GUIDELURUFACEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_select_xingge, LAYOUT_GUIDESELECTXINGGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_setting_face_item1, LAYOUT_GUIDESETTINGFACEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_setting_face_item2, LAYOUT_GUIDESETTINGFACEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_setting_name_item, LAYOUT_GUIDESETTINGNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_step_item1, LAYOUT_GUIDESTEPITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_touch_head_item, LAYOUT_GUIDETOUCHHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_voice_item, LAYOUT_GUIDEVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_guide_ostips_layout, LAYOUT_HOMEGUIDEOSTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_item, LAYOUT_HOMETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_edittext2, LAYOUT_LAYOUTCOMMONEDITTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_edittext2, LAYOUT_LAYOUTPASSWORDEDITTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loona_wifi_dialog_item, LAYOUT_LOONAWIFIDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loonas_wifi_list_item, LAYOUT_LOONASWIFILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_overlay_item, LAYOUT_MEDALOVERLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medal_peidai_dialog_item, LAYOUT_MEDALPEIDAIDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_diy_contentview_dialog, LAYOUT_NEWDIYCONTENTVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_loona_name_dialog_item, LAYOUT_SETTINGLOONANAMEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_robot_adapter_item2, LAYOUT_SETTINGROBOTADAPTERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_robot_adapter_item3, LAYOUT_SETTINGROBOTADAPTERITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_robot_adapter_item4, LAYOUT_SETTINGROBOTADAPTERITEM4);
    // Last put; after it the table holds 283 keys whose values cover 1 to 283 once each, and it is
    // only read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_robot_adapter_item5, LAYOUT_SETTINGROBOTADAPTERITEM5);
  }

  /**
   * Serves ids 1 through 50, from activity_about_us to activity_personal_info_edit, and is called
   * only by getDataBinder when (id - 1) / 50 is 0. Each case returns a new binding on an exact tag
   * match and throws IllegalArgumentException on any other tag; nothing is cached, so two calls
   * return two objects. The tag is never null here because getDataBinder throws first.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the R.layout value, so the labels are the LAYOUT_ constants
    // and every label in this switch lies between 1 and 50.
    switch(internalId) {
      // Id 1, the lowest; (1 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // equals is called on the literal, so only a tag with this exact text passes; a String
        // differing in case or suffix, or a tag object of another type, fails.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The component and root view passed to getDataBinder go to the constructor unchanged,
          // and the new binding is returned to getDataBinder's caller.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Throws rather than returning null, so a root from another layout reaching this id fails
        // at once. With a received tag of layout/activity_splash_0 the message reads: The tag for
        // activity_about_us is invalid. Received: layout/activity_splash_0.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTCANCELL: {
        if ("layout/activity_account_cancell_0".equals(tag)) {
          return new ActivityAccountCancellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPROBLEM: {
        if ("layout/activity_all_problem_0".equals(tag)) {
          return new ActivityAllProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTORECHARGE: {
        if ("layout/activity_auto_recharge_0".equals(tag)) {
          return new ActivityAutoRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANNERVIEW: {
        if ("layout/activity_banner_view_0".equals(tag)) {
          return new ActivityBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEHAVIORSETTING: {
        if ("layout/activity_behavior_setting_0".equals(tag)) {
          return new ActivityBehaviorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_behavior_setting is invalid. Received: " + tag);
      }
      // Id 7 for activity_bullfight; activity_new_bullfight at 46 is another layout in this same
      // helper with its own tag.
      case  LAYOUT_ACTIVITYBULLFIGHT: {
        if ("layout/activity_bullfight_0".equals(tag)) {
          return new ActivityBullfightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bullfight is invalid. Received: " + tag);
      }
      // Id 8; the chat_gpt detail layout follows at 9, and the two tags differ only by _detail
      // before _0.
      case  LAYOUT_ACTIVITYCHATGPT: {
        if ("layout/activity_chat_gpt_0".equals(tag)) {
          return new ActivityChatGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_gpt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGPTDETAIL: {
        if ("layout/activity_chat_gpt_detail_0".equals(tag)) {
          return new ActivityChatGptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_gpt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKROBOTSTATUS: {
        if ("layout/activity_check_robot_status_0".equals(tag)) {
          return new ActivityCheckRobotStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_robot_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYDETAIL: {
        if ("layout/activity_community_detail_0".equals(tag)) {
          return new ActivityCommunityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYHOME: {
        if ("layout/activity_community_home_0".equals(tag)) {
          return new ActivityCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
        if ("layout/activity_community_search_0".equals(tag)) {
          return new ActivityCommunitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTLOONAWIFI: {
        if ("layout/activity_connect_loona_wifi_0".equals(tag)) {
          return new ActivityConnectLoonaWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_loona_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLINTRANET: {
        if ("layout/activity_control_intranet_0".equals(tag)) {
          return new ActivityControlIntranetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_intranet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLREMOTENEW: {
        if ("layout/activity_control_remote_new_0".equals(tag)) {
          return new ActivityControlRemoteNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_remote_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLTOOPEN: {
        if ("layout/activity_control_to_open_0".equals(tag)) {
          return new ActivityControlToOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_to_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDANCENEWHOME: {
        if ("layout/activity_dance_newhome_0".equals(tag)) {
          return new ActivityDanceNewhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dance_newhome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEFINED: {
        if ("layout/activity_defined_0".equals(tag)) {
          return new ActivityDefinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_defined is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCYCLOPEDIA: {
        if ("layout/activity_encyclopedia_0".equals(tag)) {
          return new ActivityEncyclopediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_encyclopedia is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEHOME: {
        if ("layout/activity_face_home_0".equals(tag)) {
          return new ActivityFaceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRSTGUIDE: {
        if ("layout/activity_first_guide_0".equals(tag)) {
          return new ActivityFirstGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEBALL: {
        if ("layout/activity_gameball_0".equals(tag)) {
          return new ActivityGameballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gameball is invalid. Received: " + tag);
      }
      // Case 25 is listed before case 26 although the constants are declared the other way; a
      // switch dispatches by value, so the order of cases has no effect.
      case  LAYOUT_ACTIVITYGPTSETTING: {
        if ("layout/activity_gpt_setting_0".equals(tag)) {
          return new ActivityGptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gpt_setting is invalid. Received: " + tag);
      }
      // Java rejects two case labels of equal value in one switch, so giving 25 and 26 the same
      // value would stop this helper compiling; equal values in two different helpers would
      // compile.
      case  LAYOUT_ACTIVITYGPTGAMECREATE: {
        if ("layout/activity_gptgame_create_0".equals(tag)) {
          return new ActivityGptgameCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gptgame_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAPHICALPROGRAM: {
        if ("layout/activity_graphical_program_0".equals(tag)) {
          return new ActivityGraphicalProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_graphical_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAPHICALPROGRAMHOME: {
        if ("layout/activity_graphical_program_home_0".equals(tag)) {
          return new ActivityGraphicalProgramHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_graphical_program_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEANIMATION: {
        if ("layout/activity_guide_animation_0".equals(tag)) {
          return new ActivityGuideAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDESHARE: {
        if ("layout/activity_guide_share_0".equals(tag)) {
          return new ActivityGuideShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDETAKEPHOTO: {
        if ("layout/activity_guide_take_photo_0".equals(tag)) {
          return new ActivityGuideTakePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPSTEPFIVE: {
        if ("layout/activity_help_step_five_0".equals(tag)) {
          return new ActivityHelpStepFiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_step_five is invalid. Received: " + tag);
      }
      // Id 33; a root of activity_new_help_and_support carries another tag and resolves as 234 in
      // helper 4, never here.
      case  LAYOUT_ACTIVITYHELPSUPPORT: {
        if ("layout/activity_help_support_0".equals(tag)) {
          return new ActivityHelpSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPVIDEOTEACH: {
        if ("layout/activity_help_videoteach_0".equals(tag)) {
          return new ActivityHelpVideoteachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_videoteach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINITIATIVELISTEN: {
        if ("layout/activity_initiative_listen_0".equals(tag)) {
          return new ActivityInitiativeListenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiative_listen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINNERWORLD: {
        if ("layout/activity_inner_world_0".equals(tag)) {
          return new ActivityInnerWorldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inner_world is invalid. Received: " + tag);
      }
      // Id 38; like every case in this helper, a mismatched tag is reported with the layout name
      // activity_log_cat, not the binding class name.
      case  LAYOUT_ACTIVITYLOGCAT: {
        if ("layout/activity_log_cat_0".equals(tag)) {
          return new ActivityLogCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONANETWORKPERMISSION: {
        if ("layout/activity_loona_network_permission_0".equals(tag)) {
          return new ActivityLoonaNetworkPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loona_network_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONAPROBLEM: {
        if ("layout/activity_loona_problem_0".equals(tag)) {
          return new ActivityLoonaProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loona_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONAVISION: {
        if ("layout/activity_loona_vision_0".equals(tag)) {
          return new ActivityLoonaVisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loona_vision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      // Id 44; activity_my_gpt resolves as 231 in helper 4, so a root of that layout never arrives
      // at this case.
      case  LAYOUT_ACTIVITYMYGPTGAME: {
        if ("layout/activity_my_gpt_game_0".equals(tag)) {
          return new ActivityMyGptGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gpt_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKENVIRONMENTDIAGNOSIS: {
        if ("layout/activity_network_environment_diagnosis_0".equals(tag)) {
          return new ActivityNetworkEnvironmentDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_environment_diagnosis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBULLFIGHT: {
        if ("layout/activity_new_bullfight_0".equals(tag)) {
          return new ActivityNewBullfightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_bullfight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPERSONALCENTER: {
        if ("layout/activity_new_personal_center_0".equals(tag)) {
          return new ActivityNewPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPHOTORECORD: {
        if ("layout/activity_new_photo_record_0".equals(tag)) {
          return new ActivityNewPhotoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_photo_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONLIST: {
        if ("layout/activity_permission_list_0".equals(tag)) {
          return new ActivityPermissionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_list is invalid. Received: " + tag);
      }
      // Id 50, the highest this helper receives from getDataBinder.
      case  LAYOUT_ACTIVITYPERSONALINFOEDIT: {
        if ("layout/activity_personal_info_edit_0".equals(tag)) {
          return new ActivityPersonalInfoEditBindingImpl(component, view);
        }
        // The message is built by string concatenation, which uses String.valueOf(tag), so a
        // non-String tag is printed through its toString.
        throw new IllegalArgumentException("The tag for activity_personal_info_edit is invalid. Received: " + tag);
      }
      // Every id from 1 to 50 has a case above, so with the current numbering getDataBinder never
      // reaches this branch.
      default: {
        return null;
      }
    }
  }

  /**
   * Serves ids 51 through 100, from activity_photo_preview to dialog_centertext, for (id - 1) / 50
   * = 1. Trace: R.layout.activity_splash looks up as 68, 67 / 50 = 1 selects this helper, and the
   * case for 68 compares the tag with layout/activity_splash_0 before building
   * ActivitySplashBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reads nothing but its arguments; the switch dispatches on internalId alone, and the tag is
    // consulted only inside the chosen case.
    switch(internalId) {
      // Id 51, the first case here.
      case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
        if ("layout/activity_photo_preview_0".equals(tag)) {
          return new ActivityPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMVIDEODETAILS: {
        if ("layout/activity_problem_videodetails_0".equals(tag)) {
          return new ActivityProblemVideodetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_videodetails is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHBLOG: {
        if ("layout/activity_publish_blog_0".equals(tag)) {
          return new ActivityPublishBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTOREFACTORYSETTINGS: {
        if ("layout/activity_restore_factory_settings_0".equals(tag)) {
          return new ActivityRestoreFactorySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_factory_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTCALIBRATION: {
        if ("layout/activity_robot_calibration_0".equals(tag)) {
          return new ActivityRobotCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTIMU: {
        if ("layout/activity_robot_imu_0".equals(tag)) {
          return new ActivityRobotImuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_imu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTNETWORKING: {
        if ("layout/activity_robot_networking_0".equals(tag)) {
          return new ActivityRobotNetworkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_networking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSERVICE: {
        if ("layout/activity_search_service_0".equals(tag)) {
          return new ActivitySearchServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSERVICERESULT: {
        if ("layout/activity_search_service_result_0".equals(tag)) {
          return new ActivitySearchServiceResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_service_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPROGRAM: {
        if ("layout/activity_select_program_0".equals(tag)) {
          return new ActivitySelectProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETROBOTWIFI: {
        if ("layout/activity_set_robot_wifi_0".equals(tag)) {
          return new ActivitySetRobotWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_robot_wifi is invalid. Received: " + tag);
      }
      // Id 64; a root of fragment_setting carries layout/fragment_setting_0 and resolves as 255 in
      // helper 5, so the two setting layouts never meet in one case.
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGROBOTINFO: {
        if ("layout/activity_setting_robotinfo_0".equals(tag)) {
          return new ActivitySettingRobotinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_robotinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSKILLHOME: {
        if ("layout/activity_skill_home_0".equals(tag)) {
          return new ActivitySkillHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_skill_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOLUTION: {
        if ("layout/activity_solution_0".equals(tag)) {
          return new ActivitySolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_solution is invalid. Received: " + tag);
      }
      // Id 68 from the trace above; a splash root with any other tag throws with that tag in the
      // message.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBTITLEVIDEOPLAY: {
        if ("layout/activity_sub_title_video_play_0".equals(tag)) {
          return new ActivitySubTitleVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_title_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTCPCONNECT: {
        if ("layout/activity_tcp_connect_0".equals(tag)) {
          return new ActivityTcpConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tcp_connect is invalid. Received: " + tag);
      }
      // Id 71; the tcp_connect case just above is 70, and each compares its own tag.
      case  LAYOUT_ACTIVITYTCPPING: {
        if ("layout/activity_tcp_ping_0".equals(tag)) {
          return new ActivityTcpPingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tcp_ping is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTDEBUGALL: {
        if ("layout/activity_test_debug_all_0".equals(tag)) {
          return new ActivityTestDebugAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_debug_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTUSE: {
        if ("layout/activity_test_use_0".equals(tag)) {
          return new ActivityTestUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPWD: {
        if ("layout/activity_updatepwd_0".equals(tag)) {
          return new ActivityUpdatepwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_updatepwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEDIT: {
        if ("layout/activity_video_edit_0".equals(tag)) {
          return new ActivityVideoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITEOPINION: {
        if ("layout/activity_write_opinion_0".equals(tag)) {
          return new ActivityWriteOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_opinion is invalid. Received: " + tag);
      }
      // Id 79. From here the layout names stop starting with activity_, but every case still
      // requires the layout/<name>_0 form.
      case  LAYOUT_AUTHENTICATIONDIALOG: {
        if ("layout/authentication_dialog_0".equals(tag)) {
          return new AuthenticationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for authentication_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEITEM: {
        if ("layout/auto_recharge_item_0".equals(tag)) {
          return new AutoRechargeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEITEM2: {
        if ("layout/auto_recharge_item2_0".equals(tag)) {
          return new AutoRechargeItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESETTING: {
        if ("layout/auto_recharge_setting_0".equals(tag)) {
          return new AutoRechargeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESWITCHITEM: {
        if ("layout/auto_recharge_switch_item_0".equals(tag)) {
          return new AutoRechargeSwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_switch_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEWHEELITEM: {
        if ("layout/auto_recharge_wheel_item_0".equals(tag)) {
          return new AutoRechargeWheelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_wheel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESTEERWHEEL: {
        if ("layout/base_steer_wheel_0".equals(tag)) {
          return new BaseSteerWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_steer_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESTEERWHEEL2: {
        if ("layout/base_steer_wheel2_0".equals(tag)) {
          return new BaseSteerWheel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_steer_wheel2 is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETEMPLATEPOPU: {
        if ("layout/base_template_popu_0".equals(tag)) {
          return new BaseTemplatePopuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_template_popu is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETITLEDEVICE: {
        if ("layout/base_title_device_0".equals(tag)) {
          return new BaseTitleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_title_device is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKLOONAWIFIDIALOG: {
        if ("layout/check_loona_wifi_dialog_0".equals(tag)) {
          return new CheckLoonaWifiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_loona_wifi_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CNLOONAWIFIHELPDIALOGCHILDITEM: {
        if ("layout/cn_loona_wifi_help_dialog_child_item_0".equals(tag)) {
          return new CnLoonaWifiHelpDialogChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cn_loona_wifi_help_dialog_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CNLOONAWIFIHELPDIALOGITEM: {
        if ("layout/cn_loona_wifi_help_dialog_item_0".equals(tag)) {
          return new CnLoonaWifiHelpDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cn_loona_wifi_help_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CNLOONAWIFIHELPDIALOGITEM2: {
        if ("layout/cn_loona_wifi_help_dialog_item2_0".equals(tag)) {
          return new CnLoonaWifiHelpDialogItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cn_loona_wifi_help_dialog_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSHAREDIALOG: {
        if ("layout/community_share_dialog_0".equals(tag)) {
          return new CommunityShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTLOONALOADING: {
        if ("layout/connect_loona_loading_0".equals(tag)) {
          return new ConnectLoonaLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_loona_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      // Id 96 for dialog_base_common; dialog_new_base_common, a separate layout, is id 248 with
      // its case in helper 4.
      case  LAYOUT_DIALOGBASECOMMON: {
        if ("layout/dialog_base_common_0".equals(tag)) {
          return new DialogBaseCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASELISTVIEW: {
        if ("layout/dialog_base_listview_0".equals(tag)) {
          return new DialogBaseListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_listview is invalid. Received: " + tag);
      }
      // Id 98; its tag has no new_ prefix, so a root of new_dialog_base_no_button_common, resolved
      // as 201 in helper 4, never lands in this case.
      case  LAYOUT_DIALOGBASENOBUTTONCOMMON: {
        if ("layout/dialog_base_no_button_common_0".equals(tag)) {
          return new DialogBaseNoButtonCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_no_button_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIRTHDAY: {
        if ("layout/dialog_birthday_0".equals(tag)) {
          return new DialogBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_birthday is invalid. Received: " + tag);
      }
      // Id 100, the last case here; 101 goes to helper 2.
      case  LAYOUT_DIALOGCENTERTEXT: {
        if ("layout/dialog_centertext_0".equals(tag)) {
          return new DialogCentertextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_centertext is invalid. Received: " + tag);
      }
      // All 50 ids from 51 to 100 have a case above, so getDataBinder never reaches this default
      // with the current numbering.
      default: {
        return null;
      }
    }
  }

  /**
   * Serves ids 101 through 150, dialog_chatgpt_help to item_action2, for (id - 1) / 50 = 2. Its
   * cases follow the same pattern as helpers 0 and 1: an exact tag match builds a new binding,
   * anything else throws, and an id without a case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // As in the other helpers, labels are internal ids, so this switch only matches values from
    // 101 to 150.
    switch(internalId) {
      // Id 101; 100 / 50 = 2.
      case  LAYOUT_DIALOGCHATGPTHELP: {
        if ("layout/dialog_chatgpt_help_0".equals(tag)) {
          return new DialogChatgptHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chatgpt_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONBASEDIYHASTITLE: {
        if ("layout/dialog_common_base_diy_hastitle_0".equals(tag)) {
          return new DialogCommonBaseDiyHastitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_base_diy_hastitle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONNOTITLE: {
        if ("layout/dialog_common_no_title_0".equals(tag)) {
          return new DialogCommonNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_no_title is invalid. Received: " + tag);
      }
      // Id 104; dialog_new_common_title, id 249, is compared in helper 4 with its own tag.
      case  LAYOUT_DIALOGCOMMONTITLE: {
        if ("layout/dialog_common_title_0".equals(tag)) {
          return new DialogCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMCANCELL: {
        if ("layout/dialog_confirm_cancell_0".equals(tag)) {
          return new DialogConfirmCancellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_cancell is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECT: {
        if ("layout/dialog_connect_0".equals(tag)) {
          return new DialogConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTROLSHARE: {
        if ("layout/dialog_control_share_0".equals(tag)) {
          return new DialogControlShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDANCETIPS: {
        if ("layout/dialog_dance_tips_0".equals(tag)) {
          return new DialogDanceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dance_tips is invalid. Received: " + tag);
      }
      // Id 109; layout/dialog_dance_tips_0 at 108 and this tag differ only by the 2, so a tips
      // root and a tips2 root each pass only their own case.
      case  LAYOUT_DIALOGDANCETIPS2: {
        if ("layout/dialog_dance_tips2_0".equals(tag)) {
          return new DialogDanceTips2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dance_tips2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDRAGGABLEPROGRESS: {
        if ("layout/dialog_draggable_progress_0".equals(tag)) {
          return new DialogDraggableProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_draggable_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACELOADING: {
        if ("layout/dialog_face_loading_0".equals(tag)) {
          return new DialogFaceLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOSPROMPT: {
        if ("layout/dialog_os_prompt_0".equals(tag)) {
          return new DialogOsPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_os_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOPREVIES: {
        if ("layout/dialog_photo_previes_0".equals(tag)) {
          return new DialogPhotoPreviesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_previes is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAME: {
        if ("layout/dialog_rename_0".equals(tag)) {
          return new DialogRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCRAWL: {
        if ("layout/dialog_scrawl_0".equals(tag)) {
          return new DialogScrawlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scrawl is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPDRAWABLENOTITLE: {
        if ("layout/dialog_top_drawable_no_title_0".equals(tag)) {
          return new DialogTopDrawableNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_drawable_no_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPDRAWABLETITLE: {
        if ("layout/dialog_top_drawable_title_0".equals(tag)) {
          return new DialogTopDrawableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_drawable_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPDRAWABLETOPTITLE: {
        if ("layout/dialog_top_drawable_top_title_0".equals(tag)) {
          return new DialogTopDrawableTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_drawable_top_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPICON: {
        if ("layout/dialog_top_icon_0".equals(tag)) {
          return new DialogTopIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHTITLE: {
        if ("layout/dialog_with_title_0".equals(tag)) {
          return new DialogWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_title is invalid. Received: " + tag);
      }
      // Id 122. A root of activity_encyclopedia never gets here: its id 21 is handled by helper 0.
      case  LAYOUT_ENCYCLOPEDIAITEM: {
        if ("layout/encyclopedia_item_0".equals(tag)) {
          return new EncyclopediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for encyclopedia_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETPWDACTIVITY: {
        if ("layout/forgetpwd_activity_0".equals(tag)) {
          return new ForgetpwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgetpwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONSELECT2: {
        // Compares layout/fragment_actionselect2_0, the layout name spelled with its underscore,
        // not the constant's collapsed form.
        if ("layout/fragment_actionselect2_0".equals(tag)) {
          return new FragmentActionselect2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actionselect2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSERBOOK: {
        if ("layout/fragment_anserbook_0".equals(tag)) {
          return new FragmentAnserbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anserbook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTEDIT: {
        if ("layout/fragment_comment_edit_0".equals(tag)) {
          return new FragmentCommentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDANGONG: {
        if ("layout/fragment_dangong_0".equals(tag)) {
          return new FragmentDangongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dangong is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINNERWOLD: {
        // Tag with inner_wold split by an underscore; fragment_innerwold_game at 130 uses the
        // unsplit form, so each literal must be copied exactly.
        if ("layout/fragment_inner_wold_0".equals(tag)) {
          return new FragmentInnerWoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_wold is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINNERWOLDGAME: {
        if ("layout/fragment_innerwold_game_0".equals(tag)) {
          return new FragmentInnerwoldGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_innerwold_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGIC: {
        if ("layout/fragment_magic_0".equals(tag)) {
          return new FragmentMagicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_magic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDAL: {
        if ("layout/fragment_medal_0".equals(tag)) {
          return new FragmentMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCOMMUNITY: {
        if ("layout/fragment_personal_community_0".equals(tag)) {
          return new FragmentPersonalCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALDIY: {
        if ("layout/fragment_personaldiy_0".equals(tag)) {
          return new FragmentPersonaldiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personaldiy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSSKILL: {
        if ("layout/fragment_plusskill_0".equals(tag)) {
          return new FragmentPlusskillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plusskill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGACCOUNT: {
        if ("layout/fragment_setting_account_0".equals(tag)) {
          return new FragmentSettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGROBOT: {
        if ("layout/fragment_setting_robot_0".equals(tag)) {
          return new FragmentSettingRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_robot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSYSTEM: {
        if ("layout/fragment_setting_system_0".equals(tag)) {
          return new FragmentSettingSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_system is invalid. Received: " + tag);
      }
      case  LAYOUT_GPTIMAGEDETAILDIALOG: {
        if ("layout/gpt_image_detail_dialog_0".equals(tag)) {
          return new GptImageDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpt_image_detail_dialog is invalid. Received: " + tag);
      }
      // Id 140; the tag keeps the name as written, layout/guardian_activity_0, with activity at
      // the end.
      case  LAYOUT_GUARDIANACTIVITY: {
        if ("layout/guardian_activity_0".equals(tag)) {
          return new GuardianActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guardian_activity is invalid. Received: " + tag);
      }
      // Id 141. Only layout/guide_animation_0 passes; a root tagged
      // layout/activity_guide_animation_0 belongs to id 29 in helper 0 and is not sent here.
      case  LAYOUT_GUIDEANIMATION: {
        if ("layout/guide_animation_0".equals(tag)) {
          return new GuideAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDETINGZHILINGBOTTOMITEM: {
        if ("layout/guide_tingzhiling_bottom_item_0".equals(tag)) {
          return new GuideTingzhilingBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_tingzhiling_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEVOICEDIALOG: {
        if ("layout/guide_voice_dialog_0".equals(tag)) {
          return new GuideVoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_voice_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADQUIZANSWER: {
        if ("layout/head_quiz_answer_0".equals(tag)) {
          return new HeadQuizAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_quiz_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEWIFICONNECTDIALOG: {
        if ("layout/home_wifi_connect_dialog_0".equals(tag)) {
          return new HomeWifiConnectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_wifi_connect_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEGAMELIST: {
        if ("layout/include_game_list_0".equals(tag)) {
          return new IncludeGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INITIATIVELISTENBANNERITEM: {
        if ("layout/initiative_listen_banner_item_0".equals(tag)) {
          return new InitiativeListenBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for initiative_listen_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INNERWORLDRECORDDIALOGITEM: {
        if ("layout/innerworld_record_dialog_item_0".equals(tag)) {
          return new InnerworldRecordDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for innerworld_record_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTWIFINAMEDIALOG: {
        if ("layout/input_wifi_name_dialog_0".equals(tag)) {
          return new InputWifiNameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_wifi_name_dialog is invalid. Received: " + tag);
      }
      // Id 150, the last case here; 151 goes to helper 3.
      case  LAYOUT_ITEMACTION2: {
        if ("layout/item_action2_0".equals(tag)) {
          return new ItemAction2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_action2 is invalid. Received: " + tag);
      }
      // Every id from 101 to 150 has a case above, so getDataBinder does not reach this default
      // with the current numbering.
      default: {
        return null;
      }
    }
  }

  /**
   * Serves ids 151 through 200, item_action_select to medal_item, for (id - 1) / 50 = 3. As in the
   * other helpers, each call of a matching case returns a new binding object built from the given
   * component and root view.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Dispatches on values 151 to 200 only; the tag is inspected after the case is chosen, never
    // used to choose it.
    switch(internalId) {
      // Id 151, the first case here; 150 / 50 = 3.
      case  LAYOUT_ITEMACTIONSELECT: {
        if ("layout/item_action_select_0".equals(tag)) {
          return new ItemActionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_action_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSIST: {
        if ("layout/item_assist_0".equals(tag)) {
          return new ItemAssistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGPTDETAILS: {
        if ("layout/item_chat_gpt_details_0".equals(tag)) {
          return new ItemChatGptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gpt_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPAND: {
        if ("layout/item_expand_0".equals(tag)) {
          return new ItemExpandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGPTGAMECLASSIFY: {
        if ("layout/item_gpt_game_classify_0".equals(tag)) {
          return new ItemGptGameClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gpt_game_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPEONE: {
        if ("layout/item_home_type_one_0".equals(tag)) {
          return new ItemHomeTypeOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPETWO: {
        if ("layout/item_home_type_two_0".equals(tag)) {
          return new ItemHomeTypeTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINNERWORLDSKILL: {
        if ("layout/item_innerworld_skill_0".equals(tag)) {
          return new ItemInnerworldSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_innerworld_skill is invalid. Received: " + tag);
      }
      // Id 159 for item_my_gpt_game; item_my_gpt_game_more is the next case, 160, and its tag adds
      // _more before _0.
      case  LAYOUT_ITEMMYGPTGAME: {
        if ("layout/item_my_gpt_game_0".equals(tag)) {
          return new ItemMyGptGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gpt_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGPTGAMEMORE: {
        if ("layout/item_my_gpt_game_more_0".equals(tag)) {
          return new ItemMyGptGameMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gpt_game_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONLIST: {
        if ("layout/item_permission_list_0".equals(tag)) {
          return new ItemPermissionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPU: {
        if ("layout/item_popu_0".equals(tag)) {
          return new ItemPopuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROBLEM: {
        if ("layout/item_problem_0".equals(tag)) {
          return new ItemProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROBLEMTITLE: {
        if ("layout/item_problem_title_0".equals(tag)) {
          return new ItemProblemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_problem_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROGRAMHOME: {
        if ("layout/item_programhome_0".equals(tag)) {
          return new ItemProgramhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_programhome is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGE: {
        if ("layout/item_recharge_0".equals(tag)) {
          return new ItemRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEBANNER: {
        if ("layout/item_save_banner_0".equals(tag)) {
          return new ItemSaveBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_save_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSERVICETXT: {
        if ("layout/item_search_service_txt_0".equals(tag)) {
          return new ItemSearchServiceTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_service_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSERVICEVIDEO: {
        if ("layout/item_search_service_video_0".equals(tag)) {
          return new ItemSearchServiceVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_service_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPROGRAMHOME: {
        if ("layout/item_select_programhome_0".equals(tag)) {
          return new ItemSelectProgramhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_programhome is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGFEATURES: {
        if ("layout/item_setting_features_0".equals(tag)) {
          return new ItemSettingFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKEPHOTOHOME: {
        if ("layout/item_takephoto_home_0".equals(tag)) {
          return new ItemTakephotoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_takephoto_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATEPHOTO: {
        if ("layout/item_template_photo_0".equals(tag)) {
          return new ItemTemplatePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEATER: {
        if ("layout/item_theater_0".equals(tag)) {
          return new ItemTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOUCHMOMENT: {
        if ("layout/item_touchmoment_0".equals(tag)) {
          return new ItemTouchmomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_touchmoment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSEHELP: {
        if ("layout/item_usehelp_0".equals(tag)) {
          return new ItemUsehelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usehelp is invalid. Received: " + tag);
      }
      // Id 178, next to item_usehelp at 177 in the same helper; the tags differ only by the 2
      // before _0.
      case  LAYOUT_ITEMUSEHELP2: {
        if ("layout/item_usehelp2_0".equals(tag)) {
          return new ItemUsehelp2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usehelp2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOTEACH: {
        if ("layout/item_video_teach_0".equals(tag)) {
          return new ItemVideoTeachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_teach is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONEDITTEXT: {
        // Tag for id 180; layout_common_edittext2 at 272 uses layout/layout_common_edittext2_0 and
        // resolves in helper 5.
        if ("layout/layout_common_edittext_0".equals(tag)) {
          return new LayoutCommonEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTLOGIN: {
        if ("layout/layout_not_login_0".equals(tag)) {
          return new LayoutNotLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSWORDEDITTEXT: {
        if ("layout/layout_password_edittext_0".equals(tag)) {
          return new LayoutPasswordEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEERINGWHEEL: {
        if ("layout/layout_steering_wheel_0".equals(tag)) {
          return new LayoutSteeringWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_steering_wheel is invalid. Received: " + tag);
      }
      // Id 184; (184 - 1) / 50 = 3. base_steer_wheel2, a different layout, has id 86 and its case
      // in helper 1.
      case  LAYOUT_LAYOUTSTEERINGWHEEL2: {
        if ("layout/layout_steering_wheel2_0".equals(tag)) {
          return new LayoutSteeringWheel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_steering_wheel2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERIFICATIONCODEEDITTEXT: {
        if ("layout/layout_verification_code_edittext_0".equals(tag)) {
          return new LayoutVerificationCodeEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verification_code_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALPERMISSTIONDIALOG: {
        if ("layout/local_permisstion_dialog_0".equals(tag)) {
          return new LocalPermisstionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_permisstion_dialog is invalid. Received: " + tag);
      }
      // Id 187; personal_center_my_info is a different layout, id 206, compared in helper 4.
      case  LAYOUT_LOONACENTERMYINFO: {
        if ("layout/loona_center_my_info_0".equals(tag)) {
          return new LoonaCenterMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_center_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONACENTEROTHERINFO: {
        if ("layout/loona_center_other_info_0".equals(tag)) {
          return new LoonaCenterOtherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_center_other_info is invalid. Received: " + tag);
      }
      // Id 189; its four item layouts follow as 190 to 193, each with its own tag and binding
      // class in this helper.
      case  LAYOUT_LOONACHANGEGUIDE: {
        if ("layout/loona_change_guide_0".equals(tag)) {
          return new LoonaChangeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_change_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONACHANGEGUIDEITEM: {
        if ("layout/loona_change_guide_item_0".equals(tag)) {
          return new LoonaChangeGuideItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_change_guide_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONACHANGEGUIDEITEM2: {
        if ("layout/loona_change_guide_item2_0".equals(tag)) {
          return new LoonaChangeGuideItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_change_guide_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONACHANGEGUIDEITEM3: {
        if ("layout/loona_change_guide_item3_0".equals(tag)) {
          return new LoonaChangeGuideItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_change_guide_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONACHANGEGUIDEITEM4: {
        if ("layout/loona_change_guide_item4_0".equals(tag)) {
          return new LoonaChangeGuideItem4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_change_guide_item4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONALEXLANAGEITEM: {
        if ("layout/loona_lex_lanage_item_0".equals(tag)) {
          return new LoonaLexLanageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_lex_lanage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONANETWORKPERMISSIONITEM: {
        if ("layout/loona_network_permission_item_0".equals(tag)) {
          return new LoonaNetworkPermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_network_permission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONASETTINGTIMBREDIALOG: {
        if ("layout/loona_setting_timbre_dialog_0".equals(tag)) {
          return new LoonaSettingTimbreDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_setting_timbre_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONATIMBREITEM: {
        if ("layout/loona_timbre_item_0".equals(tag)) {
          return new LoonaTimbreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_timbre_item is invalid. Received: " + tag);
      }
      // Id 198 for main_activity; activity_main2 is handled as 229 in helper 4.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALDIALOGITEM: {
        if ("layout/medal_dialog_item_0".equals(tag)) {
          return new MedalDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_dialog_item is invalid. Received: " + tag);
      }
      // Id 200, the last case here; 201 goes to helper 4.
      case  LAYOUT_MEDALITEM: {
        if ("layout/medal_item_0".equals(tag)) {
          return new MedalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_item is invalid. Received: " + tag);
      }
      // Every id from 151 to 200 has a case above, so getDataBinder does not reach this default
      // with the current numbering.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 201..250.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // One switch serves all of 201 to 250; the bucket rule looks only at the number, so 224 and
    // 225 share this helper with nothing marking the point between them.
    switch(internalId) {
      // Id 201 opens this helper; 200 / 50 = 4.
      case  LAYOUT_NEWDIALOGBASENOBUTTONCOMMON: {
        // Tag for new_dialog_base_no_button_common; the similarly named
        // dialog_base_no_button_common at 98 compares layout/dialog_base_no_button_common_0 in
        // helper 1.
        if ("layout/new_dialog_base_no_button_common_0".equals(tag)) {
          return new NewDialogBaseNoButtonCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dialog_base_no_button_common is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDIALOGCOMMONBASEDIYHASTITLE: {
        if ("layout/new_dialog_common_base_diy_hastitle_0".equals(tag)) {
          return new NewDialogCommonBaseDiyHastitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dialog_common_base_diy_hastitle is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDIALOGCOMMONNOTITLE: {
        if ("layout/new_dialog_common_no_title_0".equals(tag)) {
          return new NewDialogCommonNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dialog_common_no_title is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSUBTITLEDIYCONTENTVIEWDIALOG: {
        if ("layout/new_subtitle_diy_contentview_dialog_0".equals(tag)) {
          return new NewSubtitleDiyContentviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_subtitle_diy_contentview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCENTERCOMMUNITYITEM: {
        if ("layout/personal_center_community_item_0".equals(tag)) {
          return new PersonalCenterCommunityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_community_item is invalid. Received: " + tag);
      }
      // Id 206; loona_center_my_info at 187 is a different layout handled in helper 3.
      case  LAYOUT_PERSONALCENTERMYINFO: {
        if ("layout/personal_center_my_info_0".equals(tag)) {
          return new PersonalCenterMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCENTEROTHERINFO: {
        if ("layout/personal_center_other_info_0".equals(tag)) {
          return new PersonalCenterOtherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_other_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALDIYITEM: {
        if ("layout/personal_diy_item_0".equals(tag)) {
          return new PersonalDiyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_diy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMCREATE: {
        if ("layout/program_create_0".equals(tag)) {
          return new ProgramCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_create is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMPROGRESS: {
        if ("layout/program_progress_0".equals(tag)) {
          return new ProgramProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEHELPDIALOGCHILDITEM: {
        if ("layout/recharge_help_dialog_child_item_0".equals(tag)) {
          return new RechargeHelpDialogChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_help_dialog_child_item is invalid. Received: " + tag);
      }
      // Id 212. register_activity ends in activity like guardian_activity, and its tag is
      // layout/register_activity_0 as written.
      case  LAYOUT_REGISTERACTIVITY: {
        if ("layout/register_activity_0".equals(tag)) {
          return new RegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSELECTAGE: {
        if ("layout/register_select_age_0".equals(tag)) {
          return new RegisterSelectAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_select_age is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSELECTSERVER: {
        if ("layout/register_select_server_0".equals(tag)) {
          return new RegisterSelectServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_select_server is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSELECTSERVERITEM: {
        if ("layout/register_select_server_item_0".equals(tag)) {
          return new RegisterSelectServerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_select_server_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTEBANNERDIALOGITEM: {
        if ("layout/remote_banner_dialog_item_0".equals(tag)) {
          return new RemoteBannerDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_banner_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTEEXITLOONADIALOG: {
        if ("layout/remote_exit_loona_dialog_0".equals(tag)) {
          return new RemoteExitLoonaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_exit_loona_dialog is invalid. Received: " + tag);
      }
      // Ids 218 and 219, report_dialog and report_dialog_item, are adjacent cases; each accepts
      // only its own tag.
      case  LAYOUT_REPORTDIALOG: {
        if ("layout/report_dialog_0".equals(tag)) {
          return new ReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTDIALOGITEM: {
        if ("layout/report_dialog_item_0".equals(tag)) {
          return new ReportDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGFACELOONANAMEITEM: {
        if ("layout/setting_face_loona_name_item_0".equals(tag)) {
          return new SettingFaceLoonaNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_face_loona_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDDIALOG: {
        if ("layout/sound_dialog_0".equals(tag)) {
          return new SoundDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBTITLEDIYCONTENTVIEWDIALOG: {
        if ("layout/subtitle_diy_contentview_dialog_0".equals(tag)) {
          return new SubtitleDiyContentviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subtitle_diy_contentview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBARSEARCHSERVICES: {
        if ("layout/titlebar_search_services_0".equals(tag)) {
          return new TitlebarSearchServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for titlebar_search_services is invalid. Received: " + tag);
      }
      // Id 224; the next case, 225, continues in this same helper.
      case  LAYOUT_UNBINGLOONADIALOGITEM: {
        if ("layout/unbing_loona_dialog_item_0".equals(tag)) {
          return new UnbingLoonaDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unbing_loona_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAITAKEGUIDE: {
        if ("layout/activity_ai_take_guide_0".equals(tag)) {
          return new ActivityAiTakeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_take_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONADIYACTIVITY: {
        if ("layout/activity_loona_diyactivity_0".equals(tag)) {
          return new ActivityLoonaDiyactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loona_diyactivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONAMEDIAACTIVITY: {
        if ("layout/activity_loona_media_activity_0".equals(tag)) {
          return new ActivityLoonaMediaActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loona_media_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOONAS: {
        if ("layout/activity_loonas_0".equals(tag)) {
          return new ActivityLoonasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loonas is invalid. Received: " + tag);
      }
      // Id 229; main_activity at 198 is a different layout handled in helper 3.
      case  LAYOUT_ACTIVITYMAIN2: {
        if ("layout/activity_main2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOMMUNITY: {
        if ("layout/activity_my_community_0".equals(tag)) {
          return new ActivityMyCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGPT: {
        if ("layout/activity_my_gpt_0".equals(tag)) {
          return new ActivityMyGptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gpt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGUIDEANIMATION: {
        if ("layout/activity_new_guide_animation_0".equals(tag)) {
          return new ActivityNewGuideAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_guide_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGUIDEFIRSTACTIVITY: {
        if ("layout/activity_new_guide_first_activity_0".equals(tag)) {
          return new ActivityNewGuideFirstActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_guide_first_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWHELPANDSUPPORT: {
        if ("layout/activity_new_help_and_support_0".equals(tag)) {
          return new ActivityNewHelpAndSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_help_and_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNPATHPLANNINGDEMO: {
        // Tag with underscores between run, path and planning; the case for 236 below compares
        // runpath as one word.
        if ("layout/activity_run_path_planning_demo_0".equals(tag)) {
          return new ActivityRunPathPlanningDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_run_path_planning_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNPATHPLANNING: {
        // Tag layout/activity_runpath_planning_0, runpath as one word, unlike the demo layout
        // above.
        if ("layout/activity_runpath_planning_0".equals(tag)) {
          return new ActivityRunpathPlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_runpath_planning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLUCENTFLUTTER: {
        if ("layout/activity_translucent_flutter_0".equals(tag)) {
          return new ActivityTranslucentFlutterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translucent_flutter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCONTROLINTRANET: {
        if ("layout/activity_video_control_intranet_0".equals(tag)) {
          return new ActivityVideoControlIntranetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_control_intranet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECOMMAND: {
        if ("layout/activity_voice_command_0".equals(tag)) {
          return new ActivityVoiceCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_command is invalid. Received: " + tag);
      }
      case  LAYOUT_AIADAPTERITEM1: {
        if ("layout/ai_adapter_item1_0".equals(tag)) {
          return new AiAdapterItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_adapter_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_AIADAPTERITEM2: {
        if ("layout/ai_adapter_item2_0".equals(tag)) {
          return new AiAdapterItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_adapter_item2 is invalid. Received: " + tag);
      }
      // Id 242 for ai_adapter_item4, the third ai_adapter case after item1 (240) and item2 (241).
      case  LAYOUT_AIADAPTERITEM4: {
        if ("layout/ai_adapter_item4_0".equals(tag)) {
          return new AiAdapterItem4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_adapter_item4 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSADAPTERITEM1: {
        if ("layout/apps_adapter_item1_0".equals(tag)) {
          return new AppsAdapterItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_adapter_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSADAPTERITEM2: {
        if ("layout/apps_adapter_item2_0".equals(tag)) {
          return new AppsAdapterItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_adapter_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSADAPTERITEM3: {
        if ("layout/apps_adapter_item3_0".equals(tag)) {
          return new AppsAdapterItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_adapter_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTLOONALISTDIALOG: {
        if ("layout/connect_loona_list_dialog_0".equals(tag)) {
          return new ConnectLoonaListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_loona_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTLOONALISTITEM: {
        if ("layout/connect_loona_list_item_0".equals(tag)) {
          return new ConnectLoonaListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_loona_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWBASECOMMON: {
        if ("layout/dialog_new_base_common_0".equals(tag)) {
          return new DialogNewBaseCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_base_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMMONTITLE: {
        if ("layout/dialog_new_common_title_0".equals(tag)) {
          return new DialogNewCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_common_title is invalid. Received: " + tag);
      }
      // Id 250, the last case here; 251 goes to helper 5.
      case  LAYOUT_DIALOGNOTFINDLOONA: {
        if ("layout/dialog_not_find_loona_0".equals(tag)) {
          return new DialogNotFindLoonaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_find_loona is invalid. Received: " + tag);
      }
      // Reached only if an id in 201..250 has no case here.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 251..283.
   */
  private ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds 33 cases, ids 251 to 283, the only helper with fewer than 50, because no id above 283
    // exists.
    switch(internalId) {
      // Id 251; 250 / 50 = 5.
      case  LAYOUT_FRAGMENTAI: {
        if ("layout/fragment_ai_0".equals(tag)) {
          return new FragmentAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPS: {
        if ("layout/fragment_apps_0".equals(tag)) {
          return new FragmentAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUEST: {
        if ("layout/fragment_quest_0".equals(tag)) {
          return new FragmentQuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quest is invalid. Received: " + tag);
      }
      // Id 255; activity_setting (64) is separate and handled in helper 1.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_GPTLISTENITEM: {
        if ("layout/gpt_listen_item_0".equals(tag)) {
          return new GptListenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpt_listen_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPTLISTENOPENDIALOGITEM: {
        if ("layout/gpt_listen_open_dialog_item_0".equals(tag)) {
          return new GptListenOpenDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpt_listen_open_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELOOKFACEBANNER: {
        // guide_look_face_banner (258) and guide_luru_face_banner (261) differ in one word; each
        // has its own banner item layout at 259 and 262, and every one of the four checks its own
        // tag.
        if ("layout/guide_look_face_banner_0".equals(tag)) {
          return new GuideLookFaceBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_look_face_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELOOKFACEBANNERITEM: {
        if ("layout/guide_look_face_banner_item_0".equals(tag)) {
          return new GuideLookFaceBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_look_face_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELOOKFACEITEM: {
        if ("layout/guide_look_face_item_0".equals(tag)) {
          return new GuideLookFaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_look_face_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELURUFACEBANNER: {
        if ("layout/guide_luru_face_banner_0".equals(tag)) {
          return new GuideLuruFaceBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_luru_face_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDELURUFACEBANNERITEM: {
        if ("layout/guide_luru_face_banner_item_0".equals(tag)) {
          return new GuideLuruFaceBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_luru_face_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESELECTXINGGE: {
        if ("layout/guide_select_xingge_0".equals(tag)) {
          return new GuideSelectXinggeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_select_xingge is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESETTINGFACEITEM1: {
        if ("layout/guide_setting_face_item1_0".equals(tag)) {
          return new GuideSettingFaceItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_setting_face_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESETTINGFACEITEM2: {
        if ("layout/guide_setting_face_item2_0".equals(tag)) {
          return new GuideSettingFaceItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_setting_face_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESETTINGNAMEITEM: {
        if ("layout/guide_setting_name_item_0".equals(tag)) {
          return new GuideSettingNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_setting_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESTEPITEM1: {
        if ("layout/guide_step_item1_0".equals(tag)) {
          return new GuideStepItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_step_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDETOUCHHEADITEM: {
        if ("layout/guide_touch_head_item_0".equals(tag)) {
          return new GuideTouchHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_touch_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEVOICEITEM: {
        if ("layout/guide_voice_item_0".equals(tag)) {
          return new GuideVoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_voice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEGUIDEOSTIPSLAYOUT: {
        if ("layout/home_guide_ostips_layout_0".equals(tag)) {
          return new HomeGuideOstipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_guide_ostips_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABITEM: {
        if ("layout/home_tab_item_0".equals(tag)) {
          return new HomeTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONEDITTEXT2: {
        // Tag for id 272; layout_common_edittext at 180 compares its own tag in helper 3.
        if ("layout/layout_common_edittext2_0".equals(tag)) {
          return new LayoutCommonEdittext2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_edittext2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSWORDEDITTEXT2: {
        if ("layout/layout_password_edittext2_0".equals(tag)) {
          return new LayoutPasswordEdittext2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_edittext2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOONAWIFIDIALOGITEM: {
        if ("layout/loona_wifi_dialog_item_0".equals(tag)) {
          return new LoonaWifiDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loona_wifi_dialog_item is invalid. Received: " + tag);
      }
      // Id 275; loona_wifi_dialog_item at 274, just above, is another layout, and the two tags
      // differ in more than the s of loonas.
      case  LAYOUT_LOONASWIFILISTITEM: {
        if ("layout/loonas_wifi_list_item_0".equals(tag)) {
          return new LoonasWifiListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loonas_wifi_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALOVERLAYITEM: {
        if ("layout/medal_overlay_item_0".equals(tag)) {
          return new MedalOverlayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_overlay_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALPEIDAIDIALOGITEM: {
        if ("layout/medal_peidai_dialog_item_0".equals(tag)) {
          return new MedalPeidaiDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medal_peidai_dialog_item is invalid. Received: " + tag);
      }
      // Id 278; new_diy_contentview_dialog is distinct from new_subtitle_diy_contentview_dialog
      // (204) and subtitle_diy_contentview_dialog (222), both in helper 4.
      case  LAYOUT_NEWDIYCONTENTVIEWDIALOG: {
        if ("layout/new_diy_contentview_dialog_0".equals(tag)) {
          return new NewDiyContentviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_diy_contentview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGLOONANAMEDIALOGITEM: {
        if ("layout/setting_loona_name_dialog_item_0".equals(tag)) {
          return new SettingLoonaNameDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_loona_name_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGROBOTADAPTERITEM2: {
        if ("layout/setting_robot_adapter_item2_0".equals(tag)) {
          return new SettingRobotAdapterItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_robot_adapter_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGROBOTADAPTERITEM3: {
        if ("layout/setting_robot_adapter_item3_0".equals(tag)) {
          return new SettingRobotAdapterItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_robot_adapter_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGROBOTADAPTERITEM4: {
        if ("layout/setting_robot_adapter_item4_0".equals(tag)) {
          return new SettingRobotAdapterItem4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_robot_adapter_item4 is invalid. Received: " + tag);
      }
      // Id 283, the last case of the last helper.
      case  LAYOUT_SETTINGROBOTADAPTERITEM5: {
        if ("layout/setting_robot_adapter_item5_0".equals(tag)) {
          return new SettingRobotAdapterItem5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_robot_adapter_item5 is invalid. Received: " + tag);
      }
      // Every id from 251 to 283 has a case above, so getDataBinder does not reach this default
      // with the current numbering.
      default: {
        return null;
      }
    }
  }

  /**
   * Turns a root view of one of the listed layouts into its binding. It first translates the
   * R.layout id, then requires a non-null tag on the view, then hands id and tag to the helper for
   * its bucket of 50. The helper builds the binding or throws IllegalArgumentException on a wrong
   * tag; a layout id not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why internal ids start at
    // 1: a result of 0 can only mean the layout is not among the 283 put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 283 come back from the table, so this test is false exactly when layoutId is
    // not among the puts, and the method then skips to return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts, so views of other layouts may carry any tag or
      // none.
      final Object tag = view.getTag();
      // A listed layout with an untagged root throws a RuntimeException here rather than returning
      // null, so it is not mistaken for a layout this mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the helper that holds the case for this id: (id - 1) / 50 maps ids 1..50 to 0,
      // 51..100 to 1, 101..150 to 2, 151..200 to 3, 201..250 to 4 and 251..283 to 5. For example, 50 gives 49 /
      // 50 = 0, 51 gives 50 / 50 = 1, and 224 gives 223 / 50 = 4. The subtraction of 1 keeps each
      // multiple of 50 in the lower bucket. Without it, 50 would fall into bucket 1, whose switch
      // has no case for it, and would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // The helper's result is returned as is; a tag mismatch propagates as the helper's
          // IllegalArgumentException rather than turning into null.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Bucket 5 is the last one listed; (id - 1) / 50 reaches 6 only for ids from 301 upward,
        // which no constant uses, so the switch has no default and such an id would fall through
        // to return null.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, and for a bucket the switch does
    // not list.
    return null;
  }

  /**
   * Array form, given several root views for one layout. For a listed layout it requires a tag on
   * views[0] and builds nothing: every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes first so views[0] is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form, with 0 standing for a layout this mapper does not
    // list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in the helpers: given a root tag such as layout/activity_login_0 it
   * returns R.layout.activity_login, and 0 for null or for any string not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 without initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get matches by String.equals, so the tag must match exactly including the _0 suffix;
    // layout/activity_login without the suffix finds nothing here and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key gives 0 instead of a
    // NullPointerException; 0 is never a valid resource id, so callers can read it as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup, which holds only id 0,
   * named _all; any other id returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of two other packages; each call builds new instances, so the caller
   * receives a fresh list it may keep or change.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is listed first, then a mapper from another package; this
    // method only builds the list and calls nothing on either.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvinix.lib.DataBinderMapperImpl());
    // Returned directly with no reference kept, so each caller owns its list.
    return result;
  }

  /**
   * Holds binding-variable names by id; as a nested class its table is built only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 with the name _all is the only entry, so convertBrIdToString(0) returns _all and any
      // other id returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps a root view's tag string back to its R.layout id. As a nested class, its 283-entry map is
   * filled only when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 283 passed here is rounded up to a 512-slot table, whose 0.75 load threshold of 384 is
     * above the 283 keys put below, so filling the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(283);

    static {
      // Each key is the same literal the matching case compares: here layout/activity_about_us_0,
      // also checked for id 1 in helper 0. Renaming a layout means changing both literals
      // together, or getLayoutId and getDataBinder disagree about it.
      sKeys.put("layout/activity_about_us_0", com.lanbera.cutedogbot.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_cancell_0", com.lanbera.cutedogbot.R.layout.activity_account_cancell);
      sKeys.put("layout/activity_all_problem_0", com.lanbera.cutedogbot.R.layout.activity_all_problem);
      sKeys.put("layout/activity_auto_recharge_0", com.lanbera.cutedogbot.R.layout.activity_auto_recharge);
      sKeys.put("layout/activity_banner_view_0", com.lanbera.cutedogbot.R.layout.activity_banner_view);
      sKeys.put("layout/activity_behavior_setting_0", com.lanbera.cutedogbot.R.layout.activity_behavior_setting);
      sKeys.put("layout/activity_bullfight_0", com.lanbera.cutedogbot.R.layout.activity_bullfight);
      sKeys.put("layout/activity_chat_gpt_0", com.lanbera.cutedogbot.R.layout.activity_chat_gpt);
      sKeys.put("layout/activity_chat_gpt_detail_0", com.lanbera.cutedogbot.R.layout.activity_chat_gpt_detail);
      sKeys.put("layout/activity_check_robot_status_0", com.lanbera.cutedogbot.R.layout.activity_check_robot_status);
      sKeys.put("layout/activity_community_detail_0", com.lanbera.cutedogbot.R.layout.activity_community_detail);
      sKeys.put("layout/activity_community_home_0", com.lanbera.cutedogbot.R.layout.activity_community_home);
      sKeys.put("layout/activity_community_search_0", com.lanbera.cutedogbot.R.layout.activity_community_search);
      sKeys.put("layout/activity_connect_loona_wifi_0", com.lanbera.cutedogbot.R.layout.activity_connect_loona_wifi);
      sKeys.put("layout/activity_control_intranet_0", com.lanbera.cutedogbot.R.layout.activity_control_intranet);
      sKeys.put("layout/activity_control_remote_new_0", com.lanbera.cutedogbot.R.layout.activity_control_remote_new);
      sKeys.put("layout/activity_control_to_open_0", com.lanbera.cutedogbot.R.layout.activity_control_to_open);
      sKeys.put("layout/activity_dance_newhome_0", com.lanbera.cutedogbot.R.layout.activity_dance_newhome);
      sKeys.put("layout/activity_debug_0", com.lanbera.cutedogbot.R.layout.activity_debug);
      sKeys.put("layout/activity_defined_0", com.lanbera.cutedogbot.R.layout.activity_defined);
      sKeys.put("layout/activity_encyclopedia_0", com.lanbera.cutedogbot.R.layout.activity_encyclopedia);
      sKeys.put("layout/activity_face_home_0", com.lanbera.cutedogbot.R.layout.activity_face_home);
      sKeys.put("layout/activity_first_guide_0", com.lanbera.cutedogbot.R.layout.activity_first_guide);
      sKeys.put("layout/activity_gameball_0", com.lanbera.cutedogbot.R.layout.activity_gameball);
      // HashMap.put replaces the value of an existing key, so a repeated tag string would leave
      // getLayoutId answering with whichever layout was put last; each tag here names a different
      // layout.
      sKeys.put("layout/activity_gpt_setting_0", com.lanbera.cutedogbot.R.layout.activity_gpt_setting);
      sKeys.put("layout/activity_gptgame_create_0", com.lanbera.cutedogbot.R.layout.activity_gptgame_create);
      sKeys.put("layout/activity_graphical_program_0", com.lanbera.cutedogbot.R.layout.activity_graphical_program);
      sKeys.put("layout/activity_graphical_program_home_0", com.lanbera.cutedogbot.R.layout.activity_graphical_program_home);
      sKeys.put("layout/activity_guide_animation_0", com.lanbera.cutedogbot.R.layout.activity_guide_animation);
      sKeys.put("layout/activity_guide_share_0", com.lanbera.cutedogbot.R.layout.activity_guide_share);
      sKeys.put("layout/activity_guide_take_photo_0", com.lanbera.cutedogbot.R.layout.activity_guide_take_photo);
      sKeys.put("layout/activity_help_step_five_0", com.lanbera.cutedogbot.R.layout.activity_help_step_five);
      sKeys.put("layout/activity_help_support_0", com.lanbera.cutedogbot.R.layout.activity_help_support);
      sKeys.put("layout/activity_help_videoteach_0", com.lanbera.cutedogbot.R.layout.activity_help_videoteach);
      sKeys.put("layout/activity_image_preview_0", com.lanbera.cutedogbot.R.layout.activity_image_preview);
      sKeys.put("layout/activity_initiative_listen_0", com.lanbera.cutedogbot.R.layout.activity_initiative_listen);
      sKeys.put("layout/activity_inner_world_0", com.lanbera.cutedogbot.R.layout.activity_inner_world);
      sKeys.put("layout/activity_log_cat_0", com.lanbera.cutedogbot.R.layout.activity_log_cat);
      sKeys.put("layout/activity_login_0", com.lanbera.cutedogbot.R.layout.activity_login);
      sKeys.put("layout/activity_loona_network_permission_0", com.lanbera.cutedogbot.R.layout.activity_loona_network_permission);
      sKeys.put("layout/activity_loona_problem_0", com.lanbera.cutedogbot.R.layout.activity_loona_problem);
      sKeys.put("layout/activity_loona_vision_0", com.lanbera.cutedogbot.R.layout.activity_loona_vision);
      sKeys.put("layout/activity_message_center_0", com.lanbera.cutedogbot.R.layout.activity_message_center);
      sKeys.put("layout/activity_my_gpt_game_0", com.lanbera.cutedogbot.R.layout.activity_my_gpt_game);
      sKeys.put("layout/activity_network_environment_diagnosis_0", com.lanbera.cutedogbot.R.layout.activity_network_environment_diagnosis);
      sKeys.put("layout/activity_new_bullfight_0", com.lanbera.cutedogbot.R.layout.activity_new_bullfight);
      sKeys.put("layout/activity_new_personal_center_0", com.lanbera.cutedogbot.R.layout.activity_new_personal_center);
      sKeys.put("layout/activity_new_photo_record_0", com.lanbera.cutedogbot.R.layout.activity_new_photo_record);
      sKeys.put("layout/activity_permission_list_0", com.lanbera.cutedogbot.R.layout.activity_permission_list);
      sKeys.put("layout/activity_personal_info_edit_0", com.lanbera.cutedogbot.R.layout.activity_personal_info_edit);
      // Entries are keyed by tag and hold no internal id, so the buckets of 50 play no part here;
      // this map gives the same answers whatever the order of the puts.
      sKeys.put("layout/activity_photo_preview_0", com.lanbera.cutedogbot.R.layout.activity_photo_preview);
      sKeys.put("layout/activity_privacy_0", com.lanbera.cutedogbot.R.layout.activity_privacy);
      sKeys.put("layout/activity_problem_videodetails_0", com.lanbera.cutedogbot.R.layout.activity_problem_videodetails);
      sKeys.put("layout/activity_publish_blog_0", com.lanbera.cutedogbot.R.layout.activity_publish_blog);
      sKeys.put("layout/activity_restore_factory_settings_0", com.lanbera.cutedogbot.R.layout.activity_restore_factory_settings);
      sKeys.put("layout/activity_robot_calibration_0", com.lanbera.cutedogbot.R.layout.activity_robot_calibration);
      sKeys.put("layout/activity_robot_imu_0", com.lanbera.cutedogbot.R.layout.activity_robot_imu);
      sKeys.put("layout/activity_robot_networking_0", com.lanbera.cutedogbot.R.layout.activity_robot_networking);
      sKeys.put("layout/activity_search_result_0", com.lanbera.cutedogbot.R.layout.activity_search_result);
      sKeys.put("layout/activity_search_service_0", com.lanbera.cutedogbot.R.layout.activity_search_service);
      sKeys.put("layout/activity_search_service_result_0", com.lanbera.cutedogbot.R.layout.activity_search_service_result);
      sKeys.put("layout/activity_select_program_0", com.lanbera.cutedogbot.R.layout.activity_select_program);
      sKeys.put("layout/activity_set_robot_wifi_0", com.lanbera.cutedogbot.R.layout.activity_set_robot_wifi);
      sKeys.put("layout/activity_setting_0", com.lanbera.cutedogbot.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_robotinfo_0", com.lanbera.cutedogbot.R.layout.activity_setting_robotinfo);
      sKeys.put("layout/activity_skill_home_0", com.lanbera.cutedogbot.R.layout.activity_skill_home);
      sKeys.put("layout/activity_solution_0", com.lanbera.cutedogbot.R.layout.activity_solution);
      sKeys.put("layout/activity_splash_0", com.lanbera.cutedogbot.R.layout.activity_splash);
      sKeys.put("layout/activity_sub_title_video_play_0", com.lanbera.cutedogbot.R.layout.activity_sub_title_video_play);
      sKeys.put("layout/activity_tcp_connect_0", com.lanbera.cutedogbot.R.layout.activity_tcp_connect);
      sKeys.put("layout/activity_tcp_ping_0", com.lanbera.cutedogbot.R.layout.activity_tcp_ping);
      sKeys.put("layout/activity_test_debug_all_0", com.lanbera.cutedogbot.R.layout.activity_test_debug_all);
      sKeys.put("layout/activity_test_use_0", com.lanbera.cutedogbot.R.layout.activity_test_use);
      sKeys.put("layout/activity_updatepwd_0", com.lanbera.cutedogbot.R.layout.activity_updatepwd);
      sKeys.put("layout/activity_video_edit_0", com.lanbera.cutedogbot.R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_play_0", com.lanbera.cutedogbot.R.layout.activity_video_play);
      sKeys.put("layout/activity_web_view_0", com.lanbera.cutedogbot.R.layout.activity_web_view);
      sKeys.put("layout/activity_write_opinion_0", com.lanbera.cutedogbot.R.layout.activity_write_opinion);
      sKeys.put("layout/authentication_dialog_0", com.lanbera.cutedogbot.R.layout.authentication_dialog);
      sKeys.put("layout/auto_recharge_item_0", com.lanbera.cutedogbot.R.layout.auto_recharge_item);
      sKeys.put("layout/auto_recharge_item2_0", com.lanbera.cutedogbot.R.layout.auto_recharge_item2);
      sKeys.put("layout/auto_recharge_setting_0", com.lanbera.cutedogbot.R.layout.auto_recharge_setting);
      sKeys.put("layout/auto_recharge_switch_item_0", com.lanbera.cutedogbot.R.layout.auto_recharge_switch_item);
      sKeys.put("layout/auto_recharge_wheel_item_0", com.lanbera.cutedogbot.R.layout.auto_recharge_wheel_item);
      sKeys.put("layout/base_steer_wheel_0", com.lanbera.cutedogbot.R.layout.base_steer_wheel);
      sKeys.put("layout/base_steer_wheel2_0", com.lanbera.cutedogbot.R.layout.base_steer_wheel2);
      sKeys.put("layout/base_template_popu_0", com.lanbera.cutedogbot.R.layout.base_template_popu);
      sKeys.put("layout/base_title_device_0", com.lanbera.cutedogbot.R.layout.base_title_device);
      sKeys.put("layout/check_loona_wifi_dialog_0", com.lanbera.cutedogbot.R.layout.check_loona_wifi_dialog);
      sKeys.put("layout/cn_loona_wifi_help_dialog_child_item_0", com.lanbera.cutedogbot.R.layout.cn_loona_wifi_help_dialog_child_item);
      sKeys.put("layout/cn_loona_wifi_help_dialog_item_0", com.lanbera.cutedogbot.R.layout.cn_loona_wifi_help_dialog_item);
      sKeys.put("layout/cn_loona_wifi_help_dialog_item2_0", com.lanbera.cutedogbot.R.layout.cn_loona_wifi_help_dialog_item2);
      sKeys.put("layout/community_share_dialog_0", com.lanbera.cutedogbot.R.layout.community_share_dialog);
      sKeys.put("layout/connect_loona_loading_0", com.lanbera.cutedogbot.R.layout.connect_loona_loading);
      sKeys.put("layout/dialog_alert_0", com.lanbera.cutedogbot.R.layout.dialog_alert);
      sKeys.put("layout/dialog_base_common_0", com.lanbera.cutedogbot.R.layout.dialog_base_common);
      sKeys.put("layout/dialog_base_listview_0", com.lanbera.cutedogbot.R.layout.dialog_base_listview);
      sKeys.put("layout/dialog_base_no_button_common_0", com.lanbera.cutedogbot.R.layout.dialog_base_no_button_common);
      sKeys.put("layout/dialog_birthday_0", com.lanbera.cutedogbot.R.layout.dialog_birthday);
      sKeys.put("layout/dialog_centertext_0", com.lanbera.cutedogbot.R.layout.dialog_centertext);
      sKeys.put("layout/dialog_chatgpt_help_0", com.lanbera.cutedogbot.R.layout.dialog_chatgpt_help);
      sKeys.put("layout/dialog_common_base_diy_hastitle_0", com.lanbera.cutedogbot.R.layout.dialog_common_base_diy_hastitle);
      sKeys.put("layout/dialog_common_no_title_0", com.lanbera.cutedogbot.R.layout.dialog_common_no_title);
      sKeys.put("layout/dialog_common_title_0", com.lanbera.cutedogbot.R.layout.dialog_common_title);
      sKeys.put("layout/dialog_confirm_cancell_0", com.lanbera.cutedogbot.R.layout.dialog_confirm_cancell);
      sKeys.put("layout/dialog_connect_0", com.lanbera.cutedogbot.R.layout.dialog_connect);
      sKeys.put("layout/dialog_control_share_0", com.lanbera.cutedogbot.R.layout.dialog_control_share);
      sKeys.put("layout/dialog_dance_tips_0", com.lanbera.cutedogbot.R.layout.dialog_dance_tips);
      sKeys.put("layout/dialog_dance_tips2_0", com.lanbera.cutedogbot.R.layout.dialog_dance_tips2);
      sKeys.put("layout/dialog_draggable_progress_0", com.lanbera.cutedogbot.R.layout.dialog_draggable_progress);
      sKeys.put("layout/dialog_face_loading_0", com.lanbera.cutedogbot.R.layout.dialog_face_loading);
      sKeys.put("layout/dialog_os_prompt_0", com.lanbera.cutedogbot.R.layout.dialog_os_prompt);
      sKeys.put("layout/dialog_photo_previes_0", com.lanbera.cutedogbot.R.layout.dialog_photo_previes);
      sKeys.put("layout/dialog_rename_0", com.lanbera.cutedogbot.R.layout.dialog_rename);
      sKeys.put("layout/dialog_scrawl_0", com.lanbera.cutedogbot.R.layout.dialog_scrawl);
      sKeys.put("layout/dialog_top_drawable_no_title_0", com.lanbera.cutedogbot.R.layout.dialog_top_drawable_no_title);
      sKeys.put("layout/dialog_top_drawable_title_0", com.lanbera.cutedogbot.R.layout.dialog_top_drawable_title);
      sKeys.put("layout/dialog_top_drawable_top_title_0", com.lanbera.cutedogbot.R.layout.dialog_top_drawable_top_title);
      sKeys.put("layout/dialog_top_icon_0", com.lanbera.cutedogbot.R.layout.dialog_top_icon);
      sKeys.put("layout/dialog_update_0", com.lanbera.cutedogbot.R.layout.dialog_update);
      sKeys.put("layout/dialog_with_title_0", com.lanbera.cutedogbot.R.layout.dialog_with_title);
      sKeys.put("layout/encyclopedia_item_0", com.lanbera.cutedogbot.R.layout.encyclopedia_item);
      sKeys.put("layout/forgetpwd_activity_0", com.lanbera.cutedogbot.R.layout.forgetpwd_activity);
      sKeys.put("layout/fragment_actionselect2_0", com.lanbera.cutedogbot.R.layout.fragment_actionselect2);
      sKeys.put("layout/fragment_anserbook_0", com.lanbera.cutedogbot.R.layout.fragment_anserbook);
      sKeys.put("layout/fragment_comment_0", com.lanbera.cutedogbot.R.layout.fragment_comment);
      sKeys.put("layout/fragment_comment_edit_0", com.lanbera.cutedogbot.R.layout.fragment_comment_edit);
      sKeys.put("layout/fragment_dangong_0", com.lanbera.cutedogbot.R.layout.fragment_dangong);
      // R.layout.fragment_inner_wold here and R.layout.fragment_innerwold_game on the next line
      // are two fields; their tags keep the same spellings.
      sKeys.put("layout/fragment_inner_wold_0", com.lanbera.cutedogbot.R.layout.fragment_inner_wold);
      sKeys.put("layout/fragment_innerwold_game_0", com.lanbera.cutedogbot.R.layout.fragment_innerwold_game);
      sKeys.put("layout/fragment_magic_0", com.lanbera.cutedogbot.R.layout.fragment_magic);
      sKeys.put("layout/fragment_medal_0", com.lanbera.cutedogbot.R.layout.fragment_medal);
      sKeys.put("layout/fragment_personal_community_0", com.lanbera.cutedogbot.R.layout.fragment_personal_community);
      sKeys.put("layout/fragment_personaldiy_0", com.lanbera.cutedogbot.R.layout.fragment_personaldiy);
      sKeys.put("layout/fragment_plusskill_0", com.lanbera.cutedogbot.R.layout.fragment_plusskill);
      sKeys.put("layout/fragment_setting_account_0", com.lanbera.cutedogbot.R.layout.fragment_setting_account);
      sKeys.put("layout/fragment_setting_robot_0", com.lanbera.cutedogbot.R.layout.fragment_setting_robot);
      sKeys.put("layout/fragment_setting_system_0", com.lanbera.cutedogbot.R.layout.fragment_setting_system);
      sKeys.put("layout/gpt_image_detail_dialog_0", com.lanbera.cutedogbot.R.layout.gpt_image_detail_dialog);
      sKeys.put("layout/guardian_activity_0", com.lanbera.cutedogbot.R.layout.guardian_activity);
      sKeys.put("layout/guide_animation_0", com.lanbera.cutedogbot.R.layout.guide_animation);
      sKeys.put("layout/guide_tingzhiling_bottom_item_0", com.lanbera.cutedogbot.R.layout.guide_tingzhiling_bottom_item);
      sKeys.put("layout/guide_voice_dialog_0", com.lanbera.cutedogbot.R.layout.guide_voice_dialog);
      sKeys.put("layout/head_quiz_answer_0", com.lanbera.cutedogbot.R.layout.head_quiz_answer);
      sKeys.put("layout/home_wifi_connect_dialog_0", com.lanbera.cutedogbot.R.layout.home_wifi_connect_dialog);
      sKeys.put("layout/include_game_list_0", com.lanbera.cutedogbot.R.layout.include_game_list);
      sKeys.put("layout/initiative_listen_banner_item_0", com.lanbera.cutedogbot.R.layout.initiative_listen_banner_item);
      sKeys.put("layout/innerworld_record_dialog_item_0", com.lanbera.cutedogbot.R.layout.innerworld_record_dialog_item);
      sKeys.put("layout/input_wifi_name_dialog_0", com.lanbera.cutedogbot.R.layout.input_wifi_name_dialog);
      sKeys.put("layout/item_action2_0", com.lanbera.cutedogbot.R.layout.item_action2);
      sKeys.put("layout/item_action_select_0", com.lanbera.cutedogbot.R.layout.item_action_select);
      sKeys.put("layout/item_assist_0", com.lanbera.cutedogbot.R.layout.item_assist);
      sKeys.put("layout/item_chat_gpt_details_0", com.lanbera.cutedogbot.R.layout.item_chat_gpt_details);
      sKeys.put("layout/item_expand_0", com.lanbera.cutedogbot.R.layout.item_expand);
      sKeys.put("layout/item_gpt_game_classify_0", com.lanbera.cutedogbot.R.layout.item_gpt_game_classify);
      sKeys.put("layout/item_home_type_one_0", com.lanbera.cutedogbot.R.layout.item_home_type_one);
      sKeys.put("layout/item_home_type_two_0", com.lanbera.cutedogbot.R.layout.item_home_type_two);
      sKeys.put("layout/item_innerworld_skill_0", com.lanbera.cutedogbot.R.layout.item_innerworld_skill);
      sKeys.put("layout/item_my_gpt_game_0", com.lanbera.cutedogbot.R.layout.item_my_gpt_game);
      sKeys.put("layout/item_my_gpt_game_more_0", com.lanbera.cutedogbot.R.layout.item_my_gpt_game_more);
      sKeys.put("layout/item_permission_list_0", com.lanbera.cutedogbot.R.layout.item_permission_list);
      sKeys.put("layout/item_photo_0", com.lanbera.cutedogbot.R.layout.item_photo);
      sKeys.put("layout/item_popu_0", com.lanbera.cutedogbot.R.layout.item_popu);
      sKeys.put("layout/item_problem_0", com.lanbera.cutedogbot.R.layout.item_problem);
      sKeys.put("layout/item_problem_title_0", com.lanbera.cutedogbot.R.layout.item_problem_title);
      sKeys.put("layout/item_programhome_0", com.lanbera.cutedogbot.R.layout.item_programhome);
      sKeys.put("layout/item_recharge_0", com.lanbera.cutedogbot.R.layout.item_recharge);
      sKeys.put("layout/item_save_banner_0", com.lanbera.cutedogbot.R.layout.item_save_banner);
      sKeys.put("layout/item_search_service_txt_0", com.lanbera.cutedogbot.R.layout.item_search_service_txt);
      sKeys.put("layout/item_search_service_video_0", com.lanbera.cutedogbot.R.layout.item_search_service_video);
      sKeys.put("layout/item_select_programhome_0", com.lanbera.cutedogbot.R.layout.item_select_programhome);
      sKeys.put("layout/item_setting_features_0", com.lanbera.cutedogbot.R.layout.item_setting_features);
      sKeys.put("layout/item_takephoto_home_0", com.lanbera.cutedogbot.R.layout.item_takephoto_home);
      sKeys.put("layout/item_template_photo_0", com.lanbera.cutedogbot.R.layout.item_template_photo);
      sKeys.put("layout/item_theater_0", com.lanbera.cutedogbot.R.layout.item_theater);
      sKeys.put("layout/item_touchmoment_0", com.lanbera.cutedogbot.R.layout.item_touchmoment);
      sKeys.put("layout/item_usehelp_0", com.lanbera.cutedogbot.R.layout.item_usehelp);
      sKeys.put("layout/item_usehelp2_0", com.lanbera.cutedogbot.R.layout.item_usehelp2);
      sKeys.put("layout/item_video_teach_0", com.lanbera.cutedogbot.R.layout.item_video_teach);
      sKeys.put("layout/layout_common_edittext_0", com.lanbera.cutedogbot.R.layout.layout_common_edittext);
      sKeys.put("layout/layout_not_login_0", com.lanbera.cutedogbot.R.layout.layout_not_login);
      sKeys.put("layout/layout_password_edittext_0", com.lanbera.cutedogbot.R.layout.layout_password_edittext);
      sKeys.put("layout/layout_steering_wheel_0", com.lanbera.cutedogbot.R.layout.layout_steering_wheel);
      sKeys.put("layout/layout_steering_wheel2_0", com.lanbera.cutedogbot.R.layout.layout_steering_wheel2);
      sKeys.put("layout/layout_verification_code_edittext_0", com.lanbera.cutedogbot.R.layout.layout_verification_code_edittext);
      sKeys.put("layout/local_permisstion_dialog_0", com.lanbera.cutedogbot.R.layout.local_permisstion_dialog);
      sKeys.put("layout/loona_center_my_info_0", com.lanbera.cutedogbot.R.layout.loona_center_my_info);
      sKeys.put("layout/loona_center_other_info_0", com.lanbera.cutedogbot.R.layout.loona_center_other_info);
      sKeys.put("layout/loona_change_guide_0", com.lanbera.cutedogbot.R.layout.loona_change_guide);
      sKeys.put("layout/loona_change_guide_item_0", com.lanbera.cutedogbot.R.layout.loona_change_guide_item);
      sKeys.put("layout/loona_change_guide_item2_0", com.lanbera.cutedogbot.R.layout.loona_change_guide_item2);
      sKeys.put("layout/loona_change_guide_item3_0", com.lanbera.cutedogbot.R.layout.loona_change_guide_item3);
      sKeys.put("layout/loona_change_guide_item4_0", com.lanbera.cutedogbot.R.layout.loona_change_guide_item4);
      sKeys.put("layout/loona_lex_lanage_item_0", com.lanbera.cutedogbot.R.layout.loona_lex_lanage_item);
      sKeys.put("layout/loona_network_permission_item_0", com.lanbera.cutedogbot.R.layout.loona_network_permission_item);
      sKeys.put("layout/loona_setting_timbre_dialog_0", com.lanbera.cutedogbot.R.layout.loona_setting_timbre_dialog);
      sKeys.put("layout/loona_timbre_item_0", com.lanbera.cutedogbot.R.layout.loona_timbre_item);
      // main_activity's tag gives R.layout.main_activity; layout/activity_main2_0, further down,
      // gives R.layout.activity_main2.
      sKeys.put("layout/main_activity_0", com.lanbera.cutedogbot.R.layout.main_activity);
      sKeys.put("layout/medal_dialog_item_0", com.lanbera.cutedogbot.R.layout.medal_dialog_item);
      sKeys.put("layout/medal_item_0", com.lanbera.cutedogbot.R.layout.medal_item);
      sKeys.put("layout/new_dialog_base_no_button_common_0", com.lanbera.cutedogbot.R.layout.new_dialog_base_no_button_common);
      sKeys.put("layout/new_dialog_common_base_diy_hastitle_0", com.lanbera.cutedogbot.R.layout.new_dialog_common_base_diy_hastitle);
      sKeys.put("layout/new_dialog_common_no_title_0", com.lanbera.cutedogbot.R.layout.new_dialog_common_no_title);
      sKeys.put("layout/new_subtitle_diy_contentview_dialog_0", com.lanbera.cutedogbot.R.layout.new_subtitle_diy_contentview_dialog);
      sKeys.put("layout/personal_center_community_item_0", com.lanbera.cutedogbot.R.layout.personal_center_community_item);
      sKeys.put("layout/personal_center_my_info_0", com.lanbera.cutedogbot.R.layout.personal_center_my_info);
      sKeys.put("layout/personal_center_other_info_0", com.lanbera.cutedogbot.R.layout.personal_center_other_info);
      sKeys.put("layout/personal_diy_item_0", com.lanbera.cutedogbot.R.layout.personal_diy_item);
      sKeys.put("layout/program_create_0", com.lanbera.cutedogbot.R.layout.program_create);
      sKeys.put("layout/program_progress_0", com.lanbera.cutedogbot.R.layout.program_progress);
      sKeys.put("layout/recharge_help_dialog_child_item_0", com.lanbera.cutedogbot.R.layout.recharge_help_dialog_child_item);
      sKeys.put("layout/register_activity_0", com.lanbera.cutedogbot.R.layout.register_activity);
      sKeys.put("layout/register_select_age_0", com.lanbera.cutedogbot.R.layout.register_select_age);
      sKeys.put("layout/register_select_server_0", com.lanbera.cutedogbot.R.layout.register_select_server);
      sKeys.put("layout/register_select_server_item_0", com.lanbera.cutedogbot.R.layout.register_select_server_item);
      sKeys.put("layout/remote_banner_dialog_item_0", com.lanbera.cutedogbot.R.layout.remote_banner_dialog_item);
      sKeys.put("layout/remote_exit_loona_dialog_0", com.lanbera.cutedogbot.R.layout.remote_exit_loona_dialog);
      sKeys.put("layout/report_dialog_0", com.lanbera.cutedogbot.R.layout.report_dialog);
      sKeys.put("layout/report_dialog_item_0", com.lanbera.cutedogbot.R.layout.report_dialog_item);
      sKeys.put("layout/setting_face_loona_name_item_0", com.lanbera.cutedogbot.R.layout.setting_face_loona_name_item);
      sKeys.put("layout/sound_dialog_0", com.lanbera.cutedogbot.R.layout.sound_dialog);
      sKeys.put("layout/subtitle_diy_contentview_dialog_0", com.lanbera.cutedogbot.R.layout.subtitle_diy_contentview_dialog);
      sKeys.put("layout/titlebar_search_services_0", com.lanbera.cutedogbot.R.layout.titlebar_search_services);
      sKeys.put("layout/unbing_loona_dialog_item_0", com.lanbera.cutedogbot.R.layout.unbing_loona_dialog_item);
      sKeys.put("layout/activity_ai_take_guide_0", com.lanbera.cutedogbot.R.layout.activity_ai_take_guide);
      sKeys.put("layout/activity_loona_diyactivity_0", com.lanbera.cutedogbot.R.layout.activity_loona_diyactivity);
      sKeys.put("layout/activity_loona_media_activity_0", com.lanbera.cutedogbot.R.layout.activity_loona_media_activity);
      sKeys.put("layout/activity_loonas_0", com.lanbera.cutedogbot.R.layout.activity_loonas);
      sKeys.put("layout/activity_main2_0", com.lanbera.cutedogbot.R.layout.activity_main2);
      sKeys.put("layout/activity_my_community_0", com.lanbera.cutedogbot.R.layout.activity_my_community);
      sKeys.put("layout/activity_my_gpt_0", com.lanbera.cutedogbot.R.layout.activity_my_gpt);
      sKeys.put("layout/activity_new_guide_animation_0", com.lanbera.cutedogbot.R.layout.activity_new_guide_animation);
      sKeys.put("layout/activity_new_guide_first_activity_0", com.lanbera.cutedogbot.R.layout.activity_new_guide_first_activity);
      sKeys.put("layout/activity_new_help_and_support_0", com.lanbera.cutedogbot.R.layout.activity_new_help_and_support);
      sKeys.put("layout/activity_run_path_planning_demo_0", com.lanbera.cutedogbot.R.layout.activity_run_path_planning_demo);
      // runpath is one word in both the tag and the R.layout field, unlike the demo layout on the
      // line above.
      sKeys.put("layout/activity_runpath_planning_0", com.lanbera.cutedogbot.R.layout.activity_runpath_planning);
      sKeys.put("layout/activity_translucent_flutter_0", com.lanbera.cutedogbot.R.layout.activity_translucent_flutter);
      sKeys.put("layout/activity_video_control_intranet_0", com.lanbera.cutedogbot.R.layout.activity_video_control_intranet);
      sKeys.put("layout/activity_voice_command_0", com.lanbera.cutedogbot.R.layout.activity_voice_command);
      sKeys.put("layout/ai_adapter_item1_0", com.lanbera.cutedogbot.R.layout.ai_adapter_item1);
      sKeys.put("layout/ai_adapter_item2_0", com.lanbera.cutedogbot.R.layout.ai_adapter_item2);
      sKeys.put("layout/ai_adapter_item4_0", com.lanbera.cutedogbot.R.layout.ai_adapter_item4);
      sKeys.put("layout/apps_adapter_item1_0", com.lanbera.cutedogbot.R.layout.apps_adapter_item1);
      sKeys.put("layout/apps_adapter_item2_0", com.lanbera.cutedogbot.R.layout.apps_adapter_item2);
      sKeys.put("layout/apps_adapter_item3_0", com.lanbera.cutedogbot.R.layout.apps_adapter_item3);
      sKeys.put("layout/connect_loona_list_dialog_0", com.lanbera.cutedogbot.R.layout.connect_loona_list_dialog);
      sKeys.put("layout/connect_loona_list_item_0", com.lanbera.cutedogbot.R.layout.connect_loona_list_item);
      sKeys.put("layout/dialog_new_base_common_0", com.lanbera.cutedogbot.R.layout.dialog_new_base_common);
      sKeys.put("layout/dialog_new_common_title_0", com.lanbera.cutedogbot.R.layout.dialog_new_common_title);
      sKeys.put("layout/dialog_not_find_loona_0", com.lanbera.cutedogbot.R.layout.dialog_not_find_loona);
      sKeys.put("layout/fragment_ai_0", com.lanbera.cutedogbot.R.layout.fragment_ai);
      sKeys.put("layout/fragment_apps_0", com.lanbera.cutedogbot.R.layout.fragment_apps);
      sKeys.put("layout/fragment_home_0", com.lanbera.cutedogbot.R.layout.fragment_home);
      sKeys.put("layout/fragment_quest_0", com.lanbera.cutedogbot.R.layout.fragment_quest);
      sKeys.put("layout/fragment_setting_0", com.lanbera.cutedogbot.R.layout.fragment_setting);
      sKeys.put("layout/gpt_listen_item_0", com.lanbera.cutedogbot.R.layout.gpt_listen_item);
      sKeys.put("layout/gpt_listen_open_dialog_item_0", com.lanbera.cutedogbot.R.layout.gpt_listen_open_dialog_item);
      sKeys.put("layout/guide_look_face_banner_0", com.lanbera.cutedogbot.R.layout.guide_look_face_banner);
      sKeys.put("layout/guide_look_face_banner_item_0", com.lanbera.cutedogbot.R.layout.guide_look_face_banner_item);
      sKeys.put("layout/guide_look_face_item_0", com.lanbera.cutedogbot.R.layout.guide_look_face_item);
      sKeys.put("layout/guide_luru_face_banner_0", com.lanbera.cutedogbot.R.layout.guide_luru_face_banner);
      sKeys.put("layout/guide_luru_face_banner_item_0", com.lanbera.cutedogbot.R.layout.guide_luru_face_banner_item);
      sKeys.put("layout/guide_select_xingge_0", com.lanbera.cutedogbot.R.layout.guide_select_xingge);
      sKeys.put("layout/guide_setting_face_item1_0", com.lanbera.cutedogbot.R.layout.guide_setting_face_item1);
      sKeys.put("layout/guide_setting_face_item2_0", com.lanbera.cutedogbot.R.layout.guide_setting_face_item2);
      sKeys.put("layout/guide_setting_name_item_0", com.lanbera.cutedogbot.R.layout.guide_setting_name_item);
      sKeys.put("layout/guide_step_item1_0", com.lanbera.cutedogbot.R.layout.guide_step_item1);
      sKeys.put("layout/guide_touch_head_item_0", com.lanbera.cutedogbot.R.layout.guide_touch_head_item);
      sKeys.put("layout/guide_voice_item_0", com.lanbera.cutedogbot.R.layout.guide_voice_item);
      sKeys.put("layout/home_guide_ostips_layout_0", com.lanbera.cutedogbot.R.layout.home_guide_ostips_layout);
      sKeys.put("layout/home_tab_item_0", com.lanbera.cutedogbot.R.layout.home_tab_item);
      sKeys.put("layout/layout_common_edittext2_0", com.lanbera.cutedogbot.R.layout.layout_common_edittext2);
      sKeys.put("layout/layout_password_edittext2_0", com.lanbera.cutedogbot.R.layout.layout_password_edittext2);
      sKeys.put("layout/loona_wifi_dialog_item_0", com.lanbera.cutedogbot.R.layout.loona_wifi_dialog_item);
      sKeys.put("layout/loonas_wifi_list_item_0", com.lanbera.cutedogbot.R.layout.loonas_wifi_list_item);
      sKeys.put("layout/medal_overlay_item_0", com.lanbera.cutedogbot.R.layout.medal_overlay_item);
      sKeys.put("layout/medal_peidai_dialog_item_0", com.lanbera.cutedogbot.R.layout.medal_peidai_dialog_item);
      sKeys.put("layout/new_diy_contentview_dialog_0", com.lanbera.cutedogbot.R.layout.new_diy_contentview_dialog);
      sKeys.put("layout/setting_loona_name_dialog_item_0", com.lanbera.cutedogbot.R.layout.setting_loona_name_dialog_item);
      sKeys.put("layout/setting_robot_adapter_item2_0", com.lanbera.cutedogbot.R.layout.setting_robot_adapter_item2);
      sKeys.put("layout/setting_robot_adapter_item3_0", com.lanbera.cutedogbot.R.layout.setting_robot_adapter_item3);
      sKeys.put("layout/setting_robot_adapter_item4_0", com.lanbera.cutedogbot.R.layout.setting_robot_adapter_item4);
      // Last entry; its tag matches the last case of helper 5, so the map and the helpers end on
      // the same layout.
      sKeys.put("layout/setting_robot_adapter_item5_0", com.lanbera.cutedogbot.R.layout.setting_robot_adapter_item5);
    }
  }
}

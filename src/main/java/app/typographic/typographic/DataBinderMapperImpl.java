/*
 * Turns a layout key plus a tagged view into the matching binding object for 200 layouts, and maps
 * tag strings and small Br ids back to layout values and names. getDataBinder converts the
 * incoming R.layout value to a private key from 1 to 200 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then switches on that key, checks the view's tag against the single string that layout accepts,
 * and constructs the matching binding class from the given component and view. getLayoutId goes
 * the other way, from a tag string to the R.layout value through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All three tables are filled in static blocks
 * and never changed afterwards, so the methods need no call order and share no state that changes.
 */
package app.typographic.typographic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.databinding.ActivityAddTextBindingImpl;
import app.typographic.typographic.databinding.ActivityAdjustBindingImpl;
import app.typographic.typographic.databinding.ActivityAdjustGlitchBindingImpl;
import app.typographic.typographic.databinding.ActivityBackgroundBindingImpl;
import app.typographic.typographic.databinding.ActivityBackgroundStoreBindingImpl;
import app.typographic.typographic.databinding.ActivityCollageBindingImpl;
import app.typographic.typographic.databinding.ActivityCreatorBindingImpl;
import app.typographic.typographic.databinding.ActivityDetailImageBindingImpl;
import app.typographic.typographic.databinding.ActivityFitBackroundBindingImpl;
import app.typographic.typographic.databinding.ActivityFolderBindingImpl;
import app.typographic.typographic.databinding.ActivityFontStoreBindingImpl;
import app.typographic.typographic.databinding.ActivityHandDrawBindingImpl;
import app.typographic.typographic.databinding.ActivityMainBindingImpl;
import app.typographic.typographic.databinding.ActivitySaveBindingImpl;
import app.typographic.typographic.databinding.ActivitySelectImagesBindingImpl;
import app.typographic.typographic.databinding.ActivitySettingBindingImpl;
import app.typographic.typographic.databinding.ActivityShapeCutoutBindingImpl;
import app.typographic.typographic.databinding.DialogAdsItemInformBindingImpl;
import app.typographic.typographic.databinding.DialogAskUseNewColorListBindingImpl;
import app.typographic.typographic.databinding.DialogChangeLanguageBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmCloneStickerBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmDeleteBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmDeleteStickerBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmExitBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmOverwriteProjectBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmRestoreStateBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmSaveBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmSaveProjectBindingImpl;
import app.typographic.typographic.databinding.DialogConfirmUpgradePremiumBindingImpl;
import app.typographic.typographic.databinding.DialogErrorDownloadBindingImpl;
import app.typographic.typographic.databinding.DialogErrorLoadBackgroundImageBindingImpl;
import app.typographic.typographic.databinding.DialogErrorRestoreStateBindingImpl;
import app.typographic.typographic.databinding.DialogExistsProjectNameBindingImpl;
import app.typographic.typographic.databinding.DialogMenuProjectBindingImpl;
import app.typographic.typographic.databinding.DialogMoreFontBindingImpl;
import app.typographic.typographic.databinding.DialogProgressBindingImpl;
import app.typographic.typographic.databinding.DialogRenameProjectBindingImpl;
import app.typographic.typographic.databinding.DialogRetrySaveImageBindingImpl;
import app.typographic.typographic.databinding.DialogSaveProjectBindingImpl;
import app.typographic.typographic.databinding.DialogSelectSizeBindingImpl;
import app.typographic.typographic.databinding.DialogTipUseNewColorListBindingImpl;
import app.typographic.typographic.databinding.FragmentAdjustProgressBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundBlackWhiteBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundBlurBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundFrameBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundLayerBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundLayerDetailCategoryBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundPerspectiveBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundReplaceBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundStoreCategoryBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundStoreDetailBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundStoreDownloadedBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundStoreListBindingImpl;
import app.typographic.typographic.databinding.FragmentBackgroundStoreOnlineBindingImpl;
import app.typographic.typographic.databinding.FragmentBitmapBorderBindingImpl;
import app.typographic.typographic.databinding.FragmentBrushBloomBindingImpl;
import app.typographic.typographic.databinding.FragmentBrushDashBindingImpl;
import app.typographic.typographic.databinding.FragmentBrushEraseBindingImpl;
import app.typographic.typographic.databinding.FragmentBrushLineBindingImpl;
import app.typographic.typographic.databinding.FragmentBrushNeonBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageBackgroundBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageBackgroundItemBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageFeaturesBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageFilterImageBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageImageReplaceBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageLayoutBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageRatioBindingImpl;
import app.typographic.typographic.databinding.FragmentCollageSpaceBindingImpl;
import app.typographic.typographic.databinding.FragmentCongratulationBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorBackgroundBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorBitmapEditorBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorFeatureBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorFeatureLayerBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorFilterGlitchBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorFilterImageBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorFilterNormalBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorOrnamentBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorOrnamentItemBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorStickerBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorTextEditorBindingImpl;
import app.typographic.typographic.databinding.FragmentCreatorTextTemplateEditorBindingImpl;
import app.typographic.typographic.databinding.FragmentEmojiBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundAdjustRadiusBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundBgBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundBgColorBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundBgGradientBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundBorderBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundRatioBindingImpl;
import app.typographic.typographic.databinding.FragmentFitBackgroundShapeBindingImpl;
import app.typographic.typographic.databinding.FragmentHandDrawEditorBindingImpl;
import app.typographic.typographic.databinding.FragmentItemQuotesBindingImpl;
import app.typographic.typographic.databinding.FragmentMyImageDetailBindingImpl;
import app.typographic.typographic.databinding.FragmentPositionBindingImpl;
import app.typographic.typographic.databinding.FragmentPositionManualBindingImpl;
import app.typographic.typographic.databinding.FragmentPositionRelativeBindingImpl;
import app.typographic.typographic.databinding.FragmentResizeTextBindingImpl;
import app.typographic.typographic.databinding.FragmentTextBackgroundBindingImpl;
import app.typographic.typographic.databinding.FragmentTextBackgroundPaddingBindingImpl;
import app.typographic.typographic.databinding.FragmentTextBackgroundRoundCornerBindingImpl;
import app.typographic.typographic.databinding.FragmentTextBorderBindingImpl;
import app.typographic.typographic.databinding.FragmentTextColorBindingImpl;
import app.typographic.typographic.databinding.FragmentTextColorGradientBindingImpl;
import app.typographic.typographic.databinding.FragmentTextColorPaletteSelectionBindingImpl;
import app.typographic.typographic.databinding.FragmentTextColorPaletteTemplateBindingImpl;
import app.typographic.typographic.databinding.FragmentTextColorWordBindingImpl;
import app.typographic.typographic.databinding.FragmentTextCurveBindingImpl;
import app.typographic.typographic.databinding.FragmentTextNeonColorBindingImpl;
import app.typographic.typographic.databinding.FragmentTextOpacityBindingImpl;
import app.typographic.typographic.databinding.FragmentTextShadowBindingImpl;
import app.typographic.typographic.databinding.FragmentTextStyleBindingImpl;
import app.typographic.typographic.databinding.FragmentTextStyleStoreItemBindingImpl;
import app.typographic.typographic.databinding.FragmentTextTemplateBindingImpl;
import app.typographic.typographic.databinding.FragmentTextureBindingImpl;
import app.typographic.typographic.databinding.FragmetTextFormatBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundAssetBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundCollageBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundColorBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundPickGalleryBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundPickStoreBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundProjectBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundStoreCategoryBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundStoreCategoryDetailBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundStoreImageBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundStoreTitleBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundTitleBindingImpl;
import app.typographic.typographic.databinding.ItemBackgroundTransparentBindingImpl;
import app.typographic.typographic.databinding.ItemBrushBloomBindingImpl;
import app.typographic.typographic.databinding.ItemBrushImageBindingImpl;
import app.typographic.typographic.databinding.ItemCollageColorCustomBindingImpl;
import app.typographic.typographic.databinding.ItemCollageColorItemBindingImpl;
import app.typographic.typographic.databinding.ItemCollageColorNoneBindingImpl;
import app.typographic.typographic.databinding.ItemCollageColorTitleBindingImpl;
import app.typographic.typographic.databinding.ItemCollageGradientColorBindingImpl;
import app.typographic.typographic.databinding.ItemCollageGradientImageBindingImpl;
import app.typographic.typographic.databinding.ItemCollageImageFeatureBindingImpl;
import app.typographic.typographic.databinding.ItemCollageLayoutBindingImpl;
import app.typographic.typographic.databinding.ItemCollageMainFeatureBindingImpl;
import app.typographic.typographic.databinding.ItemCollagePatternBindingImpl;
import app.typographic.typographic.databinding.ItemCollagePickImageBindingImpl;
import app.typographic.typographic.databinding.ItemColorCustomCircleBindingImpl;
import app.typographic.typographic.databinding.ItemColorItemCircleBindingImpl;
import app.typographic.typographic.databinding.ItemColorNoneCircleBindingImpl;
import app.typographic.typographic.databinding.ItemColorPaletteBindingImpl;
import app.typographic.typographic.databinding.ItemColorPaletteCreateBindingImpl;
import app.typographic.typographic.databinding.ItemColorPaletteTitleBindingImpl;
import app.typographic.typographic.databinding.ItemColorTitleCircleBindingImpl;
import app.typographic.typographic.databinding.ItemColorsBindingImpl;
import app.typographic.typographic.databinding.ItemColorsTitleBindingImpl;
import app.typographic.typographic.databinding.ItemCustomColorBindingImpl;
import app.typographic.typographic.databinding.ItemDecorationItemBindingImpl;
import app.typographic.typographic.databinding.ItemDecoratorCategoryBindingImpl;
import app.typographic.typographic.databinding.ItemEmojiItemBindingImpl;
import app.typographic.typographic.databinding.ItemEmojiTitleBindingImpl;
import app.typographic.typographic.databinding.ItemExportSizeBindingImpl;
import app.typographic.typographic.databinding.ItemFeatureBindingImpl;
import app.typographic.typographic.databinding.ItemFilterAdjustBindingImpl;
import app.typographic.typographic.databinding.ItemFilterBindingImpl;
import app.typographic.typographic.databinding.ItemFilterGlitchBindingImpl;
import app.typographic.typographic.databinding.ItemFilterNoneBindingImpl;
import app.typographic.typographic.databinding.ItemFitColorBindingImpl;
import app.typographic.typographic.databinding.ItemFitGroupBindingImpl;
import app.typographic.typographic.databinding.ItemFolderFileBindingImpl;
import app.typographic.typographic.databinding.ItemFolderTitleBindingImpl;
import app.typographic.typographic.databinding.ItemFontInfoBindingImpl;
import app.typographic.typographic.databinding.ItemFontStyleAddBindingImpl;
import app.typographic.typographic.databinding.ItemFontStyleAssetBindingImpl;
import app.typographic.typographic.databinding.ItemFontStyleLocalBindingImpl;
import app.typographic.typographic.databinding.ItemFontStyleTitleBindingImpl;
import app.typographic.typographic.databinding.ItemFrameBindingImpl;
import app.typographic.typographic.databinding.ItemGradientColorBindingImpl;
import app.typographic.typographic.databinding.ItemGradientImageBindingImpl;
import app.typographic.typographic.databinding.ItemGradientNoneBindingImpl;
import app.typographic.typographic.databinding.ItemLanguageBindingImpl;
import app.typographic.typographic.databinding.ItemLayerColorBindingImpl;
import app.typographic.typographic.databinding.ItemLayerFooterBindingImpl;
import app.typographic.typographic.databinding.ItemLayerGroupBindingImpl;
import app.typographic.typographic.databinding.ItemLayerImageRemoteBindingImpl;
import app.typographic.typographic.databinding.ItemLayerStickerBindingImpl;
import app.typographic.typographic.databinding.ItemListFrameBindingImpl;
import app.typographic.typographic.databinding.ItemListStickerBindingImpl;
import app.typographic.typographic.databinding.ItemMoreFontsBindingImpl;
import app.typographic.typographic.databinding.ItemNoneBindingImpl;
import app.typographic.typographic.databinding.ItemQuoteBindingImpl;
import app.typographic.typographic.databinding.ItemSelectGalleryImageBindingImpl;
import app.typographic.typographic.databinding.ItemSelectImageTitleBindingImpl;
import app.typographic.typographic.databinding.ItemSelectItemBindingImpl;
import app.typographic.typographic.databinding.ItemShapeCutoutBindingImpl;
import app.typographic.typographic.databinding.ItemShapeCutoutNoneBindingImpl;
import app.typographic.typographic.databinding.ItemShareBindingImpl;
import app.typographic.typographic.databinding.ItemStickerLocalBindingImpl;
import app.typographic.typographic.databinding.ItemStickerRemoteBindingImpl;
import app.typographic.typographic.databinding.ItemTextTemplateBindingImpl;
import app.typographic.typographic.databinding.ItemTexturePickGalleryBindingImpl;
import app.typographic.typographic.databinding.ItemTextureRemoteBindingImpl;
import app.typographic.typographic.databinding.LayoutBackgroundColorsBindingImpl;
import app.typographic.typographic.databinding.LayoutBackgroundProjectsBindingImpl;
import app.typographic.typographic.databinding.LayoutMainBindingImpl;
import app.typographic.typographic.databinding.LayoutNavigatorBindingImpl;
import app.typographic.typographic.databinding.PhActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods and declares no instance fields, so separate instances
 * behave identically and all of them read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are private keys 1 to 200, one per layout, listed in the alphabetical
   * order of the layout names. Numbering starts at 1 because SparseIntArray.get returns 0 for a
   * missing key, so 0 has to stay free to mean that the layout is not handled here. The keys are
   * used only inside this class and are never returned to a caller.
   */
  private static final int LAYOUT_ACTIVITYADDTEXT = 1;

  /**
   * Keys are referred to by name in both the static puts and the switch cases, never as bare
   * numbers. Renumbering the later constants when a layout is inserted therefore keeps both sides
   * in agreement, as long as each new constant also gets a put and a case.
   */
  private static final int LAYOUT_ACTIVITYADJUST = 2;

  private static final int LAYOUT_ACTIVITYADJUSTGLITCH = 3;

  private static final int LAYOUT_ACTIVITYBACKGROUND = 4;

  /**
   * activity_background_store takes 5, right after activity_background at 4; the two are unrelated
   * keys, and a view built for one can never pass the tag check of the other because the accepted
   * tag strings differ.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUNDSTORE = 5;

  private static final int LAYOUT_ACTIVITYCOLLAGE = 6;

  private static final int LAYOUT_ACTIVITYCREATOR = 7;

  private static final int LAYOUT_ACTIVITYDETAILIMAGE = 8;

  /**
   * Key 9 belongs to activity_fit_backround. The R.layout field, the import, the accepted tag
   * 'layout/activity_fit_backround_0', the error text and the InnerLayoutIdLookup entry all share
   * that exact spelling, and every comparison is exact, so changing the name in one place only
   * would break the match.
   */
  private static final int LAYOUT_ACTIVITYFITBACKROUND = 9;

  private static final int LAYOUT_ACTIVITYFOLDER = 10;

  private static final int LAYOUT_ACTIVITYFONTSTORE = 11;

  private static final int LAYOUT_ACTIVITYHANDDRAW = 12;

  /**
   * Worked path: getDataBinder called with R.layout.activity_main reads 13 from
   * INTERNAL_LAYOUT_ID_LOOKUP, enters the case for this constant, and returns a new
   * ActivityMainBindingImpl only if the view's tag is 'layout/activity_main_0'.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYSAVE = 14;

  private static final int LAYOUT_ACTIVITYSELECTIMAGES = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  /**
   * Last activity key: the 17 activity layouts hold 1 to 17, and the dialog keys continue at 18
   * with no gap, so each family of layouts occupies one unbroken run of numbers.
   */
  private static final int LAYOUT_ACTIVITYSHAPECUTOUT = 17;

  private static final int LAYOUT_DIALOGADSITEMINFORM = 18;

  private static final int LAYOUT_DIALOGASKUSENEWCOLORLIST = 19;

  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 20;

  /**
   * dialog_confirm is 21, and the nine longer names that begin with dialog_confirm take 22 to 30;
   * each has its own key, its own case and its own accepted tag, and no two of them share a
   * binding class.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 21;

  private static final int LAYOUT_DIALOGCONFIRMCLONESTICKER = 22;

  private static final int LAYOUT_DIALOGCONFIRMDELETE = 23;

  private static final int LAYOUT_DIALOGCONFIRMDELETESTICKER = 24;

  private static final int LAYOUT_DIALOGCONFIRMEXIT = 25;

  private static final int LAYOUT_DIALOGCONFIRMOVERWRITEPROJECT = 26;

  private static final int LAYOUT_DIALOGCONFIRMRESTORESTATE = 27;

  private static final int LAYOUT_DIALOGCONFIRMSAVE = 28;

  private static final int LAYOUT_DIALOGCONFIRMSAVEPROJECT = 29;

  private static final int LAYOUT_DIALOGCONFIRMUPGRADEPREMIUM = 30;

  private static final int LAYOUT_DIALOGERRORDOWNLOAD = 31;

  private static final int LAYOUT_DIALOGERRORLOADBACKGROUNDIMAGE = 32;

  private static final int LAYOUT_DIALOGERRORRESTORESTATE = 33;

  private static final int LAYOUT_DIALOGEXISTSPROJECTNAME = 34;

  private static final int LAYOUT_DIALOGMENUPROJECT = 35;

  private static final int LAYOUT_DIALOGMOREFONT = 36;

  private static final int LAYOUT_DIALOGPROGRESS = 37;

  private static final int LAYOUT_DIALOGRENAMEPROJECT = 38;

  private static final int LAYOUT_DIALOGRETRYSAVEIMAGE = 39;

  private static final int LAYOUT_DIALOGSAVEPROJECT = 40;

  private static final int LAYOUT_DIALOGSELECTSIZE = 41;

  /**
   * Last of the 25 dialog keys, 18 to 42; the fragment keys start at 43 on the next constant.
   */
  private static final int LAYOUT_DIALOGTIPUSENEWCOLORLIST = 42;

  /**
   * Fragment keys run from here, 43, to LAYOUT_FRAGMENTTEXTURE at 114, which makes 72 keys;
   * fragmet_text_format takes 115 after them because its name sorts after every name beginning
   * with fragment_.
   */
  private static final int LAYOUT_FRAGMENTADJUSTPROGRESS = 43;

  private static final int LAYOUT_FRAGMENTBACKGROUNDBLACKWHITE = 44;

  private static final int LAYOUT_FRAGMENTBACKGROUNDBLUR = 45;

  private static final int LAYOUT_FRAGMENTBACKGROUNDFRAME = 46;

  private static final int LAYOUT_FRAGMENTBACKGROUNDLAYER = 47;

  private static final int LAYOUT_FRAGMENTBACKGROUNDLAYERDETAILCATEGORY = 48;

  private static final int LAYOUT_FRAGMENTBACKGROUNDPERSPECTIVE = 49;

  private static final int LAYOUT_FRAGMENTBACKGROUNDREPLACE = 50;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSTORECATEGORY = 51;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSTOREDETAIL = 52;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSTOREDOWNLOADED = 53;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSTORELIST = 54;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSTOREONLINE = 55;

  private static final int LAYOUT_FRAGMENTBITMAPBORDER = 56;

  private static final int LAYOUT_FRAGMENTBRUSHBLOOM = 57;

  private static final int LAYOUT_FRAGMENTBRUSHDASH = 58;

  private static final int LAYOUT_FRAGMENTBRUSHERASE = 59;

  private static final int LAYOUT_FRAGMENTBRUSHLINE = 60;

  private static final int LAYOUT_FRAGMENTBRUSHNEON = 61;

  /**
   * fragment_collage_background is 62 and fragment_collage_background_item is 63; the item layout
   * is a separate entry with its own binding class, not a variant of key 62.
   */
  private static final int LAYOUT_FRAGMENTCOLLAGEBACKGROUND = 62;

  private static final int LAYOUT_FRAGMENTCOLLAGEBACKGROUNDITEM = 63;

  private static final int LAYOUT_FRAGMENTCOLLAGEFEATURES = 64;

  private static final int LAYOUT_FRAGMENTCOLLAGEFILTERIMAGE = 65;

  private static final int LAYOUT_FRAGMENTCOLLAGEIMAGEREPLACE = 66;

  private static final int LAYOUT_FRAGMENTCOLLAGELAYOUT = 67;

  private static final int LAYOUT_FRAGMENTCOLLAGERATIO = 68;

  private static final int LAYOUT_FRAGMENTCOLLAGESPACE = 69;

  private static final int LAYOUT_FRAGMENTCONGRATULATION = 70;

  private static final int LAYOUT_FRAGMENTCREATORBACKGROUND = 71;

  private static final int LAYOUT_FRAGMENTCREATORBITMAPEDITOR = 72;

  private static final int LAYOUT_FRAGMENTCREATORFEATURE = 73;

  private static final int LAYOUT_FRAGMENTCREATORFEATURELAYER = 74;

  private static final int LAYOUT_FRAGMENTCREATORFILTERGLITCH = 75;

  private static final int LAYOUT_FRAGMENTCREATORFILTERIMAGE = 76;

  private static final int LAYOUT_FRAGMENTCREATORFILTERNORMAL = 77;

  /**
   * fragment_creator_ornament is 78 and fragment_creator_ornament_item is 79; the shorter name
   * sorts first because a name is ordered before any longer name that begins with it.
   */
  private static final int LAYOUT_FRAGMENTCREATORORNAMENT = 78;

  private static final int LAYOUT_FRAGMENTCREATORORNAMENTITEM = 79;

  private static final int LAYOUT_FRAGMENTCREATORSTICKER = 80;

  private static final int LAYOUT_FRAGMENTCREATORTEXTEDITOR = 81;

  private static final int LAYOUT_FRAGMENTCREATORTEXTTEMPLATEEDITOR = 82;

  private static final int LAYOUT_FRAGMENTEMOJI = 83;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDADJUSTRADIUS = 84;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDBG = 85;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDBGCOLOR = 86;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDBGGRADIENT = 87;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDBORDER = 88;

  /**
   * Keys 84 to 90 cover the seven fragment_fit_background_ layouts, from adjust_radius to shape;
   * bg (85), bg_color (86) and bg_gradient (87) are three distinct keys despite the shared
   * opening.
   */
  private static final int LAYOUT_FRAGMENTFITBACKGROUNDRATIO = 89;

  private static final int LAYOUT_FRAGMENTFITBACKGROUNDSHAPE = 90;

  private static final int LAYOUT_FRAGMENTHANDDRAWEDITOR = 91;

  private static final int LAYOUT_FRAGMENTITEMQUOTES = 92;

  private static final int LAYOUT_FRAGMENTMYIMAGEDETAIL = 93;

  /**
   * fragment_position is 94, with fragment_position_manual at 95 and fragment_position_relative at
   * 96; each gets its own case, so one binding class is never built for another's view.
   */
  private static final int LAYOUT_FRAGMENTPOSITION = 94;

  private static final int LAYOUT_FRAGMENTPOSITIONMANUAL = 95;

  private static final int LAYOUT_FRAGMENTPOSITIONRELATIVE = 96;

  private static final int LAYOUT_FRAGMENTRESIZETEXT = 97;

  private static final int LAYOUT_FRAGMENTTEXTBACKGROUND = 98;

  private static final int LAYOUT_FRAGMENTTEXTBACKGROUNDPADDING = 99;

  private static final int LAYOUT_FRAGMENTTEXTBACKGROUNDROUNDCORNER = 100;

  private static final int LAYOUT_FRAGMENTTEXTBORDER = 101;

  private static final int LAYOUT_FRAGMENTTEXTCOLOR = 102;

  private static final int LAYOUT_FRAGMENTTEXTCOLORGRADIENT = 103;

  private static final int LAYOUT_FRAGMENTTEXTCOLORPALETTESELECTION = 104;

  private static final int LAYOUT_FRAGMENTTEXTCOLORPALETTETEMPLATE = 105;

  private static final int LAYOUT_FRAGMENTTEXTCOLORWORD = 106;

  private static final int LAYOUT_FRAGMENTTEXTCURVE = 107;

  private static final int LAYOUT_FRAGMENTTEXTNEONCOLOR = 108;

  private static final int LAYOUT_FRAGMENTTEXTOPACITY = 109;

  private static final int LAYOUT_FRAGMENTTEXTSHADOW = 110;

  private static final int LAYOUT_FRAGMENTTEXTSTYLE = 111;

  private static final int LAYOUT_FRAGMENTTEXTSTYLESTOREITEM = 112;

  private static final int LAYOUT_FRAGMENTTEXTTEMPLATE = 113;

  private static final int LAYOUT_FRAGMENTTEXTURE = 114;

  /**
   * Key 115, fragmet_text_format, is the one name outside the fragment_ run; the tag it accepts,
   * 'layout/fragmet_text_format_0', uses the same spelling.
   */
  private static final int LAYOUT_FRAGMETTEXTFORMAT = 115;

  /**
   * Item keys run from 116 here to 195 at LAYOUT_ITEMTEXTUREREMOTE, 80 keys, the largest family in
   * the table.
   */
  private static final int LAYOUT_ITEMBACKGROUNDASSET = 116;

  private static final int LAYOUT_ITEMBACKGROUNDCOLLAGE = 117;

  private static final int LAYOUT_ITEMBACKGROUNDCOLOR = 118;

  private static final int LAYOUT_ITEMBACKGROUNDPICKGALLERY = 119;

  private static final int LAYOUT_ITEMBACKGROUNDPICKSTORE = 120;

  private static final int LAYOUT_ITEMBACKGROUNDPROJECT = 121;

  private static final int LAYOUT_ITEMBACKGROUNDSTORECATEGORY = 122;

  private static final int LAYOUT_ITEMBACKGROUNDSTORECATEGORYDETAIL = 123;

  private static final int LAYOUT_ITEMBACKGROUNDSTOREIMAGE = 124;

  private static final int LAYOUT_ITEMBACKGROUNDSTORETITLE = 125;

  private static final int LAYOUT_ITEMBACKGROUNDTITLE = 126;

  private static final int LAYOUT_ITEMBACKGROUNDTRANSPARENT = 127;

  private static final int LAYOUT_ITEMBRUSHBLOOM = 128;

  private static final int LAYOUT_ITEMBRUSHIMAGE = 129;

  private static final int LAYOUT_ITEMCOLLAGECOLORCUSTOM = 130;

  private static final int LAYOUT_ITEMCOLLAGECOLORITEM = 131;

  private static final int LAYOUT_ITEMCOLLAGECOLORNONE = 132;

  private static final int LAYOUT_ITEMCOLLAGECOLORTITLE = 133;

  private static final int LAYOUT_ITEMCOLLAGEGRADIENTCOLOR = 134;

  private static final int LAYOUT_ITEMCOLLAGEGRADIENTIMAGE = 135;

  private static final int LAYOUT_ITEMCOLLAGEIMAGEFEATURE = 136;

  private static final int LAYOUT_ITEMCOLLAGELAYOUT = 137;

  private static final int LAYOUT_ITEMCOLLAGEMAINFEATURE = 138;

  private static final int LAYOUT_ITEMCOLLAGEPATTERN = 139;

  private static final int LAYOUT_ITEMCOLLAGEPICKIMAGE = 140;

  private static final int LAYOUT_ITEMCOLORCUSTOMCIRCLE = 141;

  private static final int LAYOUT_ITEMCOLORITEMCIRCLE = 142;

  private static final int LAYOUT_ITEMCOLORNONECIRCLE = 143;

  private static final int LAYOUT_ITEMCOLORPALETTE = 144;

  private static final int LAYOUT_ITEMCOLORPALETTECREATE = 145;

  private static final int LAYOUT_ITEMCOLORPALETTETITLE = 146;

  private static final int LAYOUT_ITEMCOLORTITLECIRCLE = 147;

  private static final int LAYOUT_ITEMCOLORS = 148;

  private static final int LAYOUT_ITEMCOLORSTITLE = 149;

  private static final int LAYOUT_ITEMCUSTOMCOLOR = 150;

  private static final int LAYOUT_ITEMDECORATIONITEM = 151;

  private static final int LAYOUT_ITEMDECORATORCATEGORY = 152;

  private static final int LAYOUT_ITEMEMOJIITEM = 153;

  private static final int LAYOUT_ITEMEMOJITITLE = 154;

  private static final int LAYOUT_ITEMEXPORTSIZE = 155;

  private static final int LAYOUT_ITEMFEATURE = 156;

  /**
   * item_filter takes 157, and item_filter_adjust, item_filter_glitch and item_filter_none take
   * 158 to 160; item_filter sorts first because it is a leading part of the other three names.
   */
  private static final int LAYOUT_ITEMFILTER = 157;

  private static final int LAYOUT_ITEMFILTERADJUST = 158;

  private static final int LAYOUT_ITEMFILTERGLITCH = 159;

  private static final int LAYOUT_ITEMFILTERNONE = 160;

  private static final int LAYOUT_ITEMFITCOLOR = 161;

  private static final int LAYOUT_ITEMFITGROUP = 162;

  private static final int LAYOUT_ITEMFOLDERFILE = 163;

  private static final int LAYOUT_ITEMFOLDERTITLE = 164;

  private static final int LAYOUT_ITEMFONTINFO = 165;

  private static final int LAYOUT_ITEMFONTSTYLEADD = 166;

  private static final int LAYOUT_ITEMFONTSTYLEASSET = 167;

  private static final int LAYOUT_ITEMFONTSTYLELOCAL = 168;

  private static final int LAYOUT_ITEMFONTSTYLETITLE = 169;

  private static final int LAYOUT_ITEMFRAME = 170;

  private static final int LAYOUT_ITEMGRADIENTCOLOR = 171;

  private static final int LAYOUT_ITEMGRADIENTIMAGE = 172;

  private static final int LAYOUT_ITEMGRADIENTNONE = 173;

  private static final int LAYOUT_ITEMLANGUAGE = 174;

  private static final int LAYOUT_ITEMLAYERCOLOR = 175;

  private static final int LAYOUT_ITEMLAYERFOOTER = 176;

  private static final int LAYOUT_ITEMLAYERGROUP = 177;

  private static final int LAYOUT_ITEMLAYERIMAGEREMOTE = 178;

  private static final int LAYOUT_ITEMLAYERSTICKER = 179;

  private static final int LAYOUT_ITEMLISTFRAME = 180;

  private static final int LAYOUT_ITEMLISTSTICKER = 181;

  private static final int LAYOUT_ITEMMOREFONTS = 182;

  /**
   * item_none is 183, distinct from item_collage_color_none (132), item_color_none_circle (143),
   * item_filter_none (160), item_gradient_none (173) and item_shape_cutout_none (189); each none
   * layout has its own key and binding class.
   */
  private static final int LAYOUT_ITEMNONE = 183;

  private static final int LAYOUT_ITEMQUOTE = 184;

  private static final int LAYOUT_ITEMSELECTGALLERYIMAGE = 185;

  private static final int LAYOUT_ITEMSELECTIMAGETITLE = 186;

  private static final int LAYOUT_ITEMSELECTITEM = 187;

  private static final int LAYOUT_ITEMSHAPECUTOUT = 188;

  private static final int LAYOUT_ITEMSHAPECUTOUTNONE = 189;

  private static final int LAYOUT_ITEMSHARE = 190;

  private static final int LAYOUT_ITEMSTICKERLOCAL = 191;

  private static final int LAYOUT_ITEMSTICKERREMOTE = 192;

  private static final int LAYOUT_ITEMTEXTTEMPLATE = 193;

  private static final int LAYOUT_ITEMTEXTUREPICKGALLERY = 194;

  private static final int LAYOUT_ITEMTEXTUREREMOTE = 195;

  /**
   * The layout_ family takes 196 to 199: background_colors, background_projects, main and
   * navigator.
   */
  private static final int LAYOUT_LAYOUTBACKGROUNDCOLORS = 196;

  private static final int LAYOUT_LAYOUTBACKGROUNDPROJECTS = 197;

  private static final int LAYOUT_LAYOUTMAIN = 198;

  private static final int LAYOUT_LAYOUTNAVIGATOR = 199;

  /**
   * Highest key, 200, equal to the number of layouts and to the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout needs a constant 201, an
   * import, a put in the static block, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or one of the lookups would miss it.
   */
  private static final int LAYOUT_PHACTIVITYSPLASH = 200;

  /**
   * Maps each R.layout value to its private key. The initial capacity of 200 fits every entry
   * below. Reads go through get, which returns 0 for an absent key; getDataBinder relies on that 0
   * to detect layouts this class does not cover and answers them with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(200);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any getDataBinder call can read it, and nothing in this class writes to it afterwards. If
    // two puts ever used the same R.layout value, the later one would replace the earlier key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_text, LAYOUT_ACTIVITYADDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust, LAYOUT_ACTIVITYADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_glitch, LAYOUT_ACTIVITYADJUSTGLITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_store, LAYOUT_ACTIVITYBACKGROUNDSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collage, LAYOUT_ACTIVITYCOLLAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creator, LAYOUT_ACTIVITYCREATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_image, LAYOUT_ACTIVITYDETAILIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fit_backround, LAYOUT_ACTIVITYFITBACKROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_font_store, LAYOUT_ACTIVITYFONTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hand_draw, LAYOUT_ACTIVITYHANDDRAW);
        // With this entry, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main) gives 13; without
        // it the get would give 0 and getDataBinder would return null for that view instead of
        // checking its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_images, LAYOUT_ACTIVITYSELECTIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shape_cutout, LAYOUT_ACTIVITYSHAPECUTOUT);
        // Puts for the dialog keys 18 to 42 follow in the same order as their constants. The order
        // has no effect on lookups, since each get goes straight to its key, but it lets a missing
        // put show as a gap when the two lists are read side by side.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_item_inform, LAYOUT_DIALOGADSITEMINFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_use_new_color_list, LAYOUT_DIALOGASKUSENEWCOLORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_clone_sticker, LAYOUT_DIALOGCONFIRMCLONESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete_sticker, LAYOUT_DIALOGCONFIRMDELETESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_exit, LAYOUT_DIALOGCONFIRMEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_overwrite_project, LAYOUT_DIALOGCONFIRMOVERWRITEPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_restore_state, LAYOUT_DIALOGCONFIRMRESTORESTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save, LAYOUT_DIALOGCONFIRMSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save_project, LAYOUT_DIALOGCONFIRMSAVEPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_upgrade_premium, LAYOUT_DIALOGCONFIRMUPGRADEPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_download, LAYOUT_DIALOGERRORDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_load_background_image, LAYOUT_DIALOGERRORLOADBACKGROUNDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_restore_state, LAYOUT_DIALOGERRORRESTORESTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exists_project_name, LAYOUT_DIALOGEXISTSPROJECTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_project, LAYOUT_DIALOGMENUPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_font, LAYOUT_DIALOGMOREFONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_project, LAYOUT_DIALOGRENAMEPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retry_save_image, LAYOUT_DIALOGRETRYSAVEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_project, LAYOUT_DIALOGSAVEPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_size, LAYOUT_DIALOGSELECTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_use_new_color_list, LAYOUT_DIALOGTIPUSENEWCOLORLIST);
        // First fragment put; the key stored is 43, and getDataBinder's case for 43 then demands
        // the tag 'layout/fragment_adjust_progress_0'.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust_progress, LAYOUT_FRAGMENTADJUSTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_black_white, LAYOUT_FRAGMENTBACKGROUNDBLACKWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_blur, LAYOUT_FRAGMENTBACKGROUNDBLUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_frame, LAYOUT_FRAGMENTBACKGROUNDFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_layer, LAYOUT_FRAGMENTBACKGROUNDLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_layer_detail_category, LAYOUT_FRAGMENTBACKGROUNDLAYERDETAILCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_perspective, LAYOUT_FRAGMENTBACKGROUNDPERSPECTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_replace, LAYOUT_FRAGMENTBACKGROUNDREPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_store_category, LAYOUT_FRAGMENTBACKGROUNDSTORECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_store_detail, LAYOUT_FRAGMENTBACKGROUNDSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_store_downloaded, LAYOUT_FRAGMENTBACKGROUNDSTOREDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_store_list, LAYOUT_FRAGMENTBACKGROUNDSTORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_store_online, LAYOUT_FRAGMENTBACKGROUNDSTOREONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bitmap_border, LAYOUT_FRAGMENTBITMAPBORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush_bloom, LAYOUT_FRAGMENTBRUSHBLOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush_dash, LAYOUT_FRAGMENTBRUSHDASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush_erase, LAYOUT_FRAGMENTBRUSHERASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush_line, LAYOUT_FRAGMENTBRUSHLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brush_neon, LAYOUT_FRAGMENTBRUSHNEON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_background, LAYOUT_FRAGMENTCOLLAGEBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_background_item, LAYOUT_FRAGMENTCOLLAGEBACKGROUNDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_features, LAYOUT_FRAGMENTCOLLAGEFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_filter_image, LAYOUT_FRAGMENTCOLLAGEFILTERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_image_replace, LAYOUT_FRAGMENTCOLLAGEIMAGEREPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_layout, LAYOUT_FRAGMENTCOLLAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_ratio, LAYOUT_FRAGMENTCOLLAGERATIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collage_space, LAYOUT_FRAGMENTCOLLAGESPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_congratulation, LAYOUT_FRAGMENTCONGRATULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_background, LAYOUT_FRAGMENTCREATORBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_bitmap_editor, LAYOUT_FRAGMENTCREATORBITMAPEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_feature, LAYOUT_FRAGMENTCREATORFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_feature_layer, LAYOUT_FRAGMENTCREATORFEATURELAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_filter_glitch, LAYOUT_FRAGMENTCREATORFILTERGLITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_filter_image, LAYOUT_FRAGMENTCREATORFILTERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_filter_normal, LAYOUT_FRAGMENTCREATORFILTERNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_ornament, LAYOUT_FRAGMENTCREATORORNAMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_ornament_item, LAYOUT_FRAGMENTCREATORORNAMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_sticker, LAYOUT_FRAGMENTCREATORSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_text_editor, LAYOUT_FRAGMENTCREATORTEXTEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_text_template_editor, LAYOUT_FRAGMENTCREATORTEXTTEMPLATEEDITOR);
        // R.layout.fragment_emoji maps to 83; item_emoji_item (153) and item_emoji_title (154) are
        // stored separately below, so a view of either never reaches the fragment_emoji case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoji, LAYOUT_FRAGMENTEMOJI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_adjust_radius, LAYOUT_FRAGMENTFITBACKGROUNDADJUSTRADIUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_bg, LAYOUT_FRAGMENTFITBACKGROUNDBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_bg_color, LAYOUT_FRAGMENTFITBACKGROUNDBGCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_bg_gradient, LAYOUT_FRAGMENTFITBACKGROUNDBGGRADIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_border, LAYOUT_FRAGMENTFITBACKGROUNDBORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_ratio, LAYOUT_FRAGMENTFITBACKGROUNDRATIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fit_background_shape, LAYOUT_FRAGMENTFITBACKGROUNDSHAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hand_draw_editor, LAYOUT_FRAGMENTHANDDRAWEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_quotes, LAYOUT_FRAGMENTITEMQUOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_image_detail, LAYOUT_FRAGMENTMYIMAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position, LAYOUT_FRAGMENTPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_manual, LAYOUT_FRAGMENTPOSITIONMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_relative, LAYOUT_FRAGMENTPOSITIONRELATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resize_text, LAYOUT_FRAGMENTRESIZETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_background, LAYOUT_FRAGMENTTEXTBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_background_padding, LAYOUT_FRAGMENTTEXTBACKGROUNDPADDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_background_round_corner, LAYOUT_FRAGMENTTEXTBACKGROUNDROUNDCORNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_border, LAYOUT_FRAGMENTTEXTBORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color, LAYOUT_FRAGMENTTEXTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color_gradient, LAYOUT_FRAGMENTTEXTCOLORGRADIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color_palette_selection, LAYOUT_FRAGMENTTEXTCOLORPALETTESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color_palette_template, LAYOUT_FRAGMENTTEXTCOLORPALETTETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color_word, LAYOUT_FRAGMENTTEXTCOLORWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_curve, LAYOUT_FRAGMENTTEXTCURVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_neon_color, LAYOUT_FRAGMENTTEXTNEONCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_opacity, LAYOUT_FRAGMENTTEXTOPACITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_shadow, LAYOUT_FRAGMENTTEXTSHADOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_style, LAYOUT_FRAGMENTTEXTSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_style_store_item, LAYOUT_FRAGMENTTEXTSTYLESTOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_template, LAYOUT_FRAGMENTTEXTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_texture, LAYOUT_FRAGMENTTEXTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_text_format, LAYOUT_FRAGMETTEXTFORMAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_asset, LAYOUT_ITEMBACKGROUNDASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_collage, LAYOUT_ITEMBACKGROUNDCOLLAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_color, LAYOUT_ITEMBACKGROUNDCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_pick_gallery, LAYOUT_ITEMBACKGROUNDPICKGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_pick_store, LAYOUT_ITEMBACKGROUNDPICKSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_project, LAYOUT_ITEMBACKGROUNDPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_store_category, LAYOUT_ITEMBACKGROUNDSTORECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_store_category_detail, LAYOUT_ITEMBACKGROUNDSTORECATEGORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_store_image, LAYOUT_ITEMBACKGROUNDSTOREIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_store_title, LAYOUT_ITEMBACKGROUNDSTORETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_title, LAYOUT_ITEMBACKGROUNDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_transparent, LAYOUT_ITEMBACKGROUNDTRANSPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush_bloom, LAYOUT_ITEMBRUSHBLOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brush_image, LAYOUT_ITEMBRUSHIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_color_custom, LAYOUT_ITEMCOLLAGECOLORCUSTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_color_item, LAYOUT_ITEMCOLLAGECOLORITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_color_none, LAYOUT_ITEMCOLLAGECOLORNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_color_title, LAYOUT_ITEMCOLLAGECOLORTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_gradient_color, LAYOUT_ITEMCOLLAGEGRADIENTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_gradient_image, LAYOUT_ITEMCOLLAGEGRADIENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_image_feature, LAYOUT_ITEMCOLLAGEIMAGEFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_layout, LAYOUT_ITEMCOLLAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_main_feature, LAYOUT_ITEMCOLLAGEMAINFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_pattern, LAYOUT_ITEMCOLLAGEPATTERN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collage_pick_image, LAYOUT_ITEMCOLLAGEPICKIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_custom_circle, LAYOUT_ITEMCOLORCUSTOMCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_item_circle, LAYOUT_ITEMCOLORITEMCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_none_circle, LAYOUT_ITEMCOLORNONECIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_palette, LAYOUT_ITEMCOLORPALETTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_palette_create, LAYOUT_ITEMCOLORPALETTECREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_palette_title, LAYOUT_ITEMCOLORPALETTETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_title_circle, LAYOUT_ITEMCOLORTITLECIRCLE);
        // item_colors stores 148 and item_colors_title 149; the array holds each R.layout value
        // independently, so swapping these two puts would change nothing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colors, LAYOUT_ITEMCOLORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colors_title, LAYOUT_ITEMCOLORSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_color, LAYOUT_ITEMCUSTOMCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decoration_item, LAYOUT_ITEMDECORATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decorator_category, LAYOUT_ITEMDECORATORCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_item, LAYOUT_ITEMEMOJIITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_title, LAYOUT_ITEMEMOJITITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_export_size, LAYOUT_ITEMEXPORTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
        // Stores 157 for item_filter; the three longer item_filter_ puts that follow store 158,
        // 159 and 160.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_adjust, LAYOUT_ITEMFILTERADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_glitch, LAYOUT_ITEMFILTERGLITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_none, LAYOUT_ITEMFILTERNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fit_color, LAYOUT_ITEMFITCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fit_group, LAYOUT_ITEMFITGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_file, LAYOUT_ITEMFOLDERFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_title, LAYOUT_ITEMFOLDERTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_info, LAYOUT_ITEMFONTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_style_add, LAYOUT_ITEMFONTSTYLEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_style_asset, LAYOUT_ITEMFONTSTYLEASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_style_local, LAYOUT_ITEMFONTSTYLELOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_style_title, LAYOUT_ITEMFONTSTYLETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frame, LAYOUT_ITEMFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gradient_color, LAYOUT_ITEMGRADIENTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gradient_image, LAYOUT_ITEMGRADIENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gradient_none, LAYOUT_ITEMGRADIENTNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_color, LAYOUT_ITEMLAYERCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_footer, LAYOUT_ITEMLAYERFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_group, LAYOUT_ITEMLAYERGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_image_remote, LAYOUT_ITEMLAYERIMAGEREMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_sticker, LAYOUT_ITEMLAYERSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_frame, LAYOUT_ITEMLISTFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sticker, LAYOUT_ITEMLISTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_fonts, LAYOUT_ITEMMOREFONTS);
        // R.layout.item_none becomes key 183; a layoutId missing from these puts, for example one
        // from another module, reads back as 0 instead.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_none, LAYOUT_ITEMNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote, LAYOUT_ITEMQUOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_gallery_image, LAYOUT_ITEMSELECTGALLERYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image_title, LAYOUT_ITEMSELECTIMAGETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_item, LAYOUT_ITEMSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_cutout, LAYOUT_ITEMSHAPECUTOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_cutout_none, LAYOUT_ITEMSHAPECUTOUTNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_local, LAYOUT_ITEMSTICKERLOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_remote, LAYOUT_ITEMSTICKERREMOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_template, LAYOUT_ITEMTEXTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_texture_pick_gallery, LAYOUT_ITEMTEXTUREPICKGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_texture_remote, LAYOUT_ITEMTEXTUREREMOTE);
        // First of the four layout_ puts, storing 196; these layouts go through the same tag test
        // as every other family.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_colors, LAYOUT_LAYOUTBACKGROUNDCOLORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_projects, LAYOUT_LAYOUTBACKGROUNDPROJECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigator, LAYOUT_LAYOUTNAVIGATOR);
        // Last put, making 200 entries, one for each constant and each case; the R.layout value
        // for ph_activity_splash becomes key 200.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ph_activity_splash, LAYOUT_PHACTIVITYSPLASH);
  }

  /**
   * Builds the binding for a single root view. The layoutId is mapped to a private key; if the key
   * is 0 the layout is not in this table and the method returns null without touching the view.
   * Otherwise the view must carry a tag equal to 'layout/<name>_0' for the matched name, or an
   * exception is thrown. Only the _0 form is accepted, so each layout here has exactly one binding
   * class. Example: R.layout.item_share gives 190, and with tag 'layout/item_share_0' a new
   * ItemShareBindingImpl comes back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it does not hold, so a layoutId this class does not
    // list, or any unrelated int, yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is read only past this test: for an unknown layoutId a null view or an untagged
    // view goes unnoticed and the method simply returns null.
    if(localizedLayoutId > 0) {
      // getTag reads the view's single Object tag; calling it on a null view throws
      // NullPointerException, so a real view is required for every known layout.
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before any layout-specific check, so
      // that message names no layout; a present but wrong tag instead reaches the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value INTERNAL_LAYOUT_ID_LOOKUP can hold, 1 to 200, has a case below. Each case
      // block ends in either a return or a throw, so control never falls from one case into the
      // next and no break or default is needed.
      switch(localizedLayoutId) {
        // Pattern shared by every case: compare the tag to the one string this layout accepts,
        // build the binding from component and view on a match, and otherwise throw
        // IllegalArgumentException. Calling equals on the literal, not on the tag, means a tag
        // object that is not a String simply fails the comparison rather than causing a
        // ClassCastException.
        case  LAYOUT_ACTIVITYADDTEXT: {
          // The accepted form is 'layout/', the layout name and '_0'; no other suffix passes, so a
          // tag such as 'layout/activity_add_text_1' is rejected even though it names the same
          // layout.
          if ("layout/activity_add_text_0".equals(tag)) {
            return new ActivityAddTextBindingImpl(component, view);
          }
          // The message shows the tag through string concatenation, which calls its toString; a
          // tag 'layout/activity_main_0' on this layout ends the message with 'Received:
          // layout/activity_main_0', pointing at the mismatched view.
          throw new IllegalArgumentException("The tag for activity_add_text is invalid. Received: " + tag);
        }
        // Key 2 accepts only 'layout/activity_adjust_0'. A view tagged
        // 'layout/activity_adjust_glitch_0' that arrives with R.layout.activity_adjust throws
        // here, because equals compares the whole string, not a prefix.
        case  LAYOUT_ACTIVITYADJUST: {
          if ("layout/activity_adjust_0".equals(tag)) {
            return new ActivityAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADJUSTGLITCH: {
          if ("layout/activity_adjust_glitch_0".equals(tag)) {
            return new ActivityAdjustGlitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust_glitch is invalid. Received: " + tag);
        }
        // Key 4; the switch value comes from the layoutId alone, so the tag can only confirm this
        // layout and can never redirect the call to key 5, activity_background_store.
        case  LAYOUT_ACTIVITYBACKGROUND: {
          if ("layout/activity_background_0".equals(tag)) {
            return new ActivityBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        // Key 5: a view tagged 'layout/activity_background_0' but passed with this layoutId gets
        // an IllegalArgumentException naming activity_background_store, the layout the caller
        // passed, not the one the tag names.
        case  LAYOUT_ACTIVITYBACKGROUNDSTORE: {
          if ("layout/activity_background_store_0".equals(tag)) {
            return new ActivityBackgroundStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLAGE: {
          if ("layout/activity_collage_0".equals(tag)) {
            return new ActivityCollageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATOR: {
          // Key 7; a view whose tag is the bare string 'activity_creator', without the 'layout/'
          // prefix and the '_0' suffix, fails this test and throws.
          if ("layout/activity_creator_0".equals(tag)) {
            return new ActivityCreatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILIMAGE: {
          // Key 8, activity_detail_image, is unrelated to fragment_my_image_detail at 93; each has
          // its own tag and binding class even though both names mention image detail.
          if ("layout/activity_detail_image_0".equals(tag)) {
            return new ActivityDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITBACKROUND: {
          if ("layout/activity_fit_backround_0".equals(tag)) {
            return new ActivityFitBackroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fit_backround is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          // Key 10, activity_folder; the item_folder_file and item_folder_title views (163, 164)
          // carry their own tags and are rejected here.
          if ("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSTORE: {
          // Key 11, activity_font_store, has nothing in common with dialog_more_font (36) or
          // item_more_fonts (182) as far as this switch is concerned; each is matched by its full
          // tag.
          if ("layout/activity_font_store_0".equals(tag)) {
            return new ActivityFontStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_font_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDDRAW: {
          // Key 12, activity_hand_draw; fragment_hand_draw_editor is key 91, so that fragment's
          // view passed with this layoutId throws here.
          if ("layout/activity_hand_draw_0".equals(tag)) {
            return new ActivityHandDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // A new ActivityMainBindingImpl is built on every call; nothing is cached, so calling
          // twice with the same view yields two separate binding objects over that view.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVE: {
          if ("layout/activity_save_0".equals(tag)) {
            return new ActivitySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGES: {
          // Key 15, activity_select_images; the item_select_ layouts at 185 to 187 are separate
          // keys with their own binding classes.
          if ("layout/activity_select_images_0".equals(tag)) {
            return new ActivitySelectImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAPECUTOUT: {
          if ("layout/activity_shape_cutout_0".equals(tag)) {
            return new ActivityShapeCutoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shape_cutout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADSITEMINFORM: {
          // Key 18, the first dialog case. Dialog layouts go through the same single-view path as
          // the activities; nothing here treats a dialog's view differently.
          if ("layout/dialog_ads_item_inform_0".equals(tag)) {
            return new DialogAdsItemInformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_item_inform is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKUSENEWCOLORLIST: {
          // Key 19, dialog_ask_use_new_color_list, and key 42, dialog_tip_use_new_color_list,
          // differ only in their first word, but equals compares every character, so neither
          // accepts the other's tag.
          if ("layout/dialog_ask_use_new_color_list_0".equals(tag)) {
            return new DialogAskUseNewColorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_use_new_color_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          // Key 20, dialog_change_language; item_language is key 174, and its tag
          // 'layout/item_language_0' fails this comparison.
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new DialogChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          // Key 21 accepts only 'layout/dialog_confirm_0'; the tags of
          // dialog_confirm_clone_sticker through dialog_confirm_upgrade_premium, all longer, fail
          // this equals, so each of those views must arrive with its own layoutId.
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCLONESTICKER: {
          // Key 22, clone sticker; key 24, delete sticker, and key 23, plain delete, are distinct
          // cases, so passing a delete view with this layoutId throws rather than building the
          // clone binding.
          if ("layout/dialog_confirm_clone_sticker_0".equals(tag)) {
            return new DialogConfirmCloneStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_clone_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMDELETE: {
          if ("layout/dialog_confirm_delete_0".equals(tag)) {
            return new DialogConfirmDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMDELETESTICKER: {
          if ("layout/dialog_confirm_delete_sticker_0".equals(tag)) {
            return new DialogConfirmDeleteStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMEXIT: {
          if ("layout/dialog_confirm_exit_0".equals(tag)) {
            return new DialogConfirmExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMOVERWRITEPROJECT: {
          if ("layout/dialog_confirm_overwrite_project_0".equals(tag)) {
            return new DialogConfirmOverwriteProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_overwrite_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMRESTORESTATE: {
          if ("layout/dialog_confirm_restore_state_0".equals(tag)) {
            return new DialogConfirmRestoreStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_restore_state is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSAVE: {
          // Key 28: dialog_confirm_save accepts 'layout/dialog_confirm_save_0', while key 29 wants
          // 'layout/dialog_confirm_save_project_0'; passing the save_project view with this
          // layoutId throws here.
          if ("layout/dialog_confirm_save_0".equals(tag)) {
            return new DialogConfirmSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSAVEPROJECT: {
          if ("layout/dialog_confirm_save_project_0".equals(tag)) {
            return new DialogConfirmSaveProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_save_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMUPGRADEPREMIUM: {
          if ("layout/dialog_confirm_upgrade_premium_0".equals(tag)) {
            return new DialogConfirmUpgradePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_upgrade_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORDOWNLOAD: {
          // Key 31 opens three error dialogs: download (31), load background image (32) and
          // restore state (33); dialog_confirm_restore_state at 27 is a separate case again.
          if ("layout/dialog_error_download_0".equals(tag)) {
            return new DialogErrorDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORLOADBACKGROUNDIMAGE: {
          if ("layout/dialog_error_load_background_image_0".equals(tag)) {
            return new DialogErrorLoadBackgroundImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_load_background_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORRESTORESTATE: {
          if ("layout/dialog_error_restore_state_0".equals(tag)) {
            return new DialogErrorRestoreStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_restore_state is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXISTSPROJECTNAME: {
          // Key 34, dialog_exists_project_name; the project dialogs at 35, 38 and 40 each need
          // their own tag, so none of them can be bound through this case.
          if ("layout/dialog_exists_project_name_0".equals(tag)) {
            return new DialogExistsProjectNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exists_project_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUPROJECT: {
          if ("layout/dialog_menu_project_0".equals(tag)) {
            return new DialogMenuProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREFONT: {
          if ("layout/dialog_more_font_0".equals(tag)) {
            return new DialogMoreFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_font is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          // Key 37; with tag 'layout/dialog_progress_0' this returns a new
          // DialogProgressBindingImpl, and getLayoutId on that same tag returns
          // R.layout.dialog_progress, which maps back to 37, so the two directions agree.
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMEPROJECT: {
          // Key 38, dialog_rename_project; a tag from dialog_menu_project (35) arriving here
          // produces an error naming dialog_rename_project with the menu tag in the text.
          if ("layout/dialog_rename_project_0".equals(tag)) {
            return new DialogRenameProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETRYSAVEIMAGE: {
          // Key 39, dialog_retry_save_image; its accepted tag differs from dialog_confirm_save
          // (28), so the two saving dialogs never share a binding.
          if ("layout/dialog_retry_save_image_0".equals(tag)) {
            return new DialogRetrySaveImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retry_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEPROJECT: {
          // Key 40, dialog_save_project, is a different entry from key 29,
          // dialog_confirm_save_project; the two accepted tags differ and neither case accepts the
          // other's view.
          if ("layout/dialog_save_project_0".equals(tag)) {
            return new DialogSaveProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_project is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSIZE: {
          // Key 41, dialog_select_size; item_export_size is key 155, so a list item view passed
          // with this layoutId throws here.
          if ("layout/dialog_select_size_0".equals(tag)) {
            return new DialogSelectSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_size is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPUSENEWCOLORLIST: {
          if ("layout/dialog_tip_use_new_color_list_0".equals(tag)) {
            return new DialogTipUseNewColorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_use_new_color_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADJUSTPROGRESS: {
          // Key 43 opens the fragment cases. The component passed in reaches the constructor
          // unchanged; this method neither checks it nor substitutes another, null included.
          if ("layout/fragment_adjust_progress_0".equals(tag)) {
            return new FragmentAdjustProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adjust_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDBLACKWHITE: {
          // Key 44 starts the background fragments that run through 50: black_white, blur, frame,
          // layer, layer_detail_category, perspective and replace.
          if ("layout/fragment_background_black_white_0".equals(tag)) {
            return new FragmentBackgroundBlackWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_black_white is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDBLUR: {
          if ("layout/fragment_background_blur_0".equals(tag)) {
            return new FragmentBackgroundBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDFRAME: {
          // Key 46, fragment_background_frame, is independent of item_frame (170) and
          // item_list_frame (180); each has its own case and binding class.
          if ("layout/fragment_background_frame_0".equals(tag)) {
            return new FragmentBackgroundFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDLAYER: {
          // Key 47 accepts 'layout/fragment_background_layer_0'; the longer
          // fragment_background_layer_detail_category is key 48 and its tag fails here.
          if ("layout/fragment_background_layer_0".equals(tag)) {
            return new FragmentBackgroundLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDLAYERDETAILCATEGORY: {
          if ("layout/fragment_background_layer_detail_category_0".equals(tag)) {
            return new FragmentBackgroundLayerDetailCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_layer_detail_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDPERSPECTIVE: {
          if ("layout/fragment_background_perspective_0".equals(tag)) {
            return new FragmentBackgroundPerspectiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_perspective is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDREPLACE: {
          // Key 50, fragment_background_replace; fragment_collage_image_replace is key 66, and its
          // tag is rejected by this case.
          if ("layout/fragment_background_replace_0".equals(tag)) {
            return new FragmentBackgroundReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSTORECATEGORY: {
          // Keys 51 to 55 cover the background store fragments: category, detail, downloaded, list
          // and online. Each case is reached only through its own R.layout value, so their order
          // in the switch does not affect which one runs.
          if ("layout/fragment_background_store_category_0".equals(tag)) {
            return new FragmentBackgroundStoreCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_store_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSTOREDETAIL: {
          if ("layout/fragment_background_store_detail_0".equals(tag)) {
            return new FragmentBackgroundStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSTOREDOWNLOADED: {
          if ("layout/fragment_background_store_downloaded_0".equals(tag)) {
            return new FragmentBackgroundStoreDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_store_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSTORELIST: {
          if ("layout/fragment_background_store_list_0".equals(tag)) {
            return new FragmentBackgroundStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSTOREONLINE: {
          if ("layout/fragment_background_store_online_0".equals(tag)) {
            return new FragmentBackgroundStoreOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_store_online is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBITMAPBORDER: {
          // Key 56, fragment_bitmap_border; the other border layouts,
          // fragment_fit_background_border (88) and fragment_text_border (101), have separate
          // cases and tags.
          if ("layout/fragment_bitmap_border_0".equals(tag)) {
            return new FragmentBitmapBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bitmap_border is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSHBLOOM: {
          // Keys 57 to 61 are the five brush fragments: bloom, dash, erase, line and neon;
          // item_brush_bloom is a separate key, 128, with a different binding class.
          if ("layout/fragment_brush_bloom_0".equals(tag)) {
            return new FragmentBrushBloomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush_bloom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSHDASH: {
          if ("layout/fragment_brush_dash_0".equals(tag)) {
            return new FragmentBrushDashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush_dash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSHERASE: {
          if ("layout/fragment_brush_erase_0".equals(tag)) {
            return new FragmentBrushEraseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush_erase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSHLINE: {
          if ("layout/fragment_brush_line_0".equals(tag)) {
            return new FragmentBrushLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRUSHNEON: {
          if ("layout/fragment_brush_neon_0".equals(tag)) {
            return new FragmentBrushNeonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brush_neon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGEBACKGROUND: {
          // Key 62; a tag of 'layout/fragment_collage_background_item_0' arriving with this
          // layoutId throws, since that tag belongs to key 63.
          if ("layout/fragment_collage_background_0".equals(tag)) {
            return new FragmentCollageBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGEBACKGROUNDITEM: {
          if ("layout/fragment_collage_background_item_0".equals(tag)) {
            return new FragmentCollageBackgroundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_background_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGEFEATURES: {
          // Key 64, fragment_collage_features; item_feature (156), item_collage_main_feature (138)
          // and item_collage_image_feature (136) are all separate keys with their own tags.
          if ("layout/fragment_collage_features_0".equals(tag)) {
            return new FragmentCollageFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGEFILTERIMAGE: {
          if ("layout/fragment_collage_filter_image_0".equals(tag)) {
            return new FragmentCollageFilterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_filter_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGEIMAGEREPLACE: {
          if ("layout/fragment_collage_image_replace_0".equals(tag)) {
            return new FragmentCollageImageReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_image_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGELAYOUT: {
          if ("layout/fragment_collage_layout_0".equals(tag)) {
            return new FragmentCollageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGERATIO: {
          // Key 68, fragment_collage_ratio, and key 89, fragment_fit_background_ratio, share the
          // last word only; their tags differ from the first character after 'layout/fragment_'.
          if ("layout/fragment_collage_ratio_0".equals(tag)) {
            return new FragmentCollageRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGESPACE: {
          if ("layout/fragment_collage_space_0".equals(tag)) {
            return new FragmentCollageSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONGRATULATION: {
          // Key 70; like every case, the switch value comes from the lookup and not from the tag,
          // so a matching tag only confirms the layout the caller named.
          if ("layout/fragment_congratulation_0".equals(tag)) {
            return new FragmentCongratulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORBACKGROUND: {
          // Keys 71 to 82 form the fragment_creator_ group of twelve layouts; each is matched by
          // its full tag, so shared openings never let one case accept another's view.
          if ("layout/fragment_creator_background_0".equals(tag)) {
            return new FragmentCreatorBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORBITMAPEDITOR: {
          if ("layout/fragment_creator_bitmap_editor_0".equals(tag)) {
            return new FragmentCreatorBitmapEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_bitmap_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORFEATURE: {
          if ("layout/fragment_creator_feature_0".equals(tag)) {
            return new FragmentCreatorFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORFEATURELAYER: {
          // Key 74, fragment_creator_feature_layer, shares its opening with key 73,
          // fragment_creator_feature; passing the feature_layer view with
          // R.layout.fragment_creator_feature throws at case 73.
          if ("layout/fragment_creator_feature_layer_0".equals(tag)) {
            return new FragmentCreatorFeatureLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_feature_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORFILTERGLITCH: {
          // Key 75, fragment_creator_filter_glitch, differs from item_filter_glitch (159) and
          // activity_adjust_glitch (3); each glitch layout has its own tag and binding class.
          if ("layout/fragment_creator_filter_glitch_0".equals(tag)) {
            return new FragmentCreatorFilterGlitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_filter_glitch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORFILTERIMAGE: {
          if ("layout/fragment_creator_filter_image_0".equals(tag)) {
            return new FragmentCreatorFilterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_filter_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORFILTERNORMAL: {
          if ("layout/fragment_creator_filter_normal_0".equals(tag)) {
            return new FragmentCreatorFilterNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_filter_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORORNAMENT: {
          if ("layout/fragment_creator_ornament_0".equals(tag)) {
            return new FragmentCreatorOrnamentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_ornament is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORORNAMENTITEM: {
          // Key 79 accepts 'layout/fragment_creator_ornament_item_0'; the shorter tag of key 78
          // does not match here, and this longer tag does not match at 78.
          if ("layout/fragment_creator_ornament_item_0".equals(tag)) {
            return new FragmentCreatorOrnamentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_ornament_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORSTICKER: {
          if ("layout/fragment_creator_sticker_0".equals(tag)) {
            return new FragmentCreatorStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORTEXTEDITOR: {
          if ("layout/fragment_creator_text_editor_0".equals(tag)) {
            return new FragmentCreatorTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORTEXTTEMPLATEEDITOR: {
          // Key 82, the longest creator name; its tag must contain text_template_editor in full,
          // so the tag of key 81, fragment_creator_text_editor, does not match.
          if ("layout/fragment_creator_text_template_editor_0".equals(tag)) {
            return new FragmentCreatorTextTemplateEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_text_template_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          // Key 83, fragment_emoji; item_emoji_item and item_emoji_title (153, 154) reach their
          // own cases instead.
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDADJUSTRADIUS: {
          if ("layout/fragment_fit_background_adjust_radius_0".equals(tag)) {
            return new FragmentFitBackgroundAdjustRadiusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_adjust_radius is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDBG: {
          // Key 85 accepts 'layout/fragment_fit_background_bg_0' only; the bg_color and
          // bg_gradient views (86, 87) carry longer tags and are rejected here.
          if ("layout/fragment_fit_background_bg_0".equals(tag)) {
            return new FragmentFitBackgroundBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDBGCOLOR: {
          if ("layout/fragment_fit_background_bg_color_0".equals(tag)) {
            return new FragmentFitBackgroundBgColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_bg_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDBGGRADIENT: {
          if ("layout/fragment_fit_background_bg_gradient_0".equals(tag)) {
            return new FragmentFitBackgroundBgGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_bg_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDBORDER: {
          if ("layout/fragment_fit_background_border_0".equals(tag)) {
            return new FragmentFitBackgroundBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_border is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDRATIO: {
          if ("layout/fragment_fit_background_ratio_0".equals(tag)) {
            return new FragmentFitBackgroundRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITBACKGROUNDSHAPE: {
          // Key 90, the last fit background fragment; it is unrelated to the shape cutout keys 17,
          // 188 and 189, whose layouts and binding classes differ.
          if ("layout/fragment_fit_background_shape_0".equals(tag)) {
            return new FragmentFitBackgroundShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fit_background_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDDRAWEDITOR: {
          // Key 91, fragment_hand_draw_editor; its tag differs from activity_hand_draw at 12, so
          // an activity view passed with this layoutId throws.
          if ("layout/fragment_hand_draw_editor_0".equals(tag)) {
            return new FragmentHandDrawEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hand_draw_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMQUOTES: {
          // Key 92, fragment_item_quotes, and key 184, item_quote, are separate layouts;
          // 'layout/item_quote_0' fails this comparison.
          if ("layout/fragment_item_quotes_0".equals(tag)) {
            return new FragmentItemQuotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYIMAGEDETAIL: {
          if ("layout/fragment_my_image_detail_0".equals(tag)) {
            return new FragmentMyImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITION: {
          // Key 94, fragment_position; the manual and relative layouts (95, 96) are separate
          // cases, so this binding is never built for their views.
          if ("layout/fragment_position_0".equals(tag)) {
            return new FragmentPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITIONMANUAL: {
          if ("layout/fragment_position_manual_0".equals(tag)) {
            return new FragmentPositionManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITIONRELATIVE: {
          if ("layout/fragment_position_relative_0".equals(tag)) {
            return new FragmentPositionRelativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position_relative is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIZETEXT: {
          // Key 97, fragment_resize_text; as in every case, a tagged view of a known layout leaves
          // the method here either as a new binding or as an exception, never as null.
          if ("layout/fragment_resize_text_0".equals(tag)) {
            return new FragmentResizeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resize_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTBACKGROUND: {
          // Keys 98 to 100: text_background with its padding and round_corner layouts. A rejection
          // here names fragment_text_background in the message, which identifies the case that
          // refused the view.
          if ("layout/fragment_text_background_0".equals(tag)) {
            return new FragmentTextBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTBACKGROUNDPADDING: {
          if ("layout/fragment_text_background_padding_0".equals(tag)) {
            return new FragmentTextBackgroundPaddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_background_padding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTBACKGROUNDROUNDCORNER: {
          if ("layout/fragment_text_background_round_corner_0".equals(tag)) {
            return new FragmentTextBackgroundRoundCornerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_background_round_corner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTBORDER: {
          if ("layout/fragment_text_border_0".equals(tag)) {
            return new FragmentTextBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_border is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLOR: {
          // Keys 102 to 106 cover fragment_text_color and its gradient, palette_selection,
          // palette_template and word layouts; only key 102 accepts
          // 'layout/fragment_text_color_0'.
          if ("layout/fragment_text_color_0".equals(tag)) {
            return new FragmentTextColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLORGRADIENT: {
          if ("layout/fragment_text_color_gradient_0".equals(tag)) {
            return new FragmentTextColorGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLORPALETTESELECTION: {
          if ("layout/fragment_text_color_palette_selection_0".equals(tag)) {
            return new FragmentTextColorPaletteSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color_palette_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLORPALETTETEMPLATE: {
          if ("layout/fragment_text_color_palette_template_0".equals(tag)) {
            return new FragmentTextColorPaletteTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color_palette_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLORWORD: {
          if ("layout/fragment_text_color_word_0".equals(tag)) {
            return new FragmentTextColorWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCURVE: {
          if ("layout/fragment_text_curve_0".equals(tag)) {
            return new FragmentTextCurveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_curve is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTNEONCOLOR: {
          // Key 108, fragment_text_neon_color, is a different layout from fragment_brush_neon at
          // 61; each tag is checked only in its own case.
          if ("layout/fragment_text_neon_color_0".equals(tag)) {
            return new FragmentTextNeonColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_neon_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTOPACITY: {
          // Key 109, fragment_text_opacity, and key 110, fragment_text_shadow, follow; their tags
          // share only the 'layout/fragment_text_' opening.
          if ("layout/fragment_text_opacity_0".equals(tag)) {
            return new FragmentTextOpacityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_opacity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTSHADOW: {
          if ("layout/fragment_text_shadow_0".equals(tag)) {
            return new FragmentTextShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTSTYLE: {
          // Key 111, fragment_text_style; key 112, fragment_text_style_store_item, has its own tag
          // and binding, and the item_font_style_ keys 166 to 169 are separate again.
          if ("layout/fragment_text_style_0".equals(tag)) {
            return new FragmentTextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTSTYLESTOREITEM: {
          if ("layout/fragment_text_style_store_item_0".equals(tag)) {
            return new FragmentTextStyleStoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_style_store_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTEMPLATE: {
          // Key 113, fragment_text_template; item_text_template (193) and
          // fragment_creator_text_template_editor (82) have their own cases, so neither view
          // passes here.
          if ("layout/fragment_text_template_0".equals(tag)) {
            return new FragmentTextTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTURE: {
          // Key 114, fragment_texture, differs from fragment_text_template (113) and from
          // item_texture_pick_gallery and item_texture_remote (194, 195).
          if ("layout/fragment_texture_0".equals(tag)) {
            return new FragmentTextureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_texture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETTEXTFORMAT: {
          // Key 115 accepts 'layout/fragmet_text_format_0'; a tag must use that same spelling to
          // match.
          if ("layout/fragmet_text_format_0".equals(tag)) {
            return new FragmetTextFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_text_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDASSET: {
          // Key 116 opens the 80 item cases, the largest share of this switch.
          if ("layout/item_background_asset_0".equals(tag)) {
            return new ItemBackgroundAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDCOLLAGE: {
          if ("layout/item_background_collage_0".equals(tag)) {
            return new ItemBackgroundCollageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDCOLOR: {
          if ("layout/item_background_color_0".equals(tag)) {
            return new ItemBackgroundColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDPICKGALLERY: {
          // Key 119, item_background_pick_gallery; item_texture_pick_gallery (194) and
          // item_collage_pick_image (140) are separate cases with their own tags.
          if ("layout/item_background_pick_gallery_0".equals(tag)) {
            return new ItemBackgroundPickGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_pick_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDPICKSTORE: {
          if ("layout/item_background_pick_store_0".equals(tag)) {
            return new ItemBackgroundPickStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_pick_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDPROJECT: {
          // Key 121, item_background_project, and key 197, layout_background_projects, are
          // different layouts; the tags differ in both the family word and the trailing s.
          if ("layout/item_background_project_0".equals(tag)) {
            return new ItemBackgroundProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDSTORECATEGORY: {
          // Key 122, item_background_store_category; key 123 adds _detail and key 51 is the
          // fragment with a similar name, and each of the three rejects the others' tags.
          if ("layout/item_background_store_category_0".equals(tag)) {
            return new ItemBackgroundStoreCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_store_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDSTORECATEGORYDETAIL: {
          if ("layout/item_background_store_category_detail_0".equals(tag)) {
            return new ItemBackgroundStoreCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_store_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDSTOREIMAGE: {
          if ("layout/item_background_store_image_0".equals(tag)) {
            return new ItemBackgroundStoreImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_store_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDSTORETITLE: {
          if ("layout/item_background_store_title_0".equals(tag)) {
            return new ItemBackgroundStoreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_store_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDTITLE: {
          // Key 126, item_background_title, and key 125, item_background_store_title, are
          // different layouts; passing one with the other's layoutId throws.
          if ("layout/item_background_title_0".equals(tag)) {
            return new ItemBackgroundTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDTRANSPARENT: {
          if ("layout/item_background_transparent_0".equals(tag)) {
            return new ItemBackgroundTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSHBLOOM: {
          if ("layout/item_brush_bloom_0".equals(tag)) {
            return new ItemBrushBloomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brush_bloom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSHIMAGE: {
          if ("layout/item_brush_image_0".equals(tag)) {
            return new ItemBrushImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brush_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGECOLORCUSTOM: {
          // Keys 130 to 133 cover the collage colour items: custom, item, none and title, separate
          // from the circle colour items at 141 to 143 and 147.
          if ("layout/item_collage_color_custom_0".equals(tag)) {
            return new ItemCollageColorCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_color_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGECOLORITEM: {
          if ("layout/item_collage_color_item_0".equals(tag)) {
            return new ItemCollageColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGECOLORNONE: {
          if ("layout/item_collage_color_none_0".equals(tag)) {
            return new ItemCollageColorNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_color_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGECOLORTITLE: {
          if ("layout/item_collage_color_title_0".equals(tag)) {
            return new ItemCollageColorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_color_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEGRADIENTCOLOR: {
          // Keys 134 and 135, the collage gradient colour and image items, differ from keys 171
          // and 172, item_gradient_color and item_gradient_image; the tag check keeps a collage
          // view from being bound with the plain class.
          if ("layout/item_collage_gradient_color_0".equals(tag)) {
            return new ItemCollageGradientColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_gradient_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEGRADIENTIMAGE: {
          if ("layout/item_collage_gradient_image_0".equals(tag)) {
            return new ItemCollageGradientImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_gradient_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEIMAGEFEATURE: {
          if ("layout/item_collage_image_feature_0".equals(tag)) {
            return new ItemCollageImageFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_image_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGELAYOUT: {
          // Key 137, item_collage_layout, and key 67, fragment_collage_layout, share a name ending
          // but not a tag, so each is bound only through its own case.
          if ("layout/item_collage_layout_0".equals(tag)) {
            return new ItemCollageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEMAINFEATURE: {
          if ("layout/item_collage_main_feature_0".equals(tag)) {
            return new ItemCollageMainFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_main_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEPATTERN: {
          if ("layout/item_collage_pattern_0".equals(tag)) {
            return new ItemCollagePatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLAGEPICKIMAGE: {
          if ("layout/item_collage_pick_image_0".equals(tag)) {
            return new ItemCollagePickImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collage_pick_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORCUSTOMCIRCLE: {
          if ("layout/item_color_custom_circle_0".equals(tag)) {
            return new ItemColorCustomCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_custom_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORITEMCIRCLE: {
          if ("layout/item_color_item_circle_0".equals(tag)) {
            return new ItemColorItemCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_item_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORNONECIRCLE: {
          if ("layout/item_color_none_circle_0".equals(tag)) {
            return new ItemColorNoneCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_none_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPALETTE: {
          // Keys 144 to 146: item_color_palette, its create item and its title; each tag must
          // match in full.
          if ("layout/item_color_palette_0".equals(tag)) {
            return new ItemColorPaletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPALETTECREATE: {
          if ("layout/item_color_palette_create_0".equals(tag)) {
            return new ItemColorPaletteCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_palette_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPALETTETITLE: {
          if ("layout/item_color_palette_title_0".equals(tag)) {
            return new ItemColorPaletteTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_palette_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORTITLECIRCLE: {
          if ("layout/item_color_title_circle_0".equals(tag)) {
            return new ItemColorTitleCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_title_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORS: {
          // Key 148, item_colors; key 149, item_colors_title, carries the tag
          // 'layout/item_colors_title_0' and throws here if passed with this layoutId.
          if ("layout/item_colors_0".equals(tag)) {
            return new ItemColorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSTITLE: {
          if ("layout/item_colors_title_0".equals(tag)) {
            return new ItemColorsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colors_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMCOLOR: {
          // Key 150, item_custom_color, is separate from item_color_custom_circle (141) and
          // item_collage_color_custom (130); the word order in each tag must match exactly.
          if ("layout/item_custom_color_0".equals(tag)) {
            return new ItemCustomColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATIONITEM: {
          if ("layout/item_decoration_item_0".equals(tag)) {
            return new ItemDecorationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_decoration_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATORCATEGORY: {
          // Key 152, item_decorator_category, follows item_decoration_item at 151; their tags
          // differ after 'item_decorat', so neither accepts the other.
          if ("layout/item_decorator_category_0".equals(tag)) {
            return new ItemDecoratorCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_decorator_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIITEM: {
          if ("layout/item_emoji_item_0".equals(tag)) {
            return new ItemEmojiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJITITLE: {
          if ("layout/item_emoji_title_0".equals(tag)) {
            return new ItemEmojiTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPORTSIZE: {
          // Key 155, item_export_size; a match returns a new ItemExportSizeBindingImpl, and
          // dialog_select_size's tag at this case throws.
          if ("layout/item_export_size_0".equals(tag)) {
            return new ItemExportSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_export_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new ItemFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          // Key 157 accepts 'layout/item_filter_0' only; the adjust, glitch and none views (158 to
          // 160) each need their own layoutId.
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERADJUST: {
          if ("layout/item_filter_adjust_0".equals(tag)) {
            return new ItemFilterAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERGLITCH: {
          if ("layout/item_filter_glitch_0".equals(tag)) {
            return new ItemFilterGlitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_glitch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERNONE: {
          if ("layout/item_filter_none_0".equals(tag)) {
            return new ItemFilterNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITCOLOR: {
          if ("layout/item_fit_color_0".equals(tag)) {
            return new ItemFitColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fit_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITGROUP: {
          // Key 162, item_fit_group; item_layer_group (177) is a different key, so a layer group
          // view passed here throws.
          if ("layout/item_fit_group_0".equals(tag)) {
            return new ItemFitGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERFILE: {
          if ("layout/item_folder_file_0".equals(tag)) {
            return new ItemFolderFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERTITLE: {
          if ("layout/item_folder_title_0".equals(tag)) {
            return new ItemFolderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTINFO: {
          if ("layout/item_font_info_0".equals(tag)) {
            return new ItemFontInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSTYLEADD: {
          // Keys 166 to 169 are the font style items add, asset, local and title, each with its
          // own tag.
          if ("layout/item_font_style_add_0".equals(tag)) {
            return new ItemFontStyleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_style_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSTYLEASSET: {
          if ("layout/item_font_style_asset_0".equals(tag)) {
            return new ItemFontStyleAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_style_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSTYLELOCAL: {
          if ("layout/item_font_style_local_0".equals(tag)) {
            return new ItemFontStyleLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_style_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSTYLETITLE: {
          if ("layout/item_font_style_title_0".equals(tag)) {
            return new ItemFontStyleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_style_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAME: {
          // Key 170, item_frame; item_list_frame (180) and fragment_background_frame (46) reach
          // their own cases.
          if ("layout/item_frame_0".equals(tag)) {
            return new ItemFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADIENTCOLOR: {
          if ("layout/item_gradient_color_0".equals(tag)) {
            return new ItemGradientColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADIENTIMAGE: {
          if ("layout/item_gradient_image_0".equals(tag)) {
            return new ItemGradientImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADIENTNONE: {
          // Key 173, item_gradient_none; it shares nothing with item_none (183) beyond part of the
          // name, and each accepts only its own tag.
          if ("layout/item_gradient_none_0".equals(tag)) {
            return new ItemGradientNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERCOLOR: {
          if ("layout/item_layer_color_0".equals(tag)) {
            return new ItemLayerColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERFOOTER: {
          if ("layout/item_layer_footer_0".equals(tag)) {
            return new ItemLayerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERGROUP: {
          if ("layout/item_layer_group_0".equals(tag)) {
            return new ItemLayerGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERIMAGEREMOTE: {
          // Key 178, item_layer_image_remote; the other remote items, item_sticker_remote (192)
          // and item_texture_remote (195), have separate cases.
          if ("layout/item_layer_image_remote_0".equals(tag)) {
            return new ItemLayerImageRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_image_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERSTICKER: {
          if ("layout/item_layer_sticker_0".equals(tag)) {
            return new ItemLayerStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layer_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFRAME: {
          if ("layout/item_list_frame_0".equals(tag)) {
            return new ItemListFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSTICKER: {
          if ("layout/item_list_sticker_0".equals(tag)) {
            return new ItemListStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREFONTS: {
          if ("layout/item_more_fonts_0".equals(tag)) {
            return new ItemMoreFontsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNONE: {
          // Key 183, tag 'layout/item_none_0'; through getLayoutId the same tag gives back
          // R.layout.item_none, completing the round trip to this case.
          if ("layout/item_none_0".equals(tag)) {
            return new ItemNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTE: {
          if ("layout/item_quote_0".equals(tag)) {
            return new ItemQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGALLERYIMAGE: {
          // Keys 185 to 187 are the select items: gallery image, image title and item; they are
          // not tied to activity_select_images at 15 in any way here.
          if ("layout/item_select_gallery_image_0".equals(tag)) {
            return new ItemSelectGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIMAGETITLE: {
          if ("layout/item_select_image_title_0".equals(tag)) {
            return new ItemSelectImageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTITEM: {
          if ("layout/item_select_item_0".equals(tag)) {
            return new ItemSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPECUTOUT: {
          if ("layout/item_shape_cutout_0".equals(tag)) {
            return new ItemShapeCutoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_cutout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPECUTOUTNONE: {
          if ("layout/item_shape_cutout_none_0".equals(tag)) {
            return new ItemShapeCutoutNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_cutout_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          // Key 190, item_share; the trace R.layout.item_share, then key 190, then tag
          // 'layout/item_share_0', ends in a new ItemShareBindingImpl.
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERLOCAL: {
          // Keys 191 and 192 separate local and remote stickers, each with its own binding class;
          // item_layer_sticker (179) and item_list_sticker (181) are different keys again.
          if ("layout/item_sticker_local_0".equals(tag)) {
            return new ItemStickerLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERREMOTE: {
          if ("layout/item_sticker_remote_0".equals(tag)) {
            return new ItemStickerRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTTEMPLATE: {
          if ("layout/item_text_template_0".equals(tag)) {
            return new ItemTextTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTUREPICKGALLERY: {
          if ("layout/item_texture_pick_gallery_0".equals(tag)) {
            return new ItemTexturePickGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_texture_pick_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTUREREMOTE: {
          if ("layout/item_texture_remote_0".equals(tag)) {
            return new ItemTextureRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_texture_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDCOLORS: {
          // Keys 196 to 199 are the layout_ family; they pass through the same tag test as every
          // other layout.
          if ("layout/layout_background_colors_0".equals(tag)) {
            return new LayoutBackgroundColorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDPROJECTS: {
          // Key 197, layout_background_projects; its tag is compared in full, so
          // 'layout/item_background_project_0' fails here.
          if ("layout/layout_background_projects_0".equals(tag)) {
            return new LayoutBackgroundProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          // Key 198, layout_main, is separate from activity_main (13); the tags
          // 'layout/layout_main_0' and 'layout/activity_main_0' differ, so neither view is bound
          // as the other.
          if ("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATOR: {
          // Key 199, layout_navigator, the last of the layout_ family before the single key 200.
          if ("layout/layout_navigator_0".equals(tag)) {
            return new LayoutNavigatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_PHACTIVITYSPLASH: {
          // Key 200, the last case; with tag 'layout/ph_activity_splash_0' it returns a new
          // PhActivitySplashBindingImpl, and any other tag throws with ph_activity_splash named in
          // the message.
          if ("layout/ph_activity_splash_0".equals(tag)) {
            return new PhActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ph_activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layoutId had no private key; a tagged view of a known layout never
    // gets here because each case returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. No layout in this class is handled this way:
   * every path returns null or throws, so a binding never comes back from this method. For known
   * layouts it still checks the first view's tag, keeping the same missing-tag failure as the
   * single-view variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before indexing, so reading views[0] below cannot fail on
    // length.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never examined. A null first
      // element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout whose first view is tagged still lands here and gets null, because this
    // variant has no switch over the keys.
    return null;
  }

  /**
   * Reverse of the switch tags: from a tag string to the R.layout value. Example:
   * 'layout/dialog_progress_0' yields R.layout.dialog_progress, which INTERNAL_LAYOUT_ID_LOOKUP
   * then maps to 37. The lookup is exact and case-sensitive, so 'layout/dialog_progress_1' or
   * 'Layout/dialog_progress_0' return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer an unmatched string gets below.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on this first access, so its 200 puts run the first time
    // getLayoutId receives a non-null tag, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; a miss returns 0, the same no-match value
    // INTERNAL_LAYOUT_ID_LOOKUP reports for an absent layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a Br id into its name through InnerBrLookup. Ids 0 to 18 have names; any other int,
   * negatives included, gives null rather than an exception. Example: 9 returns 'listener', 18
   * returns 'vm', 19 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its 19 entries; SparseArray.get returns
    // null for a missing key, and that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns four other DataBinderMapper instances. A new list and new mapper objects are made on
   * each call, so a caller may change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from androidx goes first, then three mappers from other packages;
    // nothing here removes duplicates or checks the objects added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the Br-id-to-name table. As a nested class it is initialised only on the first use
   * of its static field, so the table is built when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 fits keys 0 to 18 exactly; the keys are contiguous, so get on any of them finds
     * a name and any other int misses.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Key 0 holds '_all'; from key 1 onward the names follow alphabetical order, and with no
      // gaps every int from 0 to 18 has a name.
      sKeys.put(0, "_all");
      // Example: convertBrIdToString(1) returns 'cancelText' and convertBrIdToString(2) returns
      // 'confirmText'; strings come back exactly as stored, capitals included.
      sKeys.put(1, "cancelText");
      sKeys.put(2, "confirmText");
      sKeys.put(3, "data");
      sKeys.put(4, "expandable");
      sKeys.put(5, "hasExistsProject");
      sKeys.put(6, "header");
      sKeys.put(7, "holder");
      // 'isShow' sits at 8, between 'holder' at 7 and 'listener' at 9; changing a number here
      // changes the name returned for that int and nothing else in this class.
      sKeys.put(8, "isShow");
      sKeys.put(9, "listener");
      sKeys.put(10, "message");
      sKeys.put(11, "newThumbnail");
      sKeys.put(12, "path");
      sKeys.put(13, "project");
      sKeys.put(14, "selections");
      sKeys.put(15, "stateSelection");
      sKeys.put(16, "title");
      sKeys.put(17, "viewState");
      // Key 18, 'vm', is the highest; convertBrIdToString(19) finds nothing and returns null.
      sKeys.put(18, "vm");
    }
  }

  /**
   * Holder for the tag-to-R.layout map used by getLayoutId; like InnerBrLookup it is filled on
   * first use, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap from tag string to the R.layout value boxed as an Integer; 200 entries, one per
     * layout, matching the 200 cases in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(200);

    static {
      // Each key is exactly the string the matching case in getDataBinder compares against:
      // 'layout/', the layout name, then '_0'. Keeping the two in step means a tag sent through
      // getLayoutId and then INTERNAL_LAYOUT_ID_LOOKUP reaches the case that accepts that same
      // tag.
      sKeys.put("layout/activity_add_text_0", R.layout.activity_add_text);
      sKeys.put("layout/activity_adjust_0", R.layout.activity_adjust);
      sKeys.put("layout/activity_adjust_glitch_0", R.layout.activity_adjust_glitch);
      sKeys.put("layout/activity_background_0", R.layout.activity_background);
      sKeys.put("layout/activity_background_store_0", R.layout.activity_background_store);
      sKeys.put("layout/activity_collage_0", R.layout.activity_collage);
      sKeys.put("layout/activity_creator_0", R.layout.activity_creator);
      sKeys.put("layout/activity_detail_image_0", R.layout.activity_detail_image);
      sKeys.put("layout/activity_fit_backround_0", R.layout.activity_fit_backround);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_font_store_0", R.layout.activity_font_store);
      sKeys.put("layout/activity_hand_draw_0", R.layout.activity_hand_draw);
      // 'layout/activity_main_0' maps to R.layout.activity_main; passed to getDataBinder with a
      // view carrying that tag, the value leads to key 13 and a new ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_save_0", R.layout.activity_save);
      sKeys.put("layout/activity_select_images_0", R.layout.activity_select_images);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shape_cutout_0", R.layout.activity_shape_cutout);
      sKeys.put("layout/dialog_ads_item_inform_0", R.layout.dialog_ads_item_inform);
      sKeys.put("layout/dialog_ask_use_new_color_list_0", R.layout.dialog_ask_use_new_color_list);
      sKeys.put("layout/dialog_change_language_0", R.layout.dialog_change_language);
      // 'layout/dialog_confirm_0' and the longer dialog_confirm_ tags below are separate keys;
      // HashMap hashes and compares whole strings, so no prefix ever matches a different entry.
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_clone_sticker_0", R.layout.dialog_confirm_clone_sticker);
      sKeys.put("layout/dialog_confirm_delete_0", R.layout.dialog_confirm_delete);
      sKeys.put("layout/dialog_confirm_delete_sticker_0", R.layout.dialog_confirm_delete_sticker);
      sKeys.put("layout/dialog_confirm_exit_0", R.layout.dialog_confirm_exit);
      sKeys.put("layout/dialog_confirm_overwrite_project_0", R.layout.dialog_confirm_overwrite_project);
      sKeys.put("layout/dialog_confirm_restore_state_0", R.layout.dialog_confirm_restore_state);
      sKeys.put("layout/dialog_confirm_save_0", R.layout.dialog_confirm_save);
      sKeys.put("layout/dialog_confirm_save_project_0", R.layout.dialog_confirm_save_project);
      sKeys.put("layout/dialog_confirm_upgrade_premium_0", R.layout.dialog_confirm_upgrade_premium);
      sKeys.put("layout/dialog_error_download_0", R.layout.dialog_error_download);
      sKeys.put("layout/dialog_error_load_background_image_0", R.layout.dialog_error_load_background_image);
      sKeys.put("layout/dialog_error_restore_state_0", R.layout.dialog_error_restore_state);
      sKeys.put("layout/dialog_exists_project_name_0", R.layout.dialog_exists_project_name);
      sKeys.put("layout/dialog_menu_project_0", R.layout.dialog_menu_project);
      sKeys.put("layout/dialog_more_font_0", R.layout.dialog_more_font);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_rename_project_0", R.layout.dialog_rename_project);
      sKeys.put("layout/dialog_retry_save_image_0", R.layout.dialog_retry_save_image);
      sKeys.put("layout/dialog_save_project_0", R.layout.dialog_save_project);
      sKeys.put("layout/dialog_select_size_0", R.layout.dialog_select_size);
      sKeys.put("layout/dialog_tip_use_new_color_list_0", R.layout.dialog_tip_use_new_color_list);
      sKeys.put("layout/fragment_adjust_progress_0", R.layout.fragment_adjust_progress);
      sKeys.put("layout/fragment_background_black_white_0", R.layout.fragment_background_black_white);
      sKeys.put("layout/fragment_background_blur_0", R.layout.fragment_background_blur);
      sKeys.put("layout/fragment_background_frame_0", R.layout.fragment_background_frame);
      sKeys.put("layout/fragment_background_layer_0", R.layout.fragment_background_layer);
      sKeys.put("layout/fragment_background_layer_detail_category_0", R.layout.fragment_background_layer_detail_category);
      sKeys.put("layout/fragment_background_perspective_0", R.layout.fragment_background_perspective);
      sKeys.put("layout/fragment_background_replace_0", R.layout.fragment_background_replace);
      sKeys.put("layout/fragment_background_store_category_0", R.layout.fragment_background_store_category);
      sKeys.put("layout/fragment_background_store_detail_0", R.layout.fragment_background_store_detail);
      sKeys.put("layout/fragment_background_store_downloaded_0", R.layout.fragment_background_store_downloaded);
      sKeys.put("layout/fragment_background_store_list_0", R.layout.fragment_background_store_list);
      sKeys.put("layout/fragment_background_store_online_0", R.layout.fragment_background_store_online);
      sKeys.put("layout/fragment_bitmap_border_0", R.layout.fragment_bitmap_border);
      sKeys.put("layout/fragment_brush_bloom_0", R.layout.fragment_brush_bloom);
      sKeys.put("layout/fragment_brush_dash_0", R.layout.fragment_brush_dash);
      sKeys.put("layout/fragment_brush_erase_0", R.layout.fragment_brush_erase);
      sKeys.put("layout/fragment_brush_line_0", R.layout.fragment_brush_line);
      sKeys.put("layout/fragment_brush_neon_0", R.layout.fragment_brush_neon);
      sKeys.put("layout/fragment_collage_background_0", R.layout.fragment_collage_background);
      sKeys.put("layout/fragment_collage_background_item_0", R.layout.fragment_collage_background_item);
      sKeys.put("layout/fragment_collage_features_0", R.layout.fragment_collage_features);
      sKeys.put("layout/fragment_collage_filter_image_0", R.layout.fragment_collage_filter_image);
      sKeys.put("layout/fragment_collage_image_replace_0", R.layout.fragment_collage_image_replace);
      sKeys.put("layout/fragment_collage_layout_0", R.layout.fragment_collage_layout);
      sKeys.put("layout/fragment_collage_ratio_0", R.layout.fragment_collage_ratio);
      sKeys.put("layout/fragment_collage_space_0", R.layout.fragment_collage_space);
      sKeys.put("layout/fragment_congratulation_0", R.layout.fragment_congratulation);
      sKeys.put("layout/fragment_creator_background_0", R.layout.fragment_creator_background);
      sKeys.put("layout/fragment_creator_bitmap_editor_0", R.layout.fragment_creator_bitmap_editor);
      sKeys.put("layout/fragment_creator_feature_0", R.layout.fragment_creator_feature);
      sKeys.put("layout/fragment_creator_feature_layer_0", R.layout.fragment_creator_feature_layer);
      sKeys.put("layout/fragment_creator_filter_glitch_0", R.layout.fragment_creator_filter_glitch);
      sKeys.put("layout/fragment_creator_filter_image_0", R.layout.fragment_creator_filter_image);
      sKeys.put("layout/fragment_creator_filter_normal_0", R.layout.fragment_creator_filter_normal);
      sKeys.put("layout/fragment_creator_ornament_0", R.layout.fragment_creator_ornament);
      sKeys.put("layout/fragment_creator_ornament_item_0", R.layout.fragment_creator_ornament_item);
      sKeys.put("layout/fragment_creator_sticker_0", R.layout.fragment_creator_sticker);
      sKeys.put("layout/fragment_creator_text_editor_0", R.layout.fragment_creator_text_editor);
      sKeys.put("layout/fragment_creator_text_template_editor_0", R.layout.fragment_creator_text_template_editor);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      sKeys.put("layout/fragment_fit_background_adjust_radius_0", R.layout.fragment_fit_background_adjust_radius);
      sKeys.put("layout/fragment_fit_background_bg_0", R.layout.fragment_fit_background_bg);
      sKeys.put("layout/fragment_fit_background_bg_color_0", R.layout.fragment_fit_background_bg_color);
      sKeys.put("layout/fragment_fit_background_bg_gradient_0", R.layout.fragment_fit_background_bg_gradient);
      sKeys.put("layout/fragment_fit_background_border_0", R.layout.fragment_fit_background_border);
      sKeys.put("layout/fragment_fit_background_ratio_0", R.layout.fragment_fit_background_ratio);
      sKeys.put("layout/fragment_fit_background_shape_0", R.layout.fragment_fit_background_shape);
      sKeys.put("layout/fragment_hand_draw_editor_0", R.layout.fragment_hand_draw_editor);
      sKeys.put("layout/fragment_item_quotes_0", R.layout.fragment_item_quotes);
      sKeys.put("layout/fragment_my_image_detail_0", R.layout.fragment_my_image_detail);
      sKeys.put("layout/fragment_position_0", R.layout.fragment_position);
      sKeys.put("layout/fragment_position_manual_0", R.layout.fragment_position_manual);
      sKeys.put("layout/fragment_position_relative_0", R.layout.fragment_position_relative);
      sKeys.put("layout/fragment_resize_text_0", R.layout.fragment_resize_text);
      sKeys.put("layout/fragment_text_background_0", R.layout.fragment_text_background);
      sKeys.put("layout/fragment_text_background_padding_0", R.layout.fragment_text_background_padding);
      sKeys.put("layout/fragment_text_background_round_corner_0", R.layout.fragment_text_background_round_corner);
      sKeys.put("layout/fragment_text_border_0", R.layout.fragment_text_border);
      sKeys.put("layout/fragment_text_color_0", R.layout.fragment_text_color);
      sKeys.put("layout/fragment_text_color_gradient_0", R.layout.fragment_text_color_gradient);
      sKeys.put("layout/fragment_text_color_palette_selection_0", R.layout.fragment_text_color_palette_selection);
      sKeys.put("layout/fragment_text_color_palette_template_0", R.layout.fragment_text_color_palette_template);
      sKeys.put("layout/fragment_text_color_word_0", R.layout.fragment_text_color_word);
      sKeys.put("layout/fragment_text_curve_0", R.layout.fragment_text_curve);
      sKeys.put("layout/fragment_text_neon_color_0", R.layout.fragment_text_neon_color);
      sKeys.put("layout/fragment_text_opacity_0", R.layout.fragment_text_opacity);
      sKeys.put("layout/fragment_text_shadow_0", R.layout.fragment_text_shadow);
      sKeys.put("layout/fragment_text_style_0", R.layout.fragment_text_style);
      sKeys.put("layout/fragment_text_style_store_item_0", R.layout.fragment_text_style_store_item);
      sKeys.put("layout/fragment_text_template_0", R.layout.fragment_text_template);
      sKeys.put("layout/fragment_texture_0", R.layout.fragment_texture);
      // The key keeps the fragmet spelling of the layout name; a tag spelled fragment_text_format
      // would miss here and getLayoutId would return 0.
      sKeys.put("layout/fragmet_text_format_0", R.layout.fragmet_text_format);
      sKeys.put("layout/item_background_asset_0", R.layout.item_background_asset);
      sKeys.put("layout/item_background_collage_0", R.layout.item_background_collage);
      sKeys.put("layout/item_background_color_0", R.layout.item_background_color);
      sKeys.put("layout/item_background_pick_gallery_0", R.layout.item_background_pick_gallery);
      sKeys.put("layout/item_background_pick_store_0", R.layout.item_background_pick_store);
      sKeys.put("layout/item_background_project_0", R.layout.item_background_project);
      sKeys.put("layout/item_background_store_category_0", R.layout.item_background_store_category);
      sKeys.put("layout/item_background_store_category_detail_0", R.layout.item_background_store_category_detail);
      sKeys.put("layout/item_background_store_image_0", R.layout.item_background_store_image);
      sKeys.put("layout/item_background_store_title_0", R.layout.item_background_store_title);
      sKeys.put("layout/item_background_title_0", R.layout.item_background_title);
      sKeys.put("layout/item_background_transparent_0", R.layout.item_background_transparent);
      sKeys.put("layout/item_brush_bloom_0", R.layout.item_brush_bloom);
      sKeys.put("layout/item_brush_image_0", R.layout.item_brush_image);
      sKeys.put("layout/item_collage_color_custom_0", R.layout.item_collage_color_custom);
      sKeys.put("layout/item_collage_color_item_0", R.layout.item_collage_color_item);
      sKeys.put("layout/item_collage_color_none_0", R.layout.item_collage_color_none);
      sKeys.put("layout/item_collage_color_title_0", R.layout.item_collage_color_title);
      sKeys.put("layout/item_collage_gradient_color_0", R.layout.item_collage_gradient_color);
      sKeys.put("layout/item_collage_gradient_image_0", R.layout.item_collage_gradient_image);
      sKeys.put("layout/item_collage_image_feature_0", R.layout.item_collage_image_feature);
      sKeys.put("layout/item_collage_layout_0", R.layout.item_collage_layout);
      sKeys.put("layout/item_collage_main_feature_0", R.layout.item_collage_main_feature);
      sKeys.put("layout/item_collage_pattern_0", R.layout.item_collage_pattern);
      sKeys.put("layout/item_collage_pick_image_0", R.layout.item_collage_pick_image);
      sKeys.put("layout/item_color_custom_circle_0", R.layout.item_color_custom_circle);
      sKeys.put("layout/item_color_item_circle_0", R.layout.item_color_item_circle);
      sKeys.put("layout/item_color_none_circle_0", R.layout.item_color_none_circle);
      sKeys.put("layout/item_color_palette_0", R.layout.item_color_palette);
      sKeys.put("layout/item_color_palette_create_0", R.layout.item_color_palette_create);
      sKeys.put("layout/item_color_palette_title_0", R.layout.item_color_palette_title);
      sKeys.put("layout/item_color_title_circle_0", R.layout.item_color_title_circle);
      sKeys.put("layout/item_colors_0", R.layout.item_colors);
      sKeys.put("layout/item_colors_title_0", R.layout.item_colors_title);
      sKeys.put("layout/item_custom_color_0", R.layout.item_custom_color);
      sKeys.put("layout/item_decoration_item_0", R.layout.item_decoration_item);
      sKeys.put("layout/item_decorator_category_0", R.layout.item_decorator_category);
      sKeys.put("layout/item_emoji_item_0", R.layout.item_emoji_item);
      sKeys.put("layout/item_emoji_title_0", R.layout.item_emoji_title);
      sKeys.put("layout/item_export_size_0", R.layout.item_export_size);
      sKeys.put("layout/item_feature_0", R.layout.item_feature);
      // 'layout/item_filter_0' gives R.layout.item_filter, which leads to key 157; the three
      // longer item_filter_ tags that follow lead to 158 to 160.
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_adjust_0", R.layout.item_filter_adjust);
      sKeys.put("layout/item_filter_glitch_0", R.layout.item_filter_glitch);
      sKeys.put("layout/item_filter_none_0", R.layout.item_filter_none);
      sKeys.put("layout/item_fit_color_0", R.layout.item_fit_color);
      sKeys.put("layout/item_fit_group_0", R.layout.item_fit_group);
      sKeys.put("layout/item_folder_file_0", R.layout.item_folder_file);
      sKeys.put("layout/item_folder_title_0", R.layout.item_folder_title);
      sKeys.put("layout/item_font_info_0", R.layout.item_font_info);
      sKeys.put("layout/item_font_style_add_0", R.layout.item_font_style_add);
      sKeys.put("layout/item_font_style_asset_0", R.layout.item_font_style_asset);
      sKeys.put("layout/item_font_style_local_0", R.layout.item_font_style_local);
      sKeys.put("layout/item_font_style_title_0", R.layout.item_font_style_title);
      sKeys.put("layout/item_frame_0", R.layout.item_frame);
      sKeys.put("layout/item_gradient_color_0", R.layout.item_gradient_color);
      sKeys.put("layout/item_gradient_image_0", R.layout.item_gradient_image);
      sKeys.put("layout/item_gradient_none_0", R.layout.item_gradient_none);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_layer_color_0", R.layout.item_layer_color);
      sKeys.put("layout/item_layer_footer_0", R.layout.item_layer_footer);
      sKeys.put("layout/item_layer_group_0", R.layout.item_layer_group);
      sKeys.put("layout/item_layer_image_remote_0", R.layout.item_layer_image_remote);
      sKeys.put("layout/item_layer_sticker_0", R.layout.item_layer_sticker);
      sKeys.put("layout/item_list_frame_0", R.layout.item_list_frame);
      sKeys.put("layout/item_list_sticker_0", R.layout.item_list_sticker);
      sKeys.put("layout/item_more_fonts_0", R.layout.item_more_fonts);
      // 'layout/item_none_0' maps to R.layout.item_none and so to key 183, while the other none
      // tags each map to their own layout value.
      sKeys.put("layout/item_none_0", R.layout.item_none);
      sKeys.put("layout/item_quote_0", R.layout.item_quote);
      sKeys.put("layout/item_select_gallery_image_0", R.layout.item_select_gallery_image);
      sKeys.put("layout/item_select_image_title_0", R.layout.item_select_image_title);
      sKeys.put("layout/item_select_item_0", R.layout.item_select_item);
      sKeys.put("layout/item_shape_cutout_0", R.layout.item_shape_cutout);
      sKeys.put("layout/item_shape_cutout_none_0", R.layout.item_shape_cutout_none);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_sticker_local_0", R.layout.item_sticker_local);
      sKeys.put("layout/item_sticker_remote_0", R.layout.item_sticker_remote);
      sKeys.put("layout/item_text_template_0", R.layout.item_text_template);
      sKeys.put("layout/item_texture_pick_gallery_0", R.layout.item_texture_pick_gallery);
      sKeys.put("layout/item_texture_remote_0", R.layout.item_texture_remote);
      sKeys.put("layout/layout_background_colors_0", R.layout.layout_background_colors);
      sKeys.put("layout/layout_background_projects_0", R.layout.layout_background_projects);
      sKeys.put("layout/layout_main_0", R.layout.layout_main);
      sKeys.put("layout/layout_navigator_0", R.layout.layout_navigator);
      // Last of the 200 entries; each tag here has a matching accepted string in getDataBinder,
      // and each R.layout value has a put in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/ph_activity_splash_0", R.layout.ph_activity_splash);
    }
  }
}

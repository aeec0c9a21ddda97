/*
 * Routes a layout resource id and its inflated root view to the binding class built for that
 * layout. A static table turns each known R.layout id into a small code from 1 to 85, and
 * getDataBinder switches on that code. It then compares the root view's tag string to pick the
 * exact class, including the sw600dp or v28 variant that five layouts have. getLayoutId runs the
 * other way, from a tag string back to the R.layout id, and convertBrIdToString turns binding
 * variable ids into names. collectDependencies returns two further mappers for the library to
 * consult, and every table is filled once in a static initializer and only read after that.
 */
package fr.torrolix.izneo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.databinding.AboutFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ActivityAlbumInfosBindingImpl;
import fr.torrolix.izneo.databinding.ActivityMainBindingImpl;
import fr.torrolix.izneo.databinding.ActivityPlayerBindingImpl;
import fr.torrolix.izneo.databinding.ActivityPopupSubscribeBindingImpl;
import fr.torrolix.izneo.databinding.ActivitySerieBindingImpl;
import fr.torrolix.izneo.databinding.ActivitySerieInfosBindingImpl;
import fr.torrolix.izneo.databinding.ActivitySubscriptionPopupBindingImpl;
import fr.torrolix.izneo.databinding.AddRemoveMediaFragmentBindingImpl;
import fr.torrolix.izneo.databinding.AddRemoveMediaItemBindingImpl;
import fr.torrolix.izneo.databinding.AlertDeleteUserDialogBindingImpl;
import fr.torrolix.izneo.databinding.AvailableAlbumsInMySubsFragmentBindingImpl;
import fr.torrolix.izneo.databinding.CatalogCategoryFragmentBindingImpl;
import fr.torrolix.izneo.databinding.CatalogFragmentBindingImpl;
import fr.torrolix.izneo.databinding.CurrentReadingsLayoutBindingImpl;
import fr.torrolix.izneo.databinding.DeletionCollectionDialogBindingImpl;
import fr.torrolix.izneo.databinding.EditEmailProfileFragmentBindingImpl;
import fr.torrolix.izneo.databinding.EditPasswordProfileFragmentBindingImpl;
import fr.torrolix.izneo.databinding.EditPersonalInfoFragmentBindingImpl;
import fr.torrolix.izneo.databinding.EditProfileFragmentBindingImpl;
import fr.torrolix.izneo.databinding.FilterLayoutBindingImpl;
import fr.torrolix.izneo.databinding.ForgotPasswordFragmentBindingImpl;
import fr.torrolix.izneo.databinding.FragmentDeleteUserBindingImpl;
import fr.torrolix.izneo.databinding.FragmentEditLanguageBindingImpl;
import fr.torrolix.izneo.databinding.FragmentMyLibraryBindingImpl;
import fr.torrolix.izneo.databinding.FragmentReviewBindingImpl;
import fr.torrolix.izneo.databinding.FragmentSerieBindingImpl;
import fr.torrolix.izneo.databinding.FragmentSeriealbumsBindingImpl;
import fr.torrolix.izneo.databinding.FragmentSettingsBindingImpl;
import fr.torrolix.izneo.databinding.GenreFiltersActivityBindingImpl;
import fr.torrolix.izneo.databinding.GenresSelectorFragmentBindingImpl;
import fr.torrolix.izneo.databinding.GenresSelectorFragmentBindingSw600dpImpl;
import fr.torrolix.izneo.databinding.HomeCategoryFragmentBindingImpl;
import fr.torrolix.izneo.databinding.HomeFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ImageDialogFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ItemReviewBindingImpl;
import fr.torrolix.izneo.databinding.ItemSerieSubscriptionBindingImpl;
import fr.torrolix.izneo.databinding.ItemSeriealbumBindingImpl;
import fr.torrolix.izneo.databinding.LastItemLayoutBindingImpl;
import fr.torrolix.izneo.databinding.LibraryLayoutBindingImpl;
import fr.torrolix.izneo.databinding.LibraryLayoutBindingV28Impl;
import fr.torrolix.izneo.databinding.ListAlbumItemBindingImpl;
import fr.torrolix.izneo.databinding.ListCategoryFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ListMemoryDownloadItemBindingImpl;
import fr.torrolix.izneo.databinding.ListSerieItemBindingImpl;
import fr.torrolix.izneo.databinding.LoadingBindingImpl;
import fr.torrolix.izneo.databinding.LoadingItemBindingImpl;
import fr.torrolix.izneo.databinding.LoadingLayoutBindingImpl;
import fr.torrolix.izneo.databinding.LoginWebviewFragmentBindingImpl;
import fr.torrolix.izneo.databinding.MainLibraryFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ManageCollectionsItemBindingImpl;
import fr.torrolix.izneo.databinding.ManageCollectionsLayoutBindingImpl;
import fr.torrolix.izneo.databinding.MemoryManagementActivityBindingImpl;
import fr.torrolix.izneo.databinding.MyAccountFragmentBindingImpl;
import fr.torrolix.izneo.databinding.MySpaceFragmentBindingImpl;
import fr.torrolix.izneo.databinding.MySubscriptionsFragmentBindingImpl;
import fr.torrolix.izneo.databinding.NewCollectionLayoutBindingImpl;
import fr.torrolix.izneo.databinding.NewLoginFragmentBindingImpl;
import fr.torrolix.izneo.databinding.NewMyAlbumsFragmentBindingImpl;
import fr.torrolix.izneo.databinding.NonSubscribedDetailFragmentBindingImpl;
import fr.torrolix.izneo.databinding.NonSubscribedDetailFragmentBindingSw600dpImpl;
import fr.torrolix.izneo.databinding.NonSubscribedFragmentBindingImpl;
import fr.torrolix.izneo.databinding.OfflineFragmentBindingImpl;
import fr.torrolix.izneo.databinding.RegisterFragmentBindingImpl;
import fr.torrolix.izneo.databinding.RegisterSocialFragmentBindingImpl;
import fr.torrolix.izneo.databinding.SearchFragmentBindingImpl;
import fr.torrolix.izneo.databinding.SeeAllFragmentLayoutBindingImpl;
import fr.torrolix.izneo.databinding.SerieDetailItemBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionAlbumItemBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionAlbumItemLibraryBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionAlbumItemV2BindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionSerieItemBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionSerieItemNewBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSelectionSeriesItemBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSliderBindingImpl;
import fr.torrolix.izneo.databinding.ShelfSliderItemBindingImpl;
import fr.torrolix.izneo.databinding.ShelvesSelectorFragmentBindingImpl;
import fr.torrolix.izneo.databinding.ShelvesSelectorFragmentBindingSw600dpImpl;
import fr.torrolix.izneo.databinding.ShelvesSelectorItemBindingImpl;
import fr.torrolix.izneo.databinding.SubscribedDetailFragmentBindingImpl;
import fr.torrolix.izneo.databinding.SubscribedDetailFragmentBindingSw600dpImpl;
import fr.torrolix.izneo.databinding.SwitchSubscriptionBindingImpl;
import fr.torrolix.izneo.databinding.TomesOfTheSerieLayoutBindingImpl;
import fr.torrolix.izneo.databinding.TomesOfTheSeriesRecyclerItemBindingImpl;
import fr.torrolix.izneo.databinding.TopSellingAlbumItemBindingImpl;
import fr.torrolix.izneo.databinding.TopSellingAlbumItemTabletBindingImpl;
import fr.torrolix.izneo.databinding.TopSellingHeaderBindingImpl;
import fr.torrolix.izneo.databinding.UserDetailsSubscriptionItemBindingImpl;
import fr.torrolix.izneo.databinding.WishlistFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper, so the data binding library calls these
 * overrides when it binds a layout of this package. An instance keeps no fields of its own, since
 * every lookup table is static, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A layout
   * given code 0 would look exactly like an unknown layout id and would never reach the switch in
   * getDataBinder.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  /**
   * Codes follow the alphabetical order of the layout names, one per layout. A new layout needs a
   * code that is unique and positive, one put in the static block and one case in the switch; a
   * code with no case falls out of the switch and returns null.
   */
  private static final int LAYOUT_ACTIVITYALBUMINFOS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPLAYER = 4;

  private static final int LAYOUT_ACTIVITYPOPUPSUBSCRIBE = 5;

  private static final int LAYOUT_ACTIVITYSERIE = 6;

  private static final int LAYOUT_ACTIVITYSERIEINFOS = 7;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONPOPUP = 8;

  private static final int LAYOUT_ADDREMOVEMEDIAFRAGMENT = 9;

  private static final int LAYOUT_ADDREMOVEMEDIAITEM = 10;

  private static final int LAYOUT_ALERTDELETEUSERDIALOG = 11;

  /**
   * Long layout names are kept whole in the constant, minus underscores, so each constant reads as
   * the layout name in upper case; the tag string in its case is still the full lower-case
   * resource name.
   */
  private static final int LAYOUT_AVAILABLEALBUMSINMYSUBSFRAGMENT = 12;

  private static final int LAYOUT_CATALOGCATEGORYFRAGMENT = 13;

  private static final int LAYOUT_CATALOGFRAGMENT = 14;

  private static final int LAYOUT_CURRENTREADINGSLAYOUT = 15;

  private static final int LAYOUT_DELETIONCOLLECTIONDIALOG = 16;

  private static final int LAYOUT_EDITEMAILPROFILEFRAGMENT = 17;

  private static final int LAYOUT_EDITPASSWORDPROFILEFRAGMENT = 18;

  private static final int LAYOUT_EDITPERSONALINFOFRAGMENT = 19;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 20;

  private static final int LAYOUT_FILTERLAYOUT = 21;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 22;

  private static final int LAYOUT_FRAGMENTDELETEUSER = 23;

  private static final int LAYOUT_FRAGMENTEDITLANGUAGE = 24;

  private static final int LAYOUT_FRAGMENTMYLIBRARY = 25;

  private static final int LAYOUT_FRAGMENTREVIEW = 26;

  private static final int LAYOUT_FRAGMENTSERIE = 27;

  private static final int LAYOUT_FRAGMENTSERIEALBUMS = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_GENREFILTERSACTIVITY = 30;

  /**
   * One code covers both the default and the sw600dp version of genres_selector_fragment. Both
   * resource folders share a single R.layout id, so the id cannot tell them apart, and the case
   * for this code checks two tags instead.
   */
  private static final int LAYOUT_GENRESSELECTORFRAGMENT = 31;

  private static final int LAYOUT_HOMECATEGORYFRAGMENT = 32;

  private static final int LAYOUT_HOMEFRAGMENT = 33;

  private static final int LAYOUT_IMAGEDIALOGFRAGMENT = 34;

  private static final int LAYOUT_ITEMREVIEW = 35;

  private static final int LAYOUT_ITEMSERIESUBSCRIPTION = 36;

  private static final int LAYOUT_ITEMSERIEALBUM = 37;

  private static final int LAYOUT_LASTITEMLAYOUT = 38;

  /**
   * Single code for library_layout even though a v28 folder version exists; the case for this code
   * tells the two apart by tag, because the R.layout id is the same for both.
   */
  private static final int LAYOUT_LIBRARYLAYOUT = 39;

  private static final int LAYOUT_LISTALBUMITEM = 40;

  private static final int LAYOUT_LISTCATEGORYFRAGMENT = 41;

  private static final int LAYOUT_LISTMEMORYDOWNLOADITEM = 42;

  private static final int LAYOUT_LISTSERIEITEM = 43;

  /**
   * loading, loading_item and loading_layout are three different layouts with three R.layout ids,
   * so each gets its own code and case. Only resource-folder variants of one name share a code.
   */
  private static final int LAYOUT_LOADING = 44;

  private static final int LAYOUT_LOADINGITEM = 45;

  private static final int LAYOUT_LOADINGLAYOUT = 46;

  private static final int LAYOUT_LOGINWEBVIEWFRAGMENT = 47;

  private static final int LAYOUT_MAINLIBRARYFRAGMENT = 48;

  private static final int LAYOUT_MANAGECOLLECTIONSITEM = 49;

  private static final int LAYOUT_MANAGECOLLECTIONSLAYOUT = 50;

  private static final int LAYOUT_MEMORYMANAGEMENTACTIVITY = 51;

  private static final int LAYOUT_MYACCOUNTFRAGMENT = 52;

  private static final int LAYOUT_MYSPACEFRAGMENT = 53;

  private static final int LAYOUT_MYSUBSCRIPTIONSFRAGMENT = 54;

  private static final int LAYOUT_NEWCOLLECTIONLAYOUT = 55;

  private static final int LAYOUT_NEWLOGINFRAGMENT = 56;

  private static final int LAYOUT_NEWMYALBUMSFRAGMENT = 57;

  /**
   * Shared by the default and sw600dp versions of non_subscribed_detail_fragment.
   * non_subscribed_fragment, the next code, is a separate layout and has only a default version.
   */
  private static final int LAYOUT_NONSUBSCRIBEDDETAILFRAGMENT = 58;

  private static final int LAYOUT_NONSUBSCRIBEDFRAGMENT = 59;

  private static final int LAYOUT_OFFLINEFRAGMENT = 60;

  private static final int LAYOUT_REGISTERFRAGMENT = 61;

  private static final int LAYOUT_REGISTERSOCIALFRAGMENT = 62;

  private static final int LAYOUT_SEARCHFRAGMENT = 63;

  private static final int LAYOUT_SEEALLFRAGMENTLAYOUT = 64;

  private static final int LAYOUT_SERIEDETAILITEM = 65;

  private static final int LAYOUT_SHELFSELECTION = 66;

  private static final int LAYOUT_SHELFSELECTIONALBUMITEM = 67;

  private static final int LAYOUT_SHELFSELECTIONALBUMITEMLIBRARY = 68;

  /**
   * shelf_selection_album_item_v2 is its own layout name, not a resource qualifier, so it has its
   * own code instead of being a tag variant under LAYOUT_SHELFSELECTIONALBUMITEM.
   */
  private static final int LAYOUT_SHELFSELECTIONALBUMITEMV2 = 69;

  private static final int LAYOUT_SHELFSELECTIONSERIEITEM = 70;

  private static final int LAYOUT_SHELFSELECTIONSERIEITEMNEW = 71;

  private static final int LAYOUT_SHELFSELECTIONSERIESITEM = 72;

  private static final int LAYOUT_SHELFSLIDER = 73;

  private static final int LAYOUT_SHELFSLIDERITEM = 74;

  /**
   * Shared by the default and sw600dp versions of shelves_selector_fragment; shelves_selector_item
   * below has only a default version.
   */
  private static final int LAYOUT_SHELVESSELECTORFRAGMENT = 75;

  private static final int LAYOUT_SHELVESSELECTORITEM = 76;

  /**
   * Shared by the default and sw600dp versions of subscribed_detail_fragment, told apart only by
   * the root view's tag.
   */
  private static final int LAYOUT_SUBSCRIBEDDETAILFRAGMENT = 77;

  private static final int LAYOUT_SWITCHSUBSCRIPTION = 78;

  private static final int LAYOUT_TOMESOFTHESERIELAYOUT = 79;

  private static final int LAYOUT_TOMESOFTHESERIESRECYCLERITEM = 80;

  private static final int LAYOUT_TOPSELLINGALBUMITEM = 81;

  /**
   * top_selling_album_item_tablet is a layout with its own name and R.layout id, not a sw600dp
   * folder variant. It is matched by code, unlike the sw600dp layouts, which are matched by tag
   * under a shared code.
   */
  private static final int LAYOUT_TOPSELLINGALBUMITEMTABLET = 82;

  private static final int LAYOUT_TOPSELLINGHEADER = 83;

  private static final int LAYOUT_USERDETAILSSUBSCRIPTIONITEM = 84;

  /**
   * Highest code, 85, which equals the number of layouts in the table and the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_WISHLISTFRAGMENT = 85;

  /**
   * Maps an R.layout id to one of the codes above. SparseIntArray keeps its int keys sorted and
   * finds them by binary search, with no boxing, and get returns 0 for an id that was never put.
   * The capacity of 85 matches the 85 puts below, so the table is filled without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Filled once, when the class is initialized, and only read afterwards. Each R.layout id
    // appears once; a second put of the same id would overwrite the earlier code and leave that
    // layout's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_infos, LAYOUT_ACTIVITYALBUMINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup_subscribe, LAYOUT_ACTIVITYPOPUPSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serie, LAYOUT_ACTIVITYSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serie_infos, LAYOUT_ACTIVITYSERIEINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_popup, LAYOUT_ACTIVITYSUBSCRIPTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_remove_media_fragment, LAYOUT_ADDREMOVEMEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_remove_media_item, LAYOUT_ADDREMOVEMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_delete_user_dialog, LAYOUT_ALERTDELETEUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_albums_in_my_subs_fragment, LAYOUT_AVAILABLEALBUMSINMYSUBSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_category_fragment, LAYOUT_CATALOGCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_fragment, LAYOUT_CATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_readings_layout, LAYOUT_CURRENTREADINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deletion_collection_dialog, LAYOUT_DELETIONCOLLECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_email_profile_fragment, LAYOUT_EDITEMAILPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_password_profile_fragment, LAYOUT_EDITPASSWORDPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_personal_info_fragment, LAYOUT_EDITPERSONALINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_layout, LAYOUT_FILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_user, LAYOUT_FRAGMENTDELETEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_language, LAYOUT_FRAGMENTEDITLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_library, LAYOUT_FRAGMENTMYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serie, LAYOUT_FRAGMENTSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seriealbums, LAYOUT_FRAGMENTSERIEALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genre_filters_activity, LAYOUT_GENREFILTERSACTIVITY);
    // Only one entry for genres_selector_fragment: its sw600dp version has the same R.layout id,
    // so a second put would overwrite this one with the same value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_selector_fragment, LAYOUT_GENRESSELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_fragment, LAYOUT_HOMECATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_dialog_fragment, LAYOUT_IMAGEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serie_subscription, LAYOUT_ITEMSERIESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seriealbum, LAYOUT_ITEMSERIEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_item_layout, LAYOUT_LASTITEMLAYOUT);
    // Same rule for library_layout and its v28 version: one id, one entry, one code, and the tag
    // picks the class later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_layout, LAYOUT_LIBRARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_album_item, LAYOUT_LISTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_category_fragment, LAYOUT_LISTCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_memory_download_item, LAYOUT_LISTMEMORYDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_serie_item, LAYOUT_LISTSERIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_item, LAYOUT_LOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_webview_fragment, LAYOUT_LOGINWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_library_fragment, LAYOUT_MAINLIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_collections_item, LAYOUT_MANAGECOLLECTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_collections_layout, LAYOUT_MANAGECOLLECTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memory_management_activity, LAYOUT_MEMORYMANAGEMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_account_fragment, LAYOUT_MYACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_space_fragment, LAYOUT_MYSPACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_subscriptions_fragment, LAYOUT_MYSUBSCRIPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_collection_layout, LAYOUT_NEWCOLLECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_login_fragment, LAYOUT_NEWLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_my_albums_fragment, LAYOUT_NEWMYALBUMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_subscribed_detail_fragment, LAYOUT_NONSUBSCRIBEDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_subscribed_fragment, LAYOUT_NONSUBSCRIBEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_fragment, LAYOUT_OFFLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_social_fragment, LAYOUT_REGISTERSOCIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_all_fragment_layout, LAYOUT_SEEALLFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_detail_item, LAYOUT_SERIEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection, LAYOUT_SHELFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_album_item, LAYOUT_SHELFSELECTIONALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_album_item_library, LAYOUT_SHELFSELECTIONALBUMITEMLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_album_item_v2, LAYOUT_SHELFSELECTIONALBUMITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_serie_item, LAYOUT_SHELFSELECTIONSERIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_serie_item_new, LAYOUT_SHELFSELECTIONSERIEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_selection_series_item, LAYOUT_SHELFSELECTIONSERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_slider, LAYOUT_SHELFSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelf_slider_item, LAYOUT_SHELFSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelves_selector_fragment, LAYOUT_SHELVESSELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shelves_selector_item, LAYOUT_SHELVESSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribed_detail_fragment, LAYOUT_SUBSCRIBEDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_subscription, LAYOUT_SWITCHSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tomes_of_the_serie_layout, LAYOUT_TOMESOFTHESERIELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tomes_of_the_series_recycler_item, LAYOUT_TOMESOFTHESERIESRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_selling_album_item, LAYOUT_TOPSELLINGALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_selling_album_item_tablet, LAYOUT_TOPSELLINGALBUMITEMTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_selling_header, LAYOUT_TOPSELLINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details_subscription_item, LAYOUT_USERDETAILSSUBSCRIPTIONITEM);
    // Last entry; after this block every one of the 85 codes is reachable from exactly one
    // R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wishlist_fragment, LAYOUT_WISHLISTFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. It maps layoutId to a code, requires a tag on
   * the view, then compares that tag with the tag string or strings of that code's layout and
   * constructs the matching class with component and view. An unknown layoutId returns null, a
   * missing tag throws RuntimeException, and a tag that matches none of the strings for a known
   * layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout id to code; an id not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes go on to the tag check. A layout id from outside this table skips the
    // whole block and reaches the final return null, so an unknown id never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept as Object; every case below compares against this one value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before the switch, with a single
      // message shared by all layouts, rather than with the per-layout message of the case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends with either a return or a throw, so no case falls through to the next and
      // no break is needed. A known code that had no case would fall out of the switch to the
      // final return null.
      switch(localizedLayoutId) {
        // Pattern used by every case: layoutId R.layout.about_fragment maps to code 1, and a root
        // tag of "layout/about_fragment_0" builds an AboutFragmentBindingImpl. Any other tag on
        // that view throws.
        case  LAYOUT_ABOUTFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and ends in the IllegalArgumentException below, rather than failing on a cast or
          // a null.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          // The message repeats the received tag so the mismatch can be read from the exception
          // alone. The check is an exact string match: a tag from another layout, or one of a
          // folder variant this case does not list, ends here.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMINFOS: {
          if ("layout/activity_album_infos_0".equals(tag)) {
            return new ActivityAlbumInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_infos is invalid. Received: " + tag);
        }
        // activity_main has a single tag, so on this code only "layout/activity_main_0" succeeds;
        // the same view inflated from any other layout resource would carry a different tag and
        // throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPUPSUBSCRIBE: {
          if ("layout/activity_popup_subscribe_0".equals(tag)) {
            return new ActivityPopupSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popup_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIE: {
          if ("layout/activity_serie_0".equals(tag)) {
            return new ActivitySerieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIEINFOS: {
          if ("layout/activity_serie_infos_0".equals(tag)) {
            return new ActivitySerieInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serie_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONPOPUP: {
          if ("layout/activity_subscription_popup_0".equals(tag)) {
            return new ActivitySubscriptionPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDREMOVEMEDIAFRAGMENT: {
          if ("layout/add_remove_media_fragment_0".equals(tag)) {
            return new AddRemoveMediaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_remove_media_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDREMOVEMEDIAITEM: {
          if ("layout/add_remove_media_item_0".equals(tag)) {
            return new AddRemoveMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_remove_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDELETEUSERDIALOG: {
          if ("layout/alert_delete_user_dialog_0".equals(tag)) {
            return new AlertDeleteUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_delete_user_dialog is invalid. Received: " + tag);
        }
        // Tag string, constant and class name must stay in step. Renaming the layout file changes
        // its tag and R.layout id, and this case, the static table entry and InnerLayoutIdLookup
        // would all need the new name.
        case  LAYOUT_AVAILABLEALBUMSINMYSUBSFRAGMENT: {
          if ("layout/available_albums_in_my_subs_fragment_0".equals(tag)) {
            return new AvailableAlbumsInMySubsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_albums_in_my_subs_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCATEGORYFRAGMENT: {
          if ("layout/catalog_category_fragment_0".equals(tag)) {
            return new CatalogCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGFRAGMENT: {
          if ("layout/catalog_fragment_0".equals(tag)) {
            return new CatalogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTREADINGSLAYOUT: {
          if ("layout/current_readings_layout_0".equals(tag)) {
            return new CurrentReadingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_readings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETIONCOLLECTIONDIALOG: {
          if ("layout/deletion_collection_dialog_0".equals(tag)) {
            return new DeletionCollectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deletion_collection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEMAILPROFILEFRAGMENT: {
          if ("layout/edit_email_profile_fragment_0".equals(tag)) {
            return new EditEmailProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_email_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPASSWORDPROFILEFRAGMENT: {
          if ("layout/edit_password_profile_fragment_0".equals(tag)) {
            return new EditPasswordProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_password_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPERSONALINFOFRAGMENT: {
          if ("layout/edit_personal_info_fragment_0".equals(tag)) {
            return new EditPersonalInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_personal_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new EditProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLAYOUT: {
          if ("layout/filter_layout_0".equals(tag)) {
            return new FilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
          if ("layout/forgot_password_fragment_0".equals(tag)) {
            return new ForgotPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEUSER: {
          if ("layout/fragment_delete_user_0".equals(tag)) {
            return new FragmentDeleteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITLANGUAGE: {
          if ("layout/fragment_edit_language_0".equals(tag)) {
            return new FragmentEditLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIBRARY: {
          if ("layout/fragment_my_library_0".equals(tag)) {
            return new FragmentMyLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new FragmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIE: {
          if ("layout/fragment_serie_0".equals(tag)) {
            return new FragmentSerieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serie is invalid. Received: " + tag);
        }
        // fragment_serie and fragment_seriealbums are separate codes 27 and 28. Because equals is
        // exact, "layout/fragment_serie_0" never matches in this case even though the names share
        // a prefix.
        case  LAYOUT_FRAGMENTSERIEALBUMS: {
          if ("layout/fragment_seriealbums_0".equals(tag)) {
            return new FragmentSeriealbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seriealbums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GENREFILTERSACTIVITY: {
          if ("layout/genre_filters_activity_0".equals(tag)) {
            return new GenreFiltersActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for genre_filters_activity is invalid. Received: " + tag);
        }
        // First of five cases that accept two tags. On code 31 a tag of
        // "layout/genres_selector_fragment_0" builds GenresSelectorFragmentBindingImpl, while
        // "layout-sw600dp/genres_selector_fragment_0", the version from the smallest-width-600dp
        // folder, builds GenresSelectorFragmentBindingSw600dpImpl. Any third tag throws.
        case  LAYOUT_GENRESSELECTORFRAGMENT: {
          if ("layout/genres_selector_fragment_0".equals(tag)) {
            return new GenresSelectorFragmentBindingImpl(component, view);
          }
          // Checked after the default tag. The two strings are distinct and compared exactly, so
          // the order of the two checks does not change which class is built.
          if ("layout-sw600dp/genres_selector_fragment_0".equals(tag)) {
            return new GenresSelectorFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for genres_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYFRAGMENT: {
          if ("layout/home_category_fragment_0".equals(tag)) {
            return new HomeCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDIALOGFRAGMENT: {
          if ("layout/image_dialog_fragment_0".equals(tag)) {
            return new ImageDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESUBSCRIPTION: {
          if ("layout/item_serie_subscription_0".equals(tag)) {
            return new ItemSerieSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serie_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIEALBUM: {
          if ("layout/item_seriealbum_0".equals(tag)) {
            return new ItemSeriealbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seriealbum is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTITEMLAYOUT: {
          if ("layout/last_item_layout_0".equals(tag)) {
            return new LastItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_item_layout is invalid. Received: " + tag);
        }
        // library_layout checks the v28 folder tag first, then the default one. Since each
        // comparison is an exact match and the strings differ, checking in the other order would
        // give the same result.
        case  LAYOUT_LIBRARYLAYOUT: {
          // "layout-v28" is the resource folder used from API level 28 on, so which of the two
          // tags a view carries depends on the folder its layout was inflated from.
          if ("layout-v28/library_layout_0".equals(tag)) {
            return new LibraryLayoutBindingV28Impl(component, view);
          }
          if ("layout/library_layout_0".equals(tag)) {
            return new LibraryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTALBUMITEM: {
          if ("layout/list_album_item_0".equals(tag)) {
            return new ListAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCATEGORYFRAGMENT: {
          if ("layout/list_category_fragment_0".equals(tag)) {
            return new ListCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMEMORYDOWNLOADITEM: {
          if ("layout/list_memory_download_item_0".equals(tag)) {
            return new ListMemoryDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_memory_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSERIEITEM: {
          if ("layout/list_serie_item_0".equals(tag)) {
            return new ListSerieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_serie_item is invalid. Received: " + tag);
        }
        // Worked case: R.layout.loading maps to code 44 through the static table, the root tag
        // "layout/loading_0" matches, and a LoadingBindingImpl is returned. A view from
        // loading_item carries "layout/loading_item_0" and would only be accepted under code 45.
        case  LAYOUT_LOADING: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        // Reached only when layoutId is R.layout.loading_item; the tag check then confirms the
        // view really came from that layout and not from loading or loading_layout.
        case  LAYOUT_LOADINGITEM: {
          if ("layout/loading_item_0".equals(tag)) {
            return new LoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWEBVIEWFRAGMENT: {
          if ("layout/login_webview_fragment_0".equals(tag)) {
            return new LoginWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLIBRARYFRAGMENT: {
          if ("layout/main_library_fragment_0".equals(tag)) {
            return new MainLibraryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_library_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGECOLLECTIONSITEM: {
          if ("layout/manage_collections_item_0".equals(tag)) {
            return new ManageCollectionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_collections_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGECOLLECTIONSLAYOUT: {
          if ("layout/manage_collections_layout_0".equals(tag)) {
            return new ManageCollectionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_collections_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMORYMANAGEMENTACTIVITY: {
          if ("layout/memory_management_activity_0".equals(tag)) {
            return new MemoryManagementActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memory_management_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENT: {
          if ("layout/my_account_fragment_0".equals(tag)) {
            return new MyAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSPACEFRAGMENT: {
          if ("layout/my_space_fragment_0".equals(tag)) {
            return new MySpaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_space_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSUBSCRIPTIONSFRAGMENT: {
          if ("layout/my_subscriptions_fragment_0".equals(tag)) {
            return new MySubscriptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_subscriptions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCOLLECTIONLAYOUT: {
          if ("layout/new_collection_layout_0".equals(tag)) {
            return new NewCollectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_collection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGINFRAGMENT: {
          if ("layout/new_login_fragment_0".equals(tag)) {
            return new NewLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMYALBUMSFRAGMENT: {
          if ("layout/new_my_albums_fragment_0".equals(tag)) {
            return new NewMyAlbumsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_my_albums_fragment is invalid. Received: " + tag);
        }
        // Two accepted tags for non_subscribed_detail_fragment: the default folder builds
        // NonSubscribedDetailFragmentBindingImpl and the sw600dp folder builds
        // NonSubscribedDetailFragmentBindingSw600dpImpl. Callers receive them as ViewDataBinding
        // and cannot tell them apart by return type.
        case  LAYOUT_NONSUBSCRIBEDDETAILFRAGMENT: {
          if ("layout/non_subscribed_detail_fragment_0".equals(tag)) {
            return new NonSubscribedDetailFragmentBindingImpl(component, view);
          }
          if ("layout-sw600dp/non_subscribed_detail_fragment_0".equals(tag)) {
            return new NonSubscribedDetailFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_subscribed_detail_fragment is invalid. Received: " + tag);
        }
        // non_subscribed_fragment has no folder variant, so only the default tag is accepted here
        // even though the neighbouring detail layout accepts two.
        case  LAYOUT_NONSUBSCRIBEDFRAGMENT: {
          if ("layout/non_subscribed_fragment_0".equals(tag)) {
            return new NonSubscribedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for non_subscribed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEFRAGMENT: {
          if ("layout/offline_fragment_0".equals(tag)) {
            return new OfflineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERSOCIALFRAGMENT: {
          if ("layout/register_social_fragment_0".equals(tag)) {
            return new RegisterSocialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_social_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEALLFRAGMENTLAYOUT: {
          if ("layout/see_all_fragment_layout_0".equals(tag)) {
            return new SeeAllFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for see_all_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIEDETAILITEM: {
          if ("layout/serie_detail_item_0".equals(tag)) {
            return new SerieDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTION: {
          if ("layout/shelf_selection_0".equals(tag)) {
            return new ShelfSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTIONALBUMITEM: {
          if ("layout/shelf_selection_album_item_0".equals(tag)) {
            return new ShelfSelectionAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTIONALBUMITEMLIBRARY: {
          if ("layout/shelf_selection_album_item_library_0".equals(tag)) {
            return new ShelfSelectionAlbumItemLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_album_item_library is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTIONALBUMITEMV2: {
          if ("layout/shelf_selection_album_item_v2_0".equals(tag)) {
            return new ShelfSelectionAlbumItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_album_item_v2 is invalid. Received: " + tag);
        }
        // Three similar names, shelf_selection_serie_item, shelf_selection_serie_item_new and
        // shelf_selection_series_item, are three codes (70, 71, 72), each with one exact tag; a
        // view from one is rejected on the others' codes.
        case  LAYOUT_SHELFSELECTIONSERIEITEM: {
          if ("layout/shelf_selection_serie_item_0".equals(tag)) {
            return new ShelfSelectionSerieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_serie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTIONSERIEITEMNEW: {
          if ("layout/shelf_selection_serie_item_new_0".equals(tag)) {
            return new ShelfSelectionSerieItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_serie_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSELECTIONSERIESITEM: {
          if ("layout/shelf_selection_series_item_0".equals(tag)) {
            return new ShelfSelectionSeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_selection_series_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSLIDER: {
          if ("layout/shelf_slider_0".equals(tag)) {
            return new ShelfSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFSLIDERITEM: {
          if ("layout/shelf_slider_item_0".equals(tag)) {
            return new ShelfSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_slider_item is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested before the default one, the opposite order from
        // genres_selector_fragment; with exact, distinct strings the order has no effect on the
        // outcome.
        case  LAYOUT_SHELVESSELECTORFRAGMENT: {
          if ("layout-sw600dp/shelves_selector_fragment_0".equals(tag)) {
            return new ShelvesSelectorFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/shelves_selector_fragment_0".equals(tag)) {
            return new ShelvesSelectorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelves_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELVESSELECTORITEM: {
          if ("layout/shelves_selector_item_0".equals(tag)) {
            return new ShelvesSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelves_selector_item is invalid. Received: " + tag);
        }
        // Same two-tag rule for subscribed_detail_fragment, with the sw600dp class tried first.
        // Removing either check would make views from that folder throw IllegalArgumentException.
        case  LAYOUT_SUBSCRIBEDDETAILFRAGMENT: {
          if ("layout-sw600dp/subscribed_detail_fragment_0".equals(tag)) {
            return new SubscribedDetailFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/subscribed_detail_fragment_0".equals(tag)) {
            return new SubscribedDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribed_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHSUBSCRIPTION: {
          if ("layout/switch_subscription_0".equals(tag)) {
            return new SwitchSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_TOMESOFTHESERIELAYOUT: {
          if ("layout/tomes_of_the_serie_layout_0".equals(tag)) {
            return new TomesOfTheSerieLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tomes_of_the_serie_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOMESOFTHESERIESRECYCLERITEM: {
          if ("layout/tomes_of_the_series_recycler_item_0".equals(tag)) {
            return new TomesOfTheSeriesRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tomes_of_the_series_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPSELLINGALBUMITEM: {
          if ("layout/top_selling_album_item_0".equals(tag)) {
            return new TopSellingAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_selling_album_item is invalid. Received: " + tag);
        }
        // The tablet item is matched through its own R.layout id and code 82, so its single tag is
        // the default-folder form "layout/top_selling_album_item_tablet_0".
        case  LAYOUT_TOPSELLINGALBUMITEMTABLET: {
          if ("layout/top_selling_album_item_tablet_0".equals(tag)) {
            return new TopSellingAlbumItemTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_selling_album_item_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPSELLINGHEADER: {
          if ("layout/top_selling_header_0".equals(tag)) {
            return new TopSellingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_selling_header is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDETAILSSUBSCRIPTIONITEM: {
          if ("layout/user_details_subscription_item_0".equals(tag)) {
            return new UserDetailsSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_details_subscription_item is invalid. Received: " + tag);
        }
        // Last case, code 85. A layout added later needs its own case here as well as an entry in
        // the static table, or its views reach the final return null instead of a binding.
        case  LAYOUT_WISHLISTFRAGMENT: {
          if ("layout/wishlist_fragment_0".equals(tag)) {
            return new WishlistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wishlist_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, since every known code either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null when views is null or
   * empty and throws if the first view of a known layout has no tag; no branch constructs a
   * binding, so every other call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same R.layout id to code lookup as the single-view overload, with 0 for an unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag string back to its R.layout id through InnerLayoutIdLookup, and returns 0
   * for a null or unknown tag. The first call triggers initialization of InnerLayoutIdLookup and
   * so fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-sw600dp/subscribed_detail_fragment_0" and
    // "layout/subscribed_detail_fragment_0" both give R.layout.subscribed_detail_fragment, so the
    // folder variant is lost on the way back and only the shared id is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, turned into 0 here rather than unboxed, which would throw
    // NullPointerException. Android resource ids are never 0, so 0 cannot be mistaken for a real
    // layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup, for example 10 gives "viewModel"
   * and 0 gives "_all". An id outside 0 to 10 gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, from the base adapters library and from the data package, for the
   * library to consult alongside this one. New instances are created on every call, and the list
   * is a fresh ArrayList that the caller may change without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.torrolix.izneo.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the name table is built only when the class is first used, on the first
   * convertBrIdToString call, rather than when DataBinderMapperImpl itself is loaded; Java
   * initializes a nested class on its own first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 matches the eleven puts, ids 0 through 10 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is named "_all"; the remaining names follow in alphabetical order with ids 1 to 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "fragment");
      sKeys.put(3, "inWishList");
      sKeys.put(4, "item");
      sKeys.put(5, "layoutManager");
      sKeys.put(6, "login");
      sKeys.put(7, "mainActivity");
      sKeys.put(8, "subscriptionPoUpActivity");
      sKeys.put(9, "view");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holder for the tag to R.layout id table, initialized on the first getLayoutId call. Unlike
   * INTERNAL_LAYOUT_ID_LOOKUP, its keys are tag strings, so a layout with a folder variant appears
   * under two keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 90 equals the number of puts below: 85 default-folder tags plus five
     * folder-variant tags (four sw600dp and one v28).
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each key is the exact root tag that getDataBinder compares against; a key here that
      // differs from the string in the switch would give a layout id whose tag getDataBinder then
      // rejects.
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/activity_album_infos_0", R.layout.activity_album_infos);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_popup_subscribe_0", R.layout.activity_popup_subscribe);
      sKeys.put("layout/activity_serie_0", R.layout.activity_serie);
      sKeys.put("layout/activity_serie_infos_0", R.layout.activity_serie_infos);
      sKeys.put("layout/activity_subscription_popup_0", R.layout.activity_subscription_popup);
      sKeys.put("layout/add_remove_media_fragment_0", R.layout.add_remove_media_fragment);
      sKeys.put("layout/add_remove_media_item_0", R.layout.add_remove_media_item);
      sKeys.put("layout/alert_delete_user_dialog_0", R.layout.alert_delete_user_dialog);
      sKeys.put("layout/available_albums_in_my_subs_fragment_0", R.layout.available_albums_in_my_subs_fragment);
      sKeys.put("layout/catalog_category_fragment_0", R.layout.catalog_category_fragment);
      sKeys.put("layout/catalog_fragment_0", R.layout.catalog_fragment);
      sKeys.put("layout/current_readings_layout_0", R.layout.current_readings_layout);
      sKeys.put("layout/deletion_collection_dialog_0", R.layout.deletion_collection_dialog);
      sKeys.put("layout/edit_email_profile_fragment_0", R.layout.edit_email_profile_fragment);
      sKeys.put("layout/edit_password_profile_fragment_0", R.layout.edit_password_profile_fragment);
      sKeys.put("layout/edit_personal_info_fragment_0", R.layout.edit_personal_info_fragment);
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/filter_layout_0", R.layout.filter_layout);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/fragment_delete_user_0", R.layout.fragment_delete_user);
      sKeys.put("layout/fragment_edit_language_0", R.layout.fragment_edit_language);
      sKeys.put("layout/fragment_my_library_0", R.layout.fragment_my_library);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_serie_0", R.layout.fragment_serie);
      sKeys.put("layout/fragment_seriealbums_0", R.layout.fragment_seriealbums);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/genre_filters_activity_0", R.layout.genre_filters_activity);
      sKeys.put("layout/genres_selector_fragment_0", R.layout.genres_selector_fragment);
      // Second key for genres_selector_fragment. Both keys map to the same R.layout id, so
      // getLayoutId cannot report which folder a tag came from.
      sKeys.put("layout-sw600dp/genres_selector_fragment_0", R.layout.genres_selector_fragment);
      sKeys.put("layout/home_category_fragment_0", R.layout.home_category_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/image_dialog_fragment_0", R.layout.image_dialog_fragment);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_serie_subscription_0", R.layout.item_serie_subscription);
      sKeys.put("layout/item_seriealbum_0", R.layout.item_seriealbum);
      sKeys.put("layout/last_item_layout_0", R.layout.last_item_layout);
      // The v28 key is put before the default one for library_layout; in a HashMap the order of
      // puts with different keys has no effect on lookups.
      sKeys.put("layout-v28/library_layout_0", R.layout.library_layout);
      sKeys.put("layout/library_layout_0", R.layout.library_layout);
      sKeys.put("layout/list_album_item_0", R.layout.list_album_item);
      sKeys.put("layout/list_category_fragment_0", R.layout.list_category_fragment);
      sKeys.put("layout/list_memory_download_item_0", R.layout.list_memory_download_item);
      sKeys.put("layout/list_serie_item_0", R.layout.list_serie_item);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/loading_item_0", R.layout.loading_item);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/login_webview_fragment_0", R.layout.login_webview_fragment);
      sKeys.put("layout/main_library_fragment_0", R.layout.main_library_fragment);
      sKeys.put("layout/manage_collections_item_0", R.layout.manage_collections_item);
      sKeys.put("layout/manage_collections_layout_0", R.layout.manage_collections_layout);
      sKeys.put("layout/memory_management_activity_0", R.layout.memory_management_activity);
      sKeys.put("layout/my_account_fragment_0", R.layout.my_account_fragment);
      sKeys.put("layout/my_space_fragment_0", R.layout.my_space_fragment);
      sKeys.put("layout/my_subscriptions_fragment_0", R.layout.my_subscriptions_fragment);
      sKeys.put("layout/new_collection_layout_0", R.layout.new_collection_layout);
      sKeys.put("layout/new_login_fragment_0", R.layout.new_login_fragment);
      sKeys.put("layout/new_my_albums_fragment_0", R.layout.new_my_albums_fragment);
      sKeys.put("layout/non_subscribed_detail_fragment_0", R.layout.non_subscribed_detail_fragment);
      // sw600dp key for non_subscribed_detail_fragment, mapping to the same id as the default key
      // on the line above.
      sKeys.put("layout-sw600dp/non_subscribed_detail_fragment_0", R.layout.non_subscribed_detail_fragment);
      sKeys.put("layout/non_subscribed_fragment_0", R.layout.non_subscribed_fragment);
      sKeys.put("layout/offline_fragment_0", R.layout.offline_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/register_social_fragment_0", R.layout.register_social_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/see_all_fragment_layout_0", R.layout.see_all_fragment_layout);
      sKeys.put("layout/serie_detail_item_0", R.layout.serie_detail_item);
      sKeys.put("layout/shelf_selection_0", R.layout.shelf_selection);
      sKeys.put("layout/shelf_selection_album_item_0", R.layout.shelf_selection_album_item);
      sKeys.put("layout/shelf_selection_album_item_library_0", R.layout.shelf_selection_album_item_library);
      sKeys.put("layout/shelf_selection_album_item_v2_0", R.layout.shelf_selection_album_item_v2);
      sKeys.put("layout/shelf_selection_serie_item_0", R.layout.shelf_selection_serie_item);
      sKeys.put("layout/shelf_selection_serie_item_new_0", R.layout.shelf_selection_serie_item_new);
      sKeys.put("layout/shelf_selection_series_item_0", R.layout.shelf_selection_series_item);
      sKeys.put("layout/shelf_slider_0", R.layout.shelf_slider);
      sKeys.put("layout/shelf_slider_item_0", R.layout.shelf_slider_item);
      // sw600dp key for shelves_selector_fragment, put before its default key in the same order as
      // the checks in getDataBinder.
      sKeys.put("layout-sw600dp/shelves_selector_fragment_0", R.layout.shelves_selector_fragment);
      sKeys.put("layout/shelves_selector_fragment_0", R.layout.shelves_selector_fragment);
      sKeys.put("layout/shelves_selector_item_0", R.layout.shelves_selector_item);
      // sw600dp key for subscribed_detail_fragment; it and the next key both map to
      // R.layout.subscribed_detail_fragment.
      sKeys.put("layout-sw600dp/subscribed_detail_fragment_0", R.layout.subscribed_detail_fragment);
      sKeys.put("layout/subscribed_detail_fragment_0", R.layout.subscribed_detail_fragment);
      sKeys.put("layout/switch_subscription_0", R.layout.switch_subscription);
      sKeys.put("layout/tomes_of_the_serie_layout_0", R.layout.tomes_of_the_serie_layout);
      sKeys.put("layout/tomes_of_the_series_recycler_item_0", R.layout.tomes_of_the_series_recycler_item);
      sKeys.put("layout/top_selling_album_item_0", R.layout.top_selling_album_item);
      sKeys.put("layout/top_selling_album_item_tablet_0", R.layout.top_selling_album_item_tablet);
      sKeys.put("layout/top_selling_header_0", R.layout.top_selling_header);
      sKeys.put("layout/user_details_subscription_item_0", R.layout.user_details_subscription_item);
      // Last of the 90 entries; a new layout needs its tag added here as well as in the switch and
      // the static table, or getLayoutId returns 0 for it.
      sKeys.put("layout/wishlist_fragment_0", R.layout.wishlist_fragment);
    }
  }
}

/*
 * Binds an album item and a list fragment to the eight tagged views of the tablet top-selling row.
 * Each setter, and each observable callback, records which input changed as a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock,
 * reads values from the item and the fragment, and writes only the views whose mask matches. The
 * item and the fragment's top-second album are observed as local fields 0 and 1, so a whole-object
 * change notification on either re-marks its bit.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.BindingAdapters;
import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;
import fr.torrolix.izneo.widget.CoverImageView;

public class TopSellingAlbumItemTabletBindingImpl extends TopSellingAlbumItemTabletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // title_container is found by its id rather than a binding tag, so it takes slot 8, after the
    // tagged views in slots 0 to 7.
    sViewsWithIds.put(R.id.title_container, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final CoverImageView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final RatingBar mboundView6;
  @NonNull
  private final TextView mboundView7;

  public TopSellingAlbumItemTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-element array: one slot per tagged view plus one for the title
    // container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TopSellingAlbumItemTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: slot 0 for the item and slot 1 for
    // fragment.getTopSecond().
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[8]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CoverImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (RatingBar) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting value of mDirtyFlags with 0x8, so the first executeBindings
    // fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of all three masks used by executeBindings (0xd, 0x9, 0xe), so a full
        // invalidation rewrites every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The method returns false for any variable id this layout does not declare, so callers can
    // detect an unknown variable.
    if (fr.torrolix.izneo.BR.item == variableId) {
      setItem((AlbumParcelable) variable);
    }
    else if (fr.torrolix.izneo.BR.fragment == variableId) {
      setFragment((ListCategoryFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AlbumParcelable Item) {
    // Moves the observer in slot 0 from the previous item to the new one, so that later changes on
    // the new item reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.item);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable ListCategoryFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // The fragment bit is in masks 0xd and 0xe but not in 0x9, so changing only the fragment
      // leaves the series text untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slots registered in setItem and executeBindings. Returning true
    // reports that the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((AlbumParcelable) object, fieldId);
      case 1 :
        return onChangeFragmentGetTopSecond((AlbumParcelable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(AlbumParcelable Item, int fieldId) {
    // Only a whole-object notification marks the item dirty. Notifications for single properties
    // return false and are ignored.
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragmentGetTopSecond(AlbumParcelable Fragment, int fieldId) {
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting the flags under the lock matters. A setter that runs during binding
      // sets a fresh bit and triggers another pass, instead of having its change lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidxDatabindingViewDataBindingSafeUnboxItemGetId = null;
    AlbumParcelable item = mItem;
    ListCategoryFragment fragment = mFragment;
    AlbumParcelable fragmentGetTopSecond = null;
    String androidxDatabindingViewDataBindingSafeUnboxItemGetSerie = null;
    int fragmentGetBanner = 0;
    int itemRating = 0;
    String fragmentGetAlbumSubtitle = null;
    String fragmentGetAlbumPicture = null;
    String fragmentGetItemPosition = null;

    // 0xd covers the item, the fragment or a full invalidation. Example: setItem alone leaves the
    // flags at 0x1, which passes 0xd and 0x9 but fails 0xe, so the rating bar is not rewritten.
    if ((dirtyFlags & 0xdL) != 0) {



        // item.id stays null when item is null, and getAlbumPicture then receives that null.
        if (item != null) {
          // read item.id
          androidxDatabindingViewDataBindingSafeUnboxItemGetId = item.getId();
        }
        if ((dirtyFlags & 0x9L) != 0) {



            if (item != null) {
              // read item.serie
              androidxDatabindingViewDataBindingSafeUnboxItemGetSerie = item.getSerie();
            }
        }

        // With no fragment, the banner stays 0 and the picture, subtitle and position stay null.
        // These defaults are still written to the views below.
        if (fragment != null) {
          // read fragment.getBanner(item)
          fragmentGetBanner = fragment.getBanner(item);
          // read fragment.getAlbumSubtitle(item)
          fragmentGetAlbumSubtitle = fragment.getAlbumSubtitle(item);
          // read fragment.getItemPosition(item)
          fragmentGetItemPosition = fragment.getItemPosition(item);
          // read fragment.getAlbumPicture(item.id)
          fragmentGetAlbumPicture = fragment.getAlbumPicture(androidxDatabindingViewDataBindingSafeUnboxItemGetId);
        }
    }
    // 0xe covers the top-second album, the fragment or a full invalidation. The rating shown comes
    // from fragment.getTopSecond(), not from item.
    if ((dirtyFlags & 0xeL) != 0) {



        if (fragment != null) {
          // read fragment.getTopSecond()
          fragmentGetTopSecond = fragment.getTopSecond();
        }
        // Registration is redone on every pass, so slot 1 observes whatever album getTopSecond
        // currently returns, or nothing when it returns null.
        updateRegistration(1, fragmentGetTopSecond);


        if (fragmentGetTopSecond != null) {
          // read fragment.getTopSecond().getRating()
          itemRating = fragmentGetTopSecond.getRating();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The image view and the cover view load the same picture URL, and each gets the
      // album_slider_placeholder drawable as its placeholder.
      BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView1, fragmentGetAlbumPicture, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.album_slider_placeholder));
      BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView2, fragmentGetAlbumPicture, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.album_slider_placeholder));
      BindingAdapters.setSrc(this.mboundView3, fragmentGetBanner);
      TextViewBindingAdapter.setText(this.mboundView5, fragmentGetAlbumSubtitle);
      TextViewBindingAdapter.setText(this.mboundView7, fragmentGetItemPosition);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxItemGetSerie);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // itemRating is 0 when there is no fragment or getTopSecond returns null.
      RatingBarBindingAdapter.setRating(this.mboundView6, itemRating);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): fragment.TopSecond
      flag 2 (0x4L): fragment
      flag 3 (0x8L): null
    flag mapping end*/
}

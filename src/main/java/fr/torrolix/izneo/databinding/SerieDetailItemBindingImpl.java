/*
 * Implements the album row binding: it finds the root LinearLayout, a CoverImageView and an
 * ImageView by slot and fills them from the item and the fragment. setItem also observes the item,
 * so a change notice from it sets bit 0x1 just like a new item; setFragment sets 0x2 and
 * invalidateAll 0x4. executeBindings snapshots the bits and, by mask, tags the root with the item
 * and asks the fragment for the picture url and banner before handing them to BindingAdapters.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class SerieDetailItemBindingImpl extends SerieDetailItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No ids or includes: all three views are found by their layout tags, in slots 0 to 2.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final fr.torrolix.izneo.widget.CoverImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public SerieDetailItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SerieDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: slot 0 is the item, registered in setItem.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (fr.torrolix.izneo.widget.CoverImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and lies in both masks 0x7 and 0x5, so every view is
        // refreshed.
        mDirtyFlags = 0x4L;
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the "item" variable, 2 the id of the "fragment" variable
    if (fr.torrolix.izneo.BR.item == variableId) {
      setItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) variable);
    }
    else if (fr.torrolix.izneo.BR.fragment == variableId) {
      setFragment((fr.torrolix.izneo.ui.BaseShelvesFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.AlbumParcelable Item) {
    // Registering before the field is set moves listening from the previous item to this one; a
    // null item just drops it.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.item);
    super.requestRebind();
  }
  public void setFragment(@Nullable fr.torrolix.izneo.ui.BaseShelvesFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // The fragment is flagged but not observed; a new fragment reloads the images but leaves the
      // root's tag alone, since 0x2 lies outside mask 0x5.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(fr.torrolix.izneo.data.entity.model.AlbumParcelable Item, int fieldId) {
    // 0 means any property changed
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemId = null;
    int fragmentGetBannerItem = 0;
    fr.torrolix.izneo.data.entity.model.AlbumParcelable item = mItem;
    java.lang.String fragmentGetAlbumPictureItemId = null;
    fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;

    // 0x7 is any of item, fragment or full rebind. Example: an item with id "42" and a fragment
    // lead to getAlbumPicture("42"); a null item still leads to getBanner(null) and
    // getAlbumPicture(null).
    if ((dirtyFlags & 0x7L) != 0) {
        if (item != null) {
            // read item.id
            itemId = item.getId();
        }
        if (fragment != null) {
            // read fragment.getBanner(item)
            fragmentGetBannerItem = fragment.getBanner(item);
            // read fragment.getAlbumPicture(item.id)
            fragmentGetAlbumPictureItemId = fragment.getAlbumPicture(itemId);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Runs for a new item or a full rebind (mask 0x5), so the tag always holds the item
        // currently bound.
        this.mboundView0.setTag(item);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The placeholder drawable is resolved from the view's context on each pass and passed
        // with the url, which is null while no fragment is set.
        fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView1, fragmentGetAlbumPictureItemId, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.album_slider_placeholder));
        fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, fragmentGetBannerItem);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Ties a LinearLayout root, a CoverImageView and an ImageView to the item and fragment variables.
 * setItem and setFragment store their value, raise a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock; when any bit is set, it
 * asks the fragment for the album picture and banner and pushes both through BindingAdapters. The
 * item is also registered as observed field 0, so a whole-object change notification from it marks
 * it dirty again. mDirtyFlags is the shared state, and every read and write of it is synchronized.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class ShelfSelectionAlbumItemBindingImpl extends ShelfSelectionAlbumItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only albumsTitle is located by id, in slot 3. Slots 0 to 2 are the views whose values
        // executeBindings writes, so mapBindings needs 4 slots in total.
        sViewsWithIds.put(R.id.albumsTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final fr.torrolix.izneo.widget.CoverImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ShelfSelectionAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShelfSelectionAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because item is observed through updateRegistration on slot 0; the
        // fragment is not observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once mapping has located these views, since they were only needed
        // for that lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fr.torrolix.izneo.widget.CoverImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit, so the first
        // executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending item or fragment bit. Bit 0x4
                // alone still passes the 0x7 test in executeBindings, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the invalidate-all bit left by
            // construction before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell the layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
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
        // Moves the listener on local field 0 from the previous item to this one, or drops it when
        // Item is null. Change notifications from the new item then reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        // Only schedules a rebind, so several setter calls before the next frame fold into one
        // pass. For example, setItem then setFragment leaves flags 0x3 and one executeBindings
        // call.
        super.requestRebind();
    }
    public void setFragment(@Nullable fr.torrolix.izneo.ui.BaseShelvesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other id reports no change.
                return onChangeItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(fr.torrolix.izneo.data.entity.model.AlbumParcelable Item, int fieldId) {
        // Only a whole-object notification marks the item dirty. A change reported for a single
        // property id returns false and causes no rebind.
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
            // Flags are copied and cleared inside one lock. A setter running during this pass then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemId = null;
        fr.torrolix.izneo.data.entity.model.AlbumParcelable item = mItem;
        java.lang.String albumPicture = null;
        int drawable1 = 0;
        fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;

        // Mask 0x7 covers item, fragment and invalidate-all, so a change to either variable
        // recomputes both the picture and the banner.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }
                // getBanner receives item even when it is null. Only a null fragment skips the
                // call, which leaves drawable1 at 0.
                if (fragment != null) {
                    // read fragment.getBanner(item)
                    drawable1 = fragment.getBanner(item);
                }
                // itemId stays null when item is null, and that null is what getAlbumPicture
                // receives.
                if (fragment != null) {
                    // read fragment.getAlbumPicture(itemId)
                    albumPicture = fragment.getAlbumPicture(itemId);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The placeholder drawable is resolved again on every pass. With a null fragment, this
            // sends a null picture and banner 0 to the binding adapters.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView1, albumPicture, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, drawable1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

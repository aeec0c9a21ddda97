/*
 * Binds the v2 album layout to an AlbumModel and a LibraryRecyclerAdapter that provides the cover
 * picture and banner. The setters record their variable, set one dirty bit and request a rebind.
 * executeBindings atomically takes and clears the bits, then loads the cover into coverImageView
 * with a placeholder and sets the banner drawable on an ImageView without id. No variable is
 * observed, so a pass follows only setter calls or invalidateAll.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class ShelfSelectionAlbumItemV2BindingImpl extends ShelfSelectionAlbumItemV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 3);
        sViewsWithIds.put(R.id.downloadProgressBar, 4);
        sViewsWithIds.put(R.id.xIcon, 5);
        sViewsWithIds.put(R.id.album_settings, 6);
        sViewsWithIds.put(R.id.seekBar_progress, 7);
        // Six views are located by id, in slots 3 to 8. Slots 0 to 2 are the root, the cover and
        // the banner image, so 9 slots are mapped.
        sViewsWithIds.put(R.id.albumsTitle, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ShelfSelectionAlbumItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShelfSelectionAlbumItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since neither variable is registered for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (fr.torrolix.izneo.widget.CoverImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // The root, cover and banner views lose their tags here, since the lookup that needed them
        // is done.
        this.coverImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first pass binds every view. With no
        // adapter yet, it loads a null picture and banner 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. 0x4 alone passes the 0x7 mask, so nothing is skipped on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter call or invalidateAll and the executeBindings pass that
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than item and adapter return false. A value of the wrong class throws
        // ClassCastException at the cast.
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.domain.entity.AlbumModel) variable);
        }
        else if (fr.torrolix.izneo.BR.adapter == variableId) {
            setAdapter((fr.torrolix.izneo.ui.adapter.LibraryRecyclerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fr.torrolix.izneo.domain.entity.AlbumModel Item) {
        // Stored without updateRegistration, so later changes inside the AlbumModel are not seen
        // until setItem runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        // Only schedules a rebind. For example, setItem then setAdapter before the next frame
        // leave flags 0x3 and cause one pass.
        super.requestRebind();
    }
    public void setAdapter(@Nullable fr.torrolix.izneo.ui.adapter.LibraryRecyclerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemId = null;
        fr.torrolix.izneo.domain.entity.AlbumModel item = mItem;
        fr.torrolix.izneo.ui.adapter.LibraryRecyclerAdapter adapter = mAdapter;
        java.lang.String albumPicture = null;
        int drawable1 = 0;

        // Bits 0x1, 0x2 and 0x4 all lead to recomputing both values. For example, setItem alone
        // (0x1) also calls getBanner again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }
                // getBanner receives item even if it is null; only a null adapter leaves drawable1
                // at 0.
                if (adapter != null) {
                    // read adapter.getBanner(item)
                    drawable1 = adapter.getBanner(item);
                }
                // With a null item, itemId stays null and getAlbumPicture is called with null.
                if (adapter != null) {
                    // read adapter.getAlbumPicture(itemId)
                    albumPicture = adapter.getAlbumPicture(itemId);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The placeholder drawable is fetched with the cover view's context on every pass.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.coverImageView, albumPicture, AppCompatResources.getDrawable(coverImageView.getContext(), R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, drawable1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

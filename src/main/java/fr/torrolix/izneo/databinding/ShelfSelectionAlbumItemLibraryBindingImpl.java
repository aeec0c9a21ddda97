/*
 * Binds the library album layout to an AlbumModel and a BaseShelvesAdapter that supplies the cover
 * picture and banner drawable. The setters store their variable, set one dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the object's lock, then loads the cover
 * into coverImageView with a placeholder and sets the banner on an ImageView that has no id.
 * Neither variable is observed, so a new pass comes only from setter calls or invalidateAll.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class ShelfSelectionAlbumItemLibraryBindingImpl extends ShelfSelectionAlbumItemLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.frameRoot, 4);
        sViewsWithIds.put(R.id.album_settings, 5);
        sViewsWithIds.put(R.id.downloadProgressBar, 6);
        sViewsWithIds.put(R.id.xIcon, 7);
        sViewsWithIds.put(R.id.seekBar_progress, 8);
        // Seven views are located by id, in slots 3 to 9. Slots 0 to 2 hold the root, the cover
        // and the banner image, so 10 slots are mapped.
        sViewsWithIds.put(R.id.albumsTitle, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ShelfSelectionAlbumItemLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShelfSelectionAlbumItemLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable variable is registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (CardView) bindings[3]
            , (fr.torrolix.izneo.widget.CoverImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // The three views located by mapping lose their tags here, since the lookup that needed
        // them is done.
        this.coverImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass binds every view even before
        // any setter runs. With a null item and adapter, that pass loads a null picture and banner
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Bit 0x4 alone still passes the 0x7 mask and rebinds
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass clears the
            // flags, and again after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong class throws ClassCastException at the
        // cast.
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.domain.entity.AlbumModel) variable);
        }
        else if (fr.torrolix.izneo.BR.adapter == variableId) {
            setAdapter((fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fr.torrolix.izneo.domain.entity.AlbumModel Item) {
        // No updateRegistration is made, so changes made inside the AlbumModel after this call are
        // not picked up.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        // Only schedules a rebind. Two setter calls before the next frame leave flags 0x3 and
        // yield one pass.
        super.requestRebind();
    }
    public void setAdapter(@Nullable fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one lock, so a setter racing with this pass
            // re-marks the flags and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemId = null;
        fr.torrolix.izneo.domain.entity.AlbumModel item = mItem;
        fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter adapter = mAdapter;
        java.lang.String albumPicture = null;
        int drawable1 = 0;

        // Either variable or invalidate-all recomputes both values. For example, setAdapter alone
        // (0x2) still reloads the cover.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }
                // getBanner is called with item even when item is null; drawable1 stays 0 only
                // when the adapter is null.
                if (adapter != null) {
                    // read adapter.getBanner(item)
                    drawable1 = adapter.getBanner(item);
                }
                // A null item leaves itemId null, and that null is passed to getAlbumPicture.
                if (adapter != null) {
                    // read adapter.getAlbumPicture(itemId)
                    albumPicture = adapter.getAlbumPicture(itemId);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The placeholder is resolved through AppCompatResources with the cover view's context
            // on every pass.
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

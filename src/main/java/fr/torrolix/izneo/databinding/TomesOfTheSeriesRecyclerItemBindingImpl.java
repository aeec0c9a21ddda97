/*
 * Concrete binding for the recycler item layout, drawing an album cover and a banner from two
 * variables, item and fragment. setItem and setFragment store the value, set their own dirty bit
 * and request a rebind. executeBindings later snapshots and clears the bits under the lock, then
 * recomputes both outputs whenever any bit is set. No local field is registered, so changes made
 * inside an AlbumModel reach the views only when a setter runs again.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class TomesOfTheSeriesRecyclerItemBindingImpl extends TomesOfTheSeriesRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 9, and slots 0 to 2 hold the root, the cover view and the banner
        // image, which makes ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.frameRoot, 4);
        sViewsWithIds.put(R.id.album_settings, 5);
        sViewsWithIds.put(R.id.downloadProgressBar, 6);
        sViewsWithIds.put(R.id.xIcon, 7);
        sViewsWithIds.put(R.id.seekBar_progress, 8);
        sViewsWithIds.put(R.id.albumsTitle, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public TomesOfTheSeriesRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TomesOfTheSeriesRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (fr.torrolix.izneo.widget.CoverImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the lookup tags on the three views this binding writes to or owns: the cover, the
        // root and the banner image.
        this.coverImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable and only forces a full refresh; it falls inside
                // the 0x7 mask that executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: item, 2: fragment
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.domain.entity.AlbumModel) variable);
        }
        else if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.BaseShelvesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x1 and schedules a rebind; the views change later in executeBindings.
     * Mutating the same AlbumModel afterwards has no effect until setItem runs again.
     */
    public void setItem(@Nullable fr.torrolix.izneo.domain.entity.AlbumModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    public void setFragment(@Nullable fr.torrolix.izneo.BaseShelvesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.domain.entity.AlbumModel item = mItem;
        fr.torrolix.izneo.BaseShelvesFragment fragment = mFragment;
        java.lang.String itemId = null;
        java.lang.String albumPicture = null;
        int banner = 0;

        // Mask 0x7 covers item, fragment and the refresh bit. For example, setFragment alone
        // leaves dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so both the cover and the banner are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    itemId = item.getId();
                }
                if (fragment != null) {
                    // getBanner receives item even when it is null; getAlbumPicture gets the id
                    // read above, which is null when there is no item.
                    banner = fragment.getBanner(item);
                    albumPicture = fragment.getAlbumPicture(itemId);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.coverImageView, albumPicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImageView.getContext(), R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, banner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

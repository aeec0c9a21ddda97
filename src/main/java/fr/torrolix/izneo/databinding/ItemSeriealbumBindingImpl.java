/*
 * Exposes the views of an album row as typed fields and binds no data to them. A static table
 * gives each view id a fixed slot from 1 to 16. mapBindings fills a 17-slot array from that table,
 * with the LinearLayout root in slot 0, and the private constructor casts each slot and hands it
 * to ItemSeriealbumBinding. The row declares no variables and observes nothing. After
 * construction, the only state that moves is the dirty word: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class ItemSeriealbumBindingImpl extends ItemSeriealbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers given here must match the indexes read in the private constructor. If a
        // number is changed on one side only, a cast there fails or a field ends up holding the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_album, 1);
        sViewsWithIds.put(R.id.img_album_play, 2);
        sViewsWithIds.put(R.id.tv_album_banner, 3);
        sViewsWithIds.put(R.id.tv_album_name, 4);
        sViewsWithIds.put(R.id.img_album_infos, 5);
        sViewsWithIds.put(R.id.rb_stars, 6);
        sViewsWithIds.put(R.id.tv_album_rate_amount, 7);
        sViewsWithIds.put(R.id.tv_album_review, 8);
        sViewsWithIds.put(R.id.tv_action, 9);
        sViewsWithIds.put(R.id.img_album_share, 10);
        sViewsWithIds.put(R.id.img_album_wishlist, 11);
        sViewsWithIds.put(R.id.img_album_library, 12);
        sViewsWithIds.put(R.id.cst_progress, 13);
        sViewsWithIds.put(R.id.download_item_progress, 14);
        sViewsWithIds.put(R.id.download_item_progress_text, 15);
        sViewsWithIds.put(R.id.cst_downloaded, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSeriealbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the 16 ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSeriealbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not in slot order. For example,
        // bindings[16] (cst_downloaded) comes first and bindings[1] (img_album) fifth. The 0 means
        // no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is reset before setRootTag stores this binding on it, so a later
        // lookup from the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this row has. Once it is set, hasPendingBindings returns
                // true until executeBindings zeroes the word.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a bit set by a concurrent
            // invalidateAll lands after the reset and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

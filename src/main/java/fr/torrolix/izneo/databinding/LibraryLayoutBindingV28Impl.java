/*
 * Builds the library_layout binding from the same eight views, and the same slot numbers, as
 * LibraryLayoutBindingImpl, and binds no data to them. mapBindings uses the static id table to
 * fill nine slots, with the root at 0. The constructor casts slots 1 to 8 into the superclass
 * fields. Its dirty word then follows the usual cycle: invalidateAll raises bit 0x1,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class LibraryLayoutBindingV28Impl extends LibraryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the slot that the private constructor reads for that field. The
        // two sides must change together, or a cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chipGroup, 1);
        sViewsWithIds.put(R.id.empty_library_image, 2);
        sViewsWithIds.put(R.id.empty_library_text, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.rlvLibrary, 5);
        sViewsWithIds.put(R.id.seriesButton, 6);
        sViewsWithIds.put(R.id.sort_button, 7);
        sViewsWithIds.put(R.id.tomesButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibraryLayoutBindingV28Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: eight views by id and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LibraryLayoutBindingV28Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0). Views go to the superclass in slot order 1 to 8, which is also
        // its parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root after its original tag has been reset, so a
        // lookup from the view returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 replaces the all-ones value set by the field initializer.
                // hasPendingBindings then stays true until executeBindings runs.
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
            // Copying and zeroing in one synchronized block means a concurrent invalidateAll is
            // either seen now or left for the next pass.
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

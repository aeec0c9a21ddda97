/*
 * Concrete binding for activity_serie_infos that gathers the root and nine id'd views into a
 * ten-slot array. It passes all ten to the base class and links the root to the binding for later
 * lookup. With nothing bound by expression, the rebind cycle only sets and clears a single dirty
 * bit, and setVariable returns true for any id.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class ActivitySerieInfosBindingImpl extends ActivitySerieInfosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9; slot 0 is the root ConstraintLayout, so mapBindings gets a size
        // of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_lang, 1);
        sViewsWithIds.put(R.id.tv_target, 2);
        sViewsWithIds.put(R.id.tv_summary_value, 3);
        sViewsWithIds.put(R.id.tv_read_more, 4);
        sViewsWithIds.put(R.id.img_read_more, 5);
        sViewsWithIds.put(R.id.tv_publisher_value, 6);
        sViewsWithIds.put(R.id.tv_genre_value, 7);
        sViewsWithIds.put(R.id.tv_author_value, 8);
        sViewsWithIds.put(R.id.img_close, 9);
    }
    // views

    public ActivitySerieInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySerieInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes actSerieInfos, so no private root field is needed; for example, imgClose
        // reads slot 9 and tvLang slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root, the same view as actSerieInfos, before setRootTag links the
        // binding to it.
        this.actSerieInfos.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; the all-ones initial value is replaced so
                // hasPendingBindings reflects one real pending pass.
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
        // No variable ids exist for this layout; every id yields true with nothing stored.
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
        // Zeroing the flags under the same lock invalidateAll and hasPendingBindings use ends the
        // pending state; no view needs updating.
        long dirtyFlags = 0;
        synchronized(this) {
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

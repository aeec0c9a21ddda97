/*
 * Concrete binding for the current readings layout, which declares no variables. It locates the
 * views, wires in the nested loading binding, and on each pass only forwards execution to that
 * child. Its dirty flags only track whether a pass is pending.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class CurrentReadingsLayoutBindingImpl extends CurrentReadingsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root in slot 0 includes loading_layout, whose binding goes in slot 1. Slots
        // 2 to 7 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {fr.torrolix.izneo.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.textView_title, 3);
        sViewsWithIds.put(R.id.button_see_all, 4);
        sViewsWithIds.put(R.id.rlvCurrentReadings, 5);
        sViewsWithIds.put(R.id.empty_current_readings_image, 6);
        sViewsWithIds.put(R.id.empty_current_readings_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CurrentReadingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CurrentReadingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, slot 0, which onFieldChange treats as loadingView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (fr.torrolix.izneo.databinding.LoadingLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingView);
        setRootTag(root);
        // Requests the first pass once every field is assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0x2, the full-invalidation bit, and invalidates the loading child before requesting
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The arguments are ignored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((fr.torrolix.izneo.databinding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; other field ids return false.
     */
    private boolean onChangeLoadingView(fr.torrolix.izneo.databinding.LoadingLayoutBinding LoadingView, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whatever the flags held, no view of this layout is updated; the pass only runs the loading
     * child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): null
    flag mapping end*/
}

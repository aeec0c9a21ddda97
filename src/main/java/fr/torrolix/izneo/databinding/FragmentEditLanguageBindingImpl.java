/*
 * Concrete binding for fragment_edit_language. The constructor walks the inflated tree once
 * through mapBindings, hands the seven views that have ids to the parent class, and then schedules
 * a first rebind. Its state is the mDirtyFlags bit set, guarded by the instance lock.
 * invalidateAll and setViewModel raise bits, hasPendingBindings tests them, and executeBindings
 * takes and clears them in one step. Bit 0 marks a new view model and bit 1 a full invalidation,
 * as the mapping note at the end records.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the viewModel variable; the layout binds no expression.
 */
public class FragmentEditLanguageBindingImpl extends FragmentEditLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_france, 1);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_british, 2);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_german, 3);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_netherlands, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_italy, 5);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rb_spain, 6);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.button_valider, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: the root at index 0, plus the seven ids in sViewsWithIds
        // at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false. The casts follow the id table; for example, button_valider
        // is slot 7 and becomes buttonValider.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding. It
        // replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending flags of 0x3 become 0x2. executeBindings
                // does not branch on which bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. The test runs under the same lock that
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the value is cast, so an object of another type
        // throws ClassCastException. Any other id returns false and leaves the state unchanged.
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.language.EditLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.language.EditLanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0 into whatever is pending. After construction the flags are 0x2, and
            // setting a model makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the @Bindable property about the change before asking for the rebind.
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setViewModel that arrives during
        // the pass sets a fresh bit instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.language.EditLanguageViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

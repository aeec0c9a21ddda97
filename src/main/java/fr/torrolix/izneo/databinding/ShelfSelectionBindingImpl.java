/*
 * Keeps the shelf_selection views in step with a fragment and a selection through a bit set of
 * pending changes. Setters store the value, set its bit and request a rebind. executeBindings
 * takes and clears those bits under the object lock and then rewrites only the views whose inputs
 * changed. The RecyclerConfiguration returned by fragment.initSelectionRecycler(item) is observed
 * in slot 0, so a change inside it sets bit 0x1 and reruns the list setup. Clicks on the see-all
 * area reach _internalCallbackOnClick, which passes the current item to the fragment.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the listener lets seeAllClickListener, built with source id 1, call back into
 * _internalCallbackOnClick.
 */
public class ShelfSelectionBindingImpl extends ShelfSelectionBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.LinearLayout seeAllLayout;
    @NonNull
    private final android.widget.TextView title;
    // listeners
    private final android.view.View.OnClickListener seeAllClickListener;

    public ShelfSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views into an array; indexes 0 to 3 hold the root, the see-all
        // layout, the title and the list, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShelfSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for the observed RecyclerConfiguration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.seeAllLayout = (android.widget.LinearLayout) bindings[1];
        this.seeAllLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.rlvSelection.setTag(null);
        // Stores this binding on the root view so that bind(view) can return it later.
        setRootTag(root);
        // listeners
        seeAllClickListener = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit set, so the listener, title and list are set once even
        // before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing it in; every mask in executeBindings (0x8, 0xa,
                // 0xf) contains 0x8, so this single bit forces every update.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        // 4: item
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.data.entity.SelectionParcelable) variable);
        }
        // 2: fragment
        else if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.BaseShelvesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fr.torrolix.izneo.data.entity.SelectionParcelable Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is matched by the title mask 0xa and by the list mask 0xf.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        // Only schedules the pass; several setter calls made before it runs collapse into one
        // executeBindings, because the bits accumulate.
        super.requestRebind();
    }
    public void setFragment(@Nullable fr.torrolix.izneo.ui.BaseShelvesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xf, so a new fragment reruns the list setup but leaves
            // the title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentInitSelectionRecyclerItem((fr.torrolix.izneo.binding.field.RecyclerConfiguration) object, fieldId);
        }
        return false;
    }
    /**
     * Only the any-property id counts here; returning true makes the base class request a rebind,
     * while any other field id changes nothing.
     */
    private boolean onChangeFragmentInitSelectionRecyclerItem(fr.torrolix.izneo.binding.field.RecyclerConfiguration FragmentInitSelectionRecyclerItem, int fieldId) {
        // 0: any property changed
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
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        fr.torrolix.izneo.data.entity.SelectionParcelable item = mItem;
        fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;
        fr.torrolix.izneo.binding.field.RecyclerConfiguration fragmentInitSelectionRecycler = null;

        if ((dirtyFlags & 0xfL) != 0) {
                    // read item.title
                    itemTitle = ((dirtyFlags & 0xaL) != 0 && item != null) ? item.getTitle() : null;
                    // read fragment.initSelectionRecycler(item)
                    fragmentInitSelectionRecycler = (fragment) != null ? fragment.initSelectionRecycler(item) : null;
            // Points slot 0 at the configuration just built, so later changes inside that object
            // set bit 0x1; with no fragment this receives null.
            updateRegistration(0, fragmentInitSelectionRecycler);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is set only on a full refresh.
            this.seeAllLayout.setOnClickListener(seeAllClickListener);
        }
        // Example: setItem alone leaves 0x2, and 0x2 & 0xa = 0x2, so the title is set; setFragment
        // alone leaves 0x4, and 0x4 & 0xa = 0, so the title is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any bit, including 0x1 from an observed change, and receives null when no
            // fragment is bound.
            fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.rlvSelection, fragmentInitSelectionRecycler);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        fr.torrolix.izneo.data.entity.SelectionParcelable item = mItem;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;

        // The fields are read at click time; with no fragment the click does nothing, and a null
        // item is passed on unchanged.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onSeeAllClicked(item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment.initSelectionRecycler(item)
        flag 1 (0x2L): item
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}

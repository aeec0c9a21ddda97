/*
 * Fills the two text views of a subscription row with the bound Subscription's name and formatted
 * end date. setItem sets bit 0x1 and requests a rebind. executeBindings takes the flags under the
 * lock and rewrites both texts when bit 0x1 or the full-refresh bit 0x4 is set. The view model is
 * only stored, and no observable is registered, so onFieldChange returns false.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserDetailsSubscriptionItemBindingImpl extends UserDetailsSubscriptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView2;

    public UserDetailsSubscriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout, the name text and the end-date text, in the order
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserDetailsSubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no slot to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh. Assigning it replaces the all-ones initial value,
                // which the field initializer sets before this constructor body runs.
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
        // Only item and viewModel are accepted; any other id returns false.
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.data.entity.model.Subscription) variable);
        }
        else if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.my_account.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.Subscription Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.my_account.MyAccountViewModel ViewModel) {
        // Only the reference is stored: no flag is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is ever registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFormattedEndDate = null;
        fr.torrolix.izneo.data.entity.model.Subscription item = mItem;
        java.lang.String itemName = null;

        // 0x5 is 0x1 and 0x4. After setItem(null), for example, the flags are 0x1, the block runs
        // with item null, and both texts are set to null, clearing them.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.formattedEndDate
                    itemFormattedEndDate = item.getFormattedEndDate();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Same mask as the read block, so the texts written are exactly the values just read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFormattedEndDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

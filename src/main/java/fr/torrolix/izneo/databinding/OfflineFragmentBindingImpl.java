/*
 * Binds the root LinearLayout and the refresh button of offline_fragment to an OfflineViewModel.
 * setViewModel and changes to viewModel.isSubscription set dirty bits and request a rebind.
 * executeBindings then re-registers the observer on the current isSubscription and picks
 * izneo_blue or izneo_orange for the button text. It installs the click callback only on a full
 * invalidate, and _internalCallbackOnClick reads mViewModel at the moment of the click.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

/**
 * Colors the refresh button's text blue in subscription mode and orange otherwise, following
 * viewModel.isSubscription, and sends its clicks to viewModel.onRefreshClicked.
 */
public class OfflineFragmentBindingImpl extends OfflineFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public OfflineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the refresh button (tag binding_1) at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OfflineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, viewModel.isSubscription, at local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers the layout used for mapping, now that the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first pass both installs the click listener and
        // colors the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x4 alone. Because 0x4 lies inside the
                // 0x7 mask, every binding is recomputed, and 0x4 is the only bit that installs the
                // click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, from a setViewModel call, an isSubscription
            // change or an invalidate until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is "viewModel"; any other id returns false.
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.offline.OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.offline.OfflineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread isSubscription from the new model, which also
            // moves the observer off the old model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscription((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscription(androidx.databinding.ObservableBoolean ViewModelIsSubscription, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, which is the id that marks bit
        // 0x1; any other field id is reported as unhandled.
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSubscriptionGet = false;
        fr.torrolix.izneo.ui.offline.OfflineViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSubscription = null;
        int viewModelIsSubscriptionMboundView1TextColor = 0;

        if (((0x7L & dirtyFlags) != 0)) {
                // read viewModel.isSubscription
                viewModelIsSubscription = (viewModel != null) ? viewModel.isSubscription : null;
                // Registers local field 0 on the current isSubscription and replaces any earlier
                // registration; with a null model, nothing is observed.
                updateRegistration(0, viewModelIsSubscription);

                if (viewModelIsSubscription != null) {
                    // read viewModel.isSubscription.get()
                    viewModelIsSubscriptionGet = viewModelIsSubscription.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSubscriptionGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isSubscription.get() ? @color/izneo_blue : @color/izneo_orange
                viewModelIsSubscriptionMboundView1TextColor = viewModelIsSubscriptionGet ? getColorFromResource(mboundView1, R.color.izneo_blue) : getColorFromResource(mboundView1, R.color.izneo_orange);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback reads mViewModel when clicked, so installing it once on a full
            // invalidate is enough, and swapping the model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, with no view model, or with isSubscription false, the flag stays false
            // and the text turns izneo_orange. After isSubscription.set(true), bit 0x1 leads back
            // here and the text turns izneo_blue.
            this.mboundView1.setTextColor(viewModelIsSubscriptionMboundView1TextColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.torrolix.izneo.ui.offline.OfflineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it has been set to null, does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefreshClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscription
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): _all
        flag 3 (0x8L): viewModel.isSubscription.get() ? @color/izneo_blue : @color/izneo_orange
        flag 4 (0x10L): viewModel.isSubscription.get() ? @color/izneo_blue : @color/izneo_orange
    flag mapping end*/
}

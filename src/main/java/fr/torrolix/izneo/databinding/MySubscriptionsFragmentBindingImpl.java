/*
 * Fills the subscriptions screen from a MySubscriptionsViewModel. The model's
 * numberOfSubscriptions string goes into the header TextView, and its recyclerConfiguration is
 * applied to the list. setViewModel and the two observable callbacks only mark dirty bits.
 * executeBindings reads those bits once, registers slot 0 (the string) and slot 1 (the
 * configuration) against the current model's objects, and updates only the views those bits
 * affect.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MySubscriptionsFragmentBindingImpl extends MySubscriptionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings returns three views: index 0 is the root layout, 1 the header text and 2 the
     * list.
     */
    public MySubscriptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Two observable slots are reserved, one for each case in onFieldChange.
     */
    private MySubscriptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mySubscriptionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-refresh bit and appears in both masks in executeBindings, so both views are
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Any variable id other than viewModel returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. Both slots are then registered with null, and the views receive
     * null values.
     */
    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumberOfSubscriptions((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelRecyclerConfiguration((fr.torrolix.izneo.binding.field.RecyclerConfiguration) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; other property ids return false. The
     * configuration handler follows the same rule with bit 0x2.
     */
    private boolean onChangeViewModelNumberOfSubscriptions(fr.torrolix.izneo.data.binding.ObservableString ViewModelNumberOfSubscriptions, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerConfiguration(fr.torrolix.izneo.binding.field.RecyclerConfiguration ViewModelRecyclerConfiguration, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change made during this pass
        // schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.data.binding.ObservableString viewModelNumberOfSubscriptions = null;
        fr.torrolix.izneo.binding.field.RecyclerConfiguration viewModelRecyclerConfiguration = null;
        fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means model (0x4), string (0x1) or full refresh (0x8). Example: the string
            // changes and sets 0x1. Since 0x1 & 0xd is nonzero the text is rebound, and since 0x1
            // & 0xe is zero the list is not reconfigured.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.numberOfSubscriptions
                        viewModelNumberOfSubscriptions = viewModel.numberOfSubscriptions;
                    }
                    updateRegistration(0, viewModelNumberOfSubscriptions);
            }
            // 0xe means model (0x4), configuration (0x2) or full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recyclerConfiguration
                        viewModelRecyclerConfiguration = viewModel.recyclerConfiguration;
                    }
                    updateRegistration(1, viewModelRecyclerConfiguration);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The observable string, which may be null, is converted to text before it is set on
            // the header.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fr.torrolix.izneo.data.binding.ObservableString.convertToString(viewModelNumberOfSubscriptions));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // configureRecyclerView gets null when no model is bound or the model's configuration
            // is null.
            fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.mySubscriptionsList, viewModelRecyclerConfiguration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.numberOfSubscriptions
        flag 1 (0x2L): viewModel.recyclerConfiguration
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

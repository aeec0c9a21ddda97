/*
 * Binds the sw600dp detail screen for non-subscribers. A ViewAnimator follows the fragment's
 * isLoading ObservableBoolean, and a subscribe button's click calls fragment.onSubscribeClick.
 * Setting the fragment sets bit 0x2, and a change of the observable sets bit 0x1. executeBindings
 * then re-reads isLoading, re-registers the observable in slot 0 and picks the animator child. The
 * click listener is attached only on a full rebind. The included LoadingBinding is invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binding of the layout-sw600dp variant: same ViewAnimator and subscribe button as the default
 * layout, with the shelf image and the info card in place of the feature rows.
 */
public class NonSubscribedDetailFragmentBindingSw600dpImpl extends NonSubscribedDetailFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots, indices 0 to 5. The included "loading" layout takes index 3 and
        // sits inside the view at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"loading"},
            new int[] {3},
            new int[] {R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        // Views referenced only by id take slots 4 and 5, which reach the superclass as
        // ivShelfImage and cvInfo.
        sViewsWithIds.put(R.id.iv_shelf_image, 4);
        sViewsWithIds.put(R.id.cv_info, 5);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator viewAnimator;
    @NonNull
    private final fr.torrolix.izneo.databinding.LoadingBinding loadingIncludeBinding;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public NonSubscribedDetailFragmentBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: animator 0, button 1, content layout 2, included binding 3, shelf image 4,
        // info card 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NonSubscribedDetailFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, with slot 0 holding fragment.isLoading(). This layout has only
        // cvInfo and ivShelfImage besides the button, so the other fields are null here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , null
            , null
            , null
            , null
            , null
            );
        // The button field lives in the superclass and is filled from slot 1 by the call above.
        this.button.setTag(null);
        this.viewAnimator = (android.widget.ViewAnimator) bindings[0];
        this.viewAnimator.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Slot 3 holds a LoadingBinding rather than a view, and it is registered as a child
        // binding of this one.
        this.loadingIncludeBinding = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[3];
        setContainedBinding(this.loadingIncludeBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4L bit also makes the first pass attach the click listener, and the
                // include is invalidated too, so that pass binds both.
                mDirtyFlags = 0x4L;
        }
        loadingIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the include still has work.
        if (loadingIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "fragment"
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 forces isLoading to be re-read from the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include follows the same lifecycle owner.
        loadingIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        // ObservableBoolean.set reports its change under BR._all, so that id is the one that sets
        // bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment fragment = mFragment;
        boolean androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = false;
        int fragmentIsLoadingInt0Int1 = 0;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (fragment != null) {
                    // read fragment.isLoading()
                    fragmentIsLoading = fragment.isLoading();
                }
                // Moves the slot 0 listener from the previous observable to the current one, or
                // drops it when this one is null, so a new fragment's flag is followed.
                updateRegistration(0, fragmentIsLoading);


                // read fragment.isLoading().get()
                androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsLoading != null ? fragmentIsLoading.get() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) ? 0x10L : 0x8L;
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading true sets 0x10 and child index 1; false sets 0x8 and index 0.
            fragmentIsLoadingInt0Int1 = ((androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) ? (1) : (0));
        }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 reads mFragment at click time, so a fragment set later needs no new
            // listener.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shows child 1 while loading and child 0 otherwise.
            this.viewAnimator.setDisplayedChild(fragmentIsLoadingInt0Int1);
        }
        // The include's pending bindings run after this binding's own.
        executeBindingsOn(loadingIncludeBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click while no fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onSubscribeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isLoading()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
        flag 3 (0x8L): fragment.isLoading().get() ? 1 : 0 == 0
        flag 4 (0x10L): fragment.isLoading().get() ? 1 : 0 == 1
    flag mapping end*/
}

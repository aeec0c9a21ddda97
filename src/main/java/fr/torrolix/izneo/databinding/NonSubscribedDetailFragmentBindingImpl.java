/*
 * Keeps three observables read from a NonSubscribedDetailFragment on screen, and holds the binding
 * of the included loading layout as a child. setFragment, onFieldChange and invalidateAll each
 * raise bits in mDirtyFlags under synchronized(this). executeBindings takes and clears those bits
 * and re-reads only the values whose mask matches. It then re-registers slots 0 to 2 on the
 * current observables and finally runs the child binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the loading binding as well, so the two stay in step.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Switches a ViewAnimator from the fragment's isLoading() flag, shows the fragment's caption and
 * info box texts and forwards the subscribe button click to the fragment.
 */
public class NonSubscribedDetailFragmentBindingImpl extends NonSubscribedDetailFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots, indices 0 to 13. The included "loading" layout takes index 3 and
        // sits inside the view at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"loading"},
            new int[] {3},
            new int[] {R.layout.loading});
        // Ids fill slots 4 to 11. The other slots come from the root (0), the include (3) and the
        // views found by their binding tags (1, 2, 12 and 13).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.textView6, 11);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator viewAnimator;
    /**
     * Child binding for the included loading layout, taken from slot 3 rather than from a view.
     */
    @NonNull
    private final fr.torrolix.izneo.databinding.LoadingBinding loadingIncludeBinding;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Shows the caption text.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the info box text.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public NonSubscribedDetailFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, fills all 14 slots and builds the included binding that
        // lands in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NonSubscribedDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: detailCaptionText (0), detailInfoBox (1) and
        // fragment.isLoading() (2). This layout has no cvInfo or ivShelfImage, so both fields are
        // null here.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags once mapping has used them to find these views.
        this.button.setTag(null);
        this.viewAnimator = (android.widget.ViewAnimator) bindings[0];
        this.viewAnimator.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.loadingIncludeBinding = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[3];
        // Registers the loading binding as contained in this one; executeBindings runs it at the
        // end of every pass.
        setContainedBinding(this.loadingIncludeBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidate, so the first pass sets the click listener and reads all
        // three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so setting only this bit refreshes
                // all views.
                mDirtyFlags = 0x10L;
        }
        // The loading layout is invalidated together with this one, so its own values are redone
        // too.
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
        // Pending work in the loading binding also counts, because this binding runs it.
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
            // Any other variable id is refused with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment Fragment) {
        // Stored before the bit is raised, so the pass that the bit triggers reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Raising 0x8 makes the next pass read both texts and isLoading() from the new
            // fragment.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's fragment property that it changed.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading binding receives the same lifecycle owner, so both bindings share one owner.
        loadingIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings; a notification for
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDetailCaptionText((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 1 :
                return onChangeFragmentDetailInfoBox((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 2 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a change of the value (field id 0) and sets its own bit from 0x1
     * to 0x4.
     */
    private boolean onChangeFragmentDetailCaptionText(fr.torrolix.izneo.data.binding.ObservableString FragmentDetailCaptionText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentDetailInfoBox(fr.torrolix.izneo.data.binding.ObservableString FragmentDetailInfoBox, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Reading and clearing happen in one locked step. A change that arrives during the
            // pass sets a fresh bit and gets its own pass, and the local copy can take extra
            // branch bits freely.
            mDirtyFlags = 0;
        }
        // mFragment is read once so the whole pass works on a single fragment.
        fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment fragment = mFragment;
        fr.torrolix.izneo.data.binding.ObservableString fragmentDetailCaptionText = null;
        java.lang.String fragmentDetailCaptionTextGet = null;
        fr.torrolix.izneo.data.binding.ObservableString fragmentDetailInfoBox = null;
        java.lang.String fragmentDetailInfoBoxGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = false;
        int fragmentIsLoadingInt0Int1 = 0;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;

        // 0x19 covers detailCaptionText (0x1), the fragment (0x8) and the full invalidate (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (fragment != null) {
                    // read fragment.getDetailCaptionText()
                    fragmentDetailCaptionText = fragment.getDetailCaptionText();
                }
                // Points slot 0 at the current caption observable, or releases it when the
                // fragment is null, so later changes reach onFieldChange.
                updateRegistration(0, fragmentDetailCaptionText);
                // A missing observable leaves the caption null, which clears the view below.
                if (fragmentDetailCaptionText != null) {
                    fragmentDetailCaptionTextGet = fragmentDetailCaptionText.get();
                }
        }
        // 0x1a covers detailInfoBox (0x2), the fragment and the full invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (fragment != null) {
                    // read fragment.getDetailInfoBox()
                    fragmentDetailInfoBox = fragment.getDetailInfoBox();
                }
                // Slot 1 follows the current info box observable in the same way.
                updateRegistration(1, fragmentDetailInfoBox);
                if (fragmentDetailInfoBox != null) {
                    fragmentDetailInfoBoxGet = fragmentDetailInfoBox.get();
                }
        }
        // 0x1c covers the loading flag (0x4), the fragment and the full invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (fragment != null) {
                    // read fragment.isLoading()
                    fragmentIsLoading = fragment.isLoading();
                }
                // Slot 2 follows the current loading flag.
                updateRegistration(2, fragmentIsLoading);


                // read fragment.isLoading().get()
                androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsLoading != null ? fragmentIsLoading.get() : null);

            if ((dirtyFlags & 0x1cL) != 0) {
                // 0x40 and 0x20 are set only in the local copy to record which branch was taken.
                // They are never written back to mDirtyFlags.
                dirtyFlags |= (androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) ? 0x40L : 0x20L;
            }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: isLoading turns true and onChangeFragmentIsLoading sets 0x4, so dirtyFlags
            // is 0x4. Only the 0x1c blocks run, the flag unboxes to true and the animator shows
            // child 1. The caption, info box and click listener are left as they are. safeUnbox
            // turns a missing flag into false, which gives child 0.
            fragmentIsLoadingInt0Int1 = ((androidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) ? (1) : (0));
        }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener reads mFragment when clicked, so setting it once per full invalidate is
            // enough even after a fragment change.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Caption text goes into mboundView12, info box text into mboundView13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, fragmentDetailCaptionTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, fragmentDetailInfoBoxGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.viewAnimator.setDisplayedChild(fragmentIsLoadingInt0Int1);
        }
        // The loading binding's pending work runs last, after this layout's own views are set.
        executeBindingsOn(loadingIncludeBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // Only one callback exists, so sourceId is not checked; with no fragment set, the click is
        // dropped.
        if (fragmentJavaLangObjectNull) {




            // Fired by the subscribe button, which holds mCallback1.
            fragment.onSubscribeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.detailCaptionText
        flag 1 (0x2L): fragment.detailInfoBox
        flag 2 (0x4L): fragment.isLoading()
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
        flag 5 (0x20L): fragment.isLoading().get() ? 1 : 0 == 0
        flag 6 (0x40L): fragment.isLoading().get() ? 1 : 0 == 1
    flag mapping end*/
}

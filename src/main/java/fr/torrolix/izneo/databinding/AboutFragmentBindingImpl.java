package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the version and copyright texts of the view model, hides the YouTube, Facebook Manga and
 * Pinterest links as it says, and sends each link's click to its view-model handler.
 */
public class AboutFragmentBindingImpl extends AboutFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * No layout is included, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have an id but no expression to slots 13 to 23 of the bindings
        // array. Slots 0 to 12 hold the root and the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.button_back, 13);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.constraintLayout2, 14);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView12, 15);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView13, 16);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView15, 17);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView14, 18);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView30, 19);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.view15, 20);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.view5, 21);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.view6, 22);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.view7, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView3 to mboundView12 are the ten clickable link views. Views 6, 7 and 8 also have
     * their visibility bound.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1 above, each listener forwards its click with its own number, 1 to 10, which
     * _internalCallbackOnClick maps to a handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array: slots 0 to 12 plus the eleven id-only views at 13
        // to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers, matching slots 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // textView12 and textView13 are held by the superclass, so only their tags are reset here.
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 6);
        mCallback7 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 7);
        mCallback8 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 8);
        mCallback9 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 9);
        mCallback10 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 10);
        // Schedules the first pass, which sets every text and visibility and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, and its bit is in every mask executeBindings tests (0x19,
                // 0x1a, 0x1c, 0x18, 0x10). One pass therefore updates every view and attaches the
                // listeners, so any other pending bits can be dropped.
                mDirtyFlags = 0x10L;
        }
        // The pass is scheduled here, not run. executeBindings does the work later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whatever flag it belongs to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, telling the caller
        // this binding did not take it.
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((fr.torrolix.izneo.ui.about_app.AboutAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.about_app.AboutAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 marks the view model itself. Masks 0x19, 0x1a and 0x1c include it, so the
            // three observables are reread and re-registered. Mask 0x18 includes it too, so the
            // two method-call visibilities are recomputed.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's own viewModel property about the new value, before the
        // pass is scheduled.
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionBuild((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCopyright((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsYoutubeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionBuild(fr.torrolix.izneo.data.binding.ObservableString ViewModelVersionBuild, int fieldId) {
        // Only a whole-object change, reported under BR._all, sets flag 0 (0x1). Any other field
        // id is ignored and returns false.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyright(fr.torrolix.izneo.data.binding.ObservableString ViewModelCopyright, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsYoutubeVisible(androidx.databinding.ObservableBoolean ViewModelIsYoutubeVisible, int fieldId) {
        // ObservableBoolean.set reports a whole-object change, so BR._all is the id that arrives
        // here when the flag flips.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets a fresh bit and brings another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
        fr.torrolix.izneo.data.binding.ObservableString viewModelVersionBuild = null;
        java.lang.String viewModelVersionBuildGet = null;
        // 0x19 is flag 0, 3 or 4: the version string changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVersionBuild()
                    viewModelVersionBuild = viewModel.getVersionBuild();
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null, so a replaced view model's old value is no longer watched.
                updateRegistration(0, viewModelVersionBuild);
                // With no view model or no observable, the text stays null.
                if (viewModelVersionBuild != null) {
                    viewModelVersionBuildGet = viewModelVersionBuild.get();
                }
        }
        fr.torrolix.izneo.data.binding.ObservableString viewModelCopyright = null;
        java.lang.String viewModelCopyrightGet = null;
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCopyright()
                    viewModelCopyright = viewModel.getCopyright();
                }
                updateRegistration(1, viewModelCopyright);
                if (viewModelCopyright != null) {
                    viewModelCopyrightGet = viewModelCopyright.get();
                }
        }
        androidx.databinding.ObservableBoolean viewModelIsYoutubeVisible = null;
        boolean viewModelIsYoutubeVisibleGet = false;
        // 0x1c is flag 2, 3 or 4. With no view model or no observable the flag reads false, and
        // the link is hidden.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isYoutubeVisible
                    viewModelIsYoutubeVisible = viewModel.isYoutubeVisible;
                }
                updateRegistration(2, viewModelIsYoutubeVisible);
                if (viewModelIsYoutubeVisible != null) {
                    viewModelIsYoutubeVisibleGet = viewModelIsYoutubeVisible.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, viewModelVersionBuildGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, viewModelCopyrightGet);
        }
        // 0x18 is flag 3 or 4 only. These two visibilities come from method calls that are not
        // observed, so they change only when the view model is replaced or all is invalidated.
        // With no view model the link is GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView6.setVisibility(viewModel != null && viewModel.isFacebookMangaVisible() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView7.setVisibility(viewModelIsYoutubeVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView8.setVisibility(viewModel != null && viewModel.isPinteresVisible() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The listeners never change, so they are attached only under flag 4, the invalidate-all
        // bit.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView12.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor: 1 to 10 match mboundView3
        // to mboundView12 in order. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // The view model is read into a local once, so the null check and the call use the
                // same object even if setViewModel runs meanwhile.
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTwitterClick();
                }
                break;
            }
            case 2: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onInstagramClick();
                }
                break;
            }
            case 3: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFacebookClick();
                }
                break;
            }
            case 4: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFacebookMangaClick();
                }
                break;
            }
            case 5: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onYoutubeClick();
                }
                break;
            }
            case 6: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPinterestClick();
                }
                break;
            }
            case 7: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGeneralTermsClick();
                }
                break;
            }
            case 8: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLegalMentionsClick();
                }
                break;
            }
            case 9: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrivacyPolicyClick();
                }
                break;
            }
            case 10: {
                fr.torrolix.izneo.ui.about_app.AboutAppViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGeneralTermsOfUseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getVersionBuild()
        flag 1 (0x2L): viewModel.getCopyright()
        flag 2 (0x4L): viewModel.isYoutubeVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

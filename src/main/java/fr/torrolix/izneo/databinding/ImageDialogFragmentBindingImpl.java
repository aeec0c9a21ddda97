/*
 * Keeps the seven views of the image dialog layout in step with an ImageDialogFragment view model,
 * using a single dirty-flag word. Setting the view model, or a change in any of its five observed
 * fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * the whole word under the lock. It then re-reads only the fields whose masks match, re-registers
 * their observers and pushes the values into the views. Both click listeners go through
 * _internalCallbackOnClick, which reads the current view model at click time, so a view model set
 * after inflation still gets the clicks.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image dialog: the five observable fields of the view model fill the image and the texts, the
 * close image calls cancel() and the button calls confirm().
 */
public class ImageDialogFragmentBindingImpl extends ImageDialogFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and looks up no view by
     * id, so all seven views come only from the bindings array that mapBindings fills.
     */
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
    /**
     * The close image: it gets mCallback1, which calls cancel() on the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The Button gets both the confirm text and mCallback2, which calls confirm().
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and returns seven views at indexes 0 to 6, which the private
     * constructor casts to their widget types; a layout with a different widget type at one of
     * those indexes fails with ClassCastException.
     */
    public ImageDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, local field ids 0 to 4,
        // as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties root to this binding so that later lookups of the binding from that root
        // view find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Both listeners are built once and kept for the binding's life; their ids 1 and 2 are the
        // sourceId values that _internalCallbackOnClick switches on.
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh flag so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone is enough: every mask in
                // executeBindings includes 0x80, so every view and both listeners are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails the cast.
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.dialog.ImageDialogFragment) variable);
        }
        else if (fr.torrolix.izneo.BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.torrolix.izneo.ui.dialog.ImageDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five field masks, so a new view model makes the next pass
            // re-read every field and move each observer registration from the old model's field
            // to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: no bit is set, no rebind is requested and executeBindings never
        // reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 to 4, and each slot matches one
        // view model field; any other slot yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelSubTitleText((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionText((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmText((fr.torrolix.izneo.data.binding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageResId(androidx.databinding.ObservableInt ViewModelImageResId, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and the four handlers below follow
        // the same rule; a true result makes the base class schedule a rebind, while false drops
        // the change.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(fr.torrolix.izneo.data.binding.ObservableString ViewModelTitleText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitleText(fr.torrolix.izneo.data.binding.ObservableString ViewModelSubTitleText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(fr.torrolix.izneo.data.binding.ObservableString ViewModelDescriptionText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmText(fr.torrolix.izneo.data.binding.ObservableString ViewModelConfirmText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits and causes another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelImageResId = null;
        int viewModelImageResIdGet = 0;
        fr.torrolix.izneo.data.binding.ObservableString viewModelTitleText = null;
        java.lang.String viewModelTitleTextConvert = null;
        fr.torrolix.izneo.data.binding.ObservableString viewModelSubTitleText = null;
        java.lang.String viewModelSubTitleTextConvert = null;
        fr.torrolix.izneo.data.binding.ObservableString viewModelDescriptionText = null;
        java.lang.String viewModelDescriptionTextConvert = null;
        fr.torrolix.izneo.data.binding.ObservableString viewModelConfirmText = null;
        java.lang.String viewModelConfirmTextConvert = null;
        fr.torrolix.izneo.ui.dialog.ImageDialogFragment viewModel = mViewModel;

        // 0xbf is every bit except 0x40 (view), so all reads are skipped when only the view
        // variable is dirty.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: after titleText changes, dirtyFlags is 0x2. Since 0x2 & 0xa1 is 0, this
            // block and the setSrc call are skipped, while 0x2 & 0xa2 is non-zero, so only the
            // title is re-read and set.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageResId
                        viewModelImageResId = viewModel.imageResId;
                    }
                    // This runs even when viewModel is null and passes null, so the old field
                    // stops being observed; with no view model, the image id stays 0 and the texts
                    // stay null, and those defaults are what the views receive.
                    updateRegistration(0, viewModelImageResId);


                    if (viewModelImageResId != null) {
                        // read viewModel.imageResId.get()
                        viewModelImageResIdGet = viewModelImageResId.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read ObservableString.convertToString(viewModel.titleText)
                        viewModelTitleTextConvert = fr.torrolix.izneo.data.binding.ObservableString.convertToString(viewModelTitleText);
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitleText
                        viewModelSubTitleText = viewModel.subTitleText;
                    }
                    updateRegistration(2, viewModelSubTitleText);


                    if (viewModelSubTitleText != null) {
                        // read ObservableString.convertToString(viewModel.subTitleText)
                        viewModelSubTitleTextConvert = fr.torrolix.izneo.data.binding.ObservableString.convertToString(viewModelSubTitleText);
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.descriptionText;
                    }
                    updateRegistration(3, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read ObservableString.convertToString(viewModel.descriptionText)
                        viewModelDescriptionTextConvert = fr.torrolix.izneo.data.binding.ObservableString.convertToString(viewModelDescriptionText);
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmText
                        viewModelConfirmText = viewModel.confirmText;
                    }
                    updateRegistration(4, viewModelConfirmText);


                    if (viewModelConfirmText != null) {
                        // read ObservableString.convertToString(viewModel.confirmText)
                        viewModelConfirmTextConvert = fr.torrolix.izneo.data.binding.ObservableString.convertToString(viewModelConfirmText);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Neither listener object ever changes, so both are attached only on a full refresh
            // (bit 0x80) and not on each field change.
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, viewModelImageResIdGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleTextConvert);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubTitleTextConvert);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionTextConvert);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelConfirmTextConvert);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 for the close image, 2 for the
        // button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                fr.torrolix.izneo.ui.dialog.ImageDialogFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If no view model is set at click time, the click is dropped without error.
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                fr.torrolix.izneo.ui.dialog.ImageDialogFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageResId
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.subTitleText
        flag 3 (0x8L): viewModel.descriptionText
        flag 4 (0x10L): viewModel.confirmText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): view
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}

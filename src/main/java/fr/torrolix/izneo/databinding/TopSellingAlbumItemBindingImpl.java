/*
 * Concrete binding for the top-selling album row, filling a cover, a banner and three texts from
 * item and viewModel. The setters set dirty bits, and executeBindings reads those bits to decide
 * which views to rewrite. Everything derived from viewModel uses mask 0x7, while the series text
 * depends only on item and uses mask 0x5. Only setItem registers its value, as local field 0, so
 * an all-properties change on the item reaches onFieldChange and marks it dirty again.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class TopSellingAlbumItemBindingImpl extends TopSellingAlbumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is referenced by id and nothing is included, so both tables are null and
        // mapBindings fills the six slots without them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final fr.torrolix.izneo.widget.CoverImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public TopSellingAlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopSellingAlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, used to observe the item registered in setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fr.torrolix.izneo.widget.CoverImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the first rebind writes all five bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4: item, 10: viewModel
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) variable);
        }
        else if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.list.category.ListCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.AlbumParcelable Item) {
        // Registering before storing moves the listener from the previous item to this one;
        // passing null only drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.list.category.ListCategoryFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties notification counts; a change to a single property returns false and
     * leaves the row as it is.
     */
    private boolean onChangeItem(fr.torrolix.izneo.data.entity.model.AlbumParcelable Item, int fieldId) {
        // 0: change of all properties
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
            // Snapshot-and-clear under the lock, so bits set during this pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.data.entity.model.AlbumParcelable item = mItem;
        fr.torrolix.izneo.ui.list.category.ListCategoryFragment viewModel = mViewModel;
        int viewModelGetBanner = 0;
        java.lang.String viewModelGetItemPosition = null;
        java.lang.String viewModelGetAlbumPicture = null;
        java.lang.String viewModelGetAlbumSubtitle = null;
        java.lang.String itemId = null;
        java.lang.String itemSerie = null;

        // For example, after setViewModel alone dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the
        // picture, banner, position and subtitle are recomputed, but 0x2 & 0x5 is zero, so the
        // series text is left alone. After setItem, 0x1 passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    itemId = item.getId();
                }
                // Every viewModel call receives item even when it is null; only getAlbumPicture
                // takes the id, which stays null without an item.
                if (viewModel != null) {
                    // read viewModel.getAlbumSubtitle(item)
                    viewModelGetAlbumSubtitle = viewModel.getAlbumSubtitle(item);
                    // read viewModel.getItemPosition(item)
                    viewModelGetItemPosition = viewModel.getItemPosition(item);
                    // read viewModel.getBanner(item)
                    viewModelGetBanner = viewModel.getBanner(item);
                    // read viewModel.getAlbumPicture(item.id)
                    viewModelGetAlbumPicture = viewModel.getAlbumPicture(itemId);
                }

            // Nested inside the 0x7 block because 0x5 is a subset of 0x7.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.serie
                        itemSerie = item.getSerie();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The placeholder drawable is looked up from the cover view's context on every pass
            // that touches the image.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView1, viewModelGetAlbumPicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, viewModelGetBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetItemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetAlbumSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When item is null, the series text is bound as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSerie);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

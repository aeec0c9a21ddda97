/*
 * Implements the carousel card binding over seven tagged views: root, clickable frame, picture, a
 * text container, title, a View shown when the subtitle is empty, and subtitle. The bits are 0x1
 * for the item, 0x2 for the fragment and 0x4 for a full refresh. Text and visibility depend on the
 * item alone (mask 0x5). The picture needs both the item id and the fragment (mask 0x7). The click
 * listener is attached only on a full refresh. Clicks on the frame go to _internalCallbackOnClick,
 * which hands the current item to the fragment.
 */
package fr.torrolix.izneo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.BindingAdapters;
import fr.torrolix.izneo.data.entity.model.SliderItemSerializable;
import fr.torrolix.izneo.generated.callback.OnClickListener;
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment;

public class ShelfSliderItemBindingImpl extends ShelfSliderItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final View mboundView5;
    private final TextView mboundView6;
    private final View.OnClickListener mCallback3;

    public ShelfSliderItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots, one per tagged view, since no view is id-only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, ShelfSliderItemBindingImpl.sIncludes, ShelfSliderItemBindingImpl.sViewsWithIds));
    }

    private ShelfSliderItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (RelativeLayout)bindings[1]).setTag(null);
        (this.mboundView2 = (ImageView)bindings[2]).setTag(null);
        (this.mboundView3 = (LinearLayout)bindings[3]).setTag(null);
        (this.mboundView4 = (TextView)bindings[4]).setTag(null);
        (this.mboundView5 = (View)bindings[5]).setTag(null);
        (this.mboundView6 = (TextView)bindings[6]).setTag(null);
        this.setRootTag(root);
        // This binding is the listener with source id 1, so frame clicks arrive at
        // _internalCallbackOnClick.
        this.mCallback3 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit. It is the only bit that attaches the click listener, and
            // it covers both masks used below.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (fr.torrolix.izneo.BR.item == variableId) {
            this.setItem((SliderItemSerializable)variable);
        }
        else {
            if (fr.torrolix.izneo.BR.fragment != variableId) {
                return false;
            }
            this.setFragment((HomeCategoryFragment)variable);
        }
        return true;
    }

    @Override
    public void setItem(@Nullable final SliderItemSerializable item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable final HomeCategoryFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean itemSubtitleEmpty = false;
        boolean hasTitle = false;
        boolean itemTitleEmpty = false;
        String itemTitle = null;
        boolean hasSubtitle = false;
        String itemSubtitle = null;
        String coverUrl = null;
        final SliderItemSerializable item = this.mItem;
        final HomeCategoryFragment fragment = this.mFragment;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Text depends only on the item, so a fragment-only change (0x2) skips the text and
            // visibility work.
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemSubtitle = item.getSubtitle();
                }
                // TextUtils.isEmpty is true for null and for "". For example, title "Foo" with
                // subtitle null gives hasTitle true and hasSubtitle false.
                itemTitleEmpty = TextUtils.isEmpty(itemTitle);
                itemSubtitleEmpty = TextUtils.isEmpty(itemSubtitle);
                hasTitle = !itemTitleEmpty;
                hasSubtitle = !itemSubtitleEmpty;
                if ((dirtyFlags & 0x5L) != 0x0L) {
                    dirtyFlags |= (hasTitle ? 16 : 8);
                }
            }
            // The id is read even when only the fragment changed, because the URL needs both.
            String itemId = null;
            if (item != null) {
                itemId = item.getId();
            }
            if (fragment != null) {
                // Without a fragment the URL stays null and only the placeholder is shown.
                coverUrl = fragment.getSliderPicture(itemId);
            }
        }
        boolean hasTitleOrSubtitle = false;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The container is hidden only when both texts are empty. The "Foo" example above
            // leaves it visible.
            hasTitleOrSubtitle = (hasTitle || hasSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The same listener object is reused, so attaching it once per full refresh is enough.
            this.mboundView1.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView2, coverUrl, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.carousel_placeholder));
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.isVisible(this.mboundView3, hasTitleOrSubtitle);
            TextViewBindingAdapter.setText(this.mboundView4, itemTitle);
            BindingAdapters.isVisible(this.mboundView4, hasTitle);
            // This view is visible exactly when the subtitle is empty, the opposite of the
            // subtitle text view.
            BindingAdapters.isVisible(this.mboundView5, itemSubtitleEmpty);
            TextViewBindingAdapter.setText(this.mboundView6, itemSubtitle);
            BindingAdapters.isVisible(this.mboundView6, hasSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The item is read at click time, so a click reports whatever item is bound now, possibly
        // null.
        final SliderItemSerializable item = this.mItem;
        final HomeCategoryFragment fragment = this.mFragment;
        final boolean fragmentNonNull = fragment != null;
        // With no fragment the click is dropped.
        if (fragmentNonNull) {
            fragment.openSliderItemDetail(item);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because the constructor registered no observable slots.
        return false;
    }
}

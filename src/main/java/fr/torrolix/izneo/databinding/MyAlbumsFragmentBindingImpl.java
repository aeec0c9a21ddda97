/*
 * Keeps the album screen's views in step with the fragment's observable state. Setting the
 * fragment, or a change in one of the three observed fields (hasAlbums, isLoading,
 * recyclerConfiguration), sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the affected fields, re-registers
 * their listeners, and updates the content animator, the empty layout, the album list and the
 * filters button. A filters button click reaches _internalCallbackOnClick, which forwards it to
 * the fragment if one is set. The included loading layout's binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class MyAlbumsFragmentBindingImpl extends MyAlbumsFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight view slots; slot 2 (the content animator) includes the loading layout, and its binding
    // lands in slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
      new String[] {"loading"},
      new int[] {5},
      new int[] {R.layout.loading});
    // These two views are found by id into slots 6 and 7; the other slots are filled from views
    // the layout marks for binding.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.search, 6);
    sViewsWithIds.put(R.id.filter_container, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView filtersButton;
  @NonNull
  private final android.widget.ViewAnimator contentAnimator;
  @NonNull
  private final fr.torrolix.izneo.databinding.LoadingBinding loadingBinding;
  @NonNull
  private final android.widget.LinearLayout emptyLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener filtersClickListener;

  public MyAlbumsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MyAlbumsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields tracked, matching local ids 0 to 2 in onFieldChange and
    // updateRegistration.
    super(bindingComponent, root, 3
      , (org.apmem.tools.layouts.FlowLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.EditText) bindings[6]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the binding marker tag so the view's tag is free for other use.
    this.rootLayout.setTag(null);
    this.filtersButton = (android.widget.ImageView) bindings[1];
    this.filtersButton.setTag(null);
    this.contentAnimator = (android.widget.ViewAnimator) bindings[2];
    this.contentAnimator.setTag(null);
    this.loadingBinding = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[5];
    setContainedBinding(this.loadingBinding);
    this.emptyLayout = (android.widget.LinearLayout) bindings[4];
    this.emptyLayout.setTag(null);
    this.myAlbumsList.setTag(null);
    setRootTag(root);
    // listeners
    this.filtersClickListener = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
    // Ensures the first pass binds every view, even before a fragment is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x10 is part of every mask used in executeBindings, so all
        // views update, and it is the only bit that installs the click listener.
        mDirtyFlags = 0x10L;
    }
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked under the lock; the included loading binding can also report
        // pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the fragment variable is known; any other id returns false so the caller can tell it
    // was not applied.
    if (fr.torrolix.izneo.BR.fragment == variableId) {
      setFragment((fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x8 is inside masks 0x1b, 0x1a and 0x1c, so a new fragment re-reads all three observed
      // fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included loading binding observes with the same lifecycle owner as this one.
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the slots passed to updateRegistration: 0 hasAlbums, 1 isLoading, 2
    // recyclerConfiguration.
    switch (localFieldId) {
      case 0 :
        return onChangeFragmentHasAlbums((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeFragmentRecyclerConfiguration((fr.torrolix.izneo.binding.field.RecyclerConfiguration) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFragmentHasAlbums(androidx.databinding.ObservableBoolean Fragment_hasAlbums, int fieldId) {
    // Only a whole-value change (BR._all) marks the field dirty; any other field id returns false
    // and triggers no rebind.
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean Fragment_isLoading, int fieldId) {
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragmentRecyclerConfiguration(fr.torrolix.izneo.binding.field.RecyclerConfiguration Fragment_recyclerConfiguration, int fieldId) {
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
    // Taking and clearing under the lock means a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment fragment = mFragment;
    androidx.databinding.ObservableBoolean fragmentIsLoading = null;
    fr.torrolix.izneo.binding.field.RecyclerConfiguration fragmentRecyclerConfiguration = null;
    boolean notFragmentHasAlbums = false;
    boolean fragmentIsLoadingGet = false;
    int contentAnimatorDisplayedChild = 0;
    boolean notFragmentIsLoading = false;

    // 0x1f covers the five input bits: the three fields, the fragment and full invalidation.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x1bL) != 0) {
        // read fragment.hasAlbums
        androidx.databinding.ObservableBoolean fragmentHasAlbums = fragment != null ? fragment.getHasAlbums() : null;
        // Re-registering moves the listener to the current observable; when the fragment is
        // replaced, the old one stops triggering rebinds.
        updateRegistration(0, fragmentHasAlbums);
        // read !fragment.hasAlbums
        notFragmentHasAlbums = !(fragmentHasAlbums != null ? fragmentHasAlbums.get() : false);
        if (notFragmentHasAlbums) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read fragment.isLoading
        fragmentIsLoading = fragment != null ? fragment.isLoading() : null;
        updateRegistration(1, fragmentIsLoading);
        // A missing value counts as not loading, so the animator shows child 0.
        fragmentIsLoadingGet = fragmentIsLoading != null ? fragmentIsLoading.get() : false;
        if (fragmentIsLoadingGet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
        contentAnimatorDisplayedChild = fragmentIsLoadingGet ? 1 : 0;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        // read fragment.recyclerConfiguration
        fragmentRecyclerConfiguration = fragment != null ? fragment.getRecyclerConfiguration() : null;
        updateRegistration(2, fragmentRecyclerConfiguration);
      }
    }
    // Example: only hasAlbums changed to false (flags 0x1). Mask 0x1a does not match, so isLoading
    // was not read above; this block reads it anyway, so if nothing is loading the empty layout
    // becomes visible.
    if ((dirtyFlags & 0x100L) != 0) {
        // read fragment.isLoading, needed only when there are no albums
        androidx.databinding.ObservableBoolean fragmentIsLoading1 = fragment != null ? fragment.isLoading() : fragmentIsLoading;
        updateRegistration(1, fragmentIsLoading1);
        if (fragmentIsLoading1 != null) {
            fragmentIsLoadingGet = fragmentIsLoading1.get();
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (fragmentIsLoadingGet) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // read !fragment.isLoading
        notFragmentIsLoading = !fragmentIsLoadingGet;
    }
    // the empty layout shows only when there are no albums and nothing is loading
    boolean emptyLayoutVisible = ((dirtyFlags & 0x1bL) != 0 && notFragmentHasAlbums) ? notFragmentIsLoading : false;

    // The listener object never changes, so it is attached only on full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
        this.filtersButton.setOnClickListener(this.filtersClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.contentAnimator.setDisplayedChild(contentAnimatorDisplayedChild);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.emptyLayout, emptyLayoutVisible);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The configuration is null whenever the fragment is null.
        fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.myAlbumsList, fragmentRecyclerConfiguration);
    }
    // Runs the included loading binding's pending updates in the same pass.
    executeBindingsOn(loadingBinding);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // fragment
    fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    fragmentJavaLangObjectNull = (fragment) != (null);
    // Clicks arriving while no fragment is set are dropped.
    if (fragmentJavaLangObjectNull) {
        fragment.onFiltersClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

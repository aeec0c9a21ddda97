/*
 * Builds the filter dialog binding from a view tree that includes a loading layout, and keeps that
 * nested binding in step with this one. Invalidation, pending checks, lifecycle owner changes and
 * binding passes are each forwarded to loadingView, and a change it reports marks this binding
 * dirty. Its own pass has no expressions, so it only clears the flags and runs the nested pass.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class FilterLayoutBindingImpl extends FilterLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all: 0 is the root, 1 the included loading layout, and 2 to 5 the views mapped
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under view 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"loading_layout"},
        new int[] {1},
        new int[] {R.layout.loading_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dismiss_button_library, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.button_dismiss, 4);
    sViewsWithIds.put(R.id.button_apply, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for observing loadingView. The slots are cast in the
    // order the base constructor expects, so apply comes from slot 5 and dismiss from slot 4.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (android.widget.ImageButton) bindings[2]
      , (fr.torrolix.izneo.databinding.LoadingLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    // Links the nested binding to this one so that it is handled as part of this binding's tree.
    setContainedBinding(this.loadingView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set; the pass below ignores which bits are set and clears them all.
        mDirtyFlags = 0x2L;
    }
    // Invalidating this binding also invalidates the nested one, so both rebind together.
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding also counts as pending here.
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Any LiveData expressions in the included layout then observe against the same owner as this
    // binding.
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is loadingView, registered through the count of 1 passed to the base
        // constructor.
        return onChangeLoadingView((fr.torrolix.izneo.databinding.LoadingLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingView(fr.torrolix.izneo.databinding.LoadingLayoutBinding LoadingView, int fieldId) {
    // A whole-object change in loadingView sets 0x1, and returning true makes the base class
    // request a rebind.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work right away, as part of this pass.
    executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

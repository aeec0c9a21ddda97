/*
 * Wires see_all_fragment_layout to its binding: it locates the toolbar and RecyclerView by id and
 * the included loading layout by slot, then leaves all binding work to that included binding. It
 * declares no variables, so its own dirty bits only tell whether work is pending; executeBindings
 * clears them and runs the loading binding.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class SeeAllFragmentLayoutBindingImpl extends SeeAllFragmentLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root ConstraintLayout, whose include of loading_layout lands in slot 1;
    // slots 2 and 3 come from the id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"loading_layout"},
        new int[] {1},
        new int[] {R.layout.loading_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rlv, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SeeAllFragmentLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SeeAllFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: slot 0 is the included loading binding, matching onFieldChange.
    super(bindingComponent, root, 1
      , (fr.torrolix.izneo.databinding.LoadingLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    setContainedBinding(this.loadingView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, and the included binding is invalidated with it.
        mDirtyFlags = 0x2L;
    }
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
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so nothing is stored whatever id is passed.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView((fr.torrolix.izneo.databinding.LoadingLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingView(fr.torrolix.izneo.databinding.LoadingLayoutBinding LoadingView, int fieldId) {
    // 0 means any property changed
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          // Bit 0x1 only flags pending work; executeBindings ignores single bits and always runs
          // the loading binding.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view of its own has a bound value, so clearing the bits and delegating is the whole
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

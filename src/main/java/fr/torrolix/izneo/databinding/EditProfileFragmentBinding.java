/*
 * Declares the views and the single fragment variable of the edit_profile_fragment layout, and
 * offers static entry points that either inflate the layout or attach to a root that is already
 * inflated. Every entry point ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * so the object returned is the concrete binding created for that layout. The fragment is supplied
 * afterwards through setFragment.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment;

/**
 * Binding for edit_profile_fragment. tvUserEmail shows the e-mail; the rows call the fragment.
 */
public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  /**
   * Found by id and not bound to any expression, so nothing in the binding ever writes its text.
   */
  @NonNull
  public final TextView tvUserEmail;

  /**
   * Read by the click callbacks and by the birth date expression; until setFragment is called it
   * is null and clicks do nothing.
   */
  @Bindable
  protected EditProfileFragment mFragment;

  /**
   * Each field is final and set once here; the subclass passes in the view it mapped.
   */
  protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUserEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserEmail = tvUserEmail;
  }

  public abstract void setFragment(@Nullable EditProfileFragment fragment);

  @Nullable
  public EditProfileFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; as with LayoutInflater, attachToRoot true adds the new tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root is inflated detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<EditProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_profile_fragment, null, false, component);
  }

  public static EditProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an edit_profile_fragment tree.
    return (EditProfileFragmentBinding)bind(component, view, R.layout.edit_profile_fragment);
  }
}

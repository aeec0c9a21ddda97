/*
 * Declares the two buttons of fragment_delete_user, and the static factories that inflate that
 * layout or attach to a root that is already inflated. There are no layout variables, so the
 * binding provides view references only and wires nothing to the buttons.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binding for fragment_delete_user. DeleteUserFragment inflates the layout itself and finds these
 * views by id.
 */
public abstract class FragmentDeleteUserBinding extends ViewDataBinding {
  /**
   * Comes from the id lookup; the binding attaches no click handling to it.
   */
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonDeleteUser;

  /**
   * Both views are final and assigned once, from the subclass's mapped slots.
   */
  protected FragmentDeleteUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonBack, Button buttonDeleteUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonDeleteUser = buttonDeleteUser;
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteUserBinding>inflateInternal(inflater, R.layout.fragment_delete_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached.
    return ViewDataBinding.<FragmentDeleteUserBinding>inflateInternal(inflater, R.layout.fragment_delete_user, null, false, component);
  }

  public static FragmentDeleteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_delete_user tree.
    return (FragmentDeleteUserBinding)bind(component, view, R.layout.fragment_delete_user);
  }
}

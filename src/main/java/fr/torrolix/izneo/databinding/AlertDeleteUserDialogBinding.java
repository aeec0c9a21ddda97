/*
 * Declares a typed handle to the three id-bearing views of alert_delete_user_dialog and the static
 * ways to obtain one. The inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a view that already exists. Each short overload adds DataBindingUtil's default
 * component and forwards to a longer one, which passes the layout id to ViewDataBinding.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binding for alert_delete_user_dialog. DeleteUserFragment sets the layout on a Dialog and finds these
 * views by id.
 */
public abstract class AlertDeleteUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAnnuler;

  @NonNull
  public final Button buttonDeleteuser;

  @NonNull
  public final EditText etSupprimerWord;

  /**
   * The views arrive already cast by the subclass from its bindings array; _localFieldCount is how
   * many observables the subclass watches, 0 for this layout.
   */
  protected AlertDeleteUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAnnuler, Button buttonDeleteuser, EditText etSupprimerWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAnnuler = buttonAnnuler;
    this.buttonDeleteuser = buttonDeleteuser;
    this.etSupprimerWord = etSupprimerWord;
  }

  @NonNull
  public static AlertDeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is not added to root, which then only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<AlertDeleteUserDialogBinding>inflateInternal(inflater, R.layout.alert_delete_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDeleteUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<AlertDeleteUserDialogBinding>inflateInternal(inflater, R.layout.alert_delete_user_dialog, null, false, component);
  }

  public static AlertDeleteUserDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout; the component defaults to DataBindingUtil's.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDeleteUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is given this layout's id, and its result is cast to this type.
    return (AlertDeleteUserDialogBinding)bind(component, view, R.layout.alert_delete_user_dialog);
  }
}

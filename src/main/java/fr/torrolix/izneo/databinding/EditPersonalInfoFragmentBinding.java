/*
 * Exposes the personal-info screen's six id-bearing views and a fragment variable for the layout's
 * click expressions. The subclass implements setFragment to store the fragment and schedule a
 * rebind, and getFragment returns the stored value. The inflate overloads build a tree from
 * edit_personal_info_fragment and the bind overloads wrap an existing one, each short form adding
 * DataBindingUtil's default component before forwarding.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment;

/**
 * Binding for edit_personal_info_fragment: avatar, login, birth date and their controls.
 */
public abstract class EditPersonalInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModifier;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etPseudo;

  @NonNull
  public final ImageView myAccountAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textError;

  /**
   * Written by the subclass in setFragment; its click callbacks read it when a click happens, not
   * when the binding is built.
   */
  @Bindable
  protected EditPersonalInfoFragment mFragment;

  /**
   * The subclass passes 0 as _localFieldCount, as it watches no observables, and supplies each
   * view already cast from its own slot.
   */
  protected EditPersonalInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnModifier, EditText etBirthdate, EditText etPseudo, ImageView myAccountAvatar, ProgressBar progressBar, TextView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifier = btnModifier;
    this.etBirthdate = etBirthdate;
    this.etPseudo = etPseudo;
    this.myAccountAvatar = myAccountAvatar;
    this.progressBar = progressBar;
    this.textError = textError;
  }

  /**
   * Implementations must store the fragment and request a rebind.
   */
  public abstract void setFragment(@Nullable EditPersonalInfoFragment fragment);

  @Nullable
  public EditPersonalInfoFragment getFragment() {
    // Null until setFragment stores a fragment, or after it stores null.
    return mFragment;
  }

  @NonNull
  public static EditPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<EditPersonalInfoFragmentBinding>inflateInternal(inflater, R.layout.edit_personal_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPersonalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment.
    return ViewDataBinding.<EditPersonalInfoFragmentBinding>inflateInternal(inflater, R.layout.edit_personal_info_fragment, null, false, component);
  }

  public static EditPersonalInfoFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPersonalInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is given this layout's id and its result is cast to this type.
    return (EditPersonalInfoFragmentBinding)bind(component, view, R.layout.edit_personal_info_fragment);
  }
}

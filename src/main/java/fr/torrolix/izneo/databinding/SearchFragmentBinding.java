/*
 * Declares the typed handle for the search_fragment layout: one final field per view with an id,
 * the included subscription-switch binding, and the bindable SearchFragment that the layout's
 * expressions read. Callers get an instance from inflate or bind, then hand it a fragment with
 * setFragment, whose body lives in SearchFragmentBindingImpl. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout, using the default binding component
 * unless one is passed.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.search.SearchFragment;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton authors;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView downloadsButton;

  @NonNull
  public final AppCompatRadioButton genres;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircleImageView myAccountAvatar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchLoading;

  @NonNull
  public final AppCompatRadioButton series;

  /**
   * A binding of the included switch_subscription layout rather than a raw view; the Impl forwards
   * lifecycle owner, invalidation and pending-binding checks to it.
   */
  @NonNull
  public final SwitchSubscriptionBinding subscription;

  @NonNull
  public final ViewAnimator switcher;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Changed only through setFragment; null is allowed, and then the bound expressions fall back to
   * defaults and the click handlers do nothing.
   */
  @Bindable
  protected SearchFragment mFragment;

  /**
   * Receives views the subclass has already located; the parameter order must match the casts in
   * SearchFragmentBindingImpl, since a swap between same-typed views such as textView28 and
   * textView29 would silently bind the wrong one.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton authors, ImageView close, ImageView downloadsButton,
      AppCompatRadioButton genres, RecyclerView list, CircleImageView myAccountAvatar,
      RadioGroup radioGroup, EditText searchBar, ImageView searchLoading, AppCompatRadioButton series,
      SwitchSubscriptionBinding subscription, ViewAnimator switcher, TextView textView28,
      TextView textView29) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authors = authors;
    this.close = close;
    this.downloadsButton = downloadsButton;
    this.genres = genres;
    this.list = list;
    this.myAccountAvatar = myAccountAvatar;
    this.radioGroup = radioGroup;
    this.searchBar = searchBar;
    this.searchLoading = searchLoading;
    this.series = series;
    this.subscription = subscription;
    this.switcher = switcher;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  /**
   * The Impl also marks the fragment dirty and schedules a rebind; the value reaches the views
   * only at the next executeBindings.
   */
  public abstract void setFragment(@Nullable SearchFragment fragment);

  @Nullable
  public SearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the caller adds the root
    // view.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_fragment layout, since the result is cast to this
    // binding type.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}

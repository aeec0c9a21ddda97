/*
 * Declares the binding type for the wishlist screen layout and exposes each identified view as a
 * public final non-null field. These include toolbar containers and icons, an avatar, a
 * RecyclerView, a loading image, and ConstraintLayouts with a catalogue button. The protected
 * constructor receives views a subclass has already found and only stores them. The static inflate
 * and bind overloads resolve R.layout.wishlist_fragment and use DataBindingUtil's default
 * component when none is given. No bindable variables are declared, so views are reached only
 * through these fields.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.torrolix.izneo.R;

public abstract class WishlistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button catalogueButton;

  @NonNull
  public final ConstraintLayout constrNoConnect;

  @NonNull
  public final ConstraintLayout constrNullItems;

  @NonNull
  public final ConstraintLayout constrWishlistMenu;

  @NonNull
  public final ConstraintLayout constrWishlistToolbar;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CircleImageView myAvatarWishlist;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView textConnecter;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView toolbarMenu;

  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView wishlistList;

  @NonNull
  public final ImageView wishlistLoading;

  @NonNull
  public final ImageView wishlistSearch;

  @NonNull
  public final TextView wishlistTitle;

  /**
   * The arguments follow the field order. Many share a type (nine ImageView, six TextView), so a
   * subclass that swapped two of them would still compile but would store the wrong views.
   */
  protected WishlistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button catalogueButton, ConstraintLayout constrNoConnect, ConstraintLayout constrNullItems,
      ConstraintLayout constrWishlistMenu, ConstraintLayout constrWishlistToolbar,
      ImageView imageView10, ImageView imageView11, ImageView imageView7, ImageView imageView9,
      CircleImageView myAvatarWishlist, ImageView notificationIcon, TextView textConnecter,
      TextView textView2, TextView textView4, TextView textView5, TextView textView9,
      ImageView toolbarMenu, View view, RecyclerView wishlistList, ImageView wishlistLoading,
      ImageView wishlistSearch, TextView wishlistTitle) {
    // _localFieldCount is the number of observable slots a subclass watches; this class registers
    // none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogueButton = catalogueButton;
    this.constrNoConnect = constrNoConnect;
    this.constrNullItems = constrNullItems;
    this.constrWishlistMenu = constrWishlistMenu;
    this.constrWishlistToolbar = constrWishlistToolbar;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.myAvatarWishlist = myAvatarWishlist;
    this.notificationIcon = notificationIcon;
    this.textConnecter = textConnecter;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.toolbarMenu = toolbarMenu;
    this.view = view;
    this.wishlistList = wishlistList;
    this.wishlistLoading = wishlistLoading;
    this.wishlistSearch = wishlistSearch;
    this.wishlistTitle = wishlistTitle;
  }

  @NonNull
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that pass none get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to WishlistFragmentBinding, so the inflated layout must be
    // wishlist_fragment.
    return ViewDataBinding.<WishlistFragmentBinding>inflateInternal(inflater, R.layout.wishlist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container.
    return ViewDataBinding.<WishlistFragmentBinding>inflateInternal(inflater, R.layout.wishlist_fragment, null, false, component);
  }

  public static WishlistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishlistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a wishlist_fragment layout.
    return (WishlistFragmentBinding)bind(component, view, R.layout.wishlist_fragment);
  }
}

/*
 * Declares the binding for the shelves_selector_item layout. It exposes the shelf image, the
 * selector image and the caption as public fields, so the code that builds a row sets them
 * directly. It declares no layout variable and no setter, so nothing here drives the views through
 * rebinds. The static inflate and bind overloads end in ViewDataBinding with
 * R.layout.shelves_selector_item. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ShelvesSelectorItemBinding extends ViewDataBinding {
  /**
   * Found under R.id.iv_shelf_image. Never null once the subclass constructor has run.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivShelfImage;

  /**
   * Found under R.id.iv_shelf_selector, kept apart from the shelf image so the two can be changed
   * independently.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivShelfSelector;

  @NonNull
  public final android.widget.TextView tvShelfCaption;

  /**
   * The views come in already located by the subclass. _localFieldCount is the number of
   * observables it may watch.
   */
  protected ShelvesSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivShelfImage, androidx.appcompat.widget.AppCompatImageView ivShelfSelector, android.widget.TextView tvShelfCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShelfImage = ivShelfImage;
    this.ivShelfSelector = ivShelfSelector;
    this.tvShelfCaption = tvShelfCaption;
  }

  /**
   * The root, when given, supplies layout params. attachToRoot decides whether the row is added to
   * it right away.
   */
  @NonNull
  public static ShelvesSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelvesSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelvesSelectorItemBinding>inflateInternal(inflater, R.layout.shelves_selector_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, leaving the view detached.
   */
  @NonNull
  public static ShelvesSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelvesSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShelvesSelectorItemBinding>inflateInternal(inflater, R.layout.shelves_selector_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from shelves_selector_item.
   */
  public static ShelvesSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelvesSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShelvesSelectorItemBinding)bind(component, view, R.layout.shelves_selector_item);
  }
}

/*
 * Gives typed access to the eight views of library_layout: a chip group, three material buttons, a
 * RecyclerView, a progress bar, an image and a text. Subclasses find the views and pass them to
 * the protected constructor, which stores each in a public final field. The static inflate and
 * bind methods all end in ViewDataBinding, which creates the binding for library_layout.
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

public abstract class LibraryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final android.widget.ImageView emptyLibraryImage;

  @NonNull
  public final android.widget.TextView emptyLibraryText;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvLibrary;

  @NonNull
  public final com.google.android.material.button.MaterialButton seriesButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton sortButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton tomesButton;

  /**
   * Called only by subclasses once mapBindings has filled their slot arrays. Each field is
   * assigned exactly once, in parameter order. Both shown subclasses pass 0 for the local field
   * count, because the layout observes nothing.
   */
  protected LibraryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.chip.ChipGroup chipGroup, android.widget.ImageView emptyLibraryImage, android.widget.TextView emptyLibraryText, android.widget.ProgressBar loadingView, androidx.recyclerview.widget.RecyclerView rlvLibrary, com.google.android.material.button.MaterialButton seriesButton, com.google.android.material.button.MaterialButton sortButton, com.google.android.material.button.MaterialButton tomesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.emptyLibraryImage = emptyLibraryImage;
    this.emptyLibraryText = emptyLibraryText;
    this.loadingView = loadingView;
    this.rlvLibrary = rlvLibrary;
    this.seriesButton = seriesButton;
    this.sortButton = sortButton;
    this.tomesButton = tomesButton;
  }

  @NonNull
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with library_layout. If attachToRoot is true, the layout is
    // added to root.
    return ViewDataBinding.<LibraryLayoutBinding>inflateInternal(inflater, R.layout.library_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns the inflated view without a parent.
    return ViewDataBinding.<LibraryLayoutBinding>inflateInternal(inflater, R.layout.library_layout, null, false, component);
  }

  public static LibraryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from library_layout, because the result is cast to this type.
    return (LibraryLayoutBinding)bind(component, view, R.layout.library_layout);
  }
}

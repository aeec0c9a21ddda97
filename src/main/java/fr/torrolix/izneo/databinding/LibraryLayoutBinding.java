package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import fr.torrolix.izneo.R;

/**
 * Binding for library_layout, the library block of the library list. It declares no variables.
 */
public abstract class LibraryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView emptyLibraryImage;

  @NonNull
  public final TextView emptyLibraryText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rlvLibrary;

  @NonNull
  public final MaterialButton seriesButton;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final MaterialButton tomesButton;

  protected LibraryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup, ImageView emptyLibraryImage, TextView emptyLibraryText, ProgressBar loadingView, RecyclerView rlvLibrary, MaterialButton seriesButton, MaterialButton sortButton, MaterialButton tomesButton) {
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
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibraryLayoutBinding>inflateInternal(inflater, R.layout.library_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibraryLayoutBinding>inflateInternal(inflater, R.layout.library_layout, null, false, component);
  }

  @NonNull
  public static LibraryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated library_layout.
    return (LibraryLayoutBinding)bind(component, view, R.layout.library_layout);
  }
}

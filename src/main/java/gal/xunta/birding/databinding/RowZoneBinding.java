/*
 * Binds one zone row: final fields give the layout's image and progress views, and mItem holds the
 * zone the row shows, which a subclass fills through setItem. The static inflate methods inflate
 * row_zone with the default or a given binding component and return its binding, and bind wraps a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.domain.Zone;

/**
 * Binding for the row_zone layout; exposes the image and progress views by id and holds the zone
 * item the row displays.
 */
public abstract class RowZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBar loading;

  /**
   * Bindable, so a change raised under the item's binding id reaches this binding's observers;
   * getItem only reads it, and only setItem in a subclass writes it.
   */
  @Bindable
  protected Zone mItem;

  protected RowZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.loading = loading;
  }

  /**
   * The subclass stores the zone, marks it dirty and asks for a rebind.
   */
  public abstract void setItem(@Nullable Zone item);

  @Nullable
  public Zone getItem() {
    return mItem;
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowZoneBinding>inflateInternal(inflater, R.layout.row_zone, root, attachToRoot, component);
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<RowZoneBinding>inflateInternal(inflater, R.layout.row_zone, null, false, component);
  }

  @NonNull
  public static RowZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_zone layout, or the cast fails.
    return (RowZoneBinding)bind(component, view, R.layout.row_zone);
  }
}

/*
 * Abstract binding for the fragment_zone_detail layout. It exposes the layout's three
 * RecyclerViews, its NestedScrollView and the tvBirdBody TextView as final fields, and holds the
 * bindable ZoneDetailViewModel that the concrete subclass sets. Its static inflate and bind
 * methods either inflate that layout or attach to a view already inflated from it, and return the
 * binding.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.birding.ui.zone.ZoneDetailViewModel;

public abstract class FragmentZoneDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBirdBody;

  /**
   * Written only by the subclass's setVm; getVm returns whatever was last set, which may be null.
   */
  @Bindable
  protected ZoneDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views arrive
   * already found in the layout.
   */
  protected FragmentZoneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEntries, RecyclerView rvImages, RecyclerView rvRoutes,
      NestedScrollView scrollView, TextView tvBirdBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEntries = rvEntries;
    this.rvImages = rvImages;
    this.rvRoutes = rvRoutes;
    this.scrollView = scrollView;
    this.tvBirdBody = tvBirdBody;
  }

  public abstract void setVm(@Nullable ZoneDetailViewModel vm);

  @Nullable
  public ZoneDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that need no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zone_detail into the given parent, attaching it only when attachToRoot is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<FragmentZoneDetailBinding>inflateInternal(inflater, gal.xunta.birding.R.layout.fragment_zone_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the parent's layout parameters are not applied to the
    // inflated root.
    return ViewDataBinding.<FragmentZoneDetailBinding>inflateInternal(inflater, gal.xunta.birding.R.layout.fragment_zone_detail, null, false, component);
  }

  public static FragmentZoneDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoneDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_zone_detail, since the layout id passed here decides which
    // binding is built.
    return (FragmentZoneDetailBinding)bind(component, view, gal.xunta.birding.R.layout.fragment_zone_detail);
  }
}

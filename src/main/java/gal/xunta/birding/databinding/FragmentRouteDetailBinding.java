/*
 * Declares the typed view fields and the vm variable for fragment_route_detail, while
 * FragmentRouteDetailBindingImpl implements setVm and evaluates the expressions. Every static
 * factory funnels into ViewDataBinding.inflateInternal or bind with this one layout id, so a
 * binding returned here always belongs to that layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.birding.R;
import gal.xunta.birding.ui.routes.detail.RouteDetailViewModel;

/**
 * Binding for the route detail layout: the images list and the HTML body the fragment fills,
 * plus the vm the route's data is read from.
 */
public abstract class FragmentRouteDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvRouteBody;

  @Bindable
  protected RouteDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass resolves
   * the two views and passes them up.
   */
  protected FragmentRouteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImages, TextView tvRouteBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImages = rvImages;
    this.tvRouteBody = tvRouteBody;
  }

  /**
   * Implemented in the subclass, which stores the vm in mVm, raises its vm flag and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable RouteDetailViewModel vm);

  /**
   * Returns the last vm set, or null before any setVm call.
   */
  @Nullable
  public RouteDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteDetailBinding>inflateInternal(inflater, R.layout.fragment_route_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteDetailBinding>inflateInternal(inflater, R.layout.fragment_route_detail, null, false, component);
  }

  public static FragmentRouteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from fragment_route_detail.
    return (FragmentRouteDetailBinding)bind(component, view, R.layout.fragment_route_detail);
  }
}

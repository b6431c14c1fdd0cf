/*
 * Declares the vm variable for fragment_route_map and the static factories that inflate or bind
 * that layout through ViewDataBinding. Every factory passes the same layout id, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 * FragmentRouteMapBindingImpl supplies setVm.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.ui.routes.detail.map.RouteMapViewModel;

/**
 * Binding for the route map layout. The map itself lives in a child fragment found by id, so the
 * binding exposes no view fields, only the vm.
 */
public abstract class FragmentRouteMapBinding extends ViewDataBinding {
    @Bindable
    protected RouteMapViewModel mVm;

    /**
     * Only the observable slot count is passed up; no view references are handed to this class.
     */
    protected FragmentRouteMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented in the subclass, where it only stores the vm.
     */
    public abstract void setVm(@Nullable RouteMapViewModel vm);

    /**
     * Null until setVm has been called.
     */
    @Nullable
    public RouteMapViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only place where inflation happens for the root and attach variants; the shorter
        // overload just fills in the default component.
        return ViewDataBinding.<FragmentRouteMapBinding>inflateInternal(inflater, R.layout.fragment_route_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with no parent and no attaching, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<FragmentRouteMapBinding>inflateInternal(inflater, R.layout.fragment_route_map, null, false, component);
    }

    /**
     * The view must be the root of a fragment_route_map layout, otherwise the cast fails.
     */
    public static FragmentRouteMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRouteMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRouteMapBinding)bind(component, view, R.layout.fragment_route_map);
    }
}

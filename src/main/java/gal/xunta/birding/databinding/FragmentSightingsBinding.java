/*
 * Base binding for the sightings layout: it holds the RecyclerView and the SightingsViewModel
 * variable, and provides static inflate and bind factories. Each factory resolves through
 * ViewDataBinding with R.layout.fragment_sightings and returns the concrete subclass chosen for
 * that layout, which also implements setVm. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import gal.xunta.birding.ui.sightings.SightingsViewModel;

public abstract class FragmentSightingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSightings;

    @Bindable
    protected SightingsViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; rvSightings is the
     * view the subclass took from its mapped array.
     */
    protected FragmentSightingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvSightings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSightings = rvSightings;
    }

    public abstract void setVm(@Nullable SightingsViewModel Vm);

    @Nullable
    public SightingsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSightingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSightingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot true is not meaningful; root also supplies layout params
        // when not attaching.
        return ViewDataBinding.<FragmentSightingsBinding>inflateInternal(inflater, R.layout.fragment_sightings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSightingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSightingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<FragmentSightingsBinding>inflateInternal(inflater, R.layout.fragment_sightings, null, false, component);
    }

    public static FragmentSightingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentSightingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that is already inflated from fragment_sightings, rather than inflating
        // a new one.
        return (FragmentSightingsBinding)bind(component, view, R.layout.fragment_sightings);
    }
}

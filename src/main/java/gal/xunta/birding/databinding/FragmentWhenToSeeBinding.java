/*
 * Typed handle for the fragment_when_to_see layout, exposing two RecyclerViews, monthSelector and
 * rvZones, plus a bindable WhenToSeeViewModel held in mVm. Each static inflate and bind overload
 * that takes no component passes the default DataBindingComponent to its deprecated counterpart.
 * That counterpart calls the base-class inflateInternal or bind with this layout id and casts the
 * result. Subclasses supply setVm and decide how the model reaches the views.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import gal.xunta.birding.R;

/**
 * Binding class for the fragment_when_to_see layout.
 */
public abstract class FragmentWhenToSeeBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView monthSelector;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvZones;
    // variables
    @Bindable
    protected gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel mVm;

    protected FragmentWhenToSeeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView monthSelector
        , androidx.recyclerview.widget.RecyclerView rvZones
        ) {
        // localFieldCount tells the base class how many observable slots the subclass will track.
        // The views arrive already located by the subclass.
        super(bindingComponent, root, localFieldCount);
        this.monthSelector = monthSelector;
        this.rvZones = rvZones;
    }
    /** Get the view model.
      * @return the view model associated with this binding, that is, {@link #setVm setVm} or null.
      */
    public gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel getVm() {
        // Returns null until setVm has been called.
        return mVm;
    }

    /** Set the view model.
      * @param Vm the view model to be used in this binding.
      */
    public abstract void setVm(@Nullable gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel Vm);

    @NonNull
    public static FragmentWhenToSeeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWhenToSeeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the inflated layout resolves to a binding of this type.
        return (FragmentWhenToSeeBinding)inflateInternal(inflater, R.layout.fragment_when_to_see, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhenToSeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWhenToSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the new root stays detached and gets no parent
        // layout params.
        return (FragmentWhenToSeeBinding)inflateInternal(inflater, R.layout.fragment_when_to_see, null, false, bindingComponent);
    }

    public static FragmentWhenToSeeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhenToSeeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, so that view must come from fragment_when_to_see.
        return (FragmentWhenToSeeBinding)bind(bindingComponent, view, R.layout.fragment_when_to_see);
    }
}

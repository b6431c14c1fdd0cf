/*
 * Base binding type for the about layout, holding the version label and the AboutViewModel
 * variable. setVm is left to the subclass, which stores the value in mVm and schedules a rebind,
 * while getVm just returns mVm. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones. Those build the binding from R.layout.fragment_about.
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

import gal.xunta.birding.R;
import gal.xunta.birding.ui.about.AboutViewModel;

/**
 * Base for the about layout: the version label and the bindable vm.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

    /**
     * Its text comes from the vm's version LiveData during the subclass's binding pass.
     */
    @NonNull
    public final TextView tvVersionApp;

    @Bindable
    protected AboutViewModel mVm;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVersionApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersionApp = tvVersionApp;
    }

    /**
     * FragmentAboutBindingImpl's version also raises BR.vm and requests a rebind.
     */
    public abstract void setVm(@Nullable AboutViewModel Vm);

    @Nullable
    public AboutViewModel getVm() {
        // Null until setVm has been called with a view model.
        return mVm;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters apply.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view; the cast narrows it to this type.
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}

/*
 * Base binding type for the image layout, with no view fields and only the ImageViewModel
 * variable. setVm is left to the subclass, which stores the value in mVm, and getVm returns it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. Those create the binding from R.layout.fragment_image.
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
import gal.xunta.birding.ui.image.ImageViewModel;

/**
 * Base for the image layout. It exposes no view fields, only the bindable vm.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm, then read once per binding pass and again at click time.
     */
    @Bindable
    protected ImageViewModel mVm;

    /**
     * Takes only the local field count, as there are no view fields to fill.
     */
    protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value, raises BR.vm and requests a rebind.
     */
    public abstract void setVm(@Nullable ImageViewModel Vm);

    @Nullable
    public ImageViewModel getVm() {
        // Null until setVm is called.
        return mVm;
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true.
        return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters apply.
        return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
    }

    public static FragmentImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view; the cast narrows it to this type.
        return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
    }
}

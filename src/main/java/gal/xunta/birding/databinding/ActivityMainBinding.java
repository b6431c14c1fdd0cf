/*
 * Abstract binding for the activity_main layout that holds its typed view references and the vm
 * property. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_main, passing DataBindingUtil.getDefaultComponent() when no component is
 * given. The view fields are final and assigned once in the constructor, while setVm is left to
 * the concrete subclass.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.arqmob.views.AmToolbar;
import gal.xunta.birding.R;
import gal.xunta.birding.ui.MainViewModel;

/**
 * Base for the main activity layout: toolbar, bottom navigation, error view, the frame that holds
 * the navigation host, its two hidden reference views and the loading message, plus the vm.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final AmToolbar actionBar;
    @NonNull
    public final BottomNavigationView appNavigation;
    @NonNull
    public final AmErrorView errorView;
    /**
     * Shares its parent with mainContainerExtended and mainContainerNormal, whose layout params it
     * takes over.
     */
    @NonNull
    public final FrameLayout flMainContainer;
    @NonNull
    public final View mainContainerExtended;
    @NonNull
    public final View mainContainerNormal;
    @NonNull
    public final TextView tvLoadingMessage;

    @Bindable
    protected MainViewModel mVm;

    /**
     * The view arguments are stored as given; _localFieldCount goes unchanged to ViewDataBinding
     * together with the component and root.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AmToolbar actionBar, BottomNavigationView appNavigation, AmErrorView errorView, FrameLayout flMainContainer, View mainContainerExtended, View mainContainerNormal, TextView tvLoadingMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.appNavigation = appNavigation;
        this.errorView = errorView;
        this.flMainContainer = flMainContainer;
        this.mainContainerExtended = mainContainerExtended;
        this.mainContainerNormal = mainContainerNormal;
        this.tvLoadingMessage = tvLoadingMessage;
    }

    /**
     * Abstract, so the concrete subclass defines how the vm is stored and applied to the views.
     */
    public abstract void setVm(@Nullable MainViewModel Vm);

    /**
     * Returns the stored field, which stays null until something assigns it.
     */
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overload fills in the default component and passes root and attachToRoot
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned is typed through the explicit type argument, so no cast is needed
        // here.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a layout that is not attached to any parent.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns the general binding type, so the result is cast to this
        // class.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

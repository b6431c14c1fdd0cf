/*
 * Typed handle for the fragment_where_to_see layout, exposing one RecyclerView, rvWhere, and a
 * bindable WhereToSeeViewModel held in mVm. The static inflate and bind overloads that take no
 * component pass the default DataBindingComponent to the deprecated ones. Those call the
 * base-class inflateInternal or bind with this layout id and cast the result. Subclasses implement
 * setVm to carry the model into the layout.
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
 * Binding class for the fragment_where_to_see layout.
 */
public abstract class FragmentWhereToSeeBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWhere;
    // variables
    @Bindable
    protected gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel mVm;

    protected FragmentWhereToSeeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvWhere
        ) {
        // localFieldCount is the number of observable slots the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.rvWhere = rvWhere;
    }
    /** Get the view model.
      * @return the view model associated with this binding, that is, {@link #setVm setVm} or null.
      */
    public gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel getVm() {
        // Stays null until setVm has run.
        return mVm;
    }

    /** Set the view model.
      * @param Vm the view model to be used in this binding.
      */
    public abstract void setVm(@Nullable gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel Vm);

    @NonNull
    public static FragmentWhereToSeeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWhereToSeeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if inflating this layout yields a binding of this type.
        return (FragmentWhereToSeeBinding)inflateInternal(inflater, R.layout.fragment_where_to_see, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhereToSeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWhereToSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached and without
        // parent layout params.
        return (FragmentWhereToSeeBinding)inflateInternal(inflater, R.layout.fragment_where_to_see, null, false, bindingComponent);
    }

    public static FragmentWhereToSeeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhereToSeeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, which must come from fragment_where_to_see.
        return (FragmentWhereToSeeBinding)bind(bindingComponent, view, R.layout.fragment_where_to_see);
    }
}

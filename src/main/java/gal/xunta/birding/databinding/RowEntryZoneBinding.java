/*
 * Base binding for the entry row layout. It exposes the title text view and two bindable
 * variables, an Entry item and a body string, and leaves their setters to the concrete binding.
 * The static factories either inflate R.layout.row_entry_zone or wrap an existing view. All of
 * them go through ViewDataBinding, with the default binding component unless one is passed.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.domain.Entry;

public abstract class RowEntryZoneBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds the layout's body variable; getBody returns the value last stored, which is null
     * before any set.
     */
    @Bindable
    protected String mBody;

    /**
     * The Entry shown by the row; the concrete binding reads its title and body when it rebinds.
     */
    @Bindable
    protected Entry mItem;

    protected RowEntryZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setBody(@Nullable String body);

    @Nullable
    public String getBody() {
        return mBody;
    }

    /**
     * The concrete binding implements this, marking the item dirty and scheduling a rebind.
     */
    public abstract void setItem(@Nullable Entry item);

    @Nullable
    public Entry getItem() {
        return mItem;
    }

    @NonNull
    public static RowEntryZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEntryZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowEntryZoneBinding>inflateInternal(inflater, R.layout.row_entry_zone, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row's root is not attached.
     */
    @NonNull
    public static RowEntryZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEntryZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RowEntryZoneBinding>inflateInternal(inflater, R.layout.row_entry_zone, null, false, component);
    }

    /**
     * Wraps a view already inflated from row_entry_zone instead of inflating a new one.
     */
    public static RowEntryZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowEntryZoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowEntryZoneBinding)bind(component, view, R.layout.row_entry_zone);
    }
}

/*
 * Base binding for the image row layout. It exposes the card and title views plus two bindable
 * variables, an Image and a title string, whose setters the concrete binding supplies. The static
 * factories inflate R.layout.row_image or wrap an existing view. All of them go through
 * ViewDataBinding, with the default binding component unless one is given.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.domain.Image;

public abstract class RowImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvImage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The Image whose image value the concrete binding loads into the row's ImageView.
     */
    @Bindable
    protected Image mImage;

    /**
     * Title text shown in tvTitle and formatted into the image's content description.
     */
    @Bindable
    protected String mTitle;

    protected RowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvImage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImage = cvImage;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding implements this, marking the image dirty and scheduling a rebind.
     */
    public abstract void setImage(@Nullable Image image);

    @Nullable
    public Image getImage() {
        return mImage;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root is not attached.
     */
    @NonNull
    public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, null, false, component);
    }

    /**
     * Wraps a view already inflated from row_image rather than inflating a new one.
     */
    public static RowImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowImageBinding)bind(component, view, R.layout.row_image);
    }
}

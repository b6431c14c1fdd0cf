/*
 * Fills an image row from two inputs. The Image's image string is passed to the app's bindUrl
 * adapter for the ImageView. The title string sets both tvTitle and the ImageView's content
 * description. Each input has its own dirty bit, so executeBindings refreshes only the views that
 * depend on what changed, while bit 0x4 forces all of them.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

public class RowImageBindingImpl extends RowImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has an id but no binding expression, so it goes in slot 3 of the bindings
        // array.
        sViewsWithIds.put(R.id.cv_image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public RowImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the ImageView, 2 the title and 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits with a full refresh; both masks below
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than image or title.
        if (BR.image == variableId) {
            setImage((gal.xunta.birding.domain.Image) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable gal.xunta.birding.domain.Image Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 marks a new image and triggers only the bindUrl step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks a new title and triggers the title and description steps.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.domain.Image image = mImage;
        java.lang.String title = mTitle;
        java.lang.String imageImage = null;
        java.lang.String stringFormatMboundView1ResourcesGetStringMainImageTitle = null;

        // Mask 0x5 means a new image or a full refresh; a null image sends null to bindUrl.
        if ((dirtyFlags & 0x5L) != 0) {



                if (image != null) {
                    // read image.image
                    imageImage = image.getImage();
                }
        }
        // Mask 0x6 means a new title or a full refresh; the R.string.main_image resource is the
        // format and title is its argument.
        if ((dirtyFlags & 0x6L) != 0) {



                // read String.format(mboundView1.getResources().getString(R.string.main_image), title)
                stringFormatMboundView1ResourcesGetStringMainImageTitle = java.lang.String.format(mboundView1.getResources().getString(R.string.main_image), title);
        }
        // For example, after setTitle alone dirtyFlags is 0x2, so this block runs and the bindUrl
        // block below, which needs 0x1 or 0x4, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK is 4 or above.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(stringFormatMboundView1ResourcesGetStringMainImageTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The image is reloaded only when the image changed or on a full refresh, not on a
        // title-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            gal.xunta.birding.ui.common.BindingAdaptersKt.bindUrl(this.mboundView1, imageImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Fills the zone row. The constructor maps the row's four views, clears the tags of the two bound
 * ones and marks everything dirty, and setItem stores a zone and marks it dirty too.
 * executeBindings copies the flags under the lock, clears them, and writes the zone's name into
 * the text view, or null when there is no zone. The flags live in one long guarded by this
 * object's monitor, so a flag set while bindings run is kept for the next pass.
 */
package gal.xunta.birding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

public class RowZoneBindingImpl extends RowZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and the progress bar have ids but no expressions, so they follow the bound
        // views at 0 and 1.
        sViewsWithIds.put(R.id.iv_main, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, name, image and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every view field is set, so the first pass finds the views
        // it writes to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 flag, which stands for no variable; since executeBindings
                // tests the mask 0x3, this alone makes the name be written even when no zone was
                // ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set, whether from a new item or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated binding id of the "item" variable
        if (BR.item == variableId) {
            setItem((gal.xunta.birding.domain.Zone) variable);
        }
        else {
            // Any id other than the item's is refused, so the caller learns this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable gal.xunta.birding.domain.Zone Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item, and or-ing it in keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item's id are told before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the same lock as the copy means a setItem that arrives after
            // the copy leaves its flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        gal.xunta.birding.domain.Zone item = mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null zone itemName stays null, so null rather than the previous zone's
                // name is passed to the text view.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

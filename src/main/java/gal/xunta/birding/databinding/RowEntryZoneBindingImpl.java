/*
 * Fills an entry row from an Entry. executeBindings puts the entry's title into tvTitle and passes
 * its body to the unnamed TextView through the app's loadData adapter. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. Each pass then reads and clears those bits under
 * the binding's lock.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowEntryZoneBindingImpl extends RowEntryZoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills its three slots from tagged views
        // alone: the root, the title and the body text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RowEntryZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowEntryZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh and is included in the 0x5 mask below.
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
        // Returns false for any variable id other than item or body.
        if (BR.item == variableId) {
            setItem((gal.xunta.birding.domain.Entry) variable);
        }
        else if (BR.body == variableId) {
            setBody((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable gal.xunta.birding.domain.Entry Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item; notifyPropertyChanged informs observers, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setBody(@Nullable java.lang.String Body) {
        this.mBody = Body;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change made during the pass starts
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemBody = null;
        gal.xunta.birding.domain.Entry item = mItem;

        // Mask 0x5 means a new item or a full refresh. For example, after setItem dirtyFlags is
        // 0x1, and both texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both strings null, and those nulls are still passed on to the
                // views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.body
                    itemBody = item.getBody();
                }


                // The body text is taken from the item itself.
                gal.xunta.birding.ui.common.BindingAdaptersKt.loadData(mboundView2, itemBody);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): body
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a Sighting and a preformatted date string to one row: species, date and municipality as
 * texts, and observers and source each as a labelled row plus its value. setItem and setDate each
 * OR in their own dirty bit and request a rebind. executeBindings snapshots the flags and rewrites
 * only the views whose inputs changed, the item's texts under mask 0xa and the date under mask
 * 0xc. Position is stored but sets no flag, so it never causes a pass, and the constructor ends
 * with invalidateAll so the first pass sets every view.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSightingsBindingImpl extends RowSightingsBinding  {

    /**
     * Both tables are null: no included layouts, and no views reached by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public RowSightingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, species, date, municipality, then a row and its value for observers
        // and for source; none are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowSightingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the type of the view mapBindings put in that slot, or a
        // ClassCastException stops construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 lies in both masks (0x8 & 0xa and 0x8 & 0xc are both non-zero), so a
                // full invalidation rewrites all seven views; the assignment also replaces the
                // all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, but setPosition never sets bit 0x1, so a position
            // change alone leaves this false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 5, 4 and 2 are the generated ids for position, item and date.
        if (BR.position == variableId) {
            // The Integer is unboxed for the int parameter, so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((gal.xunta.birding.domain.Sighting) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no expression of the layout reads the position, so no rebind is
     * needed.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setItem(@Nullable gal.xunta.birding.domain.Sighting Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing under the lock keeps a pending date bit, so setting item and then date before
            // a pass still rewrites both groups.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x4 alone matches only mask 0xc, so a new date rewrites the date text and leaves
            // the item's texts untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is watched and nothing reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running during this pass sets new bits for a
        // later pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.domain.Sighting item = mItem;
        // The date comes from its own field, not from the item, so it is shown even when item is
        // null.
        java.lang.String date = mDate;
        java.lang.String itemSpecie = null;
        java.lang.String itemMunicipality = null;
        java.lang.String itemObservers = null;
        boolean itemObserversJavaLangObjectNull = false;
        java.lang.String itemSource = null;
        boolean itemSourceJavaLangObjectNull = false;

        // Mask 0xa: the item's texts.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves all four strings null, so species and municipality get null
                // and both optional rows get false.
                if (item != null) {
                    // read item.specie
                    itemSpecie = item.getSpecie();
                    // read item.municipality
                    itemMunicipality = item.getMunicipality();
                    // read item.observers
                    itemObservers = item.getObservers();
                    // read item.source
                    itemSource = item.getSource();
                }


                // read item.observers != null
                itemObserversJavaLangObjectNull = (itemObservers) != (null);
                // read item.source != null
                itemSourceJavaLangObjectNull = (itemSource) != (null);
        }
        // Worked case: after setItem only, flags are 0x2; 0x2 & 0xa is 2, so this block runs,
        // while 0x2 & 0xc is 0, so the date view keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSpecie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMunicipality);
            // A missing value hides its whole row, label included.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView4, itemObserversJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemObservers);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView6, itemSourceJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSource);
        }
        // Mask 0xc: the date variable or full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): item
        flag 2 (0x4L): date
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a Route to one row that shows its title and, for distance, duration and difficulty, a
 * labelled row plus its value. setItem marks flag 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the dirty flags, reads the four strings from the item and writes them to
 * the views, passing each optional row whether its value is non-null. The constructor maps the
 * eight views and ends with invalidateAll, so a first pass runs even if no item is ever set.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowRouteZoneBindingImpl extends RowRouteZoneBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views reached by id
     * alone.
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
    private final android.widget.LinearLayout mboundView2;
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

    public RowRouteZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, title, then a row and its value for distance, duration and
        // difficulty; none are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowRouteZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the type of the view mapBindings put in that slot, or a
        // ClassCastException stops construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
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
                // Assigning rather than OR-ing replaces the all-ones start value; 0x2 alone still
                // hits the 0x3 mask, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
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

    /**
     * Any other variable id returns false and leaves this binding unchanged; a value that is not a
     * Route makes the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the generated id for item.
        if (BR.item == variableId) {
            setItem((gal.xunta.birding.domain.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable gal.xunta.birding.domain.Route Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing under the lock keeps bits other callers set; notifyPropertyChanged then tells
            // listeners that item changed, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is watched and nothing here ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.domain.Route item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemDistance = null;
        boolean itemDistanceJavaLangObjectNull = false;
        java.lang.String itemDuration = null;
        boolean itemDurationJavaLangObjectNull = false;
        java.lang.String itemDifficulty = null;
        boolean itemDifficultyJavaLangObjectNull = false;

        // Mask 0x3 covers the item flag and full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the title gets null and each
                // optional row gets false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.distance
                    itemDistance = item.getDistance();
                    // read item.duration
                    itemDuration = item.getDuration();
                    // read item.difficulty
                    itemDifficulty = item.getDifficulty();
                }


                // read item.distance != null
                itemDistanceJavaLangObjectNull = (itemDistance) != (null);
                // read item.duration != null
                itemDurationJavaLangObjectNull = (itemDuration) != (null);
                // read item.difficulty != null
                itemDifficultyJavaLangObjectNull = (itemDifficulty) != (null);
        }
        // Worked case: an item with distance "12 km" and null duration and difficulty gives
        // setVisible(mboundView2, true) and false for mboundView4 and mboundView6, while all three
        // texts are still passed through, nulls included.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // A missing value hides its whole row, label included.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView2, itemDistanceJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDistance);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView4, itemDurationJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDuration);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView6, itemDifficultyJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDifficulty);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

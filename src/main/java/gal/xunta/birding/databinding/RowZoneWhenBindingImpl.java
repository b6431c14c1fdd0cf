/*
 * Concrete binding for the zone row. The constructor maps the layout's views into four slots, and
 * a two-bit dirty mask records what has changed. setZone and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the mask under a lock and, if either bit is set,
 * writes the zone's name into the text view. No observable fields are tracked, so changes inside a
 * Zone show only after setZone or invalidateAll runs again.
 */
package gal.xunta.birding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

public class RowZoneWhenBindingImpl extends RowZoneWhenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to slots 2 and 3. Slots 0 and 1 hold the root and the text view, which
        // the super call and the fields below read back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowZoneWhenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowZoneWhenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first binding pass writes the text even if no
        // zone is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated binding id of the "zone" variable
        if (BR.zone == variableId) {
            setZone((gal.xunta.birding.domain.Zone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZone(@Nullable gal.xunta.birding.domain.Zone Zone) {
        this.mZone = Zone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.zone);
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
            // Clearing under the same lock means a setZone that runs during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        gal.xunta.birding.domain.Zone zone = mZone;
        java.lang.String zoneName = null;

        // Mask 0x3 covers both bits. After setZone the mask is 0x1, and 0x1 & 0x3 = 0x1, so the
        // name is read; a null zone leaves zoneName null and null is passed as the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (zone != null) {
                    // read zone.name
                    zoneName = zone.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, zoneName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zone
        flag 1 (0x2L): null
    flag mapping end*/
}

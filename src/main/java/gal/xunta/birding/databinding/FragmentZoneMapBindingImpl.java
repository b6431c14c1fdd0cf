/*
 * Keeps the zone map fragment's views in step with its view model. Each setter or observed
 * LiveData change sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later reads
 * and clears those bits to decide what to refresh. The model's visibleInfoView LiveData drives the
 * info view's visibility. Two click listeners, attached on a full refresh, forward taps to the
 * model through _internalCallbackOnClick. mDirtyFlags is the shared state and is guarded by
 * synchronizing on the binding.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

public class FragmentZoneMapBindingImpl extends FragmentZoneMapBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to fixed slots 3 to 5 of the
        // bindings array that the constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.map_type_layout, 4);
        sViewsWithIds.put(R.id.map_type_shadow, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentZoneMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the map info view, 2 the centre location button, and 3 to 5
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentZoneMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which holds the visibleInfoView
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (gal.xunta.arqmob.views.AmMapInfoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.btnCenterLocation.setTag(null);
        this.mapInfoView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new gal.xunta.birding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets both the listeners and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone stands for a full refresh, and every mask
                // in executeBindings includes it.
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
        // Returns false for any variable id other than vm, so the caller can tell the layout does
        // not declare that variable.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.zones.map.ZoneMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gal.xunta.birding.ui.zones.map.ZoneMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records a new model; notifyPropertyChanged then informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleInfoView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleInfoView(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleInfoView, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports a change; any other field
        // id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisibleInfoViewGetValue = null;
        gal.xunta.birding.ui.zones.map.ZoneMapViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleInfoView = null;

        // Mask 0x7 covers a new LiveData value, a new model or a full refresh. For example, after
        // setVm alone dirtyFlags is 0x2, so this block runs but the listener block below, which
        // needs 0x4, is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.visibleInfoView
                    vmVisibleInfoView = vm.getVisibleInfoView();
                }
                // Moves the observation in slot 0 to the current LiveData, or drops it when the
                // model or its LiveData is null, so updates from a replaced model stop arriving.
                updateLiveDataRegistration(0, vmVisibleInfoView);


                // With no model or no LiveData the value stays null, and setVisible receives null.
                if (vmVisibleInfoView != null) {
                    // read vm.visibleInfoView.getValue()
                    vmVisibleInfoViewGetValue = vmVisibleInfoView.getValue();
                }
        }
        // Listeners are set only on a full refresh; they read mVm at click time, so a later model
        // change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCenterLocation.setOnClickListener(mCallback2);
            this.mapInfoView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mapInfoView, vmVisibleInfoViewGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        gal.xunta.birding.ui.zones.map.ZoneMapViewModel vm = mVm;



        switch(sourceId) {
            // Source 1 is mCallback1, attached to the map info view; a click while no model is set
            // does nothing.
            case 1: {
                // vm.onCardZoneClicked();
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCardZoneClicked();
                }
                break;
            }
            // Source 2 is mCallback2, attached to the centre location button, and is guarded
            // against a null model the same way.
            case 2: {
                // vm.onCenterLocationClicked();
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCenterLocationClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibleInfoView
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

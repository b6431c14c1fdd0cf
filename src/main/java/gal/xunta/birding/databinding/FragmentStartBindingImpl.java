/*
 * Connects a start screen whose root is a LinearLayout to a StartViewModel through four clickable
 * CardViews. The constructor collects the 13 mapped views, keeps the root and the four cards,
 * builds four click listeners numbered 1 to 4, and then calls invalidateAll. The next binding pass
 * attaches those listeners to the cards. Each click comes back through _internalCallbackOnClick,
 * which calls the matching view-model handler only if a model is set. mDirtyFlags is the state
 * shared between the setters and the binding pass, and every access to it synchronizes on this.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStartBindingImpl extends FragmentStartBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 5 to
        // 12 are the eight image views handed to the superclass. Slot 0 is the root and slots 1 to
        // 4 are the cards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_main_when, 5);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_icon_when, 6);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_main_where, 7);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_icon_where, 8);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_main_best, 9);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_icon_best, 10);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_main_sightings, 11);
        sViewsWithIds.put(gal.xunta.birding.R.id.iv_icon_sightings, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;

    public FragmentStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 must cover the highest slot used, which is 12 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // has no cases. Slot 5 is cast to AppCompatImageView and the other image slots to
        // ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback16 = new gal.xunta.birding.generated.callback.OnClickListener(this, 3);
        mCallback17 = new gal.xunta.birding.generated.callback.OnClickListener(this, 4);
        mCallback14 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        mCallback15 = new gal.xunta.birding.generated.callback.OnClickListener(this, 2);
        // Must run after the listener fields are assigned, because the first binding pass reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit is dropped, which changes nothing
                // here because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit from setVm that the binding
            // pass never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout, so any other id returns false. A value of
        // the wrong type throws at the cast.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.start.StartViewModel Vm) {
        // No view content reads the model, so the 0x1 bit triggers no view update. A new model
        // only changes where later clicks are sent, because the click handler reads mVm at click
        // time.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the field count of 0 means no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A change that arrives during the pass
        // sets fresh bits and is handled by a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.ui.start.StartViewModel vm = mVm;
        // Only the invalidateAll bit attaches listeners. This happens on the first pass and again
        // after each invalidateAll, but not after setVm alone (flags 0x1 & 0x2 == 0).
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by listener number: 1 is card 1 to onWhenClicked, 2 is card 2 to
        // onWhereClicked, 3 is card 3 to onBestClicked, and 4 is card 4 to onSightingsClicked. A
        // click made while no model is set is dropped, and any other number does nothing.
        switch(sourceId) {
            case 1: {
                gal.xunta.birding.ui.start.StartViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onWhenClicked();
                }
                break;
            }
            case 2: {
                gal.xunta.birding.ui.start.StartViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onWhereClicked();
                }
                break;
            }
            case 3: {
                gal.xunta.birding.ui.start.StartViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onBestClicked();
                }
                break;
            }
            case 4: {
                gal.xunta.birding.ui.start.StartViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onSightingsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

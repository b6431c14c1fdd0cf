/*
 * Binds a start screen whose root is a ScrollView to a StartViewModel, using the same mapping and
 * click routing as the LinearLayout-rooted binding of FragmentStartBinding. The constructor takes
 * 13 mapped views, keeps the root and four CardViews, numbers four click listeners 1 to 4, and
 * finishes with invalidateAll. The following binding pass sets those listeners on the cards. A
 * click then arrives at _internalCallbackOnClick, which looks up the current view model and calls
 * the handler tied to that card, if a model exists. Setters and the binding pass coordinate only
 * through mDirtyFlags, and every access to it locks on this.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStartBindingLandImpl extends FragmentStartBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slots 5 to 12 hold the image views passed to
        // FragmentStartBinding, slot 0 is the ScrollView, and slots 1 to 4 are the cards.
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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentStartBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping needs 13 entries because the highest slot in sViewsWithIds is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 tells the base class that no observable is tracked. Slot 5 is
        // the one image view cast to AppCompatImageView.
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
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the marker tag that mapping used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from it.
        setRootTag(root);
        // listeners
        mCallback12 = new gal.xunta.birding.generated.callback.OnClickListener(this, 3);
        mCallback13 = new gal.xunta.birding.generated.callback.OnClickListener(this, 4);
        mCallback10 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        mCallback11 = new gal.xunta.birding.generated.callback.OnClickListener(this, 2);
        // Placed after the listeners are built, since the pass it schedules installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with the invalidateAll bit alone. A dropped 0x1 bit has no
                // effect, since only 0x2 is tested during binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, even a 0x1 bit that leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. Other ids return false, and an object of another type fails
        // at the cast.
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
        // Storing the model and setting 0x1 changes no view, because no view content reads the
        // model. Later clicks use whatever model is stored when they happen.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever observed with a field count of 0, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock. Bits raised during the pass survive and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.ui.start.StartViewModel vm = mVm;
        // The listeners are set only when the invalidateAll bit is present. For example, flags of
        // 0x1 from setVm alone give 0x1 & 0x2 == 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Card 1 maps to onWhenClicked, card 2 to onWhereClicked, card 3 to onBestClicked and card
        // 4 to onSightingsClicked. With mVm null the click is ignored, and unknown numbers fall
        // through silently.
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

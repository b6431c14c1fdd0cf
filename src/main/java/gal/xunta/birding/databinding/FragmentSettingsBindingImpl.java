/*
 * Binds a settings layout to a SettingsViewModel and shows its languageText and mapTypeText
 * LiveData strings in two TextViews. Setting the viewmodel, or a change in either LiveData, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the instance lock, and only re-reads and re-applies the values whose bits are set. The
 * constructor maps the view tree into a ten-slot array and hands seven views to the parent. It
 * keeps the root and the two bound TextViews, then calls invalidateAll so the first pass binds
 * everything.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions get slots 3 to 9 by id; slots 0 to 2 are not listed and hold
        // the root and the two bound TextViews, which the constructor takes from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_lang_title, 3);
        sViewsWithIds.put(R.id.ll_lang, 4);
        sViewsWithIds.put(R.id.tv_choose_lang_title, 5);
        sViewsWithIds.put(R.id.tv_map_type_title, 6);
        sViewsWithIds.put(R.id.ll_map_type, 7);
        sViewsWithIds.put(R.id.tv_choose_map_type, 8);
        sViewsWithIds.put(R.id.tv_help, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must be the highest slot index plus one (9 + 1); a view mapped to slot
        // 10 would need the count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: registration 0 is languageText and 1 is
        // mapTypeText. The casts follow the slots in sViewsWithIds, e.g. slot 4 is R.id.ll_lang
        // and slot 7 is R.id.ll_map_type.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 3 (0x8), which is inside every mask tested in executeBindings (0xf, 0xd, 0xe),
        // so the first pass reads both strings and sets both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8 alone; nothing is lost,
                // because 0x8 passes both the 0xd and the 0xe checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some change has not yet reached the views; the field starts with all
            // bits set, so it also reports pending work before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false and changes nothing, while a
        // non-SettingsViewModel object passed with the vm id fails the cast.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gal.xunta.birding.ui.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new viewmodel, or null, makes the next pass
            // re-fetch both LiveData objects and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; returning true marks the
        // binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLanguageText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMapTypeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLanguageText(androidx.lifecycle.LiveData<java.lang.String> VmLanguageText, int fieldId) {
        // Only BR._all counts as a change; any other fieldId leaves the flags untouched and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMapTypeText(androidx.lifecycle.LiveData<java.lang.String> VmMapTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmLanguageText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMapTypeText = null;
        java.lang.String vmLanguageTextGetValue = null;
        gal.xunta.birding.ui.settings.SettingsViewModel vm = mVm;
        java.lang.String vmMapTypeTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is languageText (0x1), vm (0x4) and invalidate (0x8). With dirty 0x2, 0x2 & 0xd
            // is 0, so this block is skipped and only mboundView2 is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.languageText
                        vmLanguageText = vm.getLanguageText();
                    }
                    // Runs even when vm is null, so slot 0 then observes no LiveData and the old
                    // one stops triggering rebinds.
                    updateLiveDataRegistration(0, vmLanguageText);


                // A null vm, a null LiveData or an unset value leaves the string null, and that
                // null is what reaches setText.
                if (vmLanguageText != null) {
                    // read vm.languageText.getValue()
                    vmLanguageTextGetValue = vmLanguageText.getValue();
                }
            }
            // 0xe is mapTypeText (0x2), vm (0x4) and invalidate (0x8); the same steps as above, on
            // registration slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.mapTypeText
                        vmMapTypeText = vm.getMapTypeText();
                    }
                    updateLiveDataRegistration(1, vmMapTypeText);


                if (vmMapTypeText != null) {
                    // read vm.mapTypeText.getValue()
                    vmMapTypeTextGetValue = vmMapTypeText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLanguageTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMapTypeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.languageText
        flag 1 (0x2L): vm.mapTypeText
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

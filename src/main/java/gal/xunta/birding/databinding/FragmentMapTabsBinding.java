/*
 * Binds the fragment_map_tabs layout to typed fields without data binding: inflate loads the
 * layout, and bind then looks up the pager and the tab strip by id under the root and wraps all
 * three in one immutable object. Callers either inflate fresh or bind a root that is already
 * inflated, and getRoot hands back the LinearLayout to install as the fragment's view.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import gal.xunta.birding.R;

/**
 * View binding for fragment_map_tabs: the tab strip above the list/map pager.
 */
public final class FragmentMapTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    private FragmentMapTabsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_map_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapTabsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path; id still holds
        // the id that was not found, so the message names, for example, R.id.tabs when only the
        // tab strip is missing.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout.
            return new FragmentMapTabsBinding((LinearLayout) rootView, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

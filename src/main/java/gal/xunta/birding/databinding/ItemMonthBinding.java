/*
 * Binds the month item layout through view binding, without data binding. It inflates
 * R.layout.item_month, looks up the card and text views by id, and returns a holder of direct
 * references to them. The layout root is a LinearLayout exposed both as the root and as monthItem.
 * bind throws if either child view is absent.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.birding.R;

public final class ItemMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView monthCard;

    @NonNull
    public final LinearLayout monthItem;

    @NonNull
    public final TextView monthText;

    private ItemMonthBinding(@NonNull LinearLayout rootView, @NonNull CardView monthCard,
            @NonNull LinearLayout monthItem, @NonNull TextView monthText) {
        this.rootView = rootView;
        this.monthCard = monthCard;
        this.monthItem = monthItem;
        this.monthText = monthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand afterward, so the returned
        // root is always the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.item_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonthBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block lets the
        // code after it name the view that is missing.
        missingId: {
            id = R.id.month_card;
            CardView monthCard = ViewBindings.findChildViewById(rootView, id);
            if (monthCard == null) {
                break missingId;
            }

            // The root itself serves as monthItem; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            LinearLayout monthItem = (LinearLayout) rootView;

            id = R.id.month_text;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            return new ItemMonthBinding((LinearLayout) rootView, monthCard, monthItem, monthText);
        }
        // Reached only through a break above; getResourceName turns the last id tried into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

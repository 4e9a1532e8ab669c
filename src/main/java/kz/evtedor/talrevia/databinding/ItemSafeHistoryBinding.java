/*
 * Wraps an inflated item_safe_history layout so callers reach its root ConstraintLayout and two
 * TextViews through typed fields instead of repeated lookups. The inflate overloads build the view
 * tree and pass it to bind, which finds each required child by ID and creates the holder only when
 * both are present. If a child is absent, bind throws a NullPointerException naming the first ID
 * it could not find, so a layout edit that drops or renames a child fails at bind time rather than
 * later.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemSafeHistoryBinding implements ViewBinding {

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout itemSafeHistory;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvTransfer;

    private ItemSafeHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemSafeHistory, @NonNull TextView tvPeriod, @NonNull TextView tvTransfer) {
        this.rootView = rootView;
        this.itemSafeHistory = itemSafeHistory;
        this.tvPeriod = tvPeriod;
        this.tvTransfer = tvTransfer;
    }

    @NonNull
    public static ItemSafeHistoryBinding bind(@NonNull View view) {
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException before any child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId follows the lookup in progress, so the message names tvPeriod when the first
        // search fails and tvTransfer when only the second does.
        int missingId = R.id.tvPeriod;
        TextView tvPeriod = (TextView) ViewBindings.findChildViewById(view, R.id.tvPeriod);
        if (tvPeriod != null) {
            missingId = R.id.tvTransfer;
            TextView tvTransfer = (TextView) ViewBindings.findChildViewById(view, R.id.tvTransfer);
            if (tvTransfer != null) {
                return new ItemSafeHistoryBinding(constraintLayout, constraintLayout, tvPeriod, tvTransfer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemSafeHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSafeHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while inflating with false lets the parent supply layout params for
        // the root, and attachment is left to the addView below; a null parent with attachToParent
        // true throws NullPointerException there.
        View view = layoutInflater.inflate(R.layout.item_safe_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

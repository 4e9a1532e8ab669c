/*
 * Binds the manage-numbers layout. inflate builds the tree from fragment_manage_numbers, and bind
 * looks up the header and the list by ID beneath a LinearLayout root. A missing view stops binding
 * with a NullPointerException carrying its resource name, so a returned binding has both fields
 * set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentManageNumbersBinding implements ViewBinding {
    /**
     * The root stays private and is reached through getRoot; the cast in bind types it as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final RecyclerView itemsRv;

    private FragmentManageNumbersBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderView headerView, @NonNull RecyclerView itemsRv) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.itemsRv = itemsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the layout root itself. The addView
        // below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_manage_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageNumbersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            // headerView is checked first, so if both views are missing the error names
            // headerView.
            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.itemsRv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentManageNumbersBinding((LinearLayout) rootView, headerView, itemsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

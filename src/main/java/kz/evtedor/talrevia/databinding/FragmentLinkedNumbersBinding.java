/*
 * Binds the linked-numbers layout to typed view references. inflate builds the view tree from
 * fragment_linked_numbers and passes its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up six required children by ID, in field order, and keeps them in
 * final fields next to the LinearLayout root. The first child that cannot be found ends binding
 * with a NullPointerException naming that ID, so the private constructor is only reached with
 * every field set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentLinkedNumbersBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so the
     * layout's top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addPhoneNumberTv;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final RecyclerView itemsRv;

    /**
     * Holds the included retry layout's own binding, not the bare View. bind wraps the view found
     * under layoutTryAgain with LayoutTryAgainBinding.bind.
     */
    @NonNull
    public final LayoutTryAgainBinding layoutTryAgain;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentLinkedNumbersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addPhoneNumberTv, @NonNull HeaderView headerView,
            @NonNull RecyclerView itemsRv, @NonNull LayoutTryAgainBinding layoutTryAgain,
            @NonNull LinearLayout noDataView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.addPhoneNumberTv = addPhoneNumberTv;
        this.headerView = headerView;
        this.itemsRv = itemsRv;
        this.layoutTryAgain = layoutTryAgain;
        this.noDataView = noDataView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLinkedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinkedNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root rather than
        // the parent, while a given parent still supplies layout params. Attaching is then done by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_linked_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkedNumbersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            id = R.id.addPhoneNumberTv;
            // findChildViewById searches only below rootView, so each of these IDs must belong to
            // a descendant, not to the root itself.
            TextView addPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (addPhoneNumberTv == null) {
                break missingId;
            }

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

            id = R.id.layoutTryAgain;
            View layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutTryAgain == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, and before noDataView is
            // looked up.
            LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

            id = R.id.noDataView;
            LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout. Any other type fails here
            // with a ClassCastException instead of the missing-view error.
            return new FragmentLinkedNumbersBinding((LinearLayout) rootView, addPhoneNumberTv,
                    headerView, itemsRv, binding_layoutTryAgain, noDataView, swipeRefreshLayout);
        }
        // Reached only through a break, with id still holding the first ID that was not found.
        // Example: if both headerView and itemsRv are missing, the lookups stop at headerView and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

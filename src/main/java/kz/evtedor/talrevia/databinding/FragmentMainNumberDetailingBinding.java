/*
 * Binds the main-number detailing layout, whose top-level element is a SwipeRefreshLayout, to
 * typed view references. inflate creates the tree from fragment_main_number_detailing and hands it
 * to bind. bind resolves the required children by ID in constructor order and fails on the first
 * one missing with a NullPointerException naming it. The root is held twice: as the private
 * rootView returned by getRoot, and as the public swipeRefreshLayout field. Both point at the same
 * object.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentMainNumberDetailingBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView detailsRecyclerView;

    @NonNull
    public final FrameLayout detailsShimmerLayout;

    @NonNull
    public final RelativeLayout detailsViewGroup;

    @NonNull
    public final FrameLayout noDataView;

    @NonNull
    public final SwitchCompat showFreeServicesSwitchView;

    /**
     * Same object as rootView. bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RelativeLayout switcherView;

    private FragmentMainNumberDetailingBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView detailsRecyclerView, @NonNull FrameLayout detailsShimmerLayout,
            @NonNull RelativeLayout detailsViewGroup, @NonNull FrameLayout noDataView,
            @NonNull SwitchCompat showFreeServicesSwitchView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout switcherView) {
        this.rootView = rootView;
        this.detailsRecyclerView = detailsRecyclerView;
        this.detailsShimmerLayout = detailsShimmerLayout;
        this.detailsViewGroup = detailsViewGroup;
        this.noDataView = noDataView;
        this.showFreeServicesSwitchView = showFreeServicesSwitchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switcherView = switcherView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainNumberDetailingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainNumberDetailingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the parent from being returned as the inflated view. Attaching
        // happens on the next lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_number_detailing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainNumberDetailingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            id = R.id.detailsRecyclerView;
            // Lookups follow the constructor's parameter order, and that order decides which ID
            // the error reports when several views are missing.
            RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (detailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.detailsShimmerLayout;
            FrameLayout detailsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsShimmerLayout == null) {
                break missingId;
            }

            id = R.id.detailsViewGroup;
            RelativeLayout detailsViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsViewGroup == null) {
                break missingId;
            }

            id = R.id.noDataView;
            FrameLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.showFreeServicesSwitchView;
            SwitchCompat showFreeServicesSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (showFreeServicesSwitchView == null) {
                break missingId;
            }

            // There is no lookup or null check for this one. The root itself is the swipe-refresh
            // container, and findChildViewById searches only below the root, so it would not find
            // the root's own ID. The cast throws ClassCastException if the root is another type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.switcherView;
            RelativeLayout switcherView = ViewBindings.findChildViewById(rootView, id);
            if (switcherView == null) {
                break missingId;
            }

            // The first and seventh arguments are the same root object.
            return new FragmentMainNumberDetailingBinding((SwipeRefreshLayout) rootView,
                    detailsRecyclerView, detailsShimmerLayout, detailsViewGroup, noDataView,
                    showFreeServicesSwitchView, swipeRefreshLayout, switcherView);
        }
        // id keeps the last value assigned before the break, which is the absent view. Example:
        // with detailsShimmerLayout missing, id is R.id.detailsShimmerLayout and the remaining
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

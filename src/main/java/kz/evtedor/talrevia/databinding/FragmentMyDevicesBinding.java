/*
 * Binds the my-devices layout, rooted at a SwipeRefreshLayout, to typed references. inflate
 * creates the tree from fragment_my_devices and hands it to bind. bind looks up the required
 * children by ID in field order and wraps the two included layouts in their own binding classes.
 * The root itself doubles as swipeRefreshLayout. The first child that cannot be found ends binding
 * with a NullPointerException naming its ID, so a returned binding has no null field.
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

public final class FragmentMyDevicesBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshLayout; getRoot returns it.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView devicesRecyclerView;

    @NonNull
    public final HeaderView headerView;

    /**
     * Holds the included retry layout's binding. bind creates it from the view found under
     * layoutTryAgain.
     */
    @NonNull
    public final LayoutTryAgainBinding layoutTryAgain;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final TextView registerDeviceButtonView;

    /**
     * A second nested binding, created in bind from the view found under shimmerLayout.
     */
    @NonNull
    public final ViewMyDevicesShimmerBinding shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentMyDevicesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView devicesRecyclerView, @NonNull HeaderView headerView,
            @NonNull LayoutTryAgainBinding layoutTryAgain, @NonNull LinearLayout noDataView,
            @NonNull TextView registerDeviceButtonView,
            @NonNull ViewMyDevicesShimmerBinding shimmerLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.devicesRecyclerView = devicesRecyclerView;
        this.headerView = headerView;
        this.layoutTryAgain = layoutTryAgain;
        this.noDataView = noDataView;
        this.registerDeviceButtonView = registerDeviceButtonView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than the parent. When attachToParent is
        // true, the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDevicesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing, the earliest in this
            // sequence is the one reported.
            id = R.id.devicesRecyclerView;
            RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (devicesRecyclerView == null) {
                break missingId;
            }

            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.layoutTryAgain;
            View layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutTryAgain == null) {
                break missingId;
            }
            // The found view goes to the included layout's own bind before noDataView is looked
            // up.
            LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

            id = R.id.noDataView;
            LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.registerDeviceButtonView;
            TextView registerDeviceButtonView = ViewBindings.findChildViewById(rootView, id);
            if (registerDeviceButtonView == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            ViewMyDevicesShimmerBinding binding_shimmerLayout = ViewMyDevicesShimmerBinding.bind(shimmerLayout);

            // There is no lookup here, because the root is the swipe-refresh container and
            // findChildViewById searches only below it. This step comes after every child lookup
            // has succeeded.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The root appears twice in the arguments, as rootView and as swipeRefreshLayout. The
            // cast throws ClassCastException if the layout root is a different type.
            return new FragmentMyDevicesBinding((SwipeRefreshLayout) rootView, devicesRecyclerView,
                    headerView, binding_layoutTryAgain, noDataView, registerDeviceButtonView,
                    binding_shimmerLayout, swipeRefreshLayout);
        }
        // Example: if registerDeviceButtonView is absent, id was set to
        // R.id.registerDeviceButtonView just before the break. shimmerLayout is then never looked
        // up, and the message names registerDeviceButtonView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

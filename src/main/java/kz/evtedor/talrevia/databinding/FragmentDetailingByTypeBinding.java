/*
 * Binds the detailing-by-type layout, whose LinearLayout root holds a HeaderView, a SwitchCompat,
 * a RecyclerView, two RelativeLayouts and two FrameLayouts. The inflate overloads funnel into
 * bind, which finds the seven children by id in field order. bind throws with the name of the
 * first absent id, so any binding it returns has every field non-null.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentDetailingByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final FrameLayout detailsShimmerLayout;

  @NonNull
  public final RelativeLayout detailsViewGroup;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final FrameLayout noDataView;

  /**
   * Typed as SwitchCompat, so a plain android.widget.Switch under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat showFreeServicesSwitchView;

  @NonNull
  public final RelativeLayout switcherView;

  /**
   * Private; only bind calls it, after checking all seven children, with the arguments in field
   * order.
   */
  private FragmentDetailingByTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailsRecyclerView, @NonNull FrameLayout detailsShimmerLayout,
      @NonNull RelativeLayout detailsViewGroup, @NonNull HeaderView headerView,
      @NonNull FrameLayout noDataView, @NonNull SwitchCompat showFreeServicesSwitchView,
      @NonNull RelativeLayout switcherView) {
    this.rootView = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
    this.detailsShimmerLayout = detailsShimmerLayout;
    this.detailsViewGroup = detailsViewGroup;
    this.headerView = headerView;
    this.noDataView = noDataView;
    this.showFreeServicesSwitchView = showFreeServicesSwitchView;
    this.switcherView = switcherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailingByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailingByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here and done manually below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_detailing_by_type, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailingByTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break exits with id set to the failing lookup. Lookups follow field order, so if both
    // noDataView and switcherView are missing, noDataView is reported.
    missingId: {
      id = R.id.detailsRecyclerView;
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

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      FrameLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.showFreeServicesSwitchView;
      // The generic result is checked against SwitchCompat on assignment.
      SwitchCompat showFreeServicesSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (showFreeServicesSwitchView == null) {
        break missingId;
      }

      id = R.id.switcherView;
      RelativeLayout switcherView = ViewBindings.findChildViewById(rootView, id);
      if (switcherView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentDetailingByTypeBinding((LinearLayout) rootView, detailsRecyclerView,
          detailsShimmerLayout, detailsViewGroup, headerView, noDataView, showFreeServicesSwitchView,
          switcherView);
    }
    // Resolves the id into its full resource name, ending for example in id/switcherView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

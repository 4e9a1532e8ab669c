/*
 * Binds the fragment_roaming_my_tariff layout: two TextView buttons, a HeaderView, a RecyclerView
 * and a SwipeRefreshLayout. Two included sub-layouts are stored as their own binding objects
 * rather than as plain views. The inflate overloads route the root into bind, which checks each id
 * in turn and throws a NullPointerException naming the first one missing. The root RelativeLayout
 * is held twice: in the private rootLayout, which getRoot returns, and in the public rootView
 * field. Both fields point to the same object.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRoamingMyTariffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView changeTariffBv;

  @NonNull
  public final HeaderView headerView;

  /**
   * Holds a binding for the included try-again view, not the view itself, so callers reach that
   * layout's children through it.
   */
  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final ViewShimmerTariffInfoBinding myTariffShimmerView;

  @NonNull
  public final TextView primaryBv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRoamingMyTariffBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView changeTariffBv, @NonNull HeaderView headerView,
      @NonNull LayoutTryAgainBinding layoutTryAgain,
      @NonNull ViewShimmerTariffInfoBinding myTariffShimmerView, @NonNull TextView primaryBv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.changeTariffBv = changeTariffBv;
    this.headerView = headerView;
    this.layoutTryAgain = layoutTryAgain;
    this.myTariffShimmerView = myTariffShimmerView;
    this.primaryBv = primaryBv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRoamingMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. When attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_roaming_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingMyTariffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.changeTariffBv;
      TextView changeTariffBv = ViewBindings.findChildViewById(rootView, id);
      if (changeTariffBv == null) {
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
      // The included view is bound as soon as it is found. Anything thrown by
      // LayoutTryAgainBinding.bind propagates from here, before myTariffShimmerView and the later
      // ids are checked.
      LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

      id = R.id.myTariffShimmerView;
      View myTariffShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (myTariffShimmerView == null) {
        break missingId;
      }
      // Same pattern for the shimmer include: the found view is wrapped in its own binding before
      // the lookups continue.
      ViewShimmerTariffInfoBinding binding_myTariffShimmerView = ViewShimmerTariffInfoBinding.bind(myTariffShimmerView);

      id = R.id.primaryBv;
      TextView primaryBv = ViewBindings.findChildViewById(rootView, id);
      if (primaryBv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before swipeRefreshLayout is looked up. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here, even when swipeRefreshLayout would
      // also be missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRoamingMyTariffBinding((RelativeLayout) rootView, changeTariffBv,
          headerView, binding_layoutTryAgain, binding_myTariffShimmerView, primaryBv, recyclerView,
          rootView_, swipeRefreshLayout);
    }
    // The message names only the first missing id. For example, if changeTariffBv exists but
    // headerView does not, it reports headerView, and the two includes are never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

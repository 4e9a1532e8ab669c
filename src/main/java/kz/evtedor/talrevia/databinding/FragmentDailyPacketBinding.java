/*
 * Binds the daily-packet layout, which has seventeen child views under a LinearLayout root. Among
 * them are two of the app's own widget classes, CustomSwitcherButton and
 * NonScrollExpandableListView. Both inflate overloads pass the inflated root to bind, which looks
 * up every child by id in field order. bind throws a NullPointerException naming the first missing
 * id; otherwise it passes all references to the private constructor. The fields are final, so each
 * binding is fixed to the view tree it was built from.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.CustomSwitcherButton;
import kz.evtedor.talrevia.ui.widgets.HeaderView;
import kz.evtedor.talrevia.ui.widgets.NonScrollExpandableListView;

public final class FragmentDailyPacketBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own widget class, so the layout must declare exactly this class or a
   * subclass under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomSwitcherButton dailyPacketStatusBv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * The same exact-type rule applies: a plain ExpandableListView under this id would fail the cast
   * in bind.
   */
  @NonNull
  public final NonScrollExpandableListView expandableLv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout mainGroupView;

  @NonNull
  public final RelativeLayout notEnoughBalanceView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView packageTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refillBalanceBv;

  @NonNull
  public final ImageView sadIconIv;

  @NonNull
  public final RelativeLayout sadView;

  @NonNull
  public final FrameLayout shimmerFrameView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout switcherView;

  @NonNull
  public final TextView virtualNumberTv;

  /**
   * Takes eighteen arguments in field order. Several share a type, such as the TextViews and
   * RelativeLayouts, so swapping two of them would still compile but bind the wrong views. Any new
   * field must keep the parameter order, the assignments and the call in bind aligned.
   */
  private FragmentDailyPacketBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwitcherButton dailyPacketStatusBv, @NonNull TextView descriptionTv,
      @NonNull NonScrollExpandableListView expandableLv, @NonNull HeaderView headerView,
      @NonNull LinearLayout mainGroupView, @NonNull RelativeLayout notEnoughBalanceView,
      @NonNull RecyclerView optionsRecyclerView, @NonNull TextView packageTitleTv,
      @NonNull TextView priceTv, @NonNull TextView refillBalanceBv, @NonNull ImageView sadIconIv,
      @NonNull RelativeLayout sadView, @NonNull FrameLayout shimmerFrameView,
      @NonNull TextView statusTv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout switcherView, @NonNull TextView virtualNumberTv) {
    this.rootView = rootView;
    this.dailyPacketStatusBv = dailyPacketStatusBv;
    this.descriptionTv = descriptionTv;
    this.expandableLv = expandableLv;
    this.headerView = headerView;
    this.mainGroupView = mainGroupView;
    this.notEnoughBalanceView = notEnoughBalanceView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.packageTitleTv = packageTitleTv;
    this.priceTv = priceTv;
    this.refillBalanceBv = refillBalanceBv;
    this.sadIconIv = sadIconIv;
    this.sadView = sadView;
    this.shimmerFrameView = shimmerFrameView;
    this.statusTv = statusTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switcherView = switcherView;
    this.virtualNumberTv = virtualNumberTv;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. The view returned is
    // always the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_daily_packet, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any of the seventeen checks jump straight to the throw with id still naming
    // the failed lookup. For example, if only sadView is absent, the twelve lookups before it
    // succeed and the message names sadView.
    missingId: {
      id = R.id.dailyPacketStatusBv;
      // The lookup's generic result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException instead of the missing-view error.
      CustomSwitcherButton dailyPacketStatusBv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPacketStatusBv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.expandableLv;
      NonScrollExpandableListView expandableLv = ViewBindings.findChildViewById(rootView, id);
      if (expandableLv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mainGroupView;
      LinearLayout mainGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupView == null) {
        break missingId;
      }

      id = R.id.notEnoughBalanceView;
      RelativeLayout notEnoughBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughBalanceView == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.packageTitleTv;
      TextView packageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refillBalanceBv;
      TextView refillBalanceBv = ViewBindings.findChildViewById(rootView, id);
      if (refillBalanceBv == null) {
        break missingId;
      }

      id = R.id.sadIconIv;
      ImageView sadIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sadIconIv == null) {
        break missingId;
      }

      id = R.id.sadView;
      RelativeLayout sadView = ViewBindings.findChildViewById(rootView, id);
      if (sadView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameView;
      FrameLayout shimmerFrameView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameView == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // SwipeRefreshLayout is found like any other child; it is not treated as the root even
      // though it may wrap other views.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switcherView;
      RelativeLayout switcherView = ViewBindings.findChildViewById(rootView, id);
      if (switcherView == null) {
        break missingId;
      }

      id = R.id.virtualNumberTv;
      TextView virtualNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (virtualNumberTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to LinearLayout here, and
      // that cast throws if the layout's root is another class.
      return new FragmentDailyPacketBinding((LinearLayout) rootView, dailyPacketStatusBv,
          descriptionTv, expandableLv, headerView, mainGroupView, notEnoughBalanceView,
          optionsRecyclerView, packageTitleTv, priceTv, refillBalanceBv, sadIconIv, sadView,
          shimmerFrameView, statusTv, swipeRefreshLayout, switcherView, virtualNumberTv);
    }
    // Converts the failing id to its package:type/entry name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all or nothing: a caller either gets every field non-null or gets this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_virtual_number_detailing layout, whose root is a SwipeRefreshLayout, into
 * typed fields. inflate builds the layout and passes the root to bind. bind looks up eight child
 * views in a fixed order and throws on the first one missing. The ninth field, swipeRefreshLayout,
 * is the root itself rather than a looked-up child. Because the constructor is private, a returned
 * binding always has every field set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentVirtualNumberDetailingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final FrameLayout detailsShimmerLayout;

  @NonNull
  public final RelativeLayout detailsViewGroup;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final FrameLayout noDataView;

  @NonNull
  public final TextView plugTv;

  @NonNull
  public final SwitchCompat showFreeServicesSwitchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout switcherView;

  /**
   * Several parameters share a type: two FrameLayouts, two RelativeLayouts, two TextViews and two
   * SwipeRefreshLayouts. The call in bind must keep this exact order, or views land in the wrong
   * fields without any compile error.
   */
  private FragmentVirtualNumberDetailingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView detailsRecyclerView, @NonNull FrameLayout detailsShimmerLayout,
      @NonNull RelativeLayout detailsViewGroup, @NonNull TextView noDataTv,
      @NonNull FrameLayout noDataView, @NonNull TextView plugTv,
      @NonNull SwitchCompat showFreeServicesSwitchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout switcherView) {
    this.rootView = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
    this.detailsShimmerLayout = detailsShimmerLayout;
    this.detailsViewGroup = detailsViewGroup;
    this.noDataTv = noDataTv;
    this.noDataView = noDataView;
    this.plugTv = plugTv;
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
  public static FragmentVirtualNumberDetailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualNumberDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent only provides layout params, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_virtual_number_detailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualNumberDetailingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.detailsRecyclerView;
      // findChildViewById searches only below the root, and its result is cast to RecyclerView. A
      // null result breaks out of the block with this id still set.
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

      id = R.id.noDataTv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      FrameLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.plugTv;
      TextView plugTv = ViewBindings.findChildViewById(rootView, id);
      if (plugTv == null) {
        break missingId;
      }

      id = R.id.showFreeServicesSwitchView;
      SwitchCompat showFreeServicesSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (showFreeServicesSwitchView == null) {
        break missingId;
      }

      // Comes from the root instead of a lookup, so it can never be the reported missing view; a
      // root of another class throws a ClassCastException here instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switcherView;
      RelativeLayout switcherView = ViewBindings.findChildViewById(rootView, id);
      if (switcherView == null) {
        break missingId;
      }

      // The root appears twice, as the private rootView and as the public swipeRefreshLayout
      // argument, placed just before switcherView.
      return new FragmentVirtualNumberDetailingBinding((SwipeRefreshLayout) rootView,
          detailsRecyclerView, detailsShimmerLayout, detailsViewGroup, noDataTv, noDataView, plugTv,
          showFreeServicesSwitchView, swipeRefreshLayout, switcherView);
    }
    // For example, if every view up to showFreeServicesSwitchView is found but switcherView is
    // not, id is R.id.switcherView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_route_choose layout: a toolbar with a divider, a timer icon, title and text,
 * two title-and-RecyclerView pairs (departure and arrival), a continue button and a progress bar.
 * Both inflate overloads funnel into bind, which looks up the eleven required views by ID in
 * declaration order and stops at the first one missing, throwing a NullPointerException that names
 * it. Only bind calls the private constructor, so each instance holds all eleven views from one
 * inflated layout, with a ConstraintLayout root.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentRouteChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar routeChooseToolbar;

  /**
   * Typed as a plain View, so the layout may use any view class for the divider and only the ID is
   * checked.
   */
  @NonNull
  public final View routeChooseToolbarDivider;

  @NonNull
  public final ImageView routeChooseTimerIcon;

  @NonNull
  public final TextView routeChooseTimerTitle;

  @NonNull
  public final TextView routeChooseTimer;

  @NonNull
  public final TextView routeChooseDepartureZoneTitle;

  @NonNull
  public final RecyclerView routeChooseDepartureZoneList;

  @NonNull
  public final TextView routeChooseArrivalZoneTitle;

  @NonNull
  public final RecyclerView routeChooseArrivalZoneList;

  @NonNull
  public final Button routeChooseContinueBtn;

  @NonNull
  public final ProgressBar routeChooseProgressBar;

  /**
   * Called only from bind, after every lookup has succeeded; it stores references and does no
   * checking itself.
   */
  private FragmentRouteChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar routeChooseToolbar, @NonNull View routeChooseToolbarDivider, @NonNull ImageView routeChooseTimerIcon, @NonNull TextView routeChooseTimerTitle, @NonNull TextView routeChooseTimer, @NonNull TextView routeChooseDepartureZoneTitle, @NonNull RecyclerView routeChooseDepartureZoneList, @NonNull TextView routeChooseArrivalZoneTitle, @NonNull RecyclerView routeChooseArrivalZoneList, @NonNull Button routeChooseContinueBtn, @NonNull ProgressBar routeChooseProgressBar) {
    this.rootView = rootView;
    this.routeChooseToolbar = routeChooseToolbar;
    this.routeChooseToolbarDivider = routeChooseToolbarDivider;
    this.routeChooseTimerIcon = routeChooseTimerIcon;
    this.routeChooseTimerTitle = routeChooseTimerTitle;
    this.routeChooseTimer = routeChooseTimer;
    this.routeChooseDepartureZoneTitle = routeChooseDepartureZoneTitle;
    this.routeChooseDepartureZoneList = routeChooseDepartureZoneList;
    this.routeChooseArrivalZoneTitle = routeChooseArrivalZoneTitle;
    this.routeChooseArrivalZoneList = routeChooseArrivalZoneList;
    this.routeChooseContinueBtn = routeChooseContinueBtn;
    this.routeChooseProgressBar = routeChooseProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the root's layout_
    // attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's root; when attachToParent is
    // true the root is added to the parent right after, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteChooseBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the code after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      // The checks run in field order, so if several views are missing only the first, counted
      // from the toolbar, is reported.
      id = R.id.route_choose_toolbar;
      Toolbar routeChooseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseToolbar == null) {
        break missingId;
      }

      id = R.id.route_choose_toolbar_divider;
      View routeChooseToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseToolbarDivider == null) {
        break missingId;
      }

      id = R.id.route_choose_timer_icon;
      ImageView routeChooseTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseTimerIcon == null) {
        break missingId;
      }

      id = R.id.route_choose_timer_title;
      TextView routeChooseTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseTimerTitle == null) {
        break missingId;
      }

      id = R.id.route_choose_timer;
      TextView routeChooseTimer = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseTimer == null) {
        break missingId;
      }

      id = R.id.route_choose_departure_zone_title;
      TextView routeChooseDepartureZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseDepartureZoneTitle == null) {
        break missingId;
      }

      id = R.id.route_choose_departure_zone_list;
      RecyclerView routeChooseDepartureZoneList = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseDepartureZoneList == null) {
        break missingId;
      }

      id = R.id.route_choose_arrival_zone_title;
      TextView routeChooseArrivalZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseArrivalZoneTitle == null) {
        break missingId;
      }

      id = R.id.route_choose_arrival_zone_list;
      RecyclerView routeChooseArrivalZoneList = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseArrivalZoneList == null) {
        break missingId;
      }

      id = R.id.route_choose_continue_btn;
      Button routeChooseContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseContinueBtn == null) {
        break missingId;
      }

      id = R.id.route_choose_progress_bar;
      ProgressBar routeChooseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseProgressBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentRouteChooseBinding((ConstraintLayout) rootView, routeChooseToolbar, routeChooseToolbarDivider, routeChooseTimerIcon, routeChooseTimerTitle, routeChooseTimer, routeChooseDepartureZoneTitle, routeChooseDepartureZoneList, routeChooseArrivalZoneTitle, routeChooseArrivalZoneList, routeChooseContinueBtn, routeChooseProgressBar);
    }
    // For example, if the arrival list is absent, the eight earlier lookups succeed, id is left at
    // R.id.route_choose_arrival_zone_list, and the message carries its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

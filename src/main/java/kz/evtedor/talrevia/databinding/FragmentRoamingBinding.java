/*
 * Binds the fragment_roaming layout: a HeaderView, a SwipeRefreshLayout, the roamingRv
 * RecyclerView, a TextView button, the infoView and shimmerView RelativeLayouts, and seven
 * ShimmerFrameLayout placeholders. The inflate overloads load the layout and hand the root to
 * bind. bind searches for each child by id, in alphabetical order of field name, and stops at the
 * first one missing with a NullPointerException that names it. Only when every lookup succeeds
 * does bind cast the root to RelativeLayout and pass all fourteen views, positionally, to the
 * private constructor. getRoot returns that same root.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRoamingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bottomShimmer;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ShimmerFrameLayout rightFive;

  @NonNull
  public final ShimmerFrameLayout rightFour;

  @NonNull
  public final ShimmerFrameLayout rightOne;

  @NonNull
  public final ShimmerFrameLayout rightSix;

  @NonNull
  public final ShimmerFrameLayout rightThree;

  @NonNull
  public final ShimmerFrameLayout rightTwo;

  @NonNull
  public final RecyclerView roamingRv;

  @NonNull
  public final RelativeLayout shimmerView;

  @NonNull
  public final TextView showServicesButtonView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The arguments are matched by position. Six ShimmerFrameLayout parameters sit side by side
   * here, so swapping two of them in bind's call would still compile but would wire the wrong
   * placeholder to a field.
   */
  private FragmentRoamingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout bottomShimmer, @NonNull HeaderView headerView,
      @NonNull RelativeLayout infoView, @NonNull ShimmerFrameLayout rightFive,
      @NonNull ShimmerFrameLayout rightFour, @NonNull ShimmerFrameLayout rightOne,
      @NonNull ShimmerFrameLayout rightSix, @NonNull ShimmerFrameLayout rightThree,
      @NonNull ShimmerFrameLayout rightTwo, @NonNull RecyclerView roamingRv,
      @NonNull RelativeLayout shimmerView, @NonNull TextView showServicesButtonView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomShimmer = bottomShimmer;
    this.headerView = headerView;
    this.infoView = infoView;
    this.rightFive = rightFive;
    this.rightFour = rightFour;
    this.rightOne = rightOne;
    this.rightSix = rightSix;
    this.rightThree = rightThree;
    this.rightTwo = rightTwo;
    this.roamingRv = roamingRv;
    this.shimmerView = shimmerView;
    this.showServicesButtonView = showServicesButtonView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only to produce layout params. When attachToParent
    // is true, the code adds the view itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each ViewBindings.findChildViewById call searches below rootView for the id and returns
      // null if nothing matches. The null case is what triggers the labelled break.
      id = R.id.bottomShimmer;
      ShimmerFrameLayout bottomShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmer == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoView;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.rightFive;
      ShimmerFrameLayout rightFive = ViewBindings.findChildViewById(rootView, id);
      if (rightFive == null) {
        break missingId;
      }

      id = R.id.rightFour;
      ShimmerFrameLayout rightFour = ViewBindings.findChildViewById(rootView, id);
      if (rightFour == null) {
        break missingId;
      }

      id = R.id.rightOne;
      ShimmerFrameLayout rightOne = ViewBindings.findChildViewById(rootView, id);
      if (rightOne == null) {
        break missingId;
      }

      id = R.id.rightSix;
      ShimmerFrameLayout rightSix = ViewBindings.findChildViewById(rootView, id);
      if (rightSix == null) {
        break missingId;
      }

      id = R.id.rightThree;
      ShimmerFrameLayout rightThree = ViewBindings.findChildViewById(rootView, id);
      if (rightThree == null) {
        break missingId;
      }

      id = R.id.rightTwo;
      ShimmerFrameLayout rightTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightTwo == null) {
        break missingId;
      }

      id = R.id.roamingRv;
      RecyclerView roamingRv = ViewBindings.findChildViewById(rootView, id);
      if (roamingRv == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      RelativeLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showServicesButtonView;
      TextView showServicesButtonView = ViewBindings.findChildViewById(rootView, id);
      if (showServicesButtonView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a RelativeLayout
      // therefore gets past every id check and then fails with ClassCastException, not with the
      // missing-view message.
      return new FragmentRoamingBinding((RelativeLayout) rootView, bottomShimmer, headerView,
          infoView, rightFive, rightFour, rightOne, rightSix, rightThree, rightTwo, roamingRv,
          shimmerView, showServicesButtonView, swipeRefreshLayout);
    }
    // Because the checks run in order, only the first gap is reported. If both rightFour and
    // rightOne are absent, the message names rightFour, since its lookup comes earlier and ends
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

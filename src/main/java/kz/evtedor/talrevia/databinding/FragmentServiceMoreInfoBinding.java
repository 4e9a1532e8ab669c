/*
 * Gives typed access to seventeen views of the fragment_service_more_info layout: text views, two
 * buttons, a header, status views, a footer frame and a swipe refresh layout. The inflate methods
 * produce the view tree and then call bind. bind checks every required id in turn and builds the
 * holder only when all are found; otherwise it throws with the first missing id's resource name.
 * Each holder's fields are final, so it stays tied to the one tree it was bound to.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentServiceMoreInfoBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a RelativeLayout. serviceConditionView below is a
   * different RelativeLayout found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevron3IconView;

  @NonNull
  public final TextView conditionTv;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView infoOneTextView;

  @NonNull
  public final TextView infoOneValueTextView;

  @NonNull
  public final TextView infoTwoTextView;

  @NonNull
  public final TextView infoTwoValueTextView;

  @NonNull
  public final FrameLayout moreInfoFooterView;

  @NonNull
  public final RelativeLayout serviceConditionView;

  @NonNull
  public final AppCompatButton serviceConnectButtonView;

  @NonNull
  public final AppCompatButton serviceDisconnectButtonView;

  @NonNull
  public final HeaderView serviceMoreInfoHeader;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The fields are then fixed for the life of the holder.
   */
  private FragmentServiceMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevron3IconView, @NonNull TextView conditionTv,
      @NonNull TextView descTextView, @NonNull TextView infoOneTextView,
      @NonNull TextView infoOneValueTextView, @NonNull TextView infoTwoTextView,
      @NonNull TextView infoTwoValueTextView, @NonNull FrameLayout moreInfoFooterView,
      @NonNull RelativeLayout serviceConditionView,
      @NonNull AppCompatButton serviceConnectButtonView,
      @NonNull AppCompatButton serviceDisconnectButtonView,
      @NonNull HeaderView serviceMoreInfoHeader, @NonNull LinearLayout statusContainer,
      @NonNull ImageView statusIconImageView, @NonNull TextView statusTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevron3IconView = chevron3IconView;
    this.conditionTv = conditionTv;
    this.descTextView = descTextView;
    this.infoOneTextView = infoOneTextView;
    this.infoOneValueTextView = infoOneValueTextView;
    this.infoTwoTextView = infoTwoTextView;
    this.infoTwoValueTextView = infoTwoValueTextView;
    this.moreInfoFooterView = moreInfoFooterView;
    this.serviceConditionView = serviceConditionView;
    this.serviceConnectButtonView = serviceConnectButtonView;
    this.serviceDisconnectButtonView = serviceDisconnectButtonView;
    this.serviceMoreInfoHeader = serviceMoreInfoHeader;
    this.statusContainer = statusContainer;
    this.statusIconImageView = statusIconImageView;
    this.statusTextView = statusTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout by the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of id name. That order only decides which view is
    // reported when several are absent, since the first failure ends the block.
    missingId: {
      id = R.id.chevron3IconView;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view with this id but another class therefore throws ClassCastException
      // here, not the missing-view exception.
      AppCompatImageView chevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView == null) {
        break missingId;
      }

      id = R.id.conditionTv;
      TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.infoOneTextView;
      TextView infoOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoOneTextView == null) {
        break missingId;
      }

      id = R.id.infoOneValueTextView;
      TextView infoOneValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoOneValueTextView == null) {
        break missingId;
      }

      id = R.id.infoTwoTextView;
      TextView infoTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoTextView == null) {
        break missingId;
      }

      id = R.id.infoTwoValueTextView;
      TextView infoTwoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoValueTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoFooterView;
      FrameLayout moreInfoFooterView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoFooterView == null) {
        break missingId;
      }

      id = R.id.serviceConditionView;
      RelativeLayout serviceConditionView = ViewBindings.findChildViewById(rootView, id);
      if (serviceConditionView == null) {
        break missingId;
      }

      // bind requires both buttons, so removing either id from the layout makes every bind call
      // throw.
      id = R.id.serviceConnectButtonView;
      AppCompatButton serviceConnectButtonView = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectButtonView == null) {
        break missingId;
      }

      id = R.id.serviceDisconnectButtonView;
      AppCompatButton serviceDisconnectButtonView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDisconnectButtonView == null) {
        break missingId;
      }

      id = R.id.serviceMoreInfoHeader;
      HeaderView serviceMoreInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceMoreInfoHeader == null) {
        break missingId;
      }

      // Each of the three status views is searched from the root, so it is found whether or not it
      // is nested inside another.
      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIconImageView;
      ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Other layouts in this package use the same id name. Lookups are confined to this rootView,
      // so they do not interfere.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast of rootView throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentServiceMoreInfoBinding((RelativeLayout) rootView, chevron3IconView,
          conditionTv, descTextView, infoOneTextView, infoOneValueTextView, infoTwoTextView,
          infoTwoValueTextView, moreInfoFooterView, serviceConditionView, serviceConnectButtonView,
          serviceDisconnectButtonView, serviceMoreInfoHeader, statusContainer, statusIconImageView,
          statusTextView, swipeRefreshLayout, titleTextView);
    }
    // Example: if every view through infoTwoTextView exists but infoTwoValueTextView does not, id
    // holds R.id.infoTwoValueTextView and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the offer result layout to typed view fields. Both inflate overloads build the tree
 * from R.layout.fragment_offer_result and pass it to bind. bind looks up the status icon,
 * subtitle, title, toolbar and button by id, in that order. It either returns a binding that holds
 * all five views or throws NullPointerException naming the first id it could not find, so no
 * public field of a returned binding is null.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the layout fragment_offer_result.xml.
 */
public final class FragmentOfferResultBinding implements ViewBinding {
  /**
   * bind casts the bound view to ConstraintLayout, so binding a tree with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView offerResultStatusIcon;

  @NonNull
  public final TextView offerResultStatusSubtitle;

  @NonNull
  public final TextView offerResultStatusTitle;

  @NonNull
  public final Toolbar offerResultToolbar;

  @NonNull
  public final Button offersResultStatusBtn;

  private FragmentOfferResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView offerResultStatusIcon, @NonNull TextView offerResultStatusSubtitle, @NonNull TextView offerResultStatusTitle, @NonNull Toolbar offerResultToolbar, @NonNull Button offersResultStatusBtn) {
    this.rootView = rootView;
    this.offerResultStatusIcon = offerResultStatusIcon;
    this.offerResultStatusSubtitle = offerResultStatusSubtitle;
    this.offerResultStatusTitle = offerResultStatusTitle;
    this.offerResultToolbar = offerResultToolbar;
    this.offersResultStatusBtn = offersResultStatusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params for the root and is never told to
    // attach. The addView below does the attaching, and it throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_offer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferResultBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view. For example, with the
    // icon and subtitle present but no title, the block exits with id equal to
    // R.id.offer_result_status_title.
    int id;
    missingId: {
      id = R.id.offer_result_status_icon;
      ImageView offerResultStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerResultStatusIcon == null) {
        break missingId;
      }

      id = R.id.offer_result_status_subtitle;
      TextView offerResultStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offerResultStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.offer_result_status_title;
      TextView offerResultStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerResultStatusTitle == null) {
        break missingId;
      }

      id = R.id.offer_result_toolbar;
      Toolbar offerResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offerResultToolbar == null) {
        break missingId;
      }

      id = R.id.offers_result_status_btn;
      Button offersResultStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (offersResultStatusBtn == null) {
        break missingId;
      }

      return new FragmentOfferResultBinding((ConstraintLayout) rootView, offerResultStatusIcon, offerResultStatusSubtitle, offerResultStatusTitle, offerResultToolbar, offersResultStatusBtn);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

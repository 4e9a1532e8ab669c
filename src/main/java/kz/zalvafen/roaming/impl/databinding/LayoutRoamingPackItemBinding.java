/*
 * Wraps one roaming pack item: a ConstraintLayout root holding a title, a "more" text, and three
 * text/icon pairs for GB, minutes and payment. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind can also be called on its own with an already inflated
 * view. It finds the eight child views by id in a fixed order and returns the holder, or throws at
 * the first id it cannot find.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;

public final class LayoutRoamingPackItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it. A root of any other type
   * throws ClassCastException there, after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView roamingPackGb;

  @NonNull
  public final ImageView roamingPackGbImageView;

  @NonNull
  public final TextView roamingPackMin;

  @NonNull
  public final ImageView roamingPackMinImageView;

  @NonNull
  public final TextView roamingPackMoreText;

  @NonNull
  public final TextView roamingPackPayment;

  @NonNull
  public final ImageView roamingPackPaymentImageView;

  @NonNull
  public final TextView roamingPackTitle;

  private LayoutRoamingPackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView roamingPackGb, @NonNull ImageView roamingPackGbImageView,
      @NonNull TextView roamingPackMin, @NonNull ImageView roamingPackMinImageView,
      @NonNull TextView roamingPackMoreText, @NonNull TextView roamingPackPayment,
      @NonNull ImageView roamingPackPaymentImageView, @NonNull TextView roamingPackTitle) {
    this.rootView = rootView;
    this.roamingPackGb = roamingPackGb;
    this.roamingPackGbImageView = roamingPackGbImageView;
    this.roamingPackMin = roamingPackMin;
    this.roamingPackMinImageView = roamingPackMinImageView;
    this.roamingPackMoreText = roamingPackMoreText;
    this.roamingPackPayment = roamingPackPayment;
    this.roamingPackPaymentImageView = roamingPackPaymentImageView;
    this.roamingPackTitle = roamingPackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutRoamingPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoamingPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. The root is therefore added at most once, and only by the addView below.
    View root = inflater.inflate(R.layout.layout_roaming_pack_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoamingPackItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the error path with id still set to
    // that view's id. So a layout missing both roaming_pack_min and roaming_pack_payment reports
    // only roaming_pack_min.
    missingId: {
      id = R.id.roaming_pack_gb;
      TextView roamingPackGb = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackGb == null) {
        break missingId;
      }

      id = R.id.roaming_pack_gb_image_view;
      ImageView roamingPackGbImageView = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackGbImageView == null) {
        break missingId;
      }

      id = R.id.roaming_pack_min;
      TextView roamingPackMin = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackMin == null) {
        break missingId;
      }

      id = R.id.roaming_pack_min_image_view;
      ImageView roamingPackMinImageView = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackMinImageView == null) {
        break missingId;
      }

      id = R.id.roaming_pack_more_text;
      TextView roamingPackMoreText = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackMoreText == null) {
        break missingId;
      }

      id = R.id.roaming_pack_payment;
      TextView roamingPackPayment = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackPayment == null) {
        break missingId;
      }

      id = R.id.roaming_pack_payment_image_view;
      ImageView roamingPackPaymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackPaymentImageView == null) {
        break missingId;
      }

      id = R.id.roaming_pack_title;
      TextView roamingPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (roamingPackTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new LayoutRoamingPackItemBinding((ConstraintLayout) rootView, roamingPackGb,
          roamingPackGbImageView, roamingPackMin, roamingPackMinImageView, roamingPackMoreText,
          roamingPackPayment, roamingPackPaymentImageView, roamingPackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the connect personal tariff bottom sheet: a ConstraintLayout root with
 * connectLaterButton (a TextView), connectNowButton (an AppCompatButton), priceTextView,
 * titleTextView and viewLabel (an ImageView). It has the same children as the new tariff sheet
 * binding, minus the additional-info view. inflate defers to bind, which resolves the five
 * children once, in field order, and returns them with the root or throws for the first ID it
 * cannot find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ConnectPersonalTariffBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectLaterButton;

  @NonNull
  public final AppCompatButton connectNowButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView viewLabel;

  private ConnectPersonalTariffBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView connectLaterButton,
      @NonNull final AppCompatButton connectNowButton, @NonNull final TextView priceTextView,
      @NonNull final TextView titleTextView, @NonNull final ImageView viewLabel) {
    this.rootView = rootView;
    this.connectLaterButton = connectLaterButton;
    this.connectNowButton = connectNowButton;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectPersonalTariffBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectPersonalTariffBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. A requested
    // attachment is done by addView afterwards, which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.connect_personal_tariff_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectPersonalTariffBottomSheetBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the
    // failing ID. For example, a missing titleTextView leaves id at its ID after three successful
    // lookups.
    missingId: {
      id = R.id.connectLaterButton;
      final TextView connectLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (connectLaterButton == null) {
        break missingId;
      }

      id = R.id.connectNowButton;
      // The generic result is cast to AppCompatButton; a view of another class under this ID
      // throws ClassCastException.
      final AppCompatButton connectNowButton = ViewBindings.findChildViewById(rootView, id);
      if (connectNowButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      final TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      final ImageView viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      return new ConnectPersonalTariffBottomSheetBinding((ConstraintLayout) rootView,
          connectLaterButton, connectNowButton, priceTextView, titleTextView, viewLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

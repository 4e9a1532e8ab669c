/*
 * Gives typed access to the connect new personal tariff bottom sheet: a ConstraintLayout root with
 * connectLaterButton (a TextView), connectNowButton (an AppCompatButton), a
 * NewPersonalTariffAdditionalInfoCustomView, priceTextView, titleTextView and viewLabel (an
 * ImageView). inflate builds the tree and hands its root to bind. bind resolves all six children
 * by ID in a fixed order and returns a binding holding them, or throws naming the first missing
 * ID. The fields are final, so a binding always refers to the views it was built with.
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
import kz.evtedor.talrevia.ui.widgets.tariffs.NewPersonalTariffAdditionalInfoCustomView;

public final class ConnectNewPersonalTariffBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectLaterButton;

  @NonNull
  public final AppCompatButton connectNowButton;

  @NonNull
  public final NewPersonalTariffAdditionalInfoCustomView connectPersonalTariffAdditionalInfo;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView viewLabel;

  private ConnectNewPersonalTariffBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView connectLaterButton,
      @NonNull final AppCompatButton connectNowButton,
      @NonNull final NewPersonalTariffAdditionalInfoCustomView connectPersonalTariffAdditionalInfo,
      @NonNull final TextView priceTextView, @NonNull final TextView titleTextView,
      @NonNull final ImageView viewLabel) {
    this.rootView = rootView;
    this.connectLaterButton = connectLaterButton;
    this.connectNowButton = connectNowButton;
    this.connectPersonalTariffAdditionalInfo = connectPersonalTariffAdditionalInfo;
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
  public static ConnectNewPersonalTariffBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectNewPersonalTariffBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires; the parent,
    // when given, only supplies layout params. attachToParent true needs a non-null parent for the
    // addView call.
    final View root = inflater.inflate(R.layout.connect_new_personal_tariff_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectNewPersonalTariffBottomSheetBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure: if connectNowButton and
      // viewLabel are both absent, only the connectNowButton ID appears in the message.
      id = R.id.connectLaterButton;
      final TextView connectLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (connectLaterButton == null) {
        break missingId;
      }

      id = R.id.connectNowButton;
      final AppCompatButton connectNowButton = ViewBindings.findChildViewById(rootView, id);
      if (connectNowButton == null) {
        break missingId;
      }

      id = R.id.connect_personal_tariff_additional_info;
      // The result is cast to the custom view class; if the layout put a different view under this
      // ID, ClassCastException is thrown here rather than the missing-view error.
      final NewPersonalTariffAdditionalInfoCustomView connectPersonalTariffAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectPersonalTariffAdditionalInfo == null) {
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

      // Reached only when all six lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new ConnectNewPersonalTariffBottomSheetBinding((ConstraintLayout) rootView,
          connectLaterButton, connectNowButton, connectPersonalTariffAdditionalInfo, priceTextView,
          titleTextView, viewLabel);
    }
    // getResourceName turns the failing numeric ID back into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

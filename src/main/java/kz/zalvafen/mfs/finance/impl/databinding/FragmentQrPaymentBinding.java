/*
 * Gives typed access to the views of the fragment_qr_payment layout. Both inflate overloads end in
 * bind, which finds each required view by ID in a fixed order and either builds the binding from
 * all of them or throws a NullPointerException naming the first ID it could not find. The private
 * constructor only stores what bind found, so every instance has every field non-null and tied to
 * one inflated layout, and the final fields never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.core.ui.view.InputField;
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentQrPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar qrPaymentToolbar;

  @NonNull
  public final InputField qrPaymentPhone;

  @NonNull
  public final RecyclerView qrPaymentFields;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view the layout lists as
   * its members.
   */
  @NonNull
  public final Group qrPaymentTimerGroup;

  @NonNull
  public final ImageView qrPaymentTimerIcon;

  @NonNull
  public final TextView qrPaymentTimerTitle;

  @NonNull
  public final TextView qrPaymentTimer;

  @NonNull
  public final Button qrPaymentPayBtn;

  @NonNull
  public final Button qrPaymentRefillBalanceBtn;

  @NonNull
  public final ProgressBar qrPaymentProgress;

  private FragmentQrPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar qrPaymentToolbar, @NonNull InputField qrPaymentPhone, @NonNull RecyclerView qrPaymentFields, @NonNull Group qrPaymentTimerGroup, @NonNull ImageView qrPaymentTimerIcon, @NonNull TextView qrPaymentTimerTitle, @NonNull TextView qrPaymentTimer, @NonNull Button qrPaymentPayBtn, @NonNull Button qrPaymentRefillBalanceBtn, @NonNull ProgressBar qrPaymentProgress) {
    this.rootView = rootView;
    this.qrPaymentToolbar = qrPaymentToolbar;
    this.qrPaymentPhone = qrPaymentPhone;
    this.qrPaymentFields = qrPaymentFields;
    this.qrPaymentTimerGroup = qrPaymentTimerGroup;
    this.qrPaymentTimerIcon = qrPaymentTimerIcon;
    this.qrPaymentTimerTitle = qrPaymentTimerTitle;
    this.qrPaymentTimer = qrPaymentTimer;
    this.qrPaymentPayBtn = qrPaymentPayBtn;
    this.qrPaymentRefillBalanceBtn = qrPaymentRefillBalanceBtn;
    this.qrPaymentProgress = qrPaymentProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, cast to the layout's root type.
    return rootView;
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // defaults of whatever container it is later added to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching it; attach is always false
    // here so inflate returns the layout's own root rather than the parent, and adding is done on
    // the next lines instead.
    View root = inflater.inflate(R.layout.fragment_qr_payment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error below.
    missingId: {
      id = R.id.qr_payment_toolbar;
      Toolbar qrPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentToolbar == null) {
        break missingId;
      }

      id = R.id.qr_payment_phone;
      InputField qrPaymentPhone = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentPhone == null) {
        break missingId;
      }

      id = R.id.qr_payment_fields;
      RecyclerView qrPaymentFields = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentFields == null) {
        break missingId;
      }

      id = R.id.qr_payment_timer_group;
      Group qrPaymentTimerGroup = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentTimerGroup == null) {
        break missingId;
      }

      id = R.id.qr_payment_timer_icon;
      ImageView qrPaymentTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentTimerIcon == null) {
        break missingId;
      }

      id = R.id.qr_payment_timer_title;
      TextView qrPaymentTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentTimerTitle == null) {
        break missingId;
      }

      id = R.id.qr_payment_timer;
      TextView qrPaymentTimer = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentTimer == null) {
        break missingId;
      }

      id = R.id.qr_payment_pay_btn;
      Button qrPaymentPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentPayBtn == null) {
        break missingId;
      }

      id = R.id.qr_payment_refill_balance_btn;
      Button qrPaymentRefillBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentRefillBalanceBtn == null) {
        break missingId;
      }

      id = R.id.qr_payment_progress;
      ProgressBar qrPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new FragmentQrPaymentBinding((ConstraintLayout) rootView, qrPaymentToolbar, qrPaymentPhone, qrPaymentFields, qrPaymentTimerGroup, qrPaymentTimerIcon, qrPaymentTimerTitle, qrPaymentTimer, qrPaymentPayBtn, qrPaymentRefillBalanceBtn, qrPaymentProgress);
    }
    // For example, if qr_payment_phone is absent, the toolbar lookup succeeds, id is left at
    // R.id.qr_payment_phone, and getResourceName turns it into the full name in package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

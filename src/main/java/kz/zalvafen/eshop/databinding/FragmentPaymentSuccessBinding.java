/*
 * Wraps the payment-success layout in typed handles for its six children: a home button, an icon,
 * a container layout, a title, a subtitle and a toolbar. inflate builds
 * R.layout.fragment_payment_success and passes the root to bind. bind looks each child up in field
 * order and stops at the first absent one with a NullPointerException naming its ID; otherwise it
 * calls the private constructor. getRoot returns the ConstraintLayout bind was given.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

public final class FragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fragmentPaymentSuccessHomeButton;

  @NonNull
  public final ImageView fragmentPaymentSuccessIcon;

  @NonNull
  public final LinearLayout fragmentPaymentSuccessLayout;

  @NonNull
  public final TextView fragmentPaymentSuccessSubtitle;

  @NonNull
  public final TextView fragmentPaymentSuccessTitle;

  @NonNull
  public final MaterialToolbar fragmentPaymentSuccessTopAppBar;

  /**
   * Private; bind creates every instance, so all six handles are non-null once construction
   * completes.
   */
  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentPaymentSuccessHomeButton,
      @NonNull ImageView fragmentPaymentSuccessIcon,
      @NonNull LinearLayout fragmentPaymentSuccessLayout,
      @NonNull TextView fragmentPaymentSuccessSubtitle,
      @NonNull TextView fragmentPaymentSuccessTitle,
      @NonNull MaterialToolbar fragmentPaymentSuccessTopAppBar) {
    this.rootView = rootView;
    this.fragmentPaymentSuccessHomeButton = fragmentPaymentSuccessHomeButton;
    this.fragmentPaymentSuccessIcon = fragmentPaymentSuccessIcon;
    this.fragmentPaymentSuccessLayout = fragmentPaymentSuccessLayout;
    this.fragmentPaymentSuccessSubtitle = fragmentPaymentSuccessSubtitle;
    this.fragmentPaymentSuccessTitle = fragmentPaymentSuccessTitle;
    this.fragmentPaymentSuccessTopAppBar = fragmentPaymentSuccessTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are ignored because there is no
    // parent to read them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return to the throw, leaving id at the ID that was just looked
    // up.
    missingId: {
      id = R.id.fragment_payment_success_home_button;
      AppCompatButton fragmentPaymentSuccessHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessHomeButton == null) {
        break missingId;
      }

      id = R.id.fragment_payment_success_icon;
      ImageView fragmentPaymentSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessIcon == null) {
        break missingId;
      }

      // The container is looked up like any other child. If it is absent, the icon and home button
      // found earlier are discarded along with the failed attempt.
      id = R.id.fragment_payment_success_layout;
      LinearLayout fragmentPaymentSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessLayout == null) {
        break missingId;
      }

      id = R.id.fragment_payment_success_subtitle;
      TextView fragmentPaymentSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_payment_success_title;
      TextView fragmentPaymentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.fragment_payment_success_topAppBar;
      MaterialToolbar fragmentPaymentSuccessTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessTopAppBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups pass; a different
      // root class throws ClassCastException.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView,
          fragmentPaymentSuccessHomeButton, fragmentPaymentSuccessIcon,
          fragmentPaymentSuccessLayout, fragmentPaymentSuccessSubtitle, fragmentPaymentSuccessTitle,
          fragmentPaymentSuccessTopAppBar);
    }
    // Only the first absent child is named. If both the title and the subtitle are missing, the
    // subtitle is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

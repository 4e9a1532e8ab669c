/*
 * Wraps the inflated payment-success layout and holds direct references to its six child views, so
 * callers need not look them up again. Both inflate overloads end in inflate(inflater, parent,
 * attach), which inflates without attaching, adds the root to the parent itself when asked, and
 * then passes the root to bind. bind finds each required child by id and either builds the binding
 * or throws with the name of the first id it could not find. The root is cast to ConstraintLayout,
 * so the layout's top-level view must be one.
 */
package kz.zalvafen.payment.impl.databinding;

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

import kz.zalvafen.payment.impl.R;

public final class FragmentPaymentSuccessBinding implements ViewBinding {
  /**
   * Top-level view handed to bind and returned by getRoot; unlike the other fields it is not found
   * by id.
   */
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
   * Private, so bind is the only way in, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentPaymentSuccessHomeButton,
      @NonNull ImageView fragmentPaymentSuccessIcon,
      @NonNull LinearLayout fragmentPaymentSuccessLayout,
      @NonNull TextView fragmentPaymentSuccessSubtitle, @NonNull TextView fragmentPaymentSuccessTitle,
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
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than the parent; the parent is then given the root by addView.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that failed; e.g. if
      // the button is found but the icon is not, id still holds the icon id when control reaches
      // the throw.
      id = R.id.fragment_payment_success_home_button;
      // Searches the views under rootView for the id and returns null when none matches, which is
      // what triggers the break.
      AppCompatButton fragmentPaymentSuccessHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessHomeButton == null) {
        break missingId;
      }

      id = R.id.fragment_payment_success_icon;
      ImageView fragmentPaymentSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentSuccessIcon == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView,
          fragmentPaymentSuccessHomeButton, fragmentPaymentSuccessIcon,
          fragmentPaymentSuccessLayout, fragmentPaymentSuccessSubtitle, fragmentPaymentSuccessTitle,
          fragmentPaymentSuccessTopAppBar);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

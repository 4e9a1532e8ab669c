/*
 * Keeps direct references to the views of the fragment_user_verification_success layout: a home
 * button, an icon, an inner LinearLayout, title and subtitle texts and a toolbar. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by id and
 * calls the private constructor only after all six are found, so no instance exists with a missing
 * view. Callers that already hold an inflated tree can call bind directly.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class FragmentUserVerificationSuccessBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor and is never null on a built
   * instance, since bind refuses a tree that lacks any of these views.
   */
  @NonNull
  public final AppCompatButton fragmentUserVerificationSuccessHomeButton;

  @NonNull
  public final AppCompatImageView fragmentUserVerificationSuccessIcon;

  @NonNull
  public final LinearLayout fragmentUserVerificationSuccessLayout;

  @NonNull
  public final TextView fragmentUserVerificationSuccessSubtitle;

  @NonNull
  public final TextView fragmentUserVerificationSuccessTitle;

  @NonNull
  public final MaterialToolbar fragmentUserVerificationSuccessTopAppBar;

  /**
   * Private, so instances come only from bind; it stores the references without checking them.
   */
  private FragmentUserVerificationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentUserVerificationSuccessHomeButton,
      @NonNull AppCompatImageView fragmentUserVerificationSuccessIcon,
      @NonNull LinearLayout fragmentUserVerificationSuccessLayout,
      @NonNull TextView fragmentUserVerificationSuccessSubtitle,
      @NonNull TextView fragmentUserVerificationSuccessTitle,
      @NonNull MaterialToolbar fragmentUserVerificationSuccessTopAppBar) {
    this.rootView = rootView;
    this.fragmentUserVerificationSuccessHomeButton = fragmentUserVerificationSuccessHomeButton;
    this.fragmentUserVerificationSuccessIcon = fragmentUserVerificationSuccessIcon;
    this.fragmentUserVerificationSuccessLayout = fragmentUserVerificationSuccessLayout;
    this.fragmentUserVerificationSuccessSubtitle = fragmentUserVerificationSuccessSubtitle;
    this.fragmentUserVerificationSuccessTitle = fragmentUserVerificationSuccessTitle;
    this.fragmentUserVerificationSuccessTopAppBar = fragmentUserVerificationSuccessTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is always done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_user_verification_success, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerificationSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was not
      // found. If the button is found but the icon is not, id still holds
      // R.id.fragment_user_verification_success_icon when the block exits.
      id = R.id.fragment_user_verification_success_home_button;
      AppCompatButton fragmentUserVerificationSuccessHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessHomeButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_success_icon;
      AppCompatImageView fragmentUserVerificationSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessIcon == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_success_layout;
      LinearLayout fragmentUserVerificationSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessLayout == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_success_subtitle;
      TextView fragmentUserVerificationSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_success_title;
      TextView fragmentUserVerificationSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessTitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_success_topAppBar;
      MaterialToolbar fragmentUserVerificationSuccessTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationSuccessTopAppBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentUserVerificationSuccessBinding((ConstraintLayout) rootView,
          fragmentUserVerificationSuccessHomeButton, fragmentUserVerificationSuccessIcon,
          fragmentUserVerificationSuccessLayout, fragmentUserVerificationSuccessSubtitle,
          fragmentUserVerificationSuccessTitle, fragmentUserVerificationSuccessTopAppBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the user verification failure layout to typed fields, so a screen can reach
 * its icon, inner layout, retry button, subtitle, title and toolbar without repeated lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves every required
 * child by id and only then builds the holder through the private constructor. A binding exists
 * only if all six views were found; otherwise bind throws and names the first id it could not
 * resolve.
 */
package kz.zalvafen.mobile.number.impl.databinding;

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

import kz.zalvafen.mobile.number.impl.R;

public final class FragmentUserVerificationFailureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract uses to hand the
   * whole inflated tree to a fragment or activity.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentUserVerificationFailureIcon;

  @NonNull
  public final LinearLayout fragmentUserVerificationFailureLayout;

  @NonNull
  public final AppCompatButton fragmentUserVerificationFailureRetryButton;

  @NonNull
  public final TextView fragmentUserVerificationFailureSubtitle;

  @NonNull
  public final TextView fragmentUserVerificationFailureTitle;

  @NonNull
  public final MaterialToolbar fragmentUserVerificationFailureTopAppBar;

  /**
   * Private so that instances come only from bind, where each argument has already been checked to
   * be a non-null view found under rootView.
   */
  private FragmentUserVerificationFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentUserVerificationFailureIcon,
      @NonNull LinearLayout fragmentUserVerificationFailureLayout,
      @NonNull AppCompatButton fragmentUserVerificationFailureRetryButton,
      @NonNull TextView fragmentUserVerificationFailureSubtitle,
      @NonNull TextView fragmentUserVerificationFailureTitle,
      @NonNull MaterialToolbar fragmentUserVerificationFailureTopAppBar) {
    this.rootView = rootView;
    this.fragmentUserVerificationFailureIcon = fragmentUserVerificationFailureIcon;
    this.fragmentUserVerificationFailureLayout = fragmentUserVerificationFailureLayout;
    this.fragmentUserVerificationFailureRetryButton = fragmentUserVerificationFailureRetryButton;
    this.fragmentUserVerificationFailureSubtitle = fragmentUserVerificationFailureSubtitle;
    this.fragmentUserVerificationFailureTitle = fragmentUserVerificationFailureTitle;
    this.fragmentUserVerificationFailureTopAppBar = fragmentUserVerificationFailureTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVerificationFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerificationFailureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, passing parent only so layout parameters can be
    // generated, and attaches separately below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_user_verification_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerificationFailureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error path
    // with id still holding the failing resource. For example, if the icon and title are both
    // absent, id stays on the icon id because the icon is checked first.
    missingId: {
      id = R.id.fragment_user_verification_failure_icon;
      ImageView fragmentUserVerificationFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureIcon == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_failure_layout;
      LinearLayout fragmentUserVerificationFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureLayout == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_failure_retry_button;
      AppCompatButton fragmentUserVerificationFailureRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_failure_subtitle;
      TextView fragmentUserVerificationFailureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_failure_title;
      TextView fragmentUserVerificationFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureTitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_verification_failure_topAppBar;
      MaterialToolbar fragmentUserVerificationFailureTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserVerificationFailureTopAppBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentUserVerificationFailureBinding((ConstraintLayout) rootView,
          fragmentUserVerificationFailureIcon, fragmentUserVerificationFailureLayout,
          fragmentUserVerificationFailureRetryButton, fragmentUserVerificationFailureSubtitle,
          fragmentUserVerificationFailureTitle, fragmentUserVerificationFailureTopAppBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

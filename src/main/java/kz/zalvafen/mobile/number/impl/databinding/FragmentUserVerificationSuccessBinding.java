/*
 * Binds the views of the user verification success layout to typed fields: home button, icon,
 * inner layout, subtitle, title and toolbar. Inflation and binding follow one path: either inflate
 * overload inflates the layout, then bind looks up each child in a fixed order and builds the
 * holder through the private constructor. No instance is produced with a missing view, because the
 * first failed lookup ends bind with an exception naming that view's resource.
 */
package kz.zalvafen.mobile.number.impl.databinding;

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

import kz.zalvafen.mobile.number.impl.R;

public final class FragmentUserVerificationSuccessBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot so callers such as a fragment's onCreateView can return the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, after each of the six views has been found non-null under rootView.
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
  public static FragmentUserVerificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the XML layout parameters of the
    // root unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout parameters, and the addView below
    // performs the attachment on request. Passing attachToParent true with a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.fragment_user_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerificationSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was missing. The
    // return at its end therefore runs only when nothing broke out. Because the home button is
    // checked first, a layout lacking both it and the subtitle reports the home button.
    missingId: {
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

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all children are present.
      return new FragmentUserVerificationSuccessBinding((ConstraintLayout) rootView,
          fragmentUserVerificationSuccessHomeButton, fragmentUserVerificationSuccessIcon,
          fragmentUserVerificationSuccessLayout, fragmentUserVerificationSuccessSubtitle,
          fragmentUserVerificationSuccessTitle, fragmentUserVerificationSuccessTopAppBar);
    }
    // The numeric id is converted to its full resource name for a readable message;
    // getResourceName throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the error snackbar layout of the core UI package: a ConstraintLayout root with an icon, a
 * message text and a title text, each exposed as a field. Both inflate overloads end in bind,
 * which resolves icon, message and title in that order and throws, naming the first id it cannot
 * find, so a binding only exists with all three views set.
 */
package kz.talrevia.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.core.ui.R;

public final class CustomSnackbarErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView snackbarIcon;

  @NonNull
  public final TextView snackbarMessage;

  @NonNull
  public final TextView snackbarTitle;

  private CustomSnackbarErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView snackbarIcon, @NonNull TextView snackbarMessage,
      @NonNull TextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarIcon = snackbarIcon;
    this.snackbarMessage = snackbarMessage;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_snackbar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarErrorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // R here is the core UI package's resource class, so these ids and the layout name resolve
      // there rather than in the app package.
      id = R.id.snackbarIcon;
      AppCompatImageView snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.snackbarTitle;
      TextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this is checked only after all three children are
      // found.
      return new CustomSnackbarErrorBinding((ConstraintLayout) rootView, snackbarIcon,
          snackbarMessage, snackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the snackbar layout, a CardView root with a start image, an end image and a text view.
 * Both inflate overloads return through bind, which looks up the children and casts the root. The
 * root is exposed twice, by getRoot and as baseSnackbarRoot, and both refer to one object.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.R;

public final class LayoutBaseSnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView baseSnackbarEndIcon;

  /**
   * The same CardView as rootView, cast in bind rather than found by lookup.
   */
  @NonNull
  public final CardView baseSnackbarRoot;

  @NonNull
  public final AppCompatImageView baseSnackbarStartIcon;

  @NonNull
  public final TextView baseSnackbarText;

  private LayoutBaseSnackbarBinding(@NonNull CardView rootView, @NonNull ImageView baseSnackbarEndIcon,
      @NonNull CardView baseSnackbarRoot, @NonNull AppCompatImageView baseSnackbarStartIcon,
      @NonNull TextView baseSnackbarText) {
    this.rootView = rootView;
    this.baseSnackbarEndIcon = baseSnackbarEndIcon;
    this.baseSnackbarRoot = baseSnackbarRoot;
    this.baseSnackbarStartIcon = baseSnackbarStartIcon;
    this.baseSnackbarText = baseSnackbarText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card whose XML layout attributes get no params from a parent at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root is the CardView and not the parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_base_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseSnackbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.base_snackbar_end_icon;
      ImageView baseSnackbarEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseSnackbarEndIcon == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up; a root that is not a
      // CardView throws ClassCastException here, but only after the end icon was found.
      CardView baseSnackbarRoot = (CardView) rootView;

      id = R.id.base_snackbar_start_icon;
      AppCompatImageView baseSnackbarStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseSnackbarStartIcon == null) {
        break missingId;
      }

      id = R.id.base_snackbar_text;
      TextView baseSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (baseSnackbarText == null) {
        break missingId;
      }

      // rootView is cast again here; this cast and the earlier one give the same object, stored in
      // both fields.
      return new LayoutBaseSnackbarBinding((CardView) rootView, baseSnackbarEndIcon, baseSnackbarRoot,
          baseSnackbarStartIcon, baseSnackbarText);
    }
    // For example, with only the text view missing, the three earlier steps succeed, id is
    // R.id.base_snackbar_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

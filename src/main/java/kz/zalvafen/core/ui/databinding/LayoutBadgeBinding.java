/*
 * Inflates the badge layout straight into a caller's parent and exposes its one required button.
 * inflate adds the layout's views to the parent and then hands that same parent to bind, so
 * getRoot returns the parent rather than a view of its own.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.zalvafen.core.ui.R;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Set only by bind after the lookup succeeded, so a binding never holds a null button.
   */
  @NonNull
  public final MaterialButton layoutBadge;

  private LayoutBadgeBinding(@NonNull View rootView, @NonNull MaterialButton layoutBadge) {
    this.rootView = rootView;
    this.layoutBadge = layoutBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the views and returns the parent,
    // so its result can be dropped and parent passed on.
    inflater.inflate(R.layout.layout_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.layout_badge;
      MaterialButton layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      return new LayoutBadgeBinding(rootView, layoutBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the tooltip layout, a ConstraintLayout root with one required text view. The inflate
 * overloads build the view tree and may attach it, and bind wraps it; the root is returned both by
 * getRoot and as defaultTooltipContainer.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.R;

public final class LayoutDefaultTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout defaultTooltipContainer;

  @NonNull
  public final TextView defaultTooltipText;

  private LayoutDefaultTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultTooltipContainer, @NonNull TextView defaultTooltipText) {
    this.rootView = rootView;
    this.defaultTooltipContainer = defaultTooltipContainer;
    this.defaultTooltipText = defaultTooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: nothing is attached, and the inflater gives the root no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the tooltip's own root; when attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_default_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultTooltipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      // The root is cast before id is first set, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout defaultTooltipContainer = (ConstraintLayout) rootView;

      id = R.id.default_tooltip_text;
      TextView defaultTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (defaultTooltipText == null) {
        break missingId;
      }

      return new LayoutDefaultTooltipBinding((ConstraintLayout) rootView, defaultTooltipContainer,
          defaultTooltipText);
    }
    // The text lookup is the only break, so whenever this line runs the message names
    // R.id.default_tooltip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the onboarding tooltip layout, a LinearLayout root holding two text views, a close
 * image and a button. The inflate overloads build the tree and may attach it; bind then finds the
 * four children and casts the root. The root serves both as getRoot and as containerView.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.R;

public final class LayoutOnboardingTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The same LinearLayout as rootView; bind takes it by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppCompatButton smallButton;

  @NonNull
  public final TextView tooltipTextView;

  private LayoutOnboardingTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout containerView, @NonNull AppCompatButton smallButton,
      @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.closeIcon = closeIcon;
    this.containerView = containerView;
    this.smallButton = smallButton;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tooltip comes back detached and its root gets no layout params
    // from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the tooltip's own root; attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingTooltipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Cast between two lookups: if closeIcon is found but the root is not a LinearLayout,
      // ClassCastException is thrown before smallButton is ever checked.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.smallButton;
      AppCompatButton smallButton = ViewBindings.findChildViewById(rootView, id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // rootView is cast again here, so containerView and the root field refer to the same object.
      return new LayoutOnboardingTooltipBinding((LinearLayout) rootView, bottomTextView, closeIcon,
          containerView, smallButton, tooltipTextView);
    }
    // For example, a layout lacking both smallButton and tooltipTextView reports smallButton,
    // since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Attaches the banner layout's views into a given parent and exposes two image views and four text
 * views found beneath it. inflate merges the layout into the parent and passes that parent to
 * bind, so the parent becomes the binding's root. bind tries the six IDs in a fixed sequence and
 * builds the binding only after all six resolve; otherwise it throws.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.R;

public final class LayoutBannerWrapperBinding implements ViewBinding {
  /**
   * Holds the view bind received; after inflate this is the caller's parent, which can contain
   * views besides this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView layoutBannerWrapperContinueButton;

  @NonNull
  public final ImageView layoutBannerWrapperIcon;

  @NonNull
  public final TextView layoutBannerWrapperSubValue;

  @NonNull
  public final TextView layoutBannerWrapperSubtitle;

  @NonNull
  public final TextView layoutBannerWrapperTitle;

  @NonNull
  public final TextView layoutBannerWrapperValue;

  private LayoutBannerWrapperBinding(@NonNull View rootView,
      @NonNull ImageView layoutBannerWrapperContinueButton,
      @NonNull ImageView layoutBannerWrapperIcon, @NonNull TextView layoutBannerWrapperSubValue,
      @NonNull TextView layoutBannerWrapperSubtitle, @NonNull TextView layoutBannerWrapperTitle,
      @NonNull TextView layoutBannerWrapperValue) {
    this.rootView = rootView;
    this.layoutBannerWrapperContinueButton = layoutBannerWrapperContinueButton;
    this.layoutBannerWrapperIcon = layoutBannerWrapperIcon;
    this.layoutBannerWrapperSubValue = layoutBannerWrapperSubValue;
    this.layoutBannerWrapperSubtitle = layoutBannerWrapperSubtitle;
    this.layoutBannerWrapperTitle = layoutBannerWrapperTitle;
    this.layoutBannerWrapperValue = layoutBannerWrapperValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This overload has no detached mode, so null is refused up front with a NullPointerException
    // named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null parent it is the parent itself, which is what
    // bind receives.
    inflater.inflate(R.layout.layout_banner_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerWrapperBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      // Each lookup runs over the root's children in order, so when the root is a shared parent
      // the first matching descendant in child order is taken.
      id = R.id.layout_banner_wrapper_continue_button;
      ImageView layoutBannerWrapperContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperContinueButton == null) {
        break missingId;
      }

      id = R.id.layout_banner_wrapper_icon;
      ImageView layoutBannerWrapperIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperIcon == null) {
        break missingId;
      }

      id = R.id.layout_banner_wrapper_sub_value;
      TextView layoutBannerWrapperSubValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperSubValue == null) {
        break missingId;
      }

      id = R.id.layout_banner_wrapper_subtitle;
      TextView layoutBannerWrapperSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_banner_wrapper_title;
      TextView layoutBannerWrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperTitle == null) {
        break missingId;
      }

      id = R.id.layout_banner_wrapper_value;
      TextView layoutBannerWrapperValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerWrapperValue == null) {
        break missingId;
      }

      // The constructor does no checks; it is reached only from this line, once every lookup above
      // returned a view.
      return new LayoutBannerWrapperBinding(rootView, layoutBannerWrapperContinueButton,
          layoutBannerWrapperIcon, layoutBannerWrapperSubValue, layoutBannerWrapperSubtitle,
          layoutBannerWrapperTitle, layoutBannerWrapperValue);
    }
    // Reached only through a break, with id left at the last ID assigned: if the first four
    // lookups succeed and the title is missing, id is R.id.layout_banner_wrapper_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

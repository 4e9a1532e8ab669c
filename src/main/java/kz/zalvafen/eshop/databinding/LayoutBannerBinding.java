/*
 * Ties the merge layout layout_banner to code. It has no root of its own: inflate adds its
 * children straight into the given parent, and bind then finds the button, gift text, image,
 * subtitle and title inside that parent. The binding's root is the parent itself. The parent is
 * therefore required, and nothing can be inflated detached from it.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.eshop.R;

/**
 * Binds the merge layout layout_banner inside its parent view (BannerView): title, subtitle, button, image and gift text.
 */
public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Button layoutBannerButton;

  @NonNull
  public final TextView layoutBannerGiftText;

  @NonNull
  public final ImageView layoutBannerImage;

  @NonNull
  public final TextView layoutBannerSubtitle;

  @NonNull
  public final TextView layoutBannerTitle;

  private LayoutBannerBinding(@NonNull ViewGroup rootView, @NonNull Button layoutBannerButton, @NonNull TextView layoutBannerGiftText, @NonNull ImageView layoutBannerImage, @NonNull TextView layoutBannerSubtitle, @NonNull TextView layoutBannerTitle) {
    this.rootView = rootView;
    this.layoutBannerButton = layoutBannerButton;
    this.layoutBannerGiftText = layoutBannerGiftText;
    this.layoutBannerImage = layoutBannerImage;
    this.layoutBannerSubtitle = layoutBannerSubtitle;
    this.layoutBannerTitle = layoutBannerTitle;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the check fails early with the
    // parameter's name instead of failing deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the children to the parent. This is
    // the only way a merge layout can be inflated.
    inflater.inflate(R.layout.layout_banner, parent);
    // The views now live in the parent, so the parent is what bind searches and keeps as the root.
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, break leaves the block with id still set to the view that was not found.
    // The five views are tried in the order written, so only the first missing one is reported.
    missingId: {
      id = R.id.layout_banner_button;
      Button layoutBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerButton == null) {
        break missingId;
      }

      id = R.id.layout_banner_gift_text;
      TextView layoutBannerGiftText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerGiftText == null) {
        break missingId;
      }

      id = R.id.layout_banner_image;
      ImageView layoutBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_subtitle;
      TextView layoutBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_banner_title;
      TextView layoutBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTitle == null) {
        break missingId;
      }

      // The root is cast only to ViewGroup, since it is whatever parent took the merged children.
      return new LayoutBannerBinding((ViewGroup) rootView, layoutBannerButton, layoutBannerGiftText, layoutBannerImage, layoutBannerSubtitle, layoutBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Wraps the item_other_tariff_icons layout, whose root is a lone ImageView. bind does no child
 * lookup: the root itself is cast and stored twice, as rootView and as resourceIconsImageView, so
 * both fields refer to the same view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class ItemOtherTariffIconsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView resourceIconsImageView;

  private ItemOtherTariffIconsBinding(@NonNull ImageView rootView,
      @NonNull ImageView resourceIconsImageView) {
    this.rootView = rootView;
    this.resourceIconsImageView = resourceIconsImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_tariff_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffIconsBinding bind(@NonNull View rootView) {
    // With no child to look up, this check is the only null guard, giving a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here, before any binding is built.
    ImageView resourceIconsImageView = (ImageView) rootView;

    return new ItemOtherTariffIconsBinding((ImageView) rootView, resourceIconsImageView);
  }
}

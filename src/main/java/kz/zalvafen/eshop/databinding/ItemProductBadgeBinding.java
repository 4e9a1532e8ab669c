/*
 * Binds the item_product_badge layout, whose root is a single Badge view with no children to look
 * up. bind only checks the root for null and casts it to Badge.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.zalvafen.core.ui.view.badge.Badge;
import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class ItemProductBadgeBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final Badge rootView;

  private ItemProductBadgeBinding(@NonNull Badge rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Badge getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; any attach happens through addView below.
    View root = inflater.inflate(R.layout.item_product_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBadgeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than Badge throws ClassCastException.
    return new ItemProductBadgeBinding((Badge) rootView);
  }
}

/*
 * Wraps the product color layout, whose root is a single TextView. That view is exposed both
 * through getRoot and as the field, so both return the same object. The inflate overloads build
 * the view and pass it to bind, which only checks for null and casts.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.zalvafen.eshop.R;

public final class ItemProductColorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemProductColorBackground;

  private ItemProductColorBinding(@NonNull TextView rootView,
      @NonNull TextView itemProductColorBackground) {
    this.rootView = rootView;
    this.itemProductColorBackground = itemProductColorBackground;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is left to addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws a ClassCastException.
    TextView itemProductColorBackground = (TextView) rootView;

    return new ItemProductColorBinding((TextView) rootView, itemProductColorBackground);
  }
}

/*
 * Wraps the item_manage_numbers layout, a RelativeLayout root containing an ImageView named
 * chevronIv and two TextViews, descTv and tvType. Each inflate overload creates the tree detached,
 * optionally adds it to the parent, and delegates to bind. bind searches for the three children in
 * field order and returns an instance only when every one is present. Otherwise it throws, naming
 * the first id not found.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;

public final class ItemManageNumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView tvType;

  private ItemManageNumbersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevronIv,
      @NonNull TextView descTv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.chevronIv = chevronIv;
    this.descTv = descTv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless view, so parent layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this item's root; when the caller asks for
    // attachment, addView below adds it with the layout params already derived from parent.
    View root = inflater.inflate(R.layout.item_manage_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageNumbersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      // Order of lookups is chevronIv, descTv, tvType; a layout lacking descTv and tvType reports
      // descTv only.
      id = R.id.chevronIv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ItemManageNumbersBinding((RelativeLayout) rootView, chevronIv, descTv, tvType);
    }
    // After a break, id still holds the failing view's id, which is resolved to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

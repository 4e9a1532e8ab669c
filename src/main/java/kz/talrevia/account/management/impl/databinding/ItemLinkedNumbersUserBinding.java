/*
 * Binds the item_linked_numbers_user layout, whose RelativeLayout root contains an ImageView and
 * two TextViews, and stores them as final fields. Inflation always goes through bind, either from
 * one of the inflate overloads or from a direct call on an existing view tree. bind resolves
 * infoDotsIv, then phoneNumberTv, then userNameTv, and stops at the first one missing. The
 * resulting NullPointerException carries that view's resource name.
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

public final class ItemLinkedNumbersUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoDotsIv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView userNameTv;

  private ItemLinkedNumbersUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoDotsIv, @NonNull TextView phoneNumberTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.infoDotsIv = infoDotsIv;
    this.phoneNumberTv = phoneNumberTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedNumbersUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedNumbersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the RelativeLayout root itself; if
    // attachToParent is set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.item_linked_numbers_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedNumbersUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      // Lookup order decides the error text: with infoDotsIv present but phoneNumberTv and
      // userNameTv both absent, the message names phoneNumberTv.
      id = R.id.infoDotsIv;
      ImageView infoDotsIv = ViewBindings.findChildViewById(rootView, id);
      if (infoDotsIv == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new ItemLinkedNumbersUserBinding((RelativeLayout) rootView, infoDotsIv, phoneNumberTv,
          userNameTv);
    }
    // Only the id from the failed step is still in id when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_linked_numbers_user layout and binds its RelativeLayout root to the infoDotsIv
 * ImageView and the phoneNumberTv and userNameTv TextViews. bind finds all three children in turn
 * and only then calls the private constructor, so every public field is non-null in a built
 * binding.
 */
package kz.evtedor.talrevia.databinding;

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

import kz.evtedor.talrevia.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedNumbersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind's cast;
    // attaching, when asked, happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_linked_numbers_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedNumbersUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order matters for the report: if infoDotsIv is present and phoneNumberTv absent, id is
    // R.id.phoneNumberTv at the break and userNameTv is never looked up, whether or not it exists.
    missingId: {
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

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemLinkedNumbersUserBinding((RelativeLayout) rootView, infoDotsIv, phoneNumberTv,
          userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

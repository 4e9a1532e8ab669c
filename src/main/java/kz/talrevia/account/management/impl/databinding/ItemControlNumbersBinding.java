/*
 * Binds the item_control_numbers layout, a LinearLayout root holding the phoneNumberTv and
 * untieNumberTv TextViews, and exposes those two views as final fields. Both inflate paths produce
 * a detached root, optionally attach it to the given parent, and then pass it to bind. bind
 * searches for phoneNumberTv first and untieNumberTv second, and returns an instance only when
 * both exist. A missing view ends in a NullPointerException naming that view's resource id.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;

public final class ItemControlNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView untieNumberTv;

  private ItemControlNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneNumberTv, @NonNull TextView untieNumberTv) {
    this.rootView = rootView;
    this.phoneNumberTv = phoneNumberTv;
    this.untieNumberTv = untieNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so it cannot attach the view and applies no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater hand back the item's own root, which bind
    // casts; attaching separately afterwards gives the same result as inflating with attach true.
    View root = inflater.inflate(R.layout.item_control_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlNumbersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // This lookup is reached only when phoneNumberTv was found, so a layout missing both views
      // reports phoneNumberTv.
      id = R.id.untieNumberTv;
      TextView untieNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (untieNumberTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemControlNumbersBinding((LinearLayout) rootView, phoneNumberTv, untieNumberTv);
    }
    // Reached only after a break, with id still set to the unresolved view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

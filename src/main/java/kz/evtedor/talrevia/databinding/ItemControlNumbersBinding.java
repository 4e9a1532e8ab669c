/*
 * Binds the item_control_numbers layout's LinearLayout root with the phoneNumberTv and
 * untieNumberTv TextViews. Callers either inflate through one of the two inflate overloads or hand
 * an existing view to bind; either way bind checks both children before the private constructor is
 * reached.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root rather than parent, and leaves
    // attaching to the attachToParent check below.
    View root = inflater.inflate(R.layout.item_control_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlNumbersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order, so when both children are missing only phoneNumberTv is
    // reported, since the break happens before untieNumberTv is tried.
    missingId: {
      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.untieNumberTv;
      TextView untieNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (untieNumberTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemControlNumbersBinding((LinearLayout) rootView, phoneNumberTv, untieNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the balance layout and holds its LinearLayout root with two required text views. Both
 * inflate overloads end in bind, which finds each text view beneath the root and casts the root,
 * so a binding exists only when both views were found.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.R;

public final class LayoutBalanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decimalPartTv;

  @NonNull
  public final TextView wholePartTv;

  private LayoutBalanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decimalPartTv, @NonNull TextView wholePartTv) {
    this.rootView = rootView;
    this.decimalPartTv = decimalPartTv;
    this.wholePartTv = wholePartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root while parent only supplies
    // layout params; attaching is done by addView, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.layout_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.decimalPartTv;
      TextView decimalPartTv = ViewBindings.findChildViewById(rootView, id);
      if (decimalPartTv == null) {
        break missingId;
      }

      id = R.id.wholePartTv;
      TextView wholePartTv = ViewBindings.findChildViewById(rootView, id);
      if (wholePartTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both text views
      // were already found.
      return new LayoutBalanceViewBinding((LinearLayout) rootView, decimalPartTv, wholePartTv);
    }
    // id still holds the ID that failed: if decimalPartTv is found but wholePartTv is not, the
    // message ends with the resource name of R.id.wholePartTv, in the form package:id/wholePartTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

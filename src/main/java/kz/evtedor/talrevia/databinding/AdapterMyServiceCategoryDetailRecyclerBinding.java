/*
 * Binds the adapter_my_service_category_detail_recycler layout, a LinearLayout root holding eight
 * text views: a title, a description, two label and value pairs, moreInfoBv and statusBv. inflate
 * creates the hierarchy and passes it to bind. bind checks the eight ids one after another and
 * stops at the first that is absent. Only when all are found does it pass the root and all eight
 * views to the private constructor, so every field of a returned binding is non-null. moreInfoBv
 * and statusBv are typed as TextView like the others, so TextView methods are available on them
 * without a cast.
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

public final class AdapterMyServiceCategoryDetailRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView infoOneTextView;

  @NonNull
  public final TextView infoOneValueTextView;

  @NonNull
  public final TextView infoTwoTextView;

  @NonNull
  public final TextView infoTwoValueTextView;

  @NonNull
  public final TextView moreInfoBv;

  @NonNull
  public final TextView statusBv;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the root plus the eight children in the order bind finds them. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind.
   */
  private AdapterMyServiceCategoryDetailRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView infoOneTextView,
      @NonNull TextView infoOneValueTextView, @NonNull TextView infoTwoTextView,
      @NonNull TextView infoTwoValueTextView, @NonNull TextView moreInfoBv,
      @NonNull TextView statusBv, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.infoOneTextView = infoOneTextView;
    this.infoOneValueTextView = infoOneValueTextView;
    this.infoTwoTextView = infoTwoTextView;
    this.infoTwoValueTextView = infoTwoValueTextView;
    this.moreInfoBv = moreInfoBv;
    this.statusBv = statusBv;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyServiceCategoryDetailRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyServiceCategoryDetailRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached separately so bind always receives
    // the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_service_category_detail_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyServiceCategoryDetailRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order descTextView, infoOneTextView, infoOneValueTextView,
      // infoTwoTextView, infoTwoValueTextView, moreInfoBv, statusBv, titleTextView.
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.infoOneTextView;
      TextView infoOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoOneTextView == null) {
        break missingId;
      }

      id = R.id.infoOneValueTextView;
      TextView infoOneValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoOneValueTextView == null) {
        break missingId;
      }

      id = R.id.infoTwoTextView;
      TextView infoTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoTextView == null) {
        break missingId;
      }

      id = R.id.infoTwoValueTextView;
      TextView infoTwoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoValueTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoBv;
      TextView moreInfoBv = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBv == null) {
        break missingId;
      }

      // For example, if the layout lacks only statusBv, the first six lookups succeed, id becomes
      // R.id.statusBv and the break below skips titleTextView entirely.
      id = R.id.statusBv;
      TextView statusBv = ViewBindings.findChildViewById(rootView, id);
      if (statusBv == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new AdapterMyServiceCategoryDetailRecyclerBinding((LinearLayout) rootView, descTextView,
          infoOneTextView, infoOneValueTextView, infoTwoTextView, infoTwoValueTextView, moreInfoBv,
          statusBv, titleTextView);
    }
    // id names whichever lookup broke out; the loop-free chain guarantees it is the first missing
    // id in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

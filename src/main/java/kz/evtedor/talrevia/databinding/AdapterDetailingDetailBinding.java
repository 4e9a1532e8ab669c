/*
 * Binds the adapter_detailing_detail layout, a LinearLayout root with seven required children: an
 * icon, title and subtitle texts, price and time texts and two nested LinearLayouts. inflate
 * builds the tree and passes it to bind. bind fetches each child by id into a final field and
 * throws a NullPointerException naming the first id it cannot find. A binding is returned only
 * when every lookup succeeds.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterDetailingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView detailIconView;

  @NonNull
  public final TextView detailSubtitleTextView;

  @NonNull
  public final TextView detailTitleTextView;

  @NonNull
  public final LinearLayout leftLinerLayout;

  @NonNull
  public final TextView leftPriceTextView;

  @NonNull
  public final TextView leftTimeTextView;

  @NonNull
  public final LinearLayout linearLayout;

  private AdapterDetailingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView detailIconView, @NonNull TextView detailSubtitleTextView,
      @NonNull TextView detailTitleTextView, @NonNull LinearLayout leftLinerLayout,
      @NonNull TextView leftPriceTextView, @NonNull TextView leftTimeTextView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.detailIconView = detailIconView;
    this.detailSubtitleTextView = detailSubtitleTextView;
    this.detailTitleTextView = detailTitleTextView;
    this.leftLinerLayout = leftLinerLayout;
    this.leftPriceTextView = leftPriceTextView;
    this.leftTimeTextView = leftTimeTextView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because the root is added
    // by addView afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_detailing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailingDetailBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it names exactly the view that returned
    // null, which the error path then reports.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // from detailIconView onward is reported.
      id = R.id.detailIconView;
      AppCompatImageView detailIconView = ViewBindings.findChildViewById(rootView, id);
      if (detailIconView == null) {
        break missingId;
      }

      id = R.id.detailSubtitleTextView;
      TextView detailSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.detailTitleTextView;
      TextView detailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleTextView == null) {
        break missingId;
      }

      id = R.id.leftLinerLayout;
      LinearLayout leftLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLinerLayout == null) {
        break missingId;
      }

      id = R.id.leftPriceTextView;
      TextView leftPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftPriceTextView == null) {
        break missingId;
      }

      id = R.id.leftTimeTextView;
      TextView leftTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The root is cast to LinearLayout and
      // throws ClassCastException if the layout root is another type.
      return new AdapterDetailingDetailBinding((LinearLayout) rootView, detailIconView,
          detailSubtitleTextView, detailTitleTextView, leftLinerLayout, leftPriceTextView,
          leftTimeTextView, linearLayout);
    }
    // getResourceName returns the package:type/entry form, for example
    // "kz.evtedor.talrevia:id/linearLayout" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller gets either a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the today detailing row layout to its category icon, four category texts, chevron icon and
 * two inner LinearLayouts, all under a RelativeLayout root. inflate creates the layout and always
 * passes the root to bind. bind resolves the eight children in the order they are declared and
 * throws on the first one that is missing, naming its resource. The object then keeps these
 * references for the row's lifetime.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Each public field refers to a view inside rootView. Changing one of them through this binding
 * changes the on-screen row.
 */
public final class AdapterTodayDetailingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView categoryIconView;

  @NonNull
  public final TextView categorySubtitleTextView;

  @NonNull
  public final TextView categoryTimeTextView;

  @NonNull
  public final TextView categoryTitleTextView;

  @NonNull
  public final TextView categoryTotalPriceTextView;

  @NonNull
  public final AppCompatImageView chevron3IconView;

  @NonNull
  public final LinearLayout leftValueView;

  @NonNull
  public final LinearLayout linearLayout;

  private AdapterTodayDetailingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView categoryIconView,
      @NonNull TextView categorySubtitleTextView, @NonNull TextView categoryTimeTextView,
      @NonNull TextView categoryTitleTextView, @NonNull TextView categoryTotalPriceTextView,
      @NonNull AppCompatImageView chevron3IconView, @NonNull LinearLayout leftValueView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.categoryIconView = categoryIconView;
    this.categorySubtitleTextView = categorySubtitleTextView;
    this.categoryTimeTextView = categoryTimeTextView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.categoryTotalPriceTextView = categoryTotalPriceTextView;
    this.chevron3IconView = chevron3IconView;
    this.leftValueView = leftValueView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTodayDetailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTodayDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false returns the row root even when a parent is given. bind
    // depends on that to search the row's own children.
    View root = inflater.inflate(R.layout.adapter_today_detailing, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call, so callers pairing true
      // with a parent must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTodayDetailingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup writes its id before searching, so when a later check breaks out, id reflects
    // only that view. For example, if only chevron3IconView is absent, the five lookups before it
    // succeed and id holds R.id.chevron3IconView when the block exits.
    missingId: {
      id = R.id.categoryIconView;
      AppCompatImageView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.categorySubtitleTextView;
      TextView categorySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.categoryTimeTextView;
      TextView categoryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTimeTextView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.categoryTotalPriceTextView;
      TextView categoryTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotalPriceTextView == null) {
        break missingId;
      }

      // If the chevron image is missing, bind throws even though all the texts were found. Every
      // listed child is required.
      id = R.id.chevron3IconView;
      AppCompatImageView chevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView == null) {
        break missingId;
      }

      id = R.id.leftValueView;
      LinearLayout leftValueView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueView == null) {
        break missingId;
      }

      // This search runs from rootView, not from leftValueView, so the inner layout may sit
      // anywhere in the row.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. A root that is not a RelativeLayout would
      // throw ClassCastException here instead of the missing-view exception.
      return new AdapterTodayDetailingBinding((RelativeLayout) rootView, categoryIconView,
          categorySubtitleTextView, categoryTimeTextView, categoryTitleTextView,
          categoryTotalPriceTextView, chevron3IconView, leftValueView, linearLayout);
    }
    // The message is built from the resource name, not the numeric id, so the log shows which view
    // in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds only the LinearLayout root inflated from R.layout.view_shimmer_my_tariff_page_resources;
 * each inflate overload ends in bind, which null-checks the view and casts it.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class ViewShimmerMyTariffPageResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerMyTariffPageResourcesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerMyTariffPageResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerMyTariffPageResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated view itself; the addView below
    // attaches it and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_shimmer_my_tariff_page_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerMyTariffPageResourcesBinding bind(@NonNull View rootView) {
    // A null root would survive the cast, so it is rejected here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShimmerMyTariffPageResourcesBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes only that root. inflate builds the
 * tree and passes it to bind, which wraps it without any child lookup.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.view_shimmer_tariff_info: the placeholder shown while the tariff info loads. It binds
 * no child views.
 */
public final class ViewShimmerTariffInfoBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewShimmerTariffInfoBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerTariffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerTariffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shimmer_tariff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerTariffInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message naming
    // the parameter. A non-null root that is not a ShimmerFrameLayout fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewShimmerTariffInfoBinding((ShimmerFrameLayout) rootView);
  }
}

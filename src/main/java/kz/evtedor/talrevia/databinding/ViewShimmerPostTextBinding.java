/*
 * Wraps an inflated FrameLayout and exposes six of its descendants: three TextViews, a
 * LinearLayout, a ShimmerFrameLayout and one view of any type. Both inflate overloads go through
 * R.layout.view_shimmer_post_text and bind; bind is the sole caller of the private constructor and
 * guarantees every field is non-null.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class ViewShimmerPostTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final TextView postTextTv;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Plain View type, so this lookup succeeds for any view with the shimmerView id.
   */
  @NonNull
  public final View shimmerView;

  private ViewShimmerPostTextBinding(@NonNull FrameLayout rootView, @NonNull TextView currencyTv,
      @NonNull TextView numberTv, @NonNull LinearLayout numberView, @NonNull TextView postTextTv,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerView) {
    this.rootView = rootView;
    this.currencyTv = currencyTv;
    this.numberTv = numberTv;
    this.numberView = numberView;
    this.postTextTv = postTextTv;
    this.shimmerLayout = shimmerLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the inflated view; the manual addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_shimmer_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerPostTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups follow field order; if currencyTv, numberTv and numberView exist but postTextTv
      // does not, id is left at R.id.postTextTv and the last two lookups are skipped.
      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.numberView;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.postTextTv;
      TextView postTextTv = ViewBindings.findChildViewById(rootView, id);
      if (postTextTv == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // All six were found; the cast throws ClassCastException when the root is not a FrameLayout.
      return new ViewShimmerPostTextBinding((FrameLayout) rootView, currencyTv, numberTv,
          numberView, postTextTv, shimmerLayout, shimmerView);
    }
    // The message carries the full resource name of the first id not found, such as one ending in
    // id/postTextTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

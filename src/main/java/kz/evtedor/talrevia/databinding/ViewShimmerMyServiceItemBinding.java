/*
 * Wraps an inflated ShimmerFrameLayout and three required descendants: two TextViews and one view
 * of any type. inflate builds R.layout.view_shimmer_my_service_item and hands it to bind, the only
 * caller of the private constructor; bind either returns a binding with every field non-null or
 * throws.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class ViewShimmerMyServiceItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView moreInfoBv;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View statusBv;

  private ViewShimmerMyServiceItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView moreInfoBv, @NonNull View statusBv) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.moreInfoBv = moreInfoBv;
    this.statusBv = statusBv;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerMyServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerMyServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens below so the returned root is the inflated
    // view, not parent.
    View root = inflater.inflate(R.layout.view_shimmer_my_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerMyServiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // Order matters for the error: with descTextView present but moreInfoBv absent, the message
      // names moreInfoBv and statusBv is never looked up.
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoBv;
      TextView moreInfoBv = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBv == null) {
        break missingId;
      }

      id = R.id.statusBv;
      View statusBv = ViewBindings.findChildViewById(rootView, id);
      if (statusBv == null) {
        break missingId;
      }

      // The root itself must be a ShimmerFrameLayout; otherwise the cast throws ClassCastException
      // after all three lookups succeed.
      return new ViewShimmerMyServiceItemBinding((ShimmerFrameLayout) rootView, descTextView,
          moreInfoBv, statusBv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_faq_detail_shimmer layout, whose root is a ShimmerFrameLayout from the
 * Facebook shimmer library, along with two required children, an AppCompatImageView and a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks up both children by id and
 * throws a NullPointerException naming the first missing one. getRoot returns the
 * ShimmerFrameLayout itself.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class AdapterFaqDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView downUpCheckBox;

  @NonNull
  public final RelativeLayout labelViewGroup;

  private AdapterFaqDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView downUpCheckBox, @NonNull RelativeLayout labelViewGroup) {
    this.rootView = rootView;
    this.downUpCheckBox = downUpCheckBox;
    this.labelViewGroup = labelViewGroup;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is done only by the addView below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_faq_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // downUpCheckBox is checked first, so if both views are missing, its id is the one reported.
      id = R.id.downUpCheckBox;
      AppCompatImageView downUpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (downUpCheckBox == null) {
        break missingId;
      }

      id = R.id.labelViewGroup;
      RelativeLayout labelViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelViewGroup == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ShimmerFrameLayout, or the cast
      // throws ClassCastException.
      return new AdapterFaqDetailShimmerBinding((ShimmerFrameLayout) rootView, downUpCheckBox,
          labelViewGroup);
    }
    // id still holds the last id tried, for example R.id.labelViewGroup when only that view is
    // absent, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

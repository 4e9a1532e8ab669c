/*
 * Binds the adapter_help_faq_shimmer layout, which has the same two ids as adapter_help_faq,
 * chevron3IconView and serviceTitleTextView, under a ShimmerFrameLayout root instead of a
 * RelativeLayout. Both inflate overloads end in bind, which finds each child once and throws with
 * the resource name of the first id it cannot find. The fields match those of
 * AdapterHelpFaqBinding in name and type; only the root type differs.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class AdapterHelpFaqShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView chevron3IconView;

  @NonNull
  public final TextView serviceTitleTextView;

  private AdapterHelpFaqShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView chevron3IconView, @NonNull TextView serviceTitleTextView) {
    this.rootView = rootView;
    this.chevron3IconView = chevron3IconView;
    this.serviceTitleTextView = serviceTitleTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHelpFaqShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHelpFaqShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated root, not the parent, as the value
    // handed to bind. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_help_faq_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHelpFaqShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron3IconView;
      AppCompatImageView chevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShimmerFrameLayout, even
      // when both children were found.
      return new AdapterHelpFaqShimmerBinding((ShimmerFrameLayout) rootView, chevron3IconView,
          serviceTitleTextView);
    }
    // id still holds the lookup that broke out of the block. With serviceTitleTextView missing,
    // for example, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

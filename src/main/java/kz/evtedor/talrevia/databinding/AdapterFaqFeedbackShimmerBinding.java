/*
 * Holds typed references into the adapter_faq_feedback_shimmer layout, whose root is a
 * ShimmerFrameLayout wrapping placeholder views for an icon, a label group and a line of text.
 * inflate builds the view hierarchy and hands it to bind. bind looks up the three child ids in
 * order and throws with the name of the first one that is absent. icon and textOne are typed only
 * as View, so the layout may use any view class for them.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class AdapterFaqFeedbackShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final RelativeLayout labelViewGroup;

  @NonNull
  public final View textOne;

  private AdapterFaqFeedbackShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View icon,
      @NonNull RelativeLayout labelViewGroup, @NonNull View textOne) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelViewGroup = labelViewGroup;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // Returns the ShimmerFrameLayout type rather than plain View, so callers can use the shimmer
    // view's own methods without a cast.
    return rootView;
  }

  @NonNull
  public static AdapterFaqFeedbackShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqFeedbackShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand means bind always
    // receives the new root. When attaching, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_faq_feedback_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqFeedbackShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelViewGroup;
      RelativeLayout labelViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelViewGroup == null) {
        break missingId;
      }

      id = R.id.textOne;
      View textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The root cast is checked only here, so a layout whose root is not a ShimmerFrameLayout
      // throws ClassCastException after all three lookups have passed.
      return new AdapterFaqFeedbackShimmerBinding((ShimmerFrameLayout) rootView, icon,
          labelViewGroup, textOne);
    }
    // id holds the lookup that failed. If labelViewGroup is missing, for example, the message ends
    // with that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

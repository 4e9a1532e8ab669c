/*
 * Wraps an inflated LinearLayout and exposes twelve of its descendants as final fields: four
 * LinearLayouts and eight ShimmerFrameLayouts. Both inflate overloads inflate
 * R.layout.view_shimmer_main_services and end in bind, the only caller of the private constructor.
 * bind looks up each child id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class ViewShimmerMainServicesBinding implements ViewBinding {
  /**
   * Same object that was passed to bind and is returned by getRoot; the cast in bind makes it a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The four shimmerChevron3IconView and four shimmerIconIV fields are all ShimmerFrameLayout; a
   * view of another type under one of these ids makes bind throw ClassCastException instead.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerChevron3IconView;

  @NonNull
  public final ShimmerFrameLayout shimmerChevron3IconView1;

  @NonNull
  public final ShimmerFrameLayout shimmerChevron3IconView2;

  @NonNull
  public final ShimmerFrameLayout shimmerChevron3IconView3;

  @NonNull
  public final ShimmerFrameLayout shimmerIconIV;

  @NonNull
  public final ShimmerFrameLayout shimmerIconIV1;

  @NonNull
  public final ShimmerFrameLayout shimmerIconIV2;

  @NonNull
  public final ShimmerFrameLayout shimmerIconIV3;

  /**
   * Private, so bind is the only way to build an instance; parameters arrive in the order bind
   * looks them up.
   */
  private ViewShimmerMainServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ShimmerFrameLayout shimmerChevron3IconView,
      @NonNull ShimmerFrameLayout shimmerChevron3IconView1,
      @NonNull ShimmerFrameLayout shimmerChevron3IconView2,
      @NonNull ShimmerFrameLayout shimmerChevron3IconView3,
      @NonNull ShimmerFrameLayout shimmerIconIV, @NonNull ShimmerFrameLayout shimmerIconIV1,
      @NonNull ShimmerFrameLayout shimmerIconIV2, @NonNull ShimmerFrameLayout shimmerIconIV3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.shimmerChevron3IconView = shimmerChevron3IconView;
    this.shimmerChevron3IconView1 = shimmerChevron3IconView1;
    this.shimmerChevron3IconView2 = shimmerChevron3IconView2;
    this.shimmerChevron3IconView3 = shimmerChevron3IconView3;
    this.shimmerIconIV = shimmerIconIV;
    this.shimmerIconIV1 = shimmerIconIV1;
    this.shimmerIconIV2 = shimmerIconIV2;
    this.shimmerIconIV3 = shimmerIconIV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewShimmerMainServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerMainServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies LayoutParams, and
    // attaching by hand below keeps root as the inflated view rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.view_shimmer_main_services, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerMainServicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Each break jumps past the return at the block's end to the error path, with id still holding
    // the id of the failed lookup.
    missingId: {
      // For example, if linearLayout and linearLayout1 are found but linearLayout2 is not, id is
      // left at R.id.linearLayout2 and the nine lookups after it never run.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.shimmerChevron3IconView;
      ShimmerFrameLayout shimmerChevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChevron3IconView == null) {
        break missingId;
      }

      id = R.id.shimmerChevron3IconView1;
      ShimmerFrameLayout shimmerChevron3IconView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChevron3IconView1 == null) {
        break missingId;
      }

      id = R.id.shimmerChevron3IconView2;
      ShimmerFrameLayout shimmerChevron3IconView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChevron3IconView2 == null) {
        break missingId;
      }

      id = R.id.shimmerChevron3IconView3;
      ShimmerFrameLayout shimmerChevron3IconView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChevron3IconView3 == null) {
        break missingId;
      }

      id = R.id.shimmerIconIV;
      ShimmerFrameLayout shimmerIconIV = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIconIV == null) {
        break missingId;
      }

      id = R.id.shimmerIconIV1;
      ShimmerFrameLayout shimmerIconIV1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIconIV1 == null) {
        break missingId;
      }

      id = R.id.shimmerIconIV2;
      ShimmerFrameLayout shimmerIconIV2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIconIV2 == null) {
        break missingId;
      }

      id = R.id.shimmerIconIV3;
      ShimmerFrameLayout shimmerIconIV3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIconIV3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewShimmerMainServicesBinding((LinearLayout) rootView, linearLayout,
          linearLayout1, linearLayout2, linearLayout3, shimmerChevron3IconView,
          shimmerChevron3IconView1, shimmerChevron3IconView2, shimmerChevron3IconView3,
          shimmerIconIV, shimmerIconIV1, shimmerIconIV2, shimmerIconIV3);
    }
    // getResourceName gives the full package:type/entry form, so the message ends like
    // id/linearLayout2; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

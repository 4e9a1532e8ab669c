/*
 * Wraps an inflated LinearLayout and exposes twelve descendants, all ShimmerFrameLayout, in three
 * groups of four: chevron3IconView, serviceIconView and serviceTitleTextView, each without suffix
 * and with 1, 2 and 3. Both inflate overloads inflate R.layout.view_shimmer_service_list and pass
 * the root to bind. bind resolves the twelve ids in that group order and either calls the private
 * constructor with all of them or throws, naming the first id it could not find.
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

public final class ViewShimmerServiceListBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout chevron3IconView;

  @NonNull
  public final ShimmerFrameLayout chevron3IconView1;

  @NonNull
  public final ShimmerFrameLayout chevron3IconView2;

  @NonNull
  public final ShimmerFrameLayout chevron3IconView3;

  @NonNull
  public final ShimmerFrameLayout serviceIconView;

  @NonNull
  public final ShimmerFrameLayout serviceIconView1;

  @NonNull
  public final ShimmerFrameLayout serviceIconView2;

  @NonNull
  public final ShimmerFrameLayout serviceIconView3;

  /**
   * The serviceTitleTextView fields are ShimmerFrameLayout too; a TextView under one of these ids
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout serviceTitleTextView;

  @NonNull
  public final ShimmerFrameLayout serviceTitleTextView1;

  @NonNull
  public final ShimmerFrameLayout serviceTitleTextView2;

  @NonNull
  public final ShimmerFrameLayout serviceTitleTextView3;

  /**
   * Private: instances come only from bind, which passes the twelve views in lookup order.
   */
  private ViewShimmerServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout chevron3IconView,
      @NonNull ShimmerFrameLayout chevron3IconView1, @NonNull ShimmerFrameLayout chevron3IconView2,
      @NonNull ShimmerFrameLayout chevron3IconView3, @NonNull ShimmerFrameLayout serviceIconView,
      @NonNull ShimmerFrameLayout serviceIconView1, @NonNull ShimmerFrameLayout serviceIconView2,
      @NonNull ShimmerFrameLayout serviceIconView3,
      @NonNull ShimmerFrameLayout serviceTitleTextView,
      @NonNull ShimmerFrameLayout serviceTitleTextView1,
      @NonNull ShimmerFrameLayout serviceTitleTextView2,
      @NonNull ShimmerFrameLayout serviceTitleTextView3) {
    this.rootView = rootView;
    this.chevron3IconView = chevron3IconView;
    this.chevron3IconView1 = chevron3IconView1;
    this.chevron3IconView2 = chevron3IconView2;
    this.chevron3IconView3 = chevron3IconView3;
    this.serviceIconView = serviceIconView;
    this.serviceIconView1 = serviceIconView1;
    this.serviceIconView2 = serviceIconView2;
    this.serviceIconView3 = serviceIconView3;
    this.serviceTitleTextView = serviceTitleTextView;
    this.serviceTitleTextView1 = serviceTitleTextView1;
    this.serviceTitleTextView2 = serviceTitleTextView2;
    this.serviceTitleTextView3 = serviceTitleTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so inflate returns the inflated
    // root rather than parent; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_shimmer_service_list, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a LinearLayout whose tree holds ShimmerFrameLayout views under
   * all twelve ids.
   */
  @NonNull
  public static ViewShimmerServiceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // A break leaves this labeled block before the return and falls through to the error path
    // below with id unchanged.
    missingId: {
      // If all four chevron3IconView lookups and serviceIconView succeed but serviceIconView1
      // fails, id holds R.id.serviceIconView1 and the remaining six lookups are skipped.
      id = R.id.chevron3IconView;
      ShimmerFrameLayout chevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView == null) {
        break missingId;
      }

      id = R.id.chevron3IconView1;
      ShimmerFrameLayout chevron3IconView1 = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView1 == null) {
        break missingId;
      }

      id = R.id.chevron3IconView2;
      ShimmerFrameLayout chevron3IconView2 = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView2 == null) {
        break missingId;
      }

      id = R.id.chevron3IconView3;
      ShimmerFrameLayout chevron3IconView3 = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView3 == null) {
        break missingId;
      }

      id = R.id.serviceIconView;
      ShimmerFrameLayout serviceIconView = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconView == null) {
        break missingId;
      }

      id = R.id.serviceIconView1;
      ShimmerFrameLayout serviceIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconView1 == null) {
        break missingId;
      }

      id = R.id.serviceIconView2;
      ShimmerFrameLayout serviceIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconView2 == null) {
        break missingId;
      }

      id = R.id.serviceIconView3;
      ShimmerFrameLayout serviceIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconView3 == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      ShimmerFrameLayout serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView1;
      ShimmerFrameLayout serviceTitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView1 == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView2;
      ShimmerFrameLayout serviceTitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView2 == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView3;
      ShimmerFrameLayout serviceTitleTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView3 == null) {
        break missingId;
      }

      // Reached only after twelve successful lookups; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewShimmerServiceListBinding((LinearLayout) rootView, chevron3IconView,
          chevron3IconView1, chevron3IconView2, chevron3IconView3, serviceIconView,
          serviceIconView1, serviceIconView2, serviceIconView3, serviceTitleTextView,
          serviceTitleTextView1, serviceTitleTextView2, serviceTitleTextView3);
    }
    // Turns the numeric id into its full resource name for the message; throws
    // Resources.NotFoundException instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

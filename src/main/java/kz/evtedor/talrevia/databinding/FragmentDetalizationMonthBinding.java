/*
 * Holds typed references to the views of the fragment_detalization_month layout: an image, two
 * text views, a container and two sub-layouts that are wrapped in their own binding objects.
 * inflate creates the tree and passes its root to bind. bind fetches each child by ID in field
 * order and delegates the two sub-layouts to LayoutShimmerDetailingEmailBinding.bind and
 * LayoutEmailEmptyBinding.bind. It builds the holder only once all six are present.
 * FragmentDetalizationPeriodBinding reuses this class by calling bind on a nested copy of the
 * layout.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentDetalizationMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emailIv;

  @NonNull
  public final LayoutShimmerDetailingEmailBinding emailShimmerLayout;

  @NonNull
  public final RelativeLayout emailViewGroup;

  @NonNull
  public final LayoutEmailEmptyBinding emptyEmailLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView sendBv;

  private FragmentDetalizationMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emailIv,
      @NonNull LayoutShimmerDetailingEmailBinding emailShimmerLayout,
      @NonNull RelativeLayout emailViewGroup, @NonNull LayoutEmailEmptyBinding emptyEmailLayout,
      @NonNull TextView messageTv, @NonNull TextView sendBv) {
    this.rootView = rootView;
    this.emailIv = emailIv;
    this.emailShimmerLayout = emailShimmerLayout;
    this.emailViewGroup = emailViewGroup;
    this.emptyEmailLayout = emptyEmailLayout;
    this.messageTv = messageTv;
    this.sendBv = sendBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalizationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalizationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and not the parent; bind casts
    // that root to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_detalization_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalizationMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emailIv;
      ImageView emailIv = ViewBindings.findChildViewById(rootView, id);
      if (emailIv == null) {
        break missingId;
      }

      id = R.id.emailShimmerLayout;
      // This view is fetched as a plain View because it is the root of a sub-layout; typed lookups
      // of its children are left to that sub-layout's own binding class.
      View emailShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailShimmerLayout == null) {
        break missingId;
      }
      // The sub-layout is bound here, before emailViewGroup and the later IDs are looked up. Any
      // failure it raises stops this method before the holder is built.
      LayoutShimmerDetailingEmailBinding binding_emailShimmerLayout = LayoutShimmerDetailingEmailBinding.bind(emailShimmerLayout);

      id = R.id.emailViewGroup;
      RelativeLayout emailViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailViewGroup == null) {
        break missingId;
      }

      id = R.id.emptyEmailLayout;
      View emptyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyEmailLayout == null) {
        break missingId;
      }
      LayoutEmailEmptyBinding binding_emptyEmailLayout = LayoutEmailEmptyBinding.bind(emptyEmailLayout);

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.sendBv;
      TextView sendBv = ViewBindings.findChildViewById(rootView, id);
      if (sendBv == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The two sub-layouts are passed
      // as their binding objects, not as raw views.
      return new FragmentDetalizationMonthBinding((RelativeLayout) rootView, emailIv,
          binding_emailShimmerLayout, emailViewGroup, binding_emptyEmailLayout, messageTv, sendBv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if emailIv through emptyEmailLayout exist but messageTv is absent, id was last set
    // to R.id.messageTv, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_refill_route_resolver layout, whose FrameLayout root must contain one
 * required progress bar. Both inflate overloads end in bind, which returns a binding when that
 * view is found by ID and otherwise throws a NullPointerException with the ID's full resource
 * name.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentRefillRouteResolverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar refillRouteResolverProgressBar;

  private FragmentRefillRouteResolverBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar refillRouteResolverProgressBar) {
    this.rootView = rootView;
    this.refillRouteResolverProgressBar = refillRouteResolverProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefillRouteResolverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillRouteResolverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, not the parent, is what bind receives;
    // the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_refill_route_resolver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillRouteResolverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refill_route_resolver_progress_bar;
      ProgressBar refillRouteResolverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refillRouteResolverProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentRefillRouteResolverBinding((FrameLayout) rootView, refillRouteResolverProgressBar);
    }
    // Reached only when the single lookup returned null; id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

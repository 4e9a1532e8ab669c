/*
 * Binds the shimmer container of a merge layout. inflate appends the layout's children to parent.
 * bind then uses parent as the root, looks up the shimmer view by id, and throws
 * NullPointerException with its resource name when it is absent.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the merge layout layout_push_shimmer_my_service.xml: its root is the view that it is bound to.
 */
public final class LayoutPushShimmerMyServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShimmerFrameLayout pushCategoriesMergeShimmerMyService;

  private LayoutPushShimmerMyServiceBinding(@NonNull View rootView, @NonNull ShimmerFrameLayout pushCategoriesMergeShimmerMyService) {
    this.rootView = rootView;
    this.pushCategoriesMergeShimmerMyService = pushCategoriesMergeShimmerMyService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushShimmerMyServiceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws before inflating, since a merge layout has no root of its own and cannot be attached
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_push_shimmer_my_service, parent);
    // Binds parent rather than a new view, so getRoot returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static LayoutPushShimmerMyServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.push_categories_merge_shimmer_my_service;
      ShimmerFrameLayout pushCategoriesMergeShimmerMyService = ViewBindings.findChildViewById(rootView, id);
      if (pushCategoriesMergeShimmerMyService == null) {
        break missingId;
      }

      // No cast is needed here: the root is kept as a plain View, because it is whatever view the
      // caller bound.
      return new LayoutPushShimmerMyServiceBinding(rootView, pushCategoriesMergeShimmerMyService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

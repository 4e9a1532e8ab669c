/*
 * Binds the favorite list layout: a ConstraintLayout root with a PullToLoadView and a toolbar,
 * both looked up by id in bind. inflate parses the layout and delegates to bind. bind stops at the
 * first absent id and throws a NullPointerException naming it; otherwise it wraps the root and
 * both children.
 */
package kz.zalvafen.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.pagination.PullToLoadView;
import kz.zalvafen.finance.R;

public final class FragmentFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToLoadView paymentListPullToLoadView;

  @NonNull
  public final Toolbar paymentListToolbar;

  private FragmentFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToLoadView paymentListPullToLoadView, @NonNull Toolbar paymentListToolbar) {
    this.rootView = rootView;
    this.paymentListPullToLoadView = paymentListPullToLoadView;
    this.paymentListToolbar = paymentListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. Attaching is left to the addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.payment_list_pull_to_load_view;
      PullToLoadView paymentListPullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListPullToLoadView == null) {
        break missingId;
      }

      id = R.id.payment_list_toolbar;
      // Checked second, so if both views are missing the error names only the pull-to-load view's
      // id.
      Toolbar paymentListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentListToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes after both lookups. A root of another type
      // with both children present fails with ClassCastException, not the missing-view error.
      return new FragmentFavoriteListBinding((ConstraintLayout) rootView,
          paymentListPullToLoadView, paymentListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

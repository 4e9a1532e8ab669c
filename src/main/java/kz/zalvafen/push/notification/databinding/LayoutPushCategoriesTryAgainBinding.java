/*
 * Binds the try-again group and text of a merge layout. inflate adds the layout's children
 * directly into parent. bind then treats parent itself as the root and looks up both ids below it,
 * throwing NullPointerException with the resource name of the first one missing.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the merge layout layout_push_categories_try_again.xml: its root is the view that it is bound to.
 */
public final class LayoutPushCategoriesTryAgainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group tryAgainGroup;

  @NonNull
  public final TextView tryAgainText;

  private LayoutPushCategoriesTryAgainBinding(@NonNull View rootView, @NonNull Group tryAgainGroup, @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.tryAgainGroup = tryAgainGroup;
    this.tryAgainText = tryAgainText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushCategoriesTryAgainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time, and a merge
    // layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires.
    inflater.inflate(R.layout.layout_push_categories_try_again, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPushCategoriesTryAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.try_again_group;
      // Lookups run inside parent, so views that parent already had are searched along with the
      // inflated ones.
      Group tryAgainGroup = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainGroup == null) {
        break missingId;
      }

      id = R.id.try_again_text;
      TextView tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      return new LayoutPushCategoriesTryAgainBinding(rootView, tryAgainGroup, tryAgainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view tree of layout_main_page_favorite, which is a ConstraintLayout
 * root holding two TextViews and a RecyclerView. Both inflate overloads create the view and pass
 * it to bind. bind resolves every child id before it calls the private constructor, so no instance
 * is ever built with a field left unset. getRoot hands back the same root that the children were
 * looked up under, so callers attach or display that view.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;

public final class LayoutMainPageFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutMainPageFavoriteAll;

  @NonNull
  public final RecyclerView layoutMainPageFavoriteList;

  @NonNull
  public final TextView layoutMainPageFavoriteTitle;

  private LayoutMainPageFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutMainPageFavoriteAll,
      @NonNull RecyclerView layoutMainPageFavoriteList,
      @NonNull TextView layoutMainPageFavoriteTitle) {
    this.rootView = rootView;
    this.layoutMainPageFavoriteAll = layoutMainPageFavoriteAll;
    this.layoutMainPageFavoriteList = layoutMainPageFavoriteList;
    this.layoutMainPageFavoriteTitle = layoutMainPageFavoriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainPageFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static LayoutMainPageFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than parent.
    // A parent, when given, still supplies layout parameters. The root is then attached by hand,
    // which means bind always receives the favorite layout root.
    View root = inflater.inflate(R.layout.layout_main_page_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainPageFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The "all" TextView is looked up first, so it is the id reported when every child is
      // absent.
      id = R.id.layout_main_page_favorite_all;
      TextView layoutMainPageFavoriteAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPageFavoriteAll == null) {
        break missingId;
      }

      id = R.id.layout_main_page_favorite_list;
      RecyclerView layoutMainPageFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPageFavoriteList == null) {
        break missingId;
      }

      id = R.id.layout_main_page_favorite_title;
      TextView layoutMainPageFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPageFavoriteTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMainPageFavoriteBinding((ConstraintLayout) rootView,
          layoutMainPageFavoriteAll, layoutMainPageFavoriteList, layoutMainPageFavoriteTitle);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if the
    // list is absent, the message names layout_main_page_favorite_list, and the title is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the push categories layout to typed fields: an empty-list group, a header with its own
 * binding, a list and a pull-to-refresh container. inflate builds the tree from
 * R.layout.fragment_push_categories, and bind looks up each id in order, throwing
 * NullPointerException with the resource name of the first one missing. The header is bound by
 * PushNotificationLayoutViewHeaderBinding.bind on the view found under push_categories_header, so
 * this binding exposes a nested binding rather than a plain view.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the layout fragment_push_categories.xml.
 */
public final class FragmentPushCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyListGroup;

  /**
   * Holds a nested binding whose root is the header view found in this layout, not the view
   * itself.
   */
  @NonNull
  public final PushNotificationLayoutViewHeaderBinding pushCategoriesHeader;

  @NonNull
  public final RecyclerView pushCategoriesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pushCategoriesRefresh;

  private FragmentPushCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyListGroup, @NonNull PushNotificationLayoutViewHeaderBinding pushCategoriesHeader, @NonNull RecyclerView pushCategoriesRecyclerView, @NonNull SwipeRefreshLayout pushCategoriesRefresh) {
    this.rootView = rootView;
    this.emptyListGroup = emptyListGroup;
    this.pushCategoriesHeader = pushCategoriesHeader;
    this.pushCategoriesRecyclerView = pushCategoriesRecyclerView;
    this.pushCategoriesRefresh = pushCategoriesRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_push_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list_group;
      Group emptyListGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyListGroup == null) {
        break missingId;
      }

      id = R.id.push_categories_header;
      View pushCategoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (pushCategoriesHeader == null) {
        break missingId;
      }
      // Runs as soon as the header view is found, before the list and refresh lookups. Any
      // exception the nested bind throws leaves this method before those ids are checked.
      PushNotificationLayoutViewHeaderBinding binding_pushCategoriesHeader = PushNotificationLayoutViewHeaderBinding.bind(pushCategoriesHeader);

      id = R.id.push_categories_recycler_view;
      RecyclerView pushCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pushCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.push_categories_refresh;
      SwipeRefreshLayout pushCategoriesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pushCategoriesRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException even after all lookups pass.
      return new FragmentPushCategoriesBinding((ConstraintLayout) rootView, emptyListGroup, binding_pushCategoriesHeader, pushCategoriesRecyclerView, pushCategoriesRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

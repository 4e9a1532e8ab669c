/*
 * Inflates or binds the fragment_manage_numbers layout and keeps typed references to its root
 * LinearLayout, its HeaderView and its RecyclerView. Both inflate overloads end in bind, and bind
 * can also be called directly on a view tree that already exists. bind looks the required children
 * up by id in a fixed order, headerView then itemsRv, and throws on the first one it cannot find.
 * An instance is therefore only ever built with every reference set.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;
import kz.talrevia.legacy.core.ui.view.HeaderView;

public final class FragmentManageNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView itemsRv;

  private FragmentManageNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull RecyclerView itemsRv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.itemsRv = itemsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's own layout attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent, which bind needs; when attaching is wanted, the parent still supplies layout
    // params and addView is done just below.
    View root = inflater.inflate(R.layout.fragment_manage_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNumbersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentManageNumbersBinding((LinearLayout) rootView, headerView, itemsRv);
    }
    // Control reaches this point only through a break, so id holds the first id whose lookup
    // returned null, and getResourceName turns it into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

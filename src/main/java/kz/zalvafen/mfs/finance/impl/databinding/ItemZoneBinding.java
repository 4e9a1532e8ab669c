/*
 * Binds the item_zone layout, a FrameLayout root holding one required CheckedTextView. Both
 * inflate overloads end in bind, which returns the binding when that view is found by ID and
 * otherwise throws a NullPointerException with the ID's full resource name.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.mfs.finance.impl.R;

public final class ItemZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CheckedTextView keeps its own checked state; this class never reads or changes it.
   */
  @NonNull
  public final CheckedTextView itemRouteText;

  private ItemZoneBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView itemRouteText) {
    this.rootView = rootView;
    this.itemRouteText = itemRouteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the item's own root; passing a parent still gives that root
    // LayoutParams matching the parent.
    View root = inflater.inflate(R.layout.item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_route_text;
      CheckedTextView itemRouteText = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteText == null) {
        break missingId;
      }

      return new ItemZoneBinding((FrameLayout) rootView, itemRouteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_linked_numbers_menu layout's LinearLayout root with the menuTv TextView. bind is
 * the only place instances are made, and it refuses to build one when menuTv cannot be found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemLinkedNumbersMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuTv;

  private ItemLinkedNumbersMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedNumbersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedNumbersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach so it returns the layout root, the view bind expects; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_linked_numbers_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedNumbersMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemLinkedNumbersMenuBinding((LinearLayout) rootView, menuTv);
    }
    // Only reached by the break, so id is R.id.menuTv and the message names that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

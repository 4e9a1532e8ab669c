/*
 * Binds the dialog_linked_numbers_menu layout, a LinearLayout root around one RecyclerView, and
 * exposes the list as menuRv. inflate loads the layout and bind checks the single id before
 * building the binding.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class DialogLinkedNumbersMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is exposed. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView menuRv;

  private DialogLinkedNumbersMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuRv) {
    this.rootView = rootView;
    this.menuRv = menuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkedNumbersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkedNumbersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_linked_numbers_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkedNumbersMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuRv;
      // Any lookup failure here reports menuRv, the only id checked.
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though menuRv was found.
      return new DialogLinkedNumbersMenuBinding((LinearLayout) rootView, menuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

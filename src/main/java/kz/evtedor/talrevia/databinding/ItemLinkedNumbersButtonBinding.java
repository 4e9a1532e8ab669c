/*
 * Holds the item_linked_numbers_button layout's FrameLayout root and its addPhoneNumberBv
 * TextView. The plain inflate overload delegates with a null parent and no attaching, and every
 * path ends in bind.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemLinkedNumbersButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPhoneNumberBv;

  private ItemLinkedNumbersButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addPhoneNumberBv) {
    this.rootView = rootView;
    this.addPhoneNumberBv = addPhoneNumberBv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedNumbersButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedNumbersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_linked_numbers_button, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than in inflate so the returned view stays the layout root;
      // a null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedNumbersButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addPhoneNumberBv;
      TextView addPhoneNumberBv = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberBv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ItemLinkedNumbersButtonBinding((FrameLayout) rootView, addPhoneNumberBv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_linked_numbers_button layout, a FrameLayout root with a single required TextView
 * named addPhoneNumberBv. The inflate overloads build the tree detached, attach it to the parent
 * on request, and delegate to bind. Because only one child is looked up, bind checks it directly
 * and needs no early-exit block.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedNumbersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself instead of the parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.item_linked_numbers_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedNumbersButtonBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure message can only ever name addPhoneNumberBv.
    int id = R.id.addPhoneNumberBv;
    TextView addPhoneNumberBv = ViewBindings.findChildViewById(rootView, id);
    if (addPhoneNumberBv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; any other root type fails this cast.
    return new ItemLinkedNumbersButtonBinding((FrameLayout) rootView, addPhoneNumberBv);
  }
}

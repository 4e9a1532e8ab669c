/*
 * Binds the item_list_bottom_sheet_dialog layout, whose root is itself a single TextView with no
 * child views. bind therefore does no id lookups: it only checks the view for null and casts it.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class ItemListBottomSheetDialogBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final TextView rootView;

  private ItemListBottomSheetDialogBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.item_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a TextView throws ClassCastException.
    return new ItemListBottomSheetDialogBinding((TextView) rootView);
  }
}

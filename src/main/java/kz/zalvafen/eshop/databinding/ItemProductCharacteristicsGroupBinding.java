/*
 * Wraps the characteristics group layout, whose root is itself a RecyclerView, so the root and the
 * single exposed field are the same object. Inflating hands the new view to bind, which does no id
 * lookup: it only checks for null and casts.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kz.zalvafen.eshop.R;

public final class ItemProductCharacteristicsGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemProductCharacteristicGroupRecyclerView;

  private ItemProductCharacteristicsGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemProductCharacteristicGroupRecyclerView) {
    this.rootView = rootView;
    this.itemProductCharacteristicGroupRecyclerView = itemProductCharacteristicGroupRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_characteristics_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicsGroupBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check is what turns a null
    // argument into a NullPointerException naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException. When the cast succeeds,
    // getRoot and the field return the same view.
    RecyclerView itemProductCharacteristicGroupRecyclerView = (RecyclerView) rootView;

    return new ItemProductCharacteristicsGroupBinding((RecyclerView) rootView,
        itemProductCharacteristicGroupRecyclerView);
  }
}

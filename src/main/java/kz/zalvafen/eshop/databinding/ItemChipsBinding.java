/*
 * Ties the item_chips layout to code: inflate builds the layout and passes its root to bind, which
 * finds the single text view by id and wraps it with the root. The constructor is private, so a
 * binding comes only from these static methods.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.eshop.R;

/**
 * Binds one chip of item_chips: its text, which shows the selected state.
 */
public final class ItemChipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemChipsText;

  private ItemChipsBinding(@NonNull FrameLayout rootView, @NonNull TextView itemChipsText) {
    this.rootView = rootView;
    this.itemChipsText = itemChipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are made for it. Attaching is a
    // separate step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id still holds the id that was searched
    // for.
    missingId: {
      id = R.id.item_chips_text;
      TextView itemChipsText = ViewBindings.findChildViewById(rootView, id);
      if (itemChipsText == null) {
        break missingId;
      }

      return new ItemChipsBinding((FrameLayout) rootView, itemChipsText);
    }
    // getResourceName gives the id's full resource name, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


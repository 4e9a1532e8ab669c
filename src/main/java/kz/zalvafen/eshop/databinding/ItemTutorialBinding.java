/*
 * Wraps a tutorial item, a LinearLayout with an indicator text view and a text view exposed as
 * final fields. Inflation runs through bind, which finds the indicator first and the text second.
 * bind throws for the first view that is absent, so a returned binding always has both.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTutorialIndicator;

  @NonNull
  public final TextView itemTutorialText;

  private ItemTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTutorialIndicator, @NonNull TextView itemTutorialText) {
    this.rootView = rootView;
    this.itemTutorialIndicator = itemTutorialIndicator;
    this.itemTutorialText = itemTutorialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is left to addView. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_tutorial_indicator;
      TextView itemTutorialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialIndicator == null) {
        break missingId;
      }

      // This lookup is reached only after the indicator was found. If the text view alone is
      // missing, id keeps R.id.item_tutorial_text, and the message names it.
      id = R.id.item_tutorial_text;
      TextView itemTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type throws a ClassCastException
      // after both children were found.
      return new ItemTutorialBinding((LinearLayout) rootView, itemTutorialIndicator,
          itemTutorialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_roaming_comparison, a LinearLayout root holding two TextViews, to typed fields.
 * inflate creates the tree and bind finds both children by id; if either is missing, bind throws a
 * NullPointerException naming it.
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

public final class ItemRoamingComparisonBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roamingComparisonTitleTv;

  @NonNull
  public final TextView roamingComparisonValueTv;

  /**
   * Called only from bind, after both children are found, so neither field is null.
   */
  private ItemRoamingComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roamingComparisonTitleTv, @NonNull TextView roamingComparisonValueTv) {
    this.rootView = rootView;
    this.roamingComparisonTitleTv = roamingComparisonTitleTv;
    this.roamingComparisonValueTv = roamingComparisonValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_roaming_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingComparisonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.roamingComparisonTitleTv;
      TextView roamingComparisonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingComparisonTitleTv == null) {
        break missingId;
      }

      // If the title was found but this lookup fails, id holds R.id.roamingComparisonValueTv and
      // the message names it.
      id = R.id.roamingComparisonValueTv;
      TextView roamingComparisonValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingComparisonValueTv == null) {
        break missingId;
      }

      return new ItemRoamingComparisonBinding((LinearLayout) rootView, roamingComparisonTitleTv,
          roamingComparisonValueTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

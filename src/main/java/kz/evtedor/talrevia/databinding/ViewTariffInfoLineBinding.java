/*
 * Wraps the view_tariff_info_line layout, a LinearLayout root holding a child LinearLayout with id
 * linedTypeTariffInfoPanel, in a typed holder. Both inflate overloads end in bind, which finds
 * that child below the root and returns a holder with both views, or throws if the child is
 * absent.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewTariffInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linedTypeTariffInfoPanel;

  private ViewTariffInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linedTypeTariffInfoPanel) {
    this.rootView = rootView;
    this.linedTypeTariffInfoPanel = linedTypeTariffInfoPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent so it can build the root's layout params, but it never
    // attaches the root itself. addView below attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tariff_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffInfoLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linedTypeTariffInfoPanel;
      LinearLayout linedTypeTariffInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (linedTypeTariffInfoPanel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ViewTariffInfoLineBinding((LinearLayout) rootView, linedTypeTariffInfoPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

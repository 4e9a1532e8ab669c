/*
 * Wraps an inflated item_other_tariff_preset_title_and_icons_feature layout and holds typed
 * references to its RecyclerView and TextView children. Both inflate overloads end in bind, which
 * looks each child up by id once, so callers read fields instead of searching the tree again. A
 * layout that lacks either child fails inside bind, not later on first use.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemOtherTariffPresetTitleAndIconsFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resourceIcons;

  @NonNull
  public final TextView resourceTitle;

  private ItemOtherTariffPresetTitleAndIconsFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resourceIcons, @NonNull TextView resourceTitle) {
    this.rootView = rootView;
    this.resourceIcons = resourceIcons;
    this.resourceTitle = resourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffPresetTitleAndIconsFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffPresetTitleAndIconsFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent without
    // attaching; attachToParent true with a null parent then throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_other_tariff_preset_title_and_icons_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffPresetTitleAndIconsFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.resourceIcons;
      RecyclerView resourceIcons = ViewBindings.findChildViewById(rootView, id);
      if (resourceIcons == null) {
        break missingId;
      }

      // If resourceIcons was found and this lookup fails, id still holds R.id.resourceTitle at the
      // break, so the message names resourceTitle.
      id = R.id.resourceTitle;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      return new ItemOtherTariffPresetTitleAndIconsFeatureBinding((LinearLayout) rootView,
          resourceIcons, resourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

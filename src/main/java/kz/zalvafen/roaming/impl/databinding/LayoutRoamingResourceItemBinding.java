/*
 * Binds a row of two texts, a name and a value, under a ConstraintLayout root. inflate creates the
 * layout, may add it to a parent, and then calls bind. bind finds both text views by id and
 * returns the holder, or throws naming whichever id is absent first.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;

public final class LayoutRoamingResourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView roamingResourceName;

  @NonNull
  public final TextView roamingResourceValue;

  private LayoutRoamingResourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView roamingResourceName, @NonNull TextView roamingResourceValue) {
    this.rootView = rootView;
    this.roamingResourceName = roamingResourceName;
    this.roamingResourceValue = roamingResourceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoamingResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoamingResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps parent's layout params without attaching. The optional
    // addView below is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_roaming_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoamingResourceItemBinding bind(@NonNull View rootView) {
    int id;
    // The name is checked before the value, so if both are absent the error names
    // roaming_resource_name.
    missingId: {
      id = R.id.roaming_resource_name;
      TextView roamingResourceName = ViewBindings.findChildViewById(rootView, id);
      if (roamingResourceName == null) {
        break missingId;
      }

      id = R.id.roaming_resource_value;
      TextView roamingResourceValue = ViewBindings.findChildViewById(rootView, id);
      if (roamingResourceValue == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is any
      // other view type.
      return new LayoutRoamingResourceItemBinding((ConstraintLayout) rootView, roamingResourceName,
          roamingResourceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

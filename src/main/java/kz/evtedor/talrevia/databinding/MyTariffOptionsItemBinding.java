/*
 * Binds one my_tariff_options_item row: an icon and a title under a LinearLayout root. Instances
 * come only from bind, called directly or through inflate. They hold final references, so a
 * binding keeps pointing at the same views for its whole life.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.my_tariff_options_item.
 */
public final class MyTariffOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myTariffOptionIcon;

  @NonNull
  public final TextView myTariffOptionTitle;

  private MyTariffOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView myTariffOptionIcon, @NonNull TextView myTariffOptionTitle) {
    this.rootView = rootView;
    this.myTariffOptionIcon = myTariffOptionIcon;
    this.myTariffOptionTitle = myTariffOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The caller must add getRoot() to a
    // container itself, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tariff_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myTariffOptionIcon;
      ImageView myTariffOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (myTariffOptionIcon == null) {
        break missingId;
      }

      id = R.id.myTariffOptionTitle;
      // Reached only after the icon was found. A missing title still discards the icon and throws,
      // so a partly filled binding never exists.
      TextView myTariffOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffOptionTitle == null) {
        break missingId;
      }

      return new MyTariffOptionsItemBinding((LinearLayout) rootView, myTariffOptionIcon, myTariffOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

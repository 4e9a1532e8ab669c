/*
 * Gives typed access to the two text views inside a LinearLayout item layout. Either inflate
 * method leads into bind, which finds both views by id and builds the binding, or throws and names
 * the first one that is absent.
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

public final class MyTariffResourcesOutResourceItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts it to LinearLayout and fails with ClassCastException for a root
   * of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTariffPageOutResourcePrice;

  @NonNull
  public final TextView myTariffPageOutResourceTitle;

  /**
   * Only bind calls this, after both views were found, so the arguments are never null.
   */
  private MyTariffResourcesOutResourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myTariffPageOutResourcePrice,
      @NonNull TextView myTariffPageOutResourceTitle) {
    this.rootView = rootView;
    this.myTariffPageOutResourcePrice = myTariffPageOutResourcePrice;
    this.myTariffPageOutResourceTitle = myTariffPageOutResourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffResourcesOutResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so with attachToParent true the root is added once through
   * addView, and the parent must then be non-null.
   */
  @NonNull
  public static MyTariffResourcesOutResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tariff_resources_out_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the price view first, then the title. Because id keeps the one last tried, a layout
   * missing both views gets a message that names only the price id.
   */
  @NonNull
  public static MyTariffResourcesOutResourceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.my_tariff_page_out_resource_price;
      TextView myTariffPageOutResourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageOutResourcePrice == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_out_resource_title;
      TextView myTariffPageOutResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageOutResourceTitle == null) {
        break missingId;
      }

      return new MyTariffResourcesOutResourceItemBinding((LinearLayout) rootView,
          myTariffPageOutResourcePrice, myTariffPageOutResourceTitle);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

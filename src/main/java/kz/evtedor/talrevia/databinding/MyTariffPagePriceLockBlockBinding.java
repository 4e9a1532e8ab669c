/*
 * Binds the my_tariff_page_price_lock_block layout: an icon and two TextViews below a LinearLayout
 * root. The inflate overloads create the tree and pass its root to bind. bind resolves the three
 * ids in declaration order and either returns a fully populated binding or throws
 * NullPointerException naming the first missing id.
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
 * Binding for R.layout.my_tariff_page_price_lock_block.
 */
public final class MyTariffPagePriceLockBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon is an ImageView whose drawable the caller sets; title and subtitle are separate
   * TextViews set independently.
   */
  @NonNull
  public final ImageView myTariffPagePriceLockBlockIcon;

  @NonNull
  public final TextView myTariffPagePriceLockBlockTitle;

  @NonNull
  public final TextView myTariffPagePriceLockBlockSubtitle;

  private MyTariffPagePriceLockBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView myTariffPagePriceLockBlockIcon, @NonNull TextView myTariffPagePriceLockBlockTitle, @NonNull TextView myTariffPagePriceLockBlockSubtitle) {
    this.rootView = rootView;
    this.myTariffPagePriceLockBlockIcon = myTariffPagePriceLockBlockIcon;
    this.myTariffPagePriceLockBlockTitle = myTariffPagePriceLockBlockTitle;
    this.myTariffPagePriceLockBlockSubtitle = myTariffPagePriceLockBlockSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffPagePriceLockBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffPagePriceLockBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root. The root joins parent in
    // the next step only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.my_tariff_page_price_lock_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffPagePriceLockBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myTariffPagePriceLockBlockIcon;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found and would be reported as missing.
      ImageView myTariffPagePriceLockBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePriceLockBlockIcon == null) {
        break missingId;
      }

      id = R.id.myTariffPagePriceLockBlockTitle;
      TextView myTariffPagePriceLockBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePriceLockBlockTitle == null) {
        break missingId;
      }

      id = R.id.myTariffPagePriceLockBlockSubtitle;
      TextView myTariffPagePriceLockBlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePriceLockBlockSubtitle == null) {
        break missingId;
      }

      // rootView is not checked to be a LinearLayout until this cast, so any other root type
      // raises ClassCastException after all three lookups succeeded.
      return new MyTariffPagePriceLockBlockBinding((LinearLayout) rootView, myTariffPagePriceLockBlockIcon, myTariffPagePriceLockBlockTitle, myTariffPagePriceLockBlockSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

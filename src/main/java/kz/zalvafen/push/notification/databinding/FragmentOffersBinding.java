/*
 * Connects the offers layout to typed fields: its banner, title, description, toolbar and two
 * buttons. The inflate overloads create the tree from R.layout.fragment_offers and hand it to
 * bind. bind checks the six ids one by one and either builds the binding or throws
 * NullPointerException for the first id it cannot find, so callers never receive a binding with a
 * missing view.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the layout fragment_offers.xml.
 */
public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar exchangeFormToolbar;

  @NonNull
  public final ImageView offerBanner;

  @NonNull
  public final Button offerCancel;

  @NonNull
  public final Button offerConnect;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final TextView offerTitle;

  private FragmentOffersBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar exchangeFormToolbar, @NonNull ImageView offerBanner, @NonNull Button offerCancel, @NonNull Button offerConnect, @NonNull TextView offerDescription, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.exchangeFormToolbar = exchangeFormToolbar;
    this.offerBanner = offerBanner;
    this.offerCancel = offerCancel;
    this.offerConnect = offerConnect;
    this.offerDescription = offerDescription;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to turn them into layout
    // params, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added to parent only
    // once, by addView.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path. Lookups run in the
    // listed order, so if both offer_cancel and offer_title are absent, the error names
    // offer_cancel.
    missingId: {
      id = R.id.exchange_form_toolbar;
      Toolbar exchangeFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFormToolbar == null) {
        break missingId;
      }

      id = R.id.offer_banner;
      ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offer_cancel;
      Button offerCancel = ViewBindings.findChildViewById(rootView, id);
      if (offerCancel == null) {
        break missingId;
      }

      id = R.id.offer_connect;
      Button offerConnect = ViewBindings.findChildViewById(rootView, id);
      if (offerConnect == null) {
        break missingId;
      }

      id = R.id.offer_description;
      TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new FragmentOffersBinding((ConstraintLayout) rootView, exchangeFormToolbar, offerBanner, offerCancel, offerConnect, offerDescription, offerTitle);
    }
    // Builds the message from id, which still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

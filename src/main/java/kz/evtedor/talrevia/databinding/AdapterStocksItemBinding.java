/*
 * Binds the stock list item layout, whose root is a card, to typed references for its accept
 * button, texts, image and button row. Callers either use inflate, which creates the layout and
 * passes its root to bind, or call bind on a view that has already been inflated. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find. The returned object
 * keeps these views and exposes the root through getRoot.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * The constructor is private, so instances come only from bind, and every child field has passed a
 * null check before it is stored.
 */
public final class AdapterStocksItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton acceptButtonView;

  @NonNull
  public final TextView moreInfoTextView;

  @NonNull
  public final LinearLayout stockButtons;

  @NonNull
  public final CardView stockCardView;

  @NonNull
  public final TextView stockDate;

  @NonNull
  public final AppCompatImageView stockImageView;

  @NonNull
  public final TextView stockTitle;

  @NonNull
  public final TextView stocksStatusTextView;

  private AdapterStocksItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton acceptButtonView, @NonNull TextView moreInfoTextView,
      @NonNull LinearLayout stockButtons, @NonNull CardView stockCardView,
      @NonNull TextView stockDate, @NonNull AppCompatImageView stockImageView,
      @NonNull TextView stockTitle, @NonNull TextView stocksStatusTextView) {
    this.rootView = rootView;
    this.acceptButtonView = acceptButtonView;
    this.moreInfoTextView = moreInfoTextView;
    this.stockButtons = stockButtons;
    this.stockCardView = stockCardView;
    this.stockDate = stockDate;
    this.stockImageView = stockImageView;
    this.stockTitle = stockTitle;
    this.stocksStatusTextView = stocksStatusTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStocksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStocksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the layout's
    // own root rather than the parent that bind needs. A parent that is given still supplies
    // layout params to the root.
    View root = inflater.inflate(R.layout.adapter_stocks_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, because the root is added here
      // after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStocksItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.acceptButtonView;
      AppCompatButton acceptButtonView = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonView == null) {
        break missingId;
      }

      id = R.id.moreInfoTextView;
      TextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextView == null) {
        break missingId;
      }

      id = R.id.stockButtons;
      LinearLayout stockButtons = ViewBindings.findChildViewById(rootView, id);
      if (stockButtons == null) {
        break missingId;
      }

      // The card is the layout root itself, so it needs no lookup and id is not updated.
      // stockCardView and rootView end up as the same object.
      CardView stockCardView = (CardView) rootView;

      id = R.id.stockDate;
      TextView stockDate = ViewBindings.findChildViewById(rootView, id);
      if (stockDate == null) {
        break missingId;
      }

      id = R.id.stockImageView;
      AppCompatImageView stockImageView = ViewBindings.findChildViewById(rootView, id);
      if (stockImageView == null) {
        break missingId;
      }

      id = R.id.stockTitle;
      TextView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      id = R.id.stocksStatusTextView;
      TextView stocksStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (stocksStatusTextView == null) {
        break missingId;
      }

      // This line is reached only after all seven child lookups succeed. The cast requires the
      // layout root to be a CardView and throws ClassCastException otherwise.
      return new AdapterStocksItemBinding((CardView) rootView, acceptButtonView, moreInfoTextView,
          stockButtons, stockCardView, stockDate, stockImageView, stockTitle, stocksStatusTextView);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found. getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

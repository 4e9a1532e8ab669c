/*
 * Gives typed access to one card of the stocks layout: a CardView root with text views, an image,
 * a button and a button row. inflate creates the tree and calls bind, which resolves each required
 * child by id. bind throws a NullPointerException naming the first absent child, and otherwise
 * builds an instance that just holds the found views.
 */
package kz.talrevia.promotion.impl.databinding;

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

import kz.talrevia.promotion.impl.R;

public final class AdapterStocksItemBinding implements ViewBinding {
  /**
   * The card at the top of the tree; bind casts rootView to CardView, so the layout's root must be
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton acceptButtonView;

  @NonNull
  public final TextView moreInfoTextView;

  @NonNull
  public final LinearLayout stockButtons;

  /**
   * The root card itself rather than a separate child, so it is the same object getRoot() returns.
   */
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

  /**
   * Without a parent the root's XML layout attributes are dropped; use the three-argument form
   * with the container when they matter.
   */
  @NonNull
  public static AdapterStocksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStocksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.adapter_stocks_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStocksItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    // Each null lookup breaks to the throw with id still naming that view, so the first missing
    // view in this order is the one reported; if stockDate and stockTitle are both absent, the
    // message names stockDate.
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

      // Taken from the root by cast, not by id, so id still holds R.id.stockButtons here and a
      // root of another type throws ClassCastException instead of the named error.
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

      return new AdapterStocksItemBinding((CardView) rootView, acceptButtonView, moreInfoTextView,
          stockButtons, stockCardView, stockDate, stockImageView, stockTitle, stocksStatusTextView);
    }
    // The int id is turned into its resource name so the exception message says which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

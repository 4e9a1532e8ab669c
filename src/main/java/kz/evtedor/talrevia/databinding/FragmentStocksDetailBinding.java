/*
 * Binds the stocks-detail layout, whose RelativeLayout root holds an accept button and its
 * container, title, period and description texts, an image and a header. inflate always ends in
 * bind. bind checks seven ids, in alphabetical order of their names, and stops at the first one
 * missing. Only when all seven are found does it build the immutable binding, which then serves
 * every later view access.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentStocksDetailBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout, so bind needs the layout root to be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * A separate reference from acceptButton. bind requires both ids to exist somewhere under the
   * root, but it does not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout acceptButtonContainer;

  @NonNull
  public final TextView descriptionStocksTV;

  @NonNull
  public final HeaderView headerViewDetail;

  @NonNull
  public final TextView periodStocksTV;

  /**
   * Typed as AppCompatImageView, so the view under this id must be of that class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView stocksImage;

  @NonNull
  public final TextView titleStocksTV;

  private FragmentStocksDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull RelativeLayout acceptButtonContainer,
      @NonNull TextView descriptionStocksTV, @NonNull HeaderView headerViewDetail,
      @NonNull TextView periodStocksTV, @NonNull AppCompatImageView stocksImage,
      @NonNull TextView titleStocksTV) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptButtonContainer = acceptButtonContainer;
    this.descriptionStocksTV = descriptionStocksTV;
    this.headerViewDetail = headerViewDetail;
    this.periodStocksTV = periodStocksTV;
    this.stocksImage = stocksImage;
    this.titleStocksTV = titleStocksTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStocksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below so that bind always gets the layout's own root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_stocks_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStocksDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups are ordered, so the one reported is the earliest id missing, not every absent
    // view.
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptButtonContainer;
      RelativeLayout acceptButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonContainer == null) {
        break missingId;
      }

      id = R.id.descriptionStocksTV;
      TextView descriptionStocksTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStocksTV == null) {
        break missingId;
      }

      id = R.id.headerViewDetail;
      HeaderView headerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerViewDetail == null) {
        break missingId;
      }

      id = R.id.periodStocksTV;
      TextView periodStocksTV = ViewBindings.findChildViewById(rootView, id);
      if (periodStocksTV == null) {
        break missingId;
      }

      id = R.id.stocksImage;
      AppCompatImageView stocksImage = ViewBindings.findChildViewById(rootView, id);
      if (stocksImage == null) {
        break missingId;
      }

      id = R.id.titleStocksTV;
      TextView titleStocksTV = ViewBindings.findChildViewById(rootView, id);
      if (titleStocksTV == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have succeeded; a non-RelativeLayout root
      // throws ClassCastException at this point.
      return new FragmentStocksDetailBinding((RelativeLayout) rootView, acceptButton,
          acceptButtonContainer, descriptionStocksTV, headerViewDetail, periodStocksTV, stocksImage,
          titleStocksTV);
    }
    // Example: if both descriptionStocksTV and periodStocksTV are absent, the message names
    // descriptionStocksTV, because it is checked first and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

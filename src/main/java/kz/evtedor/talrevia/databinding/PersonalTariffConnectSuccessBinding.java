/*
 * Binds the personal_tariff_connect_success layout, which both page bindings nest as
 * successLayout. It holds a ConstraintLayout root with a close button, an image and title and
 * description texts. inflate builds the layout and calls bind; the page bindings call bind
 * directly on the already inflated include. bind checks the four children in a fixed order and
 * throws on the first one missing.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class PersonalTariffConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class attaches no click handling; the owner of the binding must set a listener on this
   * button.
   */
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView titleTextView;

  private PersonalTariffConnectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView successImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.successImageView = successImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalTariffConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with false, the caller adds the returned
   * root itself.
   */
  @NonNull
  public static PersonalTariffConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_tariff_connect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalTariffConnectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block scheme: each null lookup breaks out with id set to that view, so only a
    // complete set reaches the return. For example, if successImageView is missing, closeButton
    // and descriptionTextView are found, and the message names successImageView.
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.successImageView;
      // A plain ImageView is enough here, so any ImageView subclass at this id passes the lookup.
      ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PersonalTariffConnectSuccessBinding((ConstraintLayout) rootView, closeButton,
          descriptionTextView, successImageView, titleTextView);
    }
    // Reached only through a break from one of the four lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new_personal_tariff_unlimited_services_item layout: a ConstraintLayout holding title,
 * description and price texts, a SwitchCompat and a NewPersonalTariffUnlimitedServiceIconsView.
 * inflate builds the layout and passes it to bind. bind finds each of the five children by id and
 * throws, naming the first missing one. The class holds only these references; callers read and
 * set the views themselves.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.tariffs.NewPersonalTariffUnlimitedServiceIconsView;

public final class NewPersonalTariffUnlimitedServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * This class sets no listener and no checked state, so the switch starts as the layout defines
   * it.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView titleTextView;

  /**
   * Found by the same generic lookup as the texts, so the layout must declare this exact custom
   * view class at that id.
   */
  @NonNull
  public final NewPersonalTariffUnlimitedServiceIconsView unlimitedServiceIconsView;

  private NewPersonalTariffUnlimitedServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView priceTextView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView titleTextView,
      @NonNull NewPersonalTariffUnlimitedServiceIconsView unlimitedServiceIconsView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.switchCompat = switchCompat;
    this.titleTextView = titleTextView;
    this.unlimitedServiceIconsView = unlimitedServiceIconsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked. When rows are created for a RecyclerView,
    // attachToParent must be false, because the list attaches its rows itself.
    View root = inflater.inflate(R.layout.new_personal_tariff_unlimited_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the five lookups jumps past the return to the throw, with id still
    // holding that lookup's value. For example, if only switchCompat is missing, the description
    // and price views are found, id becomes R.id.switchCompat, and the message names it.
    missingId: {
      // descriptionTextView and titleTextView also appear as ids in
      // PersonalTariffConnectSuccessBinding. Lookups are limited to rootView's descendants, so the
      // same id in another layout does not clash.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unlimitedServiceIconsView;
      NewPersonalTariffUnlimitedServiceIconsView unlimitedServiceIconsView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedServiceIconsView == null) {
        break missingId;
      }

      return new NewPersonalTariffUnlimitedServicesItemBinding((ConstraintLayout) rootView,
          descriptionTextView, priceTextView, switchCompat, titleTextView,
          unlimitedServiceIconsView);
    }
    // Reached only after a break; turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the unlimited services item layout, whose ConstraintLayout root holds an
 * info image, a switch, a title and an icons widget. inflate builds the tree and calls bind. bind
 * finds those four views by id in a fixed order and passes them to the private constructor. If any
 * is missing, bind throws a NullPointerException naming the first absent one, so an instance never
 * has a null field.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.tariffs.UnlimitedServiceIconsView;

public final class UnlimitedServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final UnlimitedServiceIconsView unlimitedServiceIconsView;

  /**
   * Private; bind is the only caller, and it calls only after each lookup returned a view.
   */
  private UnlimitedServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoImageView, @NonNull SwitchCompat switchCompat,
      @NonNull TextView titleTextView,
      @NonNull UnlimitedServiceIconsView unlimitedServiceIconsView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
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
  public static UnlimitedServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimitedServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this item's root, which bind expects. parent,
    // if present, only affects layout params.
    View root = inflater.inflate(R.layout.unlimited_services_item, parent, false);
    // Requires a non-null parent whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimitedServicesItemBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block, leaving id at the failing value. For example, if
    // infoImageView and switchCompat are found but titleTextView is not, the error names
    // titleTextView, and unlimitedServiceIconsView is not searched for.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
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
      UnlimitedServiceIconsView unlimitedServiceIconsView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedServiceIconsView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new UnlimitedServicesItemBinding((ConstraintLayout) rootView, infoImageView,
          switchCompat, titleTextView, unlimitedServiceIconsView);
    }
    // Looks up the failing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

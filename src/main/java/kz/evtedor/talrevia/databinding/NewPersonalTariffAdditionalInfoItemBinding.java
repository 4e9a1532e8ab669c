/*
 * Gives typed access to an image view and a text view in its own ConstraintLayout item layout. It
 * looks up the same two ids, additional_icon_image_view and additional_title_text_view, as the
 * binding for new_personal_additional_info_item. Both inflate methods lead into bind, which
 * returns the binding only when both children exist.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class NewPersonalTariffAdditionalInfoItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts it to ConstraintLayout, so this layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIconImageView;

  @NonNull
  public final TextView additionalTitleTextView;

  /**
   * Called only from bind, after both lookups succeeded.
   */
  private NewPersonalTariffAdditionalInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalIconImageView, @NonNull TextView additionalTitleTextView) {
    this.rootView = rootView;
    this.additionalIconImageView = additionalIconImageView;
    this.additionalTitleTextView = additionalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPersonalTariffAdditionalInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on the parent, so parent must then be non-null; the inflater
   * itself never attaches.
   */
  @NonNull
  public static NewPersonalTariffAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_personal_tariff_additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up before the title, and id keeps the last one tried. If neither view is
   * present, the first lookup already fails and the exception names only
   * additional_icon_image_view.
   */
  @NonNull
  public static NewPersonalTariffAdditionalInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.additional_icon_image_view;
      ImageView additionalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconImageView == null) {
        break missingId;
      }

      id = R.id.additional_title_text_view;
      TextView additionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitleTextView == null) {
        break missingId;
      }

      return new NewPersonalTariffAdditionalInfoItemBinding((ConstraintLayout) rootView,
          additionalIconImageView, additionalTitleTextView);
    }
    // Turns the failing id into its full resource name so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

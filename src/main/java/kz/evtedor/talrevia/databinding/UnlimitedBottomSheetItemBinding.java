/*
 * Gives typed access to the four required views of the unlimited bottom sheet item layout: an add
 * button, an info widget, a close image and a title. Their root is a ConstraintLayout. The inflate
 * overloads build the tree and defer to bind, which finds each view by id in declaration order.
 * The first absent view makes bind throw a NullPointerException naming it, so a returned instance
 * has all fields set and never changes them.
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
import kz.evtedor.talrevia.ui.widgets.tariffs.AdditionalInfoCustomView;

public final class UnlimitedBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AdditionalInfoCustomView additionalInfoCustomView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, once each of the four views has been found.
   */
  private UnlimitedBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addButton,
      @NonNull AdditionalInfoCustomView additionalInfoCustomView,
      @NonNull ImageView closeImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.additionalInfoCustomView = additionalInfoCustomView;
    this.closeImageView = closeImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlimitedBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimitedBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. parent still
    // decides which layout params class the root receives.
    View root = inflater.inflate(R.layout.unlimited_bottom_sheet_item, parent, false);
    // Manual attachment requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimitedBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if addButton is found but additionalInfoCustomView is not, the error names
    // additionalInfoCustomView, and the two later ids are never looked up.
    missingId: {
      id = R.id.addButton;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.additionalInfoCustomView;
      AdditionalInfoCustomView additionalInfoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoCustomView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the root to be a ConstraintLayout.
      return new UnlimitedBottomSheetItemBinding((ConstraintLayout) rootView, addButton,
          additionalInfoCustomView, closeImageView, titleTextView);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the tariff additional info item layout. Its root is a LinearLayout holding
 * two arrow images, two text views and a RelativeLayout. inflate builds the tree, and bind
 * resolves each of the five views by id in a fixed order before the private constructor stores
 * them. A missing id makes bind throw, so no instance has a null field, and the references never
 * change after construction.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class TariffAdditionalInfoRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView hideArrowImageView;

  @NonNull
  public final TextView infoLabelTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RelativeLayout menuRelativeView;

  @NonNull
  public final AppCompatImageView showArrowImageView;

  /**
   * Only bind calls this, after confirming that each of the five views exists.
   */
  private TariffAdditionalInfoRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView hideArrowImageView, @NonNull TextView infoLabelTextView,
      @NonNull TextView infoTextView, @NonNull RelativeLayout menuRelativeView,
      @NonNull AppCompatImageView showArrowImageView) {
    this.rootView = rootView;
    this.hideArrowImageView = hideArrowImageView;
    this.infoLabelTextView = infoLabelTextView;
    this.infoTextView = infoTextView;
    this.menuRelativeView = menuRelativeView;
    this.showArrowImageView = showArrowImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffAdditionalInfoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffAdditionalInfoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's root, which bind needs. parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.tariff_additional_info_recycler_item, parent, false);
    // Adding to parent happens only after inflation succeeded, and it requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffAdditionalInfoRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, and id keeps the value that failed. For
    // example, if hideArrowImageView exists but infoLabelTextView does not, the search stops at
    // the second lookup, the error names infoLabelTextView, and the remaining three ids are never
    // checked.
    missingId: {
      id = R.id.hideArrowImageView;
      AppCompatImageView hideArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (hideArrowImageView == null) {
        break missingId;
      }

      id = R.id.infoLabelTextView;
      TextView infoLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.menuRelativeView;
      RelativeLayout menuRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (menuRelativeView == null) {
        break missingId;
      }

      id = R.id.showArrowImageView;
      AppCompatImageView showArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (showArrowImageView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new TariffAdditionalInfoRecyclerItemBinding((LinearLayout) rootView, hideArrowImageView,
          infoLabelTextView, infoTextView, menuRelativeView, showArrowImageView);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

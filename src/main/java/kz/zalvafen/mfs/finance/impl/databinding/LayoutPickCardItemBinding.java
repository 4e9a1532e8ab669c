/*
 * Binds layout_pick_card_item, whose root is a CardView containing an icon ImageView and a title
 * TextView. The one-argument inflate yields a detached view. The three-argument form can add the
 * view to a non-null parent. Either way, bind performs the child lookups and builds the instance
 * only once both children are found.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;

public final class LayoutPickCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView pickCardItemIcon;

  @NonNull
  public final TextView pickCardItemTitle;

  private LayoutPickCardItemBinding(@NonNull CardView rootView,
      @NonNull ImageView pickCardItemIcon, @NonNull TextView pickCardItemTitle) {
    this.rootView = rootView;
    this.pickCardItemIcon = pickCardItemIcon;
    this.pickCardItemTitle = pickCardItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the CardView itself, so bind gets the card
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_pick_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickCardItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon is searched for first; if it is absent, the title lookup is skipped and the icon
      // id is reported.
      id = R.id.pick_card_item_icon;
      ImageView pickCardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickCardItemIcon == null) {
        break missingId;
      }

      id = R.id.pick_card_item_title;
      TextView pickCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickCardItemTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type fails here with
      // ClassCastException.
      return new LayoutPickCardItemBinding((CardView) rootView, pickCardItemIcon,
          pickCardItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_other_tariifs_type_smartphone, a LinearLayout-rooted item, to an ImageView, a
 * RecyclerView, a plain View and four TextViews. Both inflate overloads pass the inflated root to
 * bind, which looks up the seven children in a fixed order. It constructs the binding only when
 * all are found, so every public field is non-null afterwards. The first child that is absent
 * stops the lookup and is named in the thrown NullPointerException.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemOtherTariifsTypeSmartphoneBinding implements ViewBinding {
  /**
   * Assigned from the root cast in bind; a root that is not a LinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image child; the lookup in bind casts to ImageView, so changing its class in the
   * layout breaks bind.
   */
  @NonNull
  public final ImageView smartphoneBannerImage;

  @NonNull
  public final RecyclerView smartphoneFeaturePanel;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View smartphoneTypeBottomLine;

  @NonNull
  public final TextView smartphoneTypeSubTitleTv;

  @NonNull
  public final TextView smartphoneTypeTariffConnectTv;

  @NonNull
  public final TextView smartphoneTypeTariffDetailTv;

  @NonNull
  public final TextView smartphoneTypeTitleTv;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ItemOtherTariifsTypeSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView smartphoneBannerImage, @NonNull RecyclerView smartphoneFeaturePanel,
      @NonNull View smartphoneTypeBottomLine, @NonNull TextView smartphoneTypeSubTitleTv,
      @NonNull TextView smartphoneTypeTariffConnectTv,
      @NonNull TextView smartphoneTypeTariffDetailTv, @NonNull TextView smartphoneTypeTitleTv) {
    this.rootView = rootView;
    this.smartphoneBannerImage = smartphoneBannerImage;
    this.smartphoneFeaturePanel = smartphoneFeaturePanel;
    this.smartphoneTypeBottomLine = smartphoneTypeBottomLine;
    this.smartphoneTypeSubTitleTv = smartphoneTypeSubTitleTv;
    this.smartphoneTypeTariffConnectTv = smartphoneTypeTariffConnectTv;
    this.smartphoneTypeTariffDetailTv = smartphoneTypeTariffDetailTv;
    this.smartphoneTypeTitleTv = smartphoneTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariifsTypeSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariifsTypeSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_other_tariifs_type_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariifsTypeSmartphoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in field order, and id is set before each one so the break carries the
    // failing id out of the block.
    missingId: {
      id = R.id.smartphoneBannerImage;
      ImageView smartphoneBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneBannerImage == null) {
        break missingId;
      }

      id = R.id.smartphoneFeaturePanel;
      RecyclerView smartphoneFeaturePanel = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneFeaturePanel == null) {
        break missingId;
      }

      // e.g. if the banner image and feature panel resolve but this fails, id is
      // R.id.smartphoneTypeBottomLine and the message names smartphoneTypeBottomLine, not any
      // later child.
      id = R.id.smartphoneTypeBottomLine;
      View smartphoneTypeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTypeBottomLine == null) {
        break missingId;
      }

      id = R.id.smartphoneTypeSubTitleTv;
      TextView smartphoneTypeSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTypeSubTitleTv == null) {
        break missingId;
      }

      id = R.id.smartphoneTypeTariffConnectTv;
      TextView smartphoneTypeTariffConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTypeTariffConnectTv == null) {
        break missingId;
      }

      id = R.id.smartphoneTypeTariffDetailTv;
      TextView smartphoneTypeTariffDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTypeTariffDetailTv == null) {
        break missingId;
      }

      id = R.id.smartphoneTypeTitleTv;
      TextView smartphoneTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTypeTitleTv == null) {
        break missingId;
      }

      return new ItemOtherTariifsTypeSmartphoneBinding((LinearLayout) rootView,
          smartphoneBannerImage, smartphoneFeaturePanel, smartphoneTypeBottomLine,
          smartphoneTypeSubTitleTv, smartphoneTypeTariffConnectTv, smartphoneTypeTariffDetailTv,
          smartphoneTypeTitleTv);
    }
    // Reached only by a break; after a successful lookup chain the return above exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

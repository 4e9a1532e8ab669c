/*
 * Holds typed references to the views of the view_tariff_main_info layout, a RelativeLayout with
 * button, reconnect, refresh, tariff-name and status views. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up eight child views by id in a fixed order,
 * stops at the first one that is absent and names it in a NullPointerException. The root fills
 * both rootView and tariffMainInfoContentView, so those two fields refer to the same
 * RelativeLayout.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewTariffMainInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final LinearLayout mainLineView;

  @NonNull
  public final TextView reconnectTv;

  @NonNull
  public final ImageView refreshIv;

  /**
   * Same object as rootView, because bind assigns the root here without an id lookup.
   */
  @NonNull
  public final RelativeLayout tariffMainInfoContentView;

  @NonNull
  public final ImageView tariffNameIconIv;

  @NonNull
  public final TextView tariffNameTv;

  @NonNull
  public final TextView tariffStatusTv;

  private ViewTariffMainInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonTv,
      @NonNull FrameLayout buttonView, @NonNull LinearLayout mainLineView,
      @NonNull TextView reconnectTv, @NonNull ImageView refreshIv,
      @NonNull RelativeLayout tariffMainInfoContentView, @NonNull ImageView tariffNameIconIv,
      @NonNull TextView tariffNameTv, @NonNull TextView tariffStatusTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.buttonView = buttonView;
    this.mainLineView = mainLineView;
    this.reconnectTv = reconnectTv;
    this.refreshIv = refreshIv;
    this.tariffMainInfoContentView = tariffMainInfoContentView;
    this.tariffNameIconIv = tariffNameIconIv;
    this.tariffNameTv = tariffNameTv;
    this.tariffStatusTv = tariffStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's layout params without attaching it. The manual
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tariff_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffMainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break the variable holds the id that
    // failed. For example, if buttonTv is found but buttonView is not, id is R.id.buttonView on
    // exit, and reconnectTv and the later views are never searched.
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.buttonView;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.mainLineView;
      LinearLayout mainLineView = ViewBindings.findChildViewById(rootView, id);
      if (mainLineView == null) {
        break missingId;
      }

      id = R.id.reconnectTv;
      TextView reconnectTv = ViewBindings.findChildViewById(rootView, id);
      if (reconnectTv == null) {
        break missingId;
      }

      id = R.id.refreshIv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      // There is no lookup here and id is left unchanged, because the content view is the root
      // itself. The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout tariffMainInfoContentView = (RelativeLayout) rootView;

      id = R.id.tariffNameIconIv;
      ImageView tariffNameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameIconIv == null) {
        break missingId;
      }

      id = R.id.tariffNameTv;
      TextView tariffNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameTv == null) {
        break missingId;
      }

      id = R.id.tariffStatusTv;
      TextView tariffStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffStatusTv == null) {
        break missingId;
      }

      return new ViewTariffMainInfoBinding((RelativeLayout) rootView, buttonTv, buttonView,
          mainLineView, reconnectTv, refreshIv, tariffMainInfoContentView, tariffNameIconIv,
          tariffNameTv, tariffStatusTv);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

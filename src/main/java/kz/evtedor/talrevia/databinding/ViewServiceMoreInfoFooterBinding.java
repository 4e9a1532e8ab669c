/*
 * Binds the view_service_more_info_footer layout: a RelativeLayout root with cost texts, a cost
 * container and two AppCompatButtons. inflate creates the root and passes it to bind. bind
 * resolves six children by id in order and builds the binding only when every one is found. A
 * missing child ends bind with a NullPointerException carrying the name of the first missing id,
 * so an instance always has all six views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewServiceMoreInfoFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costPostTextView;

  @NonNull
  public final LinearLayout costViewGroup;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final AppCompatButton serviceConnectButtonView;

  @NonNull
  public final TextView serviceCostTextView;

  @NonNull
  public final AppCompatButton serviceDisconnectButtonView;

  private ViewServiceMoreInfoFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView costPostTextView, @NonNull LinearLayout costViewGroup,
      @NonNull TextView currencyTextView, @NonNull AppCompatButton serviceConnectButtonView,
      @NonNull TextView serviceCostTextView, @NonNull AppCompatButton serviceDisconnectButtonView) {
    this.rootView = rootView;
    this.costPostTextView = costPostTextView;
    this.costViewGroup = costViewGroup;
    this.currencyTextView = currencyTextView;
    this.serviceConnectButtonView = serviceConnectButtonView;
    this.serviceCostTextView = serviceCostTextView;
    this.serviceDisconnectButtonView = serviceDisconnectButtonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceMoreInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceMoreInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params suited to the parent while returning
    // the footer root itself. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_service_more_info_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceMoreInfoFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out and the remaining lookups are skipped,
    // so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.costPostTextView;
      TextView costPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (costPostTextView == null) {
        break missingId;
      }

      id = R.id.costViewGroup;
      LinearLayout costViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (costViewGroup == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.serviceConnectButtonView;
      AppCompatButton serviceConnectButtonView = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectButtonView == null) {
        break missingId;
      }

      id = R.id.serviceCostTextView;
      TextView serviceCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCostTextView == null) {
        break missingId;
      }

      id = R.id.serviceDisconnectButtonView;
      // Final lookup. If only this button is missing, all five earlier views are found and the
      // exception names R.id.serviceDisconnectButtonView.
      AppCompatButton serviceDisconnectButtonView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDisconnectButtonView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root class fails here with
      // ClassCastException.
      return new ViewServiceMoreInfoFooterBinding((RelativeLayout) rootView, costPostTextView,
          costViewGroup, currencyTextView, serviceConnectButtonView, serviceCostTextView,
          serviceDisconnectButtonView);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

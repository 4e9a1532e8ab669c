/*
 * Binds the dialog_fragment_connect_service layout, rooted at a RelativeLayout, to seven views:
 * cancelDialogButton, confirmDialogButton, a content container, a divider, a label, and
 * priceLabelTextView with priceTextView. inflate loads the layout and passes the tree to bind,
 * which finds each id in turn. It returns the binding only when all seven are present, and
 * otherwise throws with the first missing id. The fields are final, so callers can change the
 * state of the bound views but not which views are bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class DialogFragmentConnectServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, as is confirmDialogButton, so only TextView methods are available without
   * a cast.
   */
  @NonNull
  public final TextView cancelDialogButton;

  @NonNull
  public final TextView confirmDialogButton;

  @NonNull
  public final LinearLayout contentViewGroup;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View horizontalLineView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView priceLabelTextView;

  @NonNull
  public final TextView priceTextView;

  private DialogFragmentConnectServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelDialogButton, @NonNull TextView confirmDialogButton,
      @NonNull LinearLayout contentViewGroup, @NonNull View horizontalLineView,
      @NonNull TextView labelTextView, @NonNull TextView priceLabelTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.confirmDialogButton = confirmDialogButton;
    this.contentViewGroup = contentViewGroup;
    this.horizontalLineView = horizontalLineView;
    this.labelTextView = labelTextView;
    this.priceLabelTextView = priceLabelTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConnectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView instead of by the inflater, so the parent only supplies
   * layout params during inflation. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogFragmentConnectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_connect_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConnectServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelDialogButton;
      // The generic lookup result is assigned straight to TextView. A view with this id but of
      // another class therefore throws ClassCastException here instead of being reported as
      // missing.
      TextView cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = R.id.confirmDialogButton;
      TextView confirmDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogButton == null) {
        break missingId;
      }

      id = R.id.contentViewGroup;
      LinearLayout contentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentViewGroup == null) {
        break missingId;
      }

      id = R.id.horizontalLineView;
      View horizontalLineView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.priceLabelTextView;
      TextView priceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is cast, and the seven non-null views are passed in. The argument order must
      // match the constructor's parameter list, because several parameters share the TextView
      // type.
      return new DialogFragmentConnectServiceBinding((RelativeLayout) rootView, cancelDialogButton,
          confirmDialogButton, contentViewGroup, horizontalLineView, labelTextView,
          priceLabelTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

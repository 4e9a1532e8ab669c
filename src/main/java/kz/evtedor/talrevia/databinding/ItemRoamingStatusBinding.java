/*
 * Binds item_roaming_status, a RelativeLayout-rooted item with two LinearLayouts and six
 * TextViews, to typed public fields. Both inflate overloads pass the inflated tree to bind, which
 * resolves all eight children by id in a fixed order. It builds the binding only when every child
 * is present, so no field is ever null. The first child that is missing ends the search, and bind
 * throws a NullPointerException naming it.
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

public final class ItemRoamingStatusBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout; bind casts to that type, so a layout with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.contentView as a LinearLayout; this is a child under the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView moreDetailsTv;

  @NonNull
  public final TextView postTv;

  @NonNull
  public final TextView statusButtonView;

  /**
   * The second LinearLayout child, typed as LinearLayout; a view of another class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances exist only after bind has resolved all eight children.
   */
  private ItemRoamingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView costTv, @NonNull TextView descTv,
      @NonNull TextView moreDetailsTv, @NonNull TextView postTv,
      @NonNull TextView statusButtonView, @NonNull LinearLayout statusView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.costTv = costTv;
    this.descTv = descTv;
    this.moreDetailsTv = moreDetailsTv;
    this.postTv = postTv;
    this.statusButtonView = statusButtonView;
    this.statusView = statusView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_roaming_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.costTv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.moreDetailsTv;
      TextView moreDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsTv == null) {
        break missingId;
      }

      id = R.id.postTv;
      TextView postTv = ViewBindings.findChildViewById(rootView, id);
      if (postTv == null) {
        break missingId;
      }

      id = R.id.statusButtonView;
      TextView statusButtonView = ViewBindings.findChildViewById(rootView, id);
      if (statusButtonView == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // If the first seven resolve and tvType does not, id is R.id.tvType and the exception
      // message names tvType.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRoamingStatusBinding((RelativeLayout) rootView, contentView, costTv, descTv,
          moreDetailsTv, postTv, statusButtonView, statusView, tvType);
    }
    // Reached only after a break; a full set of children returns above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_roaming_info_item layout: a RelativeLayout root with six named children, plus a
 * field that refers back to the root itself. inflate creates the root and hands it to bind. bind
 * looks the children up by id one at a time and builds the binding only when all six are found;
 * otherwise it throws with the resource name of the first one absent. Every field is therefore
 * non-null for any constructed instance.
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

public final class ViewRoamingInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView roamingInfoCurrencyTv;

  @NonNull
  public final TextView roamingInfoPostTv;

  @NonNull
  public final TextView roamingInfoTextTv;

  @NonNull
  public final TextView roamingInfoTitleTv;

  @NonNull
  public final RelativeLayout roamingInfoTypeContentView;

  @NonNull
  public final TextView roamingInfoValueTv;

  @NonNull
  public final LinearLayout valueView;

  private ViewRoamingInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView roamingInfoCurrencyTv, @NonNull TextView roamingInfoPostTv,
      @NonNull TextView roamingInfoTextTv, @NonNull TextView roamingInfoTitleTv,
      @NonNull RelativeLayout roamingInfoTypeContentView, @NonNull TextView roamingInfoValueTv,
      @NonNull LinearLayout valueView) {
    this.rootView = rootView;
    this.roamingInfoCurrencyTv = roamingInfoCurrencyTv;
    this.roamingInfoPostTv = roamingInfoPostTv;
    this.roamingInfoTextTv = roamingInfoTextTv;
    this.roamingInfoTitleTv = roamingInfoTitleTv;
    this.roamingInfoTypeContentView = roamingInfoTypeContentView;
    this.roamingInfoValueTv = roamingInfoValueTv;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoamingInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoamingInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params for that parent
    // while still returning the root itself. The optional addView then does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_roaming_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoamingInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.roamingInfoCurrencyTv;
      TextView roamingInfoCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoCurrencyTv == null) {
        break missingId;
      }

      id = R.id.roamingInfoPostTv;
      TextView roamingInfoPostTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoPostTv == null) {
        break missingId;
      }

      id = R.id.roamingInfoTextTv;
      TextView roamingInfoTextTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoTextTv == null) {
        break missingId;
      }

      id = R.id.roamingInfoTitleTv;
      TextView roamingInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoTitleTv == null) {
        break missingId;
      }

      // No lookup is made for this field. It is the root cast to RelativeLayout, so it and
      // getRoot() return the same object, and id is not updated here.
      RelativeLayout roamingInfoTypeContentView = (RelativeLayout) rootView;

      id = R.id.roamingInfoValueTv;
      TextView roamingInfoValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoValueTv == null) {
        break missingId;
      }

      // Last check. If valueView is missing, id is R.id.valueView when control reaches the throw.
      id = R.id.valueView;
      LinearLayout valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ViewRoamingInfoItemBinding((RelativeLayout) rootView, roamingInfoCurrencyTv,
          roamingInfoPostTv, roamingInfoTextTv, roamingInfoTitleTv, roamingInfoTypeContentView,
          roamingInfoValueTv, valueView);
    }
    // Reached only through a break, so id is the first id, in the order above, whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

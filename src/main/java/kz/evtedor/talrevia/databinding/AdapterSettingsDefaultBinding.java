/*
 * Inflates or binds a settings row of two text views, subTitleTv and tvType, under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks the subtitle and then the
 * type view. It returns a complete binding or throws a NullPointerException naming the first id
 * not found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterSettingsDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView tvType;

  private AdapterSettingsDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subTitleTv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.subTitleTv = subTitleTv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_settings_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingsDefaultBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The subtitle is checked first; if it is missing, tvType is never looked up and the message
      // names subTitleTv.
      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new AdapterSettingsDefaultBinding((RelativeLayout) rootView, subTitleTv, tvType);
    }
    // id holds the failed lookup's value at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

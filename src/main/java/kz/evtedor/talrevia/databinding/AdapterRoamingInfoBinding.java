/*
 * Inflates or binds a title and value row of two text views under a RelativeLayout root. Both
 * inflate overloads end in bind, which finds the title first and then the value. It returns a
 * binding only when both are present and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class AdapterRoamingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoRoamingTitleTv;

  @NonNull
  public final TextView infoRoamingValueTv;

  private AdapterRoamingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoRoamingTitleTv, @NonNull TextView infoRoamingValueTv) {
    this.rootView = rootView;
    this.infoRoamingTitleTv = infoRoamingTitleTv;
    this.infoRoamingValueTv = infoRoamingValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoamingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoamingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_roaming_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoamingInfoBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the title is missing, the value lookup never runs and the error names
      // infoRoamingTitleTv.
      id = R.id.infoRoamingTitleTv;
      TextView infoRoamingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoRoamingTitleTv == null) {
        break missingId;
      }

      id = R.id.infoRoamingValueTv;
      TextView infoRoamingValueTv = ViewBindings.findChildViewById(rootView, id);
      if (infoRoamingValueTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new AdapterRoamingInfoBinding((RelativeLayout) rootView, infoRoamingTitleTv,
          infoRoamingValueTv);
    }
    // id holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

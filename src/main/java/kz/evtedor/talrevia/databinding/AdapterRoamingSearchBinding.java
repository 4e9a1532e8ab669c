/*
 * Inflates or binds a country row whose root is a FrameLayout holding a RelativeLayout,
 * countryView, and a text view, countryNameTv. Both inflate overloads end in bind, which looks up
 * the text view and then the layout. It returns a binding only when both are found and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * The root type differs from countryView's type, so getRoot and countryView are distinct views.
 */
public final class AdapterRoamingSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final RelativeLayout countryView;

  private AdapterRoamingSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countryNameTv, @NonNull RelativeLayout countryView) {
    this.rootView = rootView;
    this.countryNameTv = countryNameTv;
    this.countryView = countryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoamingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoamingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_roaming_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoamingSearchBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // countryNameTv is looked up first, so with both views absent the error names it and not
      // countryView.
      id = R.id.countryNameTv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.countryView;
      RelativeLayout countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new AdapterRoamingSearchBinding((FrameLayout) rootView, countryNameTv, countryView);
    }
    // id is the first lookup that returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_my_service_all_recycler layout, a FrameLayout root holding a single
 * ServiceListItemView. inflate builds the views and hands the root to bind. bind performs the only
 * lookup, so a failure always names serviceItemView.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.ServiceListItemView;

public final class AdapterMyServiceAllRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom ServiceListItemView; the lookup assigns the found view to this type
   * without checking its class.
   */
  @NonNull
  public final ServiceListItemView serviceItemView;

  private AdapterMyServiceAllRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ServiceListItemView serviceItemView) {
    this.rootView = rootView;
    this.serviceItemView = serviceItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyServiceAllRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyServiceAllRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so the root rather than the parent is
    // what bind gets; a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.adapter_my_service_all_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyServiceAllRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.serviceItemView;
      ServiceListItemView serviceItemView = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new AdapterMyServiceAllRecyclerBinding((FrameLayout) rootView, serviceItemView);
    }
    // With one lookup, id here is always R.id.serviceItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

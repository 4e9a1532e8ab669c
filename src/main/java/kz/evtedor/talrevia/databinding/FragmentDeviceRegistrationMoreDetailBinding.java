/*
 * Binds the fragment_device_registration_more_detail layout, a LinearLayout root holding a
 * HeaderView and two text views. inflate builds the tree without letting the inflater attach it,
 * attaches it by hand if asked, and passes the root to bind. bind fetches the three children by ID
 * in field order. All fields are final and set once in the private constructor, so a holder exists
 * only when every view was found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentDeviceRegistrationMoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView linkTv;

  private FragmentDeviceRegistrationMoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull TextView infoTv, @NonNull TextView linkTv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.infoTv = infoTv;
    this.linkTv = linkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRegistrationMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRegistrationMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates the layout again, so every returned holder refers to a fresh view tree of
    // its own.
    View root = inflater.inflate(R.layout.fragment_device_registration_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRegistrationMoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If headerView is found but infoTv is not, id stays at R.id.infoTv and linkTv is never looked
    // up.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      return new FragmentDeviceRegistrationMoreDetailBinding((LinearLayout) rootView, headerView,
          infoTv, linkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. The resource name is
    // resolved through the root's own Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

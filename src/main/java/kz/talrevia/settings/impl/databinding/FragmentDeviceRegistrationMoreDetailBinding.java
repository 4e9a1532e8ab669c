/*
 * Binds the layout fragment_device_registration_more_detail, whose root is a LinearLayout, to
 * typed fields: a HeaderView and two TextViews named infoTv and linkTv. inflate creates the view
 * tree and passes it to bind, which looks up each child by id in a fixed order and builds the
 * binding only when all three are found. If any view is missing, the lookup stops at that id and a
 * NullPointerException naming its resource is thrown.
 */
package kz.talrevia.settings.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.talrevia.legacy.core.ui.view.HeaderView;
import kz.talrevia.settings.impl.R;

/** Holds the views of fragment_device_registration_more_detail. */
public final class FragmentDeviceRegistrationMoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView linkTv;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentDeviceRegistrationMoreDetailBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView, @NonNull TextView infoTv, @NonNull TextView linkTv) {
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
  public static FragmentDeviceRegistrationMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRegistrationMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so bind
    // receives the layout's own root and not the parent that an attaching inflate would return.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_registration_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRegistrationMoreDetailBinding bind(@NonNull View rootView) {
    // id keeps the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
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

      // The root is cast to LinearLayout. If the layout had a different root type, this cast would
      // throw a ClassCastException.
      return new FragmentDeviceRegistrationMoreDetailBinding((LinearLayout) rootView, headerView, infoTv, linkTv);
    }
    // getResourceName returns a name in the form package:id/entry, for example ending in
    // id/linkTv, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

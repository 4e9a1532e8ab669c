/*
 * Binds the unlimited service item layout, a LinearLayout root with one ImageView, to a typed
 * reference. inflate creates the layout and passes its root to bind, and bind throws if the image
 * is not found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterUnlimitServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView unlimitServiceIv;

  private AdapterUnlimitServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView unlimitServiceIv) {
    this.rootView = rootView;
    this.unlimitServiceIv = unlimitServiceIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnlimitServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnlimitServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind sees the item's root. An attach, when
    // requested, happens right after.
    View root = inflater.inflate(R.layout.adapter_unlimit_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnlimitServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.unlimitServiceIv;
      // This is the only required child, so an item layout without this id cannot be bound.
      ImageView unlimitServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (unlimitServiceIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new AdapterUnlimitServiceItemBinding((LinearLayout) rootView, unlimitServiceIv);
    }
    // Only unlimitServiceIv can be missing here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

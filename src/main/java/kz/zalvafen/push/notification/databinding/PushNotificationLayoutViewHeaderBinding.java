/*
 * Binds the header layout's views to typed fields. `inflate` builds the view tree and hands it to
 * `bind`, which looks up each required child by id and fails on the first one missing. The root
 * view itself serves as the header container, so `getRoot` and `headerContainer` return the same
 * object.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.push.notification.R;

/**
 * View binding of the layout push_notification_layout_view_header.xml.
 */
public final class PushNotificationLayoutViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView headerLeftIcon;

  @NonNull
  public final ImageView headerRightIcon;

  @NonNull
  public final TextView headerTitle;

  private PushNotificationLayoutViewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerContainer, @NonNull ImageView headerLeftIcon, @NonNull ImageView headerRightIcon, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerLeftIcon = headerLeftIcon;
    this.headerRightIcon = headerRightIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationLayoutViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationLayoutViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, while the parent still supplies layout params. When `attachToParent` is true,
    // `parent` must be non-null.
    View root = inflater.inflate(R.layout.push_notification_layout_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationLayoutViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // `id` holds the last id looked up, so a break names the child that was missing. Lookups go
    // left icon, right icon, then title, and the first absent one wins; for example, with only the
    // title absent the message names `header_title`.
    missingId: {
      // The layout root must be a `ConstraintLayout`, or this cast throws `ClassCastException`
      // before any child lookup runs.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.header_left_icon;
      ImageView headerLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftIcon == null) {
        break missingId;
      }

      id = R.id.header_right_icon;
      ImageView headerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRightIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PushNotificationLayoutViewHeaderBinding((ConstraintLayout) rootView, headerContainer, headerLeftIcon, headerRightIcon, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_change_or_remove_notification_email tree, rooted at a RelativeLayout,
 * with typed references to buttonsPanel, changeBv, removeBv, a HeaderView, an email input and its
 * error text. inflate inflates detached, optionally appends the root to parent, and calls bind.
 * bind searches six views in a fixed order and throws naming the first missing id. loaderLayout is
 * filled with the root itself rather than searched, so every binding that gets constructed has all
 * seven public fields non-null.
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

import com.google.android.material.textfield.TextInputEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentChangeOrRemoveNotificationEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final TextView changeBv;

  @NonNull
  public final HeaderView headerView;

  /**
   * An alias of rootView, so changes made to it apply to the whole layout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextInputEditText newEmailEditText;

  @NonNull
  public final TextView newEmailErrorText;

  @NonNull
  public final TextView removeBv;

  private FragmentChangeOrRemoveNotificationEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsPanel, @NonNull TextView changeBv,
      @NonNull HeaderView headerView, @NonNull RelativeLayout loaderLayout,
      @NonNull TextInputEditText newEmailEditText, @NonNull TextView newEmailErrorText,
      @NonNull TextView removeBv) {
    this.rootView = rootView;
    this.buttonsPanel = buttonsPanel;
    this.changeBv = changeBv;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.newEmailEditText = newEmailEditText;
    this.newEmailErrorText = newEmailErrorText;
    this.removeBv = removeBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrRemoveNotificationEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrRemoveNotificationEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then casts to RelativeLayout. parent
    // only determines its layout params.
    View root = inflater.inflate(R.layout.fragment_change_or_remove_notification_email, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrRemoveNotificationEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // buttonsPanel is searched first. The panel and the two buttons are separate lookups, so
      // each one is reported on its own if absent.
      id = R.id.buttonsPanel;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.changeBv;
      TextView changeBv = ViewBindings.findChildViewById(rootView, id);
      if (changeBv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens mid-sequence, so a wrong root type throws
      // ClassCastException before the three remaining views are searched. id stays
      // R.id.headerView.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.newEmailEditText;
      TextInputEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditText == null) {
        break missingId;
      }

      id = R.id.newEmailErrorText;
      TextView newEmailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailErrorText == null) {
        break missingId;
      }

      // removeBv is the final lookup, so its id is reported only when the five views before it
      // were all found.
      id = R.id.removeBv;
      TextView removeBv = ViewBindings.findChildViewById(rootView, id);
      if (removeBv == null) {
        break missingId;
      }

      // rootView fills both the root parameter and the loaderLayout parameter.
      return new FragmentChangeOrRemoveNotificationEmailBinding((RelativeLayout) rootView,
          buttonsPanel, changeBv, headerView, loaderLayout, newEmailEditText, newEmailErrorText,
          removeBv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

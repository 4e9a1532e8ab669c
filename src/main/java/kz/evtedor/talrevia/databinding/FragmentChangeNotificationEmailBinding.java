/*
 * Wraps an inflated fragment_change_notification_email tree, rooted at a LinearLayout, with typed
 * references to changeBv, a HeaderView, an email input and its error text. bind looks up these
 * four views in order and throws naming the first absent id. loaderLayout is not searched but set
 * to the root itself. inflate inflates detached, optionally appends the root to parent, and ends
 * in bind.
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

import com.google.android.material.textfield.TextInputEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentChangeNotificationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBv;

  @NonNull
  public final HeaderView headerView;

  /**
   * Not a separate view: bind stores the root here, so loaderLayout and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final TextInputEditText newEmailEditText;

  @NonNull
  public final TextView newEmailErrorText;

  private FragmentChangeNotificationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeBv, @NonNull HeaderView headerView,
      @NonNull LinearLayout loaderLayout, @NonNull TextInputEditText newEmailEditText,
      @NonNull TextView newEmailErrorText) {
    this.rootView = rootView;
    this.changeBv = changeBv;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.newEmailEditText = newEmailEditText;
    this.newEmailErrorText = newEmailErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root, which bind requires to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_change_notification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNotificationEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Casting the root here, between lookups, means a root that is not a LinearLayout throws
      // ClassCastException before newEmailEditText and newEmailErrorText are searched. id keeps
      // R.id.headerView, because nothing is searched at this step.
      LinearLayout loaderLayout = (LinearLayout) rootView;

      id = R.id.newEmailEditText;
      TextInputEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditText == null) {
        break missingId;
      }

      // Searched last, so its id is reported only if every earlier view exists.
      id = R.id.newEmailErrorText;
      TextView newEmailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailErrorText == null) {
        break missingId;
      }

      // loaderLayout is the same reference as the first argument.
      return new FragmentChangeNotificationEmailBinding((LinearLayout) rootView, changeBv,
          headerView, loaderLayout, newEmailEditText, newEmailErrorText);
    }
    // Formats the failing id as package:type/name, so a missing newEmailEditText, for example, is
    // reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

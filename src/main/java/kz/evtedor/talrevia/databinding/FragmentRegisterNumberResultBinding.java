/*
 * Gives typed access to the views of R.layout.fragment_register_number_result, which has only
 * three required children: a HeaderView and two TextViews under a RelativeLayout root. inflate
 * turns the layout into a view tree and hands its root to bind. bind checks the three ids in turn
 * and either builds the instance or throws naming the first missing one.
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
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView setPasswordBv;

  /**
   * Only bind constructs instances, passing views that have been found.
   */
  private FragmentRegisterNumberResultBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView headerView, @NonNull TextView messageTv,
      @NonNull TextView setPasswordBv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.messageTv = messageTv;
    this.setPasswordBv = setPasswordBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNumberResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root. parent is used for layout
   * params and must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentRegisterNumberResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_number_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose headerView and messageTv are present but setPasswordBv is absent. Two lookups succeed,
   * the third breaks out, and the message names setPasswordBv. The root must be a RelativeLayout
   * for the final cast.
   */
  @NonNull
  public static FragmentRegisterNumberResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.setPasswordBv;
      TextView setPasswordBv = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordBv == null) {
        break missingId;
      }

      return new FragmentRegisterNumberResultBinding((RelativeLayout) rootView, headerView,
          messageTv, setPasswordBv);
    }
    // E.g. kz.evtedor.talrevia:id/setPasswordBv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the access code screen's layout, a LinearLayout holding a description text, a header and a
 * PIN entry widget, and exposes each as a typed field. Both inflate overloads end in bind, which
 * looks up every child by id and builds an instance only once all three are found; otherwise it
 * throws, naming the missing id. The root is stored twice, privately for getRoot and publicly as
 * rootView, and both refer to the same view.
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

import com.belrevo.pinview.PinCustomView;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class ActivityAccessCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PinCustomView pinCustomView;

  @NonNull
  public final LinearLayout rootView;

  private ActivityAccessCodeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView descriptionTv, @NonNull HeaderView headerView,
      @NonNull PinCustomView pinCustomView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.descriptionTv = descriptionTv;
    this.headerView = headerView;
    this.pinCustomView = pinCustomView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // parent; attaching is left to the flag below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_access_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessCodeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pinCustomView;
      PinCustomView pinCustomView = ViewBindings.findChildViewById(rootView, id);
      if (pinCustomView == null) {
        break missingId;
      }

      // The root itself doubles as the rootView field, so the layout's top view must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityAccessCodeBinding((LinearLayout) rootView, descriptionTv, headerView,
          pinCustomView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

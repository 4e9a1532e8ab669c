/*
 * Gives typed access to fragment_pin_code: a header, a TextView, a PinCustomView, and the root
 * LinearLayout itself. inflate inflates the XML and passes the root to bind. bind looks up the
 * three children by id and throws naming the first one that is absent. Because the layout root is
 * also bound as a field, the same object appears both as getRoot's result and as the public
 * rootView field.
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

public final class FragmentPinCodeBinding implements ViewBinding {
  /**
   * Trailing underscore keeps the private getRoot backing field distinct from the public rootView
   * field declared below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView pinDescTv;

  @NonNull
  public final PinCustomView pinView;

  /**
   * Same instance as rootView_; it is not found by a lookup, because
   * ViewBindings.findChildViewById skips the view it is given and searches only below it.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentPinCodeBinding(@NonNull LinearLayout rootView_, @NonNull HeaderView headerView,
      @NonNull TextView pinDescTv, @NonNull PinCustomView pinView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.headerView = headerView;
    this.pinDescTv = pinDescTv;
    this.pinView = pinView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block can name the missing child.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pinDescTv;
      TextView pinDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pinDescTv == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinCustomView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // The layout root itself is also exposed as the rootView field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The one cast object fills both the private root and the public rootView field, so both
      // refer to the same view.
      return new FragmentPinCodeBinding(rootLayout, headerView, pinDescTv, pinView,
          rootLayout);
    }
    // Reached only by a break; id then identifies the first of the three children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three option rows of the forgot bottom-sheet layout to typed fields, so callers reach
 * them without their own view lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order, and either returns a complete
 * binding or throws naming the first ID it could not find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ForgotBottomSheetBinding implements ViewBinding {
  /**
   * The inflated layout's top view. getRoot returns it, and bind fills it by casting the passed
   * view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout simDisabledBv;

  @NonNull
  public final LinearLayout withEmailBv;

  @NonNull
  public final LinearLayout withSmsBv;

  private ForgotBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout simDisabledBv, @NonNull LinearLayout withEmailBv,
      @NonNull LinearLayout withSmsBv) {
    this.rootView = rootView;
    this.simDisabledBv = simDisabledBv;
    this.withEmailBv = withEmailBv;
    this.withSmsBv = withSmsBv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated by that parent. Attaching
    // is a separate step below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.forgot_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every break happens right after id is set, so id names the view that was missing. The
    // message below therefore reports the first absent view in lookup order.
    missingId: {
      id = R.id.simDisabledBv;
      LinearLayout simDisabledBv = ViewBindings.findChildViewById(rootView, id);
      if (simDisabledBv == null) {
        break missingId;
      }

      id = R.id.withEmailBv;
      LinearLayout withEmailBv = ViewBindings.findChildViewById(rootView, id);
      if (withEmailBv == null) {
        break missingId;
      }

      id = R.id.withSmsBv;
      LinearLayout withSmsBv = ViewBindings.findChildViewById(rootView, id);
      if (withSmsBv == null) {
        break missingId;
      }

      return new ForgotBottomSheetBinding((LinearLayout) rootView, simDisabledBv, withEmailBv,
          withSmsBv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

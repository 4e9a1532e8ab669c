/*
 * Binds the merge_safe_messages layout: two TextViews and an ImageView found under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind does the lookups in a fixed order and
 * either returns a binding holding all three views or throws.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.merge_safe_messages.
 */
public final class MergeSafeMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeedometerHeader;

  @NonNull
  public final TextView tvSpeedometerBody;

  @NonNull
  public final ImageView ivSpeedometer;

  private MergeSafeMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeedometerHeader, @NonNull TextView tvSpeedometerBody, @NonNull ImageView ivSpeedometer) {
    this.rootView = rootView;
    this.tvSpeedometerHeader = tvSpeedometerHeader;
    this.tvSpeedometerBody = tvSpeedometerBody;
    this.ivSpeedometer = ivSpeedometer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSafeMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeSafeMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_safe_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeSafeMessagesBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a lookup breaks out, id names the view
    // that was missing. Because header, body and image are checked in that order, a layout lacking
    // both body and image reports only the body.
    int id;
    missingId: {
      id = R.id.tvSpeedometerHeader;
      TextView tvSpeedometerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedometerHeader == null) {
        break missingId;
      }

      id = R.id.tvSpeedometerBody;
      TextView tvSpeedometerBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedometerBody == null) {
        break missingId;
      }

      id = R.id.ivSpeedometer;
      ImageView ivSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedometer == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new MergeSafeMessagesBinding((LinearLayout) rootView, tvSpeedometerHeader, tvSpeedometerBody, ivSpeedometer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

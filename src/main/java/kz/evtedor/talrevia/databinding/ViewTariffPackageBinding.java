/*
 * Binds the view_tariff_package layout: a LinearLayout root with a SeekBar and three TextViews for
 * a type, a remaining amount and a total. Both inflate overloads delegate to bind. bind checks the
 * four ids in turn and throws at the first one not found under the root, so a returned holder has
 * every field set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewTariffPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbProgressPink;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvResourceTotal;

  @NonNull
  public final TextView tvType;

  private ViewTariffPackageBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbProgressPink,
      @NonNull TextView tvRemaining, @NonNull TextView tvResourceTotal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.sbProgressPink = sbProgressPink;
    this.tvRemaining = tvRemaining;
    this.tvResourceTotal = tvResourceTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; addView below attaches it only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_tariff_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order only affects error reporting. If tvResourceTotal and tvType are both absent, the
    // block stops at tvResourceTotal, and only that id is named in the message.
    missingId: {
      id = R.id.sbProgressPink;
      SeekBar sbProgressPink = ViewBindings.findChildViewById(rootView, id);
      if (sbProgressPink == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvResourceTotal;
      TextView tvResourceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewTariffPackageBinding((LinearLayout) rootView, sbProgressPink, tvRemaining,
          tvResourceTotal, tvType);
    }
    // The numeric id is turned into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_expandable_daily_sub_item layout, a RelativeLayout root with three required
 * TextViews. inflate builds the tree and hands it to bind, which looks up descTv, statusTv and
 * tvType in that order inside a labeled block. The first missing view breaks out to a
 * NullPointerException that names its id. Otherwise the root and all three views are stored in
 * final fields.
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

public final class AdapterExpandableDailySubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tvType;

  private AdapterExpandableDailySubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descTv, @NonNull TextView statusTv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.statusTv = statusTv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableDailySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableDailySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps attachment under the flag below, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_expandable_daily_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableDailySubItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it always names the lookup that was attempted last.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // For example, if descTv and statusTv are found but this lookup returns null, id is
      // R.id.tvType and the exception names tvType.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field of the binding is null.
      return new AdapterExpandableDailySubItemBinding((RelativeLayout) rootView, descTv, statusTv,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

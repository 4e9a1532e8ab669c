/*
 * Binds the adapter_expandable_header_daily layout, a RelativeLayout root with five required
 * children: a nested RelativeLayout, two ImageViews, a plain View and a TextView. bind resolves
 * them by id in a fixed order inside a labeled block and breaks to the error path on the first
 * null result. That path throws a NullPointerException naming the missing id. inflate only creates
 * the view tree before delegating to bind.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterExpandableHeaderDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dailyPacketView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView indicatorIv;

  /**
   * Typed as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  private AdapterExpandableHeaderDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dailyPacketView, @NonNull ImageView iconIv,
      @NonNull ImageView indicatorIv, @NonNull View line, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.dailyPacketView = dailyPacketView;
    this.iconIv = iconIv;
    this.indicatorIv = indicatorIv;
    this.line = line;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableHeaderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-based layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableHeaderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the addView below attaches the root only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_expandable_header_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableHeaderDailyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path after the block can report it.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing only dailyPacketView, or the
      // earliest missing one after it, is reported.
      id = R.id.dailyPacketView;
      RelativeLayout dailyPacketView = ViewBindings.findChildViewById(rootView, id);
      if (dailyPacketView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.indicatorIv;
      ImageView indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new AdapterExpandableHeaderDailyBinding((RelativeLayout) rootView, dailyPacketView,
          iconIv, indicatorIv, line, nameTv);
    }
    // For example, if every view up to indicatorIv is found but line is missing, id is R.id.line
    // and nameTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

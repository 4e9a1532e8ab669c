/*
 * Binds the rows built from layout_period_item: a ConstraintLayout root holding a RadioButton and
 * a title TextView. The inflate overloads funnel into bind. bind finds both children under the
 * root and fails fast with the resource name of the first one that is absent. A binding that is
 * returned therefore has both the button and the title set.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;

public final class LayoutPeriodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton periodItemSelectBtn;

  @NonNull
  public final TextView periodItemTitle;

  private LayoutPeriodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton periodItemSelectBtn, @NonNull TextView periodItemTitle) {
    this.rootView = rootView;
    this.periodItemSelectBtn = periodItemSelectBtn;
    this.periodItemTitle = periodItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is detached and has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root, which bind expects.
    // With a parent, the root is added afterwards, and that parent must be non-null.
    View root = inflater.inflate(R.layout.layout_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked before the title, so a layout missing both reports
      // period_item_select_btn.
      id = R.id.period_item_select_btn;
      RadioButton periodItemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (periodItemSelectBtn == null) {
        break missingId;
      }

      id = R.id.period_item_title;
      TextView periodItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutPeriodItemBinding((ConstraintLayout) rootView, periodItemSelectBtn,
          periodItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

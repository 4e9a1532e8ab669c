/*
 * Binds the fragment_select_period_bottom_sheet layout, whose root is a LinearLayout, to a title,
 * a RecyclerView list, a divider, a range container, a range icon and title, and a select button.
 * Both inflate overloads end in bind, which finds the seven required views by ID in that order,
 * builds the binding only when all are present, and otherwise throws a NullPointerException naming
 * the first ID it missed.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentSelectPeriodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectPeriodTitle;

  @NonNull
  public final RecyclerView selectPeriodList;

  /**
   * Looked up as a plain View, so any view class with this ID satisfies the check.
   */
  @NonNull
  public final View selectPeriodDivider1;

  /**
   * The range container must be found as a LinearLayout; the icon and title are looked up
   * separately from the root, not through this container.
   */
  @NonNull
  public final LinearLayout selectPeriodRangeContainer;

  @NonNull
  public final ImageView selectPeriodRangeIcon;

  @NonNull
  public final TextView selectPeriodRangeTitle;

  @NonNull
  public final Button selectPeriodSelectBtn;

  private FragmentSelectPeriodBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView selectPeriodTitle, @NonNull RecyclerView selectPeriodList, @NonNull View selectPeriodDivider1, @NonNull LinearLayout selectPeriodRangeContainer, @NonNull ImageView selectPeriodRangeIcon, @NonNull TextView selectPeriodRangeTitle, @NonNull Button selectPeriodSelectBtn) {
    this.rootView = rootView;
    this.selectPeriodTitle = selectPeriodTitle;
    this.selectPeriodList = selectPeriodList;
    this.selectPeriodDivider1 = selectPeriodDivider1;
    this.selectPeriodRangeContainer = selectPeriodRangeContainer;
    this.selectPeriodRangeIcon = selectPeriodRangeIcon;
    this.selectPeriodRangeTitle = selectPeriodRangeTitle;
    this.selectPeriodSelectBtn = selectPeriodSelectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied as LayoutParams
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the LinearLayout root itself; with attachToParent true
    // the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_period_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPeriodBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a break leaves the missing view's ID for the
    // message below.
    int id;
    missingId: {
      id = R.id.select_period_title;
      TextView selectPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodTitle == null) {
        break missingId;
      }

      id = R.id.select_period_list;
      RecyclerView selectPeriodList = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodList == null) {
        break missingId;
      }

      id = R.id.select_period_divider_1;
      View selectPeriodDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodDivider1 == null) {
        break missingId;
      }

      id = R.id.select_period_range_container;
      LinearLayout selectPeriodRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodRangeContainer == null) {
        break missingId;
      }

      id = R.id.select_period_range_icon;
      ImageView selectPeriodRangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodRangeIcon == null) {
        break missingId;
      }

      id = R.id.select_period_range_title;
      TextView selectPeriodRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodRangeTitle == null) {
        break missingId;
      }

      id = R.id.select_period_select_btn;
      Button selectPeriodSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodSelectBtn == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the root to be a LinearLayout.
      return new FragmentSelectPeriodBottomSheetBinding((LinearLayout) rootView, selectPeriodTitle, selectPeriodList, selectPeriodDivider1, selectPeriodRangeContainer, selectPeriodRangeIcon, selectPeriodRangeTitle, selectPeriodSelectBtn);
    }
    // For example, with select_period_range_icon missing, the first four lookups pass, id stays at
    // R.id.select_period_range_icon, and getResourceName expands it to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_detalization_period layout, whose root is a LinearLayout, to ten typed
 * fields. bind looks up each child by ID in a fixed order. Three of the children are sub-layouts,
 * found as plain views and wrapped by their own binding classes. One of those classes is
 * FragmentDetalizationMonthBinding, so binding this layout also runs that class's checks on its
 * six views and its cast of its root to RelativeLayout. The holder is built only if every lookup
 * succeeds; otherwise the ID last tried names the missing view in the thrown exception.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentDetalizationPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final LayoutShimmerDetalizationBinding detalizationPeriodShimmerLayout;

  @NonNull
  public final FrameLayout emailView;

  @NonNull
  public final LayoutEmptyDetailingBinding emptyListLayout;

  /**
   * A full binding of the month layout nested inside this one. Its fields reach the month views
   * directly, and its getRoot is the view found under R.id.fragment_detalization_month.
   */
  @NonNull
  public final FragmentDetalizationMonthBinding fragmentDetalizationMonth;

  @NonNull
  public final LinearLayout periodListView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final FrameLayout periodView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDetalizationPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarView, @NonNull RecyclerView categoryRecyclerView,
      @NonNull LayoutShimmerDetalizationBinding detalizationPeriodShimmerLayout,
      @NonNull FrameLayout emailView, @NonNull LayoutEmptyDetailingBinding emptyListLayout,
      @NonNull FragmentDetalizationMonthBinding fragmentDetalizationMonth,
      @NonNull LinearLayout periodListView, @NonNull TextView periodTextView,
      @NonNull FrameLayout periodView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.detalizationPeriodShimmerLayout = detalizationPeriodShimmerLayout;
    this.emailView = emailView;
    this.emptyListLayout = emptyListLayout;
    this.fragmentDetalizationMonth = fragmentDetalizationMonth;
    this.periodListView = periodListView;
    this.periodTextView = periodTextView;
    this.periodView = periodView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalizationPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalizationPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the XML root's layout params be built for that
    // parent, while the returned view stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_detalization_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalizationPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The first null in the sequence calendarView, categoryRecyclerView, shimmer layout,
    // emailView, emptyListLayout, month layout, periodListView, periodTextView, periodView,
    // swipeRefreshLayout ends the scan, and the later IDs are never looked up.
    missingId: {
      id = R.id.calendarView;
      ImageView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.detalizationPeriodShimmerLayout;
      View detalizationPeriodShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (detalizationPeriodShimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerDetalizationBinding binding_detalizationPeriodShimmerLayout = LayoutShimmerDetalizationBinding.bind(detalizationPeriodShimmerLayout);

      id = R.id.emailView;
      FrameLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      View emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }
      LayoutEmptyDetailingBinding binding_emptyListLayout = LayoutEmptyDetailingBinding.bind(emptyListLayout);

      id = R.id.fragment_detalization_month;
      // The month sub-layout is looked up under the snake_case ID
      // R.id.fragment_detalization_month, while the field name uses camelCase.
      View fragmentDetalizationMonth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalizationMonth == null) {
        break missingId;
      }
      // This delegates to FragmentDetalizationMonthBinding.bind, which throws its own
      // NullPointerException if one of its six views is missing, and a ClassCastException if this
      // view is not a RelativeLayout. In that case the message names the inner view, not an ID
      // tracked by this method.
      FragmentDetalizationMonthBinding binding_fragmentDetalizationMonth = FragmentDetalizationMonthBinding.bind(fragmentDetalizationMonth);

      id = R.id.periodListView;
      LinearLayout periodListView = ViewBindings.findChildViewById(rootView, id);
      if (periodListView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.periodView;
      FrameLayout periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it happens only after all ten
      // children were found.
      return new FragmentDetalizationPeriodBinding((LinearLayout) rootView, calendarView,
          categoryRecyclerView, binding_detalizationPeriodShimmerLayout, emailView,
          binding_emptyListLayout, binding_fragmentDetalizationMonth, periodListView, periodTextView,
          periodView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to emailView is present but emptyListLayout is absent, id holds
    // R.id.emptyListLayout here and the exception names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

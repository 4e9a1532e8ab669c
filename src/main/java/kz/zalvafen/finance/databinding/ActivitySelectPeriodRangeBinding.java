/*
 * Binds the select-period-range layout, whose root is itself a FragmentContainerView with no other
 * bound children. inflate parses the layout and hands the root to bind, which wraps it. As a
 * result, getRoot and refillBalanceFragment return the same object.
 */
package kz.zalvafen.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import kz.zalvafen.finance.R;

public final class ActivitySelectPeriodRangeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView refillBalanceFragment;

  private ActivitySelectPeriodRangeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView refillBalanceFragment) {
    this.rootView = rootView;
    this.refillBalanceFragment = refillBalanceFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPeriodRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPeriodRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params, and
    // attaching is then done by hand. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_period_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPeriodRangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound, so a root of any other type fails here with a
    // ClassCastException.
    FragmentContainerView refillBalanceFragment = (FragmentContainerView) rootView;

    return new ActivitySelectPeriodRangeBinding((FragmentContainerView) rootView,
        refillBalanceFragment);
  }
}

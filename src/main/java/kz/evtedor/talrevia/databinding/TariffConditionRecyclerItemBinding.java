/*
 * Gives typed access to the three text views of the tariff condition item layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes the root to bind. bind resolves the cost,
 * label and prompt views in that order and stores them through the private constructor. The first
 * missing id stops the search and is reported in a NullPointerException, so an instance always
 * holds three non-null text views.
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

public final class TariffConditionRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conditionCostTextView;

  @NonNull
  public final TextView conditionLabelTextView;

  @NonNull
  public final TextView conditionPromptTextView;

  /**
   * Private, so the only path to an instance is through bind's checks.
   */
  private TariffConditionRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conditionCostTextView, @NonNull TextView conditionLabelTextView,
      @NonNull TextView conditionPromptTextView) {
    this.rootView = rootView;
    this.conditionCostTextView = conditionCostTextView;
    this.conditionLabelTextView = conditionLabelTextView;
    this.conditionPromptTextView = conditionPromptTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffConditionRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffConditionRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tariff_condition_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffConditionRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and jumps to the error path. For example, if
    // conditionCostTextView and conditionLabelTextView exist but conditionPromptTextView does not,
    // id is R.id.conditionPromptTextView when the block is left.
    missingId: {
      id = R.id.conditionCostTextView;
      TextView conditionCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionCostTextView == null) {
        break missingId;
      }

      id = R.id.conditionLabelTextView;
      TextView conditionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionLabelTextView == null) {
        break missingId;
      }

      id = R.id.conditionPromptTextView;
      TextView conditionPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionPromptTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new TariffConditionRecyclerItemBinding((RelativeLayout) rootView, conditionCostTextView,
          conditionLabelTextView, conditionPromptTextView);
    }
    // id is still the last id tried, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

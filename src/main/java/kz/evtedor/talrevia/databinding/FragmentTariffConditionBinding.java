/*
 * Binds the tariff-condition layout: a bottom prompt text, a RecyclerView and a header under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds the three views in a fixed
 * order and returns an immutable binding, or throws naming the first id that has no view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentTariffConditionBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionBottomPromptTextView;

  /**
   * The field name keeps the spelling of its layout id, conditionRecyler, since bind looks it up
   * through R.id.conditionRecyler.
   */
  @NonNull
  public final RecyclerView conditionRecyler;

  @NonNull
  public final HeaderView headerView;

  private FragmentTariffConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionBottomPromptTextView, @NonNull RecyclerView conditionRecyler,
      @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.conditionBottomPromptTextView = conditionBottomPromptTextView;
    this.conditionRecyler = conditionRecyler;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // expects. Attachment follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tariff_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The prompt text is checked first, so when several views are missing the prompt's id is the
    // one reported.
    missingId: {
      id = R.id.conditionBottomPromptTextView;
      TextView conditionBottomPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionBottomPromptTextView == null) {
        break missingId;
      }

      id = R.id.conditionRecyler;
      RecyclerView conditionRecyler = ViewBindings.findChildViewById(rootView, id);
      if (conditionRecyler == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentTariffConditionBinding((LinearLayout) rootView,
          conditionBottomPromptTextView, conditionRecyler, headerView);
    }
    // getResourceName turns the numeric id into a qualified name such as the package, then
    // "id/headerView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_personal_tariff_settings, whose root is a RelativeLayout, to typed fields. The
 * fields are a header, several TextViews for labels, prices and actions, and a RecyclerView.
 * inflate inflates the XML and returns bind's result. bind checks the eight ids one after another
 * and throws for the first missing one. It constructs the object only when all eight views exist,
 * so a caller never sees a partially filled binding.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentPersonalTariffSettingsBinding implements ViewBinding {
  /**
   * RelativeLayout root handed back by getRoot; the public fields are all descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeTariffLaterBv;

  @NonNull
  public final TextView costPerMonthTv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView tariffConstInfoTv;

  /**
   * RecyclerView placed by the layout; bind only finds it, so setting an adapter or layout manager
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView tariffOptionsRv;

  @NonNull
  public final TextView tariffPlanConditionTv;

  /**
   * Parameter order matches the field order and the alphabetical order of the lookups in bind; a
   * new view must be added consistently in all three places.
   */
  private FragmentPersonalTariffSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeTariffLaterBv, @NonNull TextView costPerMonthTv,
      @NonNull HeaderView headerView, @NonNull TextView priceTv, @NonNull TextView primaryButton,
      @NonNull TextView tariffConstInfoTv, @NonNull RecyclerView tariffOptionsRv,
      @NonNull TextView tariffPlanConditionTv) {
    this.rootView = rootView;
    this.changeTariffLaterBv = changeTariffLaterBv;
    this.costPerMonthTv = costPerMonthTv;
    this.headerView = headerView;
    this.priceTv = priceTv;
    this.primaryButton = primaryButton;
    this.tariffConstInfoTv = tariffConstInfoTv;
    this.tariffOptionsRv = tariffOptionsRv;
    this.tariffPlanConditionTv = tariffPlanConditionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalTariffSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with a null parent and no attach, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalTariffSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_tariff_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalTariffSettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw after the block can report the id that failed.
    int id;
    missingId: {
      // The first lookup that returns null breaks out, so a missing changeTariffLaterBv is
      // reported even if later views are also missing.
      id = R.id.changeTariffLaterBv;
      TextView changeTariffLaterBv = ViewBindings.findChildViewById(rootView, id);
      if (changeTariffLaterBv == null) {
        break missingId;
      }

      id = R.id.costPerMonthTv;
      TextView costPerMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (costPerMonthTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.tariffConstInfoTv;
      TextView tariffConstInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffConstInfoTv == null) {
        break missingId;
      }

      id = R.id.tariffOptionsRv;
      RecyclerView tariffOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionsRv == null) {
        break missingId;
      }

      id = R.id.tariffPlanConditionTv;
      TextView tariffPlanConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffPlanConditionTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast requires the layout root
      // to be a RelativeLayout.
      return new FragmentPersonalTariffSettingsBinding((RelativeLayout) rootView, changeTariffLaterBv,
          costPerMonthTv, headerView, priceTv, primaryButton, tariffConstInfoTv, tariffOptionsRv,
          tariffPlanConditionTv);
    }
    // getResourceName turns the numeric id into its package:id/name form, e.g. for a missing
    // priceTv the message ends with id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the personal tariff screen layout, so callers can use fields
 * instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.personal_tariff_layout and pass its root to bind. bind finds sixteen required child
 * views by id in a fixed order and hands them, with the root, to the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every public field of
 * an instance is non-null. An instance holds no other state, and its references are final.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;
import kz.evtedor.talrevia.ui.widgets.tariffs.AdditionalInfoCustomView;

public final class PersonalTariffLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addonsRecyclerView;

  @NonNull
  public final TextView addonsTitleTextView;

  @NonNull
  public final AdditionalInfoCustomView callsAdditionalInfoLayout;

  @NonNull
  public final RecyclerView callsRecyclerView;

  @NonNull
  public final TextView callsTitleTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AdditionalInfoCustomView internetAdditionalInfoLayout;

  @NonNull
  public final RecyclerView internetRecyclerView;

  @NonNull
  public final TextView internetTitleTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView presetsRecyclerView;

  @NonNull
  public final TextView pricePeriodTextView;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final RecyclerView unlimitedServicesRecyclerView;

  @NonNull
  public final TextView unlimitedTitleTextView;

  /**
   * Private, so instances come only from bind, after each view has been found. The arguments are
   * stored unchanged.
   */
  private PersonalTariffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addonsRecyclerView, @NonNull TextView addonsTitleTextView,
      @NonNull AdditionalInfoCustomView callsAdditionalInfoLayout,
      @NonNull RecyclerView callsRecyclerView, @NonNull TextView callsTitleTextView,
      @NonNull LinearLayout footerLayout, @NonNull HeaderView headerView,
      @NonNull AdditionalInfoCustomView internetAdditionalInfoLayout,
      @NonNull RecyclerView internetRecyclerView, @NonNull TextView internetTitleTextView,
      @NonNull AppCompatButton nextButton, @NonNull RecyclerView presetsRecyclerView,
      @NonNull TextView pricePeriodTextView, @NonNull TextView totalPriceTextView,
      @NonNull RecyclerView unlimitedServicesRecyclerView,
      @NonNull TextView unlimitedTitleTextView) {
    this.rootView = rootView;
    this.addonsRecyclerView = addonsRecyclerView;
    this.addonsTitleTextView = addonsTitleTextView;
    this.callsAdditionalInfoLayout = callsAdditionalInfoLayout;
    this.callsRecyclerView = callsRecyclerView;
    this.callsTitleTextView = callsTitleTextView;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.internetAdditionalInfoLayout = internetAdditionalInfoLayout;
    this.internetRecyclerView = internetRecyclerView;
    this.internetTitleTextView = internetTitleTextView;
    this.nextButton = nextButton;
    this.presetsRecyclerView = presetsRecyclerView;
    this.pricePeriodTextView = pricePeriodTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.unlimitedServicesRecyclerView = unlimitedServicesRecyclerView;
    this.unlimitedTitleTextView = unlimitedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static PersonalTariffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalTariffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs. parent is still passed so the root gets layout params
    // that suit that container type.
    View root = inflater.inflate(R.layout.personal_tariff_layout, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, parent must be
    // non-null for addView to be reached on an object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalTariffLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any break skips the return at its end and falls through to the single shared
    // throw below, so sixteen checks need only one error path.
    missingId: {
      // Lookups run in field order and stop at the first absent view. If several ids are missing,
      // only the earliest one is reported.
      id = R.id.addonsRecyclerView;
      RecyclerView addonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addonsTitleTextView;
      TextView addonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addonsTitleTextView == null) {
        break missingId;
      }

      id = R.id.callsAdditionalInfoLayout;
      AdditionalInfoCustomView callsAdditionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callsAdditionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.callsRecyclerView;
      RecyclerView callsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (callsRecyclerView == null) {
        break missingId;
      }

      id = R.id.callsTitleTextView;
      TextView callsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (callsTitleTextView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.internetAdditionalInfoLayout;
      AdditionalInfoCustomView internetAdditionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetAdditionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.internetRecyclerView;
      RecyclerView internetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (internetRecyclerView == null) {
        break missingId;
      }

      id = R.id.internetTitleTextView;
      TextView internetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internetTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.presetsRecyclerView;
      RecyclerView presetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (presetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pricePeriodTextView;
      TextView pricePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePeriodTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      id = R.id.unlimitedServicesRecyclerView;
      RecyclerView unlimitedServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.unlimitedTitleTextView;
      TextView unlimitedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTitleTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout.
      return new PersonalTariffLayoutBinding((ConstraintLayout) rootView, addonsRecyclerView,
          addonsTitleTextView, callsAdditionalInfoLayout, callsRecyclerView, callsTitleTextView,
          footerLayout, headerView, internetAdditionalInfoLayout, internetRecyclerView,
          internetTitleTextView, nextButton, presetsRecyclerView, pricePeriodTextView,
          totalPriceTextView, unlimitedServicesRecyclerView, unlimitedTitleTextView);
    }
    // getResourceName returns the full package:type/entry form. For example, if footerLayout is
    // absent, the first five lookups succeed, id is left as R.id.footerLayout, and the name ends
    // in id/footerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resolved name, rather than later when code reads a field that
    // would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the new_personal_tariff layout, so callers do not have to
 * look them up one by one. inflate builds the view tree and hands it to bind; bind can also be
 * called directly on a tree that is already inflated. bind finds each required child by id in a
 * fixed order. It then either builds the binding from all of them or throws, naming the first id
 * it could not find. Every field is final and set once, in the private constructor.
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

public final class NewPersonalTariffLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five RecyclerView fields pairs by name with a title TextView. This class attaches
   * no adapter or layout manager to any of them; callers must do that after binding.
   */
  @NonNull
  public final RecyclerView addonsRecyclerView;

  @NonNull
  public final TextView addonsTitleTextView;

  @NonNull
  public final RecyclerView callsRecyclerView;

  @NonNull
  public final TextView callsTitleTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView internetRecyclerView;

  @NonNull
  public final TextView internetTitleTextView;

  @NonNull
  public final RecyclerView newPersonalTariffPackagesRecyclerview;

  @NonNull
  public final TextView newPersonalTariffPackagesTitle;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView pricePeriodTextView;

  @NonNull
  public final TextView promotionTextView;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final RecyclerView unlimitedServicesRecyclerView;

  @NonNull
  public final TextView unlimitedTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private NewPersonalTariffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addonsRecyclerView, @NonNull TextView addonsTitleTextView,
      @NonNull RecyclerView callsRecyclerView, @NonNull TextView callsTitleTextView,
      @NonNull LinearLayout footerLayout, @NonNull HeaderView headerView,
      @NonNull RecyclerView internetRecyclerView, @NonNull TextView internetTitleTextView,
      @NonNull RecyclerView newPersonalTariffPackagesRecyclerview,
      @NonNull TextView newPersonalTariffPackagesTitle, @NonNull AppCompatButton nextButton,
      @NonNull TextView pricePeriodTextView, @NonNull TextView promotionTextView,
      @NonNull TextView totalPriceTextView, @NonNull RecyclerView unlimitedServicesRecyclerView,
      @NonNull TextView unlimitedTitleTextView) {
    this.rootView = rootView;
    this.addonsRecyclerView = addonsRecyclerView;
    this.addonsTitleTextView = addonsTitleTextView;
    this.callsRecyclerView = callsRecyclerView;
    this.callsTitleTextView = callsTitleTextView;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.internetRecyclerView = internetRecyclerView;
    this.internetTitleTextView = internetTitleTextView;
    this.newPersonalTariffPackagesRecyclerview = newPersonalTariffPackagesRecyclerview;
    this.newPersonalTariffPackagesTitle = newPersonalTariffPackagesTitle;
    this.nextButton = nextButton;
    this.pricePeriodTextView = pricePeriodTextView;
    this.promotionTextView = promotionTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.unlimitedServicesRecyclerView = unlimitedServicesRecyclerView;
    this.unlimitedTitleTextView = unlimitedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static NewPersonalTariffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPersonalTariffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so the result is the
    // inflated root rather than the parent. parent is still passed so the root gets layout params
    // generated from it.
    View root = inflater.inflate(R.layout.new_personal_tariff_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPersonalTariffLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // A null from any lookup breaks out of this labelled block and skips the remaining lookups.
    // The block returns only when all sixteen children are found. For example, if footerLayout is
    // absent, the four lookups before it succeed, id becomes R.id.footerLayout, and the throw
    // below reports that name.
    missingId: {
      id = R.id.addonsRecyclerView;
      // findChildViewById searches the descendants of rootView, so the views may sit at any depth.
      // The result is cast to the declared type on assignment.
      RecyclerView addonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addonsTitleTextView;
      TextView addonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addonsTitleTextView == null) {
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

      // This id and the next are snake_case in the layout; the field names are their camelCase
      // forms.
      id = R.id.new_personal_tariff_packages_recyclerview;
      RecyclerView newPersonalTariffPackagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newPersonalTariffPackagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.new_personal_tariff_packages_title;
      TextView newPersonalTariffPackagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPersonalTariffPackagesTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pricePeriodTextView;
      TextView pricePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePeriodTextView == null) {
        break missingId;
      }

      id = R.id.promotionTextView;
      TextView promotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextView == null) {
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

      // The root cast is checked only here, after all children have been found. A root that is not
      // a ConstraintLayout fails at this point.
      return new NewPersonalTariffLayoutBinding((ConstraintLayout) rootView, addonsRecyclerView,
          addonsTitleTextView, callsRecyclerView, callsTitleTextView, footerLayout, headerView,
          internetRecyclerView, internetTitleTextView, newPersonalTariffPackagesRecyclerview,
          newPersonalTariffPackagesTitle, nextButton, pricePeriodTextView, promotionTextView,
          totalPriceTextView, unlimitedServicesRecyclerView, unlimitedTitleTextView);
    }
    // Reached only through a break. getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

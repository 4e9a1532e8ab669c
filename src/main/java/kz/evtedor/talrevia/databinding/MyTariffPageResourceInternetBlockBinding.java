/*
 * Wraps an inflated card layout and gives typed, final references to its twelve child views: two
 * progress bars, six text views, an image view, a LinearLayout, a ConstraintLayout and a
 * RecyclerView. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind, and both paths end in bind. Bind resolves every child by id
 * and only then builds the instance through the private constructor. Lookup stops at the first
 * absent view and throws, so a binding that is returned has every field set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class MyTariffPageResourceInternetBlockBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * CardView, so the layout root must be that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is a child view found by its own id in bind; none is null once
   * construction succeeds, and all are final, so a different view tree needs a new binding.
   */
  @NonNull
  public final ProgressBar myTariffPageCardResourceInternetProgressLine;

  @NonNull
  public final TextView myTariffPageCardResourceInternetRemainingAndTotal;

  @NonNull
  public final LinearLayout myTariffPageCardResourceInternetSafeBlock;

  @NonNull
  public final TextView myTariffPageCardResourceInternetSafeBlockTitle;

  @NonNull
  public final TextView myTariffPageCardResourceInternetTitle;

  @NonNull
  public final ConstraintLayout myTariffPageCardResourceSafeBlock;

  @NonNull
  public final ImageView myTariffPageCardResourceSafeInfoIcon;

  @NonNull
  public final ProgressBar myTariffPageCardResourceSafeProgressLine;

  @NonNull
  public final TextView myTariffPageCardResourceSafeRemainingAndTotal;

  @NonNull
  public final TextView myTariffPageCardResourceSafeTitle;

  /**
   * Only a reference to the RecyclerView; setting its adapter and layout manager is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView myTariffPageCardUnlimitedServicesIconsRv;

  @NonNull
  public final TextView myTariffPageCardUnlimitedServicesLabel;

  /**
   * Reached only from bind, which passes views it has already checked for null, so the constructor
   * stores them without checks; the parameter order must match the call at the end of bind.
   */
  private MyTariffPageResourceInternetBlockBinding(@NonNull CardView rootView,
      @NonNull ProgressBar myTariffPageCardResourceInternetProgressLine,
      @NonNull TextView myTariffPageCardResourceInternetRemainingAndTotal,
      @NonNull LinearLayout myTariffPageCardResourceInternetSafeBlock,
      @NonNull TextView myTariffPageCardResourceInternetSafeBlockTitle,
      @NonNull TextView myTariffPageCardResourceInternetTitle,
      @NonNull ConstraintLayout myTariffPageCardResourceSafeBlock,
      @NonNull ImageView myTariffPageCardResourceSafeInfoIcon,
      @NonNull ProgressBar myTariffPageCardResourceSafeProgressLine,
      @NonNull TextView myTariffPageCardResourceSafeRemainingAndTotal,
      @NonNull TextView myTariffPageCardResourceSafeTitle,
      @NonNull RecyclerView myTariffPageCardUnlimitedServicesIconsRv,
      @NonNull TextView myTariffPageCardUnlimitedServicesLabel) {
    this.rootView = rootView;
    this.myTariffPageCardResourceInternetProgressLine = myTariffPageCardResourceInternetProgressLine;
    this.myTariffPageCardResourceInternetRemainingAndTotal = myTariffPageCardResourceInternetRemainingAndTotal;
    this.myTariffPageCardResourceInternetSafeBlock = myTariffPageCardResourceInternetSafeBlock;
    this.myTariffPageCardResourceInternetSafeBlockTitle = myTariffPageCardResourceInternetSafeBlockTitle;
    this.myTariffPageCardResourceInternetTitle = myTariffPageCardResourceInternetTitle;
    this.myTariffPageCardResourceSafeBlock = myTariffPageCardResourceSafeBlock;
    this.myTariffPageCardResourceSafeInfoIcon = myTariffPageCardResourceSafeInfoIcon;
    this.myTariffPageCardResourceSafeProgressLine = myTariffPageCardResourceSafeProgressLine;
    this.myTariffPageCardResourceSafeRemainingAndTotal = myTariffPageCardResourceSafeRemainingAndTotal;
    this.myTariffPageCardResourceSafeTitle = myTariffPageCardResourceSafeTitle;
    this.myTariffPageCardUnlimitedServicesIconsRv = myTariffPageCardUnlimitedServicesIconsRv;
    this.myTariffPageCardUnlimitedServicesLabel = myTariffPageCardUnlimitedServicesLabel;
  }

  /**
   * Returns the same CardView that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MyTariffPageResourceInternetBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so it can build layout params, and attaching
   * is done separately through addView, so the root is added at most once. attachToParent true
   * needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static MyTariffPageResourceInternetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // bind then casts to CardView.
    View root = inflater.inflate(R.layout.my_tariff_page_resource_internet_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, either from inflate or from a view that is already inflated.
   * Lookups run in a fixed order and id always holds the id last tried, so a failure names the
   * first absent view. For example, if only the nested block title is missing, the first three
   * lookups succeed, id is left at my_tariff_page_card_resource_internet_safe_block_title, and the
   * exception reports that resource name.
   */
  @NonNull
  public static MyTariffPageResourceInternetBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set.
    missingId: {
      id = R.id.my_tariff_page_card_resource_internet_progress_line;
      ProgressBar myTariffPageCardResourceInternetProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceInternetProgressLine == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_internet_remaining_and_total;
      TextView myTariffPageCardResourceInternetRemainingAndTotal = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceInternetRemainingAndTotal == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_internet_safe_block;
      LinearLayout myTariffPageCardResourceInternetSafeBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceInternetSafeBlock == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_internet_safe_block_title;
      TextView myTariffPageCardResourceInternetSafeBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceInternetSafeBlockTitle == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_internet_title;
      TextView myTariffPageCardResourceInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceInternetTitle == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_safe_block;
      ConstraintLayout myTariffPageCardResourceSafeBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSafeBlock == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_safe_info_icon;
      ImageView myTariffPageCardResourceSafeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSafeInfoIcon == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_safe_progress_line;
      ProgressBar myTariffPageCardResourceSafeProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSafeProgressLine == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_safe_remaining_and_total;
      TextView myTariffPageCardResourceSafeRemainingAndTotal = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSafeRemainingAndTotal == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_safe_title;
      TextView myTariffPageCardResourceSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSafeTitle == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_unlimited_services_icons_rv;
      RecyclerView myTariffPageCardUnlimitedServicesIconsRv = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardUnlimitedServicesIconsRv == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_unlimited_services_label;
      TextView myTariffPageCardUnlimitedServicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardUnlimitedServicesLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new MyTariffPageResourceInternetBlockBinding((CardView) rootView,
          myTariffPageCardResourceInternetProgressLine,
          myTariffPageCardResourceInternetRemainingAndTotal,
          myTariffPageCardResourceInternetSafeBlock, myTariffPageCardResourceInternetSafeBlockTitle,
          myTariffPageCardResourceInternetTitle, myTariffPageCardResourceSafeBlock,
          myTariffPageCardResourceSafeInfoIcon, myTariffPageCardResourceSafeProgressLine,
          myTariffPageCardResourceSafeRemainingAndTotal, myTariffPageCardResourceSafeTitle,
          myTariffPageCardUnlimitedServicesIconsRv, myTariffPageCardUnlimitedServicesLabel);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with that name appended, so a layout missing any
    // bound id fails at bind time rather than later, when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

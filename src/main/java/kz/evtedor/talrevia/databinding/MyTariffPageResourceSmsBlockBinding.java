/*
 * Holds typed references to the six child views of a card layout: a ConstraintLayout, three text
 * views, a progress bar and a RecyclerView. Both inflate methods lead into bind, which looks each
 * view up by id. Bind builds the binding through the private constructor only when all six views
 * exist, and otherwise throws with the name of the first absent id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MyTariffPageResourceSmsBlockBinding implements ViewBinding {
  /**
   * Private root, cast to CardView in bind and returned by getRoot; bind fails for a layout whose
   * root is of any other type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public, final and non-null after bind; each field holds the view whose id bind looked up for
   * it.
   */
  @NonNull
  public final ConstraintLayout myTariffPageCardResourceSmsBlock;

  @NonNull
  public final TextView myTariffPageCardResourceSmsBlockTitle;

  @NonNull
  public final RecyclerView myTariffPageCardResourceSmsOutResources;

  @NonNull
  public final ProgressBar myTariffPageCardResourceSmsProgressLine;

  @NonNull
  public final TextView myTariffPageCardResourceSmsRemainingAndTotal;

  @NonNull
  public final TextView myTariffPageCardResourceSmsTitle;

  /**
   * Called only from bind, with views already checked; it stores them as given, in the order bind
   * passes them.
   */
  private MyTariffPageResourceSmsBlockBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout myTariffPageCardResourceSmsBlock,
      @NonNull TextView myTariffPageCardResourceSmsBlockTitle,
      @NonNull RecyclerView myTariffPageCardResourceSmsOutResources,
      @NonNull ProgressBar myTariffPageCardResourceSmsProgressLine,
      @NonNull TextView myTariffPageCardResourceSmsRemainingAndTotal,
      @NonNull TextView myTariffPageCardResourceSmsTitle) {
    this.rootView = rootView;
    this.myTariffPageCardResourceSmsBlock = myTariffPageCardResourceSmsBlock;
    this.myTariffPageCardResourceSmsBlockTitle = myTariffPageCardResourceSmsBlockTitle;
    this.myTariffPageCardResourceSmsOutResources = myTariffPageCardResourceSmsOutResources;
    this.myTariffPageCardResourceSmsProgressLine = myTariffPageCardResourceSmsProgressLine;
    this.myTariffPageCardResourceSmsRemainingAndTotal = myTariffPageCardResourceSmsRemainingAndTotal;
    this.myTariffPageCardResourceSmsTitle = myTariffPageCardResourceSmsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching.
   */
  @NonNull
  public static MyTariffPageResourceSmsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. The inflater is
   * told not to attach, so a parent otherwise only shapes the layout params.
   */
  @NonNull
  public static MyTariffPageResourceSmsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tariff_page_resource_sms_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order, and id keeps the last one tried. If only the progress bar is
   * absent, the container, block title and RecyclerView are found, id stays at
   * my_tariff_page_card_resource_sms_progress_line, and that name goes into the exception.
   */
  @NonNull
  public static MyTariffPageResourceSmsBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.my_tariff_page_card_resource_sms_block;
      ConstraintLayout myTariffPageCardResourceSmsBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsBlock == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_sms_block_title;
      TextView myTariffPageCardResourceSmsBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsBlockTitle == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_sms_out_resources;
      RecyclerView myTariffPageCardResourceSmsOutResources = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsOutResources == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_sms_progress_line;
      ProgressBar myTariffPageCardResourceSmsProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsProgressLine == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_sms_remaining_and_total;
      TextView myTariffPageCardResourceSmsRemainingAndTotal = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsRemainingAndTotal == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_card_resource_sms_title;
      TextView myTariffPageCardResourceSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceSmsTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException when the
      // root is not a CardView.
      return new MyTariffPageResourceSmsBlockBinding((CardView) rootView,
          myTariffPageCardResourceSmsBlock, myTariffPageCardResourceSmsBlockTitle,
          myTariffPageCardResourceSmsOutResources, myTariffPageCardResourceSmsProgressLine,
          myTariffPageCardResourceSmsRemainingAndTotal, myTariffPageCardResourceSmsTitle);
    }
    // Resource name of the failing id, in package:type/entry form, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

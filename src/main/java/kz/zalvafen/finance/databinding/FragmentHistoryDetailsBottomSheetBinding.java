/*
 * Binds the history details bottom sheet: a ConstraintLayout root holding fifteen children. These
 * are ten text views, one image view and four plain views named as dividers. inflate parses the
 * layout and hands the root to bind, which resolves each child by id in the order the fields are
 * declared. It calls the private constructor only after all fifteen are found. The first absent id
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package kz.zalvafen.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.finance.R;

public final class FragmentHistoryDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so each keeps pointing at
   * the view that bind found.
   */
  @NonNull
  public final TextView historyDetailsAmount;

  @NonNull
  public final TextView historyDetailsCategory;

  @NonNull
  public final TextView historyDetailsCreatedDate;

  /**
   * Created date, fee and receipt id each have a second TextView whose name ends in Title, and
   * bind requires both views of each pair to exist.
   */
  @NonNull
  public final TextView historyDetailsCreatedDateTitle;

  /**
   * Declared as plain View, so the layout may use any view class under the divider ids and no
   * narrower cast can fail for them.
   */
  @NonNull
  public final View historyDetailsDivider1;

  @NonNull
  public final View historyDetailsDivider2;

  @NonNull
  public final View historyDetailsDivider3;

  @NonNull
  public final View historyDetailsDivider4;

  @NonNull
  public final TextView historyDetailsFee;

  @NonNull
  public final TextView historyDetailsFeeTitle;

  @NonNull
  public final ImageView historyDetailsIcon;

  @NonNull
  public final TextView historyDetailsItemSubTitle;

  @NonNull
  public final TextView historyDetailsItemTitle;

  @NonNull
  public final TextView historyDetailsReceiptId;

  @NonNull
  public final TextView historyDetailsReceiptIdTitle;

  /**
   * Only stores its arguments. bind is the only caller in this class and passes views it has
   * already checked for null.
   */
  private FragmentHistoryDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyDetailsAmount, @NonNull TextView historyDetailsCategory,
      @NonNull TextView historyDetailsCreatedDate,
      @NonNull TextView historyDetailsCreatedDateTitle, @NonNull View historyDetailsDivider1,
      @NonNull View historyDetailsDivider2, @NonNull View historyDetailsDivider3,
      @NonNull View historyDetailsDivider4, @NonNull TextView historyDetailsFee,
      @NonNull TextView historyDetailsFeeTitle, @NonNull ImageView historyDetailsIcon,
      @NonNull TextView historyDetailsItemSubTitle, @NonNull TextView historyDetailsItemTitle,
      @NonNull TextView historyDetailsReceiptId, @NonNull TextView historyDetailsReceiptIdTitle) {
    this.rootView = rootView;
    this.historyDetailsAmount = historyDetailsAmount;
    this.historyDetailsCategory = historyDetailsCategory;
    this.historyDetailsCreatedDate = historyDetailsCreatedDate;
    this.historyDetailsCreatedDateTitle = historyDetailsCreatedDateTitle;
    this.historyDetailsDivider1 = historyDetailsDivider1;
    this.historyDetailsDivider2 = historyDetailsDivider2;
    this.historyDetailsDivider3 = historyDetailsDivider3;
    this.historyDetailsDivider4 = historyDetailsDivider4;
    this.historyDetailsFee = historyDetailsFee;
    this.historyDetailsFeeTitle = historyDetailsFeeTitle;
    this.historyDetailsIcon = historyDetailsIcon;
    this.historyDetailsItemSubTitle = historyDetailsItemSubTitle;
    this.historyDetailsItemTitle = historyDetailsItemTitle;
    this.historyDetailsReceiptId = historyDetailsReceiptId;
    this.historyDetailsReceiptIdTitle = historyDetailsReceiptIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentHistoryDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.history_details_amount;
      // The lookup result is cast on assignment, so a non-TextView under this id throws
      // ClassCastException before the null check is reached.
      TextView historyDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsAmount == null) {
        break missingId;
      }

      id = R.id.history_details_category;
      TextView historyDetailsCategory = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsCategory == null) {
        break missingId;
      }

      id = R.id.history_details_created_date;
      TextView historyDetailsCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsCreatedDate == null) {
        break missingId;
      }

      id = R.id.history_details_created_date_title;
      TextView historyDetailsCreatedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsCreatedDateTitle == null) {
        break missingId;
      }

      id = R.id.history_details_divider_1;
      // Assigned to View, so this lookup cannot fail by type; only a missing id sends control to
      // the error path.
      View historyDetailsDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsDivider1 == null) {
        break missingId;
      }

      id = R.id.history_details_divider_2;
      View historyDetailsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsDivider2 == null) {
        break missingId;
      }

      id = R.id.history_details_divider_3;
      View historyDetailsDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsDivider3 == null) {
        break missingId;
      }

      id = R.id.history_details_divider_4;
      View historyDetailsDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsDivider4 == null) {
        break missingId;
      }

      id = R.id.history_details_fee;
      TextView historyDetailsFee = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsFee == null) {
        break missingId;
      }

      id = R.id.history_details_fee_title;
      TextView historyDetailsFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsFeeTitle == null) {
        break missingId;
      }

      id = R.id.history_details_icon;
      // The only ImageView in this layout. As with the text views, a view of another class at this
      // id fails the assignment cast.
      ImageView historyDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsIcon == null) {
        break missingId;
      }

      id = R.id.history_details_item_sub_title;
      TextView historyDetailsItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsItemSubTitle == null) {
        break missingId;
      }

      id = R.id.history_details_item_title;
      TextView historyDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsItemTitle == null) {
        break missingId;
      }

      id = R.id.history_details_receipt_id;
      TextView historyDetailsReceiptId = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsReceiptId == null) {
        break missingId;
      }

      id = R.id.history_details_receipt_id_title;
      TextView historyDetailsReceiptIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsReceiptIdTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The ConstraintLayout cast on the root is
      // the last check, so a root of another type with every child present throws
      // ClassCastException.
      return new FragmentHistoryDetailsBottomSheetBinding((ConstraintLayout) rootView,
          historyDetailsAmount, historyDetailsCategory, historyDetailsCreatedDate,
          historyDetailsCreatedDateTitle, historyDetailsDivider1, historyDetailsDivider2,
          historyDetailsDivider3, historyDetailsDivider4, historyDetailsFee, historyDetailsFeeTitle,
          historyDetailsIcon, historyDetailsItemSubTitle, historyDetailsItemTitle,
          historyDetailsReceiptId, historyDetailsReceiptIdTitle);
    }
    // Lookups run in declaration order, so a layout missing both divider 3 and the fee text names
    // only divider 3's resource in the message, not the fee's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

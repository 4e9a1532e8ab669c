/*
 * Ties the item_eshop_faq layout to code. inflate builds the layout and passes its root to bind,
 * which looks up the answer, the icon and the question in that order and wraps them with the root.
 * Callers then toggle the answer and turn the icon through these public fields. A missing view
 * stops binding with an exception naming it.
 */
package kz.zalvafen.eshop.databinding;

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
import kz.zalvafen.eshop.R;

/**
 * Binds one question of item_eshop_faq: the question, its collapsible answer and the arrow icon.
 */
public final class ItemEshopFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEshopFaqAnswer;

  @NonNull
  public final ImageView itemEshopFaqCollapseIcon;

  @NonNull
  public final TextView itemEshopFaqQuestion;

  private ItemEshopFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemEshopFaqAnswer, @NonNull ImageView itemEshopFaqCollapseIcon, @NonNull TextView itemEshopFaqQuestion) {
    this.rootView = rootView;
    this.itemEshopFaqAnswer = itemEshopFaqAnswer;
    this.itemEshopFaqCollapseIcon = itemEshopFaqCollapseIcon;
    this.itemEshopFaqQuestion = itemEshopFaqQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEshopFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEshopFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters that fit
    // that parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_eshop_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEshopFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break here leaves id at the view that was not
    // found. For example, if the icon is absent, the exception names item_eshop_faq_collapse_icon
    // and the question is never searched for.
    missingId: {
      id = R.id.item_eshop_faq_answer;
      TextView itemEshopFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemEshopFaqAnswer == null) {
        break missingId;
      }

      id = R.id.item_eshop_faq_collapse_icon;
      ImageView itemEshopFaqCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEshopFaqCollapseIcon == null) {
        break missingId;
      }

      id = R.id.item_eshop_faq_question;
      TextView itemEshopFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemEshopFaqQuestion == null) {
        break missingId;
      }

      // All three views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemEshopFaqBinding((ConstraintLayout) rootView, itemEshopFaqAnswer, itemEshopFaqCollapseIcon, itemEshopFaqQuestion);
    }
    // Only reached by a break; the resource name makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Binds the history layout: a ConstraintLayout root with a date chooser card plus its calendar
 * icon, chevron and date text, a pull-to-load list, and an empty-state group with its image and
 * title. inflate parses the layout and passes the root to bind, which looks up all eight children
 * by id in a fixed order. The binding is built only after every child is found. The first absent
 * id aborts the lookups and is reported by resource name in a NullPointerException.
 */
package kz.zalvafen.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.pagination.PullToLoadView;
import kz.zalvafen.finance.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only in the constructor, so each keeps referring to the
   * view found during bind.
   */
  @NonNull
  public final CardView historyChooseDateContainer;

  @NonNull
  public final ImageView historyChooseDateContainerCalendarIcon;

  @NonNull
  public final ImageView historyChooseDateContainerChevronIcon;

  @NonNull
  public final TextView historyChooseDateContainerDate;

  @NonNull
  public final PullToLoadView historyDetailsPullToLoad;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found by id and bound like
   * the other children.
   */
  @NonNull
  public final Group historyNoItemsGroup;

  @NonNull
  public final ImageView historyNoItemsImage;

  @NonNull
  public final TextView historyNoItemsTitle;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView historyChooseDateContainer,
      @NonNull ImageView historyChooseDateContainerCalendarIcon,
      @NonNull ImageView historyChooseDateContainerChevronIcon,
      @NonNull TextView historyChooseDateContainerDate,
      @NonNull PullToLoadView historyDetailsPullToLoad, @NonNull Group historyNoItemsGroup,
      @NonNull ImageView historyNoItemsImage, @NonNull TextView historyNoItemsTitle) {
    this.rootView = rootView;
    this.historyChooseDateContainer = historyChooseDateContainer;
    this.historyChooseDateContainerCalendarIcon = historyChooseDateContainerCalendarIcon;
    this.historyChooseDateContainerChevronIcon = historyChooseDateContainerChevronIcon;
    this.historyChooseDateContainerDate = historyChooseDateContainerDate;
    this.historyDetailsPullToLoad = historyDetailsPullToLoad;
    this.historyNoItemsGroup = historyNoItemsGroup;
    this.historyNoItemsImage = historyNoItemsImage;
    this.historyNoItemsTitle = historyNoItemsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attachment is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.history_choose_date_container;
      // CardView here is the AndroidX widget. The assignment casts the generic lookup, so another
      // view class at this id throws ClassCastException before the null check runs.
      CardView historyChooseDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyChooseDateContainer == null) {
        break missingId;
      }

      id = R.id.history_choose_date_container_calendar_icon;
      ImageView historyChooseDateContainerCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyChooseDateContainerCalendarIcon == null) {
        break missingId;
      }

      id = R.id.history_choose_date_container_chevron_icon;
      ImageView historyChooseDateContainerChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyChooseDateContainerChevronIcon == null) {
        break missingId;
      }

      id = R.id.history_choose_date_container_date;
      TextView historyChooseDateContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (historyChooseDateContainerDate == null) {
        break missingId;
      }

      id = R.id.history_details_pull_to_load;
      PullToLoadView historyDetailsPullToLoad = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsPullToLoad == null) {
        break missingId;
      }

      id = R.id.history_no_items_group;
      Group historyNoItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyNoItemsGroup == null) {
        break missingId;
      }

      id = R.id.history_no_items_image;
      ImageView historyNoItemsImage = ViewBindings.findChildViewById(rootView, id);
      if (historyNoItemsImage == null) {
        break missingId;
      }

      id = R.id.history_no_items_title;
      TextView historyNoItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyNoItemsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast comes last, so a
      // non-ConstraintLayout root fails with ClassCastException only after every child is found.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, historyChooseDateContainer,
          historyChooseDateContainerCalendarIcon, historyChooseDateContainerChevronIcon,
          historyChooseDateContainerDate, historyDetailsPullToLoad, historyNoItemsGroup,
          historyNoItemsImage, historyNoItemsTitle);
    }
    // Lookup order decides the message: a layout lacking both the chevron icon and the empty-state
    // title reports only the chevron icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

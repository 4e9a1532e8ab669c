/*
 * Turns the order-details layout into typed handles for its eleven required children. inflate
 * builds the view tree from R.layout.fragment_order_details and passes its root to bind. bind
 * looks up each child by ID, wraps the loading include in a LoadingForegroundBinding, and only
 * then calls the private constructor. A missing child ends in a NullPointerException instead of a
 * half-filled object, so every field of a returned instance is set. getRoot gives back the
 * ConstraintLayout that bind received.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is not a container: changing its visibility changes the views it
   * references in the layout.
   */
  @NonNull
  public final Group fragmentOrderDetailsCongratsGroup;

  @NonNull
  public final AppCompatButton fragmentOrderDetailsHomeButton;

  /**
   * This is a nested binding, not a view. bind wraps the include's root with
   * LoadingForegroundBinding.bind, so the include's children are reached through this object.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentOrderDetailsLoadingLayout;

  @NonNull
  public final RecyclerView fragmentOrderDetailsRecyclerView;

  @NonNull
  public final AppCompatButton fragmentOrderDetailsShowReceiptButton;

  @NonNull
  public final TextView fragmentOrderDetailsSubtitle;

  @NonNull
  public final TextView fragmentOrderDetailsTitle;

  @NonNull
  public final MaterialToolbar fragmentOrderDetailsTopAppBar;

  @NonNull
  public final ImageView fragmentOrderDetailsTopAppBarGoBackButton;

  @NonNull
  public final TextView fragmentOrderDetailsTopAppBarTitle;

  @NonNull
  public final WebView fragmentOrderDetailsWebkassaReceiptWebView;

  /**
   * Private, so bind is the only way in and no instance exists with an unchecked handle.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group fragmentOrderDetailsCongratsGroup,
      @NonNull AppCompatButton fragmentOrderDetailsHomeButton,
      @NonNull LoadingForegroundBinding fragmentOrderDetailsLoadingLayout,
      @NonNull RecyclerView fragmentOrderDetailsRecyclerView,
      @NonNull AppCompatButton fragmentOrderDetailsShowReceiptButton,
      @NonNull TextView fragmentOrderDetailsSubtitle, @NonNull TextView fragmentOrderDetailsTitle,
      @NonNull MaterialToolbar fragmentOrderDetailsTopAppBar,
      @NonNull ImageView fragmentOrderDetailsTopAppBarGoBackButton,
      @NonNull TextView fragmentOrderDetailsTopAppBarTitle,
      @NonNull WebView fragmentOrderDetailsWebkassaReceiptWebView) {
    this.rootView = rootView;
    this.fragmentOrderDetailsCongratsGroup = fragmentOrderDetailsCongratsGroup;
    this.fragmentOrderDetailsHomeButton = fragmentOrderDetailsHomeButton;
    this.fragmentOrderDetailsLoadingLayout = fragmentOrderDetailsLoadingLayout;
    this.fragmentOrderDetailsRecyclerView = fragmentOrderDetailsRecyclerView;
    this.fragmentOrderDetailsShowReceiptButton = fragmentOrderDetailsShowReceiptButton;
    this.fragmentOrderDetailsSubtitle = fragmentOrderDetailsSubtitle;
    this.fragmentOrderDetailsTitle = fragmentOrderDetailsTitle;
    this.fragmentOrderDetailsTopAppBar = fragmentOrderDetailsTopAppBar;
    this.fragmentOrderDetailsTopAppBarGoBackButton = fragmentOrderDetailsTopAppBarGoBackButton;
    this.fragmentOrderDetailsTopAppBarTitle = fragmentOrderDetailsTopAppBarTitle;
    this.fragmentOrderDetailsWebkassaReceiptWebView = fragmentOrderDetailsWebkassaReceiptWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater ignores
    // the root's layout_ attributes, since there is no parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root gets layout params
    // that fit it. Attaching is done by hand below so that inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // Passing true needs a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root already sits inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block straight to the throw below, with id
    // still holding the ID that failed. Only the full success path returns from inside it.
    missingId: {
      id = R.id.fragment_order_details_congrats_group;
      Group fragmentOrderDetailsCongratsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsCongratsGroup == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_home_button;
      AppCompatButton fragmentOrderDetailsHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsHomeButton == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_loading_layout;
      View fragmentOrderDetailsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsLoadingLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never gets null from here.
      LoadingForegroundBinding binding_fragmentOrderDetailsLoadingLayout = LoadingForegroundBinding.bind(fragmentOrderDetailsLoadingLayout);

      id = R.id.fragment_order_details_recycler_view;
      RecyclerView fragmentOrderDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_show_receipt_button;
      AppCompatButton fragmentOrderDetailsShowReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsShowReceiptButton == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_subtitle;
      TextView fragmentOrderDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_title;
      TextView fragmentOrderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_topAppBar;
      MaterialToolbar fragmentOrderDetailsTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsTopAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_topAppBar_go_back_button;
      ImageView fragmentOrderDetailsTopAppBarGoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsTopAppBarGoBackButton == null) {
        break missingId;
      }

      id = R.id.fragment_order_details_topAppBar_title;
      TextView fragmentOrderDetailsTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsTopAppBarTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eleven children were found.
      id = R.id.fragment_order_details_webkassa_receipt_web_view;
      WebView fragmentOrderDetailsWebkassaReceiptWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsWebkassaReceiptWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView,
          fragmentOrderDetailsCongratsGroup, fragmentOrderDetailsHomeButton,
          binding_fragmentOrderDetailsLoadingLayout, fragmentOrderDetailsRecyclerView,
          fragmentOrderDetailsShowReceiptButton, fragmentOrderDetailsSubtitle,
          fragmentOrderDetailsTitle, fragmentOrderDetailsTopAppBar,
          fragmentOrderDetailsTopAppBarGoBackButton, fragmentOrderDetailsTopAppBarTitle,
          fragmentOrderDetailsWebkassaReceiptWebView);
    }
    // Reached only by a break. getResourceName turns the failed id into its full name in
    // package:type/entry form, such as <package>:id/fragment_order_details_title when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name. When several children are absent, only the
    // first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

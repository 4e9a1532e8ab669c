/*
 * Holds typed references to the views of the my-tariff page layout, so fragment code can reach
 * them without repeated id lookups. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child by id, wraps each included
 * sub-layout in its own binding object, and hands everything to the private constructor. Because
 * bind is the only way to construct an instance, an instance exists only when every child was
 * found; otherwise bind throws an exception naming the first id it could not find. Apart from
 * these final references the object keeps no state.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.talrevia.sharing.api.common.presentation.widget.SharingBannerComposeView;
import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

/**
 * Fields follow the layout. Plain views are kept as their widget type. Included sub-layouts are
 * kept as their binding objects: the main info, price lock and resource blocks, the shimmers and
 * the try-again layout. Their inner views are reached through one more field access.
 */
public final class FragmentMyTariffPageBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot. bind requires the root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myTariffPageDetailButton;

  /**
   * This field is not a view itself but the binding of an included block. The views inside that
   * block are reached through this binding's own fields.
   */
  @NonNull
  public final MyTariffPageInfoBlockBinding myTariffPageMainInfoBlock;

  @NonNull
  public final ViewShimmerMyTariffPageMainInfoBinding myTariffPageMainInfoShimmer;

  @NonNull
  public final TextView myTariffPageMoreInfoButton;

  @NonNull
  public final RecyclerView myTariffPageOptionsGridRv;

  @NonNull
  public final TextView myTariffPagePackagesLabel;

  @NonNull
  public final RecyclerView myTariffPagePackagesRv;

  @NonNull
  public final ViewShimmerMyTariffPagePackagesBinding myTariffPagePackagesShimmer;

  @NonNull
  public final MyTariffPagePriceLockBlockBinding myTariffPagePriceLockBlock;

  @NonNull
  public final MyTariffPageResourceCallBlockBinding myTariffPageResourceCallBlock;

  @NonNull
  public final MyTariffPageResourceInternetBlockBinding myTariffPageResourceInternetBlock;

  @NonNull
  public final MyTariffPageResourceSmsBlockBinding myTariffPageResourceSmsBlock;

  @NonNull
  public final TextView myTariffPageResourcesLabel;

  @NonNull
  public final ViewShimmerMyTariffPageResourcesBinding myTariffPageResourcesShimmer;

  @NonNull
  public final SwipeRefreshLayout myTariffPageSwipeRefreshLayout;

  @NonNull
  public final HeaderView myTariffPageToolbar;

  @NonNull
  public final LayoutTryAgainBinding myTariffPageTryAgainLayout;

  @NonNull
  public final TextView myTariffPageUpdateButton;

  @NonNull
  public final SharingBannerComposeView myTariffSharingBanner;

  @NonNull
  public final ShimmerFrameLayout myTariffSharingBannerShimmer;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument. The constructor only stores the references and does no checks of its own.
   */
  private FragmentMyTariffPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myTariffPageDetailButton,
      @NonNull MyTariffPageInfoBlockBinding myTariffPageMainInfoBlock,
      @NonNull ViewShimmerMyTariffPageMainInfoBinding myTariffPageMainInfoShimmer,
      @NonNull TextView myTariffPageMoreInfoButton,
      @NonNull RecyclerView myTariffPageOptionsGridRv,
      @NonNull TextView myTariffPagePackagesLabel, @NonNull RecyclerView myTariffPagePackagesRv,
      @NonNull ViewShimmerMyTariffPagePackagesBinding myTariffPagePackagesShimmer,
      @NonNull MyTariffPagePriceLockBlockBinding myTariffPagePriceLockBlock,
      @NonNull MyTariffPageResourceCallBlockBinding myTariffPageResourceCallBlock,
      @NonNull MyTariffPageResourceInternetBlockBinding myTariffPageResourceInternetBlock,
      @NonNull MyTariffPageResourceSmsBlockBinding myTariffPageResourceSmsBlock,
      @NonNull TextView myTariffPageResourcesLabel,
      @NonNull ViewShimmerMyTariffPageResourcesBinding myTariffPageResourcesShimmer,
      @NonNull SwipeRefreshLayout myTariffPageSwipeRefreshLayout,
      @NonNull HeaderView myTariffPageToolbar,
      @NonNull LayoutTryAgainBinding myTariffPageTryAgainLayout,
      @NonNull TextView myTariffPageUpdateButton,
      @NonNull SharingBannerComposeView myTariffSharingBanner,
      @NonNull ShimmerFrameLayout myTariffSharingBannerShimmer) {
    this.rootView = rootView;
    this.myTariffPageDetailButton = myTariffPageDetailButton;
    this.myTariffPageMainInfoBlock = myTariffPageMainInfoBlock;
    this.myTariffPageMainInfoShimmer = myTariffPageMainInfoShimmer;
    this.myTariffPageMoreInfoButton = myTariffPageMoreInfoButton;
    this.myTariffPageOptionsGridRv = myTariffPageOptionsGridRv;
    this.myTariffPagePackagesLabel = myTariffPagePackagesLabel;
    this.myTariffPagePackagesRv = myTariffPagePackagesRv;
    this.myTariffPagePackagesShimmer = myTariffPagePackagesShimmer;
    this.myTariffPagePriceLockBlock = myTariffPagePriceLockBlock;
    this.myTariffPageResourceCallBlock = myTariffPageResourceCallBlock;
    this.myTariffPageResourceInternetBlock = myTariffPageResourceInternetBlock;
    this.myTariffPageResourceSmsBlock = myTariffPageResourceSmsBlock;
    this.myTariffPageResourcesLabel = myTariffPageResourcesLabel;
    this.myTariffPageResourcesShimmer = myTariffPageResourcesShimmer;
    this.myTariffPageSwipeRefreshLayout = myTariffPageSwipeRefreshLayout;
    this.myTariffPageToolbar = myTariffPageToolbar;
    this.myTariffPageTryAgainLayout = myTariffPageTryAgainLayout;
    this.myTariffPageUpdateButton = myTariffPageUpdateButton;
    this.myTariffSharingBanner = myTariffSharingBanner;
    this.myTariffSharingBannerShimmer = myTariffSharingBannerShimmer;
  }

  /**
   * Returns the root that was handed to bind. It is typed as ConstraintLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shorthand passes no parent and no attach. With no container, the LayoutInflater does not
   * turn the root's layout attributes into layout parameters.
   */
  @NonNull
  public static FragmentMyTariffPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, and attaching is done afterwards by hand, so
   * bind receives the layout's own root rather than the parent. The parent is still passed to the
   * inflater so the root's layout parameters are built for it. If attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMyTariffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_tariff_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree whose root is a ConstraintLayout holding these ids, not only one
   * made by inflate. Lookups run in the order written, and the first absent id ends the search.
   * For example, if only the update button were absent, every earlier lookup would succeed, id
   * would hold R.id.my_tariff_page_update_button, and the exception message would end with that
   * id's resource name.
   */
  @NonNull
  public static FragmentMyTariffPageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    // id is declared outside the labelled block, so the value it last held survives the break and
    // can be turned into a name.
    missingId: {
      id = R.id.my_tariff_page_detail_button;
      TextView myTariffPageDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageDetailButton == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_main_info_block;
      // An included layout is looked up as a plain View. It is then given to its binding's bind,
      // which resolves the views inside it.
      View myTariffPageMainInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageMainInfoBlock == null) {
        break missingId;
      }
      // The nested binding is built before the next id is tried. If that nested bind call throws,
      // the error does not go through the missingId path of this method.
      MyTariffPageInfoBlockBinding binding_myTariffPageMainInfoBlock = MyTariffPageInfoBlockBinding.bind(myTariffPageMainInfoBlock);

      id = R.id.my_tariff_page_main_info_shimmer;
      View myTariffPageMainInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageMainInfoShimmer == null) {
        break missingId;
      }
      ViewShimmerMyTariffPageMainInfoBinding binding_myTariffPageMainInfoShimmer = ViewShimmerMyTariffPageMainInfoBinding.bind(myTariffPageMainInfoShimmer);

      id = R.id.my_tariff_page_more_info_button;
      TextView myTariffPageMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_options_grid_rv;
      RecyclerView myTariffPageOptionsGridRv = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageOptionsGridRv == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_packages_label;
      TextView myTariffPagePackagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePackagesLabel == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_packages_rv;
      RecyclerView myTariffPagePackagesRv = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePackagesRv == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_packages_shimmer;
      View myTariffPagePackagesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePackagesShimmer == null) {
        break missingId;
      }
      ViewShimmerMyTariffPagePackagesBinding binding_myTariffPagePackagesShimmer = ViewShimmerMyTariffPagePackagesBinding.bind(myTariffPagePackagesShimmer);

      id = R.id.my_tariff_page_price_lock_block;
      View myTariffPagePriceLockBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPagePriceLockBlock == null) {
        break missingId;
      }
      MyTariffPagePriceLockBlockBinding binding_myTariffPagePriceLockBlock = MyTariffPagePriceLockBlockBinding.bind(myTariffPagePriceLockBlock);

      id = R.id.my_tariff_page_resource_call_block;
      View myTariffPageResourceCallBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageResourceCallBlock == null) {
        break missingId;
      }
      MyTariffPageResourceCallBlockBinding binding_myTariffPageResourceCallBlock = MyTariffPageResourceCallBlockBinding.bind(myTariffPageResourceCallBlock);

      id = R.id.my_tariff_page_resource_internet_block;
      View myTariffPageResourceInternetBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageResourceInternetBlock == null) {
        break missingId;
      }
      MyTariffPageResourceInternetBlockBinding binding_myTariffPageResourceInternetBlock = MyTariffPageResourceInternetBlockBinding.bind(myTariffPageResourceInternetBlock);

      id = R.id.my_tariff_page_resource_sms_block;
      View myTariffPageResourceSmsBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageResourceSmsBlock == null) {
        break missingId;
      }
      MyTariffPageResourceSmsBlockBinding binding_myTariffPageResourceSmsBlock = MyTariffPageResourceSmsBlockBinding.bind(myTariffPageResourceSmsBlock);

      id = R.id.my_tariff_page_resources_label;
      TextView myTariffPageResourcesLabel = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageResourcesLabel == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_resources_shimmer;
      View myTariffPageResourcesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageResourcesShimmer == null) {
        break missingId;
      }
      ViewShimmerMyTariffPageResourcesBinding binding_myTariffPageResourcesShimmer = ViewShimmerMyTariffPageResourcesBinding.bind(myTariffPageResourcesShimmer);

      id = R.id.my_tariff_page_swipe_refresh_layout;
      SwipeRefreshLayout myTariffPageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_toolbar;
      // The toolbar is the app's own HeaderView type. If a view with this id is found but is not a
      // HeaderView, the assignment fails with a ClassCastException rather than the missing-view
      // error.
      HeaderView myTariffPageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageToolbar == null) {
        break missingId;
      }

      id = R.id.my_tariff_page_try_again_layout;
      View myTariffPageTryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageTryAgainLayout == null) {
        break missingId;
      }
      LayoutTryAgainBinding binding_myTariffPageTryAgainLayout = LayoutTryAgainBinding.bind(myTariffPageTryAgainLayout);

      id = R.id.my_tariff_page_update_button;
      TextView myTariffPageUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageUpdateButton == null) {
        break missingId;
      }

      id = R.id.my_tariff_sharing_banner;
      SharingBannerComposeView myTariffSharingBanner = ViewBindings.findChildViewById(rootView, id);
      if (myTariffSharingBanner == null) {
        break missingId;
      }

      id = R.id.my_tariff_sharing_banner_shimmer;
      ShimmerFrameLayout myTariffSharingBannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myTariffSharingBannerShimmer == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore fails
      // with a ClassCastException, not with the missing-view message.
      return new FragmentMyTariffPageBinding((ConstraintLayout) rootView, myTariffPageDetailButton,
          binding_myTariffPageMainInfoBlock, binding_myTariffPageMainInfoShimmer,
          myTariffPageMoreInfoButton, myTariffPageOptionsGridRv, myTariffPagePackagesLabel,
          myTariffPagePackagesRv, binding_myTariffPagePackagesShimmer,
          binding_myTariffPagePriceLockBlock, binding_myTariffPageResourceCallBlock,
          binding_myTariffPageResourceInternetBlock, binding_myTariffPageResourceSmsBlock,
          myTariffPageResourcesLabel, binding_myTariffPageResourcesShimmer,
          myTariffPageSwipeRefreshLayout, myTariffPageToolbar, binding_myTariffPageTryAgainLayout,
          myTariffPageUpdateButton, myTariffSharingBanner, myTariffSharingBannerShimmer);
    }
    // getResourceName turns the numeric id into a readable name in the form package:type/entry. If
    // the id is unknown to these resources, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull return type honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

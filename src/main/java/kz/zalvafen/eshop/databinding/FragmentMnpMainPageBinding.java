/*
 * Holds typed references to the views of the fragment_mnp_main_page layout, whose root is a
 * SwipeRefreshLayout. Either inflate method builds the tree and passes its root to bind, which
 * looks up each required view by id and throws a NullPointerException naming the first one it
 * cannot find. Only when all lookups succeed does bind call the private constructor, so a built
 * object holds every view, the included loading layout as a nested LoadingForegroundBinding.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import kz.zalvafen.core.ui.view.badge.Badge;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.databinding.LoadingForegroundBinding;
import kz.zalvafen.eshop.presentation.custom.BannerView;

/**
 * Binds fragment_mnp_main_page, the numbers main page: toolbar, city, the two banners, order statuses, FAQ and the loading overlay.
 */
public final class FragmentMnpMainPageBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot; bind casts the view it is given to this type, so the
   * layout's root must be a SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view bind has already checked, so
   * none can be null while the binding exists.
   */
  @NonNull
  public final ImageView fragmentMnpMainPageCallButton;

  @NonNull
  public final BannerView fragmentMnpMainPageCatalogueBanner;

  @NonNull
  public final RecyclerView fragmentMnpMainPageCatalogueFaqRecyclerview;

  @NonNull
  public final TextView fragmentMnpMainPageCatalogueFaqTitle;

  /**
   * A view of another class under this id makes the assignment in bind throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final Badge fragmentMnpMainPageCatalogueMnpOrderStatusBadge;

  @NonNull
  public final LinearLayout fragmentMnpMainPageCatalogueMnpOrderStatusLayout;

  @NonNull
  public final Badge fragmentMnpMainPageCatalogueSaleOrderStatusBadge;

  @NonNull
  public final LinearLayout fragmentMnpMainPageCatalogueSaleOrderStatusLayout;

  /**
   * Not a view but the binding of the included loading layout; its own views are reached through
   * this object.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentMnpMainPageLoading;

  @NonNull
  public final BannerView fragmentMnpMainPageMnpBanner;

  @NonNull
  public final BannerView fragmentMnpMainPageMobileNumberSalesBanner;

  @NonNull
  public final TextView fragmentMnpMainPageSelectedCityText;

  @NonNull
  public final MaterialToolbar fragmentMnpMainPageTopAppBar;

  /**
   * Only bind calls this, passing its arguments in the same order as these parameters; a new view
   * needs a field, a parameter here and a lookup in bind together.
   */
  private FragmentMnpMainPageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView fragmentMnpMainPageCallButton, @NonNull BannerView fragmentMnpMainPageCatalogueBanner, @NonNull RecyclerView fragmentMnpMainPageCatalogueFaqRecyclerview, @NonNull TextView fragmentMnpMainPageCatalogueFaqTitle, @NonNull Badge fragmentMnpMainPageCatalogueMnpOrderStatusBadge, @NonNull LinearLayout fragmentMnpMainPageCatalogueMnpOrderStatusLayout, @NonNull Badge fragmentMnpMainPageCatalogueSaleOrderStatusBadge, @NonNull LinearLayout fragmentMnpMainPageCatalogueSaleOrderStatusLayout, @NonNull LoadingForegroundBinding fragmentMnpMainPageLoading, @NonNull BannerView fragmentMnpMainPageMnpBanner, @NonNull BannerView fragmentMnpMainPageMobileNumberSalesBanner, @NonNull TextView fragmentMnpMainPageSelectedCityText, @NonNull MaterialToolbar fragmentMnpMainPageTopAppBar) {
    this.rootView = rootView;
    this.fragmentMnpMainPageCallButton = fragmentMnpMainPageCallButton;
    this.fragmentMnpMainPageCatalogueBanner = fragmentMnpMainPageCatalogueBanner;
    this.fragmentMnpMainPageCatalogueFaqRecyclerview = fragmentMnpMainPageCatalogueFaqRecyclerview;
    this.fragmentMnpMainPageCatalogueFaqTitle = fragmentMnpMainPageCatalogueFaqTitle;
    this.fragmentMnpMainPageCatalogueMnpOrderStatusBadge = fragmentMnpMainPageCatalogueMnpOrderStatusBadge;
    this.fragmentMnpMainPageCatalogueMnpOrderStatusLayout = fragmentMnpMainPageCatalogueMnpOrderStatusLayout;
    this.fragmentMnpMainPageCatalogueSaleOrderStatusBadge = fragmentMnpMainPageCatalogueSaleOrderStatusBadge;
    this.fragmentMnpMainPageCatalogueSaleOrderStatusLayout = fragmentMnpMainPageCatalogueSaleOrderStatusLayout;
    this.fragmentMnpMainPageLoading = fragmentMnpMainPageLoading;
    this.fragmentMnpMainPageMnpBanner = fragmentMnpMainPageMnpBanner;
    this.fragmentMnpMainPageMobileNumberSalesBanner = fragmentMnpMainPageMobileNumberSalesBanner;
    this.fragmentMnpMainPageSelectedCityText = fragmentMnpMainPageSelectedCityText;
    this.fragmentMnpMainPageTopAppBar = fragmentMnpMainPageTopAppBar;
  }

  /**
   * Returns the object that was passed to bind, already cast to SwipeRefreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMnpMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the call returns the layout's own root rather than the
    // parent; a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mnp_main_page, parent, false);
    // Attached by hand afterwards; with attachToParent true the parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only inflate; each id is searched beneath rootView with
   * ViewBindings.findChildViewById and checked before the next is tried.
   */
  @NonNull
  public static FragmentMnpMainPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every null lookup breaks out of this labelled block straight to the error below; the block
    // itself can only end in a return or a break.
    missingId: {
      id = R.id.fragment_mnp_main_page_call_button;
      ImageView fragmentMnpMainPageCallButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCallButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_banner;
      BannerView fragmentMnpMainPageCatalogueBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueBanner == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_faq_recyclerview;
      RecyclerView fragmentMnpMainPageCatalogueFaqRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueFaqRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_faq_title;
      TextView fragmentMnpMainPageCatalogueFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueFaqTitle == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_mnp_order_status_badge;
      Badge fragmentMnpMainPageCatalogueMnpOrderStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueMnpOrderStatusBadge == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_mnp_order_status_layout;
      LinearLayout fragmentMnpMainPageCatalogueMnpOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueMnpOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_sale_order_status_badge;
      Badge fragmentMnpMainPageCatalogueSaleOrderStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueSaleOrderStatusBadge == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_catalogue_sale_order_status_layout;
      LinearLayout fragmentMnpMainPageCatalogueSaleOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageCatalogueSaleOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_loading;
      View fragmentMnpMainPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageLoading == null) {
        break missingId;
      }
      // The included root is handed to LoadingForegroundBinding.bind and only the resulting
      // binding is kept; the plain View found above is not stored.
      LoadingForegroundBinding binding_fragmentMnpMainPageLoading = LoadingForegroundBinding.bind(fragmentMnpMainPageLoading);

      id = R.id.fragment_mnp_main_page_mnp_banner;
      BannerView fragmentMnpMainPageMnpBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageMnpBanner == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_mobile_number_sales_banner;
      BannerView fragmentMnpMainPageMobileNumberSalesBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageMobileNumberSalesBanner == null) {
        break missingId;
      }

      // Example: if the city text is absent, id holds
      // R.id.fragment_mnp_main_page_selected_city_text when the break runs, so the error names
      // that id and the toolbar is never looked up.
      id = R.id.fragment_mnp_main_page_selected_city_text;
      TextView fragmentMnpMainPageSelectedCityText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageSelectedCityText == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_main_page_topAppBar;
      MaterialToolbar fragmentMnpMainPageTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpMainPageTopAppBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a SwipeRefreshLayout.
      return new FragmentMnpMainPageBinding((SwipeRefreshLayout) rootView, fragmentMnpMainPageCallButton, fragmentMnpMainPageCatalogueBanner, fragmentMnpMainPageCatalogueFaqRecyclerview, fragmentMnpMainPageCatalogueFaqTitle, fragmentMnpMainPageCatalogueMnpOrderStatusBadge, fragmentMnpMainPageCatalogueMnpOrderStatusLayout, fragmentMnpMainPageCatalogueSaleOrderStatusBadge, fragmentMnpMainPageCatalogueSaleOrderStatusLayout, binding_fragmentMnpMainPageLoading, fragmentMnpMainPageMnpBanner, fragmentMnpMainPageMobileNumberSalesBanner, fragmentMnpMainPageSelectedCityText, fragmentMnpMainPageTopAppBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing toolbar, for instance, gives a message ending in
    // id/fragment_mnp_main_page_topAppBar; bind never returns a partial object or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


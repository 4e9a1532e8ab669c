/*
 * Holds typed references to the views of the fragment_mobile_numbers_catalogue layout, whose root
 * is a FrameLayout, plus a nested LoadingForegroundBinding for its included loading layout. Either
 * inflate method builds the tree and hands its root to bind, which may also be given a tree
 * inflated elsewhere. bind looks up ten ids one after another, stops at the first that is absent
 * and throws a NullPointerException naming it, and only otherwise calls the private constructor,
 * which stores each view once.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.databinding.LoadingForegroundBinding;

/**
 * Binds fragment_mobile_numbers_catalogue: toolbar with title and search, prefix tabs, categories, the numbers, the not-found block and the loading overlay.
 */
public final class FragmentMobileNumbersCatalogueBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentMobileNumbersCatalogueCategoryList;

  /**
   * Typed as plain View, so any view class under this id is accepted; the null check is the only
   * one it must pass.
   */
  @NonNull
  public final View fragmentMobileNumbersCatalogueDivider;

  /**
   * The binding of the included loading layout; its views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentMobileNumbersCatalogueLoading;

  @NonNull
  public final LinearLayout fragmentMobileNumbersCatalogueNotFoundLayout;

  @NonNull
  public final RecyclerView fragmentMobileNumbersCatalogueNumbersList;

  /**
   * A view under this id that is not a TabLayout makes bind throw ClassCastException at the
   * assignment rather than the missing-view error.
   */
  @NonNull
  public final TabLayout fragmentMobileNumbersCataloguePrefixTabLayout;

  @NonNull
  public final ImageView fragmentMobileNumbersCatalogueSearchButton;

  /**
   * Typed as EditText, so a subclass of it in the layout also passes the lookup.
   */
  @NonNull
  public final EditText fragmentMobileNumbersCatalogueSearchInputField;

  @NonNull
  public final TextView fragmentMobileNumbersCatalogueTitle;

  @NonNull
  public final MaterialToolbar fragmentMobileNumbersCatalogueToolbar;

  private FragmentMobileNumbersCatalogueBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fragmentMobileNumbersCatalogueCategoryList, @NonNull View fragmentMobileNumbersCatalogueDivider, @NonNull LoadingForegroundBinding fragmentMobileNumbersCatalogueLoading, @NonNull LinearLayout fragmentMobileNumbersCatalogueNotFoundLayout, @NonNull RecyclerView fragmentMobileNumbersCatalogueNumbersList, @NonNull TabLayout fragmentMobileNumbersCataloguePrefixTabLayout, @NonNull ImageView fragmentMobileNumbersCatalogueSearchButton, @NonNull EditText fragmentMobileNumbersCatalogueSearchInputField, @NonNull TextView fragmentMobileNumbersCatalogueTitle, @NonNull MaterialToolbar fragmentMobileNumbersCatalogueToolbar) {
    this.rootView = rootView;
    this.fragmentMobileNumbersCatalogueCategoryList = fragmentMobileNumbersCatalogueCategoryList;
    this.fragmentMobileNumbersCatalogueDivider = fragmentMobileNumbersCatalogueDivider;
    this.fragmentMobileNumbersCatalogueLoading = fragmentMobileNumbersCatalogueLoading;
    this.fragmentMobileNumbersCatalogueNotFoundLayout = fragmentMobileNumbersCatalogueNotFoundLayout;
    this.fragmentMobileNumbersCatalogueNumbersList = fragmentMobileNumbersCatalogueNumbersList;
    this.fragmentMobileNumbersCataloguePrefixTabLayout = fragmentMobileNumbersCataloguePrefixTabLayout;
    this.fragmentMobileNumbersCatalogueSearchButton = fragmentMobileNumbersCatalogueSearchButton;
    this.fragmentMobileNumbersCatalogueSearchInputField = fragmentMobileNumbersCatalogueSearchInputField;
    this.fragmentMobileNumbersCatalogueTitle = fragmentMobileNumbersCatalogueTitle;
    this.fragmentMobileNumbersCatalogueToolbar = fragmentMobileNumbersCatalogueToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is left detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentMobileNumbersCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNumbersCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root itself; the parent, if any, is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mobile_numbers_catalogue, parent, false);
    if (attachToParent) {
      // Adds the root to the parent by hand; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView through ViewBindings.findChildViewById and must succeed
   * before the next one starts.
   */
  @NonNull
  public static FragmentMobileNumbersCatalogueBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it always names the id being tried when a break leaves the
    // block.
    int id;
    // The labelled block lets every failed check jump to the one error path below; the block
    // itself can only end in a return or a break.
    missingId: {
      id = R.id.fragment_mobile_numbers_catalogue_category_list;
      RecyclerView fragmentMobileNumbersCatalogueCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueCategoryList == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_divider;
      View fragmentMobileNumbersCatalogueDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueDivider == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_loading;
      View fragmentMobileNumbersCatalogueLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueLoading == null) {
        break missingId;
      }
      // The found View is only a root for LoadingForegroundBinding.bind; the resulting binding,
      // not the View, goes into the constructor.
      LoadingForegroundBinding binding_fragmentMobileNumbersCatalogueLoading = LoadingForegroundBinding.bind(fragmentMobileNumbersCatalogueLoading);

      id = R.id.fragment_mobile_numbers_catalogue_not_found_layout;
      LinearLayout fragmentMobileNumbersCatalogueNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_numbers_list;
      RecyclerView fragmentMobileNumbersCatalogueNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueNumbersList == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_prefix_tab_layout;
      TabLayout fragmentMobileNumbersCataloguePrefixTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCataloguePrefixTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_search_button;
      ImageView fragmentMobileNumbersCatalogueSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueSearchButton == null) {
        break missingId;
      }

      // Example: if the search field is missing, the break leaves id at
      // fragment_mobile_numbers_catalogue_search_input_field, so the title and toolbar are never
      // looked up and the message names the field.
      id = R.id.fragment_mobile_numbers_catalogue_search_input_field;
      EditText fragmentMobileNumbersCatalogueSearchInputField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueSearchInputField == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_title;
      TextView fragmentMobileNumbersCatalogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueTitle == null) {
        break missingId;
      }

      id = R.id.fragment_mobile_numbers_catalogue_toolbar;
      MaterialToolbar fragmentMobileNumbersCatalogueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMobileNumbersCatalogueToolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups passed; the FrameLayout cast throws ClassCastException
      // for a root of another type.
      return new FragmentMobileNumbersCatalogueBinding((FrameLayout) rootView, fragmentMobileNumbersCatalogueCategoryList, fragmentMobileNumbersCatalogueDivider, binding_fragmentMobileNumbersCatalogueLoading, fragmentMobileNumbersCatalogueNotFoundLayout, fragmentMobileNumbersCatalogueNumbersList, fragmentMobileNumbersCataloguePrefixTabLayout, fragmentMobileNumbersCatalogueSearchButton, fragmentMobileNumbersCatalogueSearchInputField, fragmentMobileNumbersCatalogueTitle, fragmentMobileNumbersCatalogueToolbar);
    }
    // Turns the failing numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception; bind never returns a partial object or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


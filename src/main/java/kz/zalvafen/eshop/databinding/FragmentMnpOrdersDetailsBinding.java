/*
 * Holds typed references to the views of the fragment_mnp_orders_details layout, whose root is a
 * FrameLayout, with the included loading layout kept as a nested LoadingForegroundBinding. Either
 * inflate method builds the view tree and passes it to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one missing; the private constructor runs only
 * after all five lookups pass.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.databinding.LoadingForegroundBinding;

/**
 * Binds fragment_mnp_orders_details, a number order: toolbar, the order lines, two buttons and the loading overlay.
 */
public final class FragmentMnpOrdersDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button fragmentMnpOrderDetailsContinueButton;

  /**
   * Holds the binding of the included loading layout, not the included view itself.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentMnpOrderDetailsLoadingLayout;

  @NonNull
  public final RecyclerView fragmentMnpOrderDetailsRecyclerView;

  @NonNull
  public final Button fragmentMnpOrderDetailsSecondaryButton;

  @NonNull
  public final MaterialToolbar fragmentMnpOrderDetailsTopAppBar;

  /**
   * Called only from bind's final statement, so every argument has passed its null check;
   * parameters and arguments share one order.
   */
  private FragmentMnpOrdersDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button fragmentMnpOrderDetailsContinueButton, @NonNull LoadingForegroundBinding fragmentMnpOrderDetailsLoadingLayout, @NonNull RecyclerView fragmentMnpOrderDetailsRecyclerView, @NonNull Button fragmentMnpOrderDetailsSecondaryButton, @NonNull MaterialToolbar fragmentMnpOrderDetailsTopAppBar) {
    this.rootView = rootView;
    this.fragmentMnpOrderDetailsContinueButton = fragmentMnpOrderDetailsContinueButton;
    this.fragmentMnpOrderDetailsLoadingLayout = fragmentMnpOrderDetailsLoadingLayout;
    this.fragmentMnpOrderDetailsRecyclerView = fragmentMnpOrderDetailsRecyclerView;
    this.fragmentMnpOrderDetailsSecondaryButton = fragmentMnpOrderDetailsSecondaryButton;
    this.fragmentMnpOrderDetailsTopAppBar = fragmentMnpOrderDetailsTopAppBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMnpOrdersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpOrdersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root instead of the parent, while a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_mnp_orders_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMnpOrdersDetailsBinding bind(@NonNull View rootView) {
    // Last id tried; once a lookup fails it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.fragment_mnp_order_details_continue_button;
      Button fragmentMnpOrderDetailsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpOrderDetailsContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_order_details_loading_layout;
      View fragmentMnpOrderDetailsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpOrderDetailsLoadingLayout == null) {
        break missingId;
      }
      // Only the nested binding is kept; the View found under the loading id serves just as its
      // root.
      LoadingForegroundBinding binding_fragmentMnpOrderDetailsLoadingLayout = LoadingForegroundBinding.bind(fragmentMnpOrderDetailsLoadingLayout);

      id = R.id.fragment_mnp_order_details_recycler_view;
      RecyclerView fragmentMnpOrderDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpOrderDetailsRecyclerView == null) {
        break missingId;
      }

      // Example: with no secondary button in the layout, the break leaves id at
      // fragment_mnp_order_details_secondary_button, the toolbar is never searched for and the
      // message ends with that name.
      id = R.id.fragment_mnp_order_details_secondary_button;
      Button fragmentMnpOrderDetailsSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpOrderDetailsSecondaryButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_order_details_topAppBar;
      MaterialToolbar fragmentMnpOrderDetailsTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpOrderDetailsTopAppBar == null) {
        break missingId;
      }

      // Reached when all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentMnpOrdersDetailsBinding((FrameLayout) rootView, fragmentMnpOrderDetailsContinueButton, binding_fragmentMnpOrderDetailsLoadingLayout, fragmentMnpOrderDetailsRecyclerView, fragmentMnpOrderDetailsSecondaryButton, fragmentMnpOrderDetailsTopAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup is signalled as a NullPointerException, not returned as null, so callers
    // always get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


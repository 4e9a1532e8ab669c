/*
 * Gives typed access to the orders-list layout: an empty-list panel, a catalogue button, a
 * RecyclerView and a loading include. inflate builds R.layout.fragment_orders and hands the root
 * to bind. bind finds the four children in field order and builds an instance only when all are
 * present; otherwise it throws NullPointerException naming the first absent ID.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentOrdersPageEmptyListLayout;

  /**
   * Wraps the include found at fragment_orders_page_loading rather than the raw view; its inner
   * views are reached through this binding.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentOrdersPageLoading;

  @NonNull
  public final AppCompatButton fragmentOrdersPageOpenCatalogueButton;

  @NonNull
  public final RecyclerView fragmentOrdersPageRecyclerview;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentOrdersPageEmptyListLayout,
      @NonNull LoadingForegroundBinding fragmentOrdersPageLoading,
      @NonNull AppCompatButton fragmentOrdersPageOpenCatalogueButton,
      @NonNull RecyclerView fragmentOrdersPageRecyclerview) {
    this.rootView = rootView;
    this.fragmentOrdersPageEmptyListLayout = fragmentOrdersPageEmptyListLayout;
    this.fragmentOrdersPageLoading = fragmentOrdersPageLoading;
    this.fragmentOrdersPageOpenCatalogueButton = fragmentOrdersPageOpenCatalogueButton;
    this.fragmentOrdersPageRecyclerview = fragmentOrdersPageRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the next step, so inflate
    // returns the layout's root.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break lands on the throw after this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.fragment_orders_page_empty_list_layout;
      LinearLayout fragmentOrdersPageEmptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersPageEmptyListLayout == null) {
        break missingId;
      }

      id = R.id.fragment_orders_page_loading;
      View fragmentOrdersPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersPageLoading == null) {
        break missingId;
      }
      // Runs after the null check above, so a missing include is reported under its own ID before
      // the nested bind is called.
      LoadingForegroundBinding binding_fragmentOrdersPageLoading = LoadingForegroundBinding.bind(fragmentOrdersPageLoading);

      id = R.id.fragment_orders_page_open_catalogue_button;
      AppCompatButton fragmentOrdersPageOpenCatalogueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersPageOpenCatalogueButton == null) {
        break missingId;
      }

      id = R.id.fragment_orders_page_recyclerview;
      RecyclerView fragmentOrdersPageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersPageRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // four lookups pass.
      return new FragmentOrdersBinding((ConstraintLayout) rootView,
          fragmentOrdersPageEmptyListLayout, binding_fragmentOrdersPageLoading,
          fragmentOrdersPageOpenCatalogueButton, fragmentOrdersPageRecyclerview);
    }
    // id here is the first failed ID. For example, an absent RecyclerView yields a message ending
    // in id/fragment_orders_page_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment layout, which holds a loading panel, a toolbar and a WebView, to typed fields.
 * inflate creates R.layout.fragment_payment and calls bind. bind looks the three children up in
 * order and returns an instance only when none is missing.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain LinearLayout handle, not a nested binding like the loading includes in the order and
   * porting screens.
   */
  @NonNull
  public final LinearLayout fragmentPaymentLoadingLayout;

  @NonNull
  public final MaterialToolbar fragmentPaymentTopAppBar;

  @NonNull
  public final WebView fragmentPaymentWebView;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentPaymentLoadingLayout,
      @NonNull MaterialToolbar fragmentPaymentTopAppBar, @NonNull WebView fragmentPaymentWebView) {
    this.rootView = rootView;
    this.fragmentPaymentLoadingLayout = fragmentPaymentLoadingLayout;
    this.fragmentPaymentTopAppBar = fragmentPaymentTopAppBar;
    this.fragmentPaymentWebView = fragmentPaymentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the payment root. The parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break here skips the return and reaches the throw, with id holding the failed lookup.
    missingId: {
      id = R.id.fragment_payment_loading_layout;
      LinearLayout fragmentPaymentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_payment_topAppBar;
      MaterialToolbar fragmentPaymentTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentTopAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_payment_web_view;
      WebView fragmentPaymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentWebView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when all three
      // children exist.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, fragmentPaymentLoadingLayout,
          fragmentPaymentTopAppBar, fragmentPaymentWebView);
    }
    // With the WebView absent, for instance, the message ends in id/fragment_payment_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

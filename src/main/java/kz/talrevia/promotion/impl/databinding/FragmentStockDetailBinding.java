/*
 * Gives typed access to a layout whose LinearLayout root holds a HeaderView, a WebView and an
 * included view that gets its own binding object. bind resolves the children in order and hands
 * the included view to LayoutShimmerWebViewBinding.bind. If any lookup returns null, it throws a
 * NullPointerException naming that id.
 */
package kz.talrevia.promotion.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.legacy.core.ui.view.HeaderView;
import kz.talrevia.promotion.impl.R;

public final class FragmentStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerViewWebView;

  /**
   * Holds the nested binding object, not the raw View; the included layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutShimmerWebViewBinding webShimmerView;

  @NonNull
  public final WebView webView;

  private FragmentStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerViewWebView, @NonNull LayoutShimmerWebViewBinding webShimmerView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerViewWebView = headerViewWebView;
    this.webShimmerView = webShimmerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.headerViewWebView;
      HeaderView headerViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (headerViewWebView == null) {
        break missingId;
      }

      id = R.id.webShimmerView;
      // Typed as a plain View because only the included root is needed to create the nested
      // binding.
      View webShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (webShimmerView == null) {
        break missingId;
      }
      // Runs before the webView lookup, so the nested binding is created even when webView then
      // turns out to be missing and bind throws.
      LayoutShimmerWebViewBinding binding_webShimmerView = LayoutShimmerWebViewBinding.bind(webShimmerView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentStockDetailBinding((LinearLayout) rootView, headerViewWebView,
          binding_webShimmerView, webView);
    }
    // id still holds the resource id whose lookup failed, and its name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

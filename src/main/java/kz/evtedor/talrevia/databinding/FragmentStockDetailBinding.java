/*
 * Wraps the stock-detail layout in one object holding typed references to its header, an included
 * shimmer layout and a web view, so callers skip repeated id lookups. Both inflate overloads end
 * in bind, which finds each required child by id, wraps the shimmer include in its own binding,
 * and throws if any child is absent. The finished object is immutable.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentStockDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerViewWebView;

  /**
   * Holds a nested binding rather than a plain View, so the include's own children are reached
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
    // Passes no parent, so the root gets no layout params from a container until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's root; the parent here only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.headerViewWebView;
      HeaderView headerViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (headerViewWebView == null) {
        break missingId;
      }

      id = R.id.webShimmerView;
      View webShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (webShimmerView == null) {
        break missingId;
      }
      // The include is wrapped before the web view is looked up, so anything its bind rejects
      // surfaces before a missing web view would.
      LayoutShimmerWebViewBinding binding_webShimmerView = LayoutShimmerWebViewBinding.bind(webShimmerView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentStockDetailBinding((LinearLayout) rootView, headerViewWebView,
          binding_webShimmerView, webView);
    }
    // Reached only through a break, when id still holds the id that was not found; a missing web
    // view, for example, gives a message ending in "id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

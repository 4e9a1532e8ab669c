/*
 * Binds fragment_device_browser: inflate builds the tree and bind finds the header, the included
 * shimmer layout and the web view under the LinearLayout root. The shimmer part is held as its own
 * LayoutShimmerWebViewBinding rather than a plain view, so its root is reached through
 * shimmerLayout.getRoot().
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

/**
 * Binding for R.layout.fragment_device_browser.
 */
public final class FragmentDeviceBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LayoutShimmerWebViewBinding shimmerLayout;

  @NonNull
  public final WebView webView;

  private FragmentDeviceBrowserBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView, @NonNull LayoutShimmerWebViewBinding shimmerLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.shimmerLayout = shimmerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, shimmer, web view; id is set before each one, so the first missing view
    // is the one named in the exception.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The included layout is bound before the web view is looked up, so a shimmer root that is
      // not a ScrollView throws ClassCastException even when the web view is missing.
      LayoutShimmerWebViewBinding binding_shimmerLayout = LayoutShimmerWebViewBinding.bind(shimmerLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentDeviceBrowserBinding((LinearLayout) rootView, headerView, binding_shimmerLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

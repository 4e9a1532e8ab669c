/*
 * Binds the fragment_webview layout, whose root is a LinearLayout, into a WebView, a HeaderView
 * and a nested binding for an included shimmer layout. inflate builds the layout and passes the
 * root to bind. bind resolves the three ids in order and throws on the first one missing. It binds
 * the shimmer's own views by passing the found view to LayoutShimmerWebViewBinding.bind.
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

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewPage;

  @NonNull
  public final HeaderView webviewPageHeaderTitle;

  /**
   * Holds a nested binding, not a View; its views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutShimmerWebViewBinding webviewPageShimmer;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webviewPage,
      @NonNull HeaderView webviewPageHeaderTitle,
      @NonNull LayoutShimmerWebViewBinding webviewPageShimmer) {
    this.rootView = rootView;
    this.webviewPage = webviewPage;
    this.webviewPageHeaderTitle = webviewPageHeaderTitle;
    this.webviewPageShimmer = webviewPageShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The resource ids use underscores, while the fields use camel case, so webview_page maps to
      // webviewPage.
      id = R.id.webview_page;
      WebView webviewPage = ViewBindings.findChildViewById(rootView, id);
      if (webviewPage == null) {
        break missingId;
      }

      id = R.id.webview_page_header_title;
      HeaderView webviewPageHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewPageHeaderTitle == null) {
        break missingId;
      }

      id = R.id.webview_page_shimmer;
      // Typed as plain View because only the nested binding below needs to know the include's
      // structure.
      View webviewPageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (webviewPageShimmer == null) {
        break missingId;
      }
      // Runs only after the include's root view is found; any lookups inside the shimmer layout
      // happen in LayoutShimmerWebViewBinding.bind.
      LayoutShimmerWebViewBinding binding_webviewPageShimmer = LayoutShimmerWebViewBinding.bind(webviewPageShimmer);

      return new FragmentWebviewBinding((LinearLayout) rootView, webviewPage, webviewPageHeaderTitle,
          binding_webviewPageShimmer);
    }
    // id holds the first of webview_page, webview_page_header_title or webview_page_shimmer whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_auth_options tree, whose root is a LinearLayout, with typed
 * references to its HeaderView and WebView. inflate creates the tree and passes it to bind, which
 * finds both views in order and throws naming the first one absent, so every binding that gets
 * constructed has both fields set.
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

public final class FragmentAuthOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final WebView webView;

  private FragmentAuthOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that bind receives the layout's own root, while parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_auth_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // headerView is searched first, so when both views are missing the exception names
      // headerView.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast, and only after both
      // lookups have succeeded.
      return new FragmentAuthOptionsBinding((LinearLayout) rootView, headerView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mfs_payment_web_view layout, rooted at a ConstraintLayout, to a close icon, a
 * divider and a WebView. Both inflate overloads inflate that layout and pass it to bind, which
 * checks the three children in the order icon, divider, web view. bind returns a binding only when
 * all three are found and throws on the first miss, so the public fields are never null on a
 * binding it returns.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentMfsPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mfsPaymentWebViewCloseIcon;

  /**
   * Typed as plain View, so the divider can be any view type in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View mfsPaymentWebViewDivider;

  @NonNull
  public final WebView webView;

  private FragmentMfsPaymentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mfsPaymentWebViewCloseIcon, @NonNull View mfsPaymentWebViewDivider,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mfsPaymentWebViewCloseIcon = mfsPaymentWebViewCloseIcon;
    this.mfsPaymentWebViewDivider = mfsPaymentWebViewDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfsPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfsPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_mfs_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfsPaymentWebViewBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mfs_payment_web_view_close_icon;
      ImageView mfsPaymentWebViewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (mfsPaymentWebViewCloseIcon == null) {
        break missingId;
      }

      id = R.id.mfs_payment_web_view_divider;
      View mfsPaymentWebViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (mfsPaymentWebViewDivider == null) {
        break missingId;
      }

      // If both the divider and the web view were absent, the block would already have exited at
      // the divider, so only mfs_payment_web_view_divider would be named.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new FragmentMfsPaymentWebViewBinding((ConstraintLayout) rootView,
          mfsPaymentWebViewCloseIcon, mfsPaymentWebViewDivider, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

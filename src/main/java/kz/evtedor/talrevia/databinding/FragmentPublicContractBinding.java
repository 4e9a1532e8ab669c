/*
 * Binds fragment_public_contract, a LinearLayout holding a header and a WebView, to two typed
 * fields. inflate inflates the XML and returns bind's result. bind finds both children and throws,
 * naming the missing id, if either is absent.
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

public final class FragmentPublicContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  /**
   * WebView found in the layout; bind only locates it, so loading content and configuring settings
   * are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private FragmentPublicContractBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPublicContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_public_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicContractBinding bind(@NonNull View rootView) {
    int id;
    // headerView is checked first, so when both children are missing the error names headerView.
    missingId: {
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

      // Cast requires the layout's root element to be a LinearLayout.
      return new FragmentPublicContractBinding((LinearLayout) rootView, headerView, webView);
    }
    // id is the id of whichever lookup returned null, turned into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

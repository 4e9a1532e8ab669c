/*
 * Binds the fragment_sim_to_card_web_view layout: a ConstraintLayout root with a close icon, a
 * title and a WebView. Both inflate overloads end in bind, which finds the three views by ID in
 * that order and returns a binding holding them, or throws a NullPointerException naming the first
 * ID not found.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentSimToCardWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView simToCardWebViewCloseIcon;

  @NonNull
  public final TextView simToCardWebViewTitle;

  /**
   * The WebView is exposed as is; this class sets no settings, client or content on it.
   */
  @NonNull
  public final WebView simToCardWebViewContainer;

  private FragmentSimToCardWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView simToCardWebViewCloseIcon, @NonNull TextView simToCardWebViewTitle, @NonNull WebView simToCardWebViewContainer) {
    this.rootView = rootView;
    this.simToCardWebViewCloseIcon = simToCardWebViewCloseIcon;
    this.simToCardWebViewTitle = simToCardWebViewTitle;
    this.simToCardWebViewContainer = simToCardWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimToCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimToCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root; if attachToParent is true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_sim_to_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimToCardWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sim_to_card_web_view_close_icon;
      ImageView simToCardWebViewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (simToCardWebViewCloseIcon == null) {
        break missingId;
      }

      id = R.id.sim_to_card_web_view_title;
      TextView simToCardWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (simToCardWebViewTitle == null) {
        break missingId;
      }

      id = R.id.sim_to_card_web_view_container;
      // Last lookup; reaching the return below means the icon, title and WebView were all found.
      WebView simToCardWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (simToCardWebViewContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentSimToCardWebViewBinding((ConstraintLayout) rootView, simToCardWebViewCloseIcon, simToCardWebViewTitle, simToCardWebViewContainer);
    }
    // id still holds the ID whose lookup returned null, and the message carries its full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

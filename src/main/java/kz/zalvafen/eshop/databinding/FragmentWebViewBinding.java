/*
 * Binds the fragment_web_view layout, whose ConstraintLayout root holds a WebView and a toolbar.
 * inflate builds the tree and hands it to bind. bind looks up both views by id and builds the
 * binding only when neither is missing, so both public fields are non-null on any instance.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The WebView found under R.id.fragment_web_view_container; nothing in this class sets its
   * settings or loads content into it.
   */
  @NonNull
  public final WebView fragmentWebViewContainer;

  @NonNull
  public final MaterialToolbar fragmentWebViewTopAppBar;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fragmentWebViewContainer,
      @NonNull MaterialToolbar fragmentWebViewTopAppBar) {
    this.rootView = rootView;
    this.fragmentWebViewContainer = fragmentWebViewContainer;
    this.fragmentWebViewTopAppBar = fragmentWebViewTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked, happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run container first, then toolbar, and id keeps the last one tried. With the
      // container present but no toolbar, the message names fragment_web_view_topAppBar.
      id = R.id.fragment_web_view_container;
      WebView fragmentWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewContainer == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_topAppBar;
      MaterialToolbar fragmentWebViewTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewTopAppBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, fragmentWebViewContainer,
          fragmentWebViewTopAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the close icon, web view and title of the fragment_add_card_web_view
 * layout, whose root is a ConstraintLayout. Both inflate overloads inflate that layout and hand
 * the result to bind. bind looks up the three children in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws. An instance is immutable once built, so
 * it stays tied to the one view tree it was bound to.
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

public final class FragmentAddCardWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCardWebViewCloseIcon;

  @NonNull
  public final WebView addCardWebViewContainer;

  @NonNull
  public final TextView addCardWebViewTitle;

  private FragmentAddCardWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCardWebViewCloseIcon, @NonNull WebView addCardWebViewContainer,
      @NonNull TextView addCardWebViewTitle) {
    this.rootView = rootView;
    this.addCardWebViewCloseIcon = addCardWebViewCloseIcon;
    this.addCardWebViewContainer = addCardWebViewContainer;
    this.addCardWebViewTitle = addCardWebViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached tree, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only for layout parameters, and attaching is done by hand below so that
    // the returned binding wraps the layout root. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_add_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardWebViewBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_card_web_view_close_icon;
      ImageView addCardWebViewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCardWebViewCloseIcon == null) {
        break missingId;
      }

      id = R.id.add_card_web_view_container;
      WebView addCardWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCardWebViewContainer == null) {
        break missingId;
      }

      id = R.id.add_card_web_view_title;
      TextView addCardWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardWebViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and a root of any other type
      // throws ClassCastException.
      return new FragmentAddCardWebViewBinding((ConstraintLayout) rootView,
          addCardWebViewCloseIcon, addCardWebViewContainer, addCardWebViewTitle);
    }
    // If the close icon is found but the web view is not, id still holds
    // add_card_web_view_container, so the message names that view and not the title that is
    // checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

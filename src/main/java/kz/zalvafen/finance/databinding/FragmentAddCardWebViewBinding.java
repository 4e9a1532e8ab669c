/*
 * Binds the add-card web view layout: a ConstraintLayout root holding a close icon, a WebView and
 * a title. inflate parses the layout and passes the root to bind, which looks up each child by id
 * in a fixed order. The binding is built only once all three are found. The first missing child
 * ends the lookups and is reported by resource name in a NullPointerException.
 */
package kz.zalvafen.finance.databinding;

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

import kz.zalvafen.finance.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params, while the manual addView
    // below decides attachment. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardWebViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_card_web_view_close_icon;
      // The generic lookup result is cast on assignment. A view of another class under this id
      // throws ClassCastException rather than reaching the missing-view path.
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

      // The root is cast only after all children are found, so a non-ConstraintLayout root with
      // every child present fails with ClassCastException.
      return new FragmentAddCardWebViewBinding((ConstraintLayout) rootView,
          addCardWebViewCloseIcon, addCardWebViewContainer, addCardWebViewTitle);
    }
    // Lookups stop at the first failure: if both the close icon and the title are absent, only the
    // close icon's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

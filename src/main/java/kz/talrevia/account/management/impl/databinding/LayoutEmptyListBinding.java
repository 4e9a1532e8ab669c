/*
 * Binds the layout_empty_list layout, a RelativeLayout root with two TextViews, backTextView and
 * messageTextView. Every inflate path produces a detached root, attaches it to the given parent
 * only when asked, and finishes in bind. bind looks up backTextView before messageTextView and
 * builds the binding only when both are present. If either is missing, it throws a
 * NullPointerException carrying that view's resource name.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final TextView messageTextView;

  private LayoutEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backTextView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching happens
    // separately so bind still receives that root.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      // backTextView is checked first, so if both views are absent the error names backTextView.
      id = R.id.backTextView;
      TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Both views resolved; the cast throws if the layout root is not a RelativeLayout.
      return new LayoutEmptyListBinding((RelativeLayout) rootView, backTextView, messageTextView);
    }
    // Reached only through break, with id holding the view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the push messages layout, whose only required child is a PullToLoadView, to a typed
 * field. inflate builds the tree from R.layout.fragment_push_messages, and bind looks up that
 * view, throwing NullPointerException with its resource name when it is absent.
 */
package kz.zalvafen.push.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.pagination.PullToLoadView;
import kz.zalvafen.push.notification.R;

/**
 * View binding of the layout fragment_push_messages.xml.
 */
public final class FragmentPushMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  private FragmentPushMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull PullToLoadView pullToLoadView) {
    this.rootView = rootView;
    this.pullToLoadView = pullToLoadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_messages, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. The
    // inflater itself is only ever passed false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushMessagesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the label still routes a missing view to the shared error path below,
    // where id is R.id.pull_to_load_view.
    missingId: {
      id = R.id.pull_to_load_view;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentPushMessagesBinding((ConstraintLayout) rootView, pullToLoadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

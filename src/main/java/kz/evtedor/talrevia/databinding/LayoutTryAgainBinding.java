/*
 * Gives typed access to the layout_try_again view tree. inflate builds the tree and hands its root
 * to bind. bind finds the single TextView by id and wraps both views in an immutable holder.
 * Callers can either inflate a fresh tree or bind a root that already exists.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.layout_try_again.
 */
public final class LayoutTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tryAgainTextView;

  private LayoutTryAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tryAgainTextView) {
    this.rootView = rootView;
    this.tryAgainTextView = tryAgainTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while still returning the root itself. Attaching happens on the next lines, and when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_try_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTryAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tryAgainTextView;
      TextView tryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTextView == null) {
        break missingId;
      }

      return new LayoutTryAgainBinding((LinearLayout) rootView, tryAgainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

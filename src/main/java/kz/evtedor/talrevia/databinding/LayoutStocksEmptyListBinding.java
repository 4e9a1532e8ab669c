/*
 * Binds layout_stocks_empty_list: inflate builds the tree and bind finds the one required child,
 * the message TextView, under the RelativeLayout root.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.layout_stocks_empty_list.
 */
public final class LayoutStocksEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTextView;

  private LayoutStocksEmptyListBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_stocks_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStocksEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // A missing messageTextView breaks out of this block with id still set, and its resource name
    // goes into the NullPointerException below.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here.
      return new LayoutStocksEmptyListBinding((RelativeLayout) rootView, messageTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

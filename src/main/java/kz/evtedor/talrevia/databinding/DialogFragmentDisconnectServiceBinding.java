/*
 * Binds the dialog_fragment_disconnect_service layout, rooted at a RelativeLayout, to four views:
 * two TextView controls, a label and a divider. inflate loads the layout and defers to bind, which
 * looks each id up in a fixed order. It either constructs the binding or throws an exception
 * naming the first id it could not find.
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
 * Uses the same ids cancelDialogButton, confirmDialogButton and horizontalLineView as the
 * connect-service binding. Each binding searches only its own root, so the shared ids do not
 * clash.
 */
public final class DialogFragmentDisconnectServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelDialogButton;

  @NonNull
  public final TextView confirmDialogButton;

  @NonNull
  public final TextView disconnectLabelTextView;

  @NonNull
  public final View horizontalLineView;

  private DialogFragmentDisconnectServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelDialogButton, @NonNull TextView confirmDialogButton,
      @NonNull TextView disconnectLabelTextView, @NonNull View horizontalLineView) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.confirmDialogButton = confirmDialogButton;
    this.disconnectLabelTextView = disconnectLabelTextView;
    this.horizontalLineView = horizontalLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDisconnectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDisconnectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the root take layout params
    // from the parent without being added twice. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_disconnect_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDisconnectServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelDialogButton;
      TextView cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = R.id.confirmDialogButton;
      TextView confirmDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogButton == null) {
        break missingId;
      }

      id = R.id.disconnectLabelTextView;
      TextView disconnectLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLabelTextView == null) {
        break missingId;
      }

      id = R.id.horizontalLineView;
      // Assigned to View, so this check fails only when no view has the id, never because of the
      // view's class.
      View horizontalLineView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineView == null) {
        break missingId;
      }

      return new DialogFragmentDisconnectServiceBinding((RelativeLayout) rootView,
          cancelDialogButton, confirmDialogButton, disconnectLabelTextView, horizontalLineView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

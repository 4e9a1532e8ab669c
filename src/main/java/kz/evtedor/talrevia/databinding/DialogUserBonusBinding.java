/*
 * Binds the dialog_user_bonus layout, rooted at a LinearLayout, to two AppCompatButtons and an
 * ImageView. inflate turns the layout into a view tree and hands it to bind, which looks up
 * acceptButton, imageIv and rejectButton in that order. It returns the binding only when all three
 * exist, and otherwise throws an exception naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class DialogUserBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so a view with this id must be of that class, or the assignment of
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final AppCompatButton rejectButton;

  private DialogUserBonusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ImageView imageIv,
      @NonNull AppCompatButton rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.imageIv = imageIv;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new DialogUserBonusBinding((LinearLayout) rootView, acceptButton, imageIv,
          rejectButton);
    }
    // Reached only through break, with id still holding the lookup that failed first, for example
    // rejectButton's id if the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

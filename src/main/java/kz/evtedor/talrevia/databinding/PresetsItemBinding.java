/*
 * Wraps the presets item layout, whose ConstraintLayout root must contain one text view with id
 * setsTextView. The inflate overloads create the tree and pass its root to bind. bind looks the
 * text view up, throws if it is absent, and otherwise builds an instance whose two fields are both
 * non-null.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class PresetsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView setsTextView;

  private PresetsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView setsTextView) {
    this.rootView = rootView;
    this.setsTextView = setsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; parent only supplies
    // layout params. Attaching is done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.presets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setsTextView;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PresetsItemBinding((ConstraintLayout) rootView, setsTextView);
    }
    // With only one lookup, id here is always R.id.setsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

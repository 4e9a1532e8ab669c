/*
 * Binds the adapter_faq_detail layout, a LinearLayout root with a label TextView, the
 * RelativeLayout that contains it and an arrow ImageView. inflate creates the tree and calls bind.
 * bind fetches the three children by id in order and throws a NullPointerException naming the
 * first one it cannot find. When all are found, the binding exposes them as final fields.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterFaqDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RelativeLayout labelViewGroup;

  @NonNull
  public final ImageView rightArrowIv;

  private AdapterFaqDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
      @NonNull RelativeLayout labelViewGroup, @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.labelViewGroup = labelViewGroup;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the addView below attaches only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelViewGroup;
      RelativeLayout labelViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelViewGroup == null) {
        break missingId;
      }

      // This lookup runs last, so it is reached only when labelView and labelViewGroup are both
      // present.
      id = R.id.rightArrowIv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterFaqDetailBinding((LinearLayout) rootView, labelView, labelViewGroup,
          rightArrowIv);
    }
    // For example, if labelViewGroup is absent, id is R.id.labelViewGroup, the message names it,
    // and rightArrowIv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the additional info item layout to its icon image and title text under a ConstraintLayout
 * root. Callers get an instance through inflate, which passes the new root to bind, or by calling
 * bind directly on an existing view. bind checks the icon first, then the title, and throws on the
 * first one that is absent.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdditionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIconImageView;

  @NonNull
  public final TextView additionalTitleTextView;

  private AdditionalInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalIconImageView, @NonNull TextView additionalTitleTextView) {
    this.rootView = rootView;
    this.additionalIconImageView = additionalIconImageView;
    this.additionalTitleTextView = additionalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false so that the returned view is the item root. This lets bind
    // search its children and getRoot return the item rather than the parent.
    View root = inflater.inflate(R.layout.additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The layout ids use snake_case while the fields are camelCase. A field name therefore
      // cannot be used to search for the id, so renaming either side has to be kept in step with
      // these lines.
      id = R.id.additional_icon_image_view;
      ImageView additionalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconImageView == null) {
        break missingId;
      }

      id = R.id.additional_title_text_view;
      TextView additionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitleTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new AdditionalInfoItemBinding((ConstraintLayout) rootView, additionalIconImageView,
          additionalTitleTextView);
    }
    // For example, when the icon exists but the title does not, id holds
    // R.id.additional_title_text_view, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

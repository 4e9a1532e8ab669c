/*
 * Wraps a slider image item: a FrameLayout root holding one ImageView, which bind finds by id and
 * exposes as a final field. Both inflate overloads create the view and defer to bind, so a binding
 * is produced only when the image view is present.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemSliderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImageSliderImage;

  private ItemSliderImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImageSliderImage) {
    this.rootView = rootView;
    this.itemImageSliderImage = itemImageSliderImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image_slider_image;
      // findChildViewById searches beneath rootView. With only one required view, a null result
      // here is the single path to the exception below.
      ImageView itemImageSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageSliderImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws a ClassCastException
      // after the image view was found.
      return new ItemSliderImageBinding((FrameLayout) rootView, itemImageSliderImage);
    }
    // The root's resources resolve the integer id into its full resource name, so the message
    // names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

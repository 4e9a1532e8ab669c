/*
 * Binds the stories layout. Its RelativeLayout root holds hide and refresh images, a more-info
 * text, a placeholder view, an included progress-bar layout, a frame, a stories image and a
 * StoriesProgressView. bind looks the eight ids up in a fixed order and wraps the include in
 * LayoutProgressBarBinding partway through. It then builds an immutable binding, or throws naming
 * the first id it could not find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.StoriesProgressView;

public final class FragmentStoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView hideImageView;

  @NonNull
  public final TextView moreInfoButton;

  /**
   * Typed as plain View, so any view class may carry this id; bind only checks that it is present.
   */
  @NonNull
  public final View placeHolderTransitionView;

  /**
   * A nested binding for an included layout, so its inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBarLayout;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final FrameLayout storiesFrameView;

  @NonNull
  public final AppCompatImageView storiesImageView;

  /**
   * Declared with the custom StoriesProgressView type, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final StoriesProgressView storiesProgress;

  private FragmentStoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView hideImageView, @NonNull TextView moreInfoButton,
      @NonNull View placeHolderTransitionView, @NonNull LayoutProgressBarBinding progressBarLayout,
      @NonNull ImageView refreshIv, @NonNull FrameLayout storiesFrameView,
      @NonNull AppCompatImageView storiesImageView, @NonNull StoriesProgressView storiesProgress) {
    this.rootView = rootView;
    this.hideImageView = hideImageView;
    this.moreInfoButton = moreInfoButton;
    this.placeHolderTransitionView = placeHolderTransitionView;
    this.progressBarLayout = progressBarLayout;
    this.refreshIv = refreshIv;
    this.storiesFrameView = storiesFrameView;
    this.storiesImageView = storiesImageView;
    this.storiesProgress = storiesProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root and not the parent. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.hideImageView;
      // findChildViewById is generic, so its result is cast to the declared local type; a view of
      // another class under this id fails with ClassCastException instead of returning null.
      AppCompatImageView hideImageView = ViewBindings.findChildViewById(rootView, id);
      if (hideImageView == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.placeHolderTransitionView;
      View placeHolderTransitionView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTransitionView == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // Runs before refreshIv and the later ids are looked up, so any failure inside the include's
      // bind comes before those checks.
      LayoutProgressBarBinding binding_progressBarLayout = LayoutProgressBarBinding.bind(progressBarLayout);

      id = R.id.refreshIv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.storiesFrameView;
      FrameLayout storiesFrameView = ViewBindings.findChildViewById(rootView, id);
      if (storiesFrameView == null) {
        break missingId;
      }

      id = R.id.storiesImageView;
      AppCompatImageView storiesImageView = ViewBindings.findChildViewById(rootView, id);
      if (storiesImageView == null) {
        break missingId;
      }

      id = R.id.storiesProgress;
      StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgress == null) {
        break missingId;
      }

      // Reached only once all eight views are found; the binding keeps the include's binding, not
      // the include's raw View.
      return new FragmentStoriesBinding((RelativeLayout) rootView, hideImageView, moreInfoButton,
          placeHolderTransitionView, binding_progressBarLayout, refreshIv, storiesFrameView,
          storiesImageView, storiesProgress);
    }
    // id names the lookup that broke out. If, say, storiesProgress alone is missing, the message
    // ends in "id/storiesProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

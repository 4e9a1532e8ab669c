/*
 * Holds typed references to the views of the fragment_top_questions_detail layout, so callers
 * reach them without repeated lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout and then hands its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up twenty child ids under the root. It stops at the first id it
 * cannot find and throws instead of returning a partial binding, so every public field of a
 * returned instance is non-null. getRoot returns the top LinearLayout, which is the view to attach
 * or display.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

/**
 * Immutable after construction: all fields are final, and the only way to create an instance is
 * the private constructor reached through bind.
 */
public final class FragmentTopQuestionsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final TextView feedbackAnswerTextView;

  @NonNull
  public final LinearLayout feedbackAnswerView;

  @NonNull
  public final LinearLayout feedbackAskViewGroup;

  @NonNull
  public final AppCompatButton feedbackNoButton;

  @NonNull
  public final AppCompatButton feedbackYesButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout infoContentFrameView;

  @NonNull
  public final TextView infoContentTextView;

  @NonNull
  public final WebView infoContentWebView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ScrollView mainBlockView;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerBlockView;

  @NonNull
  public final TextView sublabelView;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that bind, with its per-view null checks, is the only way to build a binding. The
   * parameter order here must match the argument order at the call in bind.
   */
  private FragmentTopQuestionsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar contentProgressBar, @NonNull TextView feedbackAnswerTextView,
      @NonNull LinearLayout feedbackAnswerView, @NonNull LinearLayout feedbackAskViewGroup,
      @NonNull AppCompatButton feedbackNoButton, @NonNull AppCompatButton feedbackYesButton,
      @NonNull HeaderView headerView, @NonNull CardView imageCardView,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout infoContentFrameView,
      @NonNull TextView infoContentTextView, @NonNull WebView infoContentWebView,
      @NonNull TextView labelView, @NonNull ScrollView mainBlockView,
      @NonNull AppCompatImageView playIv, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerBlockView, @NonNull TextView sublabelView,
      @NonNull CardView videoCardView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.contentProgressBar = contentProgressBar;
    this.feedbackAnswerTextView = feedbackAnswerTextView;
    this.feedbackAnswerView = feedbackAnswerView;
    this.feedbackAskViewGroup = feedbackAskViewGroup;
    this.feedbackNoButton = feedbackNoButton;
    this.feedbackYesButton = feedbackYesButton;
    this.headerView = headerView;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.infoContentFrameView = infoContentFrameView;
    this.infoContentTextView = infoContentTextView;
    this.infoContentWebView = infoContentWebView;
    this.labelView = labelView;
    this.mainBlockView = mainBlockView;
    this.playIv = playIv;
    this.progressBar = progressBar;
    this.shimmerBlockView = shimmerBlockView;
    this.sublabelView = sublabelView;
    this.videoCardView = videoCardView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopQuestionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container; the
    // caller must attach it or give it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopQuestionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while still returning the new root, not parent. Attaching is then done by hand in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_top_questions_detail, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTopQuestionsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.contentProgressBar;
      // findChildViewById searches the views below the root and returns null when no view has the
      // id. Its generic result is cast to the declared type, so a view of a different class under
      // this id would fail with a ClassCastException instead of reaching the null check.
      ProgressBar contentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressBar == null) {
        break missingId;
      }

      id = R.id.feedbackAnswerTextView;
      TextView feedbackAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnswerTextView == null) {
        break missingId;
      }

      id = R.id.feedbackAnswerView;
      LinearLayout feedbackAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnswerView == null) {
        break missingId;
      }

      id = R.id.feedbackAskViewGroup;
      LinearLayout feedbackAskViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAskViewGroup == null) {
        break missingId;
      }

      id = R.id.feedbackNoButton;
      AppCompatButton feedbackNoButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoButton == null) {
        break missingId;
      }

      id = R.id.feedbackYesButton;
      AppCompatButton feedbackYesButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackYesButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoContentFrameView;
      FrameLayout infoContentFrameView = ViewBindings.findChildViewById(rootView, id);
      if (infoContentFrameView == null) {
        break missingId;
      }

      id = R.id.infoContentTextView;
      TextView infoContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoContentTextView == null) {
        break missingId;
      }

      id = R.id.infoContentWebView;
      WebView infoContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoContentWebView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.mainBlockView;
      ScrollView mainBlockView = ViewBindings.findChildViewById(rootView, id);
      if (mainBlockView == null) {
        break missingId;
      }

      id = R.id.playIv;
      AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerBlockView;
      ShimmerFrameLayout shimmerBlockView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockView == null) {
        break missingId;
      }

      id = R.id.sublabelView;
      TextView sublabelView = ViewBindings.findChildViewById(rootView, id);
      if (sublabelView == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws. The arguments are positional
      // and several share a type, so swapping two of them, such as progressBar and
      // contentProgressBar, would still compile but would bind the wrong views.
      return new FragmentTopQuestionsDetailBinding((LinearLayout) rootView, contentProgressBar,
          feedbackAnswerTextView, feedbackAnswerView, feedbackAskViewGroup, feedbackNoButton,
          feedbackYesButton, headerView, imageCardView, imageView, infoContentFrameView,
          infoContentTextView, infoContentWebView, labelView, mainBlockView, playIv, progressBar,
          shimmerBlockView, sublabelView, videoCardView, videoView);
    }
    // Only reached after a break, so id holds the first missing view in lookup order. For example,
    // if contentProgressBar is found but feedbackAnswerTextView is not, id is
    // R.id.feedbackAnswerTextView, and the later lookups never run. getResourceName turns it into
    // a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching a different exception type will not
    // intercept a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

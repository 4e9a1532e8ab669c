/*
 * Wraps the adapter_faq_feedback layout, a RelativeLayout root holding an icon and two text views,
 * in an object with typed fields pointing straight at those views. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an existing view to bind. Both paths end in
 * bind, which looks up every child id once and stops at the first missing one, throwing with that
 * id's resource name. After that, the public fields can be read with no further lookups.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterFaqFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView feedbackIconView;

  @NonNull
  public final RelativeLayout feedbackItemViewGroup;

  @NonNull
  public final TextView feedbackSubtitle;

  @NonNull
  public final TextView feedbackTitle;

  private AdapterFaqFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView feedbackIconView,
      @NonNull RelativeLayout feedbackItemViewGroup, @NonNull TextView feedbackSubtitle,
      @NonNull TextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackIconView = feedbackIconView;
    this.feedbackItemViewGroup = feedbackItemViewGroup;
    this.feedbackSubtitle = feedbackSubtitle;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, and attaching is left to the check below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_faq_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedbackIconView;
      AppCompatImageView feedbackIconView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconView == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. This cast throws ClassCastException if
      // the layout's root is not a RelativeLayout, and it runs before the remaining ids are
      // checked.
      RelativeLayout feedbackItemViewGroup = (RelativeLayout) rootView;

      id = R.id.feedbackSubtitle;
      TextView feedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      return new AdapterFaqFeedbackBinding((RelativeLayout) rootView, feedbackIconView,
          feedbackItemViewGroup, feedbackSubtitle, feedbackTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // feedbackSubtitle is missing, id stays R.id.feedbackSubtitle and getResourceName puts that
    // resource's full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

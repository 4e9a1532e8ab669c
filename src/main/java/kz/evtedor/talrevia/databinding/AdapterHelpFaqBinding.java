/*
 * Binds the adapter_help_faq layout, a RelativeLayout root holding a title text view and a chevron
 * icon. inflate and bind share one path, so every instance, however it is created, has found both
 * child views before its constructor runs. A missing id stops binding with a NullPointerException
 * that names the id's resource.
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

public final class AdapterHelpFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevron3IconView;

  @NonNull
  public final TextView serviceTitleTextView;

  private AdapterHelpFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevron3IconView, @NonNull TextView serviceTitleTextView) {
    this.rootView = rootView;
    this.chevron3IconView = chevron3IconView;
    this.serviceTitleTextView = serviceTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so that the root, not
    // the parent, reaches bind. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_help_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHelpFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The chevron is looked up first, so if both ids are absent the error names
      // chevron3IconView.
      id = R.id.chevron3IconView;
      AppCompatImageView chevron3IconView = ViewBindings.findChildViewById(rootView, id);
      if (chevron3IconView == null) {
        break missingId;
      }

      id = R.id.serviceTitleTextView;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      // The root's type is first checked here; a root of any other type throws ClassCastException.
      return new AdapterHelpFaqBinding((RelativeLayout) rootView, chevron3IconView,
          serviceTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_detailing_detail_header layout, a FrameLayout root with one required TextView.
 * inflate creates the view tree, and bind looks up headerTextView by id, throwing a
 * NullPointerException with the id's resource name if it is absent. Otherwise it returns a binding
 * that holds both views.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterDetailingDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerTextView;

  private AdapterDetailingDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView below attaches the root only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_detailing_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailingDetailHeaderBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: a null lookup result throws right
    // here.
    TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
    if (headerTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.headerTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the layout root is a FrameLayout.
    return new AdapterDetailingDetailHeaderBinding((FrameLayout) rootView, headerTextView);
  }
}

/*
 * Gives typed access to the progress bar, header and web view of the fragment_service_condition
 * layout. Both inflate methods build the view tree and then call bind, and bind can also be called
 * on a tree inflated elsewhere. bind finds each view under the root, then either returns a holder
 * with all three or throws naming the first one that is missing.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentServiceConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HeaderView serviceConditionHeader;

  @NonNull
  public final WebView serviceConditionWebView;

  private FragmentServiceConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull HeaderView serviceConditionHeader,
      @NonNull WebView serviceConditionWebView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.serviceConditionHeader = serviceConditionHeader;
    this.serviceConditionWebView = serviceConditionWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. With the
    // progress bar found but no header, id ends as R.id.serviceConditionHeader and the web view is
    // never searched.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serviceConditionHeader;
      HeaderView serviceConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceConditionHeader == null) {
        break missingId;
      }

      id = R.id.serviceConditionWebView;
      // If a view with this id exists but is not a WebView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      WebView serviceConditionWebView = ViewBindings.findChildViewById(rootView, id);
      if (serviceConditionWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentServiceConditionBinding((LinearLayout) rootView, progressBar,
          serviceConditionHeader, serviceConditionWebView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

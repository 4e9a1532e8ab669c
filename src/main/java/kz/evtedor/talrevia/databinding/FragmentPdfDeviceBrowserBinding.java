/*
 * Holds typed references into fragment_pdf_device_browser: a header, a PDFView, a FrameLayout, and
 * an included shimmer layout that is wrapped in its own LayoutShimmerWebViewBinding. inflate
 * inflates the XML and delegates to bind. bind looks up each child in order and throws with the
 * first missing id. For the included layout it then hands the found view to the nested binding's
 * bind.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentPdfDeviceBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final PDFView pdfView;

  /**
   * A child FrameLayout with id root; it is a different view from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Nested binding object for the included layout rather than a plain View, so callers reach its
   * children through this field.
   */
  @NonNull
  public final LayoutShimmerWebViewBinding shimmerLayout;

  private FragmentPdfDeviceBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull PDFView pdfView, @NonNull FrameLayout root,
      @NonNull LayoutShimmerWebViewBinding shimmerLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.pdfView = pdfView;
    this.root = root;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfDeviceBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfDeviceBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so parent may be null only when that flag is
    // false.
    View root = inflater.inflate(R.layout.fragment_pdf_device_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfDeviceBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Looked up as a plain View because only the nested binding knows the included layout's own
      // root type.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Any further checks on the included layout's children happen inside that class's bind,
      // after the four ids above have been found.
      LayoutShimmerWebViewBinding binding_shimmerLayout = LayoutShimmerWebViewBinding.bind(shimmerLayout);

      return new FragmentPdfDeviceBrowserBinding((LinearLayout) rootView, headerView, pdfView, root,
          binding_shimmerLayout);
    }
    // id still holds the last id tried, so the message names whichever of the four children was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mfs_scan_qr layout, rooted at a LinearLayout, to a SurfaceView, a
 * QrCodeFrameView, a progress bar, an inner ConstraintLayout and a toolbar. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the five descendants in
 * a fixed order and either returns a binding with every field set or throws naming the first one
 * it could not find. The fields are final, so a binding keeps pointing at the same views for as
 * long as it is held.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.customview.QrCodeFrameView;

public final class FragmentMfsScanQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView qrCodeCaptureView;

  @NonNull
  public final QrCodeFrameView qrCodeFrame;

  @NonNull
  public final ProgressBar qrCodeProgressBar;

  /**
   * Found by id like the other views, so it can sit anywhere under the root, not only as a direct
   * child.
   */
  @NonNull
  public final ConstraintLayout qrCodeScanLayout;

  @NonNull
  public final Toolbar qrCodeScanLayoutToolbar;

  private FragmentMfsScanQrBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView qrCodeCaptureView, @NonNull QrCodeFrameView qrCodeFrame,
      @NonNull ProgressBar qrCodeProgressBar, @NonNull ConstraintLayout qrCodeScanLayout,
      @NonNull Toolbar qrCodeScanLayoutToolbar) {
    this.rootView = rootView;
    this.qrCodeCaptureView = qrCodeCaptureView;
    this.qrCodeFrame = qrCodeFrame;
    this.qrCodeProgressBar = qrCodeProgressBar;
    this.qrCodeScanLayout = qrCodeScanLayout;
    this.qrCodeScanLayoutToolbar = qrCodeScanLayoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfsScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfsScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. The explicit addView below means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfs_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfsScanQrBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // The order is capture view, frame, progress bar, scan layout, toolbar. For example, if only
    // the toolbar is missing, four lookups succeed and the exception names
    // qrCodeScanLayoutToolbar.
    missingId: {
      id = R.id.qrCodeCaptureView;
      SurfaceView qrCodeCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCaptureView == null) {
        break missingId;
      }

      id = R.id.qrCodeFrame;
      QrCodeFrameView qrCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFrame == null) {
        break missingId;
      }

      id = R.id.qrCodeProgressBar;
      ProgressBar qrCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.qrCodeScanLayout;
      ConstraintLayout qrCodeScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeScanLayoutToolbar;
      Toolbar qrCodeScanLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanLayoutToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentMfsScanQrBinding((LinearLayout) rootView, qrCodeCaptureView, qrCodeFrame,
          qrCodeProgressBar, qrCodeScanLayout, qrCodeScanLayoutToolbar);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into the
    // name reported in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

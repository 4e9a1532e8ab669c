/*
 * Binds the fragment_document_scan layout's two children, a CameraCaptureComponent and a toolbar,
 * to final fields. The inflate overloads route through bind, which finds both by id and throws
 * naming the first one missing.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent;

/**
 * Built only by bind through the private constructor, so any instance holds both views.
 */
public final class FragmentDocumentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraCaptureComponent fragmentDocumentScanCameraCaptureComponent;

  @NonNull
  public final MaterialToolbar fragmentDocumentScanTopAppBar;

  private FragmentDocumentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraCaptureComponent fragmentDocumentScanCameraCaptureComponent,
      @NonNull MaterialToolbar fragmentDocumentScanTopAppBar) {
    this.rootView = rootView;
    this.fragmentDocumentScanCameraCaptureComponent = fragmentDocumentScanCameraCaptureComponent;
    this.fragmentDocumentScanTopAppBar = fragmentDocumentScanTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_document_scan, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentScanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_document_scan_camera_capture_component;
      // The camera component is looked up first, so if both ids are absent, the exception names
      // this one.
      CameraCaptureComponent fragmentDocumentScanCameraCaptureComponent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentScanCameraCaptureComponent == null) {
        break missingId;
      }

      id = R.id.fragment_document_scan_topAppBar;
      MaterialToolbar fragmentDocumentScanTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentScanTopAppBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentDocumentScanBinding((ConstraintLayout) rootView,
          fragmentDocumentScanCameraCaptureComponent, fragmentDocumentScanTopAppBar);
    }
    // id is the one whose lookup returned null, and it is converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

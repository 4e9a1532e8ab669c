package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.veridoc.sdk.R;
import kz.galritro.veridoc.sdk.cameraview.CameraView;
import kz.galritro.veridoc.sdk.ui.CameraCaptureOverlay;

public final class V2CameraCaptureComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView vocrCameraView;

  @NonNull
  public final PreviewView vocrCameraxPreview;

  @NonNull
  public final AppCompatTextView vocrCurrentPage;

  @NonNull
  public final RelativeLayout vocrHintLayout;

  @NonNull
  public final AppCompatTextView vocrHintTextView;

  @NonNull
  public final CameraCaptureOverlay vocrOverlay;

  @NonNull
  public final ProgressBar vocrProgressBar;

  @NonNull
  public final Button vocrRetakeButton;

  @NonNull
  public final ImageView vocrStatusImageView;

  @NonNull
  public final LinearLayout vocrStatusLayout;

  @NonNull
  public final AppCompatTextView vocrStatusTextView;

  private V2CameraCaptureComponentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CameraView vocrCameraView, @NonNull PreviewView vocrCameraxPreview,
      @NonNull AppCompatTextView vocrCurrentPage, @NonNull RelativeLayout vocrHintLayout,
      @NonNull AppCompatTextView vocrHintTextView, @NonNull CameraCaptureOverlay vocrOverlay,
      @NonNull ProgressBar vocrProgressBar, @NonNull Button vocrRetakeButton,
      @NonNull ImageView vocrStatusImageView, @NonNull LinearLayout vocrStatusLayout,
      @NonNull AppCompatTextView vocrStatusTextView) {
    this.rootView = rootView;
    this.vocrCameraView = vocrCameraView;
    this.vocrCameraxPreview = vocrCameraxPreview;
    this.vocrCurrentPage = vocrCurrentPage;
    this.vocrHintLayout = vocrHintLayout;
    this.vocrHintTextView = vocrHintTextView;
    this.vocrOverlay = vocrOverlay;
    this.vocrProgressBar = vocrProgressBar;
    this.vocrRetakeButton = vocrRetakeButton;
    this.vocrStatusImageView = vocrStatusImageView;
    this.vocrStatusLayout = vocrStatusLayout;
    this.vocrStatusTextView = vocrStatusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2CameraCaptureComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2CameraCaptureComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_camera_capture_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2CameraCaptureComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vocr_camera_view;
      CameraView vocrCameraView = ViewBindings.findChildViewById(rootView, id);
      if (vocrCameraView == null) {
        break missingId;
      }

      id = R.id.vocr_camerax_preview;
      PreviewView vocrCameraxPreview = ViewBindings.findChildViewById(rootView, id);
      if (vocrCameraxPreview == null) {
        break missingId;
      }

      id = R.id.vocr_current_page;
      AppCompatTextView vocrCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (vocrCurrentPage == null) {
        break missingId;
      }

      id = R.id.vocr_hint_layout;
      RelativeLayout vocrHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (vocrHintLayout == null) {
        break missingId;
      }

      id = R.id.vocr_hint_text_view;
      AppCompatTextView vocrHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (vocrHintTextView == null) {
        break missingId;
      }

      id = R.id.vocr_overlay;
      CameraCaptureOverlay vocrOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vocrOverlay == null) {
        break missingId;
      }

      id = R.id.vocr_progress_bar;
      ProgressBar vocrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vocrProgressBar == null) {
        break missingId;
      }

      id = R.id.vocr_retake_button;
      Button vocrRetakeButton = ViewBindings.findChildViewById(rootView, id);
      if (vocrRetakeButton == null) {
        break missingId;
      }

      id = R.id.vocr_status_image_view;
      ImageView vocrStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (vocrStatusImageView == null) {
        break missingId;
      }

      id = R.id.vocr_status_layout;
      LinearLayout vocrStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vocrStatusLayout == null) {
        break missingId;
      }

      id = R.id.vocr_status_text_view;
      AppCompatTextView vocrStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (vocrStatusTextView == null) {
        break missingId;
      }

      return new V2CameraCaptureComponentLayoutBinding((FrameLayout) rootView, vocrCameraView,
          vocrCameraxPreview, vocrCurrentPage, vocrHintLayout, vocrHintTextView, vocrOverlay,
          vocrProgressBar, vocrRetakeButton, vocrStatusImageView, vocrStatusLayout,
          vocrStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the resource safe bottom sheet layout, with a ConstraintLayout root, to its header, close
 * icons, history list, scroll view, double speedometer and two included message blocks. inflate
 * creates the layout and passes its root to bind. bind resolves the children in a fixed order and
 * stops on the first missing one. The two included blocks are found as plain views and then
 * wrapped by MergeSafeMessagesBinding.bind, so their fields hold nested bindings rather than
 * views. getRoot returns the same ConstraintLayout that llNextToSpeedometer refers to.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.SpeedometerDoubleView;

/**
 * The constructor is private, so every instance comes from bind. Its thirteen public fields are
 * set once there and never reassigned.
 */
public final class BottomSheetResourceSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView ivSafeHeader;

  @NonNull
  public final ConstraintLayout llNextToSpeedometer;

  /**
   * This field holds a binding object, not a view. Callers reach the included block's views
   * through it.
   */
  @NonNull
  public final MergeSafeMessagesBinding mainTrafficInfo;

  @NonNull
  public final RelativeLayout rlSafeHeader;

  @NonNull
  public final RecyclerView rvSafeHistory;

  /**
   * This field has the same binding type as mainTrafficInfo but comes from a different id, so the
   * two blocks are separate objects.
   */
  @NonNull
  public final MergeSafeMessagesBinding safeTrafficInfo;

  @NonNull
  public final SpeedometerDoubleView speedometerBottomSheet;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final ConstraintLayout transparentHemiSphere;

  @NonNull
  public final TextView tvSafeHeader;

  @NonNull
  public final TextView tvSafeHistory;

  private BottomSheetResourceSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView ivCloseButton, @NonNull ImageView ivSafeHeader,
      @NonNull ConstraintLayout llNextToSpeedometer, @NonNull MergeSafeMessagesBinding mainTrafficInfo,
      @NonNull RelativeLayout rlSafeHeader, @NonNull RecyclerView rvSafeHistory,
      @NonNull MergeSafeMessagesBinding safeTrafficInfo,
      @NonNull SpeedometerDoubleView speedometerBottomSheet, @NonNull ScrollView svMain,
      @NonNull ConstraintLayout transparentHemiSphere, @NonNull TextView tvSafeHeader,
      @NonNull TextView tvSafeHistory) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivCloseButton = ivCloseButton;
    this.ivSafeHeader = ivSafeHeader;
    this.llNextToSpeedometer = llNextToSpeedometer;
    this.mainTrafficInfo = mainTrafficInfo;
    this.rlSafeHeader = rlSafeHeader;
    this.rvSafeHistory = rvSafeHistory;
    this.safeTrafficInfo = safeTrafficInfo;
    this.speedometerBottomSheet = speedometerBottomSheet;
    this.svMain = svMain;
    this.transparentHemiSphere = transparentHemiSphere;
    this.tvSafeHeader = tvSafeHeader;
    this.tvSafeHistory = tvSafeHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResourceSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResourceSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so bind receives the sheet root. Attaching, if
    // requested, is done below with addView.
    View root = inflater.inflate(R.layout.bottom_sheet_resource_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResourceSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if img_close, ivCloseButton and ivSafeHeader are found but mainTrafficInfo is
    // not, the block breaks with id set to R.id.mainTrafficInfo.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivCloseButton;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ivSafeHeader;
      ImageView ivSafeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeHeader == null) {
        break missingId;
      }

      // No lookup is made here. llNextToSpeedometer is the layout root itself, cast to
      // ConstraintLayout, and id keeps its previous value.
      ConstraintLayout llNextToSpeedometer = (ConstraintLayout) rootView;

      id = R.id.mainTrafficInfo;
      // The included block is first looked up as a plain View, so the null check covers only its
      // presence. Its inner views are left to the wrapping call below.
      View mainTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainTrafficInfo == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor stores. Any exception
      // thrown inside MergeSafeMessagesBinding.bind comes out of this method directly instead of
      // through the missingId path.
      MergeSafeMessagesBinding binding_mainTrafficInfo = MergeSafeMessagesBinding.bind(mainTrafficInfo);

      id = R.id.rlSafeHeader;
      RelativeLayout rlSafeHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSafeHeader == null) {
        break missingId;
      }

      id = R.id.rvSafeHistory;
      RecyclerView rvSafeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSafeHistory == null) {
        break missingId;
      }

      id = R.id.safeTrafficInfo;
      View safeTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (safeTrafficInfo == null) {
        break missingId;
      }
      // The second included block is wrapped in the same way, and the result is kept apart from
      // binding_mainTrafficInfo.
      MergeSafeMessagesBinding binding_safeTrafficInfo = MergeSafeMessagesBinding.bind(safeTrafficInfo);

      id = R.id.speedometerBottomSheet;
      // The lookup returns the custom speedometer widget type directly. A view with this id of
      // another class would fail at this assignment.
      SpeedometerDoubleView speedometerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (speedometerBottomSheet == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.transparentHemiSphere;
      ConstraintLayout transparentHemiSphere = ViewBindings.findChildViewById(rootView, id);
      if (transparentHemiSphere == null) {
        break missingId;
      }

      id = R.id.tvSafeHeader;
      TextView tvSafeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeHeader == null) {
        break missingId;
      }

      id = R.id.tvSafeHistory;
      TextView tvSafeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeHistory == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups and both wrapping calls succeed. The root is
      // passed as both rootView and llNextToSpeedometer.
      return new BottomSheetResourceSafeBinding((ConstraintLayout) rootView, imgClose, ivCloseButton,
          ivSafeHeader, llNextToSpeedometer, binding_mainTrafficInfo, rlSafeHeader, rvSafeHistory,
          binding_safeTrafficInfo, speedometerBottomSheet, svMain, transparentHemiSphere,
          tvSafeHeader, tvSafeHistory);
    }
    // id names the first child that was not found. If every lookup succeeded, this line is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

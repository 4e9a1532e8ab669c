/*
 * Wraps the fragment_document_validation layout in an object with typed final fields for a
 * toolbar, title, RecyclerView and two buttons. The fragment_document_validation_loading child is
 * wrapped in a nested LoadingForegroundBinding. The inflate overloads inflate the layout and pass
 * it to bind, which resolves the six ids in order and throws for the first one absent.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so each instance has
 * every required view.
 */
public final class FragmentDocumentValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder for the included loading layout, built by LoadingForegroundBinding.bind from
   * the found child view.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentDocumentValidationLoading;

  @NonNull
  public final AppCompatButton fragmentDocumentValidationOkButton;

  @NonNull
  public final RecyclerView fragmentDocumentValidationRecyclerView;

  @NonNull
  public final AppCompatButton fragmentDocumentValidationScanButton;

  @NonNull
  public final TextView fragmentDocumentValidationTitle;

  @NonNull
  public final MaterialToolbar fragmentDocumentValidationTopAppBar;

  /**
   * Only assigns the views bind has already checked for null.
   */
  private FragmentDocumentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingForegroundBinding fragmentDocumentValidationLoading,
      @NonNull AppCompatButton fragmentDocumentValidationOkButton,
      @NonNull RecyclerView fragmentDocumentValidationRecyclerView,
      @NonNull AppCompatButton fragmentDocumentValidationScanButton,
      @NonNull TextView fragmentDocumentValidationTitle,
      @NonNull MaterialToolbar fragmentDocumentValidationTopAppBar) {
    this.rootView = rootView;
    this.fragmentDocumentValidationLoading = fragmentDocumentValidationLoading;
    this.fragmentDocumentValidationOkButton = fragmentDocumentValidationOkButton;
    this.fragmentDocumentValidationRecyclerView = fragmentDocumentValidationRecyclerView;
    this.fragmentDocumentValidationScanButton = fragmentDocumentValidationScanButton;
    this.fragmentDocumentValidationTitle = fragmentDocumentValidationTitle;
    this.fragmentDocumentValidationTopAppBar = fragmentDocumentValidationTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is left to the explicit addView so
    // that one path leads into bind.
    View root = inflater.inflate(R.layout.fragment_document_validation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added before bind looks
      // anything up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentValidationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block and skips the return. The code after the block is
    // reached only on a failed lookup.
    missingId: {
      id = R.id.fragment_document_validation_loading;
      // Fetched as a plain View because it is turned into a nested holder next rather than stored.
      View fragmentDocumentValidationLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationLoading == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets an existing view. Any
      // failure it reports comes before the remaining lookups here.
      LoadingForegroundBinding binding_fragmentDocumentValidationLoading = LoadingForegroundBinding.bind(fragmentDocumentValidationLoading);

      id = R.id.fragment_document_validation_ok_button;
      AppCompatButton fragmentDocumentValidationOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationOkButton == null) {
        break missingId;
      }

      id = R.id.fragment_document_validation_recycler_view;
      // Order decides the message. If both the RecyclerView and the scan button are missing, the
      // search stops here and names the RecyclerView's id.
      RecyclerView fragmentDocumentValidationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_document_validation_scan_button;
      AppCompatButton fragmentDocumentValidationScanButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationScanButton == null) {
        break missingId;
      }

      id = R.id.fragment_document_validation_title;
      TextView fragmentDocumentValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationTitle == null) {
        break missingId;
      }

      id = R.id.fragment_document_validation_topAppBar;
      MaterialToolbar fragmentDocumentValidationTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentValidationTopAppBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another type throws ClassCastException here.
      return new FragmentDocumentValidationBinding((ConstraintLayout) rootView,
          binding_fragmentDocumentValidationLoading, fragmentDocumentValidationOkButton,
          fragmentDocumentValidationRecyclerView, fragmentDocumentValidationScanButton,
          fragmentDocumentValidationTitle, fragmentDocumentValidationTopAppBar);
    }
    // id still holds the value set before the failed lookup, rendered by getResourceName in
    // package:type/entry form, for example ending in id/fragment_document_validation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

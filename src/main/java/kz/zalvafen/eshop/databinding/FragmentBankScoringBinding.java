/*
 * Turns the fragment_bank_scoring layout into an object whose final fields hold its toolbar, web
 * view, button, two text views and two linear layouts, so callers reach them without findViewById.
 * Both inflate overloads end in bind, which looks the views up by id in a fixed order and either
 * builds the object or throws, naming the first id it could not find.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.eshop.R;

/**
 * The constructor is private, so instances come only from bind; any instance that exists had all
 * seven child views found.
 */
public final class FragmentBankScoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentBankScoringFailedLayout;

  @NonNull
  public final AppCompatButton fragmentBankScoringHomeButton;

  @NonNull
  public final LinearLayout fragmentBankScoringLoadingLayout;

  @NonNull
  public final TextView fragmentBankScoringLoadingSubtitle;

  @NonNull
  public final TextView fragmentBankScoringLoadingTitle;

  @NonNull
  public final MaterialToolbar fragmentBankScoringTopAppBar;

  @NonNull
  public final WebView fragmentBankScoringWebView;

  private FragmentBankScoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentBankScoringFailedLayout,
      @NonNull AppCompatButton fragmentBankScoringHomeButton,
      @NonNull LinearLayout fragmentBankScoringLoadingLayout,
      @NonNull TextView fragmentBankScoringLoadingSubtitle,
      @NonNull TextView fragmentBankScoringLoadingTitle,
      @NonNull MaterialToolbar fragmentBankScoringTopAppBar,
      @NonNull WebView fragmentBankScoringWebView) {
    this.rootView = rootView;
    this.fragmentBankScoringFailedLayout = fragmentBankScoringFailedLayout;
    this.fragmentBankScoringHomeButton = fragmentBankScoringHomeButton;
    this.fragmentBankScoringLoadingLayout = fragmentBankScoringLoadingLayout;
    this.fragmentBankScoringLoadingSubtitle = fragmentBankScoringLoadingSubtitle;
    this.fragmentBankScoringLoadingTitle = fragmentBankScoringLoadingTitle;
    this.fragmentBankScoringTopAppBar = fragmentBankScoringTopAppBar;
    this.fragmentBankScoringWebView = fragmentBankScoringWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root.
    // Attachment is always false here and is done by hand below, so the same root view reaches
    // bind either way.
    View root = inflater.inflate(R.layout.fragment_bank_scoring, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The view is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankScoringBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. The only other way out is the return, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.fragment_bank_scoring_failed_layout;
      // Lookups run in field order, and the search stops at the first absent view. If both the
      // home button and the web view are missing, the message names the home button's id.
      LinearLayout fragmentBankScoringFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringFailedLayout == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_home_button;
      AppCompatButton fragmentBankScoringHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringHomeButton == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_loading_layout;
      LinearLayout fragmentBankScoringLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_loading_subtitle;
      TextView fragmentBankScoringLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_loading_title;
      TextView fragmentBankScoringLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringLoadingTitle == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_topAppBar;
      MaterialToolbar fragmentBankScoringTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringTopAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_bank_scoring_webView;
      WebView fragmentBankScoringWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBankScoringWebView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other View type fails here with
      // ClassCastException even after all seven lookups succeed.
      return new FragmentBankScoringBinding((ConstraintLayout) rootView,
          fragmentBankScoringFailedLayout, fragmentBankScoringHomeButton,
          fragmentBankScoringLoadingLayout, fragmentBankScoringLoadingSubtitle,
          fragmentBankScoringLoadingTitle, fragmentBankScoringTopAppBar,
          fragmentBankScoringWebView);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into the
    // package:type/entry form, for example ending in id/fragment_bank_scoring_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

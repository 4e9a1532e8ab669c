/*
 * Holds typed references to the views of R.layout.fragment_home, whose root is a RelativeLayout
 * rather than a LinearLayout. It exposes seven ComposeView hosts, two LinearLayouts, a
 * NestedScrollView and a SwipeRefreshLayout. inflate builds the tree, and bind looks up all eleven
 * ids one by one. bind builds the binding only when every view is found and otherwise throws
 * NullPointerException naming the first absent id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This binding only finds these ComposeView hosts and sets no content on them.
   */
  @NonNull
  public final ComposeView cvFragmentHomeAccountManagementPanel;

  @NonNull
  public final ComposeView cvFragmentHomeBalance;

  @NonNull
  public final ComposeView cvFragmentHomeContentOptions;

  @NonNull
  public final ComposeView cvFragmentHomeRecipientResources;

  @NonNull
  public final ComposeView cvFragmentHomeStories;

  @NonNull
  public final ComposeView cvFragmentHomeTariffCards;

  @NonNull
  public final ComposeView homePageAlgaBanner;

  /**
   * layoutTryAgain and mainBlockView must both exist in the tree, whatever their visibility, for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final LinearLayout mainBlockView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, taking the root and all eleven views in field order; only bind calls it.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView cvFragmentHomeAccountManagementPanel,
      @NonNull ComposeView cvFragmentHomeBalance,
      @NonNull ComposeView cvFragmentHomeContentOptions,
      @NonNull ComposeView cvFragmentHomeRecipientResources,
      @NonNull ComposeView cvFragmentHomeStories, @NonNull ComposeView cvFragmentHomeTariffCards,
      @NonNull ComposeView homePageAlgaBanner, @NonNull LinearLayout layoutTryAgain,
      @NonNull LinearLayout mainBlockView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cvFragmentHomeAccountManagementPanel = cvFragmentHomeAccountManagementPanel;
    this.cvFragmentHomeBalance = cvFragmentHomeBalance;
    this.cvFragmentHomeContentOptions = cvFragmentHomeContentOptions;
    this.cvFragmentHomeRecipientResources = cvFragmentHomeRecipientResources;
    this.cvFragmentHomeStories = cvFragmentHomeStories;
    this.cvFragmentHomeTariffCards = cvFragmentHomeTariffCards;
    this.homePageAlgaBanner = homePageAlgaBanner;
    this.layoutTryAgain = layoutTryAgain;
    this.mainBlockView = mainBlockView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the new root, but attaching is left to the check below.
    // attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from cvFragmentHomeAccountManagementPanel to swipeRefreshLayout.
    // Each failed lookup breaks out with id set to that view's id, so the views already found are
    // discarded and the later ones are not searched.
    missingId: {
      id = R.id.cvFragmentHomeAccountManagementPanel;
      ComposeView cvFragmentHomeAccountManagementPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeAccountManagementPanel == null) {
        break missingId;
      }

      id = R.id.cvFragmentHomeBalance;
      ComposeView cvFragmentHomeBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeBalance == null) {
        break missingId;
      }

      id = R.id.cvFragmentHomeContentOptions;
      ComposeView cvFragmentHomeContentOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeContentOptions == null) {
        break missingId;
      }

      id = R.id.cvFragmentHomeRecipientResources;
      ComposeView cvFragmentHomeRecipientResources = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeRecipientResources == null) {
        break missingId;
      }

      id = R.id.cvFragmentHomeStories;
      ComposeView cvFragmentHomeStories = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeStories == null) {
        break missingId;
      }

      id = R.id.cvFragmentHomeTariffCards;
      ComposeView cvFragmentHomeTariffCards = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentHomeTariffCards == null) {
        break missingId;
      }

      // If only homePageAlgaBanner were missing, six ComposeView lookups would succeed and id
      // would become R.id.homePageAlgaBanner here. The break would then send that id to the
      // message without looking up the four views after it.
      id = R.id.homePageAlgaBanner;
      ComposeView homePageAlgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (homePageAlgaBanner == null) {
        break missingId;
      }

      id = R.id.layoutTryAgain;
      LinearLayout layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }

      id = R.id.mainBlockView;
      LinearLayout mainBlockView = ViewBindings.findChildViewById(rootView, id);
      if (mainBlockView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each assignment casts the generic lookup result, so a view with this id of a different
      // class throws ClassCastException instead of the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new FragmentHomeBinding((RelativeLayout) rootView,
          cvFragmentHomeAccountManagementPanel, cvFragmentHomeBalance,
          cvFragmentHomeContentOptions, cvFragmentHomeRecipientResources, cvFragmentHomeStories,
          cvFragmentHomeTariffCards, homePageAlgaBanner, layoutTryAgain, mainBlockView, scrollView,
          swipeRefreshLayout);
    }
    // getResourceName expands the saved id to a full name such as pkg:id/scrollView for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

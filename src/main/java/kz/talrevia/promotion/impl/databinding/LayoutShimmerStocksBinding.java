/*
 * Binds the views of the layout_shimmer_stocks layout to typed final fields so callers can reach
 * them without their own lookups. Either inflate overload turns the layout into a view tree and
 * hands its root to bind. bind looks up twenty-four views by id in a fixed order and builds the
 * binding only if every one is found. The root must be a ScrollView; it stays private and is
 * reached through getRoot. The fields form three numbered sets (no suffix, 2 and 3), each holding
 * one LinearLayout, one RelativeLayout and six ShimmerFrameLayouts.
 */
package kz.talrevia.promotion.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.talrevia.promotion.impl.R;

/**
 * Instances come only from bind, whose lookups ensure every field is non-null; the fields are
 * final, so a binding keeps pointing at the views it was built with.
 */
public final class LayoutShimmerStocksBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView and returned by getRoot as the ViewBinding root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of three LinearLayouts; the unsuffixed, 2 and 3 names follow the same numbering as every
   * other field group in this class.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Declared as RelativeLayout whatever the name says; the field type must match the view class in
   * the layout, or the typed lookup result fails its cast at runtime.
   */
  @NonNull
  public final RelativeLayout linearLayoutButtons;

  @NonNull
  public final RelativeLayout linearLayoutButtons2;

  @NonNull
  public final RelativeLayout linearLayoutButtons3;

  /**
   * Eighteen ShimmerFrameLayout fields follow: six kinds (accept button, detail button, image
   * view, period text, status text, title text), each in three numbered copies.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCategoryAcceptButton;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryAcceptButton2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryAcceptButton3;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryDetailButton;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryDetailButton2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryDetailButton3;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryImageView2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryImageView3;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryPeriodTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryPeriodTextView2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryPeriodTextView3;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryStatusTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryStatusTextView2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryStatusTextView3;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryTitleTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryTitleTextView2;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryTitleTextView3;

  /**
   * Private, so only bind can build an instance once each lookup has succeeded. Arguments must
   * come in the declared field order; many share a type, so a swapped pair would still compile but
   * bind the wrong views.
   */
  private LayoutShimmerStocksBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout linearLayoutButtons, @NonNull RelativeLayout linearLayoutButtons2,
      @NonNull RelativeLayout linearLayoutButtons3,
      @NonNull ShimmerFrameLayout shimmerCategoryAcceptButton,
      @NonNull ShimmerFrameLayout shimmerCategoryAcceptButton2,
      @NonNull ShimmerFrameLayout shimmerCategoryAcceptButton3,
      @NonNull ShimmerFrameLayout shimmerCategoryDetailButton,
      @NonNull ShimmerFrameLayout shimmerCategoryDetailButton2,
      @NonNull ShimmerFrameLayout shimmerCategoryDetailButton3,
      @NonNull ShimmerFrameLayout shimmerCategoryImageView,
      @NonNull ShimmerFrameLayout shimmerCategoryImageView2,
      @NonNull ShimmerFrameLayout shimmerCategoryImageView3,
      @NonNull ShimmerFrameLayout shimmerCategoryPeriodTextView,
      @NonNull ShimmerFrameLayout shimmerCategoryPeriodTextView2,
      @NonNull ShimmerFrameLayout shimmerCategoryPeriodTextView3,
      @NonNull ShimmerFrameLayout shimmerCategoryStatusTextView,
      @NonNull ShimmerFrameLayout shimmerCategoryStatusTextView2,
      @NonNull ShimmerFrameLayout shimmerCategoryStatusTextView3,
      @NonNull ShimmerFrameLayout shimmerCategoryTitleTextView,
      @NonNull ShimmerFrameLayout shimmerCategoryTitleTextView2,
      @NonNull ShimmerFrameLayout shimmerCategoryTitleTextView3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutButtons2 = linearLayoutButtons2;
    this.linearLayoutButtons3 = linearLayoutButtons3;
    this.shimmerCategoryAcceptButton = shimmerCategoryAcceptButton;
    this.shimmerCategoryAcceptButton2 = shimmerCategoryAcceptButton2;
    this.shimmerCategoryAcceptButton3 = shimmerCategoryAcceptButton3;
    this.shimmerCategoryDetailButton = shimmerCategoryDetailButton;
    this.shimmerCategoryDetailButton2 = shimmerCategoryDetailButton2;
    this.shimmerCategoryDetailButton3 = shimmerCategoryDetailButton3;
    this.shimmerCategoryImageView = shimmerCategoryImageView;
    this.shimmerCategoryImageView2 = shimmerCategoryImageView2;
    this.shimmerCategoryImageView3 = shimmerCategoryImageView3;
    this.shimmerCategoryPeriodTextView = shimmerCategoryPeriodTextView;
    this.shimmerCategoryPeriodTextView2 = shimmerCategoryPeriodTextView2;
    this.shimmerCategoryPeriodTextView3 = shimmerCategoryPeriodTextView3;
    this.shimmerCategoryStatusTextView = shimmerCategoryStatusTextView;
    this.shimmerCategoryStatusTextView2 = shimmerCategoryStatusTextView2;
    this.shimmerCategoryStatusTextView3 = shimmerCategoryStatusTextView3;
    this.shimmerCategoryTitleTextView = shimmerCategoryTitleTextView;
    this.shimmerCategoryTitleTextView2 = shimmerCategoryTitleTextView2;
    this.shimmerCategoryTitleTextView3 = shimmerCategoryTitleTextView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The root then gets no layout params from a parent, and the
   * caller must add it to a view tree itself.
   */
  @NonNull
  public static LayoutShimmerStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_shimmer_stocks, parent, false);
    // A true attachToParent adds the root by hand. parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only once the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate; each id
   * is looked up below rootView.
   */
  @NonNull
  public static LayoutShimmerStocksBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The block's last statement returns, so reaching the code after it always means some lookup
    // came back null.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first in
      // this order; with linearLayout and linearLayout3 both absent, the message names
      // linearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // From here the lookups expect RelativeLayouts; the result type is inferred from the
      // declared local, so a different view class under this id fails with ClassCastException
      // rather than being reported as missing.
      id = R.id.linearLayoutButtons;
      RelativeLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons2;
      RelativeLayout linearLayoutButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons3;
      RelativeLayout linearLayoutButtons3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons3 == null) {
        break missingId;
      }

      // Shimmer lookups keep the field order: accept, detail, image, period, status, title, each
      // as unsuffixed, 2, 3.
      id = R.id.shimmerCategoryAcceptButton;
      ShimmerFrameLayout shimmerCategoryAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryAcceptButton == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryAcceptButton2;
      ShimmerFrameLayout shimmerCategoryAcceptButton2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryAcceptButton2 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryAcceptButton3;
      ShimmerFrameLayout shimmerCategoryAcceptButton3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryAcceptButton3 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryDetailButton;
      ShimmerFrameLayout shimmerCategoryDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryDetailButton == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryDetailButton2;
      ShimmerFrameLayout shimmerCategoryDetailButton2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryDetailButton2 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryDetailButton3;
      ShimmerFrameLayout shimmerCategoryDetailButton3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryDetailButton3 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryImageView;
      ShimmerFrameLayout shimmerCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryImageView == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryImageView2;
      ShimmerFrameLayout shimmerCategoryImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryImageView2 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryImageView3;
      ShimmerFrameLayout shimmerCategoryImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryImageView3 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryPeriodTextView;
      ShimmerFrameLayout shimmerCategoryPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryPeriodTextView == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryPeriodTextView2;
      ShimmerFrameLayout shimmerCategoryPeriodTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryPeriodTextView2 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryPeriodTextView3;
      ShimmerFrameLayout shimmerCategoryPeriodTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryPeriodTextView3 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryStatusTextView;
      ShimmerFrameLayout shimmerCategoryStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryStatusTextView == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryStatusTextView2;
      ShimmerFrameLayout shimmerCategoryStatusTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryStatusTextView2 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryStatusTextView3;
      ShimmerFrameLayout shimmerCategoryStatusTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryStatusTextView3 == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryTitleTextView;
      ShimmerFrameLayout shimmerCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryTitleTextView2;
      ShimmerFrameLayout shimmerCategoryTitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryTitleTextView2 == null) {
        break missingId;
      }

      // Last lookup; only when this succeeds as well are all twenty-four views known to be
      // non-null.
      id = R.id.shimmerCategoryTitleTextView3;
      ShimmerFrameLayout shimmerCategoryTitleTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryTitleTextView3 == null) {
        break missingId;
      }

      // Casts rootView to ScrollView only after every lookup has succeeded; a root of any other
      // class throws ClassCastException here.
      return new LayoutShimmerStocksBinding((ScrollView) rootView, linearLayout, linearLayout2,
          linearLayout3, linearLayoutButtons, linearLayoutButtons2, linearLayoutButtons3,
          shimmerCategoryAcceptButton, shimmerCategoryAcceptButton2, shimmerCategoryAcceptButton3,
          shimmerCategoryDetailButton, shimmerCategoryDetailButton2, shimmerCategoryDetailButton3,
          shimmerCategoryImageView, shimmerCategoryImageView2, shimmerCategoryImageView3,
          shimmerCategoryPeriodTextView, shimmerCategoryPeriodTextView2,
          shimmerCategoryPeriodTextView3, shimmerCategoryStatusTextView,
          shimmerCategoryStatusTextView2, shimmerCategoryStatusTextView3,
          shimmerCategoryTitleTextView, shimmerCategoryTitleTextView2, shimmerCategoryTitleTextView3);
    }
    // getResourceName turns the numeric id into a readable resource name, so a missing
    // linearLayoutButtons2 is reported by a name ending in id/linearLayoutButtons2 rather than by
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; it also propagates out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

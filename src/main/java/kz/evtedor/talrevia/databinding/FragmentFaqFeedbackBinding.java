/*
 * Binds R.layout.fragment_faq_feedback, whose LinearLayout root must contain an empty-list child,
 * a feedback RecyclerView and a HeaderView. inflate hands the new tree to bind. bind finds each
 * child by id, wraps the emptyLayout view in LayoutEmptyListBinding, and returns the filled
 * binding or throws NullPointerException naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentFaqFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested binding made from the emptyLayout child, not the child view itself.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final RecyclerView feedbackRecyclerView;

  @NonNull
  public final HeaderView headerView;

  private FragmentFaqFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull RecyclerView feedbackRecyclerView,
      @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.feedbackRecyclerView = feedbackRecyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater. When attachToParent is
    // true it is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // emptyLayout is checked first, so it is wrapped before the other two lookups run. A break
    // from any check skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.feedbackRecyclerView;
      RecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentFaqFeedbackBinding((LinearLayout) rootView, binding_emptyLayout,
          feedbackRecyclerView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

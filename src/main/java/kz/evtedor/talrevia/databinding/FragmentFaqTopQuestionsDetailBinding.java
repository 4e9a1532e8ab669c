/*
 * Wraps R.layout.fragment_faq_top_questions_detail: a LinearLayout root holding an empty-list
 * child, a HeaderView, a question RecyclerView and a FrameLayout search container. inflate
 * produces the tree and passes it to bind. bind resolves the four ids in turn, turns emptyLayout
 * into a LayoutEmptyListBinding, and returns the binding or throws NullPointerException naming the
 * first id that was absent.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentFaqTopQuestionsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  /**
   * Typed as FrameLayout, so a view with this id of another type fails the cast in bind.
   */
  @NonNull
  public final FrameLayout searchView;

  private FragmentFaqTopQuestionsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull HeaderView headerView,
      @NonNull RecyclerView questionRecyclerView, @NonNull FrameLayout searchView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerView = headerView;
    this.questionRecyclerView = questionRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqTopQuestionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqTopQuestionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to parent happens on the next lines,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_faq_top_questions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqTopQuestionsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With emptyLayout and searchView both missing, the first check breaks at once with id equal
    // to R.id.emptyLayout. The message then names emptyLayout, and nothing else is looked up.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentFaqTopQuestionsDetailBinding((LinearLayout) rootView, binding_emptyLayout,
          headerView, questionRecyclerView, searchView);
    }
    // Resolves the saved id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

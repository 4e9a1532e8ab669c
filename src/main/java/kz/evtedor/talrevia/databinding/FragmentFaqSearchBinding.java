/*
 * Collects the views of R.layout.fragment_faq_search under a LinearLayout root: a nested
 * empty-list binding, a HeaderView, a question RecyclerView and a search EditText. Both inflate
 * overloads end in bind, which looks up the four ids in field order and wraps the emptyLayout
 * child in LayoutEmptyListBinding. It then either constructs the binding or throws
 * NullPointerException for the first id not found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentFaqSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private FragmentFaqSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull HeaderView headerView,
      @NonNull RecyclerView questionRecyclerView, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerView = headerView;
    this.questionRecyclerView = questionRecyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up. If searchEditText alone is missing, the three
    // earlier lookups succeed, id ends as R.id.searchEditText, and that name is reported.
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

      id = R.id.searchEditText;
      // Assigning the lookup result to EditText throws ClassCastException if the view with this id
      // has another type.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new FragmentFaqSearchBinding((LinearLayout) rootView, binding_emptyLayout, headerView,
          questionRecyclerView, searchEditText);
    }
    // The full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

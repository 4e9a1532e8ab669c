/*
 * Gives typed access to the views of R.layout.fragment_faq_detail: a HeaderView, a question
 * RecyclerView, a search ImageView and a search EditText beneath a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind checks the four ids in turn and either returns a
 * binding over them or throws NullPointerException naming the first id it failed to find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentFaqDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final EditText searchTextTv;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentFaqDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull RecyclerView questionRecyclerView,
      @NonNull ImageView searchIconView, @NonNull EditText searchTextTv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.questionRecyclerView = questionRecyclerView;
    this.searchIconView = searchIconView;
    this.searchTextTv = searchTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run headerView, questionRecyclerView, searchIconView, searchTextTv. When several are
    // missing, only the first in that order reaches the message.
    missingId: {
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

      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.searchTextTv;
      // The lookup result is cast to EditText on assignment, so a view with this id but another
      // type throws ClassCastException rather than the missing-view error.
      EditText searchTextTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTextTv == null) {
        break missingId;
      }

      return new FragmentFaqDetailBinding((LinearLayout) rootView, headerView, questionRecyclerView,
          searchIconView, searchTextTv);
    }
    // getResourceName turns the saved id into its full name, such as pkg:id/searchTextTv, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

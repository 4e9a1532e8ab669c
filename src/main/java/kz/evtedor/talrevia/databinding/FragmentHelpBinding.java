/*
 * Binds R.layout.fragment_help, exposing a categories RecyclerView, a HeaderView and a search
 * TextView under a LinearLayout root. inflate creates the tree, and bind checks the three ids in
 * order. It returns the binding when all exist and otherwise throws NullPointerException with the
 * first missing resource name.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final HeaderView headerView;

  /**
   * Declared as TextView, so any view of TextView or a subclass with this id passes the lookup and
   * cast.
   */
  @NonNull
  public final TextView searchTextTv;

  private FragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoriesRv, @NonNull HeaderView headerView,
      @NonNull TextView searchTextTv) {
    this.rootView = rootView;
    this.categoriesRv = categoriesRv;
    this.headerView = headerView;
    this.searchTextTv = searchTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but attached only by the next lines, which need
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check leaves id on the view that was missing and jumps past the return to
    // the throw.
    missingId: {
      id = R.id.categoriesRv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.searchTextTv;
      TextView searchTextTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHelpBinding((LinearLayout) rootView, categoriesRv, headerView,
          searchTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

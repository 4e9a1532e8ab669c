/*
 * Binds the fragment_search layout: back and clear ImageViews, an EditText, an empty-state
 * TextView and the servicesRv RecyclerView, all typed for direct access. Either inflate overload
 * loads the layout and passes the root to bind. bind finds each child by id in declaration order
 * and stops at the first missing one with a NullPointerException that names it. When all five are
 * found, it casts the root to LinearLayout and calls the private constructor.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView emptyMessageTv;

  @NonNull
  public final EditText searchEv;

  @NonNull
  public final RecyclerView servicesRv;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView clearIv, @NonNull TextView emptyMessageTv, @NonNull EditText searchEv,
      @NonNull RecyclerView servicesRv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearIv = clearIv;
    this.emptyMessageTv = emptyMessageTv;
    this.searchEv = searchEv;
    this.servicesRv = servicesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the layout params without attaching. The view
    // is then added manually only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups go backIv, clearIv, emptyMessageTv, searchEv, servicesRv. If only searchEv is
      // missing, the break leaves id at R.id.searchEv and servicesRv is never searched.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.emptyMessageTv;
      TextView emptyMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.searchEv;
      EditText searchEv = ViewBindings.findChildViewById(rootView, id);
      if (searchEv == null) {
        break missingId;
      }

      id = R.id.servicesRv;
      RecyclerView servicesRv = ViewBindings.findChildViewById(rootView, id);
      if (servicesRv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, backIv, clearIv, emptyMessageTv,
          searchEv, servicesRv);
    }
    // Resolves the int id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

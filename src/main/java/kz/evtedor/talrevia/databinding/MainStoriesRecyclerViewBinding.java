/*
 * Wraps the main_stories_recycler_view layout so callers reach its RecyclerView as a field instead
 * of doing a lookup. Both inflate overloads end in bind, so a binding exists only when the
 * RecyclerView id was found below the root.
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

/**
 * Binding for R.layout.main_stories_recycler_view.
 */
public final class MainStoriesRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storiesRecyclerView;

  private MainStoriesRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView storiesRecyclerView) {
    this.rootView = rootView;
    this.storiesRecyclerView = storiesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainStoriesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to build params from, so
    // they are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStoriesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_stories_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainStoriesRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storiesRecyclerView;
      RecyclerView storiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecyclerView == null) {
        break missingId;
      }

      return new MainStoriesRecyclerViewBinding((LinearLayout) rootView, storiesRecyclerView);
    }
    // Reached only when the lookup broke out of the labelled block. id still holds the id that
    // failed, and it is turned into its resource name in the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

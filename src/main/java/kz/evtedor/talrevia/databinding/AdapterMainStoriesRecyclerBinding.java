/*
 * Binds the row layout adapter_main_stories_recycler: inflate creates the view tree and hands it
 * to bind, which finds the two required children by id and wraps them together with the
 * FrameLayout root. The binding holds only these references.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.adapter_main_stories_recycler.
 */
public final class AdapterMainStoriesRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeItemViewGroup;

  @NonNull
  public final ImageView storiesImageView;

  private AdapterMainStoriesRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeItemViewGroup, @NonNull ImageView storiesImageView) {
    this.rootView = rootView;
    this.relativeItemViewGroup = relativeItemViewGroup;
    this.storiesImageView = storiesImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainStoriesRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainStoriesRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies its layout params; attaching
    // happens separately, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_main_stories_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainStoriesRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order and id keeps the one being looked up, so a break leaves id
    // naming the first missing view for the message below.
    missingId: {
      id = R.id.relativeItemViewGroup;
      RelativeLayout relativeItemViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemViewGroup == null) {
        break missingId;
      }

      id = R.id.storiesImageView;
      ImageView storiesImageView = ViewBindings.findChildViewById(rootView, id);
      if (storiesImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new AdapterMainStoriesRecyclerBinding((FrameLayout) rootView, relativeItemViewGroup, storiesImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

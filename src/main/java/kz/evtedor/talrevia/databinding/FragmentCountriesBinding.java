/*
 * Binds the countries layout: a LinearLayout root holding a TextView, a RecyclerView, an
 * AppCompatEditText and an ImageView. Both inflate overloads end in bind, which resolves the four
 * children by id in field order. It either returns a binding with every field set or throws naming
 * the first id it could not find.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final AppCompatEditText searchEv;

  @NonNull
  public final ImageView searchIv;

  /**
   * Private, so callers must go through bind, which guarantees that none of these four arguments
   * is null.
   */
  private FragmentCountriesBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull RecyclerView citiesRv, @NonNull AppCompatEditText searchEv,
      @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.citiesRv = citiesRv;
    this.searchEv = searchEv;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the view handed to bind is always the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check jumps past the return to the throw, with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.citiesRv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.searchEv;
      // Typed as AppCompatEditText, so the view under this id must be that class or a subclass, or
      // the assignment throws ClassCastException.
      AppCompatEditText searchEv = ViewBindings.findChildViewById(rootView, id);
      if (searchEv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new FragmentCountriesBinding((LinearLayout) rootView, cancelTv, citiesRv, searchEv,
          searchIv);
    }
    // getResourceName yields a package:type/entry name, for example one ending in id/searchIv when
    // the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

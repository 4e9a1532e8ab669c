/*
 * Binds the page_new_personal_tariff layout, which holds three included sub-layouts: the tariff
 * form, a success screen and a try-again screen. bind finds the root of each include by id and
 * passes it to that sub-layout's own bind. The nested bindings are therefore built from views
 * already in this tree, not inflated separately. A failure can come from this method when an
 * include root is missing, or from a nested bind when a view inside an include is missing.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class PageNewPersonalTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose getRoot is the view found at R.id.newPersonalTariffLayout in this page.
   */
  @NonNull
  public final NewPersonalTariffLayoutBinding newPersonalTariffLayout;

  @NonNull
  public final PersonalTariffConnectSuccessBinding successLayout;

  @NonNull
  public final LayoutTryAgainBinding tryAgainLayout;

  private PageNewPersonalTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewPersonalTariffLayoutBinding newPersonalTariffLayout,
      @NonNull PersonalTariffConnectSuccessBinding successLayout,
      @NonNull LayoutTryAgainBinding tryAgainLayout) {
    this.rootView = rootView;
    this.newPersonalTariffLayout = newPersonalTariffLayout;
    this.successLayout = successLayout;
    this.tryAgainLayout = tryAgainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNewPersonalTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewPersonalTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_new_personal_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewPersonalTariffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newPersonalTariffLayout;
      // Looked up as a plain View because only the nested bind knows the concrete type. That bind
      // then casts it and searches its children.
      View newPersonalTariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPersonalTariffLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass through unchanged, so their message names an id
      // inside the include, not an id of this page. The try-again and success lookups below are
      // then never reached.
      NewPersonalTariffLayoutBinding binding_newPersonalTariffLayout = NewPersonalTariffLayoutBinding.bind(newPersonalTariffLayout);

      id = R.id.successLayout;
      View successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }
      PersonalTariffConnectSuccessBinding binding_successLayout = PersonalTariffConnectSuccessBinding.bind(successLayout);

      id = R.id.tryAgainLayout;
      View tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }
      LayoutTryAgainBinding binding_tryAgainLayout = LayoutTryAgainBinding.bind(tryAgainLayout);

      return new PageNewPersonalTariffBinding((ConstraintLayout) rootView,
          binding_newPersonalTariffLayout, binding_successLayout, binding_tryAgainLayout);
    }
    // Only the three include roots can land here; the message names whichever of them was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the page_personal_tariff layout. It nests the same success and try-again sub-layouts as
 * PageNewPersonalTariffBinding, but uses PersonalTariffLayoutBinding as the form. bind looks up
 * the three include roots in order: form, success, try-again. It binds each one as soon as it is
 * found, so a fault inside the form is reported before the later includes are checked. Each
 * include keeps its own binding object, reached through the public fields.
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

public final class PagePersonalTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found at R.id.personalTariffLayout; its own views are reached through this
   * binding, not through rootView.
   */
  @NonNull
  public final PersonalTariffLayoutBinding personalTariffLayout;

  @NonNull
  public final PersonalTariffConnectSuccessBinding successLayout;

  @NonNull
  public final LayoutTryAgainBinding tryAgainLayout;

  private PagePersonalTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull PersonalTariffLayoutBinding personalTariffLayout,
      @NonNull PersonalTariffConnectSuccessBinding successLayout,
      @NonNull LayoutTryAgainBinding tryAgainLayout) {
    this.rootView = rootView;
    this.personalTariffLayout = personalTariffLayout;
    this.successLayout = successLayout;
    this.tryAgainLayout = tryAgainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePersonalTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePersonalTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_personal_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePersonalTariffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personalTariffLayout;
      // The result is typed as View; PersonalTariffLayoutBinding.bind decides whether it has the
      // expected shape.
      View personalTariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalTariffLayout == null) {
        break missingId;
      }
      // If this nested bind throws, its message names the missing inner id, and successLayout is
      // never looked up.
      PersonalTariffLayoutBinding binding_personalTariffLayout = PersonalTariffLayoutBinding.bind(personalTariffLayout);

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

      // The cast runs only after all three nested bindings were built, so a wrong root type is
      // reported after the child checks.
      return new PagePersonalTariffBinding((ConstraintLayout) rootView,
          binding_personalTariffLayout, binding_successLayout, binding_tryAgainLayout);
    }
    // Turns the id of the missing include root into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Lists the navigation actions that start at the order-success screen as static factories, each
 * returning the NavDirections that carries an action id and its arguments. Actions without
 * arguments use ActionOnlyNavDirections, which give an empty argument Bundle. Several factories
 * pass the call straight to EshopMainNavGraphDirections and return its result unchanged.
 * ToWebViewPage and ToPdfViewerPage store one non-null "launcher" argument each. Their
 * getArguments writes it into a Bundle the same way OrderSuccessFragmentArgs.toBundle does.
 */
package kz.zalvafen.eshop.presentation.screen.order.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;
import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher;

public class OrderSuccessFragmentDirections {
  private OrderSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOrderSuccessPageToMainPage() {
    // The action id comes from the app's R resources; the resulting directions carry no arguments.
    return new ActionOnlyNavDirections(R.id.action_order_success_page_to_main_page);
  }

  @NonNull
  public static ToWebViewPage toWebViewPage(@NonNull InfoWebViewLauncher launcher) {
    return new ToWebViewPage(launcher);
  }

  @NonNull
  public static ToPdfViewerPage toPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
    return new ToPdfViewerPage(launcher);
  }

  @NonNull
  public static NavDirections toEshopChangeEsim() {
    // Delegates to the graph-wide directions, so this action's id and arguments are defined there.
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  @NonNull
  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    // Returns the graph-level type, which takes the same OrderSuccessLauncher this screen itself
    // receives.
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  /**
   * Mutable directions: setLauncher replaces the stored value in place and returns this, so
   * chained calls change the same instance.
   */
  public static class ToWebViewPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebViewPage(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToWebViewPage setLauncher(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the launcher after a call does not change
      // Bundles already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
        // As in OrderSuccessFragmentArgs, a null value or a Parcelable type goes through
        // putParcelable; only a non-Parcelable Serializable type uses putSerializable.
        if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class, so two ToWebViewPage instances differ in equals only by their launcher.
      return R.id.to_web_view_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InfoWebViewLauncher getLauncher() {
      return (InfoWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebViewPage that = (ToWebViewPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is also compared, although for one class it is always the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a launcher hashCode of 5 and an action id A, the result is (31 * 1 + 5) * 31 + A =
      // 1116 + A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWebViewPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same layout and rules as ToWebViewPage, but it holds a PdfViewerLauncher and uses the
   * to_pdf_viewer_page action id.
   */
  public static class ToPdfViewerPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPdfViewerPage setLauncher(@NonNull PdfViewerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
        // A null value or a Parcelable type goes through putParcelable, otherwise a Serializable
        // type uses putSerializable, and any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_pdf_viewer_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PdfViewerLauncher getLauncher() {
      return (PdfViewerLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPdfViewerPage that = (ToPdfViewerPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the launcher hash and the action id the same way as ToWebViewPage, so equal
      // instances give equal hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPdfViewerPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

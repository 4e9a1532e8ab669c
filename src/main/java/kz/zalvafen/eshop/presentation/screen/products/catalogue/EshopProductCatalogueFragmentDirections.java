/*
 * Supplies the navigation requests that the product catalogue screen can issue. Each factory does
 * one of three things: it wraps a required launcher in its own NavDirections class, returns an
 * ActionOnlyNavDirections that carries only an action ID, or forwards to
 * EshopMainNavGraphDirections for actions shared across the main graph. The launcher-carrying
 * classes share one pattern. A map keyed "launcher" is filled by the constructor or by
 * setLauncher. getArguments copies that entry into a Bundle as Parcelable or Serializable,
 * depending on the launcher's declared type. equals, hashCode and toString are built from
 * getLauncher and getActionId. The classes differ only in launcher type and action ID.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher;
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher;
import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher;
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchLauncher;
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterLauncher;
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortLauncher;

/**
 * Holds only static factories; the private constructor prevents instantiation.
 */
public class EshopProductCatalogueFragmentDirections {
  private EshopProductCatalogueFragmentDirections() {
  }

  /**
   * Each call returns a new, mutable request, so a caller can adjust it with setLauncher before
   * navigating without affecting any other request.
   */
  @NonNull
  public static ToProductFilterDialog toProductFilterDialog(@NonNull ProductFilterLauncher launcher) {
    return new ToProductFilterDialog(launcher);
  }

  @NonNull
  public static ToProductSortDialog toProductSortDialog(@NonNull ProductSortLauncher launcher) {
    return new ToProductSortDialog(launcher);
  }

  @NonNull
  public static ToProductDetailsPage toProductDetailsPage(@NonNull ProductDetailsLauncher launcher) {
    return new ToProductDetailsPage(launcher);
  }

  @NonNull
  public static ToProductSearch toProductSearch(@NonNull ProductSearchLauncher launcher) {
    return new ToProductSearch(launcher);
  }

  @NonNull
  public static ToSelectCityPage toSelectCityPage(@NonNull SelectCityLauncher launcher) {
    return new ToSelectCityPage(launcher);
  }

  /**
   * There are no arguments to pass, so the plain action-only object is enough, and its argument
   * Bundle is empty.
   */
  @NonNull
  public static NavDirections toIphoneLending() {
    return new ActionOnlyNavDirections(R.id.to_iphone_lending);
  }

  @NonNull
  public static ToWebViewPage toWebViewPage(@NonNull InfoWebViewLauncher launcher) {
    return new ToWebViewPage(launcher);
  }

  @NonNull
  public static ToSupportContactsPage toSupportContactsPage(@NonNull SupportContactsLauncher launcher) {
    return new ToSupportContactsPage(launcher);
  }

  /**
   * Same shape as toIphoneLending, but it targets the orders page action.
   */
  @NonNull
  public static NavDirections toOrdersPage() {
    return new ActionOnlyNavDirections(R.id.to_orders_page);
  }

  /**
   * This method, the next two and toOrderSuccessNavGraph delegate to the graph-level directions.
   * That way this screen reuses the shared actions without declaring its own action IDs for them.
   */
  @NonNull
  public static NavDirections toEshopChangeEsim() {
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

  /**
   * The return type is the graph-level class, so the caller gets that class's setLauncher and
   * getLauncher rather than ones declared here.
   */
  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  /**
   * Request for the info web view page, carrying an InfoWebViewLauncher under the key "launcher".
   */
  public static class ToWebViewPage implements NavDirections {
    /**
     * Keyed by argument name. After construction it always contains the "launcher" key with a
     * non-null value, because both writers reject null.
     */
    private final HashMap arguments = new HashMap();

    private ToWebViewPage(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Overwrites the stored launcher and returns this, so the call can be chained onto the factory
     * result.
     */
    @NonNull
    public ToWebViewPage setLauncher(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
        // The "|| launcher == null" part sends a null value down the Parcelable path, where it is
        // stored as a null entry. The type test itself is fixed for the class, so which of the
        // other two branches runs depends only on how InfoWebViewLauncher is declared.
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
    @IdRes
    public int getActionId() {
      // The navigation library resolves this ID against the current destination's actions to find
      // the target page.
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
      // Launchers are compared with their own equals, with nulls handled on both sides, before the
      // action IDs are checked.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The launcher hash is mixed first and the action ID second, giving 961 + 31 × launcherHash
      // + actionId; for example, 10 and 7 give 961 + 310 + 7 = 1278.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToWebViewPage(actionId=N){launcher=...}", where the launcher part
      // comes from the launcher's own toString.
      return "ToWebViewPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the support contacts page. It carries a SupportContactsLauncher taken from the
   * content module's API package and stores it by reference.
   */
  public static class ToSupportContactsPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSupportContactsPage(@NonNull SupportContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSupportContactsPage setLauncher(@NonNull SupportContactsLauncher launcher) {
      // Rejects null with the same message as the constructor, so the non-null rule still holds
      // after construction.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SupportContactsLauncher launcher = (SupportContactsLauncher) arguments.get("launcher");
        // A launcher type that is Parcelable goes in with putParcelable. Otherwise a Serializable
        // type goes in with putSerializable. A type that is neither makes this method throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SupportContactsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SupportContactsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SupportContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_support_contacts_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SupportContactsLauncher getLauncher() {
      return (SupportContactsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Using getClass instead of instanceof means a subclass instance never equals a plain
      // ToSupportContactsPage, even when the launchers match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSupportContactsPage that = (ToSupportContactsPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null launcher would contribute 0, giving 961 + actionId. The null checks prevent that
      // case, so the launcher's own hashCode always takes part.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSupportContactsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the city selection page, taking a SelectCityLauncher from the delivery module's
   * API package.
   */
  public static class ToSelectCityPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectCityPage(@NonNull SelectCityLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSelectCityPage setLauncher(@NonNull SelectCityLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectCityLauncher launcher = (SelectCityLauncher) arguments.get("launcher");
        // The Bundle key matches the map key, so the argument keeps the name "launcher" both here
        // and in the Bundle the navigation library receives.
        if (Parcelable.class.isAssignableFrom(SelectCityLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectCityLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectCityLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_select_city_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectCityLauncher getLauncher() {
      // Reads the map directly. The unchecked cast cannot fail, because only SelectCityLauncher
      // values are ever put under this key.
      return (SelectCityLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectCityPage that = (ToSelectCityPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Reached only when both launchers are equal; the action ID is the same constant for every
      // instance of this class.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectCityPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the product sort dialog, carrying a ProductSortLauncher.
   */
  public static class ToProductSortDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductSortDialog(@NonNull ProductSortLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductSortDialog setLauncher(@NonNull ProductSortLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replacing the map entry means that later calls to getArguments, equals and hashCode all
      // see the new launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changing a returned Bundle does not alter this
      // request or any later Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ProductSortLauncher launcher = (ProductSortLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ProductSortLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductSortLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown only when ProductSortLauncher is neither Parcelable nor Serializable. It
          // surfaces when navigation asks for the arguments, not when the request is created.
          throw new UnsupportedOperationException(ProductSortLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_product_sort_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductSortLauncher getLauncher() {
      return (ProductSortLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductSortDialog that = (ToProductSortDialog) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Because equal requests have equal launchers and equal action IDs, they always produce the
      // same hash, which keeps the equals and hashCode contract.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductSortDialog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the product search screen, carrying a ProductSearchLauncher.
   */
  public static class ToProductSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductSearch(@NonNull ProductSearchLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductSearch setLauncher(@NonNull ProductSearchLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check is always true after construction. If the key were ever missing, the method
      // would return an empty Bundle instead of throwing.
      if (arguments.containsKey("launcher")) {
        ProductSearchLauncher launcher = (ProductSearchLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ProductSearchLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductSearchLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action ID is fixed per class, which is why equals can compare it after the launcher
      // check.
      return R.id.to_product_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductSearchLauncher getLauncher() {
      return (ProductSearchLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductSearch that = (ToProductSearch) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two searches with equal launchers are treated as the same request, whichever object
      // instance each one holds.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The launcher's toString decides how much detail appears in logs and debugger views.
      return "ToProductSearch(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the product filter dialog, carrying a ProductFilterLauncher.
   */
  public static class ToProductFilterDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductFilterDialog(@NonNull ProductFilterLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductFilterDialog setLauncher(@NonNull ProductFilterLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ProductFilterLauncher launcher = (ProductFilterLauncher) arguments.get("launcher");
        // As in the other request classes, the declared launcher type alone picks the Bundle
        // method, so no instanceof check is made on the stored value.
        if (Parcelable.class.isAssignableFrom(ProductFilterLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductFilterLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_product_filter_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductFilterLauncher getLauncher() {
      return (ProductFilterLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductFilterDialog that = (ToProductFilterDialog) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Action IDs are constant per class, so once the class check has passed this comparison
      // always holds, and equality rests on the launcher.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a launcher hash of −1 and action ID 3, the steps are 31 × 1 − 1 = 30, then 31 × 30 +
      // 3 = 933.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductFilterDialog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the product details page, carrying a ProductDetailsLauncher; it is created through
   * toProductDetailsPage.
   */
  public static class ToProductDetailsPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductDetailsPage(@NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductDetailsPage setLauncher(@NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        // The cast matches the type that the constructor and setLauncher accept, so it cannot
        // throw here.
        ProductDetailsLauncher launcher = (ProductDetailsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_product_details_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductDetailsLauncher getLauncher() {
      // Marked @NonNull because the constructor and setLauncher never store null under this key.
      return (ProductDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductDetailsPage that = (ToProductDetailsPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The multiplier 31 spreads launcher hashes apart before the action ID is added, so requests
      // that differ only in launcher rarely collide.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action ID and the launcher, mirroring the two fields that equals compares.
      return "ToProductDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

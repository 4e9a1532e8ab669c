/*
 * Builds the graph-wide navigation action to the catalog, where the launcher may be left unset or
 * set to null. The static factory returns a new ToServiceCatalog with an empty argument map.
 * setLauncher fills that map. getArguments turns the map into a Bundle for the destination, and
 * equals and hashCode compare the stored launcher together with the action id. Unlike the detail
 * and list actions, getArguments writes a "launcher" entry on every call that does not throw, and
 * that entry is null when nothing was set.
 */
package kz.zalvafen.service.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher;

/**
 * Graph-wide action into the service catalog; the launcher is optional.
 */
public class ServiceCatalogNavGraphDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private ServiceCatalogNavGraphDirections() {
  }

  @NonNull
  public static ToServiceCatalog toServiceCatalog() {
    // No launcher is passed here, so the map starts empty and the key stays absent until
    // setLauncher is called.
    return new ToServiceCatalog();
  }

  public static class ToServiceCatalog implements NavDirections {
    /**
     * Holds at most the "launcher" key; its value may be null.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceCatalog() {

    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceCatalog setLauncher(@Nullable ServiceCatalogLauncher launcher) {
      // Storing null makes the key present. equals treats this differently from never calling
      // setLauncher, but getArguments gives a null entry in both cases.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceCatalogLauncher launcher = (ServiceCatalogLauncher) arguments.get("launcher");
        // The launcher == null test sends null down the Parcelable branch whatever the declared
        // type, since casting null succeeds and putParcelable accepts it.
        if (Parcelable.class.isAssignableFrom(ServiceCatalogLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceCatalogLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // The declared type decides this branch, so either every call throws here or none does.
          throw new UnsupportedOperationException(ServiceCatalogLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing key still yields an explicit null entry, so the destination finds the key
        // present even when no launcher was given.
        __outBundle.putParcelable("launcher", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toServiceCatalog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ServiceCatalogLauncher getLauncher() {
      return (ServiceCatalogLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceCatalog that = (ToServiceCatalog) object;
      // An unset launcher and one set to null differ here, even though getLauncher returns null
      // for both.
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
      // A null launcher adds 0. For example, no launcher gives 31, then 31 * 31 = 961 plus the
      // action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToServiceCatalog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that lead away from the auto-refill main page. Each static factory
 * returns a NavDirections object that pairs an action ID from R with an argument Bundle. Two
 * actions carry no arguments, three wrap a launcher in a small class of their own, and two hand
 * off to MfsAutoRefillMainNavGraphDirections. The inner classes keep the launcher in a private
 * map, expose it through getLauncher and setLauncher, and turn it into a Bundle only when
 * getArguments is called. Their equals and hashCode cover both the launcher and the action ID.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsAutoRefillMainNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher;
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher;

public class AutoRefillMainPageFragmentDirections {
  /**
   * The private constructor leaves the class as a holder for static factories only.
   */
  private AutoRefillMainPageFragmentDirections() {
  }

  @NonNull
  public static NavDirections toRefillFragment() {
    // ActionOnlyNavDirections carries just the action ID, so the destination receives no arguments
    // from this call.
    return new ActionOnlyNavDirections(R.id.toRefillFragment);
  }

  @NonNull
  public static NavDirections toServiceRefillFragment() {
    return new ActionOnlyNavDirections(R.id.toServiceRefillFragment);
  }

  @NonNull
  public static ToMfsAutoRefillSetupFragment toMfsAutoRefillSetupFragment(
      @NonNull AutoRefillSetupLauncher launcher) {
    // A null launcher is rejected by the constructor with IllegalArgumentException, because the
    // NonNull annotation is not enforced at runtime.
    return new ToMfsAutoRefillSetupFragment(launcher);
  }

  @NonNull
  public static ToMfsAutoRefillServicesFragment toMfsAutoRefillServicesFragment(
      @NonNull AutoRefillSetupLauncher launcher) {
    return new ToMfsAutoRefillServicesFragment(launcher);
  }

  @NonNull
  public static ToServiceCatalog toServiceCatalog(@Nullable ServiceCatalogLauncher launcher) {
    return new ToServiceCatalog(launcher);
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph(
      ) {
    // The returned object comes from MfsAutoRefillMainNavGraphDirections, so its action ID and
    // arguments are defined there and not on this page.
    return MfsAutoRefillMainNavGraphDirections.toMfsAutoRefillNavGraph();
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsAutoRefillMainNavGraphDirections.toMfsResultFragment(launcher);
  }

  /**
   * The "launcher" key is always present in this map, because the constructor either stores a
   * non-null value or throws.
   */
  public static class ToMfsAutoRefillSetupFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsAutoRefillSetupFragment(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsAutoRefillSetupFragment setLauncher(@NonNull AutoRefillSetupLauncher launcher) {
      // Repeats the constructor's check, so a chained setter call cannot clear the required
      // launcher.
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
        AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
        // The declared class chooses the Parcelable branch, and so does a null value; the
        // Serializable branch runs only when the class is Serializable but not Parcelable.
        if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if the launcher class implements neither interface; the error then
          // appears when getArguments is called, not when the direction is built.
          throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMfsAutoRefillSetupFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRefillSetupLauncher getLauncher() {
      // Never null, because both the constructor and setLauncher reject null.
      return (AutoRefillSetupLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsAutoRefillSetupFragment that = (ToMfsAutoRefillSetupFragment) object;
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Mixes the action ID into the launcher hash: a launcher hashing to 5 gives 31 * (31 * 1 +
      // 5) + id = 1116 + id, in int arithmetic that may wrap.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsAutoRefillSetupFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Has the same shape as ToMfsAutoRefillSetupFragment but a separate action ID; because equals
   * compares classes, a services direction never equals a setup direction, even with the same
   * launcher.
   */
  public static class ToMfsAutoRefillServicesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsAutoRefillServicesFragment(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsAutoRefillServicesFragment setLauncher(@NonNull AutoRefillSetupLauncher launcher) {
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
        AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
        // As in the setup direction, the declared class picks the branch, and a null value takes
        // the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action ID is the only behaviour that separates this class from the setup direction.
      return R.id.toMfsAutoRefillServicesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRefillSetupLauncher getLauncher() {
      return (AutoRefillSetupLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsAutoRefillServicesFragment that = (ToMfsAutoRefillServicesFragment) object;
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsAutoRefillServicesFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the service catalog whose launcher is optional and may be null both at
   * construction and through setLauncher.
   */
  public static class ToServiceCatalog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToServiceCatalog(@Nullable ServiceCatalogLauncher launcher) {
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToServiceCatalog setLauncher(@Nullable ServiceCatalogLauncher launcher) {
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceCatalogLauncher launcher = (ServiceCatalogLauncher) arguments.get("launcher");
        // For a null launcher the Parcelable branch runs whatever the class is, so the catalog
        // receives the key mapped to null rather than no key at all.
        if (Parcelable.class.isAssignableFrom(ServiceCatalogLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceCatalogLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ServiceCatalogLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toServiceCatalog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ServiceCatalogLauncher getLauncher() {
      // Returns null both when no launcher was given and after setLauncher(null).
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
      // With no launcher the hash is 31 * (31 * 1 + 0) + id = 961 + id.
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

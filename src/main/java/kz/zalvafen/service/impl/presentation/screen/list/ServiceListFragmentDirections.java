/*
 * Creates the navigation actions that leave the service list screen: to the service detail screen,
 * to the ecosystem subscription screen, and back to a service list through the graph-level action.
 * Each action object pairs a fixed action id with one non-null "launcher" argument and encodes it
 * into a Bundle only when getArguments is called, which is what the navigation controller reads
 * when the action is passed to navigate. Equality and hashing cover both the launcher and the
 * action id, so two actions of the same kind with equal launchers compare equal and hash alike.
 */
package kz.zalvafen.service.impl.presentation.screen.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher;
import kz.zalvafen.service.impl.R;
import kz.zalvafen.service.impl.ServiceListNavGraphDirections;

/**
 * Static factory holder; the private constructor prevents instances.
 */
public class ServiceListFragmentDirections {
  private ServiceListFragmentDirections() {
  }

  public static ToServiceDetail toServiceDetail(@NonNull ServiceDetailLauncher launcher) {
    return new ToServiceDetail(launcher);
  }

  public static ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return new ToEcosystemSubscription(launcher);
  }

  /**
   * Delegates to the graph's shared directions, so the returned type is declared there and not in
   * this class.
   */
  public static ServiceListNavGraphDirections.ToServiceList toServiceList(
      @NonNull ServiceListLauncher launcher) {
    return ServiceListNavGraphDirections.toServiceList(launcher);
  }

  public static class ToServiceDetail implements NavDirections {
    /**
     * Stores the launcher under the key "launcher", which must match the argument name the
     * destination reads back.
     */
    private final HashMap arguments = new HashMap();

    private ToServiceDetail(@NonNull ServiceDetailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher on this same object and returns it for chaining; the action id stays
     * fixed.
     */
    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public ToServiceDetail setLauncher(@NonNull ServiceDetailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a new Bundle on each call, using putParcelable when the launcher type is Parcelable
     * and putSerializable when it is only Serializable; a type that is neither throws
     * UnsupportedOperationException here rather than at construction.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Resource id of the action in the navigation graph; the navigation controller resolves the
     * target destination from it.
     */
    @Override
    public int getActionId() {
      return R.id.toServiceDetail;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public ServiceDetailLauncher getLauncher() {
      return (ServiceDetailLauncher) arguments.get("launcher");
    }

    /**
     * Besides the launcher, the action id is compared; within one class it is always the same
     * constant, so in practice the launcher decides.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceDetail that = (ToServiceDetail) object;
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

    /**
     * Worked example: a launcher hashing to 2 and an action id of 5 give 31 × (31 + 2) + 5 = 1028;
     * int overflow on large hashes just wraps.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToServiceDetail(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToServiceDetail, but carries an EcosystemSubLauncher and uses the ecosystem
   * subscription action id.
   */
  public static class ToEcosystemSubscription implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEcosystemSubscription(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public ToEcosystemSubscription setLauncher(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Because the Bundle is rebuilt on every call, a launcher replaced through setLauncher appears
     * only in Bundles requested afterwards.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EcosystemSubLauncher launcher = (EcosystemSubLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toEcosystemSubscription;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public EcosystemSubLauncher getLauncher() {
      return (EcosystemSubLauncher) arguments.get("launcher");
    }

    /**
     * The class check comes before any field comparison, so a ToEcosystemSubscription never equals
     * a ToServiceDetail even when their launchers are equal.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEcosystemSubscription that = (ToEcosystemSubscription) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToEcosystemSubscription(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

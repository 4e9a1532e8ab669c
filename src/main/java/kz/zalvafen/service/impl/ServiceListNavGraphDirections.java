/*
 * Builds the graph-wide navigation action to the list destination, carrying a required
 * ServiceListLauncher. The factory and setLauncher both refuse null, so the single map entry
 * always holds a non-null launcher. getArguments serialises that launcher into a fresh Bundle per
 * call, choosing Parcelable before Serializable. equals and hashCode combine the launcher with the
 * action id, so two actions with equal launchers match.
 */
package kz.zalvafen.service.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher;

/**
 * Graph-wide action into the service list of a category.
 */
public class ServiceListNavGraphDirections {
  private ServiceListNavGraphDirections() {
  }

  @NonNull
  public static ToServiceList toServiceList(@NonNull ServiceListLauncher launcher) {
    // Delegates the null check to the constructor, which throws IllegalArgumentException before
    // any instance is returned.
    return new ToServiceList(launcher);
  }

  public static class ToServiceList implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceList(@NonNull ServiceListLauncher launcher) {
      // Needed because Java callers can pass null despite the annotation; without it getLauncher
      // could return null while declared @NonNull.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceList setLauncher(@NonNull ServiceListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // put overwrites the previous launcher, so the map never holds more than one entry.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceListLauncher launcher = (ServiceListLauncher) arguments.get("launcher");
        // A type that is both Parcelable and Serializable is written with putParcelable, since
        // this test comes first.
        if (Parcelable.class.isAssignableFrom(ServiceListLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceListLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // The declared type decides this branch, so it either throws on every call or never.
          throw new UnsupportedOperationException(ServiceListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each call builds a new Bundle, so a Bundle already handed out keeps the launcher it was
      // built with.
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toServiceList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceListLauncher getLauncher() {
      return (ServiceListLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceList that = (ToServiceList) object;
      // Always equal for two instances of this class, because both constructors store the key.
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
      // Relies on the launcher's own hashCode, so equal launchers give equal hashes, as equals
      // requires.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the launcher through its own toString.
      return "ToServiceList(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

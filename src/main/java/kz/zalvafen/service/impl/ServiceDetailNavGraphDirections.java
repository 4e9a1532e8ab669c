/*
 * Builds the graph-wide navigation action that carries a required, non-null ServiceDetailLauncher.
 * The factory hands the launcher to a private constructor, which checks it and stores it in a
 * per-instance map. setLauncher can replace it under the same check and returns the instance for
 * chaining. getArguments copies the current launcher into a new Bundle on each call, and equals,
 * hashCode and toString read it through getLauncher along with the fixed action id.
 */
package kz.zalvafen.service.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;

/**
 * Graph-wide action into a service's details.
 */
public class ServiceDetailNavGraphDirections {
  private ServiceDetailNavGraphDirections() {
  }

  @NonNull
  public static ToServiceDetail toServiceDetail(@NonNull ServiceDetailLauncher launcher) {
    // A null launcher throws IllegalArgumentException in the constructor, so no instance exists
    // without the argument.
    return new ToServiceDetail(launcher);
  }

  public static class ToServiceDetail implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceDetail(@NonNull ServiceDetailLauncher launcher) {
      // The androidx @NonNull annotation is not enforced at runtime, so this check is what keeps a
      // non-null value under the key.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceDetail setLauncher(@NonNull ServiceDetailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored launcher in place; Bundles built earlier by getArguments keep the old
      // one.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
        // The type test depends only on the declared class, so every call takes the same branch;
        // the null half cannot fire because null is refused on the way in.
        if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Fails loudly rather than leave the required argument out of the Bundle.
          throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Unlike the catalog action, there is no else branch writing null; the key is always present
      // because the constructor stores it.
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toServiceDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceDetailLauncher getLauncher() {
      return (ServiceDetailLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceDetail that = (ToServiceDetail) object;
      // Both sides always hold the key, so for this class the outcome rests on the launcher and
      // action id checks below.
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
      // Example: a launcher hash of 5 gives (31 + 5) * 31 = 1116, plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToServiceDetail(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

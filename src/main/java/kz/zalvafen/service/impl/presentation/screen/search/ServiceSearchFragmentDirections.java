/*
 * Builds the navigation request that carries a ServiceDetailLauncher from the search screen to the
 * detail destination. The static factory checks the launcher and stores it in a map under the key
 * "launcher". The navigation component then reads getActionId for the action resource and
 * getArguments for a Bundle built from that map. equals and hashCode compare the stored launcher
 * and the action id, so two requests with equal launchers compare equal.
 */
package kz.zalvafen.service.impl.presentation.screen.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;
import kz.zalvafen.service.impl.R;

public class ServiceSearchFragmentDirections {
  /**
   * No instances are made; requests come only from the static factory.
   */
  private ServiceSearchFragmentDirections() {
  }

  @NonNull
  public static ToServiceDetail toServiceDetail(@NonNull ServiceDetailLauncher launcher) {
    return new ToServiceDetail(launcher);
  }

  public static class ToServiceDetail implements NavDirections {
    /**
     * Maps argument name to value; the "launcher" key used here is also the key written into the
     * Bundle, so the receiving screen reads the same name.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceDetail(@NonNull ServiceDetailLauncher launcher) {
      // @NonNull is only an annotation, so the check runs here and a null launcher fails at
      // creation instead of when the Bundle is built.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public ToServiceDetail setLauncher(@NonNull ServiceDetailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the launcher stored earlier and returns this so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
        // The branch is picked from the declared class, not the runtime object, so every launcher
        // takes the same path; a null value also goes through putParcelable, since casting null
        // yields null.
        if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable, and then
          // on every call that has a launcher.
          throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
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
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Compares launchers with their own equals and treats two nulls as equal.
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
      // With launcher hash h and action id a the result is 31*(31+h)+a = 961+31h+a, using the same
      // values equals compares.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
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

/*
 * Builds the navigation action that opens the identification graph with one required launcher
 * argument. The static factory creates a ToIdentificationNavGraph, which keeps the launcher in a
 * map. getArguments copies it into a Bundle, and getActionId gives the action id from the module's
 * R. equals and hashCode compare the launcher and the action id.
 */
package kz.zalvafen.identification.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;

public class MfsIdentificationNavGraphDirections {
  private MfsIdentificationNavGraphDirections() {
  }

  public static ToIdentificationNavGraph toIdentificationNavGraph(
      IdentificationFaqLauncher launcher) {
    return new ToIdentificationNavGraph(launcher);
  }

  public static class ToIdentificationNavGraph implements NavDirections {
    /**
     * Holds the launcher under the key "launcher". The constructor and setLauncher both reject
     * null, so this key always maps to a non-null launcher.
     */
    private final HashMap arguments = new HashMap();

    private ToIdentificationNavGraph(IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    public ToIdentificationNavGraph setLauncher(IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns the same instance so calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
        // The check uses the declared IdentificationFaqLauncher class, not the runtime object, so
        // the storage form is fixed by that type. If the type is neither Parcelable nor
        // Serializable, building the Bundle throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(IdentificationFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toIdentificationNavGraph;
    }

    @SuppressWarnings("unchecked")
    public IdentificationFaqLauncher getLauncher() {
      return (IdentificationFaqLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToIdentificationNavGraph that = (ToIdentificationNavGraph) object;
      // Two directions are equal only if both have the same launcher-key presence, equal launchers
      // and the same action id.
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
      // Starts from 1 and folds in the launcher hash, then the action id, each times 31. This uses
      // the same fields as equals, so equal objects hash alike.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToIdentificationNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

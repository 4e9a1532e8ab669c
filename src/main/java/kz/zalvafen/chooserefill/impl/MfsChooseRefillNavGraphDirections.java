/*
 * Builds the navigation action that opens the choose-refill graph with a ChooseRefillLauncher
 * argument. The launcher is kept in an arguments map under "launcher". getArguments copies it into
 * a Bundle, as Parcelable or Serializable. equals and hashCode compare the launcher and the action
 * id.
 */
package kz.zalvafen.chooserefill.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;

/**
 * Graph-wide action into the choose-refill graph, carrying a non-null ChooseRefillLauncher under
 * "launcher".
 */
public class MfsChooseRefillNavGraphDirections {
  /**
   * Not instantiable; actions are built only through the static factory below.
   */
  private MfsChooseRefillNavGraphDirections() {
  }

  @NonNull
  public static ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(@NonNull ChooseRefillLauncher launcher) {
    return new ToMfsChooseRefillNavGraph(launcher);
  }

  public static class ToMfsChooseRefillNavGraph implements NavDirections {
    /**
     * Raw map of argument name to value; the constructor and setLauncher only ever put a non-null
     * launcher here, so getLauncher never returns null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsChooseRefillNavGraph(@NonNull ChooseRefillLauncher launcher) {
      // @NonNull is only an annotation, so a null from Java or an unchecked call is rejected here
      // at runtime.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMfsChooseRefillNavGraph setLauncher(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the launcher given to the constructor and returns this, so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for actions built here, since the constructor stores the launcher.
      if (arguments.containsKey("launcher")) {
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        // Same Parcelable-then-Serializable rule, applied to ChooseRefillLauncher.
        if (!Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) && launcher != null) {
          // The test is on the declared class ChooseRefillLauncher, not on the runtime class of
          // the value.
          if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
            __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
          } else {
            // This fails only when the arguments are read, not when the action is built.
            throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          // Reached when the declared type is Parcelable; a null launcher would also land here,
          // but none can be stored.
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id under which the navigation graph declares this action.
      return R.id.toMfsChooseRefillNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseRefillLauncher getLauncher() {
      return (ChooseRefillLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsChooseRefillNavGraph that = (ToMfsChooseRefillNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, with null matching null.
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
      // Standard 31-based hash: for launcher hash h, the result is 31 * (31 + h) + actionId, which
      // matches equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsChooseRefillNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

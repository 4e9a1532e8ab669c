/*
 * Builds the navigation actions that lead from the face verification info screen to the liveliness
 * scan, success, failure, justification and e-sign init destinations. Each static factory wraps
 * one required launcher object in a NavDirections class. In that class, getActionId names the
 * navigation action and getArguments packs the launcher into a fresh Bundle under the key
 * "launcher". NavDirections is the type NavController.navigate accepts, and it reads both of those
 * values. The five action classes share one shape and differ only in launcher type, action id and
 * the class name shown by toString.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher;
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher;
import kz.zalvafen.mobile.number.impl.R;
import kz.zalvafen.mobile.number.impl.presentation.screen.failure.UserVerificationFailureLauncher;
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationLauncher;
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher;

public class FaceVerificationInfoFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private FaceVerificationInfoFragmentDirections() {
  }

  @NonNull
  public static ToLivelinessPage toLivelinessPage(@NonNull LivelinessScanLauncher launcher) {
    return new ToLivelinessPage(launcher);
  }

  @NonNull
  public static ToUserVerificationSuccessPage toUserVerificationSuccessPage(
      @NonNull UserVerificationSuccessLauncher launcher) {
    return new ToUserVerificationSuccessPage(launcher);
  }

  @NonNull
  public static ToUserVerificationFailurePage toUserVerificationFailurePage(
      @NonNull UserVerificationFailureLauncher launcher) {
    return new ToUserVerificationFailurePage(launcher);
  }

  @NonNull
  public static ToJustificationPage toJustificationPage(@NonNull JustificationLauncher launcher) {
    return new ToJustificationPage(launcher);
  }

  @NonNull
  public static ToEsignInitScreen toEsignInitScreen(@NonNull EsignInitLauncher launcher) {
    return new ToEsignInitScreen(launcher);
  }

  /**
   * Action to the liveliness scan destination. Its map holds only "launcher", set by the
   * constructor and replaceable through setLauncher.
   */
  public static class ToLivelinessPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLivelinessPage(@NonNull LivelinessScanLauncher launcher) {
      // A runtime check is needed because @NonNull does not stop a Java caller from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLivelinessPage setLauncher(@NonNull LivelinessScanLauncher launcher) {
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
      // A new Bundle on every call; nothing is cached between calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        LivelinessScanLauncher launcher = (LivelinessScanLauncher) arguments.get("launcher");
        // Uses putParcelable when LivelinessScanLauncher implements Parcelable and putSerializable
        // when it only implements Serializable. A type that is neither makes this call throw,
        // rather than the constructor.
        if (Parcelable.class.isAssignableFrom(LivelinessScanLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(LivelinessScanLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(LivelinessScanLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action. It also takes part in equals and hashCode.
      return R.id.to_liveliness_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LivelinessScanLauncher getLauncher() {
      return (LivelinessScanLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLivelinessPage that = (ToLivelinessPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Two actions of the same class always return the same constant id, so for them equality
      // rests on the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For example, a launcher hashing to 7 with an action id of 100 gives 31 * (31 + 7) + 100 =
      // 1278.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and the launcher's own toString, for logging and debugging.
      return "ToLivelinessPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the verification success destination. It carries a UserVerificationSuccessLauncher
   * and follows the same structure as ToLivelinessPage.
   */
  public static class ToUserVerificationSuccessPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToUserVerificationSuccessPage(@NonNull UserVerificationSuccessLauncher launcher) {
      // Throws IllegalArgumentException at once, so an action object never exists without its
      // argument.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToUserVerificationSuccessPage setLauncher(
        @NonNull UserVerificationSuccessLauncher launcher) {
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
        UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) arguments.get("launcher");
        // The same packing rule applies, decided by UserVerificationSuccessLauncher's declared
        // type. For example, a launcher type that implements only Serializable goes through
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(UserVerificationSuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(UserVerificationSuccessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(UserVerificationSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Read from the module's R class, whose package this file imports explicitly.
      return R.id.to_user_verification_success_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserVerificationSuccessLauncher getLauncher() {
      return (UserVerificationSuccessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUserVerificationSuccessPage that = (ToUserVerificationSuccessPage) object;
      // The constructor always stores the key, so both sides normally pass this presence check and
      // the launcher comparison decides.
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
      // A null launcher would add 0 and give 31 * 31 + actionId = 961 + actionId, but the
      // constructor and setLauncher prevent that case.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToUserVerificationSuccessPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the verification failure destination, carrying a UserVerificationFailureLauncher.
   */
  public static class ToUserVerificationFailurePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToUserVerificationFailurePage(@NonNull UserVerificationFailureLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToUserVerificationFailurePage setLauncher(
        @NonNull UserVerificationFailureLauncher launcher) {
      // Replaces the stored launcher in place, so the same action object can be reused with
      // another failure launcher.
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
        UserVerificationFailureLauncher launcher = (UserVerificationFailureLauncher) arguments.get("launcher");
        // Class.cast checks the type at runtime and returns null unchanged for a null launcher.
        if (Parcelable.class.isAssignableFrom(UserVerificationFailureLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(UserVerificationFailureLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(UserVerificationFailureLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id used by navigation to pick the destination for this action.
      return R.id.to_user_verification_failure_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserVerificationFailureLauncher getLauncher() {
      return (UserVerificationFailureLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUserVerificationFailurePage that = (ToUserVerificationFailurePage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Checked after the launcher. Within one class it never differs, so it only matters in
      // principle.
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
      // The class name is part of the text, which tells this action apart from the other four in
      // logs.
      return "ToUserVerificationFailurePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the justification destination, carrying a JustificationLauncher.
   */
  public static class ToJustificationPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToJustificationPage(@NonNull JustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToJustificationPage setLauncher(@NonNull JustificationLauncher launcher) {
      // The same null rule as the constructor, so setLauncher cannot empty the argument either.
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
        JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // The exception message names the launcher class, which identifies which action could
          // not be packed.
          throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the justification action.
      return R.id.to_justification_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public JustificationLauncher getLauncher() {
      return (JustificationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToJustificationPage that = (ToJustificationPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Both sides go through getLauncher, so the comparison sees the same cast values that
      // callers see.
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
      // For example, a launcher hashing to 2 with an id of 10 gives 31 * 33 + 10 = 1033.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToJustificationPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the e-sign init screen. Its launcher type comes from the esign api package rather
   * than from this module, as does the liveliness launcher.
   */
  public static class ToEsignInitScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEsignInitScreen(@NonNull EsignInitLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEsignInitScreen setLauncher(@NonNull EsignInitLauncher launcher) {
      if (launcher == null) {
        // A null launcher throws before the map is touched, so the previous launcher stays in
        // place.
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
        EsignInitLauncher launcher = (EsignInitLauncher) arguments.get("launcher");
        // EsignInitLauncher's declared type decides the Bundle method, exactly as in the other
        // actions.
        if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Unlike the other actions' snake_case ids, this id is camelCase, so it must be referred to
      // exactly as R.id.toEsignInitScreen.
      return R.id.toEsignInitScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsignInitLauncher getLauncher() {
      return (EsignInitLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsignInitScreen that = (ToEsignInitScreen) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The id is constant for this class, so two ToEsignInitScreen objects are equal exactly when
      // their launchers are equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For example, a launcher hashing to 0 with an id of 2 gives 31 * 31 + 2 = 963.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The same layout as the other actions' toString, with this class's name first.
      return "ToEsignInitScreen(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

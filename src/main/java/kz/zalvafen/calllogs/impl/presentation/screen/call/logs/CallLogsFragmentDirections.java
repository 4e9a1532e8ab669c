/*
 * Builds the navigation requests that leave the call logs screen. toTranscription, toRecordMenu
 * and toRecordFilter each wrap one non-null launcher in a request object that exposes a fixed
 * action id and a Bundle holding the launcher under "launcher". The navigation component reads
 * those two values to choose and start the destination. toBottomSheet delegates to
 * CallLogsNavGraphDirections.toBottomSheet, so that request comes from the shared graph method.
 * The three request classes share one pattern: a private map, a chaining setter that rejects null,
 * and equals and hashCode over the launcher and action id.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calllogs.impl.CallLogsNavGraphDirections;
import kz.zalvafen.calllogs.impl.R;
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterLauncher;
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuLauncher;
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class CallLogsFragmentDirections {
  /**
   * Private constructor: the class exists only for its static factory methods.
   */
  private CallLogsFragmentDirections() {
  }

  @NonNull
  public static ToTranscription toTranscription(@NonNull TranscriptionLauncher launcher) {
    return new ToTranscription(launcher);
  }

  @NonNull
  public static ToRecordMenu toRecordMenu(@NonNull RecordMenuLauncher launcher) {
    return new ToRecordMenu(launcher);
  }

  @NonNull
  public static ToRecordFilter toRecordFilter(@NonNull RecordFilterLauncher launcher) {
    return new ToRecordFilter(launcher);
  }

  @NonNull
  public static CallLogsNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher extraLauncher) {
    // Returns the shared graph's request type, so the call logs screen and the record filter
    // screen reach the bottom sheet through the same action.
    return CallLogsNavGraphDirections.toBottomSheet(extraLauncher);
  }

  /**
   * Request for the transcription destination; action id R.id.toTranscription, argument "launcher"
   * holding a TranscriptionLauncher.
   */
  public static class ToTranscription implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTranscription(@NonNull TranscriptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToTranscription setLauncher(@NonNull TranscriptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so a caller that edits the result does not change what this
      // request holds.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        TranscriptionLauncher launcher = (TranscriptionLauncher) arguments.get("launcher");
        // Parcelable types and null use putParcelable, Serializable types use putSerializable, and
        // any other declared type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(TranscriptionLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TranscriptionLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TranscriptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toTranscription;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public TranscriptionLauncher getLauncher() {
      return (TranscriptionLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTranscription that = (ToTranscription) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Same-class instances always share this action id, so equality rests on the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For a launcher hash of 7: 31 * 1 + 7 = 38, then 31 * 38 + action id; overflow wraps, which
      // hashing tolerates.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTranscription(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the record menu destination; action id R.id.toRecordMenu, argument "launcher"
   * holding a RecordMenuLauncher.
   */
  public static class ToRecordMenu implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRecordMenu(@NonNull RecordMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRecordMenu setLauncher(@NonNull RecordMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RecordMenuLauncher launcher = (RecordMenuLauncher) arguments.get("launcher");
        // Storage is chosen by the declared RecordMenuLauncher type; a null value falls into the
        // Parcelable branch because Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(RecordMenuLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RecordMenuLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RecordMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRecordMenu;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RecordMenuLauncher getLauncher() {
      return (RecordMenuLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRecordMenu that = (ToRecordMenu) object;
      // A request lacking the key never equals one that has it, even though both would report a
      // null launcher.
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
      // Adds the action id after the launcher hash, so two requests with the same launcher but
      // different classes are already unequal through getClass in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRecordMenu(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the record filter destination; its "launcher" entry is what
   * RecordFilterFragmentArgs.fromBundle later reads back under the same key.
   */
  public static class ToRecordFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRecordFilter(@NonNull RecordFilterLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRecordFilter setLauncher(@NonNull RecordFilterLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RecordFilterLauncher launcher = (RecordFilterLauncher) arguments.get("launcher");
        // Writes the same Parcelable or Serializable form that RecordFilterFragmentArgs.fromBundle
        // accepts, keeping both ends of this navigation in step.
        if (Parcelable.class.isAssignableFrom(RecordFilterLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RecordFilterLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RecordFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRecordFilter;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RecordFilterLauncher getLauncher() {
      return (RecordFilterLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRecordFilter that = (ToRecordFilter) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always equal for two ToRecordFilter instances, since both return R.id.toRecordFilter.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // The result is 31 * (31 + launcher hash) + action id; a null launcher gives 31 * 31 +
      // action id = 961 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the launcher's own toString, for logging and debugging.
      return "ToRecordFilter(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

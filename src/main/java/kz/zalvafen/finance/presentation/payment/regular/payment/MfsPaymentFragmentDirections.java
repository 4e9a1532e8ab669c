/*
 * Provides the outgoing navigation actions of the payment screen: each static factory returns a
 * small object carrying a destination action id and its arguments. Each action keeps its arguments
 * in a private HashMap keyed by the same names it writes into the Bundle, checks non-null
 * arguments both in its private constructor and in its chainable setters, and converts the map
 * into a fresh Bundle in getArguments. A navigation controller given one of these objects reads
 * getActionId to choose the transition and getArguments for the destination's arguments. Four of
 * the five actions carry a single launcher; the pick-item action carries a title, an item array
 * and an optional selected item.
 */
package kz.zalvafen.finance.presentation.payment.regular.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.model.PickItemUi;
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher;
import kz.zalvafen.finance.presentation.warning.WarningLauncher;

public class MfsPaymentFragmentDirections {
  private MfsPaymentFragmentDirections() {
  }

  /**
   * The action constructors are private, so these factories are the only way to obtain an action;
   * a null required argument fails here with IllegalArgumentException rather than later when
   * navigating.
   */
  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  @NonNull
  public static ToPickItemDialogFragment toPickItemDialogFragment(@NonNull String title,
      @NonNull PickItemUi[] pickItems, @Nullable PickItemUi selectedItem) {
    return new ToPickItemDialogFragment(title, pickItems, selectedItem);
  }

  @NonNull
  public static ToConfirmPaymentFragment toConfirmPaymentFragment(
      @NonNull ConfirmPaymentLauncher launcher) {
    return new ToConfirmPaymentFragment(launcher);
  }

  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  public static class ToCodeValidationFragment implements NavDirections {
    /**
     * Holds the launcher under the key launcher; the constructor puts it, so the key is present
     * for the whole life of the action.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what stops
      // a null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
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
      // Builds a new Bundle on each call, so changes to a returned Bundle do not affect this
      // action or later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
        // The type check is on CodeValidationLauncher's declared class, so the same branch is
        // taken on every call; Parcelable is tried before Serializable, and a type that is neither
        // makes getArguments throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; equals and hashCode include it
      // alongside the launcher.
      return R.id.toCodeValidationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      // Non-null for any instance from the factory, since both the constructor and the setter
      // reject null.
      return (CodeValidationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCodeValidationFragment that = (ToCodeValidationFragment) object;
      // Equal only when both actions are the same class, agree on key presence and on the launcher
      // by its own equals, and share the action id.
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
      // With a launcher hash of 2 and action id a, the result is 31 * (31 + 2) + a = 1023 + a; int
      // arithmetic wraps on overflow.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same single-launcher shape as ToCodeValidationFragment, typed to ResultLauncher so a launcher
   * of another type cannot be set, with R.id.toResultFragment as its action.
   */
  public static class ToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
      // Rechecked because this public setter can be called after construction, when the
      // constructor's check no longer applies.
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The launcher goes under the same key it has in the map, so the Bundle key and the map
        // key stay in step.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResultFragment that = (ToResultFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two separately built actions whose launchers are equal by ResultLauncher's equals compare
      // equal.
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
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the item-picker dialog with three arguments: title and pickItems are required,
   * selectedItem is optional.
   */
  public static class ToPickItemDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickItemDialogFragment(@NonNull String title, @NonNull PickItemUi[] pickItems,
        @Nullable PickItemUi selectedItem) {
      // Each value is stored right after its check; since the constructor throws on the first
      // failure, no partly filled object is returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (pickItems == null) {
        throw new IllegalArgumentException("Argument \"pickItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pickItems", pickItems);
      // selectedItem is stored even when null, so its key is always present and getArguments
      // writes it, as a null entry, in that case.
      this.arguments.put("selectedItem", selectedItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickItemDialogFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickItemDialogFragment setPickItems(@NonNull PickItemUi[] pickItems) {
      if (pickItems == null) {
        throw new IllegalArgumentException("Argument \"pickItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pickItems", pickItems);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickItemDialogFragment setSelectedItem(@Nullable PickItemUi selectedItem) {
      // Passing null keeps the key in the map with a null value rather than removing it.
      this.arguments.put("selectedItem", selectedItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        // putString needs no type branch, and title is already checked non-null on entry.
        __result.putString("title", title);
      }
      if (arguments.containsKey("pickItems")) {
        PickItemUi[] pickItems = (PickItemUi[]) arguments.get("pickItems");
        // putParcelableArray accepts PickItemUi[] through array covariance, which requires
        // PickItemUi to be Parcelable.
        __result.putParcelableArray("pickItems", pickItems);
      }
      if (arguments.containsKey("selectedItem")) {
        PickItemUi selectedItem = (PickItemUi) arguments.get("selectedItem");
        // A null selectedItem takes the putParcelable branch and writes a null value under the key
        // instead of skipping it.
        if (Parcelable.class.isAssignableFrom(PickItemUi.class) || selectedItem == null) {
          __result.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
        } else if (Serializable.class.isAssignableFrom(PickItemUi.class)) {
          __result.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
        } else {
          throw new UnsupportedOperationException(PickItemUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPickItemDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PickItemUi[] getPickItems() {
      return (PickItemUi[]) arguments.get("pickItems");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PickItemUi getSelectedItem() {
      return (PickItemUi) arguments.get("selectedItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPickItemDialogFragment that = (ToPickItemDialogFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("pickItems") != that.arguments.containsKey("pickItems")) {
        return false;
      }
      if (getPickItems() != null ? !getPickItems().equals(that.getPickItems()) : that.getPickItems() != null) {
        return false;
      }
      if (arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
        return false;
      }
      // selectedItem may be null on either side; two nulls compare equal here.
      if (getSelectedItem() != null ? !getSelectedItem().equals(that.getSelectedItem()) : that.getSelectedItem() != null) {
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
      // Four terms folded with multiplier 31: for title hash t, items hash p, selected hash s and
      // action id a the result is 923521 + 29791t + 961p + 31s + a, wrapping on int overflow; a
      // null selectedItem adds 0 for s.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getPickItems());
      result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPickItemDialogFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", pickItems=" + getPickItems()
          + ", selectedItem=" + getSelectedItem()
          + "}";
    }
  }

  /**
   * Same single-launcher shape, differing only in ConfirmPaymentLauncher and
   * R.id.toConfirmPaymentFragment, so a change to the launcher pattern has to be repeated in all
   * four single-launcher actions.
   */
  public static class ToConfirmPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmPaymentFragment(@NonNull ConfirmPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmPaymentFragment setLauncher(@NonNull ConfirmPaymentLauncher launcher) {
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
        ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
        // A launcher type that is neither Parcelable nor Serializable fails only when getArguments
        // is called, not when the action is built.
        if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toConfirmPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmPaymentLauncher getLauncher() {
      return (ConfirmPaymentLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmPaymentFragment that = (ToConfirmPaymentFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with ConfirmPaymentLauncher's own equals, so its definition decides
      // action equality.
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
      return "ToConfirmPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the warning bottom sheet carrying a WarningLauncher; it is used through the same
   * NavDirections calls as the full-screen actions, with only the action id telling them apart.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
      // Same null rule as the constructor, so getLauncher stays non-null after any setter call.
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
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // The key is always present because the constructor sets it, so the Bundle always contains
        // launcher.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A navigation controller resolves this id from the current destination when the action is
      // used.
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equality of two warning actions depends on how WarningLauncher defines equals.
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
      // Example: a launcher whose hash is 0 gives 31 * (31 + 0) + a = 961 + a, where a is the
      // action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The concatenation calls the launcher's toString, so its output depends on WarningLauncher.
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

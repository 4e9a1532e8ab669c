/*
 * Carries the nullable selectedTariff navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "selectedTariff". When writing, the storage form depends on
 * whether the TariffUiModel class implements Parcelable or Serializable, with Parcelable checked
 * first. If it implements neither, UnsupportedOperationException is thrown. When reading, the key
 * must be present, but its value may be null, which gives args with a null selectedTariff.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel

data class SelectTariffDialogArgs(
  val selectedTariff: TariffUiModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so a null selectedTariff is still written
    // under the key as a null entry.
    if (Parcelable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
      result.putParcelable("selectedTariff", this.selectedTariff as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
      result.putSerializable("selectedTariff", this.selectedTariff as Serializable?)
    } else {
      throw UnsupportedOperationException(TariffUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
      result.set("selectedTariff", this.selectedTariff as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
      result.set("selectedTariff", this.selectedTariff as Serializable?)
    } else {
      throw UnsupportedOperationException(TariffUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTariffDialogArgs {
      // The bundle needs this class loader to unmarshal a parcelled TariffUiModel.
      bundle.setClassLoader(SelectTariffDialogArgs::class.java.classLoader)
      val __selectedTariff : TariffUiModel?
      if (bundle.containsKey("selectedTariff")) {
        if (Parcelable::class.java.isAssignableFrom(TariffUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
          // The stored object is cast straight back, whether it was written as Parcelable or
          // Serializable.
          __selectedTariff = bundle.get("selectedTariff") as TariffUiModel?
        } else {
          throw UnsupportedOperationException(TariffUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTariff\" is missing and does not have an android:defaultValue")
      }
      return SelectTariffDialogArgs(__selectedTariff)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTariffDialogArgs {
      val __selectedTariff : TariffUiModel?
      if (savedStateHandle.contains("selectedTariff")) {
        if (Parcelable::class.java.isAssignableFrom(TariffUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
          __selectedTariff = savedStateHandle.get<TariffUiModel?>("selectedTariff")
        } else {
          throw UnsupportedOperationException(TariffUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTariff\" is missing and does not have an android:defaultValue")
      }
      return SelectTariffDialogArgs(__selectedTariff)
    }
  }
}

/*
 * Builds the NavDirections for going from the tariff selection page to the tariff details page.
 * Callers use the companion factory, which wraps the non-null details model in a private action
 * class. That action's arguments getter builds a fresh Bundle on each read, storing the model
 * under "tariffDetails" as Parcelable if the class allows it, else as Serializable. If the class
 * is neither, UnsupportedOperationException is thrown.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel

/**
 * The private constructor means no instances are made; only the companion factory is used.
 */
class SelectTariffDialogDirections private constructor() {
  private data class ActionSelectTariffPageToTariffDetailsPage(
    val tariffDetails: TariffDetailsUiModel
  ) : NavDirections {
    /**
     * Navigation resolves the destination from this action id and passes the bundle from
     * arguments.
     */
    override val actionId: Int = R.id.action_select_tariff_page_to_tariff_details_page

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
        // The argument is non-null, so the destination always receives a model under this key.
        result.putParcelable("tariffDetails", this.tariffDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
        result.putSerializable("tariffDetails", this.tariffDetails as Serializable)
      } else {
        throw UnsupportedOperationException(TariffDetailsUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSelectTariffPageToTariffDetailsPage(tariffDetails: TariffDetailsUiModel):
        NavDirections = ActionSelectTariffPageToTariffDetailsPage(tariffDetails)
  }
}

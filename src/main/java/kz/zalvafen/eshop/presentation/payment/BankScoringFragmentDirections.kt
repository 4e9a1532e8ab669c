/*
 * Builds NavDirections for the two navigation actions leaving the bank scoring screen. The main
 * page action carries no arguments. The order details action packs orderId and
 * isRedirectedFromBankScoring into a Bundle whose keys the destination reads. The private
 * constructor leaves the companion factories as the only entry points.
 */
package kz.zalvafen.eshop.presentation.payment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.zalvafen.eshop.R

public class BankScoringFragmentDirections private constructor() {
  private data class ActionBankScoringPageToOrderDetailsPage(
    public val orderId: Long,
    public val isRedirectedFromBankScoring: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bank_scoring_page_to_order_details_page

    /**
     * The getter builds a new Bundle on every access from the current property values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putBoolean("isRedirectedFromBankScoring", this.isRedirectedFromBankScoring)
        return result
      }
  }

  public companion object {
    public fun actionBankScoringPageToMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bank_scoring_page_to_main_page)

    public fun actionBankScoringPageToOrderDetailsPage(orderId: Long, isRedirectedFromBankScoring:
        Boolean): NavDirections = ActionBankScoringPageToOrderDetailsPage(orderId,
        isRedirectedFromBankScoring)
  }
}

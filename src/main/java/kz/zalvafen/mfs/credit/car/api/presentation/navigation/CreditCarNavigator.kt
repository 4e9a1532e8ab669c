/*
 * Declares a single call that starts the car credit flow.
 */
package kz.zalvafen.mfs.credit.car.api.presentation.navigation

interface CreditCarNavigator {

    fun openCreditCarFlow()
}

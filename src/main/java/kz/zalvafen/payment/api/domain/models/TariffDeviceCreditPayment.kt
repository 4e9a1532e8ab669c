/*
 * Holds a list of device credit entries, each pairing an id with one payment's display values and
 * its buttons; these classes carry data only, without logic or checks.
 */
package kz.zalvafen.payment.api.domain.models

data class TariffDeviceCreditPayment(
    val items: List<DeviceCredit>
) {

    data class DeviceCredit(
        val id: String,
        val payment: Payment,
        val buttons: List<Button>
    )

    data class Payment(
        val date: String,
        val statusColor: String,
        val iconUrl: String,
        val summ: String,
        val subtitle: String?
    )

    data class Button(
        val title: String,
        val actionType: String,
        val type: String,
        val action: String
    )

}

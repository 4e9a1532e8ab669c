/*
 * Links the shared edit-person screen to an insurance order. It hands the screen the person it was
 * built with, saves edits as the order's holder through the insurance repository, picks the
 * screen's opening mode and reports screen events to analytics. The repository and analytics are
 * injected lazily by Koin, so only the four constructor values go into a Parcel. createFromParcel
 * must read them back in the order writeToParcel writes them: product id, order id, person, then
 * the edit flag.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.behavior.EditPersonBehavior
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFormEditPersonAnalytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OrderFormEditPersonBehavior(
    private val productId: String,
    private val orderId: String,
    private val person: PersonDvo,
    private val shouldEdit: Boolean,
) : EditPersonBehavior, KoinComponent, Parcelable {
    private val insuranceRepository: InsuranceRepository by inject()

    private val analytics: OrderFormEditPersonAnalytics by inject()

    /**
     * Always returns the constructor value, so a holder saved through editPerson is not reflected
     * here.
     */
    override suspend fun getPerson(): PersonDvo = person

    override suspend fun editPerson(person: PersonDvo) {
        // Only the id, IIN and full name are copied into the holder; no other PersonDvo field is
        // sent to the repository.
        insuranceRepository.editHolder(
            productId = productId,
            orderId = orderId,
            holder = OrderForm.Holder(
                id = person.id,
                iin = person.iin,
                fullName = person.fullName,
            ),
        )
    }

    /**
     * For example, a valid person with shouldEdit false opens in CONFIRM, and an invalid person
     * opens in FILL whatever shouldEdit is.
     */
    override fun getInitialMode(person: PersonDvo): EditPersonMode = if (person.isValid()) {
        if (shouldEdit) {
            EditPersonMode.EDIT
        } else {
            EditPersonMode.CONFIRM
        }
    } else {
        EditPersonMode.FILL
    }

    override fun onScreenOpened(person: PersonDvo) {
        analytics.onScreenOpened(isDataFilled = person.isValid())
    }

    /**
     * A success that changed nothing is not reported; a changed save is reported with the status
     * "success".
     */
    override fun onEditSuccess(changed: Boolean) {
        if (changed) {
            analytics.onConfirmButtonClicked(status = "success")
        }
    }

    /**
     * Any throwable that is not an ApiError, or an ApiError with a null or blank message, is
     * reported with the status "error".
     */
    override fun onEditError(throwable: Throwable) {
        // Reports the API error message when present, otherwise a generic "error"
        analytics.onConfirmButtonClicked(
            status = (throwable as? ApiError)?.message?.takeIf(String::isNotBlank)
                ?: "error",
        )
    }

    override fun onSaveButtonClicked() {
        analytics.onSaveButtonClicked()
    }

    override fun onSaveChangesButtonClicked() {
        analytics.onSaveChangesButtonClicked()
    }

    override fun onEditButtonClicked() {
        analytics.onEditButtonClicked()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(orderId)
        dest.writeParcelable(person, flags)
        // The boolean is stored as 1 or 0 because createFromParcel reads it back as readInt() !=
        // 0.
        dest.writeInt(if (shouldEdit) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFormEditPersonBehavior> =
            object : Parcelable.Creator<OrderFormEditPersonBehavior> {
                // The non-null assertions make a parcel without a product id, order id or person
                // throw rather than produce a behavior holding nulls.
                override fun createFromParcel(parcel: Parcel): OrderFormEditPersonBehavior =
                    OrderFormEditPersonBehavior(
                        productId = parcel.readString()!!,
                        orderId = parcel.readString()!!,
                        person = parcel.readParcelable(
                            OrderFormEditPersonBehavior::class.java.classLoader,
                        )!!,
                        shouldEdit = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<OrderFormEditPersonBehavior?> =
                    arrayOfNulls(size)
            }
    }
}

/*
 * Supplies the broker-specific behavior for a shared person-editing screen, bound to one order id.
 * getPerson loads the person from the repository and caches the whole BrokerPerson, which
 * getAgreement later reads, so getPerson must succeed first or the agreement fields come out
 * empty. Edits are sent back to the repository under the same order id. User actions are reported
 * to analytics. Navigation goes to the statement screen after a save, or to a result screen on a
 * screen-type API error. Only the order id is parceled; injected dependencies are looked up again
 * through Koin.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.person

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.credit.broker.impl.domain.model.BrokerPerson
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerEditPersonAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error.BrokerErrorResultScreenBehavior
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher
import kz.zalvafen.mfs.edit.person.api.domain.model.Person
import kz.zalvafen.mfs.edit.person.api.presentation.model.AgreementDvo
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.ValidationResult
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.behavior.EditPersonBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Koin's inject() resolves each dependency lazily on first access, so an instance rebuilt from a
 * parcel gets its dependencies without them being written.
 */
internal class BrokerEditPersonBehavior(
    private val orderId: String
) : EditPersonBehavior, KoinComponent {

    private val brokerRepository: BrokerRepository by inject()
    /**
     * Looked up by this named qualifier, so a mapper must be registered under exactly that name or
     * the first access fails.
     */
    private val personDvoMapper: Mapper<Person, PersonDvo> by inject(named("NAME_PERSON_DVO_MAPPER"))
    private val screenDvoMapper: ScreenDvoMapper by inject()
    private val navigator: BrokerEditPersonNavigator by inject()
    private val analytics: BrokerEditPersonAnalytics by inject()

    /**
     * Null until getPerson succeeds, and not written to the parcel, so a restored instance starts
     * without it.
     */
    private var brokerPerson by atomicNullable<BrokerPerson>()

    override suspend fun getPerson(): PersonDvo {
        val person = brokerRepository.getPerson(orderId)
        // Cached so getAgreement can later build the agreement from this same response.
        brokerPerson = person
        return personDvoMapper.map(person.person)
    }

    override suspend fun editPerson(person: PersonDvo) {
        // Rebuilds a domain Person from just the id, iin and three name fields of the DVO.
        brokerRepository.editPerson(
            orderId = orderId,
            person = Person(
                id = person.id,
                iin = person.iin,
                lastName = person.lastName,
                firstName = person.firstName,
                patronymic = person.patronymic,
            )
        )
    }

    override fun getInitialMode(person: PersonDvo): EditPersonMode {
        // Incomplete data opens in FILL mode for input, while valid data goes straight to CONFIRM.
        return if (!person.isValid()) {
            EditPersonMode.FILL
        } else {
            EditPersonMode.CONFIRM
        }
    }

    override fun getAgreement(): AgreementDvo {
        // Each missing value becomes an empty string; for example, before getPerson has run, the
        // text, highlight and link are all empty. The checkbox always starts unchecked.
        return AgreementDvo(
            text = brokerPerson?.agreement?.title ?: "",
            highlight = brokerPerson?.agreement?.highlight ?: "",
            link = brokerPerson?.agreement?.url ?: "",
            isChecked = false,
        )
    }

    override fun onScreenOpened(person: PersonDvo) {
        analytics.onScreenViewed(isDataFilled = person.isValid())
    }

   override fun onGetPersonError(throwable: Throwable) {
       // Only an ApiError whose state is ErrorState.Screen opens the error result screen; any
       // other throwable is ignored here.
       val apiError = throwable as? ApiError

       (apiError?.errorState as? ErrorState.Screen)?.let {
           navigator.openResultScreen(
               ResultLauncher(
                   behavior = BrokerErrorResultScreenBehavior(screenDvoMapper.map(it))
               )
           )
       }
   }

    override fun onValidationResult(result: ValidationResult) {
        analytics.onSaveClicked(result)
    }

    override fun onConfirmButtonClicked() {
        analytics.onConfirmClicked()
    }

    override fun onEditButtonClicked() {
        analytics.onEditClicked()
    }

    /**
     * isEdited is not read, so the statement screen opens whether or not anything changed.
     */
    override fun onEditSuccess(isEdited: Boolean) {
        navigator.openStatementScreen(BrokerStatementLauncher(orderId = orderId))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only orderId is written, and createFromParcel reads it back as the single string.
        dest.writeString(orderId)
    }

    companion object CREATOR : Parcelable.Creator<BrokerEditPersonBehavior> {
        override fun createFromParcel(parcel: Parcel): BrokerEditPersonBehavior {
            // The !! throws if the parcel holds a null string in place of the order id.
            return BrokerEditPersonBehavior(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrokerEditPersonBehavior?> {
            return arrayOfNulls(size)
        }
    }
}

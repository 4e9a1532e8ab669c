/*
 * Wires each domain repository interface to its Default implementation in a Koin module, with each
 * constructor argument resolved from the container by type or by name. Every definition is a lazy
 * singleton: it is built the first time any consumer asks for it, and that one instance is then
 * handed to every later consumer. Two named qualifiers select specific instances: MFS_GSON for the
 * Gson used by three repositories, and "MfsSharedPreferences" for the tooltip repository. The
 * tooltip definition is the only one that chooses its implementation at runtime, by calling
 * createMfsTooltipRepository. Any get() that no loaded module can satisfy throws when that
 * repository is first resolved, not when the module is declared.
 */
package kz.zalvafen.finance.di

import android.content.SharedPreferences
import kz.zalvafen.finance.data.repository.DefaultAccessRepository
import kz.zalvafen.finance.data.repository.DefaultCardRepository
import kz.zalvafen.finance.data.repository.DefaultDigitalCardRepository
import kz.zalvafen.finance.data.repository.DefaultEpayCardRepository
import kz.zalvafen.finance.data.repository.DefaultFavoriteRepository
import kz.zalvafen.finance.data.repository.DefaultHistoryRepository
import kz.zalvafen.finance.data.repository.DefaultMainPageRepository
import kz.zalvafen.finance.data.repository.DefaultMfsTalreviaTooltipRepository
import kz.zalvafen.finance.data.repository.DefaultMfsTele2TooltipRepository
import kz.zalvafen.finance.data.repository.DefaultOnayRepository
import kz.zalvafen.finance.data.repository.DefaultOperatorRepository
import kz.zalvafen.finance.data.repository.DefaultPaymentRepository
import kz.zalvafen.finance.data.repository.DefaultQrPaymentRepository
import kz.zalvafen.finance.data.repository.DefaultRefillBalanceRepository
import kz.zalvafen.finance.data.repository.DefaultRefillRepository
import kz.zalvafen.finance.data.repository.DefaultSimToCardRepository
import kz.zalvafen.finance.data.repository.DefaultSuggestionRepository
import kz.zalvafen.finance.data.repository.DefaultTransferRepository
import kz.zalvafen.finance.data.repository.DefaultUserDataRepository
import kz.zalvafen.finance.domain.repository.AccessRepository
import kz.zalvafen.finance.domain.repository.CardRepository
import kz.zalvafen.finance.domain.repository.DigitalCardRepository
import kz.zalvafen.finance.domain.repository.EpayCardRepository
import kz.zalvafen.finance.domain.repository.FavoriteRepository
import kz.zalvafen.finance.domain.repository.HistoryRepository
import kz.zalvafen.finance.domain.repository.MainPageRepository
import kz.zalvafen.finance.domain.repository.MfsTooltipRepository
import kz.zalvafen.finance.domain.repository.OnayRepository
import kz.zalvafen.finance.domain.repository.OperatorRepository
import kz.zalvafen.finance.domain.repository.PaymentRepository
import kz.zalvafen.finance.domain.repository.QrPaymentRepository
import kz.zalvafen.finance.domain.repository.RefillBalanceRepository
import kz.zalvafen.finance.domain.repository.RefillRepository
import kz.zalvafen.finance.domain.repository.SimToCardRepository
import kz.zalvafen.finance.domain.repository.SuggestionRepository
import kz.zalvafen.finance.domain.repository.TransferRepository
import kz.zalvafen.finance.domain.repository.UserDataRepository
import kz.zalvafen.finance.presentation.MfsTheme
import kz.zalvafen.finance.presentation.MfsThemeProvider
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Qualifier name for the Gson given to the payment, sim-to-card and operator repositories. Because
 * the name is a plain string, a mismatch with the name used where that Gson is declared only shows
 * up as a resolution failure at runtime.
 */
private const val MFS_GSON = "MFS_GSON"

/**
 * Each bind registers the instance under its interface as well as its concrete class, so a request
 * for either type returns the same object.
 */
val repositoryModule = module {
    // Both tooltip implementations take the preferences instance qualified as
    // "MfsSharedPreferences", which is written as a literal here rather than as a constant like
    // MFS_GSON. The theme provider is resolved by type.
    single {
        // Declared as single, so the theme is read once, when the first tooltip repository is
        // resolved. A later theme change keeps the same Talrevia or Tele2 instance for the life of
        // the Koin container.
        createMfsTooltipRepository(get(), get(named("MfsSharedPreferences")))
    } bind MfsTooltipRepository::class
    // Needs only the credential holder, which the refill, epay card and access definitions also
    // resolve by type.
    single { DefaultUserDataRepository(credentialHolder = get()) } bind UserDataRepository::class
    // Named arguments tie each get() to a constructor parameter by name, so reordering those
    // parameters does not change the wiring; each value is still resolved from the parameter's
    // declared type.
    single {
        DefaultTransferRepository(
            transferDataSource = get(),
            apiExceptionHandler = get(),
            feeApiMapper = get(),
            feeRequestMapper = get(),
            mfsOtpApiMapper = get()
        )
    } bind TransferRepository::class
    single {
        DefaultMainPageRepository(
            mainPageCategoryApiMapper = get(),
            mainPageDataSource = get(),
            adBannerApiResponseMapper = get()
        )
    } bind MainPageRepository::class
    // Has the most dependencies of any definition here, ten in all. Only gson is qualified;
    // translation and every mapper are resolved by type.
    single {
        DefaultPaymentRepository(
            categoryApiMapper = get(),
            gson = get(named(MFS_GSON)),
            paymentDataSource = get(),
            paymentSourceApiMapper = get(),
            otpApiMapper = get(),
            mfsInputFieldApiResponseMapper = get(),
            defaultPaymentRequestApiMapper = get(),
            actionApiMapper = get(),
            resultItemApiMapper = get(),
            translation = get()
        )
    } bind PaymentRepository::class
    // Resolves the suggestion mapper type that the sim-to-card definition below also injects.
    single {
        DefaultSuggestionRepository(
            suggestionDataSource = get(),
            suggestionApiMapper = get(),
            apiExceptionHandler = get()
        )
    } bind SuggestionRepository::class
    // Combines the suggestion mapper with OTP and transfer mappers, and takes the
    // MFS_GSON-qualified Gson.
    single {
        DefaultSimToCardRepository(
            simToCardDataSource = get(),
            suggestionApiMapper = get(),
            apiExceptionHandler = get(),
            otpApiMapper = get(),
            simToCardTransferApiMapper = get(),
            gson = get(named(MFS_GSON))
        )
    } bind SimToCardRepository::class
    // Apart from the tooltip repository, this is the only definition combining the credential
    // holder with an API exception handler and several mappers.
    single {
        DefaultRefillRepository(
            refillDataSource = get(),
            apiExceptionHandler = get(),
            credentialHolder = get(),
            refillFormApiMapper = get(),
            refillFormResponseApiMapper = get(),
            tariffApiMapper = get(),
            refillResponseMapper = get(),
            availableToAddRefillApiMapper = get()
        )
    } bind RefillRepository::class
    // The third and last consumer of the MFS_GSON-qualified Gson.
    single {
        DefaultOperatorRepository(
            operatorDataSource = get(),
            operatorApiMapper = get(),
            gson = get(named(MFS_GSON))
        )
    } bind OperatorRepository::class
    single {
        DefaultCardRepository(
            cardDataSource = get(),
            cardResponseMapper = get()
        )
    } bind CardRepository::class
    // Takes no mapper, only the data source and credential holder.
    single {
        DefaultEpayCardRepository(
            epayDataSource = get(),
            credentialHolder = get()
        )
    } bind EpayCardRepository::class
    single {
        DefaultQrPaymentRepository(
            qrDataSource = get(),
            qrApiResponseMapper = get(),
            apiExceptionHandler = get()
        )
    } bind QrPaymentRepository::class
    // Takes only a data source and the shared exception handler type.
    single {
        DefaultOnayRepository(
            onayDataSource = get(),
            apiExceptionHandler = get()
        )
    } bind OnayRepository::class
    // Maps favorites and both payment and transfer details, so all three mapper types must be
    // declared.
    single {
        DefaultFavoriteRepository(
            favoriteDataSource = get(),
            apiExceptionHandler = get(),
            favoriteApiResponseMapper = get(),
            paymentDetailsApiResponseMapper = get(),
            transferDetailsApiResponseMapper = get()
        )
    } bind FavoriteRepository::class
    single {
        DefaultHistoryRepository(
            historyDataSource = get(),
            apiExceptionHandler = get(),
            historyContentResponseApiMapper = get()
        )
    } bind HistoryRepository::class
    // The data source parameter here is named networkDataSource rather than after the repository;
    // resolution is still by type.
    single {
        DefaultDigitalCardRepository(
            networkDataSource = get(),
            digitalCardsApiModelMapper = get()
        )
    } bind DigitalCardRepository::class
    // Uses two mappers into the refill balance model, one from the API model and one from the
    // invoice wrapper.
    single {
        DefaultRefillBalanceRepository(
            refillBalanceDataSource = get(),
            refillBalanceRequestFormToApiMapper = get(),
            refillBalanceApiModelToRefillBalanceMapper = get(),
            invoiceWrapperApiModelToRefillBalanceMapper = get()
        )
    } bind RefillBalanceRepository::class
    // Uses a dedicated access-denied handler type rather than the general API exception handler.
    single {
        DefaultAccessRepository(
            accessDataSource = get(),
            credentialHolder = get(),
            accessDeniedExceptionHandler = get()
        )
    } bind AccessRepository::class
}

// Picks the tooltip repository that matches the current theme.
private fun createMfsTooltipRepository(
    themeProvider: MfsThemeProvider,
    sharedPreferences: SharedPreferences
): MfsTooltipRepository {
    // Reached only from the single definition above, so getTheme is called once per container.
    val theme = themeProvider.getTheme()
    // A when used as an expression must be exhaustive, so with no else branch it covers every
    // MfsTheme value. Adding a theme makes this fail to compile until a matching repository is
    // returned here.
    return when (theme) {
        MfsTheme.TALREVIA -> DefaultMfsTalreviaTooltipRepository(sharedPreferences)
        MfsTheme.TELE2 -> DefaultMfsTele2TooltipRepository(sharedPreferences)
    }
}

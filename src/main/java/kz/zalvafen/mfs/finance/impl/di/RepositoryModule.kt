/*
 * Registers every repository in the finance module as a Koin singleton, each bound to its domain
 * interface, so code asking for the interface and code asking for the concrete class share one
 * instance per container. Koin builds each instance lazily on first request and resolves most
 * constructor arguments by type through get(). Three constructors take one argument resolved by
 * the MFS_GSON qualifier instead. Two definitions do extra work when they are built: the tooltip
 * repository is picked from the injected OperatorType, and the insurance repository receives the
 * application's cache directory as a File.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.mfs.finance.impl.data.local.FrequentContactLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.local.TooltipLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.InsuranceTabsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFeeApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderPeriodApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductContactsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductInfoApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.InsuranceNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultAccessRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultCsiRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultDebtPaymentRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultDigitalCardRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultFavoriteRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultFrequentAccountRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultFrequentContactRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultHistoryRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultInsuranceRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultMainPageRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultMfsTalreviaTooltipRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultMfsTele2TooltipRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultOperatorRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultParkingRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultPaymentRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultPaymentStepRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultQrPaymentRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultRefillBalanceRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultRefillRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultRegularPaymentRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultServiceRefillRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultSim2CardRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultSim2SimRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultSuggestionRepository
import kz.zalvafen.mfs.finance.impl.data.repository.DefaultTransferRepository
import kz.zalvafen.mfs.finance.impl.data.repository.autorefill.DefaultAutoRefillRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.CsiRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.DebtPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.DigitalCardRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentAccountRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentContactRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.HistoryRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.MainPageRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.ParkingRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentStepRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.QrPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillBalanceRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RegularPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.ServiceRefillRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2CardRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2SimRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.SuggestionRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.TransferRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Qualifier name used to pick one specific named definition out of several of the same type. The
 * string must equal the name given where that definition is declared. A mismatch is not caught at
 * compile time; it only fails when a singleton that needs it is first resolved.
 */
private const val MFS_GSON = "MFS_GSON"

val repositoryModule: Module = module {
    // The operator branch is evaluated once, on first resolution, and the result is cached for the
    // container's lifetime. A different OperatorType supplied later does not swap the
    // implementation unless the module is reloaded. The first get() resolves OperatorType and the
    // second resolves TooltipLocalDataSource, matching the helper's parameter order.
    single<MfsTooltipRepository> {
        createMfsTooltipRepository(get(), get())
    }.bind(MfsTooltipRepository::class)
    // Without a type argument, single registers under the concrete class
    // DefaultTransferRepository. The bind call adds TransferRepository as a secondary type
    // pointing at the same instance; the other definitions below follow the same pattern.
    single {
        DefaultTransferRepository(
            get(),
            get(),
            get()
        )
    }.bind(TransferRepository::class)
    single {
        DefaultMainPageRepository(
            get(),
            get(),
            get()
        )
    }.bind(MainPageRepository::class)
    single {
        DefaultRegularPaymentRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(RegularPaymentRepository::class)
    single {
        // Each unqualified get() takes its type from the constructor parameter at that position,
        // so this list must mirror the constructor's order. Here the qualified lookup is the
        // second argument. Any two parameters of the same unqualified type would both receive the
        // same singleton.
        DefaultPaymentRepository(
            get(),
            get(named(MFS_GSON)),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind(PaymentRepository::class)
    single {
        DefaultDebtPaymentRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(DebtPaymentRepository::class)
    single {
        DefaultSuggestionRepository(
            get(),
            get()
        )
    }.bind(SuggestionRepository::class)
    single {
        DefaultRefillRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind(RefillRepository::class)
    single {
        // The qualified lookup sits in third position here, not second as in the payment
        // repository, because it follows this constructor's own parameter order.
        DefaultOperatorRepository(
            get(),
            get(),
            get(named(MFS_GSON))
        )
    }.bind(OperatorRepository::class)
    single {
        DefaultQrPaymentRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(QrPaymentRepository::class)
    single {
        DefaultFavoriteRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind(FavoriteRepository::class)
    single {
        DefaultHistoryRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind(HistoryRepository::class)
    single {
        DefaultDigitalCardRepository(
            get(),
            get()
        )
    }.bind(DigitalCardRepository::class)
    single {
        DefaultRefillBalanceRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(RefillBalanceRepository::class)
    single {
        DefaultAccessRepository(
            get(),
            get(),
            get()
        )
    }.bind(AccessRepository::class)
    single {
        DefaultCsiRepository(
            get(),
            get()
        )
    }.bind(CsiRepository::class)
    // The explicit type argument and the named parameter pin the lookup to
    // FrequentContactLocalDataSource, so the call keeps resolving the same definition even if the
    // constructor's declared parameter type becomes a supertype.
    single {
        DefaultFrequentContactRepository(
            dataSource = get<FrequentContactLocalDataSource>()
        )
    }.bind(FrequentContactRepository::class)
    single { DefaultFrequentAccountRepository(get()) }.bind(FrequentAccountRepository::class)
    single {
        // androidContext() only works when the Koin container was started with an Android context;
        // otherwise resolving this definition throws instead of producing a repository.
        val application = androidContext()
        // cacheDir is the app-private cache directory, a File rather than a string path despite
        // the variable name. The system may clear files there when storage runs low, so anything
        // the repository writes to it can vanish between sessions.
        val outputFilePath = application.cacheDir
        // Every argument is resolved with an explicit type, so the mappers cannot be mixed up by
        // position. The cache directory is passed directly, not resolved from the container.
        DefaultInsuranceRepository(
            get<InsuranceNetworkDataSource>(),
            get<InsuranceTabsApiModelMapper>(),
            get<ProductContactsApiModelMapper>(),
            get<ProductInfoApiModelMapper>(),
            get<OrderFormApiModelMapper>(),
            get<OrderFeeApiModelMapper>(),
            get<OrderPeriodApiModelMapper>(),
            outputFilePath
        )
    }.bind(InsuranceRepository::class)
    single {
        DefaultServiceRefillRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(ServiceRefillRepository::class)
    single {
        DefaultSim2SimRepository(
            get(),
            get()
        )
    }.bind(Sim2SimRepository::class)
    single {
        // Six arguments, with the qualified instance last, again mirroring the constructor's
        // declared order.
        DefaultSim2CardRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named(MFS_GSON))
        )
    }.bind(Sim2CardRepository::class)
    single {
        DefaultParkingRepository(
            get(),
            get(),
            get(),
            get()
        )
    }.bind(ParkingRepository::class)
    single {
        DefaultPaymentStepRepository(
            get(),
            get()
        )
    }.bind(PaymentStepRepository::class)
    single {
        // The trailing comma after the last get() is allowed by Kotlin and has no effect on
        // resolution.
        DefaultAutoRefillRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind(AutoRefillRepository::class)
}

/**
 * Picks the tooltip repository implementation for the current operator; both branches wrap the
 * same TooltipLocalDataSource instance. For example, OperatorType.Tele2 yields a
 * DefaultMfsTele2TooltipRepository and OperatorType.Talrevia a
 * DefaultMfsTalreviaTooltipRepository.
 */
private fun createMfsTooltipRepository(
    operatorType: OperatorType,
    tooltipLocalDataSource: TooltipLocalDataSource
): MfsTooltipRepository {
    // The when is used as an expression with no else branch, so these two cases must cover every
    // OperatorType value. Adding a new value stops the build until a branch for it is written
    // here.
    return when (operatorType) {
        OperatorType.Tele2 -> DefaultMfsTele2TooltipRepository(
            tooltipLocalDataSource,
        )
        OperatorType.Talrevia -> DefaultMfsTalreviaTooltipRepository(
            tooltipLocalDataSource,
        )
    }
}

/*
 * Registers the tariff contract feature's dependencies in Koin. Retrofit builds the network
 * interfaces, and one shared repository uses them, together with mappers that are created fresh on
 * each request. View models get that repository, the navigators, the analytics and any launcher
 * passed in by the caller. Retrofit, Context, OperatorType, the analytics manager and the result
 * mappers are not declared here, so whichever module is loaded with this one must supply them, or
 * Koin fails when it first resolves them.
 */
package kz.zalvafen.nbm.tariff.contract.impl.di

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.common.bottomsheet.di.bottomSheetModule
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments
import kz.zalvafen.nbm.tariff.contract.api.domain.repository.ExternalTariffContractRepository
import kz.zalvafen.nbm.tariff.contract.api.presentation.analytics.ExternalTariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.details.TariffContractPaymentsWidgetProvider
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ApproveIinApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.CancelIInApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ConnectTariffApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ContractInfoApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.DetailsApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.IinDataApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.PaymentsApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.SignStatusApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.TipApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.VLinkApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.repository.DefaultFileRepository
import kz.zalvafen.nbm.tariff.contract.impl.data.repository.DefaultTariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network.FileNetworkDataSource
import kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network.TariffContractNetworkDataSource
import kz.zalvafen.nbm.tariff.contract.impl.data.utils.FileHelper
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.FileRepository
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.impl.presentation.mapper.TipDvoMapper
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.CheckNavigator
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check.CheckViewModel
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details.DetailsViewModel
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details.TariffContractPaymentsWidget
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve.IinViewModel
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignViewModel
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms.TermsViewModel
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkLauncher
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkViewModel
import kz.zalvafen.result.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val tariffContractModule =
    module {
        // Loading this module also loads every definition in bottomSheetModule, so callers do not
        // have to list it separately.
        includes(
            bottomSheetModule,
        )

        // Retrofit.create returns a proxy that implements the interface's annotated calls, and
        // single keeps one proxy for the app's lifetime.
        single {
            get<Retrofit>().create(TariffContractNetworkDataSource::class.java)
        }

        single {
            get<Retrofit>().create(FileNetworkDataSource::class.java)
        }

        // The arguments are positional, so they must follow the constructor's parameter order
        // exactly. binds registers this one instance under both repository interfaces, so internal
        // screens and outside modules share the same object.
        single {
            DefaultTariffContractRepository(
                get<ContractInfoApiModelMapper>(),
                get<TariffContractNetworkDataSource>(),
                get<IinDataApiModelMapper>(),
                get<CancelIInApiModelMapper>(),
                get<ApproveIinApiModelMapper>(),
                get<SignStatusApiModelMapper>(),
                get<ConnectTariffApiModelMapper>(),
                // operator type is resolved on each call
                { get<OperatorType>() },
                get<VLinkApiModelMapper>(),
                get<PaymentsApiModelMapper>(),
                get<DetailsApiModelMapper>(),
            )
        }.binds(
            arrayOf(
                TariffContractRepository::class,
                ExternalTariffContractRepository::class,
            )
        )

        // A factory builds a new mapper on every lookup, including each lookup made while building
        // the mappers below.
        factory {
            TipApiModelMapper()
        }

        // The two unnamed get() calls take their types from the constructor's parameters, so
        // changing those types changes what Koin looks up here.
        factory {
            ContractInfoApiModelMapper(
                get(),
                get(),
            )
        }

        factory {
            IinDataApiModelMapper(
                get(),
            )
        }

        factory {
            CancelIInApiModelMapper(
                get(),
            )
        }

        factory {
            ApproveIinApiModelMapper(
                get(),
            )
        }

        // Like the mappers above, this one is resolved again each time a definition asks for it.
        factory {
            SignStatusApiModelMapper(
                get(),
                get(),
            )
        }

        // Named arguments keep this call correct even if the constructor's parameters are
        // reordered.
        factory {
            ConnectTariffApiModelMapper(
                screenApiModelMapper = get<ScreenApiModelMapper>(),
                extraActionApiModelMapper = get<ExtraActionApiModelMapper>(),
            )
        }

        factory {
            VLinkApiModelMapper()
        }

        factory {
            PaymentsApiModelMapper()
        }

        factory {
            DetailsApiModelMapper()
        }

        // Only FileRepository is registered here, so asking for DefaultFileRepository directly
        // will not resolve. The FileHelper it receives is created once, when the singleton is
        // first built.
        single<FileRepository> {
            DefaultFileRepository(
                fileNetworkDataSource = get(),
                fileHelper = get(),
            )
        }

        // Context must come from a definition outside this module, such as the application context
        // given to Koin at startup.
        factory {
            FileHelper(
                context = get<Context>(),
            )
        }

        factory {
            TipDvoMapper(
            )
        }

        // bind adds ExternalTariffContractAnalytics as a second lookup type. Because this is a
        // factory, each lookup under either type returns a new instance.
        factory {
            TariffContractAnalytics(
                analyticsManager = get(),
            )
        }.bind(ExternalTariffContractAnalytics::class)

        // The three unnamed dependencies are inferred from TariffContractNavigator's constructor,
        // in the order they appear there.
        factory {
            TariffContractNavigator(
                get(),
                get(),
                get(),
            )
        }

        factory {
            CheckNavigator(
                get(),
                get(),
            )
        }

        // Built through Koin's viewModel definition, so each owner keeps one instance across
        // configuration changes rather than getting a new one per lookup.
        viewModel {
            TermsViewModel(
                get(),
                get(),
            )
        }

        viewModel {
            IinViewModel(
                get(),
                get(),
                get(),
            )
        }

        // The caller must pass a SignLauncher as the first parameter through parametersOf. The
        // destructuring reads it by position, and resolution fails without it.
        viewModel { (signLauncher: SignLauncher) ->
            SignViewModel(
                signLauncher,
                get(),
                get(),
            )
        }

        // Works like the sign screen: the launcher comes from the caller's parameters, and the
        // other five dependencies come from the graph.
        viewModel { (checkLauncher: TariffContractCheckLauncher) ->
            CheckViewModel(
                checkLauncher,
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        // The VLinkLauncher is supplied through parametersOf in the same way as the other
        // launchers.
        viewModel { (vLinkLauncher: VLinkLauncher) ->
            VLinkViewModel(
                vLinkLauncher,
                get(),
                get(),
            )
        }

        // Each lookup returns a new anonymous provider. Inside invoke, get() runs on every call,
        // so OperatorType is resolved from the defining scope each time the widget is composed.
        factory<TariffContractPaymentsWidgetProvider> {
            object : TariffContractPaymentsWidgetProvider {

                @Composable
                override operator fun invoke(
                    item: TariffContractPayments,
                    onClick: () -> Unit,
                    modifier: Modifier
                ) = TariffContractPaymentsWidget(
                    item = item,
                    onClick = onClick,
                    operatorType = get(),
                    modifier = modifier,
                )
            }
        }

        // Takes no caller parameters, so it can be requested without parametersOf.
        viewModel {
            DetailsViewModel(
                get(),
                get(),
                get(),
            )
        }
    }

/*
 * Koin module that wires the alert feature. The Retrofit-built data source and the repository are
 * singletons that feed the use case, while the mapper, the widget provider and analytics are
 * factories. The widget provider adapts an AlertDvo onto the shared AlertWidget.
 */
package kz.talrevia.alert.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.alert.api.presentation.widget.AlertWidgetProvider
import kz.talrevia.alert.impl.data.mapper.AlertApiModelMapper
import kz.talrevia.alert.impl.data.repository.DefaultAlertRepository
import kz.talrevia.alert.impl.data.source.remote.AlertNetworkDataSource
import kz.talrevia.alert.impl.domain.repository.AlertRepository
import kz.talrevia.alert.impl.domain.usecase.DefaultGetAlertDetailsUseCase
import kz.talrevia.alert.impl.presentation.analytics.DefaultAlertAnalytics
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import org.koin.dsl.module
import retrofit2.Retrofit

val alertModule = module {
    // data
    single<AlertNetworkDataSource> {
        // A Retrofit instance must be resolvable from the graph, and the proxy is created once and
        // then reused.
        get<Retrofit>().create(AlertNetworkDataSource::class.java)
    }
    factory { AlertApiModelMapper(get()) }
    // The single repository resolves its mapper once, when it is created, so it keeps that mapper
    // instance even though the mapper is declared as a factory.
    single<AlertRepository> { DefaultAlertRepository(get(), get()) }

    // domain
    factory<GetAlertDetailsUseCase> { DefaultGetAlertDetailsUseCase(get(), get()) }

    // presentation
    factory<AlertWidgetProvider> {
        object : AlertWidgetProvider {
            @Composable
            override operator fun invoke(
                data: AlertDvo,
                onButtonClick: () -> Unit,
                modifier: Modifier,
            ) {
                AlertWidget(
                    text = data.description,
                    type = data.type,
                    modifier = modifier,
                    actionText = data.button?.title,
                    onActionClick = onButtonClick.takeIf { data.button != null },
                )
            }
        }
    }
    factory<ExternalAlertAnalytics> { DefaultAlertAnalytics(get()) }
}

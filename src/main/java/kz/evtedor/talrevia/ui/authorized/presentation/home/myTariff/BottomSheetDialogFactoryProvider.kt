/*
 * Looks up a BottomSheetDialogFactory in the Koin instance reached from an Android component, so
 * the lookup can be passed wherever a plain no-argument factory function is expected.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import android.content.ComponentCallbacks
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the bottom sheet dialog factory from Koin's root scope. */
class BottomSheetDialogFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BottomSheetDialogFactory {
    override fun invoke(): BottomSheetDialogFactory {
        // The lookup happens on each invoke, not at construction, and uses the stored qualifier
        // and parameters.
        return callbacks.getKoin().get(
            clazz = BottomSheetDialogFactory::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

/*
 * Holds two static preview lambdas for the order form screen and getters that return them. Both
 * bodies are identical. Each one skips work when the composer allows it, brackets the body with
 * trace events only while tracing is on, and renders the screen with mock state. It also reuses a
 * single no-op action handler across recompositions through the composer's remembered value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Preview content for OrderFormScreen, rendered with mock state and a no-op action handler.
public final class ComposableSingletons$OrderFormScreenKt {
    public static final ComposableSingletons$OrderFormScreenKt INSTANCE = new ComposableSingletons$OrderFormScreenKt();
    /**
     * The lambda is created once during static initialization. Its integer key ties it to its
     * group in the composition.
     */
    private static Function2<Composer, Integer, Unit> tele2PreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(667897793,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C274@11116L2,274@11064L55:OrderFormScreen.kt#4lb3x8");
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 6 gives 6 & 3 = 2, while changed = 1 gives 1
        // and always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end trace calls are both guarded by the same check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(667897793, changed, -1,
                        "kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.ComposableSingletons$OrderFormScreenKt.lambda$667897793.<anonymous> (OrderFormScreen.kt:274)");
            }
            OrderFormUiState state = OrderFormScreenKt.mockUiState();
            ComposerKt.sourceInformationMarkerStart(composer, 1899653955, "CC(remember):OrderFormScreen.kt#9igjgp");
            // On first composition the slot holds the Empty marker, so the no-op handler is
            // created and stored. Later recompositions get the stored instance back, and the
            // screen sees an unchanged callback.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<OrderFormAction, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            // The cast is safe because only this Function1 is ever written to the slot.
            Function1<OrderFormAction, Unit> onAction = (Function1<OrderFormAction, Unit>) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            OrderFormScreenKt.OrderFormScreen(state, onAction, null, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    });
    /**
     * This is the same body as the other preview, with its own key and remember marker, so the two
     * keep separate groups and remembered slots.
     */
    private static Function2<Composer, Integer, Unit> talreviaPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1497482321,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C282@11274L2,282@11222L55:OrderFormScreen.kt#4lb3x8");
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1497482321, changed, -1,
                        "kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.ComposableSingletons$OrderFormScreenKt.lambda$1497482321.<anonymous> (OrderFormScreen.kt:282)");
            }
            OrderFormUiState state = OrderFormScreenKt.mockUiState();
            ComposerKt.sourceInformationMarkerStart(composer, 266468307, "CC(remember):OrderFormScreen.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<OrderFormAction, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function1<OrderFormAction, Unit> onAction = (Function1<OrderFormAction, Unit>) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            OrderFormScreenKt.OrderFormScreen(state, onAction, null, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    });

    /**
     * Returns the lambda built at class initialization, so the same instance comes back on every
     * call.
     */
    public final Function2<Composer, Integer, Unit> getTalreviaPreviewContent$impl_release() {
        return talreviaPreviewContent;
    }

    /**
     * Like the other getter, it returns the instance created once in the static initializer.
     */
    public final Function2<Composer, Integer, Unit> getTele2PreviewContent$impl_release() {
        return tele2PreviewContent;
    }
}

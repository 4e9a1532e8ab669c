/*
 * Holds two Compose lambdas, each created once and kept in a static field, for the IMEI unregister
 * screen. The first draws the RegisterDeviceShimmerWidget placeholder. The second renders
 * ImeiRemoveFromRegistrationScreen for previews, with an empty state and an action handler that
 * ignores every action. Both lambdas follow the same pattern: they may skip their body when
 * nothing changed, and they wrap their drawing in a trace start and end pair when tracing is on.
 * The two getters at the end hand these fields to the screen code in the same module.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kz.talrevia.settings.impl.presentation.widget.shimmer.imei.register.RegisterDeviceShimmerWidgetKt;

public final class ComposableSingletons$ImeiUnregisterScreenKt {
    /**
     * Single shared instance through which callers reach the lambda getters.
     */
    public static final ComposableSingletons$ImeiUnregisterScreenKt INSTANCE = new ComposableSingletons$ImeiUnregisterScreenKt();

    // Loading placeholder shown while the screen content is fetched
    private static Function2<Composer, Integer, Unit> shimmerLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-154210067, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            ComposerKt.sourceInformation(composer, "C105@5063L29:ImeiUnregisterScreen.kt#uc0b04");
            // Checks whether the body can be skipped. With changed = 2 or 6 the low two bits equal
            // 2, so if the composer also reports skipping, the group is closed without redrawing.
            // With changed = 3 the bits equal 3, so the shimmer is drawn anyway.
            if ((changed & 3) == 2) {
                if (composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
            }
            // Tracing is checked both before and after the widget call, so a start event is only
            // paired with an end when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-154210067, changed, -1, "kz.talrevia.settings.impl.presentation.screen.imei.unregister.ComposableSingletons$ImeiUnregisterScreenKt.lambda$-154210067.<anonymous> (ImeiUnregisterScreen.kt:105)");
            }
            // Passes 0 as the changed flags, so the shimmer widget decides its own skipping.
            RegisterDeviceShimmerWidgetKt.RegisterDeviceShimmerWidget(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    // Preview content: empty state and a no-op action handler
    private static Function2<Composer, Integer, Unit> previewLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(788415109, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            ImeiUnregisterUiState state;
            ComposerKt.sourceInformation(composer, "C331@13747L2,331@13668L82:ImeiUnregisterScreen.kt#uc0b04");
            if ((changed & 3) == 2) {
                if (composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(788415109, changed, -1, "kz.talrevia.settings.impl.presentation.screen.imei.unregister.ComposableSingletons$ImeiUnregisterScreenKt.lambda$788415109.<anonymous> (ImeiUnregisterScreen.kt:331)");
            }
            // Builds a state with no data and every flag false, so the preview shows the screen in
            // its empty form.
            state = new ImeiUnregisterUiState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, 2097151, null);
            ComposerKt.sourceInformationMarkerStart(composer, 1752678503, "CC(remember):ImeiUnregisterScreen.kt#9igjgp");
            // Stores the handler in the composition on the first pass and reuses it on later
            // passes, so onAction keeps the same identity across recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1<ImeiUnregisterAction, Unit>) it -> {
                    // The preview handler only rejects a null action and then does nothing.
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onAction = (Function1) rememberedValue;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Passes null for the third parameter, so the screen falls back to its own default for
            // it.
            ImeiUnregisterScreenKt.ImeiRemoveFromRegistrationScreen(state, onAction, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2<Composer, Integer, Unit> getShimmerLambda$impl_prodRelease() {
        return shimmerLambda;
    }

    public final Function2<Composer, Integer, Unit> getPreviewLambda$impl_prodRelease() {
        return previewLambda;
    }
}

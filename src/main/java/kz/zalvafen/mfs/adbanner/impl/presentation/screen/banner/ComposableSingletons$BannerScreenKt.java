/*
 * Provides two shared composable lambdas for the banner screen's right icon slot, each built once
 * through composableLambdaInstance with a fixed key, kept in a static field and returned by its
 * getter. Both take the RightIconWrapperDefaults receiver, the Composer and a changed bit mask,
 * and skip their body when the mask shows nothing changed and the composer is skipping. The empty
 * one only opens and closes a trace section, while the copy one draws ic_ad_banner_copy through
 * the receiver's Icon.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults;
import kz.zalvafen.mfs.adbanner.impl.R;

public final class ComposableSingletons$BannerScreenKt {
    public static final ComposableSingletons$BannerScreenKt INSTANCE = new ComposableSingletons$BannerScreenKt();

    // Right icon slot that renders nothing
    private static Function3<RightIconWrapperDefaults, Composer, Integer, Unit> emptyRightIcon = (Function3) ComposableLambdaKt.composableLambdaInstance(1757630796,
            false, (Function3<RightIconWrapperDefaults, Composer, Integer, Unit>) (rightIcon, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        Intrinsics.checkNotNullParameter(rightIcon, "$this$RightIcon");
        ComposerKt.sourceInformation(composer, "C:BannerScreen.kt#axaxqr");
        // Masking with 0x11 keeps bit 4 and the low bit; when the result is 16 and the composer
        // allows skipping, the whole group is skipped.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1757630796, changed, -1,
                        "kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner.ComposableSingletons$BannerScreenKt.lambda$1757630796.<anonymous> (BannerScreen.kt:204)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    });

    // Right icon slot showing the copy icon
    private static Function3<RightIconWrapperDefaults, Composer, Integer, Unit> copyRightIcon = (Function3) ComposableLambdaKt.composableLambdaInstance(-296517289,
            false, (Function3<RightIconWrapperDefaults, Composer, Integer, Unit>) (rightIcon, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        Intrinsics.checkNotNullParameter(rightIcon, "$this$RightIcon");
        ComposerKt.sourceInformation(composer, "C258@11386L45,258@11371L61:BannerScreen.kt#axaxqr");
        // If bits 1–2 carry no information about the receiver, the composer is asked: 4 records it
        // as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(rightIcon) ? 4 : 2;
        }
        // For example, an incoming mask of 16 with an unchanged receiver becomes 16 | 2 = 18, and
        // 18 & 0x13 = 18, so the body is skipped; a changed receiver gives 20 & 0x13 = 16, so the
        // icon is drawn.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-296517289, changed, -1,
                        "kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner.ComposableSingletons$BannerScreenKt.lambda$-296517289.<anonymous> (BannerScreen.kt:258)");
            }
            // Shifting left by 15 moves the receiver's flags from bits 1–3 into bits 16–18 (mask
            // 0x70000) of the mask passed to Icon.
            rightIcon.Icon(null,
                    PainterResources_androidKt.painterResource(R.drawable.ic_ad_banner_copy, composer, 0), null, null,
                    null, composer, changed << 15 & 0x70000, 29);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    });

    public final Function3<RightIconWrapperDefaults, Composer, Integer, Unit> getCopyRightIcon$impl_release() {
        return copyRightIcon;
    }

    public final Function3<RightIconWrapperDefaults, Composer, Integer, Unit> getEmptyRightIcon$impl_release() {
        return emptyRightIcon;
    }
}

/*
 * Defines two preview lambdas that render FeaturesWidget with two groups of items, three in the
 * first and two in the second, plus an empty lambda. Each Item puts its label in the second
 * constructor slot. The other string slots get String.empty, the list slot gets an empty
 * immutableListOf(), and the last two slots get null.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal val featuresWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        // Arguments are positional: first the nested groups, then the lambda {}, which does
        // nothing, so any callback the widget fires has no effect in the preview. Each Item takes
        // nine positional values in the order of Item's constructor. Adding or reordering a field
        // there shifts every slot here, and a shift that keeps the types matching would not be
        // caught by the compiler.
        FeaturesWidget(
            ImmutableList(
                immutableListOf(
                    SubscriptionDvo.Section.Item(
                        String.empty, "Яндекс Плюс", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "Викторина", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "10 ГБ", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    )
                ),
                immutableListOf(
                    SubscriptionDvo.Section.Item(
                        String.empty, "QINO", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "Кешбэк 3%", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    )
                )
            ),
            {},
        )
    }

/**
 * Same groups and items as featuresWidgetTalreviaPreview.
 */
internal val featuresWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // Builds the same nested data as the first val, but as separate objects, so changing one
        // list leaves the other preview unchanged.
        FeaturesWidget(
            ImmutableList(
                immutableListOf(
                    SubscriptionDvo.Section.Item(
                        String.empty, "Яндекс Плюс", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "Викторина", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "10 ГБ", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    )
                ),
                immutableListOf(
                    SubscriptionDvo.Section.Item(
                        String.empty, "QINO", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    ),
                    SubscriptionDvo.Section.Item(
                        String.empty, "Кешбэк 3%", String.empty, String.empty, immutableListOf(),
                        String.empty, String.empty, null, null
                    )
                )
            ),
            {},
        )
    }

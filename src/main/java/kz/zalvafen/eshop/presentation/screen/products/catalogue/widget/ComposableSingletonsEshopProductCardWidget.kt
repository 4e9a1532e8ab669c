/*
 * Holds preview composables for the product catalogue card. `cardPreview` lays out two
 * `EshopProductCardWidget` instances in a themed `Row`, and `tele2Preview` runs that same lambda
 * inside the imported app theme. The theme applies its colours, spacing and typography to both
 * cards. One card leaves the optional `ProductDataDvo` arguments null, false or empty; the other
 * fills them, so both layouts show side by side.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.eshop.domain.model.catalog.product.ProductInstallment
import kz.zalvafen.eshop.presentation.model.DeviceProductBadgeType
import kz.zalvafen.eshop.presentation.model.ProductBadgeDvo
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content: two product cards side by side.
internal object ComposableSingletonsEshopProductCardWidget {

    /**
     * Padding and the gap between cards come from theme spacing tokens. `Alignment.Top` lines up
     * cards of different heights on their top edges instead of centring them.
     */
    val `cardPreview`: @Composable () -> Unit = {
          Row(
              modifier = Modifier
                  .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
                  .padding(all = LocalAppThemeV3.spacing.brandSpace400),
              horizontalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200)
              , verticalAlignment = Alignment.Top,
          ) {
              // This card has mostly null and false arguments and an empty badge list, and its
              // click handler does nothing. `weight(1f)` on both cards splits the row width
              // equally, after padding and spacing are taken out.
              EshopProductCardWidget(
                  ProductDataDvo(
                      2,
                      "Xiaomi Redmi 13C 8/256GB",
                      64990,
                      null,
                      false,
                      null,
                      2,
                      immutableListOf(emptyList()),
                      null,
                      false,
                  ),
                  {

                  },
                  "Preview",
                  Modifier.weight(1f)
              )

              // This card fills the slots the first one leaves empty: two badges typed `Red` and
              // `Green`, a `ProductInstallment(12, 7500)`, true flags and an image address. Placed
              // next to the bare card, it shows the populated layout.
              EshopProductCardWidget(
                  ProductDataDvo(
                      1,
                      "Samsung Galaxy A07 4/64GB",
                      89990,
                      109990,
                      true,
                      null,
                      1,
                      immutableListOf(
                          listOf(
                              ProductBadgeDvo("Хит", DeviceProductBadgeType.Red),
                              ProductBadgeDvo("Новинка", DeviceProductBadgeType.Green),
                          )
                      ),
                      ProductInstallment(
                          12,
                          7500,
                      ),
                      true,
                      "https://example.com/gift.png",
                  ),
                  {

                  },
                  "Preview",
                  Modifier.weight(1f)
              )

          }

      }

    /**
     * Passes `cardPreview` unchanged as the theme's content, so the theme is the only difference
     * from the plain card preview.
     */
    val `tele2Preview`: @Composable () -> Unit = {
          Tele2AppTheme(cardPreview)

      }

}

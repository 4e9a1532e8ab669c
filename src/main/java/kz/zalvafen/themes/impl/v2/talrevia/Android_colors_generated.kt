/*
 * Builds one value of the Colors interface from fixed hex literals. These form ten-step hue ramps
 * plus a thirteen-step gray ramp, followed by semantic tokens for text, fill, border, icon and
 * primary/secondary actions that point back at ramp entries. Each literal is parsed once, when the
 * top-level colors value is first initialized: toColorInt turns it into an ARGB Int, and the
 * result is wrapped in a Compose Color. The semantic tokens copy palette values rather than
 * parsing their own. So the palette must be declared first, and editing a ramp entry changes every
 * token aliased to it.
 */
package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import kz.zalvafen.core.ui.compose.theme.api.v2.Colors

/**
 * Anonymous object expression, so the theme is a single instance with no named class. Callers
 * reach it through the Colors type. Every property is a val with an initializer, so values are
 * computed once at construction, not on each access.
 */
val colors: Colors = object : Colors {
    // toColorInt parses a six-digit "#RRGGBB" string with alpha set to opaque, so "#e6f6ff"
    // becomes 0xFFE6F6FF, which Color(Int) reads as ARGB. A malformed literal would throw
    // IllegalArgumentException while colors is being initialized, failing whatever first touches
    // colors.
    override val blue1: Color = Color("#e6f6ff".toColorInt())
    override val blue2: Color = Color("#c2eaff".toColorInt())
    override val blue3: Color = Color("#91d9ff".toColorInt())
    override val blue4: Color = Color("#5ec7ff".toColorInt())
    override val blue5: Color = Color("#2eb6ff".toColorInt())
    override val blue6: Color = Color("#00a6ff".toColorInt())
    override val blue7: Color = Color("#008dd9".toColorInt())
    override val blue8: Color = Color("#0076b5".toColorInt())
    override val blue9: Color = Color("#005f91".toColorInt())
    override val blue10: Color = Color("#004b73".toColorInt())
    override val purple1: Color = Color("#f9f0ff".toColorInt())
    override val purple2: Color = Color("#efdbff".toColorInt())
    override val purple3: Color = Color("#d3adf7".toColorInt())
    override val purple4: Color = Color("#b37feb".toColorInt())
    override val purple5: Color = Color("#9254de".toColorInt())
    override val purple6: Color = Color("#722ed1".toColorInt())
    override val purple7: Color = Color("#531dab".toColorInt())
    override val purple8: Color = Color("#391085".toColorInt())
    override val purple9: Color = Color("#22075e".toColorInt())
    override val purple10: Color = Color("#120338".toColorInt())
    override val cyan1: Color = Color("#e6fffb".toColorInt())
    override val cyan2: Color = Color("#b5f5ec".toColorInt())
    override val cyan3: Color = Color("#87e8de".toColorInt())
    override val cyan4: Color = Color("#5cdbd3".toColorInt())
    override val cyan5: Color = Color("#36cfc9".toColorInt())
    override val cyan6: Color = Color("#13c2c2".toColorInt())
    override val cyan7: Color = Color("#08979c".toColorInt())
    override val cyan8: Color = Color("#006d75".toColorInt())
    override val cyan9: Color = Color("#00474f".toColorInt())
    override val cyan10: Color = Color("#002329".toColorInt())
    override val green1: Color = Color("#e7faed".toColorInt())
    override val green2: Color = Color("#c6f4d5".toColorInt())
    override val green3: Color = Color("#99ebb3".toColorInt())
    override val green4: Color = Color("#6ae28f".toColorInt())
    override val green5: Color = Color("#3dd96e".toColorInt())
    // green6 colors the positive border and icon, but positive text uses green7 instead, so the
    // three positive tokens do not all move together when one step is edited.
    override val green6: Color = Color("#12d14e".toColorInt())
    override val green7: Color = Color("#0fb242".toColorInt())
    override val green8: Color = Color("#0d9437".toColorInt())
    override val green9: Color = Color("#0a772c".toColorInt())
    override val green10: Color = Color("#085e23".toColorInt())
    override val magenta1: Color = Color("#fdebf3".toColorInt())
    override val magenta2: Color = Color("#f9cee3".toColorInt())
    override val magenta3: Color = Color("#f5a7cc".toColorInt())
    override val magenta4: Color = Color("#f07eb5".toColorInt())
    override val magenta5: Color = Color("#eb589e".toColorInt())
    // magenta6 backs colorPrimaryBase, colorTextLink and colorBorderBrand, and magenta7 backs
    // colorPrimaryPressed, so these two literals set the theme's accent across text, borders and
    // primary actions.
    override val magenta6: Color = Color("#e73389".toColorInt())
    override val magenta7: Color = Color("#c42b74".toColorInt())
    override val magenta8: Color = Color("#a42461".toColorInt())
    override val magenta9: Color = Color("#841d4e".toColorInt())
    override val magenta10: Color = Color("#68173e".toColorInt())
    override val red1: Color = Color("#fde6ea".toColorInt())
    override val red2: Color = Color("#fac2cc".toColorInt())
    override val red3: Color = Color("#f791a3".toColorInt())
    override val red4: Color = Color("#f35e79".toColorInt())
    override val red5: Color = Color("#ef2e50".toColorInt())
    // red6 is shared by colorTextNegative, colorBorderNegative and colorIconNegative, so changing
    // this one literal recolors all three negative tokens at once; the negative fill instead reads
    // red1.
    override val red6: Color = Color("#ec002a".toColorInt())
    override val red7: Color = Color("#c90024".toColorInt())
    override val red8: Color = Color("#a8001e".toColorInt())
    override val red9: Color = Color("#870018".toColorInt())
    override val red10: Color = Color("#6a0013".toColorInt())
    override val orange1: Color = Color("#fff1e6".toColorInt())
    override val orange2: Color = Color("#ffdec2".toColorInt())
    override val orange3: Color = Color("#ffc491".toColorInt())
    override val orange4: Color = Color("#ffa85e".toColorInt())
    override val orange5: Color = Color("#ff8e2e".toColorInt())
    // orange6 is reused by the warning text, border and icon tokens, while colorFillWarning reads
    // orange1, so the warning fill is tuned separately from the rest of the warning set.
    override val orange6: Color = Color("#ff7500".toColorInt())
    override val orange7: Color = Color("#d96300".toColorInt())
    override val orange8: Color = Color("#b55300".toColorInt())
    override val orange9: Color = Color("#914300".toColorInt())
    override val orange10: Color = Color("#733500".toColorInt())
    override val yellow1: Color = Color("#feffe6".toColorInt())
    override val yellow2: Color = Color("#ffffb8".toColorInt())
    override val yellow3: Color = Color("#fffb8f".toColorInt())
    override val yellow4: Color = Color("#fff566".toColorInt())
    override val yellow5: Color = Color("#ffec3d".toColorInt())
    override val yellow6: Color = Color("#fadb14".toColorInt())
    override val yellow7: Color = Color("#d4b106".toColorInt())
    override val yellow8: Color = Color("#ad8b00".toColorInt())
    override val yellow9: Color = Color("#876800".toColorInt())
    override val yellow10: Color = Color("#614700".toColorInt())
    override val volcano1: Color = Color("#fff2e8".toColorInt())
    override val volcano2: Color = Color("#ffd8bf".toColorInt())
    override val volcano3: Color = Color("#ffbb96".toColorInt())
    override val volcano4: Color = Color("#ff9c6e".toColorInt())
    override val volcano5: Color = Color("#ff7a45".toColorInt())
    override val volcano6: Color = Color("#fa541c".toColorInt())
    override val volcano7: Color = Color("#d4380d".toColorInt())
    override val volcano8: Color = Color("#ad2102".toColorInt())
    override val volcano9: Color = Color("#871400".toColorInt())
    override val volcano10: Color = Color("#610b00".toColorInt())
    override val geekblue1: Color = Color("#f0f5ff".toColorInt())
    override val geekblue2: Color = Color("#d6e4ff".toColorInt())
    override val geekblue3: Color = Color("#adc6ff".toColorInt())
    override val geekblue4: Color = Color("#85a5ff".toColorInt())
    override val geekblue5: Color = Color("#597ef7".toColorInt())
    override val geekblue6: Color = Color("#2f54eb".toColorInt())
    override val geekblue7: Color = Color("#1d39c4".toColorInt())
    override val geekblue8: Color = Color("#10239e".toColorInt())
    override val geekblue9: Color = Color("#061178".toColorInt())
    override val geekblue10: Color = Color("#030852".toColorInt())
    override val lime1: Color = Color("#fcffe6".toColorInt())
    override val lime2: Color = Color("#f4ffb8".toColorInt())
    override val lime3: Color = Color("#eaff8f".toColorInt())
    override val lime4: Color = Color("#d3f261".toColorInt())
    override val lime5: Color = Color("#bae637".toColorInt())
    override val lime6: Color = Color("#a0d911".toColorInt())
    override val lime7: Color = Color("#7cb305".toColorInt())
    override val lime8: Color = Color("#5b8c00".toColorInt())
    override val lime9: Color = Color("#3f6600".toColorInt())
    override val lime10: Color = Color("#254000".toColorInt())
    override val gold1: Color = Color("#fffbe6".toColorInt())
    override val gold2: Color = Color("#fff1b8".toColorInt())
    override val gold3: Color = Color("#ffe58f".toColorInt())
    override val gold4: Color = Color("#ffd666".toColorInt())
    override val gold5: Color = Color("#ffc53d".toColorInt())
    override val gold6: Color = Color("#faad14".toColorInt())
    override val gold7: Color = Color("#d48806".toColorInt())
    override val gold8: Color = Color("#ad6800".toColorInt())
    override val gold9: Color = Color("#874d00".toColorInt())
    override val gold10: Color = Color("#613400".toColorInt())
    // Gray alone runs to thirteen steps. gray1 feeds the light text, fill and icon tokens, and
    // gray12 feeds default text, border and icon.
    override val gray1: Color = Color("#ffffff".toColorInt())
    override val gray2: Color = Color("#f6f6f6".toColorInt())
    override val gray3: Color = Color("#f1f1f1".toColorInt())
    override val gray4: Color = Color("#dbdcdc".toColorInt())
    override val gray5: Color = Color("#c4c5c5".toColorInt())
    override val gray6: Color = Color("#949697".toColorInt())
    override val gray7: Color = Color("#656768".toColorInt())
    override val gray8: Color = Color("#525456".toColorInt())
    override val gray9: Color = Color("#36383a".toColorInt())
    override val gray10: Color = Color("#2e3133".toColorInt())
    override val gray11: Color = Color("#25282a".toColorInt())
    override val gray12: Color = Color("#121517".toColorInt())
    override val gray13: Color = Color("#000000".toColorInt())
    // From here on every token is an alias. Its initializer reads a palette property declared
    // above it, which is already set because object properties initialize in declaration order.
    // Keep each alias below the property it reads.
    override val colorTextLight: Color = gray1
    override val colorText: Color = gray12
    override val colorTextSecondary: Color = gray9
    override val colorTextTertiary: Color = gray7
    override val colorTextDisabled: Color = gray5
    // Positive, negative and warning text pick steps 7, 6 and 6 of their hues. The step numbers
    // are not uniform across these semantic roles.
    override val colorTextPositive: Color = green7
    override val colorTextNegative: Color = red6
    override val colorTextWarning: Color = orange6
    override val colorTextLink: Color = magenta6
    // Fills mirror the text tokens but sit at the low end of each ramp: gray1 to gray4 for neutral
    // levels and step 1 of green, red, orange and blue for positive, negative, warning and info.
    override val colorFillLight: Color = gray1
    override val colorFill: Color = gray2
    override val colorFillSecondary: Color = gray3
    override val colorFillTertiary: Color = gray4
    // colorFillDisabled and colorFillSecondary both resolve to gray3, so disabled and secondary
    // fills render identically unless one of them is repointed.
    override val colorFillDisabled: Color = gray3
    override val colorFillPositive: Color = green1
    override val colorFillNegative: Color = red1
    override val colorFillWarning: Color = orange1
    override val colorFillInfo: Color = blue1
    // The default border uses gray12, the same value as colorText and colorIcon. The secondary and
    // tertiary levels step down to gray5 and gray3.
    override val colorBorder: Color = gray12
    override val colorBorderSecondary: Color = gray5
    override val colorBorderTertiary: Color = gray3
    // The disabled border uses gray4, a higher step than the tertiary border's gray3, so border
    // levels are not ordered by step number.
    override val colorBorderDisabled: Color = gray4
    override val colorBorderPositive: Color = green6
    override val colorBorderNegative: Color = red6
    override val colorBorderBrand: Color = magenta6
    override val colorBorderInfo: Color = blue6
    override val colorBorderWarning: Color = orange6
    // Primary pairs a base with a pressed value one step higher on the same ramp (magenta6 to
    // magenta7). The secondary pair at the end follows the same one-step pattern on gray (gray3 to
    // gray4).
    override val colorPrimaryBase: Color = magenta6
    override val colorPrimaryPressed: Color = magenta7
    override val colorIcon: Color = gray12
    // The secondary icon uses gray6, a different step from colorTextSecondary's gray9, so
    // secondary text and secondary icons are adjusted independently.
    override val colorIconSecondary: Color = gray6
    override val colorIconLight: Color = gray1
    // Info, negative, warning and positive icons all take step 6 of their hues, matching the
    // corresponding border tokens, so icons and borders in those roles stay in sync.
    override val colorIconInfo: Color = blue6
    override val colorIconNegative: Color = red6
    override val colorIconWarning: Color = orange6
    override val colorIconPositive: Color = green6
    override val colorIconDisabled: Color = gray5
    // colorSecondaryBase shares gray3 with colorFillSecondary, colorFillDisabled and
    // colorBorderTertiary, so editing gray3 changes all four tokens together.
    override val colorSecondaryBase: Color = gray3
    override val colorSecondaryPressed: Color = gray4
}

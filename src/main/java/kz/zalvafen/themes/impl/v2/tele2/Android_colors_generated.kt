/*
 * Builds one shared set of theme colors for this package as a single object that implements
 * Colors. The first block fills a ramp of ten steps for each hue and thirteen gray steps, parsing
 * each hex string at startup. The second block assigns role colors for text, fills, borders, icons
 * and the primary and secondary states. Each role reuses a ramp entry instead of holding its own
 * hex value, so changing one ramp entry changes every role that points to it. The ramps must be
 * declared before the roles, because property initializers run in declaration order.
 */
package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v2.Colors

/**
 * The object is created once, when this top-level property is first initialized, and every caller
 * then shares the same instance. Every hex string is parsed at that moment. One malformed string
 * makes parseColor throw, so the whole property fails to initialize, not just that one entry.
 * Building it needs the Android framework class, so it can only be created where
 * android.graphics.Color is available.
 */
val colors: Colors = object : Colors {
    // Each string has the six-digit #rrggbb form, so parseColor fills alpha with 0xff and every
    // entry is opaque. For example, "#ffffff" becomes 0xFFFFFFFF, which the Compose Color(Int)
    // constructor reads as ARGB. Within each hue, step 1 is the palest tint and the steps darken
    // toward step 10.
    override val blue1: Color = Color(android.graphics.Color.parseColor("#e6f6ff"))
    override val blue2: Color = Color(android.graphics.Color.parseColor("#c2eaff"))
    override val blue3: Color = Color(android.graphics.Color.parseColor("#91d9ff"))
    override val blue4: Color = Color(android.graphics.Color.parseColor("#5ec7ff"))
    override val blue5: Color = Color(android.graphics.Color.parseColor("#2eb6ff"))
    override val blue6: Color = Color(android.graphics.Color.parseColor("#00a6ff"))
    override val blue7: Color = Color(android.graphics.Color.parseColor("#008dd9"))
    override val blue8: Color = Color(android.graphics.Color.parseColor("#0076b5"))
    override val blue9: Color = Color(android.graphics.Color.parseColor("#005f91"))
    override val blue10: Color = Color(android.graphics.Color.parseColor("#004b73"))
    // Like blue, this ramp has exactly ten steps. Roles elsewhere refer to steps by number, so
    // inserting or removing a step would shift what those roles mean.
    override val purple1: Color = Color(android.graphics.Color.parseColor("#f9f0ff"))
    override val purple2: Color = Color(android.graphics.Color.parseColor("#efdbff"))
    override val purple3: Color = Color(android.graphics.Color.parseColor("#d3adf7"))
    override val purple4: Color = Color(android.graphics.Color.parseColor("#b37feb"))
    override val purple5: Color = Color(android.graphics.Color.parseColor("#9254de"))
    override val purple6: Color = Color(android.graphics.Color.parseColor("#722ed1"))
    override val purple7: Color = Color(android.graphics.Color.parseColor("#531dab"))
    override val purple8: Color = Color(android.graphics.Color.parseColor("#391085"))
    override val purple9: Color = Color(android.graphics.Color.parseColor("#22075e"))
    override val purple10: Color = Color(android.graphics.Color.parseColor("#120338"))
    override val cyan1: Color = Color(android.graphics.Color.parseColor("#e6fffb"))
    override val cyan2: Color = Color(android.graphics.Color.parseColor("#b5f5ec"))
    override val cyan3: Color = Color(android.graphics.Color.parseColor("#87e8de"))
    override val cyan4: Color = Color(android.graphics.Color.parseColor("#5cdbd3"))
    override val cyan5: Color = Color(android.graphics.Color.parseColor("#36cfc9"))
    override val cyan6: Color = Color(android.graphics.Color.parseColor("#13c2c2"))
    override val cyan7: Color = Color(android.graphics.Color.parseColor("#08979c"))
    override val cyan8: Color = Color(android.graphics.Color.parseColor("#006d75"))
    override val cyan9: Color = Color(android.graphics.Color.parseColor("#00474f"))
    override val cyan10: Color = Color(android.graphics.Color.parseColor("#002329"))
    // Green is the only hue whose roles span two steps: green6 for borders and icons, and green7
    // for text.
    override val green1: Color = Color(android.graphics.Color.parseColor("#e7faed"))
    override val green2: Color = Color(android.graphics.Color.parseColor("#c6f4d5"))
    override val green3: Color = Color(android.graphics.Color.parseColor("#99ebb3"))
    override val green4: Color = Color(android.graphics.Color.parseColor("#6ae28f"))
    override val green5: Color = Color(android.graphics.Color.parseColor("#3dd96e"))
    override val green6: Color = Color(android.graphics.Color.parseColor("#12d14e"))
    override val green7: Color = Color(android.graphics.Color.parseColor("#0fb242"))
    override val green8: Color = Color(android.graphics.Color.parseColor("#0d9437"))
    override val green9: Color = Color(android.graphics.Color.parseColor("#0a772c"))
    override val green10: Color = Color(android.graphics.Color.parseColor("#085e23"))
    override val magenta1: Color = Color(android.graphics.Color.parseColor("#fdebf3"))
    override val magenta2: Color = Color(android.graphics.Color.parseColor("#f9cee3"))
    override val magenta3: Color = Color(android.graphics.Color.parseColor("#f5a7cc"))
    override val magenta4: Color = Color(android.graphics.Color.parseColor("#f07eb5"))
    override val magenta5: Color = Color(android.graphics.Color.parseColor("#eb589e"))
    override val magenta6: Color = Color(android.graphics.Color.parseColor("#e73389"))
    override val magenta7: Color = Color(android.graphics.Color.parseColor("#c42b74"))
    override val magenta8: Color = Color(android.graphics.Color.parseColor("#a42461"))
    override val magenta9: Color = Color(android.graphics.Color.parseColor("#841d4e"))
    override val magenta10: Color = Color(android.graphics.Color.parseColor("#68173e"))
    // Red serves every negative role at step 6 (text, border and icon) and at step 1 for the
    // negative fill.
    override val red1: Color = Color(android.graphics.Color.parseColor("#fde6ea"))
    override val red2: Color = Color(android.graphics.Color.parseColor("#fac2cc"))
    override val red3: Color = Color(android.graphics.Color.parseColor("#f791a3"))
    override val red4: Color = Color(android.graphics.Color.parseColor("#f35e79"))
    override val red5: Color = Color(android.graphics.Color.parseColor("#ef2e50"))
    override val red6: Color = Color(android.graphics.Color.parseColor("#ec002a"))
    override val red7: Color = Color(android.graphics.Color.parseColor("#c90024"))
    override val red8: Color = Color(android.graphics.Color.parseColor("#a8001e"))
    override val red9: Color = Color(android.graphics.Color.parseColor("#870018"))
    override val red10: Color = Color(android.graphics.Color.parseColor("#6a0013"))
    // Orange supplies the warning roles: step 6 for text, border and icon, and step 1 for the
    // warning fill.
    override val orange1: Color = Color(android.graphics.Color.parseColor("#fff1e6"))
    override val orange2: Color = Color(android.graphics.Color.parseColor("#ffdec2"))
    override val orange3: Color = Color(android.graphics.Color.parseColor("#ffc491"))
    override val orange4: Color = Color(android.graphics.Color.parseColor("#ffa85e"))
    override val orange5: Color = Color(android.graphics.Color.parseColor("#ff8e2e"))
    override val orange6: Color = Color(android.graphics.Color.parseColor("#ff7500"))
    override val orange7: Color = Color(android.graphics.Color.parseColor("#d96300"))
    override val orange8: Color = Color(android.graphics.Color.parseColor("#b55300"))
    override val orange9: Color = Color(android.graphics.Color.parseColor("#914300"))
    override val orange10: Color = Color(android.graphics.Color.parseColor("#733500"))
    // No role below points at yellow. Its steps are reachable only through their own properties.
    override val yellow1: Color = Color(android.graphics.Color.parseColor("#feffe6"))
    override val yellow2: Color = Color(android.graphics.Color.parseColor("#ffffb8"))
    override val yellow3: Color = Color(android.graphics.Color.parseColor("#fffb8f"))
    override val yellow4: Color = Color(android.graphics.Color.parseColor("#fff566"))
    override val yellow5: Color = Color(android.graphics.Color.parseColor("#ffec3d"))
    override val yellow6: Color = Color(android.graphics.Color.parseColor("#fadb14"))
    override val yellow7: Color = Color(android.graphics.Color.parseColor("#d4b106"))
    override val yellow8: Color = Color(android.graphics.Color.parseColor("#ad8b00"))
    override val yellow9: Color = Color(android.graphics.Color.parseColor("#876800"))
    override val yellow10: Color = Color(android.graphics.Color.parseColor("#614700"))
    override val volcano1: Color = Color(android.graphics.Color.parseColor("#fff2e8"))
    override val volcano2: Color = Color(android.graphics.Color.parseColor("#ffd8bf"))
    override val volcano3: Color = Color(android.graphics.Color.parseColor("#ffbb96"))
    override val volcano4: Color = Color(android.graphics.Color.parseColor("#ff9c6e"))
    override val volcano5: Color = Color(android.graphics.Color.parseColor("#ff7a45"))
    override val volcano6: Color = Color(android.graphics.Color.parseColor("#fa541c"))
    override val volcano7: Color = Color(android.graphics.Color.parseColor("#d4380d"))
    override val volcano8: Color = Color(android.graphics.Color.parseColor("#ad2102"))
    override val volcano9: Color = Color(android.graphics.Color.parseColor("#871400"))
    override val volcano10: Color = Color(android.graphics.Color.parseColor("#610b00"))
    // No role below points at this ramp either. The same is true of purple, cyan, magenta,
    // volcano, lime and gold.
    override val geekblue1: Color = Color(android.graphics.Color.parseColor("#f0f5ff"))
    override val geekblue2: Color = Color(android.graphics.Color.parseColor("#d6e4ff"))
    override val geekblue3: Color = Color(android.graphics.Color.parseColor("#adc6ff"))
    override val geekblue4: Color = Color(android.graphics.Color.parseColor("#85a5ff"))
    override val geekblue5: Color = Color(android.graphics.Color.parseColor("#597ef7"))
    override val geekblue6: Color = Color(android.graphics.Color.parseColor("#2f54eb"))
    override val geekblue7: Color = Color(android.graphics.Color.parseColor("#1d39c4"))
    override val geekblue8: Color = Color(android.graphics.Color.parseColor("#10239e"))
    override val geekblue9: Color = Color(android.graphics.Color.parseColor("#061178"))
    override val geekblue10: Color = Color(android.graphics.Color.parseColor("#030852"))
    override val lime1: Color = Color(android.graphics.Color.parseColor("#fcffe6"))
    override val lime2: Color = Color(android.graphics.Color.parseColor("#f4ffb8"))
    override val lime3: Color = Color(android.graphics.Color.parseColor("#eaff8f"))
    override val lime4: Color = Color(android.graphics.Color.parseColor("#d3f261"))
    override val lime5: Color = Color(android.graphics.Color.parseColor("#bae637"))
    override val lime6: Color = Color(android.graphics.Color.parseColor("#a0d911"))
    override val lime7: Color = Color(android.graphics.Color.parseColor("#7cb305"))
    override val lime8: Color = Color(android.graphics.Color.parseColor("#5b8c00"))
    override val lime9: Color = Color(android.graphics.Color.parseColor("#3f6600"))
    override val lime10: Color = Color(android.graphics.Color.parseColor("#254000"))
    override val gold1: Color = Color(android.graphics.Color.parseColor("#fffbe6"))
    override val gold2: Color = Color(android.graphics.Color.parseColor("#fff1b8"))
    override val gold3: Color = Color(android.graphics.Color.parseColor("#ffe58f"))
    override val gold4: Color = Color(android.graphics.Color.parseColor("#ffd666"))
    override val gold5: Color = Color(android.graphics.Color.parseColor("#ffc53d"))
    override val gold6: Color = Color(android.graphics.Color.parseColor("#faad14"))
    override val gold7: Color = Color(android.graphics.Color.parseColor("#d48806"))
    override val gold8: Color = Color(android.graphics.Color.parseColor("#ad6800"))
    override val gold9: Color = Color(android.graphics.Color.parseColor("#874d00"))
    override val gold10: Color = Color(android.graphics.Color.parseColor("#613400"))
    // The gray ramp has thirteen steps, not ten. It runs from pure white at gray1 to pure black at
    // gray13, and most neutral roles below point into it.
    override val gray1: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val gray2: Color = Color(android.graphics.Color.parseColor("#f6f6f6"))
    override val gray3: Color = Color(android.graphics.Color.parseColor("#f1f1f1"))
    override val gray4: Color = Color(android.graphics.Color.parseColor("#dbdcdc"))
    override val gray5: Color = Color(android.graphics.Color.parseColor("#c4c5c5"))
    override val gray6: Color = Color(android.graphics.Color.parseColor("#949697"))
    override val gray7: Color = Color(android.graphics.Color.parseColor("#656768"))
    override val gray8: Color = Color(android.graphics.Color.parseColor("#525456"))
    override val gray9: Color = Color(android.graphics.Color.parseColor("#36383a"))
    override val gray10: Color = Color(android.graphics.Color.parseColor("#2e3133"))
    override val gray11: Color = Color(android.graphics.Color.parseColor("#25282a"))
    override val gray12: Color = Color(android.graphics.Color.parseColor("#121517"))
    // Only colorPrimaryPressed uses gray13. Every other dark role stops at gray12.
    override val gray13: Color = Color(android.graphics.Color.parseColor("#000000"))
    // Each role copies the value of a ramp property that was already initialized above it. If a
    // role line moved above its source, it would read a field that does not yet hold the parsed
    // color.
    override val colorTextLight: Color = gray1
    // Main text, border, primary base and icon all resolve to gray12, so they share one dark
    // value.
    override val colorText: Color = gray12
    override val colorTextSecondary: Color = gray9
    override val colorTextTertiary: Color = gray7
    // The text and icon disabled roles both use gray5. colorBorderDisabled uses gray4 instead.
    override val colorTextDisabled: Color = gray5
    // Positive text takes green7, one step darker than the green6 used by the positive border and
    // icon.
    override val colorTextPositive: Color = green7
    override val colorTextNegative: Color = red6
    override val colorTextWarning: Color = orange6
    // The link text shares blue6 with the brand, info border and info icon roles. Color is a value
    // type, so these roles compare equal.
    override val colorTextLink: Color = blue6
    // Fills go from white through gray2, gray3 and gray4 as the level drops from light to
    // tertiary.
    override val colorFillLight: Color = gray1
    override val colorFill: Color = gray2
    override val colorFillSecondary: Color = gray3
    override val colorFillTertiary: Color = gray4
    // Disabled fill and secondary fill both resolve to gray3, so an equality check cannot tell
    // them apart.
    override val colorFillDisabled: Color = gray3
    // Status fills take step 1 of their hue, the palest tint. Status text, borders and icons
    // mostly use step 6.
    override val colorFillPositive: Color = green1
    override val colorFillNegative: Color = red1
    override val colorFillWarning: Color = orange1
    override val colorFillInfo: Color = blue1
    // The default border is as dark as main text (gray12). The secondary and tertiary borders step
    // down to gray5 and gray3.
    override val colorBorder: Color = gray12
    override val colorBorderSecondary: Color = gray5
    override val colorBorderTertiary: Color = gray3
    override val colorBorderDisabled: Color = gray4
    override val colorBorderPositive: Color = green6
    override val colorBorderNegative: Color = red6
    // The brand border and the info border are the same blue6 value.
    override val colorBorderBrand: Color = blue6
    override val colorBorderInfo: Color = blue6
    override val colorBorderWarning: Color = orange6
    // The primary pair goes from gray12 at rest to gray13 when pressed, so the pressed state is
    // one step darker.
    override val colorPrimaryBase: Color = gray12
    override val colorPrimaryPressed: Color = gray13
    override val colorIcon: Color = gray12
    // The secondary icon uses gray6. No text role uses that step, since secondary text is gray9
    // and tertiary text is gray7.
    override val colorIconSecondary: Color = gray6
    // This light icon matches the light text and light fill roles, all of them gray1 (white).
    override val colorIconLight: Color = gray1
    override val colorIconInfo: Color = blue6
    override val colorIconNegative: Color = red6
    override val colorIconWarning: Color = orange6
    override val colorIconPositive: Color = green6
    override val colorIconDisabled: Color = gray5
    // The secondary pair darkens by one step when pressed, from gray3 to gray4, the same way the
    // primary pair does. Its base equals colorFillSecondary.
    override val colorSecondaryBase: Color = gray3
    // The pressed secondary value is the same gray4 as colorFillTertiary and colorBorderDisabled.
    override val colorSecondaryPressed: Color = gray4
}

package app.base

import android.graphics.Typeface

/**
 * The app's fonts. No font file ships, so the system default is loaded at start.
 */
class FontManager {
    @JvmField
    var fonts: Fonts? = Fonts(Typeface.DEFAULT)

    class Fonts(@JvmField val typeface: Typeface)
}

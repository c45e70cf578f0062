/*
 * Encodes two font types as 1 and 2 and decodes them back for printer-line parcels.
 */
package cl.tbk.apos.sdk.model

enum class FontType {
    COUSINE {
        override fun getIntValue(): Int {
            return 1
        }
    },
    YAHEIB {
        override fun getIntValue(): Int {
            return 2
        }
    };

    abstract fun getIntValue(): Int

    companion object {

        fun getFontTypeForInt(fontType: Int): FontType {
            // Every code except 1, including 0, decodes to YAHEIB.
            return if (fontType == 1) COUSINE else YAHEIB
        }
    }
}

/*
 * Maps three font sizes to codes 0, 1 and 2 for printer-line parcels, with a decoder that turns
 * any integer back into a size.
 */
package cl.tbk.apos.sdk.model

enum class FontSize {
    NORMAL {
        override fun getIntValue(): Int {
            return 0
        }
    },
    BIG {
        override fun getIntValue(): Int {
            return 1
        }
    },
    BIGGEST {
        override fun getIntValue(): Int {
            return 2
        }
    };

    abstract fun getIntValue(): Int

    companion object {
        fun getFontSizeForInt(fontSizeInt: Int): FontSize {
            // Codes other than 1 and 2, such as -1 or 5, fall back to NORMAL, the same size that 0
            // encodes.
            when (fontSizeInt) {
                1 -> return BIG
                2 -> return BIGGEST
                else -> return NORMAL
            }
        }
    }
}

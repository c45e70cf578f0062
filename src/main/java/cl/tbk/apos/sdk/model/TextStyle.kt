package cl.tbk.apos.sdk.model

enum class TextStyle {
    NORMAL {
        override fun getIntValue(): Int {
            return 0
        }
    },
    BOLD {
        override fun getIntValue(): Int {
            return 1
        }
    };

    abstract fun getIntValue(): Int

    companion object {
        fun getTextStyleForInt(textStyle: Int): TextStyle {
            // Only 1 maps to BOLD. Every other value, including unknown codes, becomes NORMAL.
            return if (textStyle == 1) BOLD else NORMAL
        }
    }
}

/*
 * Maps the two alignments to integer codes used when printer lines are parcelled.
 */
package cl.tbk.apos.sdk.model

enum class Alignment {
    CENTER {
        override fun getIntValue(): Int {
            return 1
        }
    },
    LEFT {
        override fun getIntValue(): Int {
            return 2
        }
    };

    abstract fun getIntValue(): Int

    companion object {
        fun getAlignmentForInt(integerAlignment: Int): Alignment {
            // Any code other than 1, such as 0 or 3, decodes to LEFT rather than throwing.
            return if (integerAlignment == 1) CENTER else LEFT
        }
    }
}

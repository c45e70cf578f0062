/*
 * Lists deployment environments and resolves one from its string value by exact, case-sensitive
 * match, throwing IllegalArgumentException when nothing matches.
 */
package cl.tbk.payment.sdk

enum class Environment(val value: String) {
    DEV("dev"), QA("qa"), PROD("prod");

    companion object {
        fun from(value: String): Environment {
            return Environment.entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Invalid environment: $value")
        }
    }
}

/*
 * Pairs each supported currency with the string value sent for it.
 */
package cl.tbk.payment.sdk

enum class CurrencyType(val value: String) {
    CLP("PESO"), USD("DOLAR"),
}

/*
 * Holds the string keys for the api key and for the sale, annulment and printer extras, so every
 * sender uses identical names.
 */
package cl.tbk.payment.sdk.base

internal object BundleKeys {
    const val API_KEY_KEY = "apiKey"

    const val SALES_AMOUNT_KEY = "APP_VA_HOME_MONTO"
    const val SALES_CURRENCY_TYPE_KEY = "APP_VA_HOME_TIPO_MONEDA"
    const val SALES_TYPE_KEY = "APP_VA_HOME_TIPO_VENTA"
    const val ANNULMENT_NUMBER_KEY = "APP_VA_NUM_ANULACION"
    const val LINES_FOR_PRINTER_KEY = "LINES_FOR_PRINTER"
}

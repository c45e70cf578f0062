/*
 * Holds three mutable nullable strings: response code, merchant code and terminal id.
 */
package cl.tbk.payment.sdk.response

data class ProcessResponse(
    var responseCode: String?,
    var merchantCode: String?,
    var terminalId: String?
)

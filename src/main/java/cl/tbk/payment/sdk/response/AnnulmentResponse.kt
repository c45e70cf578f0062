/*
 * Holds an annulment result as six read-only nullable strings, any of which may be null.
 */
package cl.tbk.payment.sdk.response

data class AnnulmentResponse(
    val merchantCode: String?,
    val terminalID: String?,
    val authorizationCode: String?,
    val operationNumber: String?,
    val responseCode: String?,
    val responseMessage: String?
)

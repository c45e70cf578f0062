/*
 * Carries the response message and code from a canceled result.
 */
package cl.tbk.payment.sdk.base

data class ErrorResponseException(
    val responseMessage: String?,
    val responseCode: Int,
) : PaymentException("responseCode: $responseCode, responseMessage: $responseMessage")

/*
 * Thrown when the error parcelable of a canceled result cannot be read.
 */
package cl.tbk.payment.sdk.base

class ResultCanceledException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    PaymentException(message, cause)

/*
 * Turns an ActivityResult into a typed response by reading a parcelable from its Intent under the
 * action's key, with up to three read attempts. RESULT_OK returns the parcelable cast to T.
 * RESULT_CANCELED reads an ErrorResponse and throws ErrorResponseException with its message and
 * code. Any other code throws IllegalArgumentException.
 */
package cl.tbk.payment.sdk.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import cl.tbk.apos.sdk.model.ErrorResponse

@Suppress("DEPRECATION")
internal inline fun <reified T : Parcelable> getParcelableOrThrow(
    action: PaymentImpl.Action,
    activityResult: ActivityResult,
): T {
    // Missing data throws before the result code is checked, so a canceled result without data
    // gives a plain PaymentException.
    val data = requireNotNull(activityResult.data) {
        throw PaymentException("data is null")
    }
    return when (activityResult.resultCode) {
        Activity.RESULT_OK -> runCatching {
            data.tryToGetParcelable(
                3,
                action.key,
            ) as T
        }.getOrElse {
            // A failed read and a parcelable that is not a T both end up here.
            throw PaymentException("could not get parcelable", it)
        }

        Activity.RESULT_CANCELED -> runCatching {
            data.tryToGetParcelable(
                3,
                action.key,
            ) as ErrorResponse
        }.getOrElse {
            throw ResultCanceledException("could not get error parcelable", it)
        }.run {
            throw ErrorResponseException(
                responseMessage = glosaRespuesta,
                responseCode = codigoRespuesta,
            )
        }

        else -> throw IllegalArgumentException("Unknown result code: ${activityResult.resultCode}")
    }
}

@Suppress("SameParameterValue")
internal fun Intent.tryToGetParcelable(tryCount: Int, key: String): Parcelable {
    repeat(tryCount) {
        val response = runCatching {
            // From API 33 on, the typed overload is used; earlier levels use the deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(key, Parcelable::class.java)!!
            } else {
                getParcelableExtra<Parcelable>(key)!!
            }
        }
        // a failed attempt is retried until tryCount is reached
        response.onSuccess {
            return it
        }
    }
    throw Exception("could not get parcelable")
}

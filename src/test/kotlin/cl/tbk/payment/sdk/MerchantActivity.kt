package cl.tbk.payment.sdk

import android.app.Instrumentation.ActivityResult
import android.content.Intent
import androidx.activity.ComponentActivity
import cl.tbk.payment.sdk.Payment.Companion.registerForPayment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A merchant's activity: it gets its Payment while it is created, as an app does. */
class MerchantActivity : ComponentActivity() {
    val payment = registerForPayment("merchant-api-key", Environment.DEV)

    /** Starts the call, hands the started intent to the POS app, then gives the call's Result. */
    fun <T> pay(answer: (Intent) -> ActivityResult, call: suspend Payment.() -> Result<T>): Result<T> {
        val deferred = CoroutineScope(Dispatchers.Unconfined).async { payment.call() }
        answerStarted(answer)
        return runBlocking { deferred.await() }
    }

    /** The host's part: the intent this activity started goes to the POS app, its result comes back. */
    fun answerStarted(answer: (Intent) -> ActivityResult) {
        val started = shadowOf(this).nextStartedActivityForResult
        val result = answer(started.intent)
        shadowOf(this).receiveResult(started.intent, result.resultCode, result.resultData)
    }
}

/*
 * Test wiring to the local Backend: backend starts it once and publishes its url under
 * NetHelper.SERVER_PROPERTY, registerAndUse fetches a fresh access key over plain HTTP and sets it
 * as a common header, and await runs a use case and polls until its callback has fired.
 */
package server

import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetHelper
import com.mivono.data_core.interactor.UseCase
import com.mivono.data_core.interceptor.Common
import java.net.HttpURLConnection
import java.net.URL
import org.cocos2dx.javascript.waitFor
import org.junit.Assert.fail

/** The application the repositories reach through [BaseApplication]. */
class TestApp : BaseApplication() {
    override fun isDebug() = false
}

/** One stand-in server for the test run; the app's Retrofit instances are built once, against its address. */
object TestBackend {

    val backend: Backend by lazy { Backend.start().also { System.setProperty(NetHelper.SERVER_PROPERTY, it.url) } }

    /** A new device's access key (`<token>-<user id>`), which the app now sends (as GlobalInstance.updateAuthHeader does). */
    fun registerAndUse(): String {
        val connection = URL(backend.url + "user/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Reading inputStream sends the POST; an error status throws IOException here and fails
        // the test.
        val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        // The key is cut from the raw JSON; a body without accessKey fails on the !!.
        val key = Regex("\"accessKey\":\"([^\"]+)\"").find(body)!!.groupValues[1]
        useKey(key)
        return key
    }

    fun useKey(key: String?) {
        Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = key
    }
}

/** Runs the use case as the app does and waits for its result on the main thread. */
fun <T, P> UseCase<T, P>.await(params: P): Either<Exception, T> {
    // Starts the backend if needed, so its address is set before the use case's first request.
    TestBackend.backend
    var result: Either<Exception, T>? = null
    this(params) { result = it }
    waitFor("use case result") { result != null }
    return result!!
}

fun <R> Either<Exception, R>.right(): R = fold({ throw it }, { it }) as R

fun Either<Exception, *>.left(): Exception = fold({ it }, { fail("expected a failure, got $it") }) as Exception

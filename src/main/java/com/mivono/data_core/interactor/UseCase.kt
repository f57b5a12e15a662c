/*
 * Base of the app's use cases. invoke starts a coroutine on the main dispatcher and runs the
 * suspending job on the IO dispatcher, so onResult always runs on the main thread.
 */
package com.mivono.data_core.interactor

import com.mivono.data_core.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One job of the app: [run] does the work off the main thread (requests and database calls block),
 * the result comes back on the main thread, where callers hand it to their views. Whatever [run] throws, an Error
 * too (a class that fails to initialise), comes back as the job's failure, wrapped in an Exception where needed.
 */
abstract class UseCase<Type, Params> {

    abstract suspend fun run(params: Params): Either<Exception, Type>

    @OptIn(DelicateCoroutinesApi::class)
    operator fun invoke(
        params: Params,
        scope: CoroutineScope = GlobalScope,
        onResult: (Either<Exception, Type>) -> Unit = {}
    ) {
        scope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    run(params)
                } catch (e: Throwable) {
                    // An Error becomes the cause of a new Exception, so callers only ever see
                    // Either<Exception, Type>.
                    Either.Left(e as? Exception ?: Exception(e))
                }
            }
            // Not reached when the scope is cancelled while run is working, because withContext
            // then throws on its return.
            onResult(result)
        }
    }
}

/*
 * Default methods that turn a blocking Retrofit call into an Either. requestFree executes the call
 * and sorts the outcome into a body, a client or server error, or a network failure. request
 * builds on requestFree and also checks the envelope's own code, so a failed business answer
 * inside an HTTP 200 still ends as a Left.
 */
package com.mivono.data_core.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.model.BaseEntity
import java.io.IOException
import retrofit2.Call

/** Runs a repository's calls synchronously; callers are use cases, which run off the main thread. */
interface BaseRepository {

    /** Unwraps the [BaseEntity] envelope: its data (or [default]) on success, its code and message on failure. */
    fun <T, R> request(call: Call<BaseEntity<T>>, transform: (T) -> R, default: T): Either<Exception, R> =
        when (val answer = requestFree(call, { it }, BaseEntity(data = default))) {
            is Either.Left -> answer
            is Either.Right -> with(answer.value) {
                when (code) {
                    // Example: a body with code 0 and null data yields transform(default), and
                    // code 2 with message "x" yields ServerException(2, "x").
                    BaseEntity.SUCCESS -> Either.Right(transform(data ?: default))
                    BaseEntity.TOKEN_EXPIRED -> Either.Left(ClientException(code, message))
                    else -> Either.Left(ServerException(code, message))
                }
            }
        }

    /** A call whose body is not wrapped in a [BaseEntity]: the body itself, or [default] when there is none. */
    fun <T, R> requestFree(call: Call<T>, transform: (T) -> R, default: T): Either<Exception, R> = try {
        val response = call.execute()
        if (response.isSuccessful) {
            Either.Right(transform(response.body() ?: default))
        } else {
            // The error body is read as an envelope to get the server's message. When that body is
            // empty or not JSON, the HTTP reason phrase is used instead.
            val message = GsonHelper.toEntity(response.errorBody()?.string(), BaseEntity::class.java)?.message
                ?: response.message()
            if (response.code() == BaseEntity.TOKEN_EXPIRED) Either.Left(ClientException(response.code(), message))
            else Either.Left(ServerException(response.code(), message))
        }
    } catch (e: IOException) {
        // Only IOException, such as no connection or a timeout, is mapped here; other exceptions,
        // like a body that fails to convert, propagate to the caller.
        Either.Left(NetworkException())
    }

    fun database(): CoreDatabase = CoreDatabase.database
}

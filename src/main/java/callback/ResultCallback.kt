package callback

/** The answer of a call into an SDK: its result, or why it failed. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(e: Exception?) {}

    fun onFailed(message: String) {}
}

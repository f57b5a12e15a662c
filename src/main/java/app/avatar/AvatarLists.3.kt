package app.avatar

object AvatarLists {
    /**
     * Returns a new mutable empty [List].
     */
    @JvmStatic
    fun newEmptyStringList(): List<String> {
        return mutableListOf<String>()
    }
}

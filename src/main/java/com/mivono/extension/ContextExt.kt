/*
 * Context helpers that start an activity with optional extras and show a text as a short toast.
 */
package com.mivono.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mivono.utils.Toast

/** Starts [clazz] with [bundle] as its extras; from a context that is no activity, in a new task. */
fun Context.launchActivity(clazz: Class<out Activity>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    // Starting an activity from a context that is not an activity throws without NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun CharSequence.showToast() = Toast.show(this)

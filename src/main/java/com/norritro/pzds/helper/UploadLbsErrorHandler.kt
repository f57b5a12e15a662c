/*
 * Handles UploadLbs failures by only printing the stack trace.
 */
package com.norritro.pzds.helper

fun UploadLbsErrorHandler(e : Exception) {
    e.printStackTrace()
}

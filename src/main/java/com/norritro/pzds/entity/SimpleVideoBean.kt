/*
 * Holds a video's id, name, thumb and url, read by Gson, which also accepts the keys appName and
 * videoUrl, and passed between Android components as a Parcelable.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import StringDecoder.StringDecoder
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleVideoBean(
    var id: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    @SerializedName(alternate = ["appName"], value = "name")
    var name: String = "",
    var thumb: String = "",
    @SerializedName(alternate = ["videoUrl"], value = "url")
    var url: String = ""
) : Parcelable

/*
 * Bundles share data: a url, text content, and the sharing user's id, nickname, head image and
 * background image, all nullable.
 */
package com.norritro.pzds.entity

data class ShareUrl(
    var url: String? = null,
    var content: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var userHeadImg: String? = null,
    var bgimage: String? = null
)

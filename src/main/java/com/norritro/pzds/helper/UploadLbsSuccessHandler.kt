package com.norritro.pzds.helper

// Nothing to do once the upload succeeded
fun UploadLbsSuccessHandler(result: Any) {

}

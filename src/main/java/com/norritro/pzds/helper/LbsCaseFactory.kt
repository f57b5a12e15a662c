/*
 * Creates an UploadLbsUseCase backed by the shared MiddleRepository's repository on each call.
 */
package com.norritro.pzds.helper

import app.usecase.UploadLbsUseCase
import com.norritro.pzds.common.repository.MiddleRepository

fun LbsCaseFactory() = UploadLbsUseCase(MiddleRepository.Share.instance.getRepository())

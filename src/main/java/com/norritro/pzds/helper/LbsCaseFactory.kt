package com.norritro.pzds.helper

import app.usecase.CheckMapUseCase
import com.norritro.pzds.common.repository.MiddleRepository

fun LbsCaseFactory() = CheckMapUseCase(MiddleRepository.Share.instance.getRepository())

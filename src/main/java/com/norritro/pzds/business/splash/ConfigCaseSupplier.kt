/*
 * Builds a new CommonConfigUseCase over CommonRepository.Share.getRepository() on each call.
 */
package com.norritro.pzds.business.splash

import app.usecase.CommonConfigUseCase
import com.norritro.pzds.common.repository.CommonRepository

object ConfigCaseSupplier:()->CommonConfigUseCase {
    override fun invoke():CommonConfigUseCase{
        return CommonConfigUseCase(CommonRepository.Share.getRepository())
    }
}

/*
 * Builds a new FakeVideoListUseCase over CommonRepository.Share.getRepository() on each call.
 */
package com.norritro.pzds.business.splash

import app.usecase.FakeVideoListUseCase
import com.norritro.pzds.common.repository.CommonRepository

object FakeVideoCaseSupplier:()->FakeVideoListUseCase{
    override fun invoke():FakeVideoListUseCase{
        return FakeVideoListUseCase(CommonRepository.Share.getRepository())
    }
}

/*
 * Supplies the repository from MiddleRepository.Share.instance.getRepository() on each call.
 */
package com.norritro.pzds.business.splash

import com.norritro.pzds.common.repository.MiddleRepository

object MiddleRepositorySupplier:()->MiddleRepository {
    override fun invoke():MiddleRepository{
        return MiddleRepository.Share.instance.getRepository()
    }
}

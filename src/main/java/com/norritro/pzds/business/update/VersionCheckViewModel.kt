/*
 * Runs a version check through a use case built on the shared common repository and exposes the
 * outcome. A successful entity is posted to versionResult, and a failure goes to the base view
 * model's handleError. checkVersion passes in a result handler that folds the Either: the left
 * side goes to the error handler and the right side to the success handler.
 */
package com.norritro.pzds.business.update

import androidx.lifecycle.MutableLiveData
import app.usecase.VersionCheckUseCase
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.functional.Either
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.VersionCheckEntity

class VersionCheckViewModel : BaseViewModel() {

    /**
     * Set only on the success path, so observers get nothing when the check fails. It uses
     * setValue, so the result callback must arrive on the main thread.
     */
    val versionResult = MutableLiveData<VersionCheckEntity>()

    /**
     * Built on the first checkVersion call and then reused for later checks.
     */
    private val versionCase by lazy {
        VersionCheckUseCase(CommonRepository.Share.getRepository())
    }

    fun checkVersion() {
        versionCase(
            params = Unit, onResult = CheckVersionResultHandler(this)
        )
    }

    private class CheckVersionResultHandler(private val model: VersionCheckViewModel) :
        (Either<Exception, VersionCheckEntity>) -> Unit {
        override fun invoke(either: Either<Exception, VersionCheckEntity>) {
            either.fold(
                CheckVersionErrorHandler(model), CheckVersionSuccessHandler(model)
            )
        }
    }

    private class CheckVersionSuccessHandler(private val model: VersionCheckViewModel) :
        (VersionCheckEntity) -> VersionCheckEntity {
        override fun invoke(entity: VersionCheckEntity): VersionCheckEntity {
            model.versionResult.value = entity

            return entity
        }
    }

    private class CheckVersionErrorHandler(private val model: VersionCheckViewModel) :
        (Exception) -> Unit {
        override fun invoke(exception: Exception) {
            model.handleError(exception)
        }
    }
}

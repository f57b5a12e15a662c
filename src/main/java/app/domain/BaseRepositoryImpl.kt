/*
 * Declares BaseRepositoryImpl, a class implementing BaseRepository with no body.
 */
package app.domain

import com.mivono.data_core.repository.BaseRepository

class BaseRepositoryImpl : BaseRepository

package com.mivono.base.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** The application, and the lifecycle owner of the whole process: CREATED from onCreate on. */
abstract class BaseApplication : Application(), LifecycleOwner {

    companion object {
        lateinit var instance: BaseApplication
            private set

        val context: Context
            get() = instance.applicationContext
    }

    private val registry = LifecycleRegistry(this)

    val context: Context
        get() = applicationContext

    abstract fun isDebug(): Boolean

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        super.onCreate()
        instance = this
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onTerminate() {
        registry.currentState = Lifecycle.State.DESTROYED
        super.onTerminate()
    }
}

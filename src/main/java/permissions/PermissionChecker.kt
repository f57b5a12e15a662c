/*
 * Checks runtime permissions and requests them without the usual lifecycle limits. A request
 * registers a fresh launcher on the activity's result registry, launches the system dialog, and
 * unregisters in its own callback. The answer is rebuilt from the permissions' current state, not
 * from the dialog's result map. Errors from registering, launching or the subscriber's own onNext
 * all go to onError.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Checks and requests runtime permissions for [activity] through its activity-result registry. */
class PermissionChecker(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** Taken away by a device policy: no request can grant it. */
    fun isPermanentlyDenied(permission: String): Boolean =
        activity.packageManager.isPermissionRevokedByPolicy(permission, activity.packageName)

    /** Asks for [permissions] together; the answer comes once, as one [PermissionResult]. */
    fun request(vararg permissions: String): Request = Request(permissions.toList())

    inner class Request(private val permissions: List<String>) {

        // Each call makes one registration and one launch, so calling subscribe twice asks twice.
        fun subscribe(onNext: (PermissionResult) -> Unit, onError: (Throwable) -> Unit) {
            try {
                // The callback needs the launcher in order to unregister it, so the variable
                // exists before register returns.
                lateinit var launcher: ActivityResultLauncher<Array<String>>
                // Registering on the registry directly, with no lifecycle owner, is allowed at any
                // point in the activity's life, but it is never removed automatically. The counter
                // makes every key unique.
                launcher = activity.activityResultRegistry.register(
                    "PermissionChecker#" + requests.incrementAndGet(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) {
                    // Frees the registration first, so even a failing onNext leaves nothing
                    // registered.
                    launcher.unregister()
                    try {
                        onNext(result())
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
                launcher.launch(permissions.toTypedArray())
            } catch (e: Exception) {
                onError(e)
            }
        }

        // With CAMERA granted and RECORD_AUDIO refused once, names is
        // "android.permission.CAMERA,android.permission.RECORD_AUDIO", granted is false and
        // rationale is true. With no permissions asked, denied is empty, so granted is true.
        private fun result(): PermissionResult {
            val denied = permissions.filterNot(::isGranted)
            return PermissionResult(
                permissions.joinToString(","),
                denied.isEmpty(),
                denied.any { activity.shouldShowRequestPermissionRationale(it) }
            )
        }
    }

    private companion object {
        /**
         * Shared by every checker in the process, so keys never collide between activities.
         */
        val requests = AtomicInteger()
    }
}

package permissions

/** Android's answer to one request: [names] the asked permissions, comma-joined; [granted] when all were granted;
 *  [rationale] when one refused can still be asked for again. */
data class PermissionResult(val names: String, val granted: Boolean, val rationale: Boolean)

package model

/** The device's status as the status SDK reports it; 1 is the restricted mode. */
data class StatusResult(val status: Int?)

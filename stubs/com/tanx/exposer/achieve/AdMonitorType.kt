// Stand-in for the tanx (Alimama) exposure SDK's monitor type: what a monitor link reports.
package com.tanx.exposer.achieve

enum class AdMonitorType { EXPOSE, CLICK }

// Stand-in for the tanx (Alimama) exposure SDK's monitor callback (package `callback` in this code); the app only
// hands it on, so it has no members here.
package callback

interface MonitorCallback

// Stand-in for XUI's DialogAction (com.xuexiang.xui, a JitPack AAR not served here): which button of a
// MaterialDialog was pressed.
package com.xuexiang.xui.widget.dialog.materialdialog

enum class DialogAction { POSITIVE, NEUTRAL, NEGATIVE }

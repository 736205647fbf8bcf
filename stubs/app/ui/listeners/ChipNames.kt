// Stands for Material Chip's internal checked-change listener under its minified field name V
// (CheckedChangeListener kind 0). The Chip keeps that listener private; the public API exposes none,
// so it reads as absent and the forwarding does nothing.
package app.ui.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

val Chip.V: CompoundButton.OnCheckedChangeListener?
    get() = null

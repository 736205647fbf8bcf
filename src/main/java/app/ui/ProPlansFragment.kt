package app.ui

import androidx.fragment.app.Fragment
import app.ui.binding.ProPlansBinding

/**
 * The plans page of the paywall: the plan picked in the list ([selectedIndex]) and the view holding the
 * free-trial text that app.listeners.UiRunnable kind 4 fills from the plan's pricing phases.
 */
class ProPlansFragment : Fragment() {
    var selectedIndex: Int? = null
    lateinit var binding: ProPlansBinding
}

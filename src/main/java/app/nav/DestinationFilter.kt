/*
 * Predicate that accepts a destination only when its id is not already a key in the controller's
 * back-stack map, for either type.
 */
package app.nav

import app.navigation.Destination

class DestinationFilter(val controller: BackStackController, val type: Int) : Function1<Destination, Boolean> {
    override fun invoke(destination: Destination): Boolean {
        return if (type != 0) {
            !controller.backStackMap.containsKey(destination.info.id)
        } else {
            !controller.backStackMap.containsKey(destination.info.id)
        }
    }
}

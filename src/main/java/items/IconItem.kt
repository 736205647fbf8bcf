package items

/**
 * One entry of the icon grid: the TokenImage name it stands for, and the drawable shown for it
 * when the name alone does not pick one.
 */
data class IconItem(val name: String, val icon: Int? = null)

// AppCompat menu types under invented names, used by the merged helper class TaggedWrapper; aliases of the
// real androidx.appcompat classes.
package menus

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback

typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback

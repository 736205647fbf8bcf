// Stands for the lambda holder of koin-android's `by viewModel()` in SettingsFragment under an invented name:
// owner = the ViewModelStoreOwner whose store keeps the view model.
package app.home

import androidx.lifecycle.ViewModelStoreOwner

class SettingsLazyInitializer(val owner: ViewModelStoreOwner)

// Stands for the lambda holder of koin-android's `by viewModel()` under an invented name: owner = the
// ViewModelStoreOwner whose store keeps the view model.
package owners

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerHolder(val owner: ViewModelStoreOwner)

/*
 * Lists stored account entries with add and back controls. createBinding resolves each required
 * view or throws naming the missing one. observeData creates an AccountListAdapter over items and
 * attaches it. initViews pushes each emitted account list into that adapter. onResume starts
 * AccountListCoroutine in the view model's scope to reload the accounts, and the observer receives
 * the result.
 */
package com.dalveria.security.authentication.views.fragments

import androidx.viewbinding.ViewBindings
import app.ui.list.AccountListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.tasks.AccountListCoroutine
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseFragment
import com.google.android.material.card.MaterialCardView
import databinding.FragmentPasswordBinding
import app.home.PasswordFragmentClickListener
import app.security.menu.AccountMenuHandler
import com.dalveria.security.authentication.room.entities.AccountEntity

class PasswordFragment: BaseFragment<FragmentPasswordBinding>() {
    override fun initViews() {
        accountViewModel.accounts.observe(viewLifecycleOwner){
            // adapter!! throws if an emission arrives before observeData has created the adapter.
            adapter!!.updateList(it)
        }
    }

    override fun setupListeners() {
        binding.addCard.setOnClickListener {
            // Codes 0 and 1 choose the action inside PasswordFragmentClickListener for the add and
            // back cards.
            PasswordFragmentClickListener(this, 0).onClick(it)
        }
        binding.backCard.setOnClickListener {
            PasswordFragmentClickListener(this, 1).onClick(it)
        }
    }

    override fun createBinding(): FragmentPasswordBinding {
        // The root is cast to LinearLayout below, and missingId names whichever lookup fails
        // first.
        val view = layoutInflater.inflate(2131492964, null, false)
        var missingId = 2131296419
        run {
            val backCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296566
            val addCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296905
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = 2131297097
            // Checked only for presence and not stored in the binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            return FragmentPasswordBinding(view as LinearLayout, backCard, addCard, recyclerView)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var adapter: AccountListAdapter?=null
    /**
     * Created once for the fragment's lifetime and shared with the adapter.
     */
    val items by lazy {
        arrayListOf<AccountEntity>()
    }

    /** The same list under the name the list callback uses. */
    val passwordList get() = items

    override fun observeData() {
        // A clicked row opens the editor for its entry type.
        adapter = AccountListAdapter(requireActivity(), items, AccountMenuHandler(this, 6))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@PasswordFragment.adapter
        }

    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in viewModelScope, so it is cancelled with the view model rather than
        // with this fragment's view, and it runs again on every resume.
        accountViewModel.viewModelScope.launch(block = AccountListCoroutine(accountViewModel, null))
    }
}

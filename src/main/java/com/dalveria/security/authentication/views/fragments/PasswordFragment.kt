package com.dalveria.security.authentication.views.fragments

import D0.a_2
import adapters.RvPasswordAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseFragment
import com.google.android.material.card.MaterialCardView
import databinding.FragmentPasswordBinding

class PasswordFragment: BaseFragment<FragmentPasswordBinding>() {
    override fun initViews() {
        accountViewModel.accounts.observe(viewLifecycleOwner){
            // adapter!! requires observeData to have created the adapter before the first
            // emission.
            adapter!!.updateList(it)
        }
    }

    override fun setupListeners() {
        binding.addCard.setOnClickListener {
            findNavController().navigate(R.id.addAccountFragment)
        }
        binding.backCard.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun createBinding(): FragmentPasswordBinding {
        // There is no parent, so the root is returned unattached; it must be a LinearLayout or the
        // cast below throws.
        val view = layoutInflater.inflate(2131492964, null, false)
        // missingId is updated before each lookup, so the exception names the id whose result was
        // null.
        var missingId = 2131296419
        run {
            val backCard = a_2.p<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296566
            val addCard = a_2.p<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296905
            val recyclerView = a_2.p<RecyclerView>(view, missingId) ?: return@run
            missingId = 2131297097
            // Checked for presence only; it is not passed to the binding.
            a_2.p<TextView>(view, missingId) ?: return@run
            return FragmentPasswordBinding(view as LinearLayout, backCard, addCard, recyclerView)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private var adapter: RvPasswordAdapter?=null
    private val items by lazy {
        arrayListOf<Any>()
    }

    override fun observeData() {
        // A clicked item is passed to the browser screen under the key "params".
        adapter = RvPasswordAdapter(requireActivity(),items){item ->
            findNavController().navigate(
                R.id.browserFragment,
                bundleOf("params" to item)
            )
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@PasswordFragment.adapter
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows accounts added on other screens once the user returns
        // here.
        accountViewModel.loadAccounts()
    }
}

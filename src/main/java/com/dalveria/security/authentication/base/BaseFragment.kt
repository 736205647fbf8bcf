/*
 * Base fragment that builds its view binding in onCreateView and, when hosted by a BaseActivity,
 * records itself as that activity's fragment. onViewCreated then runs observeData, initViews and
 * setupListeners in that order. Both lifecycle methods are final, so subclasses only supply the
 * hooks and createBinding.
 */
package com.dalveria.security.authentication.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseFragment<layoutId : ViewBinding> : Fragment(){

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun navigateToActivity(targetClass: Class<*>) {
        val intent = Intent(requireActivity(), targetClass)
        requireActivity().startActivity(intent)
    }

    /**
     * Koin scopes this to the fragment, so it is a different instance from the host activity's
     * accountViewModel.
     */
    val accountViewModel: AccountViewmodel by viewModel()

    /**
     * Any exception, such as no app handling the URI, is printed and ignored.
     */
    fun openLink(link: String){
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun observeData()
    abstract fun initViews()
    abstract fun setupListeners()

    /**
     * Gets no inflater or container, so the subclass must inflate the binding itself.
     */
    abstract fun createBinding(): layoutId

    lateinit var binding: layoutId


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        // Each new fragment view overwrites the activity's fragment reference.
        if(activity is BaseActivity<*>) {
            val baseActivity = activity as BaseActivity<*>
            baseActivity.fragment = this
        }
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        initViews()
        setupListeners()
    }

    /**
     * Created on first access with requireActivity, so it must first be read while attached.
     */
    val sessionManager: SessionManager by lazy { SessionManager(requireActivity()) }
}

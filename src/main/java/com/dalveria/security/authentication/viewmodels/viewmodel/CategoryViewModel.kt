package com.dalveria.security.authentication.viewmodels.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.entities.CategoryEntity
import app.auth.tasks.LoadByKeyTask
import app.auth.tasks.SaveEntryTask
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import kotlinx.coroutines.launch

/**
 * The category view model: loads the Category rows of one type into [liveData] (LoadByKeyTask) and
 * saves categories (SaveEntryTask). The default categories are seeded at start through
 * LoadAndDeliverTask with AppStartupAction(app, 1). The add screens read the loaded rows as
 * resultLiveData / accountsData and ask for them with selectCategory, setCategory or setCurrentScreen.
 */
class CategoryViewModel(val repository: DataRepository) : ViewModel() {
    @JvmField
    val liveData = MutableLiveData<List<CategoryEntity>>()

    @JvmField
    val resultLiveData = liveData

    @JvmField
    val accountsData = liveData

    /** Saves one category; an id of 0 gets a new one. */
    fun insert(category: CategoryEntity) {
        viewModelScope.launch { SaveEntryTask(this@CategoryViewModel, category).run() }
    }

    /** Loads the categories of one type into liveData. */
    fun selectCategory(type: String) {
        viewModelScope.launch { LoadByKeyTask(this@CategoryViewModel, type).run() }
    }

    fun setCategory(type: String) = selectCategory(type)

    fun setCurrentScreen(type: String) = selectCategory(type)
}

/*
 * Builds every requested ViewModel by passing its Java class to ViewModelCreator, ignoring the
 * creation extras.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ViewModelCreator
import kotlin.reflect.KClass

/** 기본 뷰모델 팩토리 */
internal object DefaultViewModelFactory : ViewModelProvider.Factory
{
	override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = ViewModelCreator.createViewModel(modelClass.java)
}

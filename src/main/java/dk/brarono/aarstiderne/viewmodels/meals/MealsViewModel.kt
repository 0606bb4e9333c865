/*
 * Drives the meals page. Loading combines the cart repository's product categories with the stored
 * meal category and type. Each new combination rebuilds the labels, both picker sheets and the
 * filtered product rows. A pick from a sheet saves the chosen value to the preferences store,
 * whose observed values feed that same stream. The binding is created lazily in createView and
 * then reused, and onShow and onRetry restart loading. Sheets are shown and hidden through the
 * page listener.
 */
package dk.brarono.aarstiderne.viewmodels.meals

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.databinding.MainMealsBinding
import dk.brarono.aarstiderne.extensions.mapObservableBoolean
import dk.brarono.aarstiderne.image.SpacingItemDecoration
import dk.brarono.aarstiderne.shared.entities.ProductCategory
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState
import dk.brarono.aarstiderne.viewmodels.CategoryViewModel
import dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel
import dk.brarono.aarstiderne.viewmodels.MealItemViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

class MealsViewModel : PageViewModel<MainMealsBinding>() {

    private lateinit var disposable: Disposable
    /**
     * Kept between createView calls, so the page returns the same view and binding each time.
     */
    private var _binding: MainMealsBinding? = null
    private val mealsComponent = RepositoryProvider.getInstance().cartRepository
    private val mealSelection = RepositoryProvider.getInstance().preferencesStore
    private val userComponent = RepositoryProvider.getInstance().authRepository
    /**
     * Both pickers are replaced on every stream emission, so the click handlers inflate the
     * options from the latest data.
     */
    private val categoryPicker = ObservableField<CategoryViewModel>()
    private val typePicker = ObservableField<FamilyTypeViewModel>()
    val itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<MealItemViewModel>(BR.viewModel, R.layout.item_meal)
    private val itemDecoration: RecyclerView.ItemDecoration = SpacingItemDecoration(MainApplication.getAppContext(), R.dimen.dp16, false)
    /**
     * update() diffs the new rows against the current ones using MealItemCallback, so unchanged
     * rows are not rebound.
     */
    val adapter = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<MealItemViewModel>(MealItemCallback())
    private val defaultPersonCount = MainApplication.getAppContext().getString(R.string.meals_buttom_text_select_person_count)
    private val defaultBoxType = MainApplication.getAppContext().getString(R.string.meals_buttom_text_select_box_type)
    var personCount = ObservableField(defaultPersonCount)
    var boxType = ObservableField(defaultBoxType)
    /**
     * The lambda counts any label other than the default prompt as a change. This lets the layout
     * tell whether a person count has been chosen.
     */
    var personCountChanged = ObservableBoolean(false).mapObservableBoolean(personCount) { it != defaultPersonCount }
    var boxTypeChanged = ObservableBoolean(false).mapObservableBoolean(boxType) { it != defaultBoxType }

    override fun onShow() {
        loadMeals()
    }

    override fun createView(inflater: LayoutInflater): View {
        // Inflation happens only once. Later calls just reapply the animator settings.
        if (_binding == null) {
            _binding = MainMealsBinding.inflate(inflater)
            _binding!!.setViewModel(this)
        }
        (_binding?.mealsRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (_binding?.mealsRecyclerView?.itemAnimator as? SimpleItemAnimator)?.addDuration = 400
        return _binding!!.root
    }

    val binding: MainMealsBinding?
        get() = _binding

    override fun destroy() {
        super.destroy()
        if (!disposable.isDisposed) disposable.dispose()
    }

    private fun loadMeals() {
        setState(ViewState.STATE_DOWNLOADING)
        // Disposes the earlier stream so each onShow or retry keeps a single live subscription.
        // The isInitialized check covers the very first load.
        if (this::disposable.isInitialized && !disposable.isDisposed) disposable.dispose()
        // combineLatest waits until all three sources have emitted once, then emits again whenever
        // any one of them changes. Saving a new category or type therefore reruns the whole
        // update.
        disposable = Observable.combineLatest(
                mealsComponent.products,
                mealSelection.observeMealCategory(MainApplication.getAppContext()),
                mealSelection.observeMealType(MainApplication.getAppContext()),
                Function3 { categories: List<ProductCategory>, category: String, type: String -> Triple(categories, category, type) }
        )
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe({
                    // The order matters here. The pickers must be rebuilt before
                    // showCategorySheetIfEmpty reads categoryPicker.
                    setState(ViewState.STATE_NORMAL)
                    updateLabels(it.first, it.second, it.third)
                    updateTypePicker(it.first, it.second, it.third)
                    updateProductList(it.first, it.second, it.third)
                    showCategorySheetIfEmpty(it.second)
                }, {
                    setState(ViewState.STATE_DOWNLOAD_ERROR)
                    // Only a NullPointerException resets the stored category and type to empty.
                    // Other errors leave the selection as it is.
                    when (it) {
                        is NullPointerException -> clearSelection()
                    }
                })
    }

    private fun updateLabels(list: List<ProductCategory>, category: String, type: String) {
        // A blank stored category shows the default prompt instead of an empty label.
        personCount.set(category.takeIf(String::isNotBlank) ?: defaultPersonCount)

        val allProducts = list.flatMap { it.products ?: emptyList() }
        val allFamilies = allProducts.flatMap { it.familyCategories ?: emptyList() }
        // The search covers every category, not just the selected one. The first family category
        // whose alias equals the stored type supplies the name, and no match falls back to the
        // default text.
        val family = allFamilies.firstOrNull { it.alias == type }
        boxType.set(family?.name ?: defaultBoxType)
    }

    private fun updateTypePicker(list: List<ProductCategory>, category: String, type: String) {
        categoryPicker.set(CategoryViewModel(list, category, ::onPersonCountSelect))
        // Type options come only from the category whose name matches exactly, with duplicates
        // removed by distinct(). A blank or unknown category gives an empty list.
        typePicker.set(FamilyTypeViewModel((list.firstOrNull { it.name == category }?.products ?: emptyList()).flatMap { it.familyCategories ?: emptyList() }.distinct(), type, ::onTypeSelect))
    }

    private fun updateProductList(list: List<ProductCategory>, category: String, type: String) {
        // A blank category selects the first category in the list, and a blank type turns off the
        // filter. For example, with category "4" and type "veg", the rows are the products of the
        // first category named "4" that carry the alias "veg". Each row also learns whether a
        // session exists.
        adapter.update((list.firstOrNull { category.isBlank() || it.name == category }?.products ?: emptyList()).filter { type.isBlank() || it.familyCategories?.any { it.alias == type } ?: false }.map { MealItemViewModel(it, userComponent.currentSession != null) })
    }

    private fun showCategorySheetIfEmpty(category: String) {
        // With no category chosen, the category sheet opens by itself after each emission. This
        // relies on createView having set binding. It passes false where the click handlers pass
        // true.
        if (category.isBlank())
            categoryPicker.get()?.let {
                listener.onContentReady(it.inflate(LayoutInflater.from(binding!!.root.context)), false)
            }
    }

    private fun clearSelection() {
        mealSelection.saveMealCategory(MainApplication.getAppContext(), "")
        mealSelection.saveMealType(MainApplication.getAppContext(), "")
    }

    fun onCategoryClick(view: View) {
        categoryPicker.get()?.let {
            listener.onContentReady(it.inflate(LayoutInflater.from(view.context)), true)
        }
    }

    fun onBoxTypeClick(view: View) {
        typePicker.get()?.let {
            listener.onContentReady(it.inflate(LayoutInflater.from(view.context)), true)
        }
    }

    /**
     * The sheet is hidden before saving. A null category is stored as an empty string.
     */
    fun onPersonCountSelect(category: ProductCategory?) {
        listener.onHide()
        mealSelection.saveMealCategory(MainApplication.getAppContext(), category?.name ?: "")
        val storedType = mealSelection.getMealType(MainApplication.getAppContext())
        // If no product in the new category carries the stored type alias, the type is cleared.
        // This keeps a type left over from another category from filtering the list down to
        // nothing. A null category always clears it.
        if (!(category?.products?.any { it.familyCategories?.any {it.alias == storedType } ?: false } ?: false)) mealSelection.saveMealType(MainApplication.getAppContext(), "")
    }

    fun onTypeSelect(type: String?) {
        listener.onHide()
        // A null type is stored as an empty string, which updateProductList treats as no type
        // filter.
        mealSelection.saveMealType(MainApplication.getAppContext(), type ?: "")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRetry(v: View) {
        // Retry reruns the full load, disposing and replacing the previous subscription.
        onShow()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDoneClick(v: View) {
        // The sheet closes only when the category picker exists and has content. A null picker or
        // an empty one keeps it open.
        if (categoryPicker.get()?.isEmpty() == false) {
            listener.onHide()
        }
    }

}

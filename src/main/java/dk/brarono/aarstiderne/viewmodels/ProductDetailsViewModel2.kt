/*
 * Backs a meal box product details screen. It loads the product and its upcoming menus together,
 * then fills bound fields for the day-count choices, the week picker, the recipes, the description
 * and the price. Loading zips both requests, moves the result to the main thread and hands the
 * pair to an inner observer. That subscription is kept in a composite disposable until
 * disposeSubscriptions clears it. Picking a day count reloads with that option's product id, and
 * picking a week swaps in that week's recipes. Navigation and login prompts are posted as events
 * on the shared event bus.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.LayoutInflater
import android.view.View
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.activities.OrderActivity
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.databinding.ActivityMenuDetailsBinding
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.Event
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent
import dk.brarono.aarstiderne.extensions.addTo
import dk.brarono.aarstiderne.extensions.dpToPx
import dk.brarono.aarstiderne.image.RecyclerDividerDecoration
import dk.brarono.aarstiderne.shared.entities.ListProduct
import dk.brarono.aarstiderne.shared.entities.MealboxOption
import dk.brarono.aarstiderne.shared.entities.Menu
import dk.brarono.aarstiderne.shared.entities.Product
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import dk.brarono.aarstiderne.viewmodels.products.ProductViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ProductDetailsViewModel2(private val product: ListProduct) : BaseViewModel() {
    /**
     * Set only when a load succeeds; onBuyClick checks it because the button can be pressed before
     * that.
     */
    private lateinit var currentProduct: Product

    private lateinit var binding: ActivityMenuDetailsBinding
    private val detailsComponent = RepositoryProvider.getInstance().catalogRepository
    private val userComponent = RepositoryProvider.getInstance().authRepository
    private val disposables = CompositeDisposable()
    /**
     * Day-count options are kept only when their person count matches this value.
     */
    private val persons = product.persons

    val showCheckmark = ObservableBoolean(false)

    val mealBoxAlias = product.parentGroupAlias
    val title = product.name
    val dayCountItemBinding = ItemBinding.of<ProductViewModel>(BR.viewModel, R.layout.item_menu_details_day_count)
    /**
     * Filled once, on the first successful load; later reloads only change which row is selected.
     */
    val dayCounts = ObservableArrayList<ProductViewModel>()

    /**
     * An empty list means nothing has loaded yet, which ensureMenusLoaded relies on.
     */
    private val menus = ObservableArrayList<Menu>()
    /**
     * Starts with no weeks; setMenus supplies them, and a pick calls onWeekSelected.
     */
    val weekSelector = WeekPickerViewModel(emptyList(), this::onWeekSelected)
    val recipeItems = DiffObservableList<RecipeViewModel>(RecipeViewModel.diffCallback)
    val recipeItemBinding = ItemBinding.of<RecipeViewModel>(BR.viewModel, R.layout.item_recipe)

    val itemDecoration = RecyclerDividerDecoration(1.dpToPx(), R.color.recyclerview_divider, 32.dpToPx(), 32.dpToPx())
    val description = ObservableField<String>()
    val price = ObservableField<String>()
    val priceUnit = ObservableField<String>()

    fun ensureMenusLoaded() {
        // Only load if necessary
        if (menus.isEmpty()) {
            loadProductAndMenus(product.id.toString())
        }
    }

    fun disposeSubscriptions() {
        disposables.clear()
    }

    private fun loadProductAndMenus(productId: String) {
        // zip emits once both requests have produced a value, and an error from either one ends
        // the stream. The subscription is added to disposables so that disposeSubscriptions
        // cancels a load still in flight.
        Observable.zip(getProduct(productId), fetchMenus(productId), ProductMenuCombiner)
                .compose(SchedulerTransformers.ioToMainThread<Pair<Product, List<Menu>>>())
                .subscribeWith(ProductMenuObserver()).addTo(disposables)
    }

    private fun getProduct(productId: String): Observable<Product> {
        return detailsComponent.getProduct(productId, "STK")
    }

    private fun fetchMenus(productId: String): Observable<List<Menu>> {
        // The menu window runs from today to eight weeks after today, both formatted with the same
        // formatter, so the request range always covers the next stretch of menus.
        val today = LocalDate.now()
        val startDateString = today.format(DateTimeFormatter.ISO_DATE)
        val endDateString = today.plusWeeks(8).format(DateTimeFormatter.ISO_DATE)
        return detailsComponent.getMealboxMenu(productId, "STK", startDateString, endDateString)
    }

    private fun rebuildDayCounts(options: List<MealboxOption>) {
        // Returns early once rows exist, so reloads triggered by onDayCountClick keep the rows and
        // their selection.
        if (dayCounts.isNotEmpty()) {
            return
        }

        dayCounts.clear()

        // For example, with persons 4 and options (4 persons, 5 days), (4, 3), (4, 3) and (2, 3),
        // the result is two rows, 3 days then 5 days; distinctBy keeps the first option for each
        // day count.
        options.filter { option ->
            option.persons == persons
        }
                .distinctBy {
                    it.days
                }
                .sortedWith(DayCountComparator())
                .forEach { option ->
                    val text = MainApplication.getAppContext().getString(R.string.order_days, option.days.toString())
                    val product = ProductViewModel(
                            option.id,
                            text,
                            this::onDayCountClick
                    )
                    // Reads currentProduct, which the observer sets before calling this method.
                    product.setSelected(option.id == currentProduct.id)
                    dayCounts.add(product)
                }
    }

    /**
     * When menus is empty, the recipe list keeps its previous contents.
     */
    private fun setMenus(menus: List<Menu>) {
        this.menus.clear()
        this.menus.addAll(menus)

        weekSelector.setWeeks(menus.map {
            WeekPickerViewModel.Week.fromMenu(it)
        })

        if (menus.isNotEmpty()) {
            var recipes = menus.first().recipes.mapIndexed { index, recipe ->
                RecipeViewModel(recipe, index)
            }
            // update diffs against the current items using diffCallback, so only the rows that
            // changed are animated.
            recipeItems.update(recipes)
        }
    }

    private fun showPrice(product: Product) {
        // The price may be set to null. The unit is overwritten only when a plate price exists, so
        // a plate price of 45 shows "/ 45".
        price.set(product.priceDetail?.priceFrom)
        product.priceDetail?.platePrice?.let {
            priceUnit.set("/ $it")
        }
    }

    fun onWeekSelected(week: WeekPickerViewModel.Week) {
        // Matches by week header text; with no match, the recipe list is emptied.
        val recipes = menus
                .firstOrNull { menu ->
                    menu.weekHeader == week.title
                }?.recipes?.mapIndexed { index, recipe ->
            RecipeViewModel(recipe, index)
        }

        recipeItems.update(recipes.orEmpty())
    }

    fun onBackClick(view: View?) {
        EventBus.getInstance().post(Event(1))
    }

    fun onDayCountClick(productId: String) {
        // Selection is shown at once, before the reload finishes.
        dayCounts.forEach {
            it.setSelected(it.productId == productId)
        }

        loadProductAndMenus(productId)
    }

    fun onBuyClick(view: View) {
        // Does nothing until a product has loaded.
        if (!::currentProduct.isInitialized) {
            return
        }
        // With a session, posts an intent event that opens the order screen for the current
        // product; otherwise posts a plain event.
        if (userComponent.currentSession != null) {
            val activity = view.context
            val intent = OrderActivity.createProductIntent(activity, currentProduct)
            EventBus.getInstance().post(IndexedIntentEvent(
                    1000,
                    intent,
                    3))
        } else {
            EventBus.getInstance().post(Event(3))
        }
    }

    fun onRetryClick(view: View) {
        loadProductAndMenus(product.id.toString())
    }

    fun showLoading() {
        showCheckmark.set(true)
    }

    fun hideLoading() {
        showCheckmark.set(false)
        // Navigates back by posting the same event as the back button.
        onBackClick(null)
    }

    fun createView(inflater: LayoutInflater): View {
        // The binding is inflated once and reused on later calls, but the animator durations are
        // applied again on every call.
        if (!::binding.isInitialized) {
            binding = ActivityMenuDetailsBinding.inflate(inflater)!!
            binding.setViewModel(this)
        }

        val defaultItemAnimator = binding.recyclerView.itemAnimator
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setAddDuration(400)
            defaultItemAnimator.setRemoveDuration(100)
            defaultItemAnimator.setChangeDuration(500)
        }

        return binding.root
    }

    /**
     * Pairs the product with its menus so that one observer receives both.
     */
    private object ProductMenuCombiner : BiFunction<Product, List<Menu>, Pair<Product, List<Menu>>> {
        override fun apply(product: Product, menus: List<Menu>): Pair<Product, List<Menu>> {
            return product to menus
        }
    }

    inner class ProductMenuObserver : StateObserver<Pair<Product, List<Menu>>>() {
        override fun onNext(pair: Pair<Product, List<Menu>>) {
            super.onNext(pair)
            // This must come before rebuildDayCounts, which compares option ids against it.
            currentProduct = pair.first
            rebuildDayCounts(currentProduct.mealboxOptions.orEmpty())
            setMenus(pair.second)
            description.set(currentProduct.shortDescription)
            showPrice(currentProduct)
        }
    }

    /**
     * Orders options by ascending day count.
     */
    private class DayCountComparator : Comparator<MealboxOption> {
        override fun compare(lhs: MealboxOption, rhs: MealboxOption): Int {
            return compareValues(lhs.days, rhs.days)
        }
    }
}

/*
 * Backs a product details screen: createView inflates MealboxDetailsBinding once and attaches this
 * view model, and loadProductIfMissing then fetches the product and, using the fetched product's
 * id, its menus and ingredients for an eight-week window. The three results are zipped so they
 * bind together on the main thread. The product is stored on the binding, and its fields fill
 * observable fields, person and day option lists and week pickers that the layout reads. Picking a
 * person count rebuilds the day options. When the bottom sheet becomes hidden, a changed person or
 * day choice becomes selectedOption and reloads menus and ingredients for its id, with every
 * subscription held in disposables2.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.design.widget.BottomSheetBehavior
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.activities.OrderActivity
import dk.brarono.aarstiderne.analytics.AnalyticsEvents
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.data.api.ProductService
import dk.brarono.aarstiderne.data.api.SessionService
import dk.brarono.aarstiderne.databinding.MealboxDetailsBinding
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.Event
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent
import dk.brarono.aarstiderne.extensions.addTo
import dk.brarono.aarstiderne.extensions.dpToPx
import dk.brarono.aarstiderne.extensions.mapObservableField
import dk.brarono.aarstiderne.image.RecyclerDividerDecoration
import dk.brarono.aarstiderne.shared.entities.Chef
import dk.brarono.aarstiderne.shared.entities.IngredientHolder
import dk.brarono.aarstiderne.shared.entities.MealboxOption
import dk.brarono.aarstiderne.shared.entities.Menu
import dk.brarono.aarstiderne.shared.entities.Product
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import dk.brarono.aarstiderne.shared.util.LogUtil
import dk.brarono.aarstiderne.shared.util.StringUtils
import dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel.Week
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * productId keys the product request, and productName becomes the title in place of the fetched
 * name. createView must run before loadProductIfMissing, bindProduct or onOrderClick, since each
 * of them dereferences binding with !!.
 */
class ProductDetailsViewModel(private val productId: String, private val productName: String?) : BaseViewModel() {

    /**
     * Null until createView inflates it; it also holds the loaded product, which
     * loadProductIfMissing checks to decide whether a fetch is still needed.
     */
    private var binding : MealboxDetailsBinding? = null

    private val detailsComponent : ProductService = RepositoryProvider.getInstance().catalogRepository
    private val userComponent : SessionService = RepositoryProvider.getInstance().authRepository

    /**
     * clear disposes the held subscriptions but leaves the container usable, so later loads can
     * still add to it.
     */
    private val disposables2 = CompositeDisposable()

    val title = ObservableField<String>()

    val name = ObservableField<String>()
    val description = ObservableField<String>()
    val personsText = ObservableField<String>()
    val daysText = ObservableField<String>()
    val detail = ObservableField<String>()

    private val menuWeeks = ObservableArrayList<Menu>() // for week lookup
    /**
     * Starts true and changes only in bindMenus, to whether the last menu list was non-empty.
     */
    val hasMenus = ObservableBoolean(true)
    val menuState = ObservableField(ViewState.STATE_NORMAL)
    val menuWeekSelector = ObservableField<WeekPickerViewModel>()
    /**
     * bindMenus and onMenuWeekSelected replace its contents through update, which compares old and
     * new items with RecipeViewModel.diffCallback.
     */
    val menuAdapter = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel>(RecipeViewModel.diffCallback)
    val menuItemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<RecipeViewModel>(BR.viewModel, R.layout.item_recipe)
    val itemDecoration = RecyclerDividerDecoration(1.dpToPx(), R.color.recyclerview_divider, 32.dpToPx(), 32.dpToPx())

    val chefHeader = ObservableField<String>()
    val chefs = ObservableField<List<Chef>>()

    val infoHeader = ObservableField<String>()
    val info = ObservableField<String>()

    private val ingredientWeeks = ObservableArrayList<IngredientHolder>() // for week lookup
    val ingredientState = ObservableField(ViewState.STATE_NORMAL)
    val selectedIngredientWeek = ObservableField<IngredientHolder>()
    val ingredientWeekSelector = ObservableField<WeekPickerViewModel>()
    /**
     * Starts false and is set true at the end of bindProduct, whatever the ingredient list turns
     * out to hold.
     */
    val hasIngredients = ObservableBoolean(false)

    val price = ObservableField<String>()
    val priceUnit = ObservableField<String>()

    val optionItemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<SingleOptionItemViewModel<MealboxOption>>(BR.viewModel, R.layout.item_single_option)

    val personOptions = ObservableArrayList<SingleOptionItemViewModel<MealboxOption>>()
    val dayOptionBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<SingleOptionItemViewModel<MealboxOption>>(BR.viewModel, R.layout.item_single_option)
    val dayOptions = ObservableArrayList<SingleOptionItemViewModel<MealboxOption>>()

    /**
     * bindProduct first sets it to the mealbox option whose id equals the product id, or null if
     * none does; after that only applyDayOptionSelection changes it.
     */
    private val selectedOption = ObservableField<MealboxOption>()
    /**
     * Example: persons 4 and days 3 give the plural strings for 4 and for 3 joined by " / "; a
     * null option gives an empty string.
     */
    val optionSummary = ObservableField<String>().mapObservableField(selectedOption) {
        if (it != null) {
            MainApplication.getAppContext().resources.getQuantityString(R.plurals.persons_plural, it.persons, it.persons) + " / " +
            MainApplication.getAppContext().resources.getQuantityString(R.plurals.days_plural, it.days, it.days)
        } else {
            ""
        }
    }

    val showCheckmark = ObservableBoolean(false)

    /**
     * Once a product is bound, further calls do nothing, so retrying never refetches a loaded
     * product.
     */
    fun loadProductIfMissing() {
        if (binding!!.product == null) {
            loadProductDetails()
        }
    }

    fun playCheckmark() {
        showCheckmark.set(true)
    }

    fun hideCheckmark() {
        showCheckmark.set(false)
    }

    /**
     * Reports whatever dismissIfOpen returns, and false when there is no binding or sheet yet.
     */
    fun dismissSheetIfOpen(): Boolean {
        return binding?.bottomSheet?.let {
            it.dismissIfOpen()
        } ?: false
    }

    fun clearDisposables() {
        disposables2.clear()
    }

    private fun loadProductDetails() {
        // An empty id sets the download-error state without sending any request.
        if (StringUtils.isEmpty(this.productId)) {
            setState(ViewState.STATE_DOWNLOAD_ERROR)
        } else {
            // zip emits a single Triple only after the product, menu and ingredient streams have
            // each emitted, and an error in any one of them ends the whole chain.
            val disposable = getProductDetails2()
                    .flatMap { product ->
                        Observable.zip(
                                Observable.just(product), // the fetched product
                                fetchMenus(product.id), // its menus
                                fetchIngredients(product.id),
                                Function3 { m, menus, ingredients -> Triple(m, menus, ingredients) })
                    }
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(object : StateObserver<Triple<Product, List<Menu>, List<IngredientHolder>>>() {
                        override fun onNext(triple: Triple<Product, List<Menu>, List<IngredientHolder>>) {
                            super.onNext(triple)
                            val product = triple.first
                            // bindProduct stores the product on the binding and builds the option
                            // lists before the week pickers are rebuilt from menus and
                            // ingredients.
                            bindProduct(product)
                            bindMenus(triple.second)
                            bindIngredients(triple.third)

                            // Logged only once all three results have been bound.
                            AnalyticsEvents.logViewProductDetails(product.id, product.name)
                        }
                    })

            disposable.addTo(disposables2)
        }
    }

    /**
     * The 500 ms delay holds back only a successful result, because errors pass through delay at
     * once. On failure, menus bound earlier stay in place and only menuState reports the error.
     */
    private fun loadMenus(productId: String) {
        menuState.set(ViewState.STATE_DOWNLOADING)

        val disposable = fetchMenus(productId)
              .delay(500L, TimeUnit.MILLISECONDS)
              .compose(SchedulerTransformers.ioToMainThread())
              .subscribe({
                  bindMenus(it)

                  menuState.set(ViewState.STATE_NORMAL)
              },
              {
                  LogUtil.logError(this, it.localizedMessage)
                  menuState.set(ViewState.STATE_DOWNLOAD_ERROR)
              })

        disposable.addTo(disposables2)
    }

    /**
     * Mirrors loadMenus but uses its own ingredientState, so a failure here leaves the menu state
     * untouched.
     */
    private fun loadIngredients(productId: String) {
        ingredientState.set(ViewState.STATE_DOWNLOADING)

        val disposable = fetchIngredients(productId)
              .delay(500L, TimeUnit.MILLISECONDS)
              .compose(SchedulerTransformers.ioToMainThread())
              .subscribe({
                  bindIngredients(it)

                  ingredientState.set(ViewState.STATE_NORMAL)
              },
              {
                  LogUtil.logError(this, it.localizedMessage)
                  ingredientState.set(ViewState.STATE_DOWNLOAD_ERROR)
              })

        disposable.addTo(disposables2)
    }

    /**
     * The second argument is passed unchanged, just as in fetchMenus and fetchIngredients.
     */
    private fun getProductDetails2(): Observable<Product> {
        return detailsComponent.getProduct(productId, "STK")
    }

    private fun fetchMenus(productId: String): Observable<List<Menu>> {
        // The window runs from today to eight weeks later; start and end are
        // formatted with the same formatter so the service gets both bounds in one format.
        val today = LocalDate.now()
        val start = today.format(DateTimeFormatter.ISO_DATE)
        val end = today.plusWeeks(8).format(DateTimeFormatter.ISO_DATE)
        return detailsComponent.getMealboxMenu(productId, "STK", start, end)
    }

    private fun fetchIngredients(productId: String): Observable<List<IngredientHolder>> {
        // Uses the same eight-week window as fetchMenus, but reads LocalDate.now() separately, so
        // two calls made across midnight get different bounds.
        val today = LocalDate.now()
        val start = today.format(DateTimeFormatter.ISO_DATE)
        val end = today.plusWeeks(8).format(DateTimeFormatter.ISO_DATE)
        return detailsComponent.getIngredients(productId, "STK", start, end)
    }

    private fun bindProduct(product: Product) {
        binding!!.product = product

        // Takes the constructor's productName, so a null name gives a null title even when the
        // product has one.
        title.set(productName)
        name.set(product.name)
        description.set(product.shortDescription)

        // When the list is null or empty, chefHeader and chefs keep whatever values they held
        // before.
        product.chefs?.let {
            if (it.isNotEmpty()) {
                chefHeader.set(MainApplication.getAppContext().getString(R.string.product_details_chef_header, product.name))
                chefs.set(it)
            }
        }

        val options = product.mealboxOptions ?: emptyList()
        val persons = options.map { it.persons }
        // With no mealbox options, minOrNull() and maxOrNull() return null and the text reads
        // "null-null". Example: persons 2, 4, 2 gives "2-4".
        personsText.set(MainApplication.getAppContext().getString(R.string.order_persons_short_format, "${persons.minOrNull()}-${persons.maxOrNull()}"))
        // Example: days 5, 3, 5 gives "3 / 5".
        val days = options.map { it.days }.distinct().sorted().joinToString(separator = " / ")
        daysText.set(MainApplication.getAppContext().getString(R.string.order_days, days))
        detail.set(product.preparationTime)

        infoHeader.set(MainApplication.getAppContext().getString(R.string.product_details_info_header, product.name))
        info.set(product.description)

        // Without a priceDetail, price becomes null while priceUnit keeps its earlier value.
        price.set(product.priceDetail?.priceFrom)
        product.priceDetail?.let { priceUnit.set("/ ${it.platePrice}") }

        selectedOption.set(product.mealboxOptions?.firstOrNull { it.id == product.id })

        // Populate options... from options on the loaded product.
        val selectedPersonCount = selectedOption.get()?.persons ?: -1
        // Both counts fall back to -1 when selectedOption is null, so only options with a count of
        // -1 would then be listed or selected.
        val selectedDaysCount = selectedOption.get()?.days ?: -1
        bindPersonOptions(product, selectedPersonCount)
        // bindDayOptions selects the largest day count, and the loop that follows then overrides
        // it with selectedOption's days, so with no matching option no day stays selected.
        bindDayOptions(product, selectedPersonCount)

        // Set option days according to mealbox if it's in the day options
        dayOptions.forEach { it.setSelected(it.key.days == selectedDaysCount) }

        hasIngredients.set(true)
    }

    /**
     * distinctBy keeps the first option seen for each person count, and the list is sorted
     * ascending, so persons 4, 2, 4 yield items "2" and "4". A click selects the matching count
     * and rebuilds the day options for it.
     */
    private fun bindPersonOptions(product: Product, selectedPersonCount: Int) {
        // populate person options
        personOptions.clear()
        val options = product.mealboxOptions ?: emptyList()
        val distinctPersonOptions = options.distinctBy { it.persons }
        val sortedPersonOptions = distinctPersonOptions.sortedBy { it.persons }
        for (option in sortedPersonOptions) {
            val vm = SingleOptionItemViewModel(option, option.persons.toString()) {
                // Here it is the clicked option; every item that shares its person count becomes
                // selected.
                personOptions.forEach { item -> item.setSelected(item.key.persons == it.persons) }

                bindDayOptions(product, it.persons)
            }
            personOptions += vm
        }
        personOptions.forEach { it.setSelected(it.key.persons == selectedPersonCount) }
    }

    /**
     * Lists the day counts available for one person count, keeping the first option for each
     * count. Example: with persons 2, options of 5, 3 and 5 days yield items "3" and "5", and "5"
     * is selected.
     */
    private fun bindDayOptions(product: Product, selectedPersonCount: Int) {
        // populate day options
        dayOptions.clear()
        val options = product.mealboxOptions.orEmpty()
        val filteredOptions = options.filter { it.persons == selectedPersonCount }
        val distinctDayOptions = filteredOptions.distinctBy { it.days }
        val sortedDayOptions = distinctDayOptions.sortedBy { it.days }
        for (option in sortedDayOptions) {
            val vm = SingleOptionItemViewModel(option, option.days.toString()) {
                dayOptions.forEach { item -> item.setSelected(item.key.days == it.days) }
            }
            dayOptions += vm
        }
        // Set the day alternative with the most days as selected
        val maxDays = dayOptions.maxByOrNull { it.key.days }?.key?.days
        // When no option matches the person count, maxDays is null and nothing gets selected.
        dayOptions.forEach { it.setSelected(it.key.days == maxDays) }
    }

    /**
     * The week picker is rebuilt from every menu, and onMenuWeekSelected is its callback.
     */
    private fun bindMenus(menus: List<Menu>) {
        menuWeeks.clear()
        menuWeeks.addAll(menus)
        menuWeekSelector.set(WeekPickerViewModel(menus.map { Week.fromMenu(it) }, this::onMenuWeekSelected))
        hasMenus.set(menus.isNotEmpty())
        // Set menu adapter start "week" based on the given menus
        if (menus.isNotEmpty()) {
            // With an empty list the adapter is left untouched, so recipes from an earlier bind
            // remain. Each RecipeViewModel receives its position in the week's recipe list.
            val start = menus.first().recipes
            menuAdapter.update(start.mapIndexed { i, s -> RecipeViewModel(s, i) })
        }
    }

    /**
     * Holders with no ingredients are left out of both the lookup and the picker. The first
     * remaining holder becomes selected, or null when none remain.
     */
    private fun bindIngredients(ingredients: List<IngredientHolder>) {
        ingredientWeeks.clear()
        ingredients.forEach {
            if (it.ingredients.isNotEmpty()) {
                ingredientWeeks.add(it) // for looking the data up on selection
            }
        }
        ingredientWeekSelector.set(WeekPickerViewModel(ingredientWeeks.map { Week.fromHolder(it) }, this::onIngredientWeekSelected))
        selectedIngredientWeek.set(ingredientWeeks.firstOrNull())
    }

    fun onMenuWeekSelected(week: Week) {
        // Abort while the card's layout transition is running.
        if (binding?.contentBinding?.cardView?.layoutTransition?.isChangingLayout == true) {
            return
        }

        // Find menu with matching header and bind
        val menu = menuWeeks.firstOrNull { it.weekHeader == week.title }
        // A title with no matching menu empties the adapter rather than keeping the previous
        // recipes.
        menuAdapter.update(menu?.recipes?.mapIndexed { i, s -> RecipeViewModel(s, i) } ?: emptyList())
    }

    fun onIngredientWeekSelected(week: Week) {
        // Week titles for ingredients are matched against weekHeader, so Week.fromHolder must take
        // its title from that field.
        val selectedWeek = ingredientWeeks.firstOrNull { it.weekHeader == week.title }
        // Null when no title matches, which clears selectedIngredientWeek.
        selectedIngredientWeek.set(selectedWeek)
    }

    /**
     * With a session and a loaded product, posts an indexed event that carries the order intent.
     * With a session but no product it returns without posting anything. Without a session it
     * posts a plain Event instead.
     */
    fun onOrderClick(view: View) {
        if (userComponent.getCurrentSession() != null) {
            val product = binding!!.product ?: return

            val intent = OrderActivity.createProductIntent(view.context, product)
            EventBus.getInstance().post(IndexedIntentEvent(1000, intent, 3))
        } else {
            EventBus.getInstance().post(Event(3))
        }
    }

    /**
     * BottomSheetBehavior.from throws unless the sheet view's layout params hold a
     * BottomSheetBehavior.
     */
    fun onExpandClick(view: View) {
        binding?.bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun onCollapseClick(view: View) {
        collapseSheet()
    }

    fun onRetryClick(view: View) {
        // Refetches only while no product is bound, so it is a no-op after a successful load.
        loadProductIfMissing()
    }

    /**
     * Reloads menus for the current selectedOption's id, and does nothing while it is null.
     */
    fun onPrevOptionClick(view: View) {
        val option = selectedOption.get()
        if (option != null) {
            loadMenus(option!!.id)
        }
    }

    /**
     * Reloads ingredients for the current selectedOption's id, and does nothing while it is null.
     */
    fun onNextOptionClick(view: View) {
        val option = selectedOption.get()
        if (option != null) {
            loadIngredients(option!!.id)
        }
    }

    fun onSupportClick(view: View) {
        EventBus.getInstance().post(Event(1))
    }

    /**
     * Compares by persons and days, not by id. Example: with current 2 persons and 3 days, closing
     * the sheet with 4 persons and 3 days selected stores the new option and reloads both lists.
     * Reselecting the same counts triggers nothing.
     */
    private fun applyDayOptionSelection() {
        // Ensure to reselect an option if it was changed
        val selectedOption = dayOptions.firstOrNull { it.selected.get() }?.key
        if (selectedOption != null) {
            // Compare with current selected to see if we've seen a change
            val current = this.selectedOption.get()
            val needsRefresh = current == null || current.persons != selectedOption.persons || current.days != selectedOption.days
            if (needsRefresh) {
                this.selectedOption.set(selectedOption)
                // Load menus and ingredients based on the new selection
                loadMenus(selectedOption.id)
                loadIngredients(selectedOption.id)
            }
        }
    }

    private fun collapseSheet() {
        binding?.bottomSheet?.let {
            it.hide()
        }
    }

    /**
     * Inflates only on the first call, and later calls return the same root, so the view model and
     * the state listener are attached once. Reaching STATE_HIDDEN is the only route by which
     * selectedOption changes after bindProduct.
     */
    fun createView(inflater: LayoutInflater): View {
        if (binding == null) {
            binding = MealboxDetailsBinding.inflate(inflater)
            binding!!.setViewModel(this)
            binding!!.bottomSheet.addStateListener { newState ->
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        applyDayOptionSelection()
                    }
                }
            }
        }

        return binding!!.root
    }
}

/*
 * Loads the signed-in user's orders and recipes and turns them into three diffed lists (order
 * lines, recipes and subscriptions), plus observable flags that the bound layout reads to switch
 * tabs, sections and a placeholder. onShow starts loadOrders. Its success handler branches on
 * whether any orders came back: with none it moves to the recipe tab and chains loadSubscriptions,
 * otherwise it fills the order and recipe lists and clears subscriptions. Which section is shown
 * follows selectedTab through updateTabVisibility, which runs from setNormal and from the tab
 * listener; setError and setEmpty hide both sections. Every subscription is added to disposables.
 */
package dk.brarono.aarstiderne.viewmodels.meals

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.analytics.AnalyticsEvents
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.databinding.MypageSettingsBinding
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.ValueEvent
import dk.brarono.aarstiderne.image.SeparatorDecoration
import dk.brarono.aarstiderne.listeners.TabSelectedAdapter
import dk.brarono.aarstiderne.shared.entities.OrderLine
import dk.brarono.aarstiderne.shared.entities.OrderLineGroup
import dk.brarono.aarstiderne.shared.entities.ProductCategory
import dk.brarono.aarstiderne.shared.entities.RecipeGroup
import dk.brarono.aarstiderne.shared.entities.Subscription
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import dk.brarono.aarstiderne.viewmodels.ListItemViewModel
import dk.brarono.aarstiderne.viewmodels.OrderLineFeeViewModel
import dk.brarono.aarstiderne.viewmodels.OrderLineViewModel
import dk.brarono.aarstiderne.viewmodels.RecipeViewModel
import dk.brarono.aarstiderne.viewmodels.SubscriptionViewModel
import io.reactivex.extensions.addTo

class OrderOverviewViewModel : PageViewModel<MypageSettingsBinding>() {

    private companion object {

        /**
         * Marker row placed first in the subscription list; its class also picks the header layout
         * and is the class given to headerDecoration.
         */
        object SubscriptionHeader

        /**
         * Picks a row layout by view-model type; buildOrderItems only ever produces these three
         * types.
         */
        object ItemLayoutSelector : me.tatarka.bindingcollectionadapter2.OnItemBind<Any> {
            override fun onItemBind(itemBinding: me.tatarka.bindingcollectionadapter2.ItemBinding<Any>, position: Int, item: Any) {
                when (item) {
                    is ListItemViewModel -> itemBinding.set(BR.viewModel, R.layout.item_category)
                    is OrderLineViewModel -> itemBinding.set(BR.viewModel, R.layout.item_orderline_box)
                    is OrderLineFeeViewModel -> itemBinding.set(BR.viewModel, R.layout.item_orderline_fee)
                }
            }
        }

        /**
         * Identity (areItemsTheSame) keys each row on a stable field: category key, order line id
         * or fee shipment date. Contents (areContentsTheSame) compare the whole entity, so a changed
         * line with the same id is redrawn in place, not removed and re-added.
         */
        class OrderItemDiffCallback : me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<Any> {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is ListItemViewModel -> {
                        // A category row is identified by its key alone, so two groups with the
                        // same header key count as the same row.
                        if (newItem is ListItemViewModel) oldItem.key == newItem.key
                        else false
                    }
                    is OrderLineViewModel -> {
                        if (newItem is OrderLineViewModel)
                            oldItem.orderLine.lineId == newItem.orderLine.lineId
                        else false
                    }
                    is OrderLineFeeViewModel -> {
                        if (newItem is OrderLineFeeViewModel) {
                            // Fee rows are keyed on shipment date, so two fees with the same date
                            // would be matched to each other when diffing.
                            oldItem.orderLineFee.shipmentDate == newItem.orderLineFee.shipmentDate
                        } else {
                            false
                        }
                    }
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is ListItemViewModel -> {
                        // Category contents are judged by key alone, the same test as identity, so
                        // a matched category row is never redrawn.
                        if (newItem is ListItemViewModel) oldItem.key == newItem.key
                        else false
                    }
                    is OrderLineViewModel -> {
                        if (newItem is OrderLineViewModel) oldItem.orderLine == newItem.orderLine
                        else false
                    }
                    is OrderLineFeeViewModel -> {
                        if (newItem is OrderLineFeeViewModel) oldItem.orderLineFee == newItem.orderLineFee
                        else false
                    }
                    else -> oldItem == newItem
                }
            }
        }

        /**
         * The header matches any other header by type alone, and subscription rows match when
         * their subscription entities are equal.
         */
        private class SubscriptionItemDiffCallback : me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<Any> {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is SubscriptionHeader -> newItem is SubscriptionHeader
                    is SubscriptionViewModel -> {
                        if (newItem is SubscriptionViewModel)
                            oldItem.subscription == newItem.subscription
                        else false
                    }
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Every pair already matched by identity is reported as unchanged, so a
                // subscription whose fields change but still compares equal in areItemsTheSame()
                // keeps its old row until the list is rebuilt.
                return true
            }
        }

        /**
         * Diff rules for the recipe list: categories by key, recipes by name for identity and by
         * the whole recipe for contents.
         */
        class RecipeItemDiffCallback : me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<Any> {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is ListItemViewModel -> {
                        if (newItem is ListItemViewModel) oldItem.key == newItem.key
                        else false
                    }
                    is RecipeViewModel -> {
                        // Recipes are identified by name, so two recipes with the same name in
                        // different groups can be matched as one row.
                        if (newItem is RecipeViewModel) oldItem.recipe.name == newItem.recipe.name
                        else false
                    }
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is ListItemViewModel -> {
                        if (newItem is ListItemViewModel) oldItem.key == newItem.key
                        else false
                    }
                    is RecipeViewModel -> {
                        if (newItem is RecipeViewModel) oldItem.recipe == newItem.recipe
                        else false
                    }
                    else -> oldItem == newItem
                }
            }
        }
    }

    /**
     * Assigned only in createView, so code that runs earlier must check isInitialized, as onShow
     * does.
     */
    private lateinit var binding: MypageSettingsBinding
    /**
     * Source of both the orders-and-recipes stream and the subscriptions stream.
     */
    private val userComponent = RepositoryProvider.getInstance().authRepository

    /**
     * Calling update() diffs the new list against the current one with OrderItemDiffCallback and
     * applies only the changes.
     */
    val orderAdapter = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<Any>(OrderItemDiffCallback())
    val itemBinding: me.tatarka.bindingcollectionadapter2.ItemBinding<Any> = me.tatarka.bindingcollectionadapter2.ItemBinding.of(ItemLayoutSelector)

    val recipeAdapter = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<Any>(RecipeItemDiffCallback())
    /**
     * Binds category headers and recipes to their own layouts by class; both pass the item as
     * BR.viewModel.
     */
    val recipeBindings = me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Any>()
        .apply {
            map(ListItemViewModel::class.java, BR.viewModel, R.layout.item_category_recipe)
            map(RecipeViewModel::class.java, BR.viewModel, R.layout.item_recipe)
        }

    val subscriptionBindings: me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Any> = me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Any>()
        .apply {
            // The header row binds no variable (id 0) while data rows use BR.viewModel.
            map(SubscriptionHeader::class.java, 0, R.layout.item_subscription_header)
            map(SubscriptionViewModel::class.java, BR.viewModel, R.layout.item_orderline_subscription)
        }
    val headerDecoration = SeparatorDecoration(SubscriptionHeader::class.java,
        R.dimen.activity_horizontal_margin,
        R.drawable.recyclerview_divider)
    val categoryDecoration = SeparatorDecoration(ListItemViewModel::class.java,
        R.dimen.divider_recipe_padding_left,
        R.drawable.recyclerview_divider)
    val subscriptionAdapter = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<Any>(SubscriptionItemDiffCallback())

    /**
     * 0 means the orders section and 1 means the recipes section, as read by updateTabVisibility.
     */
    val selectedTab = ObservableInt(0)
    /**
     * Starts true and stays that way until the first load result arrives.
     */
    val showPlaceholder = ObservableBoolean(true)
    val recipesVisible = ObservableBoolean()
    val ordersVisible = ObservableBoolean()
    val subscriptionsVisible = ObservableBoolean()
    /**
     * Set true only when there are no orders but there are recipes; every other result sets it
     * false.
     */
    val hasOrderLines = ObservableBoolean()
    val hasContent = ObservableBoolean()

    /**
     * One listener shared by every order-line row; dismissing any row reloads all orders and
     * recipes.
     */
    private val refreshListener: OrderLineViewModel.DismissListener = object : OrderLineViewModel.DismissListener {
        override fun onDismissed() {
            loadOrders()
        }
    }

    /**
     * Each showing resets to the orders tab, but the load result may switch to tab 1 afterwards if
     * there are no orders.
     */
    override fun onShow() {
        loadOrders()

        selectedTab.set(0)
        if (this::binding.isInitialized) {
            binding.tabs.getTabAt(0)?.select()
        }

        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_mypage))
    }

    /**
     * The loading state is set on subscribe, and the success branch then settles both the lists
     * and the final state.
     */
    private fun loadOrders() {
        userComponent.ordersAndRecipes
            .compose(SchedulerTransformers.ioToMainThread())
            .doOnSubscribe {
                setLoading()
            }
            .subscribe({
                // True if either list has entries, e.g. no orders and one recipe group gives true.
                hasContent.set(it.orders.isNotEmpty() || it.recipes.isNotEmpty())
                // Example: orders empty and one recipe group gives tab 1, no placeholder and
                // hasOrderLines true; the final state is left to loadSubscriptions, not set here.
                if (it.orders.isEmpty()) {
                    // show recipes
                    selectedTab.set(1)
                    showPlaceholder.set(false)

                    // load subscriptions
                    loadSubscriptions()

                    // build the recipe list
                    buildRecipeItems(it.recipes)
                    hasOrderLines.set(it.recipes.isNotEmpty())
                } else {
                    hasOrderLines.set(false)
                    // In this branch the placeholder is shown exactly when there are recipes.
                    showPlaceholder.set(it.recipes.isNotEmpty())
                    buildRecipeItems(it.recipes)
                    buildOrderItems(it.orders)
                    // Clears any subscription rows from an earlier load, which also hides the
                    // subscription section.
                    buildSubscriptionItems(emptyList())
                    // Called after the lists are built; setNormal then overrides the
                    // recipesVisible value that buildRecipeItems set, using the current
                    // selectedTab.
                    setNormal()
                }
            }, {
                setError(it)
            }).addTo(disposables)
    }

    /**
     * Also called from each subscription row's callback, so every call adds another disposable to
     * the shared set.
     */
    private fun loadSubscriptions() {
        userComponent.hasSubscriptions()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading()
            }
            .subscribe({
                buildSubscriptionItems(it)
                if (it.isEmpty()) {
                    // The result arrives through the main-thread scheduler after loadOrders'
                    // handler has returned, so recipeAdapter already holds this load's recipes.
                    if (recipeAdapter.isEmpty()) {
                        setEmpty()
                    } else {
                        setNormal()
                    }
                } else {
                    setNormal()
                }
            }, {
                // A failure shows the empty state and keeps whatever subscription rows were last
                // built.
                setEmpty()
            })
            .addTo(disposables)
    }

    /**
     * Hides both sections on top of the base error state; subscriptionsVisible is left as it was.
     */
    override fun setError(e: Throwable?) {
        super.setError(e)
        ordersVisible.set(false)
        recipesVisible.set(false)
    }

    override fun setEmpty() {
        super.setEmpty()
        ordersVisible.set(false)
        recipesVisible.set(false)
    }

    /**
     * Section visibility is worked out again from selectedTab each time the page returns to
     * normal.
     */
    override fun setNormal() {
        super.setNormal()
        updateTabVisibility(selectedTab.get())
    }

    /**
     * Any position other than 0 or 1 leaves both flags as they are.
     */
    private fun updateTabVisibility(selectedPosition: Int) {
        when (selectedPosition) {
            0 -> { // Orders
                ordersVisible.set(true)
                recipesVisible.set(false)
            }
            1 -> { // Recipes
                ordersVisible.set(false)
                recipesVisible.set(true)
            }
        }
    }

    /**
     * Flattens each group into a header row followed by its lines, e.g. groups with 2 and 1 lines
     * give 5 rows.
     */
    private fun buildOrderItems(orders: List<OrderLineGroup>) {
        val orderItems = mutableListOf<Any>()
        orders.forEach { orderGroup ->
            orderItems.add(ListItemViewModel(ProductCategory(orderGroup.header)))
            // Only Product and Fee lines add rows; Product rows get refreshListener so a dismissal
            // reloads the page.
            orderGroup.lines.forEach { line ->
                when (line) {
                    is OrderLine.Product -> {
                        orderItems.add(OrderLineViewModel(line, refreshListener))
                    }
                    is OrderLine.Fee -> {
                        orderItems.add(OrderLineFeeViewModel(line))
                    }
                }
            }
        }
        orderAdapter.update(orderItems)
    }

    /**
     * Same header-then-items flattening as buildOrderItems; the visibility set here can be
     * overwritten later by setNormal, setEmpty or setError.
     */
    private fun buildRecipeItems(recipes: List<RecipeGroup>) {
        val recipeItems = mutableListOf<Any>()
        recipesVisible.set(!recipes.isEmpty())
        recipes.forEach { recipeGroup ->
            recipeItems.add(ListItemViewModel(ProductCategory(recipeGroup.header)))
            recipeGroup.recipes.forEach { recipe ->
                recipeItems.add(RecipeViewModel(recipe))
            }
        }
        recipeAdapter.update(recipeItems)
    }

    /**
     * The header is added only when there is at least one subscription, e.g. two subscriptions
     * give three rows and none gives an empty list.
     */
    private fun buildSubscriptionItems(subscriptions: List<Subscription>) {
        val subscriptionItems = mutableListOf<Any>()
        subscriptionsVisible.set(subscriptions.isNotEmpty())
        if (subscriptions.isNotEmpty()) {
            subscriptionItems.add(SubscriptionHeader)
            subscriptions.forEach {
                // The row callback reloads only the subscriptions, not the orders or recipes.
                subscriptionItems.add(SubscriptionViewModel(it, {
                    loadSubscriptions()
                }))
            }
        }
        subscriptionAdapter.update(subscriptionItems)
    }

    override fun createView(inflater: LayoutInflater): View {
        // The binding must be assigned before onShow can select a tab; the !! throws if inflate
        // returns null.
        binding = MypageSettingsBinding.inflate(inflater)!!
        binding.setViewModel(this)

        // Switching tabs changes only which section is visible; it does not reload data or change
        // the load state.
        binding.tabs.addOnTabSelectedListener(object : TabSelectedAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab.set(tab.position)
                updateTabVisibility(tab.position)
            }
        })

        return binding.root
    }

    /**
     * Posts a ValueEvent carrying 2 to the shared EventBus; the clicked view is not read.
     */
    fun onClick(v: View) {
        EventBus.getInstance().post(ValueEvent(2))
    }
}

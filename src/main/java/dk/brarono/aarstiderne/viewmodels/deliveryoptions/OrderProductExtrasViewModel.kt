/*
 * Drives a screen where the user picks a person count, then a day count, and then optional extras
 * for a cart item's mealbox product. When the user confirms, the final choice goes to the
 * listener. Person-count rows are built once in init from the product's mealbox options. Picking a
 * person count rebuilds the day-count rows and clears the extras, and picking a day count fetches
 * the matching add-ons from the cart repository. Any change to person count, day count, extra
 * selection or the loaded extras triggers a new price calculation for the ids that buildSelection
 * yields. Each new request replaces the previous Rx subscription of its kind, and dispose cancels
 * both.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ObservableList
import android.support.annotation.DrawableRes
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.data.api.CartRepository
import dk.brarono.aarstiderne.data.api.PreferencesStore
import dk.brarono.aarstiderne.databinding.OrderExtrasSelectBinding
import dk.brarono.aarstiderne.extensions.dpToPx
import dk.brarono.aarstiderne.extensions.mapObservableField
import dk.brarono.aarstiderne.image.DividerItemDecoration
import dk.brarono.aarstiderne.shared.entities.CartItem
import dk.brarono.aarstiderne.shared.entities.ProductEntry
import dk.brarono.aarstiderne.shared.entities.ShipmentItem
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class OrderProductExtrasViewModel(
        private val orderProductDetails: CartItem,
        private val showCloseIcon: Boolean,
        private val listener: SelectionListener
) : ToolbarPage() {

    /**
     * Immutable result handed to the listener on confirm; productId and extraIds are private, so
     * callers reach them only through allProductIds.
     */
    data class OrderProductExtrasSelection(
            private val productId: String,
            private val extraIds: List<String>,
            val personCount: Int,
            val dayCount: Int
    ) {
        /**
         * Main product id first, then the extras in list order; e.g. productId A with extras [X,
         * Y] gives [A, X, Y].
         */
        val allProductIds: List<String>
                get() = listOf(productId) + extraIds
    }

    interface SelectionListener {
        fun onSelectionConfirmed(selection: OrderProductExtrasSelection)
    }

    override fun getTitle(): String = productName

    val productName: String
        get() = orderProductDetails.product.name

    override fun getNavigationIcon(): Int = navigationIconRes

    /**
     * The close icon when showCloseIcon is set, otherwise a back arrow; getNavigationIcon returns
     * the same value.
     */
    val navigationIconRes: Int
        @DrawableRes
        get() = if (showCloseIcon) R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_black_24dp

    private val orderRepository: CartRepository = RepositoryProvider.getInstance().shopRepository

    /**
     * Inflated on the first createView call and kept, so later calls return the same view.
     */
    private var binding: OrderExtrasSelectBinding? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both stay null until the user picks a value, and dayCount goes back to null whenever the
     * person count changes.
     */
    private var personCount: Int? = null
    private var dayCount: Int? = null

    private var extrasSubscription: Disposable? = null
    private var priceSubscription: Disposable? = null

    val dividerDecoration = DividerItemDecoration(innerRight = 10.dpToPx())

    private val personCountDiffCallback = PersonCountDiffCallback()
    /**
     * Filled once through update in init, and the callback matches rows by their person-count key.
     */
    val personCountItems = DiffObservableList<SingleOptionItemViewModel<Int>>(personCountDiffCallback)
    private val extrasService: PreferencesStore = RepositoryProvider.getInstance().preferencesStore

    private val viewType = 1

    val personCountText = ObservableField<String>()

    val personCountItemBinding: ItemBinding<SingleOptionItemViewModel<Int>> = ItemBinding.of(BR.viewModel, R.layout.item_single_option)

    /**
     * Starts with the choose-day prompt and returns to it each time a new person count is picked.
     */
    val dayCountText: ObservableField<String> = ObservableField(MainApplication.getAppContext().getString(R.string.order_day_count_chose))

    val dayCountItemBinding: ItemBinding<SingleOptionItemViewModel<Int>> = ItemBinding.of(BR.viewModel, R.layout.item_single_option)
    val dayCountItems = ObservableArrayList<SingleOptionItemViewModel<Int>>()

    val hasExtras = ObservableField<Boolean>(false)

    val extraItemBinding: ItemBinding<ExtraOptionItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.item_order_extras_select_extra_option)

    val extraItems = ObservableArrayList<ExtraOptionItemViewModel>()

    /**
     * Starts with the before text and switches between the before and after strings whenever
     * hasExtras changes.
     */
    val subtitle: ObservableField<String> =
        ObservableField<String>(MainApplication.getAppContext().getString(R.string.order_extras_header_subtitle_before)).mapObservableField(hasExtras) {
            MainApplication.getAppContext().getString(if (it == true) R.string.order_extras_header_subtitle_after else R.string.order_extras_header_subtitle_before)
        }

    /**
     * Holds a view id for the layout to scroll to; see the reset to -1 in
     * onDayCountOptionSelected.
     */
    val scrollTarget = ObservableInt()

    val extrasLoading = ObservableField<Boolean>(false)
    val totalPrice = ObservableField<String>()

    val dayCountSelected =  ObservableField<Boolean>(false)

    init {
        val mealboxOptions = orderProductDetails.product.mealboxOptions.orEmpty()

        // One row per distinct persons value, in first-seen order; e.g. options with persons 2, 2,
        // 4 give rows 2 and 4.
        personCountItems.update(mealboxOptions.map { it.persons }.toSet().toList().map { personCount ->
            SingleOptionItemViewModel(
                key = personCount,
                text = personCount.toString(),
                onSelected = ::onPersonCountOptionSelected
            )
        })

        // Preselects the persons value of the option whose id equals the product's own id, or 0
        // when no option matches.
        val defaultPersonCount = mealboxOptions.firstOrNull { it.id == orderProductDetails.product.id }?.persons ?: 0
        val minDayCount = mealboxOptions.minByOrNull { it.days }
        // minByOrNull is null only when there are no mealbox options, so a default is selected only if
        // at least one option exists.
        if (minDayCount != null) {
            onPersonCountOptionSelected(defaultPersonCount)
        }

        // Every kind of change to extraItems recomputes hasExtras, which in turn switches
        // the subtitle text.
        extraItems.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<*>>() {
            override fun onChanged(sender: ObservableList<*>?) {
                hasExtras.set(sender?.isNotEmpty() == true)
            }

            override fun onItemRangeRemoved(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
                hasExtras.set(sender?.isNotEmpty() == true)
            }

            override fun onItemRangeMoved(sender: ObservableList<*>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                hasExtras.set(sender?.isNotEmpty() == true)
            }

            override fun onItemRangeInserted(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
                hasExtras.set(sender?.isNotEmpty() == true)
            }

            override fun onItemRangeChanged(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
                hasExtras.set(sender?.isNotEmpty() == true)
            }
        })
    }

    override fun createView(inflater: LayoutInflater): View {
        if (binding == null) {
            binding = OrderExtrasSelectBinding.inflate(inflater).apply { setViewModel(this@OrderProductExtrasViewModel) }
        }

        return binding!!.root
    }

    fun onConfirmClick(view: View) {
        listener.onSelectionConfirmed(buildSelection())
    }

    /**
     * Resets all state that depends on the person count. dayCount is nulled before loadPrice runs,
     * so the price shown right away is for the fewest-days option of this person count (see
     * buildSelection).
     */
    private fun onPersonCountOptionSelected(personCount: Int) {
        this.personCount = personCount
        this.dayCount = null
        dayCountSelected.set(false)
        this.personCountText.set(
                MainApplication.getAppContext().resources.getQuantityString(R.plurals.order_people_count_chosen_plural, personCount, personCount)
        )
        for (personCountOption in personCountItems) {
            personCountOption.setSelected(personCountOption.key == personCount)
        }
        dayCountItems.clear()
        dayCountText.set(MainApplication.getAppContext().getString(R.string.order_day_count_chose))
        extraItems.clear()
        loadPrice()
        // Day rows are the distinct days values among options with this persons value, in
        // first-seen order.
        dayCountItems.addAll(
                orderProductDetails.product.mealboxOptions.orEmpty().filter { it.persons == personCount }.map { it.days }.toSet().toList().map { dayCount ->
                    SingleOptionItemViewModel(
                            key = dayCount,
                            text = dayCount.toString(),
                            onSelected = ::onDayCountOptionSelected
                    )
                }
        )
    }

    /**
     * Clears the earlier extras and cancels any add-on request still running, so a late response
     * for an earlier day choice cannot add its items to the list.
     */
    private fun onDayCountOptionSelected(dayCount: Int) {
        this.dayCount = dayCount
        this.dayCountText.set(
                MainApplication.getAppContext().resources.getQuantityString(R.plurals.order_day_count_chose_plural, dayCount, dayCount)
        )
        for (dayCountOption in dayCountItems) {
            dayCountOption.setSelected(dayCountOption.key == dayCount)
        }
        extraItems.clear()
        extrasLoading.set(true)
        dayCountSelected.set(true)
        val disposable = extrasSubscription
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // Finds the option that matches both counts; its id, or null when none matches, is what
        // getAddons receives.
        extrasSubscription = orderRepository.getAddons(orderProductDetails.product.mealboxOptions.orEmpty().find { it.persons == personCount && it.days == dayCount }?.id)
            .compose(SchedulerTransformers.ioToMainThread())
            .subscribe({ products ->
                extrasLoading.set(false)
                for (extra in products) {
                    extraItems.add(ExtraOptionItemViewModel(extra, ::onExtraSelected))
                }
                if (extraItems.isNotEmpty()) {
                    // ObservableInt only notifies when the value changes, so setting -1 first
                    // makes the divider target fire again even when it was already set.
                    scrollTarget.set(-1)
                    scrollTarget.set(R.id.divider)
                }
                // Reprices once the extras list has been filled.
                loadPrice()
            }, { error ->
                extrasLoading.set(false)
                Log.e("TAG", error.localizedMessage)
            })
    }

    /**
     * Called by an extra row when its selection changes; buildSelection reads isSelected from the
     * rows, so only a price reload is needed here.
     */
    private fun onExtraSelected(extra: ProductEntry) {
        loadPrice()
    }

    /**
     * Cancels any pending price request so only the latest selection's result reaches totalPrice;
     * extrasLoading also serves as the price-loading flag.
     */
    private fun loadPrice() {
        val disposable = priceSubscription
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        priceSubscription = orderRepository.calculatePrice(buildSelection().allProductIds.map { ShipmentItem(it) })
            .compose(SchedulerTransformers.ioToMainThread())
            .doOnSubscribe {
                extrasLoading.set(true)
            }
            .subscribe({ priceSummary ->
                extrasLoading.set(false)
                // Publishes the total price from the summary, or null, through totalPrice.
                totalPrice.set(priceSummary?.totalPrice)
            }, { error ->
                extrasLoading.set(false)
                // On failure the shown price is cleared rather than left stale.
                totalPrice.set(null)
                Log.e("TAG", error.localizedMessage)

            })
    }

    /**
     * Derives the ids to price or confirm from the current counts and from which extra rows are
     * selected.
     */
    private fun buildSelection(): OrderProductExtrasSelection {
        val productId: String
        val extraIds: List<String>
        // A selected "plus" extra replaces the mealbox as the main product
        if (hasPlusExtraSelected()) {
            productId = extraItems.first { it.isSelected && it.extraOption.details?.alias == "plus" }.extraOption.product.id
            extraIds = extraItems.filter { it.isSelected && it.extraOption.details?.alias != "plus" }.map { it.extraOption.product.id }
        } else {
            // Fallback chain: the exact persons and days match, else the fewest-days option for
            // the person count, else the product's own id. E.g. with options (2p, 3d, A) and (2p,
            // 4d, B), persons 2 with days 4 gives B, persons 2 with no day gives A, and persons 3
            // gives the product id.
            productId = orderProductDetails.product.mealboxOptions.orEmpty().firstOrNull { it.persons == personCount && it.days == dayCount }?.id
                ?: orderProductDetails.product.mealboxOptions.orEmpty().filter { it.persons == personCount }.minByOrNull { it.days }?.id
                        ?: orderProductDetails.product.id
            extraIds = extraItems.filter { it.isSelected && it.extraOption.details?.alias != "plus" }.map { it.extraOption.product.id }
        }

        // Counts that have not been chosen are reported as 0.
        return OrderProductExtrasSelection(
            productId = productId,
            extraIds = extraIds,
            personCount = personCount ?: 0,
            dayCount = dayCount ?: 0
        )
    }

    private fun hasPlusExtraSelected(): Boolean
            = extraItems.any { it.isSelected && it.extraOption.details?.alias  == "plus" }

    /**
     * Cancels both in-flight requests so their callbacks stop updating the fields after the page
     * is disposed.
     */
    override fun dispose() {
        super.dispose()

        compositeDisposable.clear()
        extrasSubscription?.let { if (!it.isDisposed) it.dispose() }
        priceSubscription?.let { if (!it.isDisposed) it.dispose() }
    }
}

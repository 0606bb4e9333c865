/*
 * Lets the user pick a delivery date and frequency for the products chosen earlier, shows a price
 * and places the order. onAttach starts two requests: one loads delivery options into optionItems
 * as week headers followed by their options, and one prices the selection for the chosen date.
 * Clicking an option marks it in every option view model, prices the selection again for the new
 * date and scrolls that option above the price bar. confirmOrder sends one subscription per
 * product id using the selected option and frequencyId. createView must run before any method that
 * touches _binding or needs context.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import android.content.Context
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.fonts.Basket
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.data.api.CartRepository
import dk.brarono.aarstiderne.databinding.ItemOrderMealDaySelectBinding
import dk.brarono.aarstiderne.dialog.DeliveryFrequencyDialog
import dk.brarono.aarstiderne.dialog.MessageDialog
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.Event
import dk.brarono.aarstiderne.extensions.dpToPx
import dk.brarono.aarstiderne.extensions.formatDp
import dk.brarono.aarstiderne.extensions.weekOfYear
import dk.brarono.aarstiderne.image.RecyclerConfig
import dk.brarono.aarstiderne.shared.entities.CartItem
import dk.brarono.aarstiderne.shared.entities.DeliveryOption
import dk.brarono.aarstiderne.shared.entities.ItemSubscription
import dk.brarono.aarstiderne.shared.entities.ItemUnit
import dk.brarono.aarstiderne.shared.entities.NamedCount
import dk.brarono.aarstiderne.shared.entities.OrderOption
import dk.brarono.aarstiderne.shared.entities.PriceSummary
import dk.brarono.aarstiderne.shared.entities.ShipmentItem
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers
import dk.brarono.aarstiderne.shared.util.LogUtil.logDebug
import dk.brarono.aarstiderne.shared.util.LogUtil.logError
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState
import dk.brarono.sliderview.SliderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import java.util.Date

/**
 * Takes the cart item for its product name, the earlier extras selection for product ids, day
 * count and person count, and a listener.
 */
class OrderDeliveryOptionsViewModel(
        private val _orderProductDetails: CartItem,
        private val _productSelection: OrderProductExtrasViewModel.OrderProductExtrasSelection,
        private val _listener: DeliveryOptionListener
) : ExpandableItemViewModel() {

    interface DeliveryOptionListener

    /**
     * The quantity picks the plural form and also fills the placeholder, so a dayCount of 1 gives
     * the singular text with 1 in it.
     */
    val daysText = MainApplication.getAppContext().resources
            .getQuantityString(R.plurals.days_plural, _productSelection.dayCount, _productSelection.dayCount)

    val personsText = MainApplication.getAppContext().resources
            .getString(R.string.order_persons_short_format, _productSelection.personCount.toString())

    override fun getTitle() = productName

    override fun getNavigationIcon(): Int = defaultIconResId

    val productName: String
        get() = _orderProductDetails.product.name

    val defaultIconResId: Int
        get() = R.drawable.ic_arrow_back_black_24dp

    /**
     * ItemBinder picks the row layout for each entry of optionItems.
     */
    val itemBinding = ItemBinding.of<Any>(ItemBinder)

    /**
     * Stays 0 until options load, then holds the server default. The frequency dialog overwrites
     * it, and confirmOrder sends it with each subscription.
     */
    private var frequencyId: Int = 0

    val spanCount = 3

    /**
     * A week header fills the whole row of 3 and each option takes one cell. A header followed by
     * 4 options gives a header row, a row of 3 options and a row of 1.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (optionItems[position] is WeekViewModel) spanCount else 1
        }
    }

    /**
     * Sets pendingRefresh before refreshing. onDeliveryOptionClick reads the same flag to decide
     * whether to refresh again.
     */
    val clickListener = object : ClickHandler {
        override fun onClick(view: View) {
            pendingRefresh = true
            refresh()
        }
    }

    /**
     * Holds only the price request, so fetchPrice can cancel it. The delivery-options subscription
     * is not kept.
     */
    private var disposable: Disposable? = null

    private var context: Context? = null
    private lateinit var _binding: ItemOrderMealDaySelectBinding
    private val orderService: CartRepository = RepositoryProvider.getInstance().shopRepository

    /**
     * Both requests start together, so the first price request is built before any option is
     * selected and its shipment date is null.
     */
    override fun onAttach() {
        fetchPrice()
        loadDeliveryOptions()
    }

    private fun fetchPrice() {
        // Cancels an unfinished price request so a slower, older answer cannot overwrite infoText
        // after a newer selection.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }

        // Builds one ShipmentItem per product id, all with the same date, which is null when
        // nothing is selected.
        val details = _productSelection.allProductIds.map {
            ShipmentItem(
                    shipmentDate = selectedDeliveryDate(),
                    itemNo = it
            )
        }

        disposable = orderService.calculatePrice(details)
                .compose(SchedulerTransformers.ioToMainThread<PriceSummary>())
                .doOnSubscribe { _ ->
                    isLoading.set(true)
                }
                .doOnTerminate { isLoading.set(false) }
                .subscribe(
                        { summary ->
                            infoText.set(summary?.totalPrice)

                            // hasInfoText only turns true once a date is selected and is never set
                            // back to false here.
                            if (selectedDeliveryDate() != null && !hasInfoText.get()) {
                                hasInfoText.set(true)
                            }
                        },
                        { e -> logError(this, e.localizedMessage) }
                )
    }

    private fun loadDeliveryOptions() {
        setState(ViewState.STATE_DOWNLOADING)

        val details = _productSelection.allProductIds.map {
            ItemUnit(itemNo = it)
        }

        orderService.getDeliveryOptions(details)
                .compose(SchedulerTransformers.ioToMainThread<OrderOption>())
                .subscribe(
                        { orderOption ->
                            this@OrderDeliveryOptionsViewModel.details = orderOption
                            frequencyId = orderOption.defaultFrequency
                            // first throws if no frequency has the default number. orEmpty only
                            // turns a null list into an empty one, and first still throws on it.
                            selectedFrequency.set(orderOption.deliveryFrequencies.orEmpty().first { it.number == frequencyId })
                            hasMultipleFrequencies.set(orderOption.deliveryFrequencies.orEmpty().size > 1)
                            optionItems.clear()

                            // A null shipmentDate throws here. groupBy keeps first-seen order, so
                            // dates in weeks 12, 12, 13 give [week 12, option, option, week 13,
                            // option].
                            val groupedOptions = orderOption.deliveryOptions.orEmpty().groupBy { it.shipmentDate!!.weekOfYear() }

                            val items = mutableListOf<Any>()
                            groupedOptions.forEach { (week, options) ->
                                items.add(WeekViewModel(week))
                                items.addAll(options.map { option ->
                                    DeliveryOptionViewModel(option, ::onDeliveryOptionClick).apply {
                                        // Passes null, so no delivery option is given to match
                                        // against when the list is built.
                                        updateSelection(null)
                                    }
                                })
                            }
                            // The list is built locally and then added in one call, so the bound
                            // list reports a single insertion.
                            optionItems.addAll(items)
                            hasDeliveryOptions.set(optionItems.size > 0)

                            // A server message wins over the empty-list text. With no message and
                            // some options, deliveryNote keeps whatever it held before.
                            orderOption.message.let { message ->
                                if (message != null) {
                                    deliveryNote.set(message.text)
                                } else if (optionItems.isEmpty()) {
                                    deliveryNote.set(MainApplication.getAppContext().getString(R.string.order_product_empty_delivery_options))
                                }
                            }

                            setState(ViewState.STATE_NORMAL)
                        },
                        { e ->
                            logError(this, e.localizedMessage)
                            setState(ViewState.STATE_DOWNLOAD_ERROR)
                        }
                )
    }

    /**
     * Returns the shipment date of the first selected option. It is null before options load or
     * while none is selected.
     */
    private fun selectedDeliveryDate(): Date? {
        return optionItems.filterIsInstance<DeliveryOptionViewModel>().firstOrNull { it.selected.get() }?.deliveryOption?.shipmentDate
    }

    val optionItems: ObservableList<Any> = ObservableArrayList<Any>()

    val selectedFrequency = ObservableField<NamedCount>()

    /**
     * Does nothing until options have loaded. Picking a frequency updates frequencyId and the
     * shown value but does not fetch the price again.
     */
    fun showFrequencyDialog(v: View) {
        details?.let {
            DeliveryFrequencyDialog(
                    v.context,
                    it.deliveryFrequencies.orEmpty(),
                    frequencyId,
                    { frequency ->
                        frequencyId = frequency.number
                        selectedFrequency.set(frequency)
                    }
            ).show()
        }
    }

    val hasMultipleFrequencies = ObservableBoolean()
    val hasDeliveryOptions = ObservableBoolean()

    /**
     * Private, but createView still calls notifyChange on it after binding.
     */
    private val isSelectionLocked = ObservableBoolean(false)
    val deliveryNote = ObservableField<String>()
    val infoText = ObservableField<String>()
    val hasInfoText = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val viewState = RecyclerConfig()

    /**
     * The order matters: the selection is stored and pushed to every option first, so fetchPrice
     * reads the new date through selectedDeliveryDate.
     */
    private fun onDeliveryOptionClick(view: View, deliveryOption: DeliveryOption) {
        selection = deliveryOption
        optionItems.filterIsInstance<DeliveryOptionViewModel>().forEach { it.updateSelection(deliveryOption) }
        if (pendingRefresh) {
            refresh()
        }
        fetchPrice()
        scrollToSelected(view)
    }

    override fun showDetails() {
        // Shows details with a 300dp bottom padding; hideDetails uses 180dp. Both need _binding,
        // so createView must have run first.
        _binding.scrollView.setPadding(_binding.scrollView.paddingLeft, _binding.scrollView.paddingTop, _binding.scrollView.paddingRight, 300.dpToPx())
    }

    override fun hideDetails() {
        _binding.scrollView.setPadding(_binding.scrollView.paddingLeft, _binding.scrollView.paddingTop, _binding.scrollView.paddingRight, 180.dpToPx())
    }

    /**
     * All positions are window coordinates. center is the midpoint between the scroll view's top
     * and the price container's top, and the scroll moves the item's bottom edge onto it. With a
     * scroll view at 200, a price bar at 1000 and an item bottom at 900, center is 600 and the
     * view scrolls 300 down.
     */
    private fun scrollToSelected(view: View) {
        val location = intArrayOf(0, 0)
        val scrollViewLocation = intArrayOf(0, 0)
        val bottomContainerLocation = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        _binding.scrollView.getLocationInWindow(scrollViewLocation)
        _binding.priceContainer.getLocationInWindow(bottomContainerLocation)

        val center = (bottomContainerLocation[1] + scrollViewLocation[1]) / 2
        val itemBottom = location[1] + view.height
        val diff = itemBottom - center
        _binding.scrollView.smoothScrollBy(0, diff )
        logDebug(this, "bottom: ${itemBottom.formatDp()} diff: ${diff.formatDp()} center: ${center.formatDp()} ")
    }

    /**
     * Does nothing when no option has been selected. The error dialog is built from the context
     * stored in createView.
     */
    fun confirmOrder(sliderView: SliderView) {
        val errorDialog = MessageDialog(context, R.string.error_view_title, R.string.order_product_order_failed, R.string.error_view_button)
        selection?.let {
            // One subscription per product id, all sharing frequencyId and the selected option's
            // dates. A null shipmentDate or normalShipmentDate throws here.
            val items = _productSelection.allProductIds.map { item ->
                ItemSubscription(
                        frequency = frequencyId,
                        shipmentDate = it.shipmentDate!!,
                        normalShipmentDate = it.normalShipmentDate!!,
                        itemNo = item
                )
            }

            // The request runs on the io scheduler and its result arrives on the main thread.
            // Success runs ResetBasketAction, while failure resets the slider and shows the
            // dialog.
            orderService.createMultipleSales(
                    items
            )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { isLoading.set(true) }
                    .doOnTerminate { isLoading.set(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            ResetBasketAction,
                            Consumer { e ->
                                logError(this, "Confirm order failed")
                                sliderView.reset(true)
                                errorDialog.show()
                            }
                    )
        }
    }

    /**
     * Runs both requests again; loadDeliveryOptions rebuilds optionItems from scratch.
     */
    fun onRetry(v: View) {
        fetchPrice()
        loadDeliveryOptions()
    }

    /**
     * Must run before showDetails, hideDetails, scrollToSelected and confirmOrder, because
     * _binding is lateinit and context starts null.
     */
    override fun createView(inflater: LayoutInflater): View {
        context = inflater.context
        _binding = ItemOrderMealDaySelectBinding.inflate(inflater)!!
        _binding.setViewModel(this)
        isSelectionLocked.notifyChange()
        _binding.setProduct(_orderProductDetails.product)
        return _binding.root
    }

    /**
     * Both row types bind under BR.viewModel. Any other item type throws, so optionItems may only
     * hold DeliveryOptionViewModel and WeekViewModel.
     */
    private object ItemBinder : OnItemBind<Any> {
        override fun onItemBind(itemBinding: ItemBinding<Any>, position: Int, item: Any) {
            if (item is DeliveryOptionViewModel) {
                itemBinding.set(BR.viewModel, R.layout.item_meal_delivery_option)
            } else if (item is WeekViewModel) {
                itemBinding.set(BR.viewModel, R.layout.item_meal_delivery_option_week_header)
            } else {
                throw IllegalArgumentException("Item type not supported")
            }
        }
    }

    /**
     * Runs only after the cart request succeeds. It posts the event before recording the order
     * for the rating prompt.
     */
    private object ResetBasketAction : Action {
        override fun run() {
            EventBus.getInstance().post(Event(7))

            Basket.markOrdered()
        }
    }

}

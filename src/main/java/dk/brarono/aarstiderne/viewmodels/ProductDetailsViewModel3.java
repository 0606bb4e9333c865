/*
 * Drives the product details screen. It loads a ProductSelection for a details URL, puts the
 * product and chosen details on the data binding, and turns button presses into EventBus posts.
 * inflate must run before ensureLoaded, because ensureLoaded reads the binding to decide whether
 * to fetch. loadProduct wraps the catalog repository call and waits for the product image to
 * preload before emitting. fetchProduct then applies the result, and when a DeliveryWindow was
 * passed in it writes the loaded product's id and name back into it.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.activities.OrderActivity;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.ActivityProductDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.EntityEvent;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent;
import dk.brarono.aarstiderne.shared.entities.Chef;
import dk.brarono.aarstiderne.shared.entities.DeliveryWindow;
import dk.brarono.aarstiderne.shared.entities.ProductSelection;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.LogUtil;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class ProductDetailsViewModel3 extends BaseViewModel {

  /**
   * Stays null until a load returns a product with at least one chef.
   */
  public final ObservableField<String> chefHeader = new ObservableField<>();

  /**
   * loading is not set during the fetch: after a successful load it takes the value of editable.
   * loaded becomes true on the first success.
   */
  public final ObservableBoolean loading = new ObservableBoolean(false);
  /**
   * Raised by playCheckmark and cleared by checkmarkCallback when the frame animation ends.
   */
  public final ObservableBoolean showCheckmark = new ObservableBoolean(false);
  public final ObservableBoolean loaded = new ObservableBoolean(false);

  private final ProductService productService;
  private final SessionService sessionService;

  public PaddedToolbar.BackListener toolbarListener = view ->
      EventBus.getInstance().post(new Event(1));

  /**
   * Runs when the frame animation finishes. It clears showCheckmark and then behaves like the
   * back button.
   */
  public CallbackFrameAnimationImageView.FrameAnimationCallback checkmarkCallback = () -> {
    showCheckmark.set(false);
    // The toolbar listener never reads its view, so passing null posts the same Event(1) as a real
    // back press.
    toolbarListener.onBackClick(null);
  };

  /**
   * Null until inflate runs; ensureLoaded and the onNext callback both read it, so calling them
   * earlier throws a NullPointerException.
   */
  ActivityProductDetailsBinding binding;


  private final String detailsUrl;
  /**
   * Null when the two-argument constructor is used; otherwise it receives the loaded product's id
   * and name and is the entity onCancelDeliveryClick posts.
   */
  final DeliveryWindow product;
  final boolean editable;
  /**
   * Fixed at construction and passed to getAvailability as its second argument.
   */
  public final boolean hasProduct;

  public ProductDetailsViewModel3(String detailsUrl, boolean editable, DeliveryWindow product) {
    this.detailsUrl = detailsUrl;
    this.product = product;
    this.editable = editable;
    // Both services are taken once from the RepositoryProvider singleton when the model is built.
    this.productService = RepositoryProvider.getInstance().getCatalogRepository();
    this.sessionService = RepositoryProvider.getInstance().getAuthRepository();
    this.hasProduct = this.product != null;
  }

  /**
   * Leaves product null, so hasProduct is false for every request.
   */
  public ProductDetailsViewModel3(String detailsUrl, boolean editable) {
    this(detailsUrl, editable, null);
  }


  public void ensureLoaded() {
    // A product already on the binding means an earlier load succeeded, so further calls,
    // including retries, do nothing.
    if (binding.getProduct() == null) {
      fetchProduct();
    }
  }

  private void fetchProduct() {
    // A blank URL can never load, so the error state is set with no request; a retry reaches this
    // same branch again.
    if (StringUtils.isBlank(detailsUrl)) {
      setState(BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR);
      return;
    }

    // Only onNext is overridden; errors and completion are left to StateObserver.
    loadProduct()
        .compose(SchedulerTransformers.ioToMainThread())
        .subscribeWith(new StateObserver<ProductSelection>() {
          @Override
          public void onNext(ProductSelection selection) {
            binding.setProduct(selection.getProduct());
            binding.setDetails(selection.getChoice());

            // Runs only when a DeliveryWindow was supplied, so a later cancel event carries the
            // loaded id and name.
            if (product != null) {
              product.setItemNo(selection.getProduct().getId());
              product.setProductName(selection.getProduct().getName());
            }

            List<Chef> chefs = selection.getProduct().getChefs();

            // The header is set only for a non-empty chef list; otherwise chefHeader keeps its
            // previous value, null on a first load.
            if (chefs != null && !chefs.isEmpty()) {
              chefHeader.set(MainApplication.getAppContext().getString(R.string.product_details_chef_header, selection.getProduct().getName()));
            }

            loading.set(editable);
            loaded.set(true);

            // Logged once for each successful load, after the binding and flags are updated.
            AnalyticsEvents.logViewProductDetails(selection.getProduct().getId(),
                selection.getProduct().getName());
          }
        });
  }

  /**
   * Observable.create bridges the repository stream into an Observable that emits the first
   * selection and then completes. Any later selection is dropped because the emitter has already
   * completed, and errors are forwarded unchanged.
   */
  private Observable<ProductSelection> loadProduct() {
    return Observable.create(emitter ->
        productService.getAvailability(detailsUrl, hasProduct).subscribeWith(new DelegatingSubscriber<ProductSelection>() {
          @Override
          public void onNext(ProductSelection selection) {
            // get() blocks the thread that delivers the selection until Glide has loaded the image
            // at 1000 by 1000, so the result reaches the screen only after the image is ready.
            try {
              // Preload the product image before emitting the result
              Glide.with(MainApplication.getAppContext())
                    .load(selection.getProduct().getImageUrl())
                    .submit(1000, 1000)
                    .get();
            } catch (InterruptedException | ExecutionException ex) {
              // A failed or interrupted preload is only logged; the selection is still emitted
              // below.
              LogUtil.logError(this, ex.getMessage());
            }
            emitter.onNext(selection);
            emitter.onComplete();
          }

          @Override
          public void onError(Throwable throwable) {
            // Passes repository errors to the emitter so the subscriber in fetchProduct receives
            // them.
            emitter.onError(throwable);
          }
        })
    );
  }

  /**
   * Builds the binding once and returns the same root view on later calls; it must run before
   * ensureLoaded.
   */
  public View inflate(LayoutInflater inflater) {
    if (binding == null) {
      binding = ActivityProductDetailsBinding.inflate(inflater);
      binding.setViewModel(this);
    }
    return binding.getRoot();
  }

  public void onOrderClick(View view) {
    // With a current session the order screen for this URL is posted as an IndexedIntentEvent;
    // without one, Event(3) is posted instead and no intent is built.
    if (sessionService.getCurrentSession() != null) {
      Intent intent = OrderActivity.createDetailsIntent(view.getContext(), detailsUrl);
      EventBus.getInstance().post(new IndexedIntentEvent(1000, intent, 3));
    } else {
      EventBus.getInstance().post(new Event(3));
    }
  }

  /**
   * Refetches only while no product is bound; see ensureLoaded.
   */
  public void onRetryClick(View view) {
    ensureLoaded();
  }

  /**
   * Hands the DeliveryWindow on to be cancelled; it is null when none was passed to the
   * constructor, and the card is then hidden.
   */
  public void onCancelDeliveryClick(View view) {
    EventBus.getInstance().post(new EntityEvent(product));
  }

  /**
   * Raising showCheckmark is all this does; once the animation ends, checkmarkCallback clears it
   * and posts the back event.
   */
  public void playCheckmark() {
    showCheckmark.set(true);
  }
}

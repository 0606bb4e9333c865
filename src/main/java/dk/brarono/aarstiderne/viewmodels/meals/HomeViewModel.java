/*
 * Drives the main screen through MainPagerAdapter, which owns one page view model per pager index.
 * selectedPage is the shared state: changing it updates the title, and currentPage() reads it for
 * menus, toolbar checks and events. On show, it picks the start page, subscribes to the app event
 * bus and forwards the show to the current page. Bus events of type 2, -1 and 0 then change the
 * page or refresh the toolbar. When the pager reports a new page, onPageChanged destroys the old
 * page's view model, shows the new one, routes its content into the bottom sheet and posts an
 * event of type 6.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import dk.brarono.aarstiderne.adapter.MainPagerAdapter;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.databinding.ActivityMainBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.events.types.ValueEvent;
import dk.brarono.aarstiderne.pager.PageChangeListener;
import dk.brarono.aarstiderne.fonts.Basket;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel;
import dk.brarono.aarstiderne.views.BottomSheetLayout;
import dk.brarono.aarstiderne.views.bottombar.BottomBarView;

/**
 * Main screen: keeps the selected pager page, the toolbar visibility and the title in step.
 */
public final class HomeViewModel extends PageViewModel<ActivityMainBinding> {


    /**
     * Set in createView; onPageChanged's sheet listener and dismissSheetIfOpen dereference it, so
     * they need the view to exist.
     */
    private ActivityMainBinding binding;

    public final ObservableBoolean toolbarVisible = new ObservableBoolean(true);
    /**
     * -1 means no page has been picked yet; onShow uses that to detect the first show.
     */
    public final ObservableInt selectedPage = new ObservableInt(-1);
    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final MainPagerAdapter pagerAdapter;
    public final RatingPopupViewModel ratingPopup;
    public ObservableBoolean showProgress = new ObservableBoolean(false);
    public ObservableBoolean pagingEnabled = new ObservableBoolean(true);
    /**
     * Shared bus subject: onShow subscribes to it, and destroy disposes the subscriber it made.
     */
    private io.reactivex.subjects.PublishSubject<Event> subject = EventBus.getInstance().getSubject();

    private final Basket basketStore = Basket.INSTANCE;

    public HomeViewModel(Context context, RatingPopupViewModel.RatingListener listener) {
        this.pagerAdapter = new MainPagerAdapter(context);
        // The title callback is registered before any page is set, so the first selection in
        // onShow already fills the title.
        observeTitle();
        ratingPopup = new RatingPopupViewModel(basketStore, listener);
        // The rating popup is built on basketStore before resetCounters is called.
        basketStore.resetCounters();
    }

    /**
     * Holds the subscriber made by the latest onShow; destroy disposes it.
     */
    private DelegatingSubscriber<Event> subscription;

    /**
     * Index of the page whose view model was last shown, -1 until onShow; onPageChanged uses it to
     * find the page to destroy.
     */
    private int shownPage = -1;

    private void observeTitle() {
        selectedPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every change of selectedPage, including a notifyChange with an unchanged
                // value, and reads the adapter's title at the new index.
                title.set(pagerAdapter.getPageTitle(selectedPage.get()));
            }
        });
    }

    @Override
    public void onShow() {
        // First show only: page 0 when a session exists, otherwise page 4 with the toolbar hidden.
        if (selectedPage.get() == -1) {
            boolean showBoxes = RepositoryProvider.getInstance().getAuthRepository().getCurrentSession() != null;
            selectedPage.set(showBoxes ? 0 : 4);
            if (selectedPage.get() == 4) {
                toolbarVisible.set(false);
                // set notifies only when the value really changes; notifyChange forces the bound
                // toolbar to refresh.
                toolbarVisible.notifyChange();
            }
            selectedPage.notifyChange();
        }
        // Recording the start page lets the first onPageChanged destroy the right previous page.
        shownPage = selectedPage.get();
        // Each bus event is handed to handleEvent on the thread the subject emits on.
        subscription = subject.subscribeWith(new DelegatingSubscriber<Event>() {
            @Override
            public void onNext(Event entity) {
                handleEvent(entity);
            }
        });

        // The view model at the selected index is null-checked before it is shown.
        if (currentPage() != null) {
            currentPage().onShow();
        }
    }


    /**
     * Type 2 changes the page, -1 updates the toolbar, and 0 also reloads the current page. Other
     * types are ignored.
     */
    void handleEvent(Event event) {
        switch (event.getType()) {
            case 2:
                // A type 2 event must be a ValueEvent, or this cast throws ClassCastException.
                setPage(((ValueEvent) event).getValue());
                break;
            case -1:
                updateToolbarVisibility();
                break;
            case 0:
                updateToolbarVisibility();
                currentPage().onShow();
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Only the view model at index 4 is destroyed here. Other pages are destroyed as the pager
        // leaves them in onPageChanged.
        PageViewModel<?> myPageViewModel = pagerAdapter.getPageViewModel(4);
        if (myPageViewModel != null) myPageViewModel.destroy();
    }


    private void onPageChanged(int position) {
        // Falls back to selectedPage when no page has been shown yet. For example, with shownPage
        // 0 and a swipe to 2, page 0's view model is destroyed, shownPage becomes 2 and page 2 is
        // shown.
        int previous = shownPage != -1 ? shownPage : selectedPage.get();
        // Reselecting the page already shown skips destroy, but the page is still shown again and
        // gets a new listener.
        if (position != previous) {
            pagerAdapter.getPageViewModel(previous).destroy();
        }
        shownPage = position;
        // Keeps selectedPage, and with it the title and currentPage(), in step with the pager.
        setPage(position);
        PageViewModel vm = pagerAdapter.getPageViewModel(position);
        vm.onShow();
        // The listener is replaced on every page change. It loads the page's content into the one
        // shared bottom sheet and hides that sheet again on request.
        vm.setListener(new Listener() {
            @Override
            public void onContentReady(View content, boolean dismissable) {
                BottomSheetLayout sheet = binding.bottomSheet;
                sheet.setDismissable(dismissable);
                // Old content is removed first, so the sheet holds only the latest view.
                sheet.removeAllViews();
                sheet.addView(content);
                sheet.expand();
            }

            @Override
            public void onHide() {
                binding.bottomSheet.setDismissable(true);
                binding.bottomSheet.hide();
            }
        });
        EventBus.getInstance().post(new Event(6));
        updateToolbarVisibility();
    }

    /**
     * The toolbar is visible exactly when the current page allows going back; MyPage allows it only
     * when logged in.
     */
    private void updateToolbarVisibility() {
        if (currentPage() != null) {
            toolbarVisible.set(currentPage().canNavigateBack());
            toolbarVisible.notifyChange();
        }
    }

    private void setPage(int position) {
        selectedPage.set(position);
        // notifyChange makes the title callback run even when position equals the current value,
        // since set alone would not notify then.
        selectedPage.notifyChange();
    }

    private PageViewModel currentPage() {
        // Returns whatever the adapter holds at selectedPage; before the first onShow that index
        // is -1.
        return pagerAdapter.getPageViewModel(selectedPage.get());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        if (binding == null) {
            binding = ActivityMainBinding.inflate(inflater);
            binding.setViewModel(this);
        }
        return binding.getRoot();
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        PageViewModel myPageViewModel = currentPage();
        return myPageViewModel != null && myPageViewModel.handleMenuItem(item);
    }

    @Override
    public boolean prepareMenu(Context context, Menu menu) {
        boolean result = false;
        // Every item is hidden first, so a page shows only the items its own prepareMenu turns
        // back on. A page that keeps the base prepareMenu leaves the menu empty.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        PageViewModel myPageViewModel = currentPage();
        if (myPageViewModel != null) {
            result = myPageViewModel.prepareMenu(context, menu);
        }
        return result;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Pager swipes go through onPageChanged, which also destroys the previous page.
            onPageChanged(position);
        }
    };
    /**
     * Tab taps only set selectedPage and return true; unlike pager callbacks, they do not call
     * onPageChanged themselves.
     */
    public BottomBarView.OnTabSelectedListener itemSelectListener = index -> {
        setPage(index);
        return true;
    };

    public boolean dismissSheetIfOpen() {
        // Needs createView to have run, since binding is dereferenced directly.
        return binding.bottomSheet.dismissIfOpen();
    }

    public void showRatingIfDue() {
        // The popup built in the constructor is shown only when the basket store reports that a
        // rating is due.
        if (basketStore.shouldShowRating()) {
            ratingPopup.show();
        }
    }
}

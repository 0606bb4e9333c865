/*
 * Moves the selected mark between campaign pages: on each page change it deselects the page at the
 * stored index, stores the new position in the list view model and selects that page.
 */
package dk.brarono.aarstiderne.viewmodels;

import dk.brarono.aarstiderne.pager.PageChangeListener;

class PageSelectionListener extends PageChangeListener {

    final CampaignSubscriber subscriber;

    PageSelectionListener(CampaignSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onPageSelected(int position) {
        if (subscriber.viewModel.selectedIndex >= 0) {
            subscriber.viewModel.products.get(subscriber.viewModel.selectedIndex).deselect();
        }
        subscriber.viewModel.selectedIndex = position;
        subscriber.viewModel.products.get(subscriber.viewModel.selectedIndex).select();
    }

}

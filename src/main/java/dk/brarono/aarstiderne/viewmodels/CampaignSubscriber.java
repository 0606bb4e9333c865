/*
 * Turns the signup campaign voucher into the data for the campaign list screen. It sets the title
 * and builds a styled discount title with the highlighted part in red. It then creates one item
 * view model per recipe and attaches a fresh page listener before marking the current page
 * selected. As a StateObserver it also drives the list view model's loading state.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.RecipeSummary;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;

import java.util.List;

import java8.util.stream.Collectors;

class CampaignSubscriber extends BaseViewModel.StateObserver<VoucherContent> {

    final CampaignProductListViewModel viewModel;

    CampaignSubscriber(CampaignProductListViewModel viewModel) {
        // StateObserver is an inner class of BaseViewModel, so the outer view model is bound this
        // way. This also registers the subscriber as that view model's disposable.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(VoucherContent content) {
        bindCampaign(content);
    }

    public void bindCampaign(VoucherContent voucher) {
        viewModel.title.set(voucher.getDismissButtonText());

        int color = ContextCompat.getColor(MainApplication.getAppContext(), R.color.red_text_color);

        // indexOf returns -1 when the highlighted text is not in the title. For example, the title
        // "Save 50% now" with highlight "50%" gives start 5, so characters 5 up to 8 turn red.
        int start = voucher.getDiscountTitle().indexOf(voucher.getHighlightedDiscountTitleText());

        SpannableString spannable = new SpannableString(voucher.getDiscountTitle());
        // The book-weight font covers the whole title, whether or not a highlight is applied.
        spannable.setSpan(new FontSpan(MainApplication.getAppContext(), Typefaces.FontWeight.BOOK), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only highlight when the highlighted text is part of the title
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + voucher.getHighlightedDiscountTitleText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        viewModel.highlightedText.set(spannable);

        List<CampaignProductItemViewModel> products = java8.util.stream.StreamSupport.stream(voucher.getProducts())
                .map((java8.util.function.Function<RecipeSummary, CampaignProductItemViewModel>) summary ->
                        new CampaignProductItemViewModel(summary, voucher.getChooseButtonText()))
                .collect(Collectors.toList());

        viewModel.products.addAll(products);

        // Old listeners are removed first, so binding again does not stack listeners.
        viewModel.binding.pager.clearOnPageChangeListeners();
        viewModel.binding.pager.addOnPageChangeListener(new PageSelectionListener(this));

        // With no products in the voucher, this get throws IndexOutOfBoundsException.
        viewModel.products.get(viewModel.selectedIndex).select();
    }
}

package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.UserRepository;
import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Thin pass-through to the account data source with no caching.
 */
final class SettingsRepository implements AccountService {
    private final UserRepository dataSource;

    SettingsRepository() {
        this.dataSource = RepositoryFactory.getInstance().createAccountRepository();
    }

    @Override
    public Observable<BoxOptions> getAccount() {
        // Each method delegates directly, so errors come straight from the data source.
        return dataSource.getHelp();
    }

    @Override
    public Observable<ValidationResult> getOrder(final RegistrationForm form) {
        return dataSource.validateUser(form);
    }

    @Override
    public Observable<Boolean> isLoggedIn(final String email) {
        return dataSource.isEmailAvailable(email);
    }

    @Override
    public Observable<String> getAccountToken(final String postalCode) {
        return dataSource.getCityNameByPostCode(postalCode);
    }

    @Override
    public Observable<List<PostalArea>> getOrderHistory(final String query, final String postalCode) {
        return dataSource.autoCompleteStreetName(query, postalCode);
    }

    @Override
    public Observable<Boolean> validateCoupon(final Address address) {
        return dataSource.isAddressValid(address);
    }

    @Override
    public Observable<ValidationResult> cancelOrder(final RegistrationForm form) {
        return dataSource.createUser(form);
    }
}

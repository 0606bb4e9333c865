/*
 * Passes registration, address, postal-code, e-mail-availability and help calls straight to the
 * account repository from RepositoryFactory and returns its Observables unchanged, with no
 * caching, mapping or error handling of its own.
 */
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

final class SettingsRepository implements AccountService {
    private final UserRepository dataSource;

    SettingsRepository() {
        // The data source is obtained once per instance, and RepositoryProvider keeps a single
        // SettingsRepository, so calls share one source.
        this.dataSource = RepositoryFactory.getInstance().createAccountRepository();
    }

    @Override
    public Observable<BoxOptions> getHelp() {
        return dataSource.getHelp();
    }

    @Override
    public Observable<ValidationResult> validateUser(final RegistrationForm form) {
        return dataSource.validateUser(form);
    }

    @Override
    public Observable<Boolean> isEmailAvailable(final String email) {
        return dataSource.isEmailAvailable(email);
    }

    @Override
    public Observable<String> getCityNameByPostCode(final String postalCode) {
        return dataSource.getCityNameByPostCode(postalCode);
    }

    @Override
    public Observable<List<PostalArea>> autoCompleteStreetName(final String postCode, final String streetName) {
        // postCode and streetName are forwarded as given; any matching or handling of empty input
        // happens in the data source.
        return dataSource.autoCompleteStreetName(postCode, streetName);
    }

    @Override
    public Observable<Boolean> isAddressValid(final Address address) {
        return dataSource.isAddressValid(address);
    }

    @Override
    public Observable<ValidationResult> createUser(final RegistrationForm form) {
        // This does not call validateUser first; any check before creation is left to the caller
        // or the data source.
        return dataSource.createUser(form);
    }
}

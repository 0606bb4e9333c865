package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for interactions with the user.
 */
public interface UserRepository {
    /**
     * Contract for user lookups, validation and sign-up; each result comes back wrapped in an
     * Observable.
     */
    Observable<BoxOptions> getHelp();

    Observable<ValidationResult> validateUser(RegistrationForm form);

    /**
     * Answers only whether the address is valid, not why it fails.
     */
    Observable<Boolean> isAddressValid(Address address);

    Observable<Boolean> isEmailAvailable(String email);

    /**
     * Both the post code and the partial street name are needed to narrow the match list.
     */
    Observable<List<PostalArea>> autoCompleteStreetName(String postCode, String streetName);

    Observable<ValidationResult> createUser(RegistrationForm form);

    /**
     * Looks up the city for a post code, for filling the city field from the post code.
     */
    Observable<String> getCityNameByPostCode(String postCode);
}

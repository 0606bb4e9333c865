/*
 * Contract for account signup and lookup, with each call answering through an RxJava Observable:
 * help options, registration validation and creation, address and e-mail checks, street names
 * completed within a postcode, and a postcode resolved to a city name.
 */
package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;

import io.reactivex.Observable;

import java.util.List;

public interface AccountService {

	Observable<BoxOptions> getHelp();

	Observable<ValidationResult> validateUser(RegistrationForm registrationForm);

	Observable<Boolean> isAddressValid(Address address);

	Observable<Boolean> isEmailAvailable(String email);

	Observable<List<PostalArea>> autoCompleteStreetName(String postCode, String streetName);

	Observable<ValidationResult> createUser(RegistrationForm registrationForm);

	Observable<String> getCityNameByPostCode(String postCode);
}

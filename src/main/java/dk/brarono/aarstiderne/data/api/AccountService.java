package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Account operations, each returned as an RxJava stream for the caller to subscribe to.
 */
public interface AccountService {

	Observable<BoxOptions> getAccount();

	Observable<ValidationResult> getOrder(RegistrationForm registrationForm);

	Observable<Boolean> validateCoupon(Address address);

	/**
	 * Reports whether the given token belongs to a logged-in session.
	 */
	Observable<Boolean> isLoggedIn(String token);

	Observable<List<PostalArea>> getOrderHistory(String user, String accessToken);

	Observable<ValidationResult> cancelOrder(RegistrationForm information);

	/**
	 * Looks up the account token for the given email address.
	 */
	Observable<String> getAccountToken(String email);
}

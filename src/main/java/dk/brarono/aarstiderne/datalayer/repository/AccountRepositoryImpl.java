/*
 * Serves account and signup lookups: help content, form validation, user creation, email
 * availability, city by postal code, street autocomplete and address checks. Most methods return
 * the service call as is. The email, city and address checks instead run the call synchronously
 * inside Observable.create, read the raw body text and pull the field "d" out of a JSON object.
 * Each subscription to those three runs the lambda again, so it sends a new request and blocks the
 * subscribing thread until that request returns.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.UserRepository;
import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;
import dk.brarono.aarstiderne.shared.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class AccountRepositoryImpl implements UserRepository {

    @Override
    public Observable <BoxOptions> getHelp() {
        return ApiClient.getService().getHelp();
    }

    @Override
    public Observable <ValidationResult> validateUser(RegistrationForm data) {
        return ApiClient.getService().validateUser(data);
    }

    @Override
    public Observable <Boolean> isEmailAvailable(String email) {
        Map<String, String> data = new HashMap<>();
        data.put("email", email);
        // Any exception thrown here, whether from execute, from reading the body or from JSON
        // parsing, is delivered to the subscriber through onError by Observable.create. For a body
        // of {"d":true} this emits true, while a result that StringUtils.isEmpty accepts emits
        // false rather than an error.
        return Observable.create(emitter -> {
            ResponseBody responseBody = ApiClient.getService().isEmailAvailable(data).execute().body();
            String result = responseBody.string();
            if (StringUtils.isEmpty(result)) {
                emitter.onNext(false);
                emitter.onComplete();
            } else {

                JSONObject jsonObject = new JSONObject(result);
                // This branch emits the value and then completes.
                emitter.onNext(jsonObject.getBoolean("d"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable <String> getCityNameByPostCode(String postCode) {
        Map<String, String> data = new HashMap<>();
        data.put("postCode", postCode);
        return Observable.create(emitter -> {
            ResponseBody responseBody = ApiClient.getService().getCityNameByPostCode(data).execute().body();
            String result = responseBody.string();
            // Unlike the two boolean checks, a result that StringUtils.isEmpty accepts ends in an
            // error naming the postal code; a body of {"d":"X"} emits "X".
            if (StringUtils.isEmpty(result)) {
                emitter.onError(new NullPointerException("No city exist with postCode: " + postCode));
            } else {
                JSONObject jsonObject = new JSONObject(result);
                emitter.onNext(jsonObject.getString("d"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable <List<PostalArea>> autoCompleteStreetName(String postCode, String prefixText) {
        Map<String, String> data = new HashMap<>();
        data.put("postCode", postCode);
        data.put("prefixText", prefixText);
        return ApiClient.getService().autoCompleteStreetName(data);
    }

    @Override
    public Observable <Boolean> isAddressValid(Address address) {
        // The address fields are read once, when this method is called, so later changes to the
        // Address do not affect the request.
        Map<String, String> data = new HashMap<>();
        data.put("houseno", address.getHouseNo());
        data.put("postCode", address.getPostCode());
        data.put("streetName", address.getStreetName());
        return Observable.create(emitter -> {
            ResponseBody responseBody = ApiClient.getService().isAddressValid(data).execute().body();
            String result = responseBody.string();
            // This is handled the same way as isEmailAvailable: a result that isEmpty accepts
            // emits false, and otherwise the boolean in "d" is emitted.
            if (StringUtils.isEmpty(result)) {
                emitter.onNext(false);
                emitter.onComplete();
            } else {
                JSONObject jsonObject = new JSONObject(result);
                emitter.onNext(jsonObject.getBoolean("d"));
                emitter.onComplete();
            }
        });

    }

    @Override
    public Observable <ValidationResult> createUser(RegistrationForm data) {
        return ApiClient.getService().createUser(data);
    }
}

/*
 * Describes the backend HTTP endpoints with Retrofit annotations: fixed relative paths resolved
 * against the Retrofit base URL, @Path segments filled from arguments, @Body objects serialised
 * into the request, and @Url methods whose address is given at call time. Observable, Single and
 * Completable methods go through an RxJava call adapter and start a request on each subscription,
 * while Call methods run only when executed or enqueued and return either a parsed object or a raw
 * ResponseBody.
 */
package dk.brarono.aarstiderne.datalayer.json;

import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.CategoryList;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.ItemSubscription;
import dk.brarono.aarstiderne.shared.entities.ItemUnit;
import dk.brarono.aarstiderne.shared.entities.Menu;
import dk.brarono.aarstiderne.shared.entities.OrderLineGroup;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.entities.PriceSummary;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductInfo;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.entities.ProductOrder;
import dk.brarono.aarstiderne.shared.entities.RecipeGroup;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ShipmentItem;
import dk.brarono.aarstiderne.shared.entities.Subscription;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface for the backend API.
 */
public interface ApiService {

    @GET("user/help")
    Observable<BoxOptions> getHelp();

    /**
     * The category endpoints differ only in path; each yields a CategoryList, the same type the
     * source interfaces' fetch() returns.
     */
    @GET("products/newitems")
    Observable<CategoryList> getNewItems();

    @GET("products/boxes")
    Observable<CategoryList> getBoxes();

    @GET("products/extra")
    Observable<CategoryList> getExtras();

    @GET("products/addontypes")
    Observable<List<ProductInfo>> getAddonTypes();

    /**
     * Only the product ID varies; the unit segment is the literal STK, so getAddons("123")
     * requests addonsbyid/123/STK.
     */
    @GET("addonsbyid/{productId}/STK")
    Observable<List<Product>> getAddons(@Path("productId") String productId);

    @GET("products/families")
    Observable<CategoryList> getFamilies();

    /**
     * The four arguments fill the path segments in order, so each date string must fit inside one
     * URL segment.
     */
    @GET("ingredients/{productId}/{unitCode}/{startDate}/{endDate}")
    Observable<List<IngredientHolder>> getIngredients(@Path("productId") String productId, @Path("unitCode") String unitCode, @Path("startDate") String startDate, @Path("endDate") String endDate);

    /**
     * The list is serialised as a JSON array in the POST body, and one combined OrderOption comes
     * back for all items.
     */
    @POST("sales/multipleorderingoptionscombined")
    Observable<OrderOption> getCombinedOrderingOptions(@Body List<ItemUnit> items);


    /**
     * The reply comes back as an unparsed ResponseBody, which holds the connection until it is
     * read or closed.
     */
    @POST("sales")
    Call<ResponseBody> createSale(@Body ProductOrder productOrder);

    @GET("sales2")
    Observable<List<OrderLineGroup>> getSales();

    @POST("user")
    Observable<ValidationResult> createUser(@Body RegistrationForm form);

    @DELETE("sales/{lineId}")
    Observable<Void> deleteOrderLine(@Path("lineId") String lineId);

    @GET("mealboxmenu/{productId}/{unitCode}/{startDate}/{endDate}")
    Observable<List<Menu>> getMealboxMenu(@Path("productId") String productId, @Path("unitCode") String unitCode, @Path("startDate") String startDate, @Path("endDate") String endDate);

    /**
     * The map is sent as a flat JSON object of its entries; the key names the server expects are
     * not fixed here, so they come from whoever builds the map, as for the other Map-bodied posts
     * below.
     */
    @POST("user/IsEmailAvaliable")
    Call<ResponseBody> isEmailAvailable(@Body Map<String, String> postBodyMap);

    @POST("user/CityNameByPostCode")
    Call<ResponseBody> getCityNameByPostCode(@Body Map<String, String> postBodyMap);

    // User validation call
    @POST("user/validate")
    Observable<ValidationResult> validateUser(@Body RegistrationForm form);

    @POST("user/IsAddressValid")
    Call<ResponseBody> isAddressValid(@Body Map<String, String> postBody);


    /**
     * Unlike the neighbouring Map-bodied calls that return raw Calls, this one parses its reply
     * into a PostalArea list.
     */
    @POST("user/AutoCompleteStreetName2")
    Observable<List<PostalArea>> autoCompleteStreetName(@Body Map<String, String> postBody);

    @POST("sales/calculateprice")
    Observable<PriceSummary> calculatePrice(@Body List<ShipmentItem> shipmentItems);

    ///////////////
    // Recipes   //
    ///////////////

    @GET
    Observable<ProductInfo2> getMealboxByUrl(@Url String url);


    @GET
    Observable<Recipe2> getDetailByUrl(@Url String url);


    @GET
    Observable<List<RecipeGroup>> getProductSuggestions(@Url String url);


    ///////////////
    // Ingredient //
    ///////////////
    @GET
    Observable<Product> getProductByUrl(@Url String url);

    /**
     * Reaches the same Product type as getProductByUrl, but builds the path from an ID and unit
     * code instead of taking a ready-made address.
     */
    @GET("product/{productId}/{unitCode}")
    Observable<Product> getProductByUnit(@Path("productId") String productId, @Path("unitCode") String unitCode);


    @GET
    Observable<List<Thumbnail>> getProductExtrasByUrl(@Url String href);

    @GET
    Observable<OrderOption> getOrderingOptionsByUrl(@Url String href);

    @GET
    Observable<IngredientHolder> getIngredientsByUrl(@Url String url);


    @Multipart
    @POST("image/{recipeId}")
    Observable<InfoBlock> uploadRecipeImage(@Path("recipeId") String recipeId, @Part MultipartBody.Part imageFile);

    /////////////
    // Account //
    /////////////
    @GET("user")
    Observable<User> getUser();

    /**
     * Returns a Call rather than an Observable, so it runs only when the caller executes or enqueues it.
     */
    @POST("user/changepassword")
    Call<InfoBlock> changePassword(@Body Map<String, String> body);

    /**
     * As an Observable this request is sent once per subscription, so subscribing twice sends two
     * reset requests.
     */
    @POST("user/sendnewpassword")
    Observable<InfoBlock> sendNewPassword(@Body Map<String, String> map);

    ///////////////
    // BUSINESS  //
    ///////////////

    @GET("sales/signupcampaign")
    Observable<VoucherContent> getSignupCampaign();

    // We ignore the return type here
    @POST("sales/createmultiple")
    Completable createMultipleSales(@Body List<ItemSubscription> subscriptions);


    /**
     * The Single emits the parsed list once or fails; an empty JSON array still arrives as a
     * successful empty list.
     */
    @GET("sales/hassubscriptions")
    Single<List<Subscription>> hasSubscriptions();

    /**
     * Observable<Void> carries no payload, so callers only see completion or an error.
     */
    @DELETE("sales/unsubscribe/{subscriptionId}")
    Observable<Void> unsubscribe(@Path("subscriptionId") String subscriptionId);

    /**
     * Returns the unparsed body of whatever address is passed, so decoding its contents is left to
     * the caller.
     */
    @GET
    Call<ResponseBody> getRawByUrl(@Url String nextUrl);
}

/*
 * Fetches product detail data (products, ingredients, mealbox info and menus, recipe details and
 * extras) and uploads recipe images. Every method returns the shared service's observable
 * directly, so the request is made when it is subscribed and errors arrive through that
 * observable. Arguments such as URLs, ids, unit codes and date strings are passed on unchanged,
 * with no parsing or checking here.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.ProductRepository;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;
import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.Menu;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ProductDetailRepositoryImpl implements ProductRepository {

    @Override
    public Observable <Product> getProduct(String url) {
        return ApiClient.getService().getProductByUrl(url);
    }

    @Override
    public Observable <Product> getProductByUnit(String productId, String unitCode) {
        return ApiClient.getService().getProductByUnit(productId, unitCode);
    }

    @Override
    public Observable <IngredientHolder> getIngredient(final String url) {
        return ApiClient.getService().getIngredientsByUrl(url);
    }

    /**
     * startDate and endDate are plain strings, and nothing here converts them, so their format is
     * whatever the service expects.
     */
    @Override
    public Observable <List <IngredientHolder>> getIngredients(String productId, String unitCode, String startDate, String endDate) {
        return ApiClient.getService().getIngredients(productId, unitCode, startDate, endDate);
    }

    @Override
    public Observable <ProductInfo2> getMealboxInfo(final String url) {
        return ApiClient.getService().getMealboxByUrl(url);
    }

    @Override
    public Observable <Recipe2> getRecipeDetail(String url) {
        return ApiClient.getService().getDetailByUrl(url);
    }

    @Override
    public Observable <List <Thumbnail>> getProductExtras(String url) {
        return ApiClient.getService().getProductExtrasByUrl(url);
    }

    @Override
    public Observable <InfoBlock> uploadRecipeImage(String recipeId, byte[] imageBytes) {
        // Wraps the raw bytes as a multipart form part named "image" with filename "image.jpg" and
        // media type image/jpg, whatever the actual image format is; the bytes are sent as given,
        // with no resizing or compression here.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("image",
                "image.jpg",
                RequestBody.create(MediaType.parse("image/jpg"),
                        imageBytes));
        return ApiClient.getService().uploadRecipeImage(recipeId, fileBody);
    }

    @Override
    public Observable <List <Menu>> getMealboxMenu(String productId, String unitCode, String startDate, String endDate) {
        return ApiClient.getService().getMealboxMenu(productId, unitCode, startDate, endDate);
    }

}

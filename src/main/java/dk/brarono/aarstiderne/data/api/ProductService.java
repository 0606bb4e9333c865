package dk.brarono.aarstiderne.data.api;

import android.graphics.Bitmap;

import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.Menu;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductSelection;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;

import io.reactivex.Observable;

import java.util.List;

/**
 * Product, delivery and image lookups, each returned as an RxJava stream.
 */
public interface ProductService {
	Observable<List<Thumbnail>> getBanners(String category);

	/**
	 * The product at the url with its ingredients; forceReload skips a cached selection.
	 */
	Observable<ProductSelection> getAvailability(String url, boolean forceReload);

	/**
	 * The ingredients of a product's deliveries between two dates.
	 */
	Observable<List<IngredientHolder>> getIngredients(String productId, String unitCode, String startDate, String endDate);

	Observable<Product> getProduct(String productId, String unitCode);

	/**
	 * The menus of a meal box between two dates.
	 */
	Observable<List<Menu>> getMealboxMenu(String productId, String unitCode, String startDate, String endDate);

	/**
	 * Uploads the bitmap under the given name.
	 */
	Observable<InfoBlock> uploadImage(String name, Bitmap image);

	Observable<ProductInfo2> getProductDetails(String id);

	Observable<Recipe2> getRecipe(String id);
}

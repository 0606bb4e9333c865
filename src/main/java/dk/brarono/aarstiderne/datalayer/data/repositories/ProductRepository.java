/*
 * Declares product, ingredient, meal-box menu and recipe lookups plus a recipe image upload, each
 * delivered as an RxJava Observable. Some take a URL or a single opaque string, others a product
 * ID with a unit code, so callers pick the variant by the identifier they hold.
 */
package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.Menu;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;

import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for products.
 */
public interface ProductRepository {

    Observable<IngredientHolder> getIngredient(String s);

    Observable<InfoBlock> uploadRecipeImage(final String recipeId, final byte[] imageData);

    Observable<Product> getProduct(String url);

    Observable<Product> getProductByUnit(String productId, String unitCode);

    /**
     * Dates are plain Strings with no format checked at this level, so the caller must supply
     * whatever format the backing source accepts; getMealboxMenu takes the same four values in the
     * same order.
     */
    Observable<List<IngredientHolder>> getIngredients(String productId, String unitCode, String startDate, String endDate);

    Observable<List<Menu>> getMealboxMenu(String productId, String unitCode, String startDate, String endDate);

    Observable<ProductInfo2> getMealboxInfo(String url);

    Observable<Recipe2> getRecipeDetail(String s);

    Observable<List<Thumbnail>> getProductExtras(String s);


}

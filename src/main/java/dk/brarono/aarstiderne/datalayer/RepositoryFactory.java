/*
 * Hands out the data-layer repositories behind their interfaces, so callers depend only on the
 * interface types. Each create method builds a new implementation on every call and keeps no
 * reference to it. All of the implementations reach the server through ApiClient's shared service,
 * so separate instances still share its credentials. The factory itself is a lazily created single
 * instance.
 */
package dk.brarono.aarstiderne.datalayer;

import dk.brarono.aarstiderne.datalayer.data.repositories.BoxesSource;
import dk.brarono.aarstiderne.datalayer.data.repositories.FamiliesSource;
import dk.brarono.aarstiderne.datalayer.data.repositories.ExtraSource;
import dk.brarono.aarstiderne.datalayer.data.repositories.OrderRepository;
import dk.brarono.aarstiderne.datalayer.repository.OrderRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.SeasonRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.ProductRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.ProductDetailRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.UserRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.WeekRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.data.repositories.NewProductsSource;
import dk.brarono.aarstiderne.datalayer.data.repositories.ProductRepository;
import dk.brarono.aarstiderne.datalayer.data.repositories.SalesRepository;
import dk.brarono.aarstiderne.datalayer.data.repositories.UserRepository;
import dk.brarono.aarstiderne.datalayer.repository.CategoryRepositoryImpl;
import dk.brarono.aarstiderne.datalayer.repository.AccountRepositoryImpl;

public final class RepositoryFactory {

    private static RepositoryFactory instance;

    /**
     * Method names, returned interfaces and implementation classes are paired exactly as written
     * in this class, so choose a method by the interface it returns; here it is an OrderRepository
     * backed by UserRepositoryImpl.
     */
    public OrderRepository createUserRepository() {
        return new UserRepositoryImpl();
    }

    public ExtraSource createWeekRepository() {
        return new WeekRepositoryImpl();
    }

    public NewProductsSource createCategoryRepository() {
        return new CategoryRepositoryImpl();
    }

    public FamiliesSource createSeasonRepository() {
        return new SeasonRepositoryImpl();
    }

    public BoxesSource createOrderRepository() {
        return new OrderRepositoryImpl();
    }

    public ProductRepository createProductDetailRepository() {
        return new ProductDetailRepositoryImpl();
    }

    public SalesRepository createProductRepository() {
        return new ProductRepositoryImpl();
    }

    public UserRepository createAccountRepository() {
        return new AccountRepositoryImpl();
    }


    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static RepositoryFactory getInstance() {
        if (instance == null) {
            instance = new RepositoryFactory();
        }
        return instance;
    }

}

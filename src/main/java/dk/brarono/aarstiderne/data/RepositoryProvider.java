/*
 * Holds one lazily created instance of each data repository and of the PreferencesStore, handed
 * out through the provider that getInstance returns. Each getter builds its object on the first
 * call and returns that same object afterwards, so the in-memory caches inside the repositories
 * last as long as the provider. The per-instance getters lock on the provider, while the static
 * getInstance locks on the class.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.data.api.ListProductSource;
import dk.brarono.aarstiderne.data.api.ObjectListSource;
import dk.brarono.aarstiderne.data.api.PreferencesStore;
import dk.brarono.aarstiderne.data.api.ProductListService;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.data.api.ProductSummarySource;
import dk.brarono.aarstiderne.data.api.SessionService;

/**
 * Provides the lazily created repositories through a shared instance.
 */
public final class RepositoryProvider {
    private SessionService authRepository;
    private ProductListService menuRepository;
    private ProductSummarySource cartRepository;
    private ProductService catalogRepository;
    private ObjectListSource orderRepository;
    private ListProductSource productRepository;
    private CartRepository shopRepository;
    private AccountService settingsRepository;
    private PreferencesStore preferencesStore;
    private static RepositoryProvider instance = null;

    public ListProductSource getProductRepository() {
        // Locking on this makes the null check and the construction one step, so two threads
        // cannot each create a repository with its own cache.
        synchronized (this) {
            if (productRepository == null) productRepository = new CachedListProductRepository();
            return productRepository;
        }
    }

    public ObjectListSource getOrderRepository() {
        synchronized (this) {
            // Returns the CachedItemListRepository, whose list mixes category objects with their
            // products.
            if (orderRepository == null) orderRepository = new CachedItemListRepository();
            return orderRepository;
        }
    }

    public ProductSummarySource getCartRepository() {
        synchronized (this) {
            if (cartRepository == null) cartRepository = new CachedProductRepository();
            return cartRepository;
        }
    }

    public ProductListService getMenuRepository() {
        synchronized (this) {
            if (menuRepository == null) menuRepository = new ProductListRepository();
            return menuRepository;
        }
    }

    public SessionService getAuthRepository() {
        synchronized (this) {
            // AuthRepository holds the cached user and the login-state subject, so all callers
            // need this single instance to see the same session.
            if (authRepository == null) authRepository = new AuthRepository();
            return authRepository;
        }
    }

    public ProductService getCatalogRepository() {
        synchronized (this) {
            if (catalogRepository == null) catalogRepository = new ProductRepository();
            return catalogRepository;
        }
    }

    public CartRepository getShopRepository() {
        synchronized (this) {
            if (shopRepository == null) shopRepository = new CartRepositoryImpl();
            return shopRepository;
        }
    }

    public AccountService getSettingsRepository() {
        synchronized (this) {
            if (settingsRepository == null) settingsRepository = new SettingsRepository();
            return settingsRepository;
        }
    }

    public PreferencesStore getPreferencesStore() {
        synchronized (this) {
            // AuthRepository.initialize reaches the preferences through this getter, so every
            // caller sees the same PreferencesStoreImpl and its passwordFailed flag.
            if (preferencesStore == null) preferencesStore = new PreferencesStoreImpl();
            return preferencesStore;
        }
    }

    public static synchronized RepositoryProvider getInstance() {
        if (instance == null) instance = new RepositoryProvider();
        return instance;
    }
}

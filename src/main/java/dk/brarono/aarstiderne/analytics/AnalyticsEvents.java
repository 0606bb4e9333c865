package dk.brarono.aarstiderne.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Thin static wrappers over Firebase Analytics. Event names are English, while parameter keys and
 * the type values are Danish.
 */
public class AnalyticsEvents {
    /**
     * Stays null until initialize runs. Any log call before that throws a NullPointerException.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initialize(Context context) {
        // Must be called once, for example at application start, before any event is logged.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Visit product list
     * @param category Produktkategorien.
     */
    public static void logViewProductList(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("kategori", category);
        firebaseAnalytics.logEvent("view_product_list", bundle);
    }

    /**
     * Browse and look at product details
     * @param productNumber Varenr.
     * @param productName Varenavn
     */
    public static void logViewProductDetails(String productNumber, String productName) {
        Bundle bundle = new Bundle();
        bundle.putString("varenummer", productNumber);
        bundle.putString("varenavn", productName);
        firebaseAnalytics.logEvent("view_product_details", bundle);
    }

    /**
     * Browse and look at recipe details
     * @param productName Varenavn
     * @param weekNumber Ugenummer
     */
    public static void logViewRecipeDetail(String productName, int weekNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("varenavn", productName);
        // The week number is sent as a string parameter, not as a number. For example, week 7 is
        // sent as "7".
        bundle.putString("ugenummer", String.valueOf(weekNumber));
        firebaseAnalytics.logEvent("view_recipe_detail", bundle);
    }

    /**
     * Browse and start seeing recipe video
     * @param productName Varenavn
     * @param weekNumber Ugenummer
     */
    public static void logViewRecipeVideo(String productName, int weekNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("varenavn", productName);
        bundle.putString("ugenummer", String.valueOf(weekNumber));
        firebaseAnalytics.logEvent("view_recipe_video", bundle);
    }

    /**
     * Add product (m/u abonnement) to basket
     * @param productNumber Varenr.
     * @param productName Varenavn
     * @param price Produktpris
     * @param isSubscription Vælg *abonnement* eller *enkeltkøb*
     */
    public static void logAddProductToBasket(String productNumber, String productName, String price, boolean isSubscription) {
        Bundle bundle = new Bundle();
        bundle.putString("varenummer", productNumber);
        bundle.putString("varenavn", productName);
        // The price is forwarded exactly as the caller formatted it.
        bundle.putString("pris", price);
        // The boolean is turned into one of two fixed labels, so the reports group by these
        // strings.
        bundle.putString("type", isSubscription ? "abonnement" : "enkeltkøb");
        firebaseAnalytics.logEvent("add_product_to_basket", bundle);
    }

    /**
     * Add addon (udsmykning) to basket
     * @param productNumber Varenr.
     * @param productName Varenavn
     * @param price Produktpris
     */
    public static void logAddAddonToBasket(String productNumber, String productName, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("varenummer", productNumber);
        bundle.putString("varenavn", productName);
        bundle.putString("pris", price);
        firebaseAnalytics.logEvent("add_addon_to_basket", bundle);
    }

    /**
     * Login
     * @param customerNumber Kundenr.
     * @param customerEmail E-mail adresse, som kunden logger ind med
     */
    public static void logLogin(String customerNumber, String customerEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("kundenummer", customerNumber);
        // The customer's e-mail address is sent as an event parameter.
        bundle.putString("email", customerEmail);
        firebaseAnalytics.logEvent("login", bundle);
    }

    /**
     * Logoff
     * @param customerNumber Kundenr.
     * @param customerEmail E-mail adresse, som kunden logger ind med
     */
    public static void logLogoff(String customerNumber, String customerEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("kundenummer", customerNumber);
        bundle.putString("email", customerEmail);
        firebaseAnalytics.logEvent("logoff", bundle);
    }

    /**
     * Delete delivery (m/u abonnement)
     * @param productNumber Varenr.
     * @param productName Varenavn
     * @param isSubscription Vælg *abonnement* eller *enkeltkøb*
     */
    public static void logDeleteDelivery(String productNumber, String productName, boolean isSubscription) {
        Bundle bundle = new Bundle();
        bundle.putString("varenummer", productNumber);
        bundle.putString("varenavn", productName);
        bundle.putString("type", isSubscription ? "abonnement" : "enkeltkøb");
        firebaseAnalytics.logEvent("delete_delivery", bundle);
    }

    /**
     * New user registered a customer account
     * @param customerNumber Kundenr.
     * @param customerEmail Kundens e-mail adresse.
     */
    public static void logNewCustomerRegistered(String customerNumber, String customerEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("kundenummer", customerNumber);
        bundle.putString("email", customerEmail);
        firebaseAnalytics.logEvent("new_customer_registered", bundle);
    }

    /**
     * New user checkout for first purchase
     * @param customerNumber Kundenr.
     * @param customerEmail E-mail adresse, som kunden logger ind med
     */
    public static void logNewCustomerFirstPurchase(String customerNumber, String customerEmail, String productNumber, String productName, String price) {
        // Combines the customer parameters with the product parameters used in the basket events,
        // under the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("kundenummer", customerNumber);
        bundle.putString("email", customerEmail);
        bundle.putString("varenummer", productNumber);
        bundle.putString("varenavn", productName);
        bundle.putString("pris", price);
        firebaseAnalytics.logEvent("new_customer_first_purchase", bundle);
    }
}

/*
 * Drives the app from a freshly created user into the sign-up campaign screen and then through its
 * product-details screen with Robolectric, asserting on the texts shown. Each test starts from
 * campaign(), which creates a user and waits until the campaign lists the family box.
 * chooseFamilyBox then opens the details screen for 2 persons and a given day count. The tests
 * cover the full purchase with the highlighted discount in the title, the price change once a date
 * is picked, the login dialog when the session is gone, and a details screen whose texts request
 * failed while the server was stopped.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.regex.Pattern;

import dk.brarono.aarstiderne.activities.CampaignProductDetailActivity;
import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.databinding.CampaignProductDetailsBinding;
import dk.brarono.aarstiderne.dialog.LoginDialog;

import stubserver.StubServer;

import static dk.brarono.aarstiderne.OrderingTest.next;
import static dk.brarono.aarstiderne.OrderingTest.tapFirstDate;
import static dk.brarono.aarstiderne.OrderingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up campaign, buying its meal box. */
public class CampaignTest extends AppTestCase {

    /**
     * The decor view is the root of the window's view tree, so text searches through it also reach
     * views outside the content frame, such as the toolbar.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Sign-up ends in the campaign: the screen that the create-user screen starts. */
    private Activity campaign() {
        Activity activity = startedBy(CreateUserTest.newUser("nina@example.dk"));
        // The screen is returned only after the family box title appears, so callers can tap its
        // buttons without racing the campaign's load.
        waitFor(() -> texts(root(activity)).contains("Familiekassen"));
        return activity;
    }

    /** The first recipe's choose button, then 2 persons and the given number of days. */
    private static Activity chooseFamilyBox(Activity campaign, String days) {
        tap(root(campaign), "Vælg");
        Activity details = next(campaign, CampaignProductDetailActivity.class);
        View root = root(details);
        // Waiting for the persons label makes sure the option buttons exist before "2" and the day
        // count are tapped; the assertion then checks that the details screen belongs to the
        // family box.
        waitFor(() -> texts(root).contains("Antal personer"));
        assertTrue(texts(root).contains("Familiekassen"));
        tap(root, "2");
        tap(root, days);
        return details;
    }

    @Test
    public void signUpEndsInTheCampaignWhoseBoxIsBoughtWithTheCouponAndListedOnMyPage() {
        Activity campaign = campaign();
        List<String> texts = texts(root(campaign));
        // The whole list is the failure message, so a missing campaign text shows everything the
        // screen did have.
        assertTrue(texts.toString(), texts.contains("Få 50 % rabat på din første kasse")
                && texts.contains("Vegetarkassen") && texts.contains("Vælg"));
        TextView title = text(root(campaign), Pattern.compile("Få 50 % rabat på din første kasse"));
        Spanned spanned = (Spanned) title.getText();
        // Takes the first colour span of the title; the assertion requires it to cover exactly "50
        // %", so the percentage is the part the screen highlights.
        ForegroundColorSpan highlight = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        assertEquals("50 %", spanned.subSequence(spanned.getSpanStart(highlight), spanned.getSpanEnd(highlight)).toString());

        Activity details = chooseFamilyBox(campaign, "3");
        View root = root(details);
        // Picking a date is what turns the listed full price into the discounted one, as the
        // second test shows with 520,00 kr. before and 260,00 kr. after.
        tapFirstDate(root);
        // 2 persons x 3 days x 52 kr., half price with the campaign's coupon.
        assertTrue(texts(root).contains("156,00 kr."));
        tap(root, "Bestil");
        // Ordering must close the details screen, and its result code must be RESULT_OK.
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // The campaign is closed, and My Page behind it lists the new box.
        tap(campaign, "Nej tak");
        // Declining the campaign and returning to the main screen lets the test read My Page,
        // where the ordered box and its discounted price must both appear.
        MainActivity main = CreateUserTest.backToMain();
        waitFor(() -> texts(root(main)).contains("Familiekassen"));
        assertTrue(texts(root(main)).contains("156,00 kr."));
    }

    @Test
    public void theOptionsFollowTheChosenDaysAndBuyingNeedsASession() {
        Activity details = chooseFamilyBox(campaign(), "5");
        View root = root(details);
        // The options of the 5-day box for 2 persons: 2 x 5 x 52 kr.
        waitFor(() -> texts(root).contains("520,00 kr."));
        tapFirstDate(root);
        assertTrue(texts(root).contains("260,00 kr."));

        // The session ends (My Page's log-out) before the order.
        RepositoryProvider.getInstance().getAuthRepository().initialize(app);
        tap(root, "Bestil");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertFalse(details.isFinishing());
    }

    @Test
    public void withoutTheCampaignsTextsTheOrderButtonDoesNothing() {
        Activity campaign = campaign();
        // The server is stopped before "Vælg" is tapped, so the details screen's first request
        // fails.
        server.stop();
        tap(root(campaign), "Vælg");
        Activity details = next(campaign, CampaignProductDetailActivity.class);
        // The texts' request fails at once; the server is back for the options.
        long failed = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > failed);
        server = StubServer.start(8787);
        View root = root(details);
        tap(root, "2");
        tap(root, "3");
        tapFirstDate(root);
        // The binding is read from the content frame's first child because the click goes to the
        // whole container, not to a labelled button.
        CampaignProductDetailsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        click(binding.container);
        // With the texts missing, clicking the container must not finish the screen, even though
        // persons, days and a date were all chosen.
        assertFalse(details.isFinishing());
    }
}

/*
 * Each cash-out step is driven by hand. A click queues a started intent, next() takes it through
 * waitForStart, which asserts its class, and the same intent is used to build the following
 * screen. loginToHome, text, dialogShows, clickInDialog and open come from HomeScreenTest. The
 * outcome is checked in three places: the StubServer's payouts and user coins, and the app's
 * Prefs. In the shown cases 1000 coins make a dollar: 5000 coins show "5.0", and a $2 payout
 * leaves 3000.
 */
package com.brirovo.cashout;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.HomeScreenTest;
import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.WelcomeActivity;
import com.brirovo.login.Registration;
import com.brirovo.utilities.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J14: cash out from the home screen through the options and the confirmation to the completed
 * screen, against the server stand-in.
 */
public class CashOutTest extends HomeScreenTest {

    /** The host plays the screen's sound as a plain one-second clip. */
    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Building from the started intent carries its extras, such as the amount, into the new
     * screen.
     */
    private <T extends android.app.Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(0, screen)).setup().get();
    }

    /** A member with these coins opens Cash out from home; the balance in dollars shows. */
    private ActivityCashOut openCashOut(String email, double coins, String balance) {
        GetYooBuxScreen home = loginToHome(email, coins);
        home.findViewById(R.id.layout_cashout).performClick();
        ActivityCashOut cashOut = next(ActivityCashOut.class);
        // The balance arrives from the server after the screen opens, so the text is polled until
        // it reads, for example, "$5.0".
        waitFor(() -> ("$" + balance).equals(text(cashOut, R.id.text_max_amount)));
        return cashOut;
    }

    /**
     * Both email fields are filled before the tap; the screen checks their match and format on
     * that tap.
     */
    private void confirm(ActivityCashout_Confirmation confirmation, String email, String again) {
        type(confirmation, R.id.edt_email, email);
        type(confirmation, R.id.edt_confirm_email, again);
        confirmation.findViewById(R.id.layout_get_it_now).performClick();
    }

    /**
     * The amount dialog reuses the ed_email and btnforgotpassword ids; the newest dialog is
     * assumed to be the one just opened.
     */
    private void modify(ActivityCashOut cashOut, String amount) {
        cashOut.findViewById(R.id.tv_modify_cashout_amount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_email)).setText(amount);
        dialog.findViewById(R.id.btnforgotpassword).performClick();
    }

    @Test
    public void fullBalancePaidOutAsCash() {
        ActivityCashOut cashOut = openCashOut("ann@example.com", 5000, "5.0");
        // A modified amount of 3 is opened and then abandoned, so the full-balance path below must
        // show $5.0, not $3.
        modify(cashOut, "3");
        next(ActivityCashoutOptions.class).onBackPressed(); // the person changes their mind
        cashOut.findViewById(R.id.tv_cashout_amount).performClick();
        ActivityCashoutOptions options = next(ActivityCashoutOptions.class);
        // The full balance shows as "$5.0", while a modified amount shows two decimals, as in
        // "$2.00" below.
        assertEquals("Cashout Amount: $5.0", text(options, R.id.text_max_amount));
        assertEquals(server.cashWelcome, text(options, R.id.txt_dwolla_message));

        options.findViewById(R.id.layout_get_cash).performClick();
        confirm(next(ActivityCashout_Confirmation.class), "ann@pay.example.com", "ann@pay.example.com");
        waitForStart(0, ActivityCashoutCompleted.class);

        StubServer.Payout payout = server.payouts.get(0);
        assertEquals("ann@pay.example.com cash 5.0", payout.email + " " + payout.method + " " + payout.dollars);
        // A full payout empties the server balance, and the app's stored dollars and coins drop to
        // zero as well.
        assertEquals(0, server.user("ann@example.com").coins, 0.001);
        assertEquals("0.0", Prefs.getDollor_ammount(cashOut));
        assertEquals(0, Prefs.getCoinCount(cashOut), 0.001);
    }

    @Test
    public void modifiedAmountPaidOutThroughPaypal() {
        ActivityCashOut cashOut = openCashOut("bo@example.com", 5000, "5.0");
        modify(cashOut, "2");
        ActivityCashoutOptions options = next(ActivityCashoutOptions.class);
        assertEquals("Cashout Amount: $2.00", text(options, R.id.text_max_amount));

        options.findViewById(R.id.layout_paypal).performClick();
        assertTrue(dialogShows(server.paypalDetail));
        clickInDialog("Continue");
        ActivityCashout_Confirmation confirmation = next(ActivityCashout_Confirmation.class);
        confirm(confirmation, "bo@pay.example.com", "bo@pay.example.com");
        waitForStart(0, ActivityCashoutCompleted.class);

        StubServer.Payout payout = server.payouts.get(0);
        assertEquals("bo@pay.example.com paypal 2.0", payout.email + " " + payout.method + " " + payout.dollars);
        // 5000 coins minus 2 × 1000 leaves 3000 on the server; the stored dollar amount becomes
        // "3.0".
        assertEquals(3000, server.user("bo@example.com").coins, 0.001);
        assertEquals("3.0", Prefs.getDollor_ammount(confirmation));
    }

    @Test
    public void amountsOutOfRangeAndDifferentEmailsAreRefused() {
        ActivityCashOut cashOut = openCashOut("cy@example.com", 5000, "5.0");
        // An amount of "0" is refused with the minimum dialog. An amount of "9", above the $5.0
        // balance, is refused with a toast, and no screen is started for either.
        modify(cashOut, "0");
        assertTrue(dialogShows("$1 minimum required for cashout."));
        modify(cashOut, "9");
        assertEquals("cash-out amount should not be greater than your max.cash-out amount.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        cashOut.findViewById(R.id.tv_cashout_amount).performClick();
        next(ActivityCashoutOptions.class).findViewById(R.id.layout_get_gift_card).performClick();
        ActivityCashout_Confirmation confirmation = next(ActivityCashout_Confirmation.class);
        // Mismatched emails, then a well-matched address without a dot in its domain, are both
        // refused, and no payout reaches the server until a valid pair is entered.
        confirm(confirmation, "cy@pay.example.com", "cy@pay.example.org");
        assertTrue(dialogShows("Email address does not match"));
        confirm(confirmation, "cy@pay", "cy@pay");
        assertTrue(dialogShows("Please enter valid email address"));
        assertTrue(server.payouts.isEmpty());

        confirm(confirmation, "cy@pay.example.com", "cy@pay.example.com");
        waitForStart(0, ActivityCashoutCompleted.class);
        assertEquals("gift card amazon", server.payouts.get(0).method);
    }

    @Test
    public void presetWinnerAmountOutlastsTheHomeAnswer() {
        loginToHome("di@example.com", 5000);
        // Prefs is zeroed and dwollAmount is set to "1.50" before the winner screen opens. The
        // "fantsy_winner_doller" extra must keep $1.50 shown after the home answer sets Prefs to
        // "5.0".
        Prefs.setDollor_ammount(RuntimeEnvironment.getApplication(), "0");
        ((YooRewardApplication) RuntimeEnvironment.getApplication()).dwollAmount = "1.50";
        Intent winner = new Intent(RuntimeEnvironment.getApplication(), ActivityCashOut.class)
                .putExtra("fantsy_winner_doller", true);
        ActivityCashOut cashOut = Robolectric.buildActivity(ActivityCashOut.class, winner).setup().get();
        // Waits until the server's answer has been stored, so the shown amount is checked after it
        // arrived.
        waitFor(() -> "5.0".equals(Prefs.getDollor_ammount(cashOut)));
        assertEquals("$1.50", text(cashOut, R.id.text_max_amount));
        cashOut.findViewById(R.id.tv_cashout_amount).performClick();
        assertEquals("Cashout Amount: $1.50", text(next(ActivityCashoutOptions.class), R.id.text_max_amount));
    }

    /** The games result screen is abstract; this completes it with a button that does nothing. */
    public static class GamesPopUp extends Activity_YlGamesPopUp {
        /**
         * Left empty so the abstract class can be built; the test only reads the button's text and
         * tag.
         */
        @Override
        public void onClick(View view) {
        }
    }

    @Test
    public void gamesResultButtonFollowsTheScanTicketExtra() {
        // With scanTicket true, the button's text and its tag "2" are set when the screen is
        // created.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), GamesPopUp.class).putExtra("scanTicket", true);
        Button button = Robolectric.buildActivity(GamesPopUp.class, scan).setup().get().findViewById(R.id.btn_check_more_ticket);
        assertEquals("scan another ticket", button.getText().toString());
        assertEquals("2", button.getTag());
    }

    @Test
    public void guestIsAskedToRegisterFirst() {
        // Playing as guest reaches home without an account; opening cash out must then ask the
        // person to register.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, "Play as guest");
        GetYooBuxScreen home = open(waitForStart(0, GetYooBuxScreen.class));
        home.findViewById(R.id.layout_cashout).performClick();
        next(ActivityCashOut.class);
        assertTrue(dialogShows("Please Register to avail this feature."));
        clickInDialog("Ok");
        // Read without waiting, because tapping Ok starts Registration at once.
        Intent registration = nextStarted();
        assertEquals(Registration.class.getName(), registration.getComponent().getClassName());
    }
}

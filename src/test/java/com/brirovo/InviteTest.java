/*
 * Robolectric tests of a signed-in member's invite, referral-code, promotion-code and help
 * screens. The member is written into Prefs as a login would leave it, and the screens talk to the
 * same server object as the other tests. The class installs shadows so SMS sending works, and it
 * registers a one-row contacts provider before the contact picker is built. Each test drives the
 * UI and waits for network answers with waitFor. It then checks the shared text, sent messages,
 * dialogs, toasts and the coins the server credited.
 */
package com.brirovo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovo.activities.ContactActivity;
import com.brirovo.activities.InviteFriendsActivity;
import com.brirovo.activities.ReferralCodeActivity;
import com.brirovo.navigation_drawer.SlideNavigationControl;
import com.brirovo.promotions.PromotionsActivity;
import com.brirovo.second_chance.SecondChanceProfileHelpFAQ;
import com.brirovo.twitter.TwitterApp;
import com.brirovo.utilities.Prefs;
import com.zendesk.sdk.support.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.TwitterHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15-J18: invite friends, a referral code, a promotion code and Help, for a signed-in member,
 * against the server stand-in.
 */
@Config(shadows = {InviteTest.SmsService.class, InviteTest.SmsSplitting.class})
public class InviteTest extends HomeScreenTest {

    /** A contacts provider holding one person. */
    public static class OneContact extends ContentProvider {
        /**
         * Answers every query with the same single row, whatever the URI, selection or order.
         * addRow needs exactly as many values as the projection has columns, so a projection of
         * anything other than two columns makes the query throw.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Cid", "+15550100"});
            return cursor;
        }

        /**
         * Returning true marks the provider as loaded; the write methods change nothing and report
         * no rows.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The phone's SMS service and splitting, which Robolectric lacks: one message, one part. */
    @Implements(TelephonyManager.class)
    public static class SmsService {
        /**
         * Hands back the default ISms, so sending a text finds a service object to call.
         */
        @Implementation
        protected static ISms getSmsService() {
            return new ISms.Default();
        }
    }

    @Implements(SmsMessage.class)
    public static class SmsSplitting {
        /**
         * Every text becomes exactly one part, whatever its length, so joining the sent parts
         * gives the body back unchanged.
         */
        @Implementation
        protected static ArrayList<String> fragmentText(String text, int subId) {
            return new ArrayList<>(Collections.singletonList(text));
        }
    }

    /** A member signed in as the login answer leaves one: source, e-mail and backend id stored. */
    private Context signedIn(String email) {
        // The id comes from the user just added to the server, so the screens' backend calls match
        // that account.
        Context app = RuntimeEnvironment.getApplication();
        Prefs.setEmailSource(app, "app");
        Prefs.setEmail(app, email);
        Prefs.setUserIdFromBackEnd(app, String.valueOf(server.addUser(email, "pw1234", 0).userId));
        // Clearing the static body lets each test wait for the screen to build a fresh one instead
        // of seeing the previous test's.
        InviteFriendsActivity.BODY = null;
        return app;
    }

    @Test
    public void referAFriendSharesTheOwnCodeAndTextsItToPickedContacts() {
        signedIn("ann@example.com");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The body is filled in asynchronously, so the test waits for the static to become
        // non-null before reading it.
        waitFor(() -> InviteFriendsActivity.BODY != null);
        String code = server.referralCode(server.user("ann@example.com"));
        String body = InviteFriendsActivity.BODY;
        // The body must end with the member's code, the sign-up line, and the store link with that
        // code as referrer; the message argument shows the actual body on failure.
        assertTrue(body, body.endsWith("\n" + code + " when you sign up\n" + server.storeLink + "&referrer=" + code));

        click(invite, "WhatsApp");
        // The started intent wraps the share intent in EXTRA_INTENT, and that inner intent is
        // aimed at the app's package.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(body, share.getStringExtra(Intent.EXTRA_TEXT));

        click(invite, "Facebook");
        share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(body, share.getStringExtra(Intent.EXTRA_TEXT));

        click(invite, "Contacts");
        Intent pick = shadowOf(invite).getNextStartedActivity();
        // The provider is registered after the picker intent is read, but before the contact
        // screen that queries it is built.
        Robolectric.setupContentProvider(OneContact.class, ContactsContract.AUTHORITY);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        answerPermission(contacts, Manifest.permission.READ_CONTACTS, true);
        click(contacts, "Send");
        // Sending with nothing picked only gives a toast.
        assertEquals("Please pick a contact", ShadowToast.getTextOfLatestToast());
        // The list is the second child of the first view in the content frame, so this lookup
        // depends on the layout the screen builds.
        ViewGroup picker = (ViewGroup) ((ViewGroup) contacts.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) picker.getChildAt(1)).performItemClick(null, 0, 0);
        click(contacts, "Send");
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("+15550100", sms.getDestinationAddress());
        // The text goes out as multipart; with the splitting shadow there is one part, and joining
        // must give back the body.
        assertEquals(body, String.join("", sms.getParts()));
        // A sent text closes the contact screen.
        assertTrue(contacts.isFinishing());
    }

    /** Names the account in the authorize dialog TwitterApp shows. */
    private static void authorizeTwitter(String account) {
        // The latest alert must be the authorize dialog; its view is the account-name field, and
        // the idle after OK lets authorization finish.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twitterInviteGoesToThePickedFollowerAsADirectMessage() {
        signedIn("ann@example.com");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor(() -> InviteFriendsActivity.BODY != null);
        // A separate client first authorizes the follower account so the server knows it, then
        // drops its token.
        TwitterApp follower = new TwitterApp(invite, "key", "secret");
        follower.setListener(new TwitterApp.TwDialogListener() {
            public void onComplete(String value) { }
            public void onError(String value) { }
        });
        follower.authorize();
        authorizeTwitter("cid");
        follower.resetAccessToken();

        click(invite, "Twitter");
        authorizeTwitter("ann");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(picker).getView();
        // The first row is built straight from the adapter; ticking its checkbox selects that
        // follower before OK is pressed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("cid", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        ((CheckBox) row.findViewById(R.id.checkBox1)).setChecked(true);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TwitterHandler twitter = TwitterHandler.of(server.http());
        // Exactly one direct message must be recorded, sent to the follower's id with the invite
        // body as its text.
        assertEquals(1, twitter.messages.size());
        assertEquals(twitter.accounts.get("cid").id, twitter.messages.get(0).recipientId);
        assertEquals(InviteFriendsActivity.BODY, twitter.messages.get(0).text);
    }

    @Test
    public void referralCodeIsCreditedOnceAndAnEmptyOneIsRefused() {
        String annCode = server.referralCode(server.addUser("ann@example.com", "pw1234", 0));
        // The static flag is reset first, so the true value checked later can only come from this
        // referral.
        SlideNavigationControl.success_referal = false;
        // bob's first login asks for a referral code: home opens the referral screen
        Robolectric.buildActivity(GetYooBuxScreen.class, login("bob@example.com", 0)).setup();
        // The first login's home screen starts the referral screen, and its intent is the next one
        // started.
        Intent ask = nextStarted();
        assertEquals(ReferralCodeActivity.class.getName(), ask.getComponent().getClassName());
        ReferralCodeActivity screen = Robolectric.buildActivity(ReferralCodeActivity.class, ask).setup().get();
        // A single space counts as empty: the screen shows the please-enter alert.
        type(screen, R.id.referral_code_field, " ");
        click(screen, "Enter");
        assertEquals(screen.getString(R.string.referral_code_please_enter), alertMessage());

        type(screen, R.id.referral_code_field, annCode);
        click(screen, "Enter");
        waitFor(screen::isFinishing);
        assertTrue(SlideNavigationControl.success_referal);
        // Both users start at 0, so the referrer is credited 500 and the new user 250.
        assertEquals(500, server.user("ann@example.com").coins, 0);
        assertEquals(250, server.user("bob@example.com").coins, 0);

        // A second referral screen with the same code is refused by the server, stays open and
        // credits nothing more.
        ReferralCodeActivity again = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        type(again, R.id.referral_code_field, annCode);
        click(again, "Enter");
        waitFor(() -> "A referral code has already been used here".equals(alertMessage()));
        assertFalse(again.isFinishing());
        assertEquals(500, server.user("ann@example.com").coins, 0);
    }

    @Test
    public void promotionCodeIsCreditedAndUnknownOrEmptyOnesAreRefused() {
        signedIn("ann@example.com");
        PromotionsActivity screen = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        View details = screen.findViewById(R.id.layout_promotions_details);
        click(screen, "Activate");
        // Activate with an empty field gives only a toast.
        assertEquals("Please enter promotion code", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edit_text_promotion, "NOSUCHCODE");
        click(screen, "Activate");
        waitFor(() -> screen.getString(R.string.promotion_error).equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code gets the error toast and the details panel stays hidden.
        assertEquals(View.GONE, details.getVisibility());

        // A lower-case known code is accepted: the enter panel hides, the details show, and 100
        // coins are credited.
        type(screen, R.id.edit_text_promotion, "welcome100");
        click(screen, "Activate");
        waitFor(() -> details.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_promotions_enter).getVisibility());
        assertEquals(100, server.user("ann@example.com").coins, 0);
    }

    @Test
    public void talkToUsOpensSupportWithTheUsersIdentity() {
        Context app = signedIn("ann@example.com");
        SecondChanceProfileHelpFAQ help = Robolectric.buildActivity(SecondChanceProfileHelpFAQ.class).setup().get();
        click(help, "Talk to us");
        Intent support = waitForStart(0, SupportActivity.class);
        SupportActivity screen = Robolectric.buildActivity(SupportActivity.class, support).setup().get();
        // The support screen's first content view is a text; it must carry the e-mail, the backend
        // id as name, the subject and the number checked last.
        String shown = ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("E-mail: ann@example.com\nName: " + Prefs.getUserIdFromBackEnd(app)));
        assertTrue(shown, shown.contains("Subject: BriroVo-v2.3"));
        assertTrue(shown, shown.contains("360000117552"));
    }
}

package com.brirovo;

import android.app.Activity;
import android.content.Context;

import com.brirovo.cashout.ActivityCashout_Confirmation;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.model.Cashout;
import com.brirovo.model.Home;
import com.brirovo.model.LauncherResponseModel;
import com.brirovo.model.Login;
import com.brirovo.model.PromotionResponseModel;
import com.brirovo.model.ReferrResponseModel;
import com.brirovo.model.Register;
import com.brirovo.model.ResetPassword;
import com.brirovo.model.YooCoinInfo;
import com.brirovo.post_model.YooCoinInfoRequestModel;
import com.brirovo.utilities.Prefs;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Response;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each API.java call family through the app's own request code against the server stand-in;
 * the screens' answer handlers are replaced by probes that keep the answer.
 */
public class ApiTest extends ServerTest {

    public static class Probe extends Activity implements ApiResponse {
        Response res;

        @Override
        public void onSuccess(Response res, ApiResponseEnum e) {
            this.res = res;
        }

        @Override
        public void onFailure(Throwable t, ApiResponseEnum e) {
            throw new AssertionError(t);
        }
    }

    public static class RegistrationProbe extends Registration {
        Response res;

        @Override
        public void onSuccess(Response res, ApiResponseEnum e) {
            this.res = res;
        }
    }

    public static class AccountProbe extends AccountActivity {
        Response res;

        @Override
        public void onSuccess(Response res) {
            this.res = res;
        }
    }

    public static class CashoutProbe extends ActivityCashout_Confirmation {
        Response res;

        @Override
        public void onSuccess(Response res) {
            this.res = res;
        }
    }

    public static class LogoutProbe extends EmailLogoutActivity {
        Response res;

        @Override
        public void onSuccess(Response res, ApiResponseEnum e) {
            this.res = res;
        }
    }

    public static class HomeProbe extends GetYooBuxScreen {
        Response res;

        @Override
        public void onSuccess(Response res, ApiResponseEnum e) {
            this.res = res;
        }
    }

    private <T extends Activity> T screen(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).get();
        new API(activity);
        return activity;
    }

    /** Signs the app in as this e-mail identity, the way API.LoginMethod leaves Prefs. */
    private void signIn(Context context, String email, String password) {
        Prefs.setEmailSource(context, "app");
        Prefs.setEmail(context, email);
        Prefs.setPassword(context, password);
    }

    private Response await(Probe probe) {
        probe.res = null;
        waitFor(() -> probe.res != null);
        return probe.res;
    }

    private static String error(Response res) throws Exception {
        return new JSONObject(res.errorBody().string()).getString("error");
    }

    @Test
    public void launcherRoutesByWhatTheServerKnowsOfTheDevice() {
        Probe probe = screen(Probe.class);
        String serial = DeviceInfo.getSerialNumber(probe);

        API.launcherApi(probe, probe);
        LauncherResponseModel first = (LauncherResponseModel) await(probe).body();
        assertTrue(first.isNew_device());
        assertEquals(server.networkVideoTime, first.getNetwork_video_time());

        // guest login: the serial is the identity
        Prefs.setEmailSource(probe, "app");
        API.LoginMethod(serial, false, null, probe, probe, false, false);
        assertTrue(((Login) await(probe).body()).isSuccess());
        assertEquals(serial, Prefs.getEmail(probe));
        assertTrue(server.user(serial).guest);

        API.launcherApi(probe, probe);
        LauncherResponseModel second = (LauncherResponseModel) await(probe).body();
        assertTrue(second.isGuest_user());
        assertFalse(second.isNew_device());

        // an account used on this device (its home call links them) makes an old user
        server.addUser("old@example.com", "pw", 0);
        signIn(probe, "old@example.com", "pw");
        API.HomeMethod(probe, probe);
        await(probe);
        API.launcherApi(probe, probe);
        LauncherResponseModel third = (LauncherResponseModel) await(probe).body();
        assertTrue(third.isOld_user());
        assertFalse(third.isGuest_user());
    }

    @Test
    public void emailLoginChecksThePassword() throws Exception {
        Probe probe = screen(Probe.class);
        server.addUser("ann@example.com", "secret", 1200);

        signIn(probe, null, "wrong");
        API.LoginMethod("ann@example.com", false, null, probe, probe, true, false);
        Response wrong = await(probe);
        assertEquals(401, wrong.code());
        assertEquals("Incorrect password", error(wrong));
        assertEquals(null, Prefs.getEmail(probe));

        Prefs.setPassword(probe, "secret");
        API.LoginMethod("nobody@example.com", false, null, probe, probe, true, false);
        assertEquals(404, await(probe).code());

        API.LoginMethod("ann@example.com", false, null, probe, probe, true, false);
        Login login = (Login) await(probe).body();
        assertTrue(login.isSuccess());
        assertEquals(1200, login.getTotalCoins(), 0.001);
        assertTrue(login.isShowReferral());
        assertEquals("ann@example.com", Prefs.getEmail(probe));
    }

    @Test
    public void registerSendsTheFormsValues() {
        RegistrationProbe reg = screen(RegistrationProbe.class);
        signIn(reg, "new@example.com", "pw1");

        API.RegisterMethod(reg, null, "F", "1990", "Austin", "Texas", "CAMP7");
        waitFor(() -> reg.res != null);
        assertTrue(((Register) reg.res.body()).isShow_campaign_referral());
        StubServer.User u = server.user("new@example.com");
        assertEquals("pw1", u.password);
        assertEquals("1990", u.yearOfBirth);
        assertEquals("F", u.gender);
        assertEquals("Austin", u.city);
        assertEquals("Texas", u.state);
        assertEquals("CAMP7", u.campCode);

        reg.res = null;
        API.RegisterMethod(reg, null, "F", "1990", "Austin", "Texas", "");
        waitFor(() -> reg.res != null);
        assertEquals(409, reg.res.code());
    }

    @Test
    public void homeSendsTheProfileAndAnswersTheBalance() {
        Probe probe = screen(Probe.class);
        server.addUser("home@example.com", "pw", 2500);
        signIn(probe, "home@example.com", "pw");
        Prefs.setAge(probe, "1985");
        Prefs.setGender(probe, "M");
        Prefs.setCity(probe, "Dallas");
        Prefs.setUserState(probe, "Texas");

        API.HomeMethod(probe, probe);
        Home home = (Home) await(probe).body();
        assertEquals(2500, home.getCoins(), 0.001);
        assertEquals(2.5, home.getDollarAmount(), 0.001);
        assertTrue(home.is_first_data_available());
        assertEquals("Dallas", home.getUser_city());
        assertEquals("1985", server.user("home@example.com").yearOfBirth);

        signIn(probe, "stranger@example.com", "pw");
        API.HomeMethod(probe, probe);
        assertEquals(404, await(probe).code());
    }

    @Test
    public void videoReportCreditsCoinsAndProviderInfoBringsThem() throws Exception {
        HomeProbe home = screen(HomeProbe.class);
        server.addUser("watch@example.com", "pw", 100);
        signIn(home, "watch@example.com", "pw");

        API.saveVideoChanalInfo(home, "{\"video_impression_reward_apidx\":[{\"aerserv\":[{\"name\":\"aerserv\",\"count\":3}]}],"
                + "\"banner_impression_reward_apidx\":[{\"MobFox\":[{\"name\":\"MobFox\",\"count\":2}]}]}");
        waitFor(() -> server.calls.size() == 1);
        double expected = 100 + 3 * server.coinsPerVideoImpression + 2 * server.coinsPerBannerImpression;
        assertEquals(3, (int) server.impressions.get("video:aerserv"));
        assertEquals(2, (int) server.impressions.get("banner:MobFox"));

        API.YoocoinInformation(home, new YooCoinInfoRequestModel());
        waitFor(() -> home.res != null);
        YooCoinInfo info = (YooCoinInfo) home.res.body();
        assertEquals(expected, info.getTotal_coins(), 0.001);
        assertEquals(server.videosDetails.getAsJsonArray("videos_priority").size(), info.getVideosDetails().getVideosPriority().size());
        assertEquals(server.bonuses.size(), info.getYooInfo().size());
    }

    @Test
    public void promotionsCreditOnceAndRefuseUnknownCodes() throws Exception {
        Probe probe = screen(Probe.class);
        server.addUser("promo@example.com", "pw", 0);
        signIn(probe, "promo@example.com", "pw");

        API.promotion(probe, probe, "FPD_promotion", "");
        assertEquals(server.bonuses.get("FPD_promotion"), ((PromotionResponseModel) await(probe).body()).getTotal_yoocoins(), 0.001);
        API.promotion(probe, probe, "FPD_promotion", "");
        assertEquals(409, await(probe).code());

        server.promotionCodes.put("SPRING", 70.0);
        API.promotion(probe, probe, "promotion", "spring");
        assertEquals(server.bonuses.get("FPD_promotion") + 70, ((PromotionResponseModel) await(probe).body()).getTotal_yoocoins(), 0.001);
        API.promotion(probe, probe, "promotion", "NOSUCH");
        Response unknown = await(probe);
        assertEquals(404, unknown.code());
        assertEquals("Unknown promotion code", error(unknown));
    }

    @Test
    public void referralCodeIsCreditedOncePerDevice() {
        Probe probe = screen(Probe.class);
        StubServer.User owner = server.addUser("owner@example.com", "pw", 0);
        server.addUser("friend@example.com", "pw", 0);

        signIn(probe, "owner@example.com", "pw");
        API.referalCode(probe, "", "dev-1");
        ReferrResponseModel own = (ReferrResponseModel) await(probe).body();
        assertEquals(server.referralCode(owner), own.getCode());
        assertTrue(own.getPlay_store_link().contains(own.getCode()));

        signIn(probe, "friend@example.com", "pw");
        API.referalCode(probe, "NOSUCH", "dev-2");
        assertEquals(404, await(probe).code());
        API.referalCode(probe, own.getCode(), "dev-2");
        assertTrue(await(probe).isSuccessful());
        assertEquals(server.referrerBonus, owner.coins, 0.001);
        assertEquals(server.refereeBonus, server.user("friend@example.com").coins, 0.001);
        API.referalCode(probe, own.getCode(), "dev-2");
        assertEquals(409, await(probe).code());
    }

    @Test
    public void cashoutTakesCoinsAtTheExchangeRateAndRefusesMoreThanTheBalance() throws Exception {
        CashoutProbe cash = screen(CashoutProbe.class);
        server.addUser("payee@example.com", "pw", 5000);
        signIn(cash, "payee@example.com", "pw");

        API.CashoutMehod(cash, "2.00", "pay@example.com", "paypal");
        waitFor(() -> cash.res != null);
        Cashout answer = (Cashout) cash.res.body();
        assertEquals(5000 - 2.00 / server.dollarsPerCoin, answer.getTotalCoins(), 0.001);
        assertEquals(3.0, answer.getDollarAmount(), 0.001);
        assertEquals("pay@example.com", server.payouts.get(0).email);
        assertEquals("paypal", server.payouts.get(0).method);

        cash.res = null;
        API.GiftCashoutMehod(cash, "3.01", "pay@example.com", "amazon");
        waitFor(() -> cash.res != null);
        assertEquals(400, cash.res.code());
        assertTrue(error(cash.res).contains("more than your balance"));
        assertEquals(1, server.payouts.size());
    }

    @Test
    public void resetPasswordAndLogout() throws Exception {
        AccountProbe account = screen(AccountProbe.class);
        server.addUser("reset@example.com", "old", 0);
        signIn(account, "reset@example.com", "old");

        API.ResetPassword(account, "reset@example.com", "new", "bad");
        waitFor(() -> account.res != null);
        assertEquals(401, account.res.code());
        assertEquals("old", server.user("reset@example.com").password);

        account.res = null;
        API.ResetPassword(account, "reset@example.com", "new", "old");
        waitFor(() -> account.res != null);
        assertTrue(((ResetPassword) account.res.body()).getMessage().contains("reset@example.com"));
        assertEquals("new", server.user("reset@example.com").password);

        LogoutProbe logout = screen(LogoutProbe.class);
        server.user("reset@example.com").loggedIn = true;
        API.Logout(logout, logout);
        waitFor(() -> logout.res != null);
        assertTrue(logout.res.isSuccessful());
        assertFalse(server.user("reset@example.com").loggedIn);
    }
}

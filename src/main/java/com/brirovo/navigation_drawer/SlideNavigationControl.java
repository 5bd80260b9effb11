/*
 * Runs a side-drawer menu on behalf of a host screen held in context. The host constructs it, then
 * calls setRightSideMenu to bind the drawer, look up its views, wire their clicks to this object
 * and set guest or member visibility. Only after that may setDynamicData fill in the coin count,
 * since the coin view is looked up during binding. onClick sends each menu button to a navigation
 * method and then closes the drawer. The menu button is the exception: it only toggles the drawer.
 */
package com.brirovo.navigation_drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.activities.ActivityHelper;
import com.brirovo.activities.InviteFriendsActivity;
import com.brirovo.activities.YLActivity;
import com.brirovo.cashout.ActivityCashOut;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.new_user_watch_earn.BackScreenEnum;
import com.brirovo.promotions.PromotionsActivity;
import com.brirovo.second_chance.SecondChanceProfileHelpFAQ;
import com.brirovo.utilities.Common;
import com.brirovo.utilities.Prefs;

public class SlideNavigationControl extends YLActivity implements View.OnClickListener {

    /**
     * Null until setRightSideMenu runs; every click handler and closeSlider use it.
     */
    SimpleSideDrawer slide_me;
    /**
     * Host screen used to start activities, read Prefs and show toasts; goHome also casts it to
     * Activity to finish it.
     */
    Context context;
    protected TextView tv_yoo_coins;
    public static boolean success_referal = false;
    protected ActivityHelper mHelper;


    public SlideNavigationControl(Context context) {
        this.context = context;


    }

    /**
     * Must run before setDynamicData or any click, because it supplies the drawer that the view
     * lookups and listeners depend on.
     */
    public void setRightSideMenu(SimpleSideDrawer slide_me) {
        this.slide_me = slide_me;
        findIDSForSliderChilds();
    }

    /**
     * Any exception from the coin update is swallowed and shown as a short toast. For example, a
     * call made before setRightSideMenu hits a null tv_yoo_coins.
     */
    public void setDynamicData() {
        try {
            setYooCoin();
        } catch (Exception e) {
            Toast.makeText(context, "Oops! something went wrong, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the stored float coin count and shows it without a trailing ".0".
     */
    public void setYooCoin() {
        float f_coin = Prefs.getCoinCount(context);
        tv_yoo_coins.setText(getAsIntegerValue(f_coin));
    }

    /**
     * Guests see Register and lose Logout and Refer Friend; members see Logout and lose Register.
     * The member branch leaves Refer Friend and Login as the layout defines them.
     */
    private void findIDSForSliderChilds() {

        tv_yoo_coins = (TextView) slide_me.findViewById(R.id.tv_yoo_coins);

        /*BUTTONS*/
        slide_me.findViewById(R.id.button_menu).setOnClickListener(this);
        slide_me.findViewById(R.id.btn_home_menu).setOnClickListener(this);
        TextView btn_logout = (TextView) slide_me.findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(this);
        slide_me.findViewById(R.id.btn_promotions).setOnClickListener(this);
        Button btn_register = (Button) slide_me.findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        Button btn_login = (Button) slide_me.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        slide_me.findViewById(R.id.btn_cash_out).setOnClickListener(this);
        slide_me.findViewById(R.id.btn_help).setOnClickListener(this);
        slide_me.findViewById(R.id.btn_refer_friend).setOnClickListener(this);

        if (Prefs.getGuest(context)) {
            btn_logout.setVisibility(View.GONE);
            btn_register.setVisibility(View.VISIBLE);
            slide_me.findViewById(R.id.btn_refer_friend).setVisibility(View.GONE);
        } else {
            btn_logout.setVisibility(View.VISIBLE);
            btn_register.setVisibility(View.GONE);
        }


    }

    /**
     * Navigation cases break out of the switch so the drawer closes after the new screen starts.
     * The menu toggle returns first, so closeSlider cannot undo the toggle it just made.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_cash_out:
                goCashOut();
                break;

            case R.id.btn_logout:
                goLogout();
                break;

            case R.id.btn_help:
                goHelp();
                break;

            case R.id.btn_home_menu:
                goHome();
                break;

            case R.id.btn_refer_friend:
                goReferFriends();
                break;

            case R.id.btn_promotions:
                goToPromotions();
                break;

            case R.id.btn_register:
                goRegistration();
                break;

            case R.id.btn_login:
                goLogin();
                break;

            case R.id.button_menu:
                slide_me.toggleLeftDrawer();
                // The tag records the state after the toggle, "close" or "open", matching the tag
                // closeSlider writes.
                slide_me.setTag(slide_me.isClosed() ? "close" : "open");
                Common.setTuneEvent("Menubar");

                return;
        }

        closeSlider();

    }

    private void goToPromotions() {
        context.startActivity(new Intent(context,PromotionsActivity.class));
    }

    private void goReferFriends() {
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
    }

    private void goRegistration() {
        context.startActivity(new Intent(context, Registration.class));
    }

    private void goLogin() {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("backScreenEnum", BackScreenEnum.FROM_SLIDER);
        context.startActivity(intent);
    }

    private void goYooEarn() {
        context.startActivity(new Intent(context, GetYooBuxScreen.class));
    }

    private void goLogout() {
        Common.setTuneEvent("MenubarLogout");
        Intent intent = new Intent(context, EmailLogoutActivity.class);
        context.startActivity(intent);
    }

    private void goCashOut() {
        Common.setTuneEvent("MenubarCashout");
        Intent in = new Intent(context, ActivityCashOut.class);
        context.startActivity(in);
    }

    private void goHelp() {
        // Does nothing, not even the event, when the host already is the FAQ screen, though
        // onClick still closes the drawer.
        if (!(context instanceof SecondChanceProfileHelpFAQ)) {
            Common.setTuneEvent("MenubarHelp/faq");
            Intent in = new Intent(context, SecondChanceProfileHelpFAQ.class);
            context.startActivity(in);
        }
    }

    private void goHome() {

        // CLEAR_TOP brings the existing home screen forward, and the host is then finished. A host
        // that is not an Activity would throw ClassCastException at the cast.
        if (!(context instanceof GetYooBuxScreen)) {
            Common.setTuneEvent("MenubarHome");
            Intent in = new Intent(context, GetYooBuxScreen.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(in);
            ((Activity) context).finish();
        }
    }

    /**
     * Drops a zero fraction: 12.0f gives "12.0", which splits into "12" and "0" and returns "12".
     * 12.5f keeps "12.5".
     */
    private String getAsIntegerValue(float f_coin) {
        String str_coins = "" + f_coin;
        String[] arr = str_coins.split("\\.");
        if (arr[1].equals("0"))
            str_coins = arr[0];

        return str_coins;
    }


    /**
     * Also resets the tag to "close" so it agrees with the onClick toggle's tag values.
     */
    @Override
    public void closeSlider() {
        slide_me.closeLeftSide();
        slide_me.setTag("close");
    }


}

/*
 * Abstract base screen shown after a game, with one button whose text depends on boolean intent
 * extras. Concrete subclasses must supply onClick, because the class registers itself as the
 * button's listener but defines no handler. goToHome returns to the home screen. goToAppthis opens
 * a centred popup whose OK button runs the inherited offer action and closes this screen. The API
 * callbacks are left empty here.
 */
package com.brirovo.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;
import com.brirovo.activities.YLAPIActivity;

abstract public class Activity_YlGamesPopUp extends YLAPIActivity implements View.OnClickListener {

    private Button btn_check_more_ticket;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylgames_popup);

        init();
    }

    private void init() {

        // Both flags default to false when the intent has no extras.
        boolean scanTicket = false;
        boolean checkTicket = false;

        btn_check_more_ticket = (Button) findViewById(R.id.btn_check_more_ticket);
        btn_check_more_ticket.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
                scanTicket = bundle.getBoolean("scanTicket", false);
                checkTicket = bundle.getBoolean("checkTicket", false);
        }

        // checkTicket wins when both flags are true. The tag, "1" or "2", records which mode was
        // chosen. If neither flag is set, the button keeps its layout text and has no tag.
        if (checkTicket) {
            btn_check_more_ticket.setText("check more tickets");
            btn_check_more_ticket.setTag("1");
        } else if (scanTicket) {
            btn_check_more_ticket.setText("scan another ticket");
            btn_check_more_ticket.setTag("2");
        }
    }

    public void goToHome(View view) {
        Intent in = new Intent(Activity_YlGamesPopUp.this, GetYooBuxScreen.class);
        // CLEAR_TOP closes any activities above an existing home screen in the task instead of
        // stacking a second copy.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    public void goToAppthis(View view) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View popupView = inflater.inflate(R.layout.popup_after_flower, null);

        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is centred in the window of the clicked view. Outside touch and focus are set
        // after showing it, which is why update() is called.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.update();

        TextView btnDismiss = (TextView) popupView.findViewById(R.id.iv_cancle);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView btnOk = (TextView) popupView.findViewById(R.id.tv_okay);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the offer, then finishes this activity and dismisses the popup.
                showOfferUsingSuperLink();
                finish();
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onAPIRequest(int requestCode) {

    }

    @Override
    public void onAPISuccess(int requestCode, Object requestData) {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}

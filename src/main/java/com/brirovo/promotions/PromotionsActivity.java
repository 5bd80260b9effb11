/*
 * Lets the user type a promotion code and submit it through API.promotion, with a loading dialog
 * shown while the request runs. The activity is its own click listener and its own ApiResponse
 * handler: onClick checks the text and starts the request, and onSuccess or onFailure closes the
 * dialog. A successful response with a body swaps the entry panel for the details panel, an error
 * response shows a toast, and a failure only closes the dialog.
 */
package com.brirovo.promotions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brirovo.API;
import com.brirovo.R;
import com.brirovo.activities.YLActivity;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;

import retrofit2.Response;

/**
 * This class represent the Promotions Screen.
 */
public class PromotionsActivity extends YLActivity implements View.OnClickListener, ApiResponse {
    private EditText mEditTextPromotions;
    private Button mButtonActivePromotion;
    private LinearLayout mLinearLayoutPromotionDetails, mLinearLayoutPromotionEnter, mLinearLayoutBack, mLinearLayoutMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView directly; the layout must be set before initView looks
        // up its views.
        super.setContentView(R.layout.activity_promotions);
        initView();
        setSlider(this);
        setNavigationDrawerData();
    }

    // Handle click on views.
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_active_promotions) {
            // Any non-empty text passes, including whitespace only, since nothing trims it. The
            // panels swap once the server accepts the code.
            if (mEditTextPromotions.getText().toString().length() > 0) {
                mHelper.showDialog("Loading...");
                // The dialog shown above stays up until onSuccess or onFailure hides it.
                API.promotion(this, this, "promotion_code", mEditTextPromotions.getText().toString());
            } else Toast.makeText(this, "Please enter promotion code", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.back_arrow) {
            finish();
        }
    }

    /**
     * The details and entry panels are only looked up here; their starting visibility comes from
     * the layout.
     */
    private void initView() {
        mLinearLayoutMenu = (LinearLayout) findViewById(R.id.button_menu);
        mLinearLayoutMenu.setVisibility(View.GONE);

        mLinearLayoutBack = (LinearLayout) findViewById(R.id.back_arrow);
        mLinearLayoutBack.setVisibility(View.VISIBLE);

        mEditTextPromotions = (EditText) findViewById(R.id.edit_text_promotion);
        mButtonActivePromotion = (Button) findViewById(R.id.btn_active_promotions);
        mButtonActivePromotion.setOnClickListener(this);
        mLinearLayoutBack.setOnClickListener(this);
        mLinearLayoutPromotionDetails = (LinearLayout) findViewById(R.id.layout_promotions_details);
        mLinearLayoutPromotionEnter = (LinearLayout) findViewById(R.id.layout_promotions_enter);
    }

    //Handle http response listener
    @Override
    public void onSuccess(Response res, ApiResponseEnum apiResponseEnum) {
        mHelper.hideDialog();
        // The dialog is hidden on every response. A refused code shows the error toast.
        if (res.body() == null || !res.isSuccessful()) {
            Toast.makeText(this, R.string.promotion_error, Toast.LENGTH_SHORT).show();
        } else {
            mLinearLayoutPromotionEnter.setVisibility(View.GONE);
            mLinearLayoutPromotionDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Throwable res, ApiResponseEnum apiResponseEnum) {
        // Hides the dialog and leaves both panels as they are, with no message shown.
        mHelper.hideDialog();
    }
}

/*
 * Wraps each backend request as a static method that builds a payload, usually serializes it to
 * JSON with Gson or org.json, passes the text through AesEncription.encodeData, and posts it as a
 * text/plain body through an APIServices instance from ServiceGenerator. Every request is enqueued
 * asynchronously. Most results go back through the caller's onSuccess or onFailure, tagged with an
 * ApiResponseEnum value where the listener is shared; saveVideoChanalInfo only writes logs.
 * getDeviceDetail assembles the common ModelClass of account fields plus device and network
 * identifiers used by the login, registration, home and launcher requests. Most methods cast the
 * activity's application to YooRewardApplication and key the service by its loginName().
 */
package com.brirovo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.brirovo.cashout.ActivityCashout_Confirmation;
import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;
import com.brirovo.get_yoobux.security.DeviceInfo;
import com.brirovo.get_yoobux.security.NetworkInformation;
import com.brirovo.get_yoobux.security.RootUtil;
import com.brirovo.login.AccountActivity;
import com.brirovo.login.Registration;
import com.brirovo.logout.EmailLogoutActivity;
import com.brirovo.model.Cashout;
import com.brirovo.model.Home;
import com.brirovo.model.LauncherResponseModel;
import com.brirovo.model.Login;
import com.brirovo.model.Logout;
import com.brirovo.model.ModelClass;
import com.brirovo.model.PromotionRequestModel;
import com.brirovo.model.PromotionResponseModel;
import com.brirovo.model.ReferrResponseModel;
import com.brirovo.model.Register;
import com.brirovo.model.ResetPassword;
import com.brirovo.model.YooCoinInfo;
import com.brirovo.post_model.CashoutModel;
import com.brirovo.post_model.ReferModel;
import com.brirovo.post_model.RegisterModel;
import com.brirovo.post_model.ResetPasswordModel;
import com.brirovo.post_model.YooCoinInfoRequestModel;
import com.brirovo.security.AesEncription;
import com.brirovo.utilities.ApiError;
import com.brirovo.utilities.Prefs;
import com.brirovo.utilities.Utils;
import com.brirovo.web_services.APIServices;
import com.brirovo.web_services.ApiResponse;
import com.brirovo.web_services.ApiResponseEnum;
import com.brirovo.web_services.ServiceGenerator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class API {
    /**
     * Sets the static context shared by every instance, so the most recently constructed API's
     * context is the one in use.
     */
    public API(Context mcontext) {
        context = mcontext;
    }
    private static Context context;

    /**
     * Sends a login request and, when the server reports success, stores the login identifier in
     * the preference that matches the stored email source. The body comes from getDeviceDetail
     * with isFromLogin passed through, so a true value leaves device_detail out. The password is
     * read from Prefs rather than taken as a parameter. With hasSocial true, the device serial
     * number is also set at the top level of the model.
     */
    public static void LoginMethod(final String email, final boolean reset_date_onupdate, final String fb_email, final Activity activity, ApiResponse apiResponse,final boolean isFromLogin,final boolean hasSocial) {

        final APIServices service = ServiceGenerator.createService(APIServices.class, activity, email);
        ModelClass modelClass = getDeviceDetail(activity, Prefs.getEmailSource(activity), email, null, null, null, null, null, null, null, null, reset_date_onupdate, fb_email, Prefs.getPassword(activity), null, null, null, null,isFromLogin);
        if (hasSocial){
            modelClass.setSerialNumber(DeviceInfo.getSerialNumber(activity));
        }

        // The JSON is passed through AesEncription.encodeData and sent as a text/plain body, the
        // same wire format every request in this class uses.
        String JsonString = AesEncription.encodeData(new Gson().toJson(modelClass));

        Call<Login> loginCall = service.post_Login_Data(RequestBody.create(MediaType.parse("text/plain"), JsonString));

        // Retrofit's enqueue runs the request in the background and, on Android, delivers
        // onResponse or onFailure on the main thread, so listeners may update views directly.
        loginCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // The listener runs before the preferences below are written, so code in onSuccess
                // that reads Prefs.getEmail still sees the value from before this login.
                apiResponse.onSuccess(response,ApiResponseEnum.login);

                // Retrofit leaves body() null for non-2xx responses, so only a 2xx reply whose
                // isSuccess() is true stores anything.
                if (response.body() != null && response.body().isSuccess()) {
                    // The email source is compared case-insensitively against "app", "facebook"
                    // and "twitter". For example, a source of "Facebook" stores the identifier as
                    // the Facebook user ID, and any other source stores nothing.
                    if(Prefs.getEmailSource(activity).equalsIgnoreCase("app")){
                        Prefs.setEmail(activity, email);
                    }
                    if(Prefs.getEmailSource(activity).equalsIgnoreCase("facebook")){
                        Prefs.setFacebookUserID(activity, email);
                    }
                    if(Prefs.getEmailSource(activity).equalsIgnoreCase("twitter")){
                        Prefs.setTwitterUserName(activity, email);
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // A failed login reports to the listener and then clears the stored Facebook user
                // name (not the Facebook user ID written on success) and the Twitter user name.
                if (call != null) {
                    apiResponse.onFailure(t, ApiResponseEnum.login);
                    Prefs.setFacebookUserName(activity, null);
                    Prefs.setTwitterUserName(activity, null);

                }
            }
        });
    }

    /**
     * Registers the account held in preferences. The Registration activity is both the context for
     * the service and the listener that receives the result, and the service is keyed by the
     * stored email rather than the application's login name.
     */
    public static void RegisterMethod(final Registration secondChanceRegistration, String Dob, String Gender, String DateOfYear, String
            City, String State, String campaign_code) {

        final APIServices service = ServiceGenerator.createService(APIServices.class, secondChanceRegistration, Prefs.getEmail(secondChanceRegistration));

        RegisterModel registerModel = new RegisterModel(Prefs.getEmail(secondChanceRegistration), Prefs.getPassword(secondChanceRegistration), "", "", "", Dob,
                Gender, DateOfYear, City, State, campaign_code);
        // The body carries the stored email and password, the form's birth year, gender, city and state,
        // the campaign code, and empty strings for user name, phone and address. isFromLogin is false, so device_detail is included.
        String JsonString = AesEncription.encodeData(new Gson().toJson(getDeviceDetail(secondChanceRegistration, null, Prefs.getEmail(secondChanceRegistration), null, null, DateOfYear, null, Gender, DateOfYear, City, State, false, null, Prefs.getPassword(secondChanceRegistration), campaign_code, "", "", "", false)));
        Call<Register> regCall = service.post_register_Data(RequestBody.create(MediaType.parse("text/plain"), JsonString));

        regCall.enqueue(new Callback<Register>() {
            @Override
            public void onResponse(Call<Register> call, Response<Register> response) {
                // onResponse fires for every HTTP reply, including 4xx and 5xx, so the activity's
                // onSuccess must check the status or body itself.
                secondChanceRegistration.onSuccess(response, ApiResponseEnum.register);
            }

            @Override
            public void onFailure(Call<Register> call, Throwable t) {
                secondChanceRegistration.onFailure(t, ApiResponseEnum.register);
            }
        });
    }

    /**
     * Requests home screen data for the logged-in user. The body repeats the stored profile: the
     * update email is the app email when the source is "app", and otherwise the stored
     * social-media email. Fixed literal strings fill the push token and advertiser id slots.
     * Device detail is attached because isFromLogin is false.
     */
    public static void HomeMethod(final Activity activity, final ApiResponse res) {

        // The cast requires the application object to be a YooRewardApplication, and any other
        // Application class throws ClassCastException here. Its loginName() both fills the email
        // field and keys the service.
        YooRewardApplication obj = (YooRewardApplication) activity.getApplicationContext();

        String Age = Prefs.getAge(activity);
        String email_update=   Prefs.getEmail(activity);
        String getemailSource = Prefs.getEmailSource(activity);
        if (!getemailSource.equalsIgnoreCase("app"))
            email_update = Prefs.getSocialMediaEmailSource(activity);

        String gender = Prefs.getGender(activity);
        String city = Prefs.getCity(activity);
        String state = Prefs.getUserState(activity);
        // Age is passed twice, but only the ninth argument, yobupdatedate, reaches the model's
        // year_of_birth.
        String JsonString = AesEncription.encodeData(new Gson().toJson(getDeviceDetail(activity, Prefs.getEmailSource(activity), obj.loginName(), "pushtoken", "5757gggdgd",
                Age, email_update, gender,
                Age, city, state, false, null, null, null, null, null, null,false)));
        final APIServices service = ServiceGenerator.createService(APIServices.class, activity, obj.loginName());
        Call<Home> regCall = service.post_user_home_Data(RequestBody.create(MediaType.parse("text/plain"), JsonString));
        regCall.enqueue(new Callback<Home>() {
            @Override
            public void onResponse(Call<Home> call, Response<Home> response) {

                // Error statuses also arrive here rather than in onFailure, which is reserved for
                // transport failures such as no connection.
                res.onSuccess(response,ApiResponseEnum.home );
            }

            @Override
            public void onFailure(Call<Home> call, Throwable t) {
                if (call != null) {
                    res.onFailure(t, ApiResponseEnum.home);
                }
            }
        });
    }

    /**
     * Builds the payload shared by login, registration, home and launcher. Account fields are
     * copied as given, so nulls stay null. Rooted status is computed, four preference flags go
     * into check_device, and the device identity plus local and public IP form device_detail. The
     * model's year_of_birth comes from yobupdatedate.
     */
    public static ModelClass getDeviceDetail(Context context, String emailSrc, String email, String
            pushtoken, String adverID, String year_of_birth, String update_email, String gender,
                                             String yobupdatedate, String user_city, String user_state, boolean reset_date_onupdate, String fb_email, String password_login,
                                             String campcode, String username, String phone, String address,boolean isFromLogin) {
        ModelClass modelClass = new ModelClass();
        modelClass.setAdvertiser_id(adverID);
        modelClass.setEmail_source(emailSrc);
        modelClass.setEmail(email);
        modelClass.setPushToken(pushtoken);
        modelClass.setYear_of_birth(yobupdatedate);
        modelClass.setUpdate_email(update_email);
        modelClass.setGender(gender);
        modelClass.setUser_city(user_city);
        modelClass.setUser_state(user_state);
        modelClass.setFb_email(fb_email);
        modelClass.setPassword(password_login);
        modelClass.setCamp_code(campcode);
        modelClass.setReset_date_onupdate(reset_date_onupdate);
        modelClass.setPhone(phone);
        modelClass.setUser_name(username);
        modelClass.setAddress(address);
        // is_rooted appears both at the top level and inside device_detail, each set from its own
        // RootUtil call.
        modelClass.setRooted(RootUtil.isDeviceRooted());

        // The flow flags are read from preferences at the moment the request is built, so the
        // server sees whatever flow state is stored then.
        ModelClass.Check_Device check_device = new ModelClass.Check_Device();
        check_device.setCampaignFlow(Prefs.getCampUser(context));
        check_device.setGuest_user(Prefs.getGuest(context));
        check_device.setNew_Device_flow(Prefs.getNewUser(context));
        check_device.setNormalFlow(Prefs.getNormalFlow(context));
        modelClass.setCheck_device(check_device);

        ModelClass.DeviceDetailBean.DeviceInfoBean.UniqueIdBean uniqueIdBean = new ModelClass.DeviceDetailBean.DeviceInfoBean.UniqueIdBean();
        uniqueIdBean.setAndroid_id(DeviceInfo.getAndroidID(context));
        uniqueIdBean.setImei_number(DeviceInfo.getImeiNumber(context));
        uniqueIdBean.setWifi_mac_address(DeviceInfo.getWifiMacAdress(context));
        uniqueIdBean.setSerial_number(DeviceInfo.getSerialNumber(context));

        ModelClass.DeviceDetailBean.DeviceInfoBean deviceInfoBean = new ModelClass.DeviceDetailBean.DeviceInfoBean();
        deviceInfoBean.setBrand(Build.BRAND);
        deviceInfoBean.setDevice_board(Build.BOARD);
        deviceInfoBean.setDevice_hardware_name(Build.HARDWARE);
        // Emulator detection is only a case-insensitive brand match: Build.BRAND "generic" or
        // "Generic" gives true, while "google" gives false.
        deviceInfoBean.setIs_emulator(Build.BRAND.equalsIgnoreCase("generic"));
        deviceInfoBean.setManufacture(Build.MANUFACTURER);
        deviceInfoBean.setModel(Build.MODEL);
        deviceInfoBean.setOs_version(Build.VERSION.RELEASE);
        deviceInfoBean.setUnique_id(uniqueIdBean);

        ModelClass.DeviceDetailBean detailBean = new ModelClass.DeviceDetailBean();
        detailBean.setIs_rooted(RootUtil.isDeviceRooted());
        detailBean.setLocal_ip_address(NetworkInformation.getPrivateIpAddress(context));
        detailBean.setPublic_ip_address(NetworkInformation.getPublicIpAddress(context));
        detailBean.setDevice_info(deviceInfoBean);
        // device_detail is built in every case, so all its lookups run even for login. Login
        // passes isFromLogin true and sends no device_detail, while registration, home and
        // launcher pass false and include it.
        if(!isFromLogin) {
            modelClass.setDevice_detail(detailBean);
        }

        return modelClass;
    }

    /**
     * Requests a coin cashout for the logged-in user. CashoutModel is built positionally with the
     * login name, the source "coins", the amount, the redeem email and the payment mode, with
     * empty strings or false elsewhere. "" + amount_apidx turns a null amount into the text
     * "null". Both outcomes go to the confirmation activity without a request tag.
     */
    public static void CashoutMehod(final ActivityCashout_Confirmation activityCashout_confirmation, final String amount_apidx, String redeem_email_apidx, final String paymentMode) {
        YooRewardApplication obj = (YooRewardApplication) activityCashout_confirmation.getApplicationContext();

        final APIServices service = ServiceGenerator.createService(APIServices.class, activityCashout_confirmation, obj.loginName());
        CashoutModel cashoutModel = new CashoutModel(false, obj.loginName(), "", "coins", "", "", "" + amount_apidx, "",
                redeem_email_apidx, "",false,paymentMode);
        Call<Cashout> regCall = service.post_yoo_cashout(RequestBody.create(MediaType.parse("text/plain")
                , AesEncription.encodeData(new Gson().toJson(cashoutModel))));
        regCall.enqueue(new Callback<Cashout>() {
            @Override
            public void onResponse(Call<Cashout> call, Response<Cashout> response) {

                activityCashout_confirmation.onSuccess(response);
            }

            @Override
            public void onFailure(Call<Cashout> call, Throwable t) {
                if (call != null) {
                    activityCashout_confirmation.onFailure(t);
                }
            }
        });
    }

    /**
     * Requests a gift-card cashout. Unlike CashoutMehod, the body is built from org.json keys, and
     * the result goes to the same two activity callbacks, so the activity cannot tell the two
     * cashouts apart by callback. A null gift card name, email or amount drops that key, because
     * Android's JSONObject.put removes a mapping whose value is null. The ticket id is always sent
     * empty.
     */
    public static void GiftCashoutMehod(final ActivityCashout_Confirmation activityCashout_confirmation, final String amount, String Dwollaemail, String giftCardName) {
        YooRewardApplication obj = (YooRewardApplication) activityCashout_confirmation.getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, activityCashout_confirmation, obj.loginName());
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("source_apidx", "coins");
            jsonRequest.put("gift_card_name_apidx", giftCardName);
            jsonRequest.put("redeem_email_apidx", Dwollaemail);
            jsonRequest.put("amount_apidx", amount);
            jsonRequest.put("ticket_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<Cashout> regCall = service.post_yoo_cashoutgift(RequestBody.create(MediaType.parse("text/plain")
                , AesEncription.encodeData(jsonRequest.toString())));
        regCall.enqueue(new Callback<Cashout>() {
            @Override
            public void onResponse(Call<Cashout> call, Response<Cashout> response) {

                activityCashout_confirmation.onSuccess(response);
            }

            @Override
            public void onFailure(Call<Cashout> call, Throwable t) {
                if (call != null) {
                    activityCashout_confirmation.onFailure(t);
                }
            }
        });
    }

    /**
     * Fetches coin information for GetYooBuxScreen, which also receives the result tagged
     * yooCoinsInfo. A null request model is replaced by Gson's encoding of an empty string, which
     * is the two-character JSON text "" (a pair of quotes), not an empty body.
     */
    public static void YoocoinInformation(final GetYooBuxScreen objc, YooCoinInfoRequestModel yooCoinInfoRequestModel) {
        YooRewardApplication obj = (YooRewardApplication) objc.getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, objc, obj.loginName());

        Call<YooCoinInfo> regCall;
        if (yooCoinInfoRequestModel != null) {
            regCall = service.get_yoocoins_info(RequestBody.create(MediaType.parse("text/plain"), AesEncription.encodeData(new Gson().toJson(yooCoinInfoRequestModel))));
        } else {
            regCall = service.get_yoocoins_info(RequestBody.create(MediaType.parse("text/plain"), AesEncription.encodeData(new Gson().toJson(""))));
        }

        regCall.enqueue(new Callback<YooCoinInfo>() {
            @Override
            public void onResponse(Call<YooCoinInfo> call, Response<YooCoinInfo> response) {
                objc.onSuccess(response, ApiResponseEnum.yooCoinsInfo);
            }

            @Override
            public void onFailure(Call<YooCoinInfo> call, Throwable t) {
                if (call != null) {
                    objc.onFailure(t, ApiResponseEnum.yooCoinsInfo);
                }
            }
        });
    }

    /**
     * Sends a logout request whose payload is the encoded empty string. ctx supplies the
     * application for the login name and receives the result, while the separate context parameter
     * is the one given to ServiceGenerator.
     */
    public static void Logout(final EmailLogoutActivity ctx, Context context) {
        String jsonRequest = "";
        YooRewardApplication obj = (YooRewardApplication) ctx.getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, context, obj.loginName());
        Call<Logout> regCall = service.post_logout(RequestBody.create(MediaType.parse("text/plain")
                , AesEncription.encodeData(jsonRequest)));
        regCall.enqueue(new Callback<Logout>() {
            @Override
            public void onResponse(Call<Logout> call, Response<Logout> response) {

                ctx.onSuccess(response, ApiResponseEnum.logout);
            }

            @Override
            public void onFailure(Call<Logout> call, Throwable t) {
                if (call != null) {
                    ctx.onFailure(t, ApiResponseEnum.logout);
                }
            }
        });
    }

    /**
     * Posts video channel data given as a ready JSON string and records the outcome in log files
     * instead of reporting to a caller. Nothing is sent when Utils.isNotSecurtyCheck returns true.
     * On a reply with a body, the force-update flag is copied into the static
     * GetYooBuxScreen.App_Update, the only state outside the logs that this request changes.
     */
    public static void saveVideoChanalInfo(final Activity objectActivity, String jsonRequest) {
        if (Utils.isNotSecurtyCheck(objectActivity))
            return;

        YooRewardApplication obj = (YooRewardApplication) objectActivity.getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, objectActivity, obj.loginName());
        Call<Cashout> regCall = service.post_video_channel_info(RequestBody.create(MediaType.parse("text/plain"), AesEncription.encodeData(jsonRequest)));
        regCall.enqueue(new Callback<Cashout>() {
            @Override
            public void onResponse(Call<Cashout> call, Response<Cashout> response) {
                Logger objLog = new Logger();
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        GetYooBuxScreen.App_Update = response.body().isForce_app_update();
                        // crateLogFileCustom writes this marker only on non-pro builds, while the
                        // error paths below write through LogFile directly whatever the build.
                        crateLogFileCustom("API Success  ");

                    } else {
                        String errormsg = response.message();
                        objLog.setAdType(errormsg);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                    }
                } else {
                    // With no body, the "error" field of the JSON error body becomes the logged
                    // message. A missing error body, non-JSON text or a missing "error" key all
                    // throw and fall to the catch, which logs a message derived from the HTTP
                    // status code instead.
                    try {
                        String errorMsg = new JSONObject(response.errorBody().string()).getString("error");
                        objLog.setAdType(errorMsg);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // This is the one place the static context is read, and it is null unless
                        // an API instance has been constructed earlier.
                        String msg = ApiError.ErrorMessage(response.code(), context);
                        objLog.setAdType(msg);
                        LogFile.createLogFile(objLog);
                        LogFile.createLogLocal(objLog);
                    }
                }
            }

            @Override
            public void onFailure(Call<Cashout> call, Throwable t) {
                // A transport failure writes an "API Fail" marker (non-pro builds only) and then
                // the exception message through both LogFile outputs. The message may be null for
                // exceptions created without one.
                if (call != null) {
                    crateLogFileCustom("API Fail");
                    String errormsg = t.getMessage();
                    Logger objLog = new Logger();
                    objLog.setAdType(errormsg);
                    LogFile.createLogFile(objLog);
                    LogFile.createLogLocal(objLog);

                }
            }
        });
    }

    /**
     * Changes the password by sending the email, new password and old password in a
     * ResetPasswordModel. The AccountActivity gets the result through its untagged onSuccess and
     * onFailure.
     */
    public static void ResetPassword(final AccountActivity activity, String email, String newPassword, String oldPassword) {

        YooRewardApplication obj = (YooRewardApplication) activity.getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, activity, obj.loginName());

        ResetPasswordModel resetPasswordModel = new ResetPasswordModel(email, newPassword, oldPassword);

        Call<ResetPassword> regCall = service.post_reset_password(RequestBody.create(MediaType.parse("text/plain")
                , AesEncription.encodeData(new Gson().toJson(resetPasswordModel))));
        regCall.enqueue(new Callback<ResetPassword>() {
            @Override
            public void onResponse(Call<ResetPassword> call, Response<ResetPassword> response) {
                activity.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResetPassword> call, Throwable t) {
                if (call != null) {
                    activity.onFailure(t);
                }
            }
        });
    }


    /**
     * Submits a referral code together with a device id. The listener is cast to Activity to reach
     * the application and create the service, so it must be an Activity implementing ApiResponse;
     * anything else throws ClassCastException before the request is built.
     */
    public static void referalCode(final ApiResponse objc, String code, final String device_id) {
        YooRewardApplication obj = (YooRewardApplication) ((Activity) objc).getApplicationContext();
        final APIServices service = ServiceGenerator.createService(APIServices.class, (Activity) objc, obj.loginName());
        ReferModel referModel = new ReferModel(code,device_id);
        Call<ReferrResponseModel> regCall = service.refer(RequestBody.create(MediaType.parse("text/plain")
                , AesEncription.encodeData(new Gson().toJson(referModel))));
        regCall.enqueue(new Callback<ReferrResponseModel>() {
            @Override
            public void onResponse(Call<ReferrResponseModel> call, Response<ReferrResponseModel> response) {

                objc.onSuccess(response, ApiResponseEnum.referral);
            }

            @Override
            public void onFailure(Call<ReferrResponseModel> call, Throwable t) {
                if (call != null) {
                    objc.onFailure(t, ApiResponseEnum.referral);
                }
            }
        });
    }

    /**
     * Writes an event marker to the log file and is skipped entirely on pro builds. The type,
     * network and mediator fields take the Logger's mDefault value, and the event text goes in the
     * ad-event field. Unlike the error logging above, it does not call LogFile.createLogLocal.
     */
    private static void crateLogFileCustom(String event) {
        if (!Logger.isProBuild) {
            Logger objLog = new Logger();
            objLog.setAdType(objLog.mDefault);
            objLog.setAdNetwork(objLog.mDefault);
            objLog.setAdNetworkMediator(objLog.mDefault);
            objLog.setAdEvent(event);
            LogFile.createLogFile(objLog);
        }
    }

    /**
     * Builds the same device description as getDeviceDetail's device_detail, but as an org.json
     * object with explicit key names. Errors in the first block are swallowed silently while the
     * second prints them, and either way the object is returned with whatever keys were added
     * before the failure.
     */
    public static JSONObject setDeviceInfoJson(Context cxt) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("is_rooted", RootUtil.isDeviceRooted());
            obj.put("local_ip_address", NetworkInformation.getPrivateIpAddress(cxt));
            obj.put("public_ip_address", NetworkInformation.getPublicIpAddress(cxt));
        } catch (Exception e) {
        }
        //api level 1 of device info json object
        JSONObject deviceInfoJson = new JSONObject();
        try {
            //api level 2 unique_id details
            JSONObject uniqueIdJson = new JSONObject();
            uniqueIdJson.put("imei_number", DeviceInfo.getImeiNumber(cxt));
            uniqueIdJson.put("serial_number", DeviceInfo.getSerialNumber(cxt));
            uniqueIdJson.put("wifi_mac_address", DeviceInfo.getWifiMacAdress(cxt));
            uniqueIdJson.put("android_id", DeviceInfo.getAndroidID(cxt));

            deviceInfoJson.put("unique_id", uniqueIdJson);
            deviceInfoJson.put("device_board", Build.BOARD);
            deviceInfoJson.put("device_hardware_name", Build.HARDWARE);
            deviceInfoJson.put("manufacture", Build.MANUFACTURER);
            // api level 1 for brand and model
            deviceInfoJson.put("brand", Build.BRAND);
            deviceInfoJson.put("model", Build.MODEL);
            deviceInfoJson.put("os_version", Build.VERSION.RELEASE);
            deviceInfoJson.put("is_emulator", Build.BRAND.equalsIgnoreCase("generic"));

            obj.put("device_info", deviceInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Calls the launcher endpoint before any user is known: every account field is null and the
     * service is created with an empty login name. Only check_device, rooted status and
     * device_detail carry data, and the result goes to res tagged launcher.
     */
    public static void launcherApi(final Activity activity, final ApiResponse res) {
        final YooRewardApplication applicationContext = (YooRewardApplication) activity.getApplicationContext();
        String JsonString = AesEncription.encodeData(new Gson().toJson(getDeviceDetail(activity, null, null, null, null, null, null, null,
                null, null, null, false, null, null, null, null, null, null,false)));
        APIServices service = ServiceGenerator.createService(APIServices.class, activity, "");
        Call<LauncherResponseModel> regCall = service.launcher(RequestBody.create(MediaType.parse("text/plain"), JsonString));
        regCall.enqueue(new Callback<LauncherResponseModel>() {
            @Override
            public void onResponse(Call<LauncherResponseModel> call, Response<LauncherResponseModel> response) {
                res.onSuccess(response, ApiResponseEnum.launcher);
            }

            @Override
            public void onFailure(Call<LauncherResponseModel> call, Throwable t) {
                if (call != null) {
                    res.onFailure(t, ApiResponseEnum.launcher);
                }
            }
        });
    }


    /**
     * Submits a promotion code with its source for the logged-in user, and the result goes to res
     * tagged promotion.
     */
    public static void promotion(final Activity activity, final ApiResponse res, final String Source, final String promotionCode) {
        YooRewardApplication obj = (YooRewardApplication) activity.getApplicationContext();
        PromotionRequestModel promotionRequestModel = new PromotionRequestModel(Source, promotionCode);
        APIServices service = ServiceGenerator.createService(APIServices.class, activity, obj.loginName());
        Call<PromotionResponseModel> regCall = service.promotion(RequestBody.create(MediaType.parse("text/plain"), AesEncription.encodeData(new Gson().toJson(promotionRequestModel))));
        regCall.enqueue(new Callback<PromotionResponseModel>() {
            @Override
            public void onResponse(Call<PromotionResponseModel> call, Response<PromotionResponseModel> response) {
                res.onSuccess(response, ApiResponseEnum.promotion);
            }

            @Override
            public void onFailure(Call<PromotionResponseModel> call, Throwable t) {
                if (call != null) {
                    res.onFailure(t, ApiResponseEnum.promotion);
                }
            }
        });
    }
}

package com.brirovo.activities;

public interface _BaseActivityInterface {

    /**
     * Implement this method to automatically load API in
     * {@link android.app.Activity#onResume()}
     */
    public boolean shouldAutoLoadAPI();

    /**
     * Implement this method if you want to simulate delay when loading APIs
     */
    public boolean getSimulateAPIDelay();

    /**
     * Implement this method to set your own message for the progress dialog
     *
     * @return resource id of the message
     */
    public int getDialogMessageID();


    /**
     * Shows the progress dialog using given message
     */
    public void showProgressDialog();

    /**
     * Counterpart of showProgressDialog.
     */
    public void hideProgressDialog();

    /**
     * Returning false lets fetchData start the request without showing the dialog.
     */
    public boolean shouldShowProgressDialog(int requestCode);

    /**
     * fetchData calls this after the dialog is shown.
     */
    public void onAPIRequest(int apiIdentifier);

    public boolean onAPIFailure(int type, Object data);

    /**
     * Called after the dialog is hidden; a simulated reply passes 0 and null.
     */
    public void onAPISuccess(int type, Object data);


}

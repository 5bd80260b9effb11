package com.brirovo.utilities;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks.
 */
public abstract class YoolottoAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}

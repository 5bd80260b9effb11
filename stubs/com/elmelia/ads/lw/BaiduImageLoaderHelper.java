// Stand-in for the ad network client's image loader setup (com.elmelia.ads.lw) for DU native ads:
// the served universal-image-loader, set up once.
package com.elmelia.ads.lw;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

class BaiduImageLoaderHelper {

    static synchronized ImageLoader getInstance(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        }
        return imageLoader;
    }
}

/*
 * Carries one provider screen's result (buyer name, impression count and network) between screens
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the same three values in
 * the same order: string, int, string. The network enum is written as its constant name and read
 * back with valueOf, and null is kept as null both ways.
 */
package com.brirovo;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirovo.get_yoobux.controller.AdMediator;

/**
 * The result of one provider screen: the buyer (mediator) name, the number of impressions it
 * counted, and the AdMediator.videoProviders value of the network. BaseAdsActivity sends it back
 * to GetYooBuxScreen under "network_data", which hands it to AdMediator.yLRVMediatorNotify.
 */
public class NetworkDataModel implements Parcelable {

    private String buyerName;
    private int impression_count;
    private AdMediator.videoProviders networkName;

    public NetworkDataModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so a changed order on either side would
     * misread every later value.
     */
    protected NetworkDataModel(Parcel in) {
        buyerName = in.readString();
        impression_count = in.readInt();
        String name = in.readString();
        // valueOf throws IllegalArgumentException for a name that is not a constant of
        // videoProviders, so a parcel written with a constant name that no longer exists cannot be
        // read.
        networkName = name == null ? null : AdMediator.videoProviders.valueOf(name);
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getImpression_count() {
        return impression_count;
    }

    public void setImpression_count(int impression_count) {
        this.impression_count = impression_count;
    }

    public AdMediator.videoProviders getNetworkName() {
        return networkName;
    }

    public void setNetworkName(AdMediator.videoProviders networkName) {
        this.networkName = networkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyerName);
        dest.writeInt(impression_count);
        // The enum is written as its name() string. A null network is written as a null string,
        // which the constructor maps back to null.
        dest.writeString(networkName == null ? null : networkName.name());
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild instances; newArray only
     * supplies a typed array of the requested size.
     */
    public static final Creator<NetworkDataModel> CREATOR = new Creator<NetworkDataModel>() {
        @Override
        public NetworkDataModel createFromParcel(Parcel in) {
            return new NetworkDataModel(in);
        }

        @Override
        public NetworkDataModel[] newArray(int size) {
            return new NetworkDataModel[size];
        }
    };
}

/*
 * Carries a response code in type and a String in value, and can travel in a Parcel. Non-negative
 * codes mark success and negative codes mark a failure. writeToParcel writes type then value, and
 * the private Parcel constructor reads them back in that order.
 */
package com.selrovel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TemparatureResponse implements Parcelable {
    public int type;
    public String value;

    /**
     * Success codes are 0, 1 and 2, so a check of type >= 0 separates every success code here from
     * every failure code.
     */
    public static final int RESPONSE_SUC_DRV = 0;
    public static final int RESPONSE_SUC_COB = 1;
    public static final int RESPONSE_SUC = 2;

    /**
     * Failure codes count down from -1, so each one is distinct from every success code.
     */
    public static final int RESPONSE_TEM_COB_FAIL = -1;
    public static final int RESPONSE_TEM_LED_FAIL = -2;
    public static final int RESPONSE_PWM_FAIL = -3;


    public static final Parcelable.Creator<TemparatureResponse> CREATOR = new Parcelable.Creator<TemparatureResponse>() {
        @Override
        public TemparatureResponse createFromParcel(Parcel source) {
            return new TemparatureResponse(source);
        }

        @Override
        public TemparatureResponse[] newArray(int size) {
            return new TemparatureResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(value);
    }

    private TemparatureResponse(Parcel source) {
        type = source.readInt();
        value = source.readString();
    }

    /**
     * Gives an empty response, with type 0, which equals RESPONSE_SUC_DRV, and value null.
     */
    public TemparatureResponse(){}
}

/*
 * Holds a named set of five float channel values, r, g, b, w and a, along with an id and a
 * sequence id, and can travel in a Parcel. writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package com.selrovel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PWM implements Parcelable {
    public String name;
    public float r, g, b, w, a;
    public long id, sequenceID;

    public PWM(){}

    public static final Parcelable.Creator<PWM> CREATOR = new Parcelable.Creator<PWM>() {
        @Override
        public PWM createFromParcel(Parcel source) {
            return new PWM(source);
        }

        @Override
        public PWM[] newArray(int size) {
            return new PWM[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as name, the five floats, then both longs, and the Parcel
        // constructor reads them back in exactly this order.
        dest.writeString(name);
        dest.writeFloat(r);
        dest.writeFloat(g);
        dest.writeFloat(b);
        dest.writeFloat(w);
        dest.writeFloat(a);
        dest.writeLong(id);
        dest. writeLong(sequenceID);
    }

    private PWM(Parcel source) {
        name = source.readString();
        r = source.readFloat();
        g = source.readFloat();
        b = source.readFloat();
        w = source.readFloat();
        a = source.readFloat();
        id = source.readLong();
        sequenceID = source.readLong();
    }

    public boolean isValid() {
        // Returns false only when all five channels are exactly zero; for example, r=0.5 with the
        // rest zero gives true.
        return ! (r == 0 && g == 0 && b == 0 && w == 0 && a == 0);
    }

    @Override
    public String toString() {
        // Gives only the channels joined by dashes, so r=1, g=0.5 and the rest zero gives
        // "1.0-0.5-0.0-0.0-0.0", with name and ids left out.
        return "" + r + "-" + g + "-" + b + "-" + w + "-" + a;
    }
}

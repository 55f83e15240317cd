/*
 * Carries one delivery address between screens as a Parcelable: writeToParcel writes the five
 * strings in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.jalnotix.clz.cailanzi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the user; flg "1" marks the default address.
 */
public class AllAddressBean implements Parcelable {
    private String aId;
    private String name;
    private String telephone;
    private String address;
    private String flg;

    /**
     * The read order must match writeToParcel exactly; a Parcel has no field names, so swapping
     * two lines would silently swap the values.
     */
    protected AllAddressBean(Parcel in) {
        aId = in.readString();
        name = in.readString();
        telephone = in.readString();
        address = in.readString();
        flg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<AllAddressBean> CREATOR = new Creator<AllAddressBean>() {
        @Override
        public AllAddressBean createFromParcel(Parcel in) {
            return new AllAddressBean(in);
        }

        @Override
        public AllAddressBean[] newArray(int size) {
            return new AllAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aId);
        dest.writeString(name);
        dest.writeString(telephone);
        dest.writeString(address);
        dest.writeString(flg);
    }

    public String getaId() {
        return aId;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getFlg() {
        return flg;
    }
}

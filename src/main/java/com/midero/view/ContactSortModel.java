/*
 * Holds one contact's name, phone and sort initial. It is Parcelable so it can be returned in an
 * Intent from the contacts screen.
 */
package com.midero.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人：姓名、电话、拼音首字母
 */
public class ContactSortModel implements Parcelable {

    private String name;
    private String phone;
    private String firstPinYin;

    public ContactSortModel(String name, String phone, String firstPinYin) {
        this.name = name;
        this.phone = phone;
        this.firstPinYin = firstPinYin;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: name, phone, then
        // initial.
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(firstPinYin);
    }

    public static final Creator<ContactSortModel> CREATOR = new Creator<ContactSortModel>() {
        @Override
        public ContactSortModel createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the three reads come back in
            // the order they were written.
            return new ContactSortModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ContactSortModel[] newArray(int size) {
            return new ContactSortModel[size];
        }
    };
}

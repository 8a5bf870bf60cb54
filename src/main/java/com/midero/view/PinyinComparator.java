package com.midero.view;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactSortModel> {

    @Override
    public int compare(ContactSortModel lhs, ContactSortModel rhs) {
        return sort(lhs, rhs);
    }

    // "@" entries go to the front, "#" entries to the end, the rest by first pinyin letter
    public int sort(ContactSortModel o1, ContactSortModel o2) {
        // These marker checks run before compareTo so "@" and "#" override plain string order; equal
        // markers compare equal. A null first pinyin throws NullPointerException.
        if (o1.getFirstPinYin().equals(o2.getFirstPinYin())) {
            return 0;
        }
        if (o1.getFirstPinYin().equals("@") || o2.getFirstPinYin().equals("#")) {
            return -1;
        } else if (o1.getFirstPinYin().equals("#") || o2.getFirstPinYin().equals("@")) {
            return 1;
        } else {
            // String.compareTo orders by UTF-16 code units, so it is case-sensitive.
            return o1.getFirstPinYin().compareTo(o2.getFirstPinYin());
        }
    }
}

/*
 * Tree expansion depths from 1 to 11, plus all at -1. value() gives the decimal text, so all reads
 * "-1" and l3 reads "3".
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 展开层级
 */

public enum ExpandLevel implements IEnumDataSource {
    /**
     * all uses -1 so that it stays apart from every numbered depth.
     */
    all(-1, "全部展开"),

    l1(1, "1级"),

    l2(2, "2级"),

    l3(3, "3级"),

    l4(4, "4级"),

    l5(5, "5级"),

    l6(6, "6级"),

    l7(7, "7级"),

    l8(8, "8级"),

    l9(9, "9级"),

    l10(10, "10级"),

    l11(11, "11级"),

    ;

    private int value;
    private String displayName;

    ExpandLevel(int _value, String _displayName) {
        this.value = _value;
        this.displayName = _displayName;
    }

    public String value() {
        return this.value + "";
    }

    public String displayName() {
        return this.displayName;
    }
}

/*
 * Two data shapes, general as 1 and tree as 2, whose value() converts the int to its decimal
 * string on each call.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 数据类型
 */

public enum EntryDataType implements IEnumDataSource {
    general(1, "常规数据"), tree(2, "树数据");

    ;

    private int value;
    private String displayName;

    EntryDataType(int _value, String _displayName) {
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

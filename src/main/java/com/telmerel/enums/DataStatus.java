/*
 * Two-state valid/invalid flag, with invalid as 0 and valid as 1, offering the number both as an
 * int and as a precomputed decimal string.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 *数据状态
 */
public enum  DataStatus implements IEnumDataSource {

    invalid(0,"无效"),
    valid(1,"有效"),

    ;

    private String value;
    private String displayName;
    private int intValue;

    public int getIntValue() {
        return intValue;
    }
    private DataStatus(int _intValue,String _displayName)
    {
        this.intValue=_intValue;
        // Computed once per constant, so value() on valid returns "1" with no conversion per call.
        this.value=Integer.toString(_intValue);
        this.displayName=_displayName;
    }


    @Override
    public String value() {

        return this.value;
    }

    @Override
    public String displayName() {

        return this.displayName;
    }
}

/*
 * Three id generation modes numbered 1 to 3, with a lookup from number back to constant.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum  GenertorType implements IEnumDataSource {
    dbAutoIncrement(1,"自动增长"),
    uuid(2, "UUID"),
    timeAutoIncrement(3,"时间增长")
    ;

    private int value;
    private String displayName;
    GenertorType(int _value,String _displayName)
    {
        this.value=_value;
        this.displayName=_displayName;
    }

    @Override
    public String value() {
        return this.value+"";
    }

    @Override
    public String displayName() {
        return this.displayName;
    }
    /**
     * Scans the constants in order and returns the first whose int equals value, so 2 gives uuid
     * and 9 gives null. A null argument throws NullPointerException when it is unboxed for the ==
     * test.
     */
    public static GenertorType getItemByValue(Integer value){
        GenertorType[] values=GenertorType.values();
        for(GenertorType type:values){
            if(type.value==value){
                return type;
            }
        }
        return null;
    }
}

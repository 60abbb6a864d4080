/*
 * Account on/off states, enabled as 1 and disable as -1, offered as an int through intValue and as
 * decimal text through value(), so disable gives "-1".
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 用户状态
 */
public enum UserStatus implements IEnumDataSource {

    enabled(1,"开启"),
    disable(-1,"关闭"),
    ;

    private int value;
    private String displayName;
    public int intValue(){return value;}

    private UserStatus(int _value,String _displayName)
    {
        this.value=_value;
        this.displayName=_displayName;
    }

    public String value() {
        return this.value+"";
    }

    public String displayName() {
        return this.displayName;
    }



}

/*
 * Yes/no choice with yes as 1 and no as 0, exposed as decimal text with a display label.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 是否
 */
public enum YesNo implements IEnumDataSource {

    yes(1,"是"),
    no(0,"否"),
    ;

    private int value;
    private String displayName;

    private YesNo(int _value,String _displayName)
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

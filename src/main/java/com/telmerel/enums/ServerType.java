/*
 * Two server platforms, linux as 1 and window as 2, exposing the number as decimal text and the
 * platform name as the display label.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 服务器类型
 */

public enum ServerType implements IEnumDataSource {
    linux(1,"linux"),window(2,"window")

    ;

    private int value;
    private String displayName;
    ServerType(int _value,String _displayName)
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
}

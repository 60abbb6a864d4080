/*
 * Five database kinds whose values are the fixed strings "1" to "5" and whose display names are
 * the lowercase kind names.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum  DBType implements IEnumDataSource {

    mysql("1","mysql"),oracle("2","oracle"),db2("3","db2"),pgsql("4","pgsql"),mssql("5","mssql")

    ;

    private String value;
    private String displayName;
    private DBType(String _value,String _displayName)
    {
        this.value=_value;
        this.displayName=_displayName;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String displayName() {
        return displayName;
    }
}

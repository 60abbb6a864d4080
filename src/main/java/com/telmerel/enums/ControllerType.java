/*
 * Two controller kinds whose value() is a name string, "SimpleController" or "WebController",
 * rather than a number, paired with a display label.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum ControllerType implements IEnumDataSource {

    simple("SimpleController","一般"),web("WebController","UI")
    ;

    private  String value;
    private String displayName;

    ControllerType(String _value,String _displayName){
        this.value=_value;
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

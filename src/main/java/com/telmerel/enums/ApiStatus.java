/*
 * Five integration and test states numbered 0 to 4. Each exposes its number as an int and as a
 * decimal string, along with a display label.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum  ApiStatus implements IEnumDataSource {

    waiting(0,"待联调"),
    fail(1,"联调失败"),
    success(2,"联调成功"),
    waitTest(3,"待测试"),
    testPass(4,"测试通过")
    ;


    private String value;
    private String displayName;
    private int intValue;

    public int getIntValue() {
        return intValue;
    }
    private ApiStatus(int _intValue,String _displayName)
    {
        this.intValue=_intValue;
        // The string form is built once here, so value() on testPass gives "4" without converting
        // on each call.
        this.value=Integer.toString(_intValue);
        this.displayName=_displayName;
    }


    public String value() {

        return this.value;
    }

    public String displayName() {

        return this.displayName;
    }
}

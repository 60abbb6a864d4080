/*
 * System macros, currently only userId at 1, each binding a number and a label to an IMacroObject.
 * Callers resolve a number through getItemByValue, then fetch the object with getMacroObject.
 */
package com.telmerel.enums;

import com.telmerel.macro.UserIdMacro;
import com.web.inter.IEnumDataSource;
import com.web.inter.IMacroObject;

/**
 *系统宏定义
 */
public enum SysMacroObject implements IEnumDataSource {
    /**
     * The UserIdMacro is built once when the enum class initializes, and that single instance is
     * shared by every caller.
     */
    userId(1,"登录用户ID",new UserIdMacro())

    ;

    private int value;
    private String displayName;
    private IMacroObject macroObject;
    SysMacroObject(int _value,String _displayName,IMacroObject macroObject)
    {
        this.value=_value;
        this.displayName=_displayName;
        this.macroObject=macroObject;
    }

    @Override
    public String value() {
        return this.value+"";
    }

    @Override
    public String displayName() {
        return this.displayName;
    }
    public Integer getInnerValue(){
        return this.value;
    }

    public IMacroObject getMacroObject() {
        return macroObject;
    }

    /**
     * Uses equals on the boxed value, so 1 yields userId, and null or any other number yields
     * null.
     */
    public static SysMacroObject getItemByValue(Integer value){
        SysMacroObject[] values=SysMacroObject.values();
        for(SysMacroObject type:values){
            if(type.getInnerValue().equals(value)){
                return type;
            }
        }
        return null;
    }
}

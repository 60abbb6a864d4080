/*
 * Seven project configuration task kinds valued 1 to 7, exposed as text, as a boxed Integer and
 * through a reverse lookup.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum ProjectConfigType implements IEnumDataSource {
    /**
     * publishMenu is 7 yet is declared before other at 6, so ordinal order differs from value
     * order; look constants up by value.
     */
    deploy(1,"项目发布"),codeGenerator(2,"项目生成"),enumGenerator(3,"项目枚举生成"),uploadDir(4,"上传静态目录"),publishApi(5,"API发布"),publishMenu(7,"发布菜单"),other(6,"其它")

    ;

    private int value;
    private String displayName;
    ProjectConfigType(int _value,String _displayName)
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
    public Integer getInnerValue(){
        return this.value;
    }
    /**
     * Compares with equals on the boxed value, so 7 yields publishMenu, while null or an unknown
     * number yields null without throwing.
     */
    public static ProjectConfigType getItemByValue(Integer value){
        ProjectConfigType[] values=ProjectConfigType.values();
        for(ProjectConfigType type:values){
            if(type.getInnerValue().equals(value)){
                return type;
            }
        }
        return null;
    }
}

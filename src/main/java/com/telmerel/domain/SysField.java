/*
 * Describes one field record. It holds the owning objectId, a name, an Integer type, a
 * foreignObjectId string, a creation time and two attribute strings. The eight fields carry
 * FeildAttribute orders 1 to 8, and their setters and getters only assign and return. The class
 * does not interpret the type code or the attribute text.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysField implements Serializable
{

    /**
     * Fixed serialization id; changing it invalidates streams written with this value.
     */
    private static final long serialVersionUID = 1998360141L;

    @FeildAttribute(displayName = "字段ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long fieldId;

    @FeildAttribute(displayName = "所属对象" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long objectId;

    @FeildAttribute(displayName = "字段名称" , isNull = false , length = 50 , decimalLength = 0 , order=3)
    private String name;

    /**
     * type is an Integer of length 3, and no codes for it are defined here.
     */
    @FeildAttribute(displayName = "外型对象类型" , isNull = true , length = 3 , decimalLength = 0 , order=4)
    private Integer type;

    /**
     * foreignObjectId is a String of length 64 while objectId is a Long, so this class does no
     * numeric conversion between them.
     */
    @FeildAttribute(displayName = "外建对象" , isNull = true , length = 64 , decimalLength = 0 , order=5)
    private String foreignObjectId;

    /**
     * createTime carries isNull = true here, unlike most classes in this package, where it carries
     * false.
     */
    @FeildAttribute(displayName = "创建时间" , isNull = true , length = 19 , decimalLength = 0 , order=6)
    private Long createTime;

    /**
     * editorAttribute and columnAttribute each have length 2500 and are stored as raw strings that
     * nothing here parses.
     */
    @FeildAttribute(displayName = "表单属性" , isNull = true , length = 2500 , decimalLength = 0 , order=7)
    private String editorAttribute;

    @FeildAttribute(displayName = "列表属性" , isNull = true , length = 2500 , decimalLength = 0 , order=8)
    private String columnAttribute;



    public void setFieldId(Long fieldId)
    {
        this.fieldId=fieldId;
    }
    public Long getFieldId()
    {
        return this.fieldId;
    }
    public void setObjectId(Long objectId)
    {
        this.objectId=objectId;
    }
    public Long getObjectId()
    {
        return this.objectId;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public String getName()
    {
        return this.name;
    }
    public void setType(Integer type)
    {
        this.type=type;
    }
    public Integer getType()
    {
        return this.type;
    }
    public void setForeignObjectId(String foreignObjectId)
    {
        this.foreignObjectId=foreignObjectId;
    }
    public String getForeignObjectId()
    {
        return this.foreignObjectId;
    }
    public void setCreateTime(Long createTime)
    {
        this.createTime=createTime;
    }
    public Long getCreateTime()
    {
        return this.createTime;
    }
    public void setEditorAttribute(String editorAttribute)
    {
        this.editorAttribute=editorAttribute;
    }
    public String getEditorAttribute()
    {
        return this.editorAttribute;
    }
    public void setColumnAttribute(String columnAttribute)
    {
        this.columnAttribute=columnAttribute;
    }
    public String getColumnAttribute()
    {
        // This returns the stored reference as set, which is null if setColumnAttribute never ran.
        return this.columnAttribute;
    }

}

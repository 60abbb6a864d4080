/*
 * Holds one enum header: an enumId, the owning projectId, an alias, a name, an Integer valueType
 * and two Long times. The seven fields are tagged with FeildAttribute ordered 1 to 7 and reached
 * only through setters and getters that assign or return without checks.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysEnum implements Serializable
{

    /**
     * Fixed serialization id; the negative long literal keeps the stream class id stable across
     * rebuilds.
     */
    private static final long serialVersionUID = -74108594L;

    @FeildAttribute(displayName = "枚举ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long enumId;

    @FeildAttribute(displayName = "所属项目" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long projectId;

    /**
     * alias carries isNull = false while name carries true, and both have length 50. The setters
     * enforce neither rule.
     */
    @FeildAttribute(displayName = "别名" , isNull = false , length = 50 , decimalLength = 0 , order=3)
    private String alias;

    @FeildAttribute(displayName = "名称" , isNull = true , length = 50 , decimalLength = 0 , order=4)
    private String name;

    /**
     * valueType is an Integer of length 10, the digit count of Integer.MAX_VALUE, and no allowed
     * codes are defined in this class.
     */
    @FeildAttribute(displayName = "值类型" , isNull = true , length = 10 , decimalLength = 0 , order=5)
    private Integer valueType;

    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=6)
    private Long createTime;

    @FeildAttribute(displayName = "更新时间" , isNull = true , length = 19 , decimalLength = 0 , order=7)
    private Long updateTime;



    public void setEnumId(Long enumId)
    {
        this.enumId=enumId;
    }
    public Long getEnumId()
    {
        return this.enumId;
    }
    public void setProjectId(Long projectId)
    {
        this.projectId=projectId;
    }
    public Long getProjectId()
    {
        return this.projectId;
    }
    public void setAlias(String alias)
    {
        this.alias=alias;
    }
    public String getAlias()
    {
        return this.alias;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public String getName()
    {
        return this.name;
    }
    public void setValueType(Integer valueType)
    {
        this.valueType=valueType;
    }
    public Integer getValueType()
    {
        // This returns a boxed Integer that stays null until set; unboxing it to int then throws
        // NullPointerException.
        return this.valueType;
    }
    public void setCreateTime(Long createTime)
    {
        this.createTime=createTime;
    }
    public Long getCreateTime()
    {
        return this.createTime;
    }
    public void setUpdateTime(Long updateTime)
    {
        this.updateTime=updateTime;
    }
    public Long getUpdateTime()
    {
        return this.updateTime;
    }

}

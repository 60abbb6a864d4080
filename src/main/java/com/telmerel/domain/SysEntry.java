/*
 * Holds one entry record: its own dataId, an enumId that shares its name and type with the field
 * in SysEnum, an entryName, a display name, a value, extension text, a remark and a creation time.
 * All eight fields sit behind plain setters and getters and are tagged with FeildAttribute ordered
 * 1 to 8, and nothing is validated.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysEntry implements Serializable
{

    /**
     * Fixed serialization id; altering it breaks deserialization of earlier streams.
     */
    private static final long serialVersionUID = 1997600197L;

    @FeildAttribute(displayName = "数据ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long dataId;

    @FeildAttribute(displayName = "数据对象Id" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long enumId;

    @FeildAttribute(displayName = "枚举名" , isNull = true , length = 100 , decimalLength = 0 , order=3)
    private String entryName;

    /**
     * name and value are both Strings of length 100 that carry isNull = false. value is held as a
     * String, and no conversion happens here.
     */
    @FeildAttribute(displayName = "显示名称" , isNull = false , length = 100 , decimalLength = 0 , order=4)
    private String  name;

    @FeildAttribute(displayName = "数据值" , isNull = false , length = 100 , decimalLength = 0 , order=5)
    private String value;

    /**
     * ext and remark each have length 500 and are passed through unchanged.
     */
    @FeildAttribute(displayName = "扩展信息" , isNull = true , length = 500 , decimalLength = 0 , order=6)
    private String ext;

    @FeildAttribute(displayName = "备注" , isNull = true , length = 500 , decimalLength = 0 , order=7)
    private String remark;

    /**
     * This class has createTime but no updateTime or dataStatus field, unlike SysApi, SysDeploy
     * and SysDeployDynamicConfig.
     */
    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=8)
    private Long createTime;



    public void setDataId(Long dataId)
    {
        this.dataId=dataId;
    }
    public Long getDataId()
    {
        return this.dataId;
    }
    public void setEnumId(Long enumId)
    {
        this.enumId=enumId;
    }
    public Long getEnumId()
    {
        return this.enumId;
    }
    public void setEntryName(String entryName)
    {
        this.entryName=entryName;
    }
    public String getEntryName()
    {
        return this.entryName;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public String getName()
    {
        return this.name;
    }
    public void setValue(String value)
    {
        this.value=value;
    }
    public String getValue()
    {
        return this.value;
    }
    public void setExt(String ext)
    {
        this.ext=ext;
    }
    public String getExt()
    {
        return this.ext;
    }
    public void setRemark(String remark)
    {
        this.remark=remark;
    }
    public String getRemark()
    {
        return this.remark;
    }
    public void setCreateTime(Long createTime)
    {
        this.createTime=createTime;
    }
    public Long getCreateTime()
    {
        // The getter returns null until setCreateTime runs, even though the field carries isNull =
        // false.
        return this.createTime;
    }

}

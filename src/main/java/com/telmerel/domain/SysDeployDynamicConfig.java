/*
 * Keeps one rule for an environment id: a configFileName, a replaceRegex string and a replaceValue
 * string, with a creation time, an update time and a data status. The eight fields have setter and
 * getter pairs and FeildAttribute tags ordered 1 to 8. Nothing here opens a file, compiles a
 * pattern or performs any replacement; the class only holds the values.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysDeployDynamicConfig implements Serializable
{

    /**
     * Fixed serialization id; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 738636493L;

    @FeildAttribute(displayName = "配置ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long configId;

    @FeildAttribute(displayName = "环境" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long projectEnvId;

    @FeildAttribute(displayName = "配置文件名称" , isNull = false , length = 50 , decimalLength = 0 , order=3)
    private String configFileName;

    /**
     * setReplaceRegex stores the string without compiling it, so no pattern syntax error can arise
     * in this class, and an empty string or null is kept as given.
     */
    @FeildAttribute(displayName = "替换正则" , isNull = false , length = 100 , decimalLength = 0 , order=4)
    private String replaceRegex;

    /**
     * replaceValue has length 200, twice the 100 of replaceRegex, and neither limit is checked by
     * the setters.
     */
    @FeildAttribute(displayName = "替换值" , isNull = false , length = 200 , decimalLength = 0 , order=5)
    private String replaceValue;

    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=6)
    private Long createTime;

    @FeildAttribute(displayName = "最后更新时间" , isNull = true , length = 19 , decimalLength = 0 , order=7)
    private Long updateTime;

    @FeildAttribute(displayName = "数据状态" , isNull = false , length = 3 , decimalLength = 0 , order=8)
    private Integer dataStatus;



    public void setConfigId(Long configId)
    {
        this.configId=configId;
    }
    public Long getConfigId()
    {
        return this.configId;
    }
    public void setProjectEnvId(Long projectEnvId)
    {
        this.projectEnvId=projectEnvId;
    }
    public Long getProjectEnvId()
    {
        return this.projectEnvId;
    }
    public void setConfigFileName(String configFileName)
    {
        this.configFileName=configFileName;
    }
    public String getConfigFileName()
    {
        return this.configFileName;
    }
    public void setReplaceRegex(String replaceRegex)
    {
        this.replaceRegex=replaceRegex;
    }
    public String getReplaceRegex()
    {
        return this.replaceRegex;
    }
    public void setReplaceValue(String replaceValue)
    {
        this.replaceValue=replaceValue;
    }
    public String getReplaceValue()
    {
        return this.replaceValue;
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
    public void setDataStatus(Integer dataStatus)
    {
        this.dataStatus=dataStatus;
    }
    public Integer getDataStatus()
    {
        // dataStatus carries isNull = false but starts null, so unboxing this result before
        // setDataStatus runs throws NullPointerException.
        return this.dataStatus;
    }

}

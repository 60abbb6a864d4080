/*
 * Holds one log record, keyed by logId, with a module name, content text and a creation time.
 * Setters and getters only assign and return.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysLog implements Serializable
{

    /**
     * Fixed serialization id; a new value breaks loading of earlier serialized logs.
     */
    private static final long serialVersionUID = -1803499177L;

    /**
     * logId has no FeildAttribute, so the annotated fields start at order 2 and run to 4.
     */
    private Long logId;

    @FeildAttribute(displayName = "模块名称" , isNull = false , length = 250 , decimalLength = 0 , order=2)
    private String logModuleName;

    /**
     * logContent has length 65535 and carries isNull = true; the setter stores text of any length.
     */
    @FeildAttribute(displayName = "日志内容" , isNull = true , length = 65535 , decimalLength = 0 , order=3)
    private String logContent;

    @FeildAttribute(displayName = "创建时间" , isNull = true , length = 19 , decimalLength = 0 , order=4)
    private Long createTime;



    public void setLogId(Long logId)
    {
        this.logId=logId;
    }
    public Long getLogId()
    {
        return this.logId;
    }
    public void setLogModuleName(String logModuleName)
    {
        this.logModuleName=logModuleName;
    }
    public String getLogModuleName()
    {
        return this.logModuleName;
    }
    public void setLogContent(String logContent)
    {
        this.logContent=logContent;
    }
    public String getLogContent()
    {
        return this.logContent;
    }
    public void setCreateTime(Long createTime)
    {
        this.createTime=createTime;
    }
    public Long getCreateTime()
    {
        return this.createTime;
    }

}

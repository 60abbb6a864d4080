/*
 * Describes one deployment target through fourteen boxed fields. They hold an environment id, the
 * host, port, login name and password, a server type, the full deploy path, a deploy status, a
 * data status and three Long times. Each field has a FeildAttribute with an order from 1 to 14 and
 * a setter and getter that only assign or return. No format, range or nullability rule is checked
 * here. The password is held as an ordinary String and, as a field of a Serializable class, is
 * written out with the rest under Java serialization.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysDeploy implements Serializable
{

    /**
     * Fixed serialization id; a different value makes earlier serialized instances fail to load
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1758998004L;

    @FeildAttribute(displayName = "发布ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long deployId;

    @FeildAttribute(displayName = "环境" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long projectEnvId;

    @FeildAttribute(displayName = "名称" , isNull = true , length = 50 , decimalLength = 0 , order=3)
    private String deployName;

    /**
     * serverHost has length 30 and serverPort has length 10, the digit count of Integer.MAX_VALUE,
     * 2147483647. Neither setter checks the host format or the 0 to 65535 port range.
     */
    @FeildAttribute(displayName = "服务器主机" , isNull = false , length = 30 , decimalLength = 0 , order=4)
    private String serverHost;

    @FeildAttribute(displayName = "服务器端口" , isNull = false , length = 10 , decimalLength = 0 , order=5)
    private Integer serverPort;

    @FeildAttribute(displayName = "服务器用户名" , isNull = false , length = 50 , decimalLength = 0 , order=6)
    private String serverUserName;

    /**
     * serverUserPwd is stored as passed and returned unchanged by getServerUserPwd; no masking or
     * encoding happens in this class.
     */
    @FeildAttribute(displayName = "服务器用户密码" , isNull = false , length = 50 , decimalLength = 0 , order=7)
    private String serverUserPwd;

    @FeildAttribute(displayName = "服务器类型" , isNull = true , length = 3 , decimalLength = 0 , order=8)
    private Integer serverType;

    /**
     * deployFullPath has length 500 and carries isNull = false, but the setter accepts any string
     * or null.
     */
    @FeildAttribute(displayName = "发布路径" , isNull = false , length = 500 , decimalLength = 0 , order=9)
    private String deployFullPath;

    /**
     * deployStatus and dataStatus carry isNull = false, yet as Integer fields both start null
     * until a setter runs.
     */
    @FeildAttribute(displayName = "发布状态" , isNull = false , length = 3 , decimalLength = 0 , order=10)
    private Integer deployStatus;

    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=11)
    private Long createTime;

    @FeildAttribute(displayName = "更新时间" , isNull = true , length = 19 , decimalLength = 0 , order=12)
    private Long updateTime;

    /**
     * lastDeployTime is separate from updateTime, and the class never sets either one itself; each
     * changes only through its own setter.
     */
    @FeildAttribute(displayName = "最后发布时间" , isNull = true , length = 19 , decimalLength = 0 , order=13)
    private Long lastDeployTime;

    @FeildAttribute(displayName = "数据状态" , isNull = false , length = 3 , decimalLength = 0 , order=14)
    private Integer dataStatus;



    public void setDeployId(Long deployId)
    {
        this.deployId=deployId;
    }
    public Long getDeployId()
    {
        return this.deployId;
    }
    public void setProjectEnvId(Long projectEnvId)
    {
        this.projectEnvId=projectEnvId;
    }
    public Long getProjectEnvId()
    {
        return this.projectEnvId;
    }
    public void setDeployName(String deployName)
    {
        this.deployName=deployName;
    }
    public String getDeployName()
    {
        return this.deployName;
    }
    public void setServerHost(String serverHost)
    {
        this.serverHost=serverHost;
    }
    public String getServerHost()
    {
        return this.serverHost;
    }
    public void setServerPort(Integer serverPort)
    {
        this.serverPort=serverPort;
    }
    /**
     * setServerPort takes an Integer, so null is accepted and this getter then returns null;
     * unboxing that to int throws NullPointerException.
     */
    public Integer getServerPort()
    {
        return this.serverPort;
    }
    public void setServerUserName(String serverUserName)
    {
        this.serverUserName=serverUserName;
    }
    public String getServerUserName()
    {
        return this.serverUserName;
    }
    public void setServerUserPwd(String serverUserPwd)
    {
        this.serverUserPwd=serverUserPwd;
    }
    public String getServerUserPwd()
    {
        return this.serverUserPwd;
    }
    public void setServerType(Integer serverType)
    {
        this.serverType=serverType;
    }
    public Integer getServerType()
    {
        return this.serverType;
    }
    public void setDeployFullPath(String deployFullPath)
    {
        this.deployFullPath=deployFullPath;
    }
    public String getDeployFullPath()
    {
        return this.deployFullPath;
    }
    public void setDeployStatus(Integer deployStatus)
    {
        this.deployStatus=deployStatus;
    }
    public Integer getDeployStatus()
    {
        return this.deployStatus;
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
    public void setLastDeployTime(Long lastDeployTime)
    {
        this.lastDeployTime=lastDeployTime;
    }
    public Long getLastDeployTime()
    {
        return this.lastDeployTime;
    }
    public void setDataStatus(Integer dataStatus)
    {
        this.dataStatus=dataStatus;
    }
    /**
     * dataStatus starts null, so unboxing it to int before setDataStatus runs throws
     * NullPointerException.
     */
    public Integer getDataStatus()
    {
        return this.dataStatus;
    }

}

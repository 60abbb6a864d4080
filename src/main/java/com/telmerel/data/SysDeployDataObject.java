/*
 * Maps the sys_deploy table onto SysDeploy entities for the DataObject base class, using one
 * shared instance obtained through getInstance. The private constructor creates one IDataField per
 * column, each an anonymous DataField whose getValue and setValue forward to the matching
 * SysDeploy accessor. It then registers those fields in the inherited dataFields array and
 * dataFieldMaps and builds the SELECT, UPDATE, DELETE, INSERT and count statements from them once.
 * The remaining methods choose the non-null fields of an entity, build equality filters from it,
 * read and write deploy_id, index entities by id, and turn a column-value map back into an entity.
 */
package com.telmerel.data;

import com.data.access.common.CommonType;
import com.data.access.common.Utils;
import com.data.access.core.DataField;
import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.DeleteStatement;
import com.data.access.statement.InsertStatement;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.UpdateStatement;
import com.telmerel.domain.SysDeploy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysDeployDataObject extends DataObject<SysDeploy> {

    /**
     * Created by the first getInstance call and stays null until then; it is assigned nowhere
     * else, so once set it is never replaced.
     */
    private static SysDeployDataObject instance;
    /**
     * Each public field describes one column: its column name, the property name, the CommonType
     * and an anonymous accessor pair. The same declaration order is used for dataFields, for
     * getDynamicDataFields and for getDynamicFilter.
     */
    public IDataField<Long> deployId;
    public IDataField<Long> projectEnvId;
    public IDataField<String> deployName;
    public IDataField<String> serverHost;
    public IDataField<Integer> serverPort;
    public IDataField<String> serverUserName;
    public IDataField<String> serverUserPwd;
    public IDataField<Integer> serverType;
    public IDataField<String> deployFullPath;
    public IDataField<Integer> deployStatus;
    public IDataField<Long> createTime;
    public IDataField<Long> updateTime;
    public IDataField<Long> lastDeployTime;
    public IDataField<Integer> dataStatus;

    private SysDeployDataObject() {
        super.tableName = "sys_deploy";
        // deployId is the only field built with true as its first flag. It is also what
        // primaryField returns and what every keyed statement below filters on.
        deployId = new DataField<SysDeploy, Long>("deploy_id", "deployId", CommonType.BIGINT, true, false, this) {
            // Both overrides pass values straight through to the entity, so a null entity argument
            // throws NullPointerException at the getter or setter call.
            @Override
            public Long getValue(SysDeploy entity) {
                return entity.getDeployId();
            }

            @Override
            public void setValue(SysDeploy entity, Long value) {
                entity.setDeployId(value);
            }
        };
        projectEnvId = new DataField<SysDeploy, Long>("project_env_id", "projectEnvId", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysDeploy entity) {
                return entity.getProjectEnvId();
            }

            @Override
            public void setValue(SysDeploy entity, Long value) {
                entity.setProjectEnvId(value);
            }
        };
        deployName = new DataField<SysDeploy, String>("deploy_name", "deployName", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysDeploy entity) {
                return entity.getDeployName();
            }

            @Override
            public void setValue(SysDeploy entity, String value) {
                entity.setDeployName(value);
            }
        };
        serverHost = new DataField<SysDeploy, String>("server_host", "serverHost", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysDeploy entity) {
                return entity.getServerHost();
            }

            @Override
            public void setValue(SysDeploy entity, String value) {
                entity.setServerHost(value);
            }
        };
        // serverPort is typed CommonType.INT, while serverType, deployStatus and dataStatus use
        // TINYINT. All four are Integer on the entity, so mapToObject casts each of them to
        // Integer.
        serverPort = new DataField<SysDeploy, Integer>("server_port", "serverPort", CommonType.INT, false, false, this) {
            @Override
            public Integer getValue(SysDeploy entity) {
                return entity.getServerPort();
            }

            @Override
            public void setValue(SysDeploy entity, Integer value) {
                entity.setServerPort(value);
            }
        };
        serverUserName = new DataField<SysDeploy, String>("server_user_name", "serverUserName", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysDeploy entity) {
                return entity.getServerUserName();
            }

            @Override
            public void setValue(SysDeploy entity, String value) {
                entity.setServerUserName(value);
            }
        };
        serverUserPwd = new DataField<SysDeploy, String>("server_user_pwd", "serverUserPwd", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysDeploy entity) {
                return entity.getServerUserPwd();
            }

            @Override
            public void setValue(SysDeploy entity, String value) {
                entity.setServerUserPwd(value);
            }
        };
        serverType = new DataField<SysDeploy, Integer>("server_type", "serverType", CommonType.TINYINT, false, false, this) {
            @Override
            public Integer getValue(SysDeploy entity) {
                return entity.getServerType();
            }

            @Override
            public void setValue(SysDeploy entity, Integer value) {
                entity.setServerType(value);
            }
        };
        deployFullPath = new DataField<SysDeploy, String>("deploy_full_path", "deployFullPath", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysDeploy entity) {
                return entity.getDeployFullPath();
            }

            @Override
            public void setValue(SysDeploy entity, String value) {
                entity.setDeployFullPath(value);
            }
        };
        deployStatus = new DataField<SysDeploy, Integer>("deploy_status", "deployStatus", CommonType.TINYINT, false, false, this) {
            @Override
            public Integer getValue(SysDeploy entity) {
                return entity.getDeployStatus();
            }

            @Override
            public void setValue(SysDeploy entity, Integer value) {
                entity.setDeployStatus(value);
            }
        };
        // createTime, updateTime and lastDeployTime are BIGINT columns held as Long, and
        // mapToObject casts their map values straight to Long.
        createTime = new DataField<SysDeploy, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysDeploy entity) {
                return entity.getCreateTime();
            }

            @Override
            public void setValue(SysDeploy entity, Long value) {
                entity.setCreateTime(value);
            }
        };
        updateTime = new DataField<SysDeploy, Long>("update_time", "updateTime", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysDeploy entity) {
                return entity.getUpdateTime();
            }

            @Override
            public void setValue(SysDeploy entity, Long value) {
                entity.setUpdateTime(value);
            }
        };
        lastDeployTime = new DataField<SysDeploy, Long>("last_deploy_time", "lastDeployTime", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysDeploy entity) {
                return entity.getLastDeployTime();
            }

            @Override
            public void setValue(SysDeploy entity, Long value) {
                entity.setLastDeployTime(value);
            }
        };
        dataStatus = new DataField<SysDeploy, Integer>("data_status", "dataStatus", CommonType.TINYINT, false, false, this) {
            @Override
            public Integer getValue(SysDeploy entity) {
                return entity.getDataStatus();
            }

            @Override
            public void setValue(SysDeploy entity, Integer value) {
                entity.setDataStatus(value);
            }
        };
        // dataFields has to be filled here, before Utils.getFields and the statement builders
        // further down, because they all read it.
        super.dataFields = new IDataField[]{
                deployId,
                projectEnvId,
                deployName,
                serverHost,
                serverPort,
                serverUserName,
                serverUserPwd,
                serverType,
                deployFullPath,
                deployStatus,
                createTime,
                updateTime,
                lastDeployTime,
                dataStatus
        };
        // dataFieldMaps is keyed by fieldName(), the same key mapToObject reads values with. If
        // two fields ever shared a fieldName, only the later one would remain in the map.
        super.dataFieldMaps.put(deployId.fieldName(), deployId);
        super.dataFieldMaps.put(projectEnvId.fieldName(), projectEnvId);
        super.dataFieldMaps.put(deployName.fieldName(), deployName);
        super.dataFieldMaps.put(serverHost.fieldName(), serverHost);
        super.dataFieldMaps.put(serverPort.fieldName(), serverPort);
        super.dataFieldMaps.put(serverUserName.fieldName(), serverUserName);
        super.dataFieldMaps.put(serverUserPwd.fieldName(), serverUserPwd);
        super.dataFieldMaps.put(serverType.fieldName(), serverType);
        super.dataFieldMaps.put(deployFullPath.fieldName(), deployFullPath);
        super.dataFieldMaps.put(deployStatus.fieldName(), deployStatus);
        super.dataFieldMaps.put(createTime.fieldName(), createTime);
        super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
        super.dataFieldMaps.put(lastDeployTime.fieldName(), lastDeployTime);
        super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);
        // primaryField() already returns deployId here because deployId was assigned at the top of
        // the constructor. The single resulting list feeds the SET clause of baseUpdate,
        // updateSqlStatement and updateByIdsSqlStatement.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        // The three base statements are built without a where clause, unlike the keyed statements
        // that follow.
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        // The count statement selects only deployId.count(null) instead of the full column list.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{deployId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        // The keyed statements come in pairs: eq() for one id and in() for a set of ids, for
        // update, delete and select alike. Each is built once here and kept on the single
        // instance.
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(deployId.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(deployId.in()).build();
        super.deleteSqlStatement = new DeleteStatement(this).where(deployId.eq()).build();
        super.deleteByIdsSqlStatement = new DeleteStatement(this).where(deployId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(deployId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(deployId.in()).build();
    }

    /**
     * Synchronized so that concurrent first calls cannot each construct an instance; the
     * constructor is private, so this is the only way to obtain one. The first call pays for
     * building every statement, and each later call returns the same object.
     */
    public static synchronized SysDeployDataObject getInstance(){
        if (instance == null) {
            instance = new SysDeployDataObject();
        }
        return instance;
    }

    /**
     * Returns the same deployId that the keyed statements filter on; the constructor relies on it
     * being assigned before updateFields is computed.
     */
    public IDataField<Long> primaryField() {
        return deployId;
    }

    /**
     * Returns the SysDeploy class literal, the same type that newDataEntity and mapToObject
     * create.
     */
    public Class<SysDeploy> getMetaObjectClass() {
        return SysDeploy.class;
    }

    /**
     * Declared to return Object; each call gives a new SysDeploy with every property at its
     * default.
     */
    public Object newDataEntity() {
        return new SysDeploy();
    }

    @Override
    public List<IDataField> getDynamicDataFields(SysDeploy entity) {
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if (entity.getDeployId() != null){
            dataFields.add(deployId);
        }
        if (entity.getProjectEnvId() != null){
            dataFields.add(projectEnvId);
        }
        if (entity.getDeployName() != null){
            dataFields.add(deployName);
        }
        if (entity.getServerHost() != null){
            dataFields.add(serverHost);
        }
        if (entity.getServerPort() != null){
            dataFields.add(serverPort);
        }
        if (entity.getServerUserName() != null){
            dataFields.add(serverUserName);
        }
        if (entity.getServerUserPwd() != null){
            dataFields.add(serverUserPwd);
        }
        if (entity.getServerType() != null){
            dataFields.add(serverType);
        }
        if (entity.getDeployFullPath() != null){
            dataFields.add(deployFullPath);
        }
        if (entity.getDeployStatus() != null){
            dataFields.add(deployStatus);
        }
        if (entity.getCreateTime() != null){
            dataFields.add(createTime);
        }
        if (entity.getUpdateTime() != null){
            dataFields.add(updateTime);
        }
        if (entity.getLastDeployTime() != null){
            dataFields.add(lastDeployTime);
        }
        if (entity.getDataStatus() != null){
            dataFields.add(dataStatus);
        }
        return dataFields;
    }

    @Override
    public IExpression getDynamicFilter(SysDeploy entity) {
        if(entity == null){
            return null;
        }
        List<IExpression> expressions = new ArrayList<IExpression>();
        if (entity.getDeployId() != null){
            expressions.add(deployId.eq(entity.getDeployId()));
        }
        if (entity.getProjectEnvId() != null){
            expressions.add(projectEnvId.eq(entity.getProjectEnvId()));
        }
        if (entity.getDeployName() != null){
            expressions.add(deployName.eq(entity.getDeployName()));
        }
        if (entity.getServerHost() != null){
            expressions.add(serverHost.eq(entity.getServerHost()));
        }
        if (entity.getServerPort() != null){
            expressions.add(serverPort.eq(entity.getServerPort()));
        }
        if (entity.getServerUserName() != null){
            expressions.add(serverUserName.eq(entity.getServerUserName()));
        }
        if (entity.getServerUserPwd() != null){
            expressions.add(serverUserPwd.eq(entity.getServerUserPwd()));
        }
        if (entity.getServerType() != null){
            expressions.add(serverType.eq(entity.getServerType()));
        }
        if (entity.getDeployFullPath() != null){
            expressions.add(deployFullPath.eq(entity.getDeployFullPath()));
        }
        if (entity.getDeployStatus() != null){
            expressions.add(deployStatus.eq(entity.getDeployStatus()));
        }
        if (entity.getCreateTime() != null){
            expressions.add(createTime.eq(entity.getCreateTime()));
        }
        if (entity.getUpdateTime() != null){
            expressions.add(updateTime.eq(entity.getUpdateTime()));
        }
        if (entity.getLastDeployTime() != null){
            expressions.add(lastDeployTime.eq(entity.getLastDeployTime()));
        }
        if (entity.getDataStatus() != null){
            expressions.add(dataStatus.eq(entity.getDataStatus()));
        }
        // The first expression is the one returned, and each later expression is passed to its and
        // method in declaration order. For example, with deployId 5 and dataStatus 1 set,
        // dataStatus.eq(1) is passed to and on deployId.eq(5), and deployId.eq(5) is returned.
        if(expressions.size()>0){
            IExpression filterExpression = expressions.get(0);
            for (int i=1;i<expressions.size();i++){
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }

    /**
     * Indexes entities by deployId and leaves out any entity whose id is null. When two entities
     * share an id, the later one wins because HashMap.put replaces the value: ids [1, null, 1]
     * give a single entry for 1 holding the third entity. A null list or a null element throws
     * NullPointerException.
     */
    public Map<Long,SysDeploy> toIdMap(List<SysDeploy> entitys){
        Map<Long,SysDeploy> idMaps = new HashMap<Long, SysDeploy>();
        for (SysDeploy entity:entitys){
            if(entity.getDeployId()!=null){
                idMaps.put(entity.getDeployId(), entity);
            }
        }
        return idMaps;
    }

    @Override
    public Object getPrimaryKeyValue(SysDeploy entity) {
        return entity.getDeployId();
    }

    @Override
    public void setPrimaryKeyValue(SysDeploy entity, Object value) {
        entity.setDeployId((Long)value);
    }

    @Override
    public SysDeploy mapToObject(Map<String, Object> map) {
        Object tempValue = null;
        SysDeploy entity = new SysDeploy();
        tempValue = map.get(deployId.fieldName());
        if(tempValue != null){
            entity.setDeployId((Long)tempValue);
        }
        tempValue = map.get(projectEnvId.fieldName());
        if(tempValue != null){
            entity.setProjectEnvId((Long)tempValue);
        }
        tempValue = map.get(deployName.fieldName());
        if(tempValue != null){
            entity.setDeployName((String)tempValue);
        }
        tempValue = map.get(serverHost.fieldName());
        if(tempValue != null){
            entity.setServerHost((String)tempValue);
        }
        tempValue = map.get(serverPort.fieldName());
        if(tempValue != null){
            entity.setServerPort((Integer)tempValue);
        }
        tempValue = map.get(serverUserName.fieldName());
        if(tempValue != null){
            entity.setServerUserName((String)tempValue);
        }
        tempValue = map.get(serverUserPwd.fieldName());
        if(tempValue != null){
            entity.setServerUserPwd((String)tempValue);
        }
        tempValue = map.get(serverType.fieldName());
        if(tempValue != null){
            entity.setServerType((Integer)tempValue);
        }
        tempValue = map.get(deployFullPath.fieldName());
        if(tempValue != null){
            entity.setDeployFullPath((String)tempValue);
        }
        tempValue = map.get(deployStatus.fieldName());
        if(tempValue != null){
            entity.setDeployStatus((Integer)tempValue);
        }
        tempValue = map.get(createTime.fieldName());
        if(tempValue != null){
            entity.setCreateTime((Long)tempValue);
        }
        tempValue = map.get(updateTime.fieldName());
        if(tempValue != null){
            entity.setUpdateTime((Long)tempValue);
        }
        tempValue = map.get(lastDeployTime.fieldName());
        if(tempValue != null){
            entity.setLastDeployTime((Long)tempValue);
        }
        tempValue = map.get(dataStatus.fieldName());
        if(tempValue != null){
            entity.setDataStatus((Integer)tempValue);
        }
        // The entity is returned even when no key matched, so an empty map yields a SysDeploy
        // holding only defaults, not null.
        return entity;
    }
}

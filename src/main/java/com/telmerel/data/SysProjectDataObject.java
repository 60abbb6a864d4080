/*
 * Maps the SysProject entity to the sys_project table for the generic DataObject base class. A
 * single lazily created instance defines one DataField per column, whose getValue and setValue
 * read and write the matching SysProject property. It registers those fields in the inherited
 * field array and name map, and prebuilds the select, update, delete, insert and count statements,
 * keyed on projectId. At run time, getDynamicDataFields and getDynamicFilter turn an entity's
 * non-null properties into a column list or an AND-joined equality filter. mapToObject rebuilds an
 * entity from a map keyed by field names, and toIdMap indexes a list of entities by id.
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
import com.telmerel.domain.SysProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument SysProject fixes the entity every field accessor and statement here works on.
 * The constructor is private, so getInstance is the only way to obtain an object.
 */
public class SysProjectDataObject extends DataObject<SysProject> {
    /**项目id**/
    public IDataField<Long> projectId;
    /**项目标识(项目别名)**/
    public IDataField<String> projectAlias;
    /**项目名称**/
    public IDataField<String> projectName;
    /**项目Api通讯地址**/
    public IDataField<String> apiUrl;
    /**web项目名称**/
    public IDataField<String> webRootName;
    /**web绑定端口**/
    public IDataField<Integer> webBindPort;
    /**默认数据库驱动类**/
    public IDataField<String> dbDriverClass;
    /**默认数据库连接地址**/
    public IDataField<String> dbDriverUrl;
    /**默认数据库用户名**/
    public IDataField<String> dbUser;
    /**默认数据库口令**/
    public IDataField<String> dbPassword;
    /**默认数据库类型**/
    public IDataField<Integer> dbType;
    /**(代码生成器)默认基础包**/
    public IDataField<String> generatorBasePackage;
    /**(代码生成器)默认起始数**/
    public IDataField<Integer> generatorBeginIndex;
    /**(代码生成器)默认基础模板类**/
    public IDataField<String> generatorBaseController;
    /**(是否用基于spring框架开发)0 否 1 是**/
    public IDataField<Integer> generatorUseSpring;
    /**发行项目包名称(如 MyDemo.zip)**/
    public IDataField<String> releaseFileName;
    /**停止运行脚本**/
    public IDataField<String> stopCmdScript;
    /**启动指令脚本**/
    public IDataField<String> startCmdScript;
    /**说明**/
    public IDataField<String> remark;
    /**创建时间**/
    public IDataField<Long> createTime;

    /**
     * Set once by getInstance and never reset, so the fields and prebuilt statements below are
     * shared by every caller for the life of the class.
     */
    private static SysProjectDataObject instance;

    /**
     * 获取实例
     */
    public static synchronized SysProjectDataObject getInstance(){
        // The test runs inside a synchronized static method, so concurrent first calls cannot
        // build two instances, and each caller receives the same object.
        if(instance == null){
            instance = new SysProjectDataObject();
        }
        return instance;
    }

    private SysProjectDataObject(){
        // The table name is assigned first, so it is already in place when every DataField and
        // statement below is handed this object as owner.
        super.tableName = "sys_project";

        // Each column is an anonymous DataField built from the column name, the property name, its
        // CommonType and this owner, with getValue and setValue delegating to the SysProject
        // getter and setter. projectId is the only field whose fourth constructor argument is
        // true, and it is also the field primaryField() returns.
        projectId = new DataField<SysProject, Long>("project_id", "projectId", CommonType.BIGINT, true, false, this) {
            @Override
             public Long getValue(SysProject entity) {
                return entity.getProjectId();
             }

             @Override
             public void setValue(SysProject entity,Long value) {
                 entity.setProjectId(value);
             }
         };
        projectAlias = new DataField<SysProject, String>("project_alias", "projectAlias", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getProjectAlias();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setProjectAlias(value);
             }
         };
        projectName = new DataField<SysProject, String>("project_name", "projectName", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getProjectName();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setProjectName(value);
             }
         };
        apiUrl = new DataField<SysProject, String>("api_url", "apiUrl", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getApiUrl();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setApiUrl(value);
             }
         };
        webRootName = new DataField<SysProject, String>("web_root_name", "webRootName", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getWebRootName();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setWebRootName(value);
             }
         };
        // webBindPort is declared INT and carries an Integer on the entity, so mapToObject later
        // casts its map value to Integer.
        webBindPort = new DataField<SysProject, Integer>("web_bind_port", "webBindPort", CommonType.INT, false, false, this) {
            @Override
             public Integer getValue(SysProject entity) {
                return entity.getWebBindPort();
             }

             @Override
             public void setValue(SysProject entity,Integer value) {
                 entity.setWebBindPort(value);
             }
         };
        dbDriverClass = new DataField<SysProject, String>("db_driver_class", "dbDriverClass", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getDbDriverClass();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setDbDriverClass(value);
             }
         };
        dbDriverUrl = new DataField<SysProject, String>("db_driver_url", "dbDriverUrl", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getDbDriverUrl();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setDbDriverUrl(value);
             }
         };
        dbUser = new DataField<SysProject, String>("db_user", "dbUser", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getDbUser();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setDbUser(value);
             }
         };
        dbPassword = new DataField<SysProject, String>("db_password", "dbPassword", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getDbPassword();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setDbPassword(value);
             }
         };
        // dbType, generatorBeginIndex and generatorUseSpring are declared TINYINT but hold Integer
        // values on the entity, so whatever fills the map read by mapToObject must supply Integer
        // objects for these columns.
        dbType = new DataField<SysProject, Integer>("db_type", "dbType", CommonType.TINYINT, false, false, this) {
            @Override
             public Integer getValue(SysProject entity) {
                return entity.getDbType();
             }

             @Override
             public void setValue(SysProject entity,Integer value) {
                 entity.setDbType(value);
             }
         };
        generatorBasePackage = new DataField<SysProject, String>("generator_base_package", "generatorBasePackage", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getGeneratorBasePackage();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setGeneratorBasePackage(value);
             }
         };
        generatorBeginIndex = new DataField<SysProject, Integer>("generator_begin_index", "generatorBeginIndex", CommonType.TINYINT, false, false, this) {
            @Override
             public Integer getValue(SysProject entity) {
                return entity.getGeneratorBeginIndex();
             }

             @Override
             public void setValue(SysProject entity,Integer value) {
                 entity.setGeneratorBeginIndex(value);
             }
         };
        generatorBaseController = new DataField<SysProject, String>("generator_base_controller", "generatorBaseController", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getGeneratorBaseController();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setGeneratorBaseController(value);
             }
         };
        generatorUseSpring = new DataField<SysProject, Integer>("generator_use_spring", "generatorUseSpring", CommonType.TINYINT, false, false, this) {
            @Override
             public Integer getValue(SysProject entity) {
                return entity.getGeneratorUseSpring();
             }

             @Override
             public void setValue(SysProject entity,Integer value) {
                 entity.setGeneratorUseSpring(value);
             }
         };
        releaseFileName = new DataField<SysProject, String>("release_file_name", "releaseFileName", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getReleaseFileName();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setReleaseFileName(value);
             }
         };
        stopCmdScript = new DataField<SysProject, String>("stop_cmd_script", "stopCmdScript", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getStopCmdScript();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setStopCmdScript(value);
             }
         };
        startCmdScript = new DataField<SysProject, String>("start_cmd_script", "startCmdScript", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getStartCmdScript();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setStartCmdScript(value);
             }
         };
        remark = new DataField<SysProject, String>("remark", "remark", CommonType.VARCHAR, false, false, this) {
            @Override
             public String getValue(SysProject entity) {
                return entity.getRemark();
             }

             @Override
             public void setValue(SysProject entity,String value) {
                 entity.setRemark(value);
             }
         };
        createTime = new DataField<SysProject, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {
            @Override
             public Long getValue(SysProject entity) {
                return entity.getCreateTime();
             }

             @Override
             public void setValue(SysProject entity,Long value) {
                 entity.setCreateTime(value);
             }
         };

        // This array fixes the column order. getDynamicDataFields, getDynamicFilter and
        // mapToObject walk the properties in the same order. A new column therefore has to be
        // added as a field, in this array, in the map below and in each of those methods.
        super.dataFields = new IDataField[]{projectId, projectAlias, projectName, apiUrl, webRootName, webBindPort, dbDriverClass, dbDriverUrl, dbUser, dbPassword, dbType, generatorBasePackage, generatorBeginIndex, generatorBaseController, generatorUseSpring, releaseFileName, stopCmdScript, startCmdScript, remark, createTime};
        // The map is keyed by fieldName(), the same key mapToObject uses to read incoming maps.
        // Registering two fields under one name would make the later one replace the earlier.
        super.dataFieldMaps.put(projectId.fieldName(), projectId);
        super.dataFieldMaps.put(projectAlias.fieldName(), projectAlias);
        super.dataFieldMaps.put(projectName.fieldName(), projectName);
        super.dataFieldMaps.put(apiUrl.fieldName(), apiUrl);
        super.dataFieldMaps.put(webRootName.fieldName(), webRootName);
        super.dataFieldMaps.put(webBindPort.fieldName(), webBindPort);
        super.dataFieldMaps.put(dbDriverClass.fieldName(), dbDriverClass);
        super.dataFieldMaps.put(dbDriverUrl.fieldName(), dbDriverUrl);
        super.dataFieldMaps.put(dbUser.fieldName(), dbUser);
        super.dataFieldMaps.put(dbPassword.fieldName(), dbPassword);
        super.dataFieldMaps.put(dbType.fieldName(), dbType);
        super.dataFieldMaps.put(generatorBasePackage.fieldName(), generatorBasePackage);
        super.dataFieldMaps.put(generatorBeginIndex.fieldName(), generatorBeginIndex);
        super.dataFieldMaps.put(generatorBaseController.fieldName(), generatorBaseController);
        super.dataFieldMaps.put(generatorUseSpring.fieldName(), generatorUseSpring);
        super.dataFieldMaps.put(releaseFileName.fieldName(), releaseFileName);
        super.dataFieldMaps.put(stopCmdScript.fieldName(), stopCmdScript);
        super.dataFieldMaps.put(startCmdScript.fieldName(), startCmdScript);
        super.dataFieldMaps.put(remark.fieldName(), remark);
        super.dataFieldMaps.put(createTime.fieldName(), createTime);

        // updateFields is derived by Utils.getFields from the full field array and an array
        // holding only the primary field, and it is the set list for all three UPDATE statements
        // below. primaryField() reads projectId, which must already be assigned at this point.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        // These base statements carry no WHERE clause: a select of every column in dataFields
        // order, an update of updateFields and a bare delete. Each is built once and shared
        // through the singleton.
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();

        // The count statement selects projectId.count(null). The single-row update, delete and
        // select filter with projectId.eq(), while the ById variants use projectId.in() to match a
        // group of ids. The insert statement is built from this object alone, with no field list
        // passed here.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{projectId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(projectId.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(projectId.in()).build();
        super.deleteSqlStatement = new DeleteStatement(this).where(projectId.eq()).build();
        super.deleteByIdsSqlStatement = new DeleteStatement(this).where(projectId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(projectId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(projectId.in()).build();
    }

    /**
     * Returns the same projectId object used in every keyed WHERE clause in the constructor.
     * getPrimaryKeyValue, setPrimaryKeyValue and toIdMap all work on that column's property.
     */
    public IDataField<Long> primaryField() {
        return projectId;
    }

    public Class<SysProject> getMetaObjectClass() {
        return SysProject.class;
    }

    /**
     * Returns a new, empty SysProject typed as Object. mapToObject creates its entity directly
     * instead of calling this method.
     */
    public Object newDataEntity(){
        return new SysProject();
    }

    /**
     * Collects the fields whose entity property is non-null, in dataFields order. For example, an
     * entity with only projectName and createTime set yields [projectName, createTime], and
     * projectId is included whenever it is set. An entity with every property null yields an empty
     * list. There is no null check, so a null entity throws NullPointerException at the first
     * getter, unlike getDynamicFilter.
     */
    @Override
    public List<IDataField> getDynamicDataFields(SysProject entity) {
        // This local list shadows the inherited dataFields field inside the method, so the adds
        // below change only the new list and never the shared column array.
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if(entity.getProjectId() != null){
            dataFields.add(projectId);
        }
        if(entity.getProjectAlias() != null){
            dataFields.add(projectAlias);
        }
        if(entity.getProjectName() != null){
            dataFields.add(projectName);
        }
        if(entity.getApiUrl() != null){
            dataFields.add(apiUrl);
        }
        if(entity.getWebRootName() != null){
            dataFields.add(webRootName);
        }
        if(entity.getWebBindPort() != null){
            dataFields.add(webBindPort);
        }
        if(entity.getDbDriverClass() != null){
            dataFields.add(dbDriverClass);
        }
        if(entity.getDbDriverUrl() != null){
            dataFields.add(dbDriverUrl);
        }
        if(entity.getDbUser() != null){
            dataFields.add(dbUser);
        }
        if(entity.getDbPassword() != null){
            dataFields.add(dbPassword);
        }
        if(entity.getDbType() != null){
            dataFields.add(dbType);
        }
        if(entity.getGeneratorBasePackage() != null){
            dataFields.add(generatorBasePackage);
        }
        if(entity.getGeneratorBeginIndex() != null){
            dataFields.add(generatorBeginIndex);
        }
        if(entity.getGeneratorBaseController() != null){
            dataFields.add(generatorBaseController);
        }
        if(entity.getGeneratorUseSpring() != null){
            dataFields.add(generatorUseSpring);
        }
        if(entity.getReleaseFileName() != null){
            dataFields.add(releaseFileName);
        }
        if(entity.getStopCmdScript() != null){
            dataFields.add(stopCmdScript);
        }
        if(entity.getStartCmdScript() != null){
            dataFields.add(startCmdScript);
        }
        if(entity.getRemark() != null){
            dataFields.add(remark);
        }
        if(entity.getCreateTime() != null){
            dataFields.add(createTime);
        }
        return dataFields;
    }

    /**
     * Builds one equality expression per non-null property, again in dataFields order, and joins
     * them with and(). Unlike getDynamicDataFields, it accepts a null entity.
     */
    @Override
    public IExpression getDynamicFilter(SysProject entity){
        // A null entity returns null before any getter is called. An entity with no properties set
        // also returns null, from the end of the method, so both cases give the caller null rather
        // than an expression.
        if(entity == null){
            return null;
        }
        List<IExpression> expressions = new ArrayList<IExpression>();
        if(entity.getProjectId() != null){
            expressions.add(projectId.eq(entity.getProjectId()));
        }
        if(entity.getProjectAlias() != null){
            expressions.add(projectAlias.eq(entity.getProjectAlias()));
        }
        if(entity.getProjectName() != null){
            expressions.add(projectName.eq(entity.getProjectName()));
        }
        if(entity.getApiUrl() != null){
            expressions.add(apiUrl.eq(entity.getApiUrl()));
        }
        if(entity.getWebRootName() != null){
            expressions.add(webRootName.eq(entity.getWebRootName()));
        }
        if(entity.getWebBindPort() != null){
            expressions.add(webBindPort.eq(entity.getWebBindPort()));
        }
        if(entity.getDbDriverClass() != null){
            expressions.add(dbDriverClass.eq(entity.getDbDriverClass()));
        }
        if(entity.getDbDriverUrl() != null){
            expressions.add(dbDriverUrl.eq(entity.getDbDriverUrl()));
        }
        if(entity.getDbUser() != null){
            expressions.add(dbUser.eq(entity.getDbUser()));
        }
        if(entity.getDbPassword() != null){
            expressions.add(dbPassword.eq(entity.getDbPassword()));
        }
        if(entity.getDbType() != null){
            expressions.add(dbType.eq(entity.getDbType()));
        }
        if(entity.getGeneratorBasePackage() != null){
            expressions.add(generatorBasePackage.eq(entity.getGeneratorBasePackage()));
        }
        if(entity.getGeneratorBeginIndex() != null){
            expressions.add(generatorBeginIndex.eq(entity.getGeneratorBeginIndex()));
        }
        if(entity.getGeneratorBaseController() != null){
            expressions.add(generatorBaseController.eq(entity.getGeneratorBaseController()));
        }
        if(entity.getGeneratorUseSpring() != null){
            expressions.add(generatorUseSpring.eq(entity.getGeneratorUseSpring()));
        }
        if(entity.getReleaseFileName() != null){
            expressions.add(releaseFileName.eq(entity.getReleaseFileName()));
        }
        if(entity.getStopCmdScript() != null){
            expressions.add(stopCmdScript.eq(entity.getStopCmdScript()));
        }
        if(entity.getStartCmdScript() != null){
            expressions.add(startCmdScript.eq(entity.getStartCmdScript()));
        }
        if(entity.getRemark() != null){
            expressions.add(remark.eq(entity.getRemark()));
        }
        if(entity.getCreateTime() != null){
            expressions.add(createTime.eq(entity.getCreateTime()));
        }
        // For an entity with projectAlias "demo" and dbType 1, the list holds
        // projectAlias.eq("demo") and then dbType.eq(1). The loop calls and() on the first
        // expression with the second, ignoring the value and() returns, and the first expression
        // is what comes back.
        if(expressions.size() > 0) {
            IExpression filterExpression = expressions.get(0);
            for(int i=1; i < expressions.size(); i++) {
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }

    /**
     * Indexes entities by projectId in a HashMap, so the result has no defined iteration order.
     * Entities without an id are skipped. When two share an id, the later one in the list replaces
     * the earlier, so [a(id 5), b(id 5)] maps 5 to b. An empty list gives an empty map, while a
     * null list or a null element throws NullPointerException.
     */
    public Map<Long, SysProject> toIdMap(List<SysProject> entitys){
        Map<Long, SysProject> idMaps = new HashMap<Long,SysProject>();
        for(SysProject entity : entitys){
            if(entity.getProjectId() != null){
                idMaps.put(entity.getProjectId(), entity);
            }
        }
        return idMaps;
    }

    @Override
    public Object getPrimaryKeyValue(SysProject entity){
        return entity.getProjectId();
    }

    @Override
    public void setPrimaryKeyValue(SysProject entity, Object value){
        entity.setProjectId((Long)value);
    }

    /**
     * Builds a new SysProject from a map keyed by each field's fieldName(). Keys that are absent
     * or map to null leave that property at the entity's default, and keys matching no field are
     * never read.
     */
    @Override
    public SysProject mapToObject(Map<String,Object> map) {
        // tempValue is reused for every column, and each block reassigns it before testing it, so
        // a value read for one column never reaches the next column's setter.
        Object tempValue = null;
        SysProject entity = new SysProject();

        // Each value is cast to its property's Java type, so the map must hold a Long for
        // projectId and createTime and an Integer for webBindPort, dbType, generatorBeginIndex and
        // generatorUseSpring. Every other column needs a String, and any other type throws
        // ClassCastException at that column.
        tempValue = map.get(projectId.fieldName());
        if (tempValue != null) {
            entity.setProjectId((Long)tempValue);
        }

        tempValue = map.get(projectAlias.fieldName());
        if (tempValue != null) {
            entity.setProjectAlias((String)tempValue);
        }

        tempValue = map.get(projectName.fieldName());
        if (tempValue != null) {
            entity.setProjectName((String)tempValue);
        }

        tempValue = map.get(apiUrl.fieldName());
        if (tempValue != null) {
            entity.setApiUrl((String)tempValue);
        }

        tempValue = map.get(webRootName.fieldName());
        if (tempValue != null) {
            entity.setWebRootName((String)tempValue);
        }

        tempValue = map.get(webBindPort.fieldName());
        if (tempValue != null) {
            entity.setWebBindPort((Integer)tempValue);
        }

        tempValue = map.get(dbDriverClass.fieldName());
        if (tempValue != null) {
            entity.setDbDriverClass((String)tempValue);
        }

        tempValue = map.get(dbDriverUrl.fieldName());
        if (tempValue != null) {
            entity.setDbDriverUrl((String)tempValue);
        }

        tempValue = map.get(dbUser.fieldName());
        if (tempValue != null) {
            entity.setDbUser((String)tempValue);
        }

        tempValue = map.get(dbPassword.fieldName());
        if (tempValue != null) {
            entity.setDbPassword((String)tempValue);
        }

        tempValue = map.get(dbType.fieldName());
        if (tempValue != null) {
            entity.setDbType((Integer)tempValue);
        }

        tempValue = map.get(generatorBasePackage.fieldName());
        if (tempValue != null) {
            entity.setGeneratorBasePackage((String)tempValue);
        }

        tempValue = map.get(generatorBeginIndex.fieldName());
        if (tempValue != null) {
            entity.setGeneratorBeginIndex((Integer)tempValue);
        }

        tempValue = map.get(generatorBaseController.fieldName());
        if (tempValue != null) {
            entity.setGeneratorBaseController((String)tempValue);
        }

        tempValue = map.get(generatorUseSpring.fieldName());
        if (tempValue != null) {
            entity.setGeneratorUseSpring((Integer)tempValue);
        }

        tempValue = map.get(releaseFileName.fieldName());
        if (tempValue != null) {
            entity.setReleaseFileName((String)tempValue);
        }

        tempValue = map.get(stopCmdScript.fieldName());
        if (tempValue != null) {
            entity.setStopCmdScript((String)tempValue);
        }

        tempValue = map.get(startCmdScript.fieldName());
        if (tempValue != null) {
            entity.setStartCmdScript((String)tempValue);
        }

        tempValue = map.get(remark.fieldName());
        if (tempValue != null) {
            entity.setRemark((String)tempValue);
        }

        tempValue = map.get(createTime.fieldName());
        if (tempValue != null) {
            entity.setCreateTime((Long)tempValue);
        }

        // A new object is returned on every call. When the map holds none of the field names,
        // every property keeps its default.
        return entity;
    }
}

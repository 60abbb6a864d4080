/*
 * Scans controller classes for request-mapping annotations and builds one SysApi record for each
 * controller and one for each mapped method. It then syncs those records with the stored apis of a
 * project chosen by alias. exec reads the alias and package list from system properties and calls
 * publish. publish loads the project and its stored apis, runs scanControllers, then splits the
 * difference into delete, update and insert batches. Scan results live in apiNameToApiMap, keyed
 * by api path, and newApi reads currentProject, so the project must be loaded before scanning
 * starts.
 */
package com.telmerel.client;

import com.base.id.generator.IDGenerator;
import com.base.util.StringUtils;
import com.data.access.core.BaseDao;
import com.data.access.inter.IExpression;
import com.telmerel.data.DBContext;
import com.telmerel.data.SysApiDataObject;
import com.telmerel.data.SysProjectDataObject;
import com.telmerel.domain.SysApi;
import com.telmerel.domain.SysProject;
import com.telmerel.enums.ApiStatus;
import com.telmerel.enums.DataStatus;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.annotaction.RequestParam;
import com.netty.web.server.common.Utils;
import com.netty.web.server.core.ControllerScanner;
import com.netty.web.server.domain.BaseParamInfo;
import com.netty.web.server.domain.DefaultValidate;
import com.netty.web.server.domain.EntityParamInfo;
import com.netty.web.server.domain.PrimitiveParamInfo;
import com.netty.web.server.inter.IMutilValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 接口扫描
 */
public class ApiManager extends ClientStartup
{
	private String projectAlias;
	private String[] controllerPackages;
	private SysProject currentProject;
	/**
	 * Keys are full api paths such as "user/" for a controller or "user/list" for a method; a
	 * later put with the same path replaces the earlier record.
	 */
	private Map<String,SysApi> apiNameToApiMap = new HashMap<String,SysApi>();
	/**
	 * Key into the parent class's session-factory map; exec sets it, and publish uses whatever
	 * value is present at that point.
	 */
	private Long projectEnvId;
	public ApiManager()
	{
		
	}
	/**
	 * Sets the alias and packages directly, for callers that invoke publish without going through
	 * exec.
	 */
	public ApiManager(String _projectAlias , String ... _controllerPackages)
	{
		this.projectAlias = _projectAlias;
		this.controllerPackages = _controllerPackages;
	}
	/**
	 * currentProject must already be set, or reading its project id throws a NullPointerException.
	 * The generated id is provisional: publish replaces it with the stored id when a record with
	 * the same name already exists.
	 */
	SysApi newApi(Long parentId,String apiName,String apiDisplayName , String apiParamJson, String apiReturn , String version)
	{
		SysApi api = new SysApi();
		api.setApiId(IDGenerator.newId(""));
		api.setProjectId(currentProject.getProjectId());
		api.setParentId(parentId);
		api.setApiName(apiName);
		api.setApiDisplayName(apiDisplayName);
		api.setApiParamJson(apiParamJson);
		api.setApiReturn(apiReturn);
		api.setApiStatus(ApiStatus.waiting.getIntValue());
		api.setApiVersion(version);
		api.setCreateTime(System.currentTimeMillis());
		api.setDataStatus(DataStatus.valid.getIntValue());
		return api;
	}
	/**
	 * Removes every slash from the mapping value and falls back to the method name when nothing is
	 * left: "/list/" gives "list", "/" gives the method name, and "a/b" gives "ab".
	 */
	static String getMethodPath(RequestMapping requestMapping,Method method)
	{
		String path = requestMapping.value();
		if(Utils.isEmpty(path))
		{
			return method.getName();
		}
		path = path.replaceAll("\\/", "");
		if(path.length() == 0)
		{
			return method.getName();
		}
		return path;
	}
	/**
	 * Classes without a Controller annotation are skipped. Otherwise the method registers a parent
	 * record for the controller path, then one child record for each public method, including
	 * inherited ones as getMethods returns them, that carries a RequestMapping.
	 */
	void scanApiByClass(Class<?> clazz)
	{
		Annotation[] annotations = clazz.getAnnotations();
		Controller controller = null;
		RequestMapping requestMapping = null;
		RequestParam reqParam = null;
		String controllerPath = null;
		SysApi api = null;
		Long parentId = null;
		BaseParamInfo[] params = null;
		Type[] types = null;
		String[] parameterNames = null;
		Annotation[][] paramAnnotations = null;
		List<ParamInfo> paramList = null;
		ParamInfo paramInfo = null;
		ReturnInfo returnInfo = null;
		String apiName = null;
		String apiDisplayName = null;
		String version = null;
		
		for(Annotation annotation : annotations)
		{
			if(annotation instanceof Controller)
			{
				controller = (Controller) annotation;
			}
			else if(annotation instanceof RequestMapping)
			{
				requestMapping =(RequestMapping) annotation;
			}
		}
		if(controller == null)
		{
			return;
		}
		// With no usable class mapping, every "Controller" is removed from the simple name and the
		// first letter is lowered, so UserController gives "user/". A given path loses one leading
		// slash and always ends in one: "/admin/user" gives "admin/user/".
		if(requestMapping == null || requestMapping.value().trim().length() == 0 || "/".equals(requestMapping.value().trim()))
		{
			controllerPath = Utils.firstLower(clazz.getSimpleName().replaceAll("Controller", ""))+"/";
		}
		else
		{
			controllerPath = requestMapping.value().trim();
			if(controllerPath.startsWith("/"))
			{
				controllerPath = controllerPath.substring(1);
			}
			if(!controllerPath.endsWith("/"))
			{
				controllerPath+="/";
			}
		}
		api = newApi(null, controllerPath, requestMapping == null || Utils.isEmpty(requestMapping.displayName())?"未命名":requestMapping.displayName(),null,null,null);
		// The parent's provisional id links every method record built below to this controller.
		parentId = api.getApiId();
		apiNameToApiMap.put(controllerPath, api);
		for(Method method : clazz.getMethods())
		{
			// Reset for each method so the class-level mapping found above never applies to an
			// unannotated method.
			requestMapping = null;
			for(Annotation annotation : method.getAnnotations())
			{
				if(annotation instanceof RequestMapping)
				{
					requestMapping =(RequestMapping) annotation;
				}
			}
			if(requestMapping == null)
			{
				continue;
			}
			// E.g. controller path "user/" with method mapping "/list" gives "user/list".
			apiName = controllerPath+getMethodPath(requestMapping, method);
			apiDisplayName = Utils.isEmpty(requestMapping.displayName())?"未命名":requestMapping.displayName();
			version = null;
			if(!Utils.isEmpty(requestMapping.version()))
			{
				version = requestMapping.version().trim();
			}
			returnInfo = new ReturnInfo(method.getGenericReturnType());
			types = method.getGenericParameterTypes();
			// A fresh list for each method; it stays empty for methods without parameters, which
			// makes their stored param JSON null.
			paramList = new ArrayList<ParamInfo>();
			if(types.length > 0)
			{
				params = new BaseParamInfo[types.length];
				// Names, types and annotation arrays are indexed in step. Each name serves as both
				// alias and param name until a RequestParam value overrides the alias.
				parameterNames = Utils.getMethodParamNames(method);
				paramAnnotations = method.getParameterAnnotations();
				for(int i=0;i<types.length;i++)
				{
					params[i] = Utils.getParamInfo(types[i], null);
					params[i].setAliasName(parameterNames[i]);
					params[i].setParamName(parameterNames[i]);
					if(paramAnnotations[i].length > 0)
					{
						for(Annotation annotation :paramAnnotations[i])
						{
							if(annotation instanceof RequestParam)
							{
								reqParam = (RequestParam) annotation;
								if(!Utils.isEmpty(reqParam.value()))
								{
									params[i].setAliasName(reqParam.value().trim());
								}
								if(Utils.isEmpty(reqParam.displayName()))
								{
									params[i].setDisplayName(params[i].getAliasName());
								}
								else
								{
									params[i].setDisplayName(reqParam.displayName());
								}
								params[i].setJoin(reqParam.join());
								if(reqParam.required())
								{
									params[i].setNull(false);
									if(Utils.isEmpty(reqParam.nullErrorMsg()))
									{
										params[i].setNullErrorMsg(params[i].getDisplayName()+"不可以为空值");
									}
									else
									{
										// A custom message is a format string that receives the
										// display name, e.g. "%s missing" with display name "age"
										// gives "age missing".
										params[i].setNullErrorMsg(String.format(reqParam.nullErrorMsg(), params[i].getDisplayName()));
									}
								}
								else
								{
									params[i].setNull(true);
									// Optional multi-value parameters get their default split on
									// the join string, which String.split treats as a regular
									// expression.
									if(params[i] instanceof IMutilValue)
									{
										((IMutilValue) params[i]).setDefaultValue(reqParam.defaultValue().split(params[i].getJoin()));
									}
									else
									{
										params[i].setDefaultValue(reqParam.defaultValue());
									}
								}
								if(reqParam.validator().length > 0)
								{
									params[i].setValidate(new DefaultValidate(params[i], reqParam.validator()));
								}
								// Only the first RequestParam on a parameter is applied.
								break;
							}
						}
					}
					// Entity parameters are flattened into one documented entry per field and add
					// no entry of their own. Fields skipped are the entity's primary key and any
					// alias for which IgnoreEntitys.exists is true.
					if(params[i] instanceof EntityParamInfo)
					{
						String primaryKeyName = Utils.getEntityPrimaryKeyName(params[i].getType());
						for(BaseParamInfo temp : params[i].getType().getFieldParamInfos())
						{
							if(temp.getAliasName().equals(primaryKeyName) || IgnoreEntitys.exists(temp.getAliasName()))
							{
								continue;
							}
							paramInfo = new ParamInfo();
							paramInfo.setName(temp.getAliasName());
							paramInfo.setDisplayName(temp.getDisplayName());
							paramInfo.setRequired(!temp.isNull());
							paramInfo.setTypeName(temp.getType().getType().getSimpleName());
							// A default equal to this literal is not copied into the documentation
							// entry.
							if(!"<-?->".equals(temp.getDefaultValue()))
							{
								paramInfo.setDefaultValue(temp.getDefaultValue());
							}
							paramList.add(paramInfo);
						}
					}
					else if(params[i] instanceof PrimitiveParamInfo || params[i] instanceof IMutilValue)
					{
						// Reached only for simple or multi-value parameters; any other parameter
						// kind is left out of the documented list.
						paramInfo = new ParamInfo();
						paramInfo.setName(params[i].getAliasName());
						paramInfo.setDisplayName(params[i].getDisplayName());
						paramInfo.setRequired(!params[i].isNull());
						paramInfo.setTypeName(params[i].getType().getType().getSimpleName());
						if(!"<-?->".equals(params[i].getDefaultValue()))
						{
							paramInfo.setDefaultValue(params[i].getDefaultValue());
						}
						if(params[i] instanceof IMutilValue)
						{
							paramInfo.setArray(true);
						}
						paramList.add(paramInfo);
					}
				}
			}
			// Stores null rather than an empty JSON array when no parameter was documented.
			api = newApi(parentId, apiName, apiDisplayName, (paramList==null || paramList.size()==0)?null:Utils.toJson(paramList), returnInfo.toJson(), version);
			apiNameToApiMap.put(apiName, api);
		}
 	}
	/**
	 * A failure in any package stops the scan of all remaining packages.
	 */
	void scanControllers()
	{
		try {
			Set<Class<?>> classes = null;
			for(String packageName : this.controllerPackages)
			{
				classes = ControllerScanner.getClasses(packageName);
				for(Class<?> clazz : classes)
				{
					scanApiByClass(clazz);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("扫描api接口失败!");
			apiNameToApiMap.clear(); // 扫描不完整时不发布，以免删除未扫描到的接口
		}
	}
	/**
	 * A stored api whose name was not scanned is deleted. A scanned name that is already stored
	 * takes the stored id and is updated only if its params, return or display name changed.
	 * Scanned records whose id is not stored are inserted. verUpdate is counted during the
	 * comparison; the other totals are the sizes of the batches.
	 */
	public void publish()
	{
		int add = 0;
		int update = 0 ;
		int verUpdate = 0;
		int delete = 0;
		if(Utils.isEmpty(projectAlias))
		{
			System.err.println("项目别名不可能为空！");
			return;
		}
		IExpression filter = DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias);
		BaseDao<SysProject, Long> sysProjectDao = new BaseDao<>(SysProjectDataObject.getInstance());
		// Both DAOs use the session factory the parent class registered for projectEnvId.
		sysProjectDao.setDBSessionFactory(this.getSessionFactory(this.projectEnvId));
		List<SysProject> projects = sysProjectDao.selectList(filter);
		if(projects == null || projects.size() == 0)
		{
			System.err.println("发布项目未找到！");
			return;
		}
		// Only the first project matching the alias is used.
		currentProject= projects.get(0);
		filter = DBContext.DataObjects.SysApi.projectId.eqValue(projects.get(0).getProjectId());
		BaseDao<SysApi, Long> sysApiDao = new BaseDao<>(SysApiDataObject.getInstance());
		sysApiDao.setDBSessionFactory(this.getSessionFactory(this.projectEnvId));
		List<SysApi> apis = sysApiDao.selectList(filter);
		// Scanning runs after currentProject is set because newApi reads its id.
		scanControllers();
		if(apiNameToApiMap.size() == 0)
		{
			System.err.println("没有扫描到任何可以发布的API接口！");
			return;
		}
		// On the first publish for a project, every scanned record is inserted with its
		// provisional ids and parent links exactly as built.
		if(apis == null || apis.size() == 0)
		{
			add += apiNameToApiMap.size();
			sysApiDao.batchInsertSelective(Arrays.asList(apiNameToApiMap.values().toArray(new SysApi[0])));
			System.out.println(String.format("发布成功[新增:%s,修改:%s,版本升级:%s,删除:%s]！", add,update,verUpdate,delete));
			return;
		}
		List<Long> deleteApiIds = new ArrayList<Long>();
		List<SysApi> updateApis = new ArrayList<SysApi>();
		List<SysApi> addApis = new ArrayList<SysApi>();
		List<Long> dbAllApiIds = new ArrayList<Long>();
		Map<Long,Long> sourceIdToTargetIdMap = new HashMap<Long,Long>();
		
		SysApi tempApi = null;
		for(SysApi api : apis)
		{
			dbAllApiIds.add(api.getApiId());
			tempApi = apiNameToApiMap.get(api.getApiName());
			if(tempApi == null)
			{
				deleteApiIds.add(api.getApiId());
				continue;
			}
			else
			{
				// Maps the provisional id to the stored one so parent links can be rewritten
				// afterwards.
				sourceIdToTargetIdMap.put(tempApi.getApiId(), api.getApiId());
			}
			// Taking the stored id keeps this record out of the insert batch, even when it is
			// unchanged and not updated.
			tempApi.setApiId(api.getApiId());
			// Nulls become empty strings on both sides so the equality checks below cannot throw
			// and treat null and empty as equal.
			if(api.getApiParamJson() == null)
			{
				api.setApiParamJson("");
			}
			if(tempApi.getApiParamJson() == null)
			{
				tempApi.setApiParamJson("");
			}
			if(api.getApiReturn() == null)
			{
				api.setApiReturn("");
			}
			if(tempApi.getApiReturn() == null)
			{
				tempApi.setApiReturn("");
			}
			if(api.getApiParamJson().equals(tempApi.getApiParamJson()) 
					&& api.getApiReturn().equals(tempApi.getApiReturn())
					&& api.getApiDisplayName().equals(tempApi.getApiDisplayName()))
			{
				continue;
			}
			if(api.getApiVersion() == null)
			{
				api.setApiVersion("");
			}
			if(tempApi.getApiVersion() == null)
			{
				tempApi.setApiVersion("");
			}
			// A scanned version that is empty or equal to the stored one clears both version
			// fields. A different non-empty one gets version status 1 and counts as an upgrade:
			// stored "1.0" against scanned "1.1" is an upgrade, while scanned "" is not.
			if(Utils.isEmpty(tempApi.getApiVersion()) || api.getApiVersion().equals(tempApi.getApiVersion()))
			{
				tempApi.setApiVersion(null);
				tempApi.setApiVersionStatus(null);
				
			}
			else
			{
				tempApi.setApiVersionStatus(1);
				verUpdate++;
			}
			tempApi.setApiStatus(null);
			tempApi.setApiRemark(null);
			tempApi.setCreateTime(null);
			tempApi.setUpdateTime(System.currentTimeMillis());
			tempApi.setDataStatus(null);
			updateApis.add(tempApi);
		}
		// Records still carrying a provisional id from newApi are the new ones.
		for(Map.Entry<String, SysApi> entry : apiNameToApiMap.entrySet())
		{
			if(!dbAllApiIds.contains(entry.getValue().getApiId()))
			{
				addApis.add(entry.getValue());
			}
		}
		// Parents that matched a stored record now point at the stored id. A parent that is itself
		// new keeps its provisional id, and that id is inserted in this same run.
		for(SysApi updateApi:updateApis)
		{
			if(updateApi.getParentId() == null)
			{
				continue;
			}
			if(sourceIdToTargetIdMap.containsKey(updateApi.getParentId()))
			{
				updateApi.setParentId(sourceIdToTargetIdMap.get(updateApi.getParentId()));
			}
		}
		for(SysApi addApi:addApis)
		{
			if(addApi.getParentId() == null)
			{
				continue;
			}
			if(sourceIdToTargetIdMap.containsKey(addApi.getParentId()))
			{
				addApi.setParentId(sourceIdToTargetIdMap.get(addApi.getParentId()));
			}
		}
		add = addApis.size();
		delete = deleteApiIds.size();
		update = updateApis.size();
		// Each batch call is skipped when its list is empty.
		if(deleteApiIds.size() > 0)
		{
			sysApiDao.deleteByIds(deleteApiIds);
		}
		if(updateApis.size() > 0)
		{
			System.err.println(Utils.toJson(updateApis));
			sysApiDao.batchUpdateSelectiveById(updateApis);
		}
		if(addApis.size() > 0)
		{
			sysApiDao.batchInsertSelective(addApis);
		}
		System.out.println(String.format("发布成功[新增:%s,修改:%s,版本升级:%s,删除:%s]！", add,update,verUpdate,delete));
	}
	/**
	 * Both properties are checked before returning so that each missing one is reported.
	 * apiPackage is a comma-separated list, e.g. "a.web,b.web", split without trimming. Values
	 * given to the constructor are replaced.
	 */
	public void exec(Long projectEnvId)
	{
		this.projectEnvId = projectEnvId;
		String projectAlias = System.getProperty("project");
		String apiPackageStr = System.getProperty("apiPackage");
		boolean isConfigOk = true;
		if(StringUtils.isEmpty(projectAlias))
		{
			System.err.println("project is null");
			isConfigOk = false;
		}
		if(StringUtils.isEmpty(apiPackageStr))
		{
			System.err.println("apiPackage is null");
			isConfigOk = false;
		}
		if(!isConfigOk)
		{
			return;
		}
		this.projectAlias = projectAlias;
		this.controllerPackages = apiPackageStr.split(",");
		this.publish();
	}
}

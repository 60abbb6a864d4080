/*
 * Proxies a call to a project's configured API. It loads the project's apiUrl by id, joins it with
 * the given relative url, and forwards the other request parameters by GET or POST through
 * HttpClientUtils. The upstream body is then written back as it came. Failures at each step are
 * raised as BizException with code -1, -2 or -3, or with the upstream HTTP status as the code.
 */
package com.telmerel.controller;

import com.base.util.StringUtils;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysProject;
import com.telmerel.util.HttpClientUtils;
import com.telmerel.util.ResponseResult;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.common.Utils;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;
import com.web.common.controller.WebController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysApiController extends WebController {
	/**
	 * 代理请求指定url
	 */
	@RequestMapping(value="requestApi")
	public void requestApi(String __method,long __projectId,String __url,IRequest request,IResponse response){
		SysProject project=DBContext.SysProject.selectById(__projectId,DBContext.DataObjects.SysProject.apiUrl);
		if(project==null)
		{
			throw new BizException(-1,"无效的项目ID！");
		}
		if(StringUtils.isEmpty(project.getApiUrl()))
		{
			throw new BizException(-2,"项目的Api地址未设置！");
		}
		String requestUrl=null;
		// Joins the two parts with exactly one slash only when the base lacks a trailing one. For
		// example, base "h/api" and url "user/list" give "h/api/user/list"; a leading slash on
		// __url is kept as is.
		if(project.getApiUrl().endsWith("/"))
		{
			requestUrl=project.getApiUrl()+__url;
		}else
		{
			requestUrl=project.getApiUrl()+"/"+__url;
		}
		Map<String,List<String>> maps=request.getParameterMap();
		Map<String,Object> queryParam= new HashMap<String,Object>();
		for (Map.Entry<String, List<String>> entry : maps.entrySet()) {
			// The three routing parameters are skipped so they never reach the target API, and for
			// a repeated parameter only its first value is forwarded.
			if(entry.getKey().equals("__method")||entry.getKey().equals("__url")||(entry.getKey().equals("__projectId")))
			{
				continue;
			}
			queryParam.put(entry.getKey(), entry.getValue().get(0));
		}
		ResponseResult  result=null;
		System.err.println(String.format("请求:url:%s,queryParam:%s",requestUrl,Utils.toJson(queryParam)));
		// The match is case-sensitive: only the exact string Get selects GET, and anything else,
		// including null or "GET", is sent as POST.
		if("Get".equals(__method))
		{
			result=HttpClientUtils.requestByGetMethod(requestUrl, queryParam);
		}else
		{
			result=HttpClientUtils.requestByPostMethod(requestUrl, queryParam);	
		}
		if(result==null)
		{
			throw new BizException(-3,"请求接口失败(NULL)！");
		}
		// A non-200 status is rethrown with the status itself as the error code and the upstream
		// body inside the message.
		if(result.getStatusCode()!=200)
		{
			throw new BizException(result.getStatusCode(),new StringBuilder("请求接口失败(").append(result.getResponseText()).append(")！").toString());
		}
		response.writeBody(result.getResponseText());
	}
}

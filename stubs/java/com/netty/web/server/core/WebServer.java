/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the HTTP server (JDK HttpServer). It serves every @Controller bean of the Spring context at
   /{controller}{method}, binds parameters by name, answers JSON, runs the request filters and, once it
   listens, the server-start events. main() loads spring.xml (or the springConfig property) and starts
   the WebServer bean that it defines. */
package com.netty.web.server.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.common.Utils;
import com.netty.web.server.domain.BaseParamInfo;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IResponse;
import com.netty.web.server.inter.IServerStartAfter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class WebServer {
	private int port = 8080;
	private HttpServer server;
	private final Map<String, Object[]> routes = new HashMap<>();

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return server == null ? port : server.getAddress().getPort();
	}

	/** /{controller}: the class's @RequestMapping value, or its simple name less Controller, first letter lowered, plus / */
	public static String controllerPath(Class<?> clazz) {
		RequestMapping mapping = clazz.getAnnotation(RequestMapping.class);
		String path = mapping == null ? "" : mapping.value().trim().replaceFirst("^/", "");
		if (path.isEmpty()) {
			path = Utils.firstLower(clazz.getSimpleName().replaceAll("Controller", ""));
		}
		return path.endsWith("/") ? path : path + "/";
	}

	/** registers the @RequestMapping methods of a controller object */
	public void addController(Object controller) {
		Class<?> clazz = controller.getClass();
		String base = controllerPath(clazz);
		for (Method method : clazz.getMethods()) {
			RequestMapping mapping = method.getAnnotation(RequestMapping.class);
			if (mapping == null) {
				continue;
			}
			String name = mapping.value().replaceAll("/", "");
			String path = base + (name.isEmpty() ? method.getName() : name);
			Object[] existing = routes.get(path);
			// a controller's own method wins over the one it inherits under the same path
			if (existing == null || ((Method) existing[1]).getDeclaringClass().isAssignableFrom(method.getDeclaringClass())) {
				routes.put(path, new Object[]{controller, method, Utils.getMethodParamInfos(method)});
			}
		}
	}

	public void start(ApplicationContext context) throws IOException {
		for (Object controller : context.getBeansWithAnnotation(Controller.class).values()) {
			addController(controller);
		}
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.setExecutor(Executors.newFixedThreadPool(16));
		server.createContext("/", this::handle);
		server.start();
		System.out.println("【WebServer】listening on " + getPort() + ", " + routes.size() + " methods");
		List<IServerStartAfter> events = new ArrayList<>(WebContext.serverStartEvents);
		events.sort(Comparator.comparingInt(IServerStartAfter::order));
		for (IServerStartAfter event : events) {
			event.exec();
		}
	}

	void handle(HttpExchange exchange) throws IOException {
		String body;
		try {
			Request request = new Request(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
			request.addUrlEncoded(exchange.getRequestURI().getRawQuery());
			byte[] content = exchange.getRequestBody().readAllBytes();
			String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			if (contentType.startsWith("multipart/form-data")) {
				request.addMultipart(content, contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
			} else if (content.length > 0) {
				request.addUrlEncoded(new String(content, StandardCharsets.UTF_8));
			}
			body = dispatch(request);
		} catch (Exception e) {
			e.printStackTrace();
			body = error(-500, String.valueOf(e.getMessage()));
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String error(int code, String msg) {
		Map<String, String> answer = new LinkedHashMap<>();
		answer.put("state", "false");
		answer.put("code", Integer.toString(code));
		answer.put("msg", msg);
		return JSON.toJSONString(answer);
	}

	/** runs the method of the request's path; the JSON answer */
	public String dispatch(Request request) {
		Object[] route = routes.get(request.getPath());
		if (route == null) {
			return error(-404, "无效的请求路径:" + request.getPath());
		}
		final String[] written = new String[1];
		IResponse response = text -> written[0] = text;
		for (BaseRequestFilter filter : WebContext.requestFilters) {
			if (filter.isMatch(request.getPath()) && !filter.process(request, response)) {
				return filter.returnError();
			}
		}
		try {
			BaseParamInfo[] params = (BaseParamInfo[]) route[2];
			Object[] args = new Object[params.length];
			for (int i = 0; i < args.length; i++) {
				args[i] = params[i].bind(request, response);
			}
			Object result = ((Method) route[1]).invoke(route[0], args);
			if (written[0] != null) {
				return written[0];
			}
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("state", "true");
			answer.put("code", "0");
			answer.put("data", result);
			return JSON.toJSONString(answer, SerializerFeature.WriteNonStringKeyAsString);
		} catch (InvocationTargetException e) {
			return error(e.getCause());
		} catch (Exception e) {
			return error(e);
		}
	}

	static String error(Throwable e) {
		if (e instanceof BizException) {
			return error(((BizException) e).getCode(), e.getMessage());
		}
		e.printStackTrace();
		return error(-500, String.valueOf(e));
	}

	public static void main(String[] args) throws IOException {
		String springConfig = System.getProperty("springConfig", "spring.xml");
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(springConfig);
		context.getBean(WebServer.class).start(context);
	}
}

/*
 * Sends form-style GET and POST requests through one shared java.net.http client. It returns the
 * status and body as a ResponseResult, or null when the call fails.
 */
package com.telmerel.util;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/**
 * HTTP请求工具类
 */
public class HttpClientUtils {
	/**
	 * Only connection setup is bounded, at 10 seconds; no request timeout is set here.
	 */
	static HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

	/**
	 * Null params give an empty string. {a="x y", b=2} gives a=x+y&b=2 in the map's iteration
	 * order, and a null value is sent as the text null.
	 */
	static String encode(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append("&");
				}
				sb.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append("=")
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
			}
		}
		return sb.toString();
	}

	static ResponseResult send(HttpRequest request) {
		try {
			HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			return new ResponseResult(response.statusCode(), response.body());
		} catch (Exception e) {
			e.printStackTrace();
			// Restores the interrupt flag that catching InterruptedException cleared, so callers
			// can still see it.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			return null;
		}
	}

	public static ResponseResult requestByGetMethod(String url, Map<String, Object> params) {
		String query = encode(params);
		String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
		return send(HttpRequest.newBuilder(URI.create(fullUrl)).GET().build());
	}

	public static ResponseResult requestByPostMethod(String url, Map<String, Object> params) {
		return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(encode(params))).build());
	}
}

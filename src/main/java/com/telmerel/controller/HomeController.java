/*
 * Exposes a test controller in the 测试 display group with two request-mapped methods, where index
 * echoes an optional numeric input back as text.
 */
package com.telmerel.controller;

import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.annotaction.RequestParam;

import java.io.IOException;
import java.text.ParseException;

import org.springframework.stereotype.Service;

@Service
@Controller
@RequestMapping(displayName="测试")
public class HomeController {
	
	@RequestMapping(displayName="写入配置信息到ZK")
	public boolean setSSDBToZK() throws IOException, InterruptedException, ParseException {
		
		return false;
	}
	
	/**
	 * 一个普通的输出Demo。
	 */
	@RequestMapping(value="index",displayName="首页",version="2.0")  
	public String index(@RequestParam(displayName="输入",required=false) Long input){  
		// Because input is a boxed Long with required=false, an absent parameter arrives as null
		// and yields the literal text "null"; otherwise input 42 returns "42".
		if(input==null){
			return "null";
		}
		return Long.toString(input);  
	}   	
}

/*
 * Empty Spring bean named sysApiService, injected into ServiceContext by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysApiService")
public class SysApiService {

	
}

/*
 * Empty Spring bean named sysLogService, injected into ServiceContext by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysLogService")
public class SysLogService{

}

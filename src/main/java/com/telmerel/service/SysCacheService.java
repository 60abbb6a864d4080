/*
 * Empty Spring bean named sysCacheService; ServiceContext injects it by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysCacheService")
public class SysCacheService{

	
}

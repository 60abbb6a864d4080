/*
 * Registers a Spring service bean, named sysTestTableService, with no members and therefore no
 * state or behavior.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysTestTableService")
public class SysTestTableService {

}

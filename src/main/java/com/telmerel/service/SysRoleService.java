/*
 * Registers a Spring service bean, named sysRoleService, that declares no fields or methods, so it
 * holds no state.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysRoleService")
public class SysRoleService {
}

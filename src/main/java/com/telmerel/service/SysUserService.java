/*
 * Registers a Spring service bean, named sysUserService, whose class body is empty, so it holds no
 * state.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysUserService")
public class SysUserService {

}

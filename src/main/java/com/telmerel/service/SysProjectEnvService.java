/*
 * Registers a Spring component bean named sysProjectEnvService that has an empty body.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service(value = "sysProjectEnvService")
public class SysProjectEnvService
{

}

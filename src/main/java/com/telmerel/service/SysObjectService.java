/*
 * Registers a Spring component bean named sysObjectService that has an empty body.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service(value = "sysObjectService")
public class SysObjectService
{
}

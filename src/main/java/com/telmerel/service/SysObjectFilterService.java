/*
 * Registers a Spring component bean named sysObjectFilterService that declares no fields or
 * methods.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service(value = "sysObjectFilterService")
public class SysObjectFilterService
{

}

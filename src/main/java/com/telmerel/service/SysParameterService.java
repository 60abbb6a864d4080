/*
 * Registers a Spring component bean named sysParameterService that declares no fields or methods.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service(value = "sysParameterService")
public class SysParameterService
{

}

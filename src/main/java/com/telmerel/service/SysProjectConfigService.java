package com.telmerel.service;

import org.springframework.stereotype.Service;

/**
 * 注释：工程的配置类
 */
@Service(value = "sysProjectConfigService")
public class SysProjectConfigService
{

}

package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service(value = "sysProdectEnvService")
public class SysProdectEnvService
{

}
